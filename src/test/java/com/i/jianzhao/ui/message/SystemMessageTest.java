/*
 * Checks that system messages produced by backend events are listed and that opening the message
 * screen marks them read. The test applies for a job, has the application viewed through an admin
 * URL, and sends an interview invitation, which leaves two unread system messages. It then opens
 * the message activity, polls the unread counter until it reaches zero, and reads the rows through
 * the list's wrapped adapter.
 */
package com.i.jianzhao.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParser;
import com.i.jianzhao.AppTestSupport;
import com.i.jianzhao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.util.Random;
import java.util.Scanner;
import java.util.concurrent.Callable;

import standin.backend.BackendServer;

/** System messages. */
@RunWith(RobolectricTestRunner.class)
public class SystemMessageTest {

    @Test
    public void theListShowsEveryMessageAndMarksTheBoxRead() throws Exception {
        BackendServer server = AppTestSupport.freshApp();
        String mobile = "136" + (10000000 + new Random().nextInt(89999999));
        String token = server.createUser(mobile, "secret1");
        // The application id returned here is used both by the admin view URL and by the
        // invitation.
        String app = server.apply(token, "j1");
        // Opening and closing the stream is enough to send the GET, which marks the application as
        // viewed by the recruiter.
        new URL(server.getBaseUrl() + "/admin/applications/" + app + "/viewed").openStream().close();
        // The interview time is one day ahead of now, since 86400000 ms is 24 hours.
        server.invite(app, "带上简历", System.currentTimeMillis() + 86400000L);
        AppTestSupport.logIn(mobile, "secret1");
        final String unread = server.getBaseUrl() + "/api/v2/messages/unread/count?auth_token=" + token;
        // Two unread system messages are expected before the screen opens: one from the view and
        // one from the invitation.
        assertEquals(2, systemCount(unread));

        ActivitySystemMessage activity = Robolectric.buildActivity(ActivitySystemMessage.class).setup().get();
        FragmentSystemMessage list = (FragmentSystemMessage) activity.getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);
        AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                // Opening the message screen must clear the unread system count on the server.
                return systemCount(unread) == 0;
            }
        });
        // Footer rows are counted by the adapter, so they are subtracted to get only the messages.
        assertEquals(2, list.listView.getAdapter().getCount() - list.listView.getFooterViewsCount());
        // newest first: the invitation names the company and the job, the next row the viewed job
        assertTrue(text(list, 0).contains("邀请你面试") && text(list, 0).contains("Android开发工程师"));
        assertTrue(text(list, 1).endsWith("的招聘者查看了你的求职信息。"));
    }

    private static String text(FragmentSystemMessage list, int position) {
        // The list's adapter includes header rows, so the header count is added to turn a message
        // index into an adapter position.
        android.view.View row = list.listView.getAdapter().getView(position + list.listView.getHeaderViewsCount(), null, list.listView);
        return ((android.widget.TextView) row.findViewById(R.id.message_text_view)).getText().toString();
    }

    private static int systemCount(String url) throws Exception {
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            // The count is read from `data.system`, so unread messages of other kinds do not
            // affect it.
            return JsonParser.parseString(s.next()).getAsJsonObject().getAsJsonObject("data").get("system").getAsInt();
        }
    }
}
