package com.i.jianzhao.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.i.api.model.City;
import com.i.jianzhao.AppTestSupport;
import com.i.jianzhao.WApplication;
import com.i.jianzhao.system.ConfigFileStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Background refresh of the reference data, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConfigRefreshTest.App.class)
public class ConfigRefreshTest {

    /** The app, started with newer cities and other skills of the same version on the stand-in. */
    public static class App extends WApplication {
        @Override
        public void onCreate() {
            try {
                AppTestSupport.startStandIns();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            AppTestSupport.server.putConfigFile("/cities_1.json", 2, "[{\"province\": \"河北\", \"city\": \"雄安\"}]");
            AppTestSupport.server.putConfigFile("/skills.json", 1, "\"新技能\"");
            super.onCreate();
        }
    }

    @Test
    public void aNewerFileOnTheServerReplacesTheCopyAndAnEqualVersionDoesNot() throws Exception {
        // the system runs the copy that the start asked for; the update's replies come after it
        Intent copy = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildIntentService(CopyAssetsToSDCard.class, copy).handleIntent();
        assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "config/version.json").exists());
        AppTestSupport.idleUntil(() -> cities().contains("雄安"));
        assertFalse(Arrays.asList(ConfigFileStore.getInstance().skills()).contains("新技能"));

        // the next start's copy keeps the newer file
        Robolectric.buildIntentService(CopyAssetsToSDCard.class, copy).handleIntent();
        assertEquals(Arrays.asList("雄安"), cities());
    }

    private static List<String> cities() {
        List<String> names = new ArrayList<>();
        for (City city : ConfigFileStore.getInstance().getCities()) {
            names.add(city.getCity());
        }
        return names;
    }
}
