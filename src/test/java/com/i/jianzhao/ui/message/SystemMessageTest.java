package com.i.jianzhao.ui.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonParser;
import com.i.api.model.AuthorUser;
import com.i.api.request.RequestSettingStore;
import com.i.core.utils.JsonUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.model.Account;
import com.i.jianzhao.system.AccountStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import standin.backend.BackendServer;

/** System messages (job 42). */
@RunWith(RobolectricTestRunner.class)
public class SystemMessageTest {

    @Test
    public void theListShowsEveryMessageAndMarksTheBoxRead() throws Exception {
        BackendServer server = new BackendServer();
        RequestSettingStore.getInstance().setDebugServer(server.start(0));
        String token = server.createUser("13600000001", "secret1");
        server.sendSystemMessage(token, "简历已更新");
        server.sendSystemMessage(token, "新职位上线");
        AuthorUser user = JsonUtil.getInstance().fromJson(server.authorUserJson(token), AuthorUser.class);
        AccountStore.getInstance().setCurrentAccount(new Account(user), RuntimeEnvironment.getApplication());
        RequestSettingStore.getInstance().setToken(token);

        ActivitySystemMessage activity = Robolectric.buildActivity(ActivitySystemMessage.class).setup().get();
        FragmentSystemMessage list = (FragmentSystemMessage) activity.getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);
        String unread = server.getBaseUrl() + "/api/v2/messages/unread/count?auth_token=" + token;
        assertEquals(3, systemCount(unread));
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end
                && (list.listView.getAdapter() == null || systemCount(unread) > 0); Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, list.listView.getAdapter().getCount() - list.listView.getFooterViewsCount());
        assertEquals(0, systemCount(unread));
        server.stop();
    }

    private static int systemCount(String url) throws Exception {
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return JsonParser.parseString(s.next()).getAsJsonObject().getAsJsonObject("data").get("system").getAsInt();
        }
    }
}
