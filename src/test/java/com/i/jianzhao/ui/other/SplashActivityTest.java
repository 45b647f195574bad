/*
 * Checks where the splash screen sends a user: a user who is not logged in goes to the
 * login-or-register screen, and a logged-in user goes to the main screen with its three tab
 * fragments. `launchSplash` builds the splash activity, runs its looper for 200 ms, and returns
 * the next started intent for the test to check or launch.
 */
package com.i.jianzhao.ui.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.i.jianzhao.AppTestSupport;
import com.i.jianzhao.ui.author.LoginOrRegisterActivity;
import com.i.jianzhao.ui.main.ActivityMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The start: a new user is shown the intro, a returning user who has seen it goes to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private Intent launchSplash() throws Exception {
        AppTestSupport.allowNextStart();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Running the looper for 200 ms lets the splash's delayed navigation fire before the
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return AppTestSupport.nextStarted();
    }

    @Test
    public void newUserSeesIntroThenReturnsToMain() throws Exception {
        AppTestSupport.freshApp().createUser("13900000001", "secret1");
        Intent first = launchSplash();
        assertEquals(LoginOrRegisterActivity.class.getName(), first.getComponent().getClassName());
        // The first screen is launched, so that this first run completes before the user logs in.
        AppTestSupport.launch(first);

        AppTestSupport.logIn("13900000001", "secret1");
        ActivityMain main = AppTestSupport.launch(launchSplash());
        // Each tab fragment must already be attached under its tag as soon as the main screen is
        // set up.
        for (String tab : new String[]{"home", "discovery", "profile"}) {
            assertNotNull(tab, main.getSupportFragmentManager().findFragmentByTag(tab));
        }
    }
}
