package com.i.jianzhao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.i.core.utils.AppUtil;
import com.i.jianzhao.system.preferences.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (see README): starts the stand-in backend, then the app from its launcher
 * intent under Robolectric, follows the screens the app opens and prints what each shows, saving a
 * picture of each under target/start/. -Dstart.mobile and -Dstart.password begin logged in, as a
 * returning user. Not part of the test suite: run it by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = AppTestSupport.StandInApplication.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        System.out.println("backend: " + AppTestSupport.freshApp().getBaseUrl());
        String mobile = System.getProperty("start.mobile");
        String password = System.getProperty("start.password");
        if (mobile != null && password != null) {
            try {
                AppTestSupport.server.createUser(mobile, password);
            } catch (IllegalArgumentException registeredBefore) {
                // the seed or an earlier step already has this user
            }
            AppTestSupport.logIn(mobile, password);
            // a returning user has already been shown this version's intro
            AppPreferences.getInstance().mGlobal.setIntValue("G_lastVersion",
                    AppUtil.getVersionCode(RuntimeEnvironment.getApplication(), "com.i.jianzhao"));
        }
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        for (int screen = 1; intent != null && screen <= 5; screen++) {
            Activity activity = AppTestSupport.launch(intent);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            show(screen, activity);
            AppTestSupport.allowNextStart();
            intent = AppTestSupport.nextStarted();
        }
    }

    private static void show(int screen, Activity activity) throws Exception {
        System.out.println("== screen " + screen + ": " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        File dir = new File("target/start");
        dir.mkdirs();
        File file = new File(dir, screen + "-" + activity.getClass().getSimpleName() + ".png");
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            System.out.println("   picture: " + file.getPath());
        }
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   [" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
