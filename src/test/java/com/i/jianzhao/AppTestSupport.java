package com.i.jianzhao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.i.api.model.AuthorUser;
import com.i.api.model.base.BaseStatus;
import com.i.api.request.RequestSettingStore;
import com.i.api.request.UserLoginRequest;
import com.i.api.request.base.BaseCallback;
import com.i.jianzhao.model.Account;
import com.i.jianzhao.system.AccountStore;
import com.i.jianzhao.system.UIManager;
import com.i.jianzhao.system.UrlMap;
import com.i.jianzhao.system.preferences.AppPreferences;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import cn.alrilia.sdk.CIAConfig;
import standin.backend.BackendServer;
import standin.cia.CiaServer;
import standin.location.LocationServer;
import standin.location.PlaceSearchServer;

/**
 * What the app's tests and the start command share: the stand-in backend on 127.0.0.1 (one per
 * class loader, so UploadClient's address fixed at class load stays right), a fresh app state per
 * test, and following the screens the app opens.
 */
public final class AppTestSupport {
    public static BackendServer server;
    public static CiaServer ciaServer;
    public static LocationServer locationServer;
    public static PlaceSearchServer placeServer;

    private AppTestSupport() {
    }

    /** Starts the stand-ins once, points the app at them and clears what the last test left behind. */
    public static BackendServer freshApp() throws Exception {
        startStandIns();
        RequestSettingStore.getInstance().setDebugServer(server.getBaseUrl());
        CIAConfig.putString("server_host", "127.0.0.1");
        CIAConfig.putInt("server_port", ciaServer.port());
        com.baidu.location.base.Config.serverUrl = locationServer.url();
        com.umeng.fb.FeedbackAgent.serverUrl = server.getBaseUrl();
        writeRemoteConfig("location_server", placeServer.url());
        RequestSettingStore.getInstance().setToken(null);
        setStatic(AppPreferences.class, "instance", null);
        setStatic(UIManager.class, "ourInstance", newInstance(UIManager.class));
        setStatic(AccountStore.class, "ourInstance", newInstance(AccountStore.class));
        // Robolectric binds no service by itself: hand over the push service's own binder
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new android.content.ComponentName(RuntimeEnvironment.getApplication(), com.i.jianzhao.push.MyPushIntentService.class),
                Robolectric.setupService(com.i.jianzhao.push.MyPushIntentService.class).onBind(null));
        allowNextStart();
        return server;
    }

    /** The app with the stand-ins up before its start, so that what the start fetches reaches them. */
    public static class StandInApplication extends WApplication {
        @Override
        public void onCreate() {
            try {
                startStandIns();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            super.onCreate();
        }
    }

    public static void startStandIns() throws Exception {
        if (server == null) {
            server = new BackendServer();
            RequestSettingStore.getInstance().setDebugServer(server.start(0));
            ciaServer = new CiaServer();
            ciaServer.start();
            locationServer = new LocationServer();
            locationServer.start();
            placeServer = new PlaceSearchServer();
            placeServer.start();
        }
    }

    /** UrlMap drops a start within a second of the last one; a test moves faster than a person. */
    public static void allowNextStart() throws Exception {
        setStatic(UrlMap.class, "mOpenTime", 0L);
    }

    /** Runs the main looper until the condition holds (network replies come on other threads). */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen the app started, or null. */
    public static Intent nextStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Creates and shows the screen an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Logs a registered user in through the app's own request and stores the account, as a log-in does. */
    public static AuthorUser logIn(String mobile, String password) throws Exception {
        final Object[] result = new Object[2];
        new UserLoginRequest(mobile, password).run(RuntimeEnvironment.getApplication(), new BaseCallback<AuthorUser>() {
            @Override
            public void onCompleted(Exception e, AuthorUser user, BaseStatus status) {
                result[0] = e == null ? user : e;
                result[1] = Boolean.TRUE;
            }
        });
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return result[1] != null;
            }
        });
        if (result[0] instanceof Exception) {
            throw (Exception) result[0];
        }
        AuthorUser user = (AuthorUser) result[0];
        user.setHasPass(true);
        AccountStore.getInstance().setCurrentAccount(new Account(user), RuntimeEnvironment.getApplication());
        return user;
    }

    /** The app's remote config as downloaded: the shipped one with a value changed. */
    private static void writeRemoteConfig(String key, String value) throws Exception {
        com.google.gson.JsonObject config = com.google.gson.JsonParser.parseReader(new InputStreamReader(
                RuntimeEnvironment.getApplication().getResources().openRawResource(R.raw.config), "UTF-8")).getAsJsonObject();
        config.addProperty(key, value);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "config/config.json");
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        out.write(config.toString().getBytes("UTF-8"));
        out.close();
    }

    private static Object newInstance(Class<?> type) throws Exception {
        Constructor<?> constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
