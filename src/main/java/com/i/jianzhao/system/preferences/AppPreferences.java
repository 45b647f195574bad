/*
 * Holds one lazily built PreferencesGlobal; getInstance is synchronized so concurrent first calls
 * build only one instance.
 */
package com.i.jianzhao.system.preferences;

import com.i.jianzhao.WApplication;

public class AppPreferences {
    private static AppPreferences instance;

    public final PreferencesGlobal mGlobal;

    private AppPreferences() {
        // Needs WApplication's context set already, so getInstance must not run before the
        // application attaches.
        mGlobal = new PreferencesGlobal(WApplication.getContext());
    }

    public static synchronized AppPreferences getInstance() {
        if (instance == null) {
            instance = new AppPreferences();
        }
        return instance;
    }
}
