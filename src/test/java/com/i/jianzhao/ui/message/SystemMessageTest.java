package com.i.jianzhao.ui.message;

import static org.junit.Assert.assertEquals;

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

/** System messages (job 42). */
@RunWith(RobolectricTestRunner.class)
public class SystemMessageTest {

    @Test
    public void theListShowsEveryMessageAndMarksTheBoxRead() throws Exception {
        BackendServer server = AppTestSupport.freshApp();
        String mobile = "136" + (10000000 + new Random().nextInt(89999999));
        String token = server.createUser(mobile, "secret1");
        server.sendSystemMessage(token, "简历已更新");
        server.sendSystemMessage(token, "新职位上线");
        AppTestSupport.logIn(mobile, "secret1");
        final String unread = server.getBaseUrl() + "/api/v2/messages/unread/count?auth_token=" + token;
        assertEquals(3, systemCount(unread));

        ActivitySystemMessage activity = Robolectric.buildActivity(ActivitySystemMessage.class).setup().get();
        FragmentSystemMessage list = (FragmentSystemMessage) activity.getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);
        AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return systemCount(unread) == 0;
            }
        });
        assertEquals(3, list.listView.getAdapter().getCount() - list.listView.getFooterViewsCount());
    }

    private static int systemCount(String url) throws Exception {
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return JsonParser.parseString(s.next()).getAsJsonObject().getAsJsonObject("data").get("system").getAsInt();
        }
    }
}
