/*
 * Holds the SDK's plugins, a list that initPlugins fills with one DataUploadPlugin, and forwards
 * service lifecycle events to them. initPlugins must run before any perform method because the
 * list is created there. performCreate runs the due-upload check and isolates each plugin's
 * exceptions, while performStart and performStop iterate without calling anything.
 */
package cn.alrilia.sdk.plugin;

import android.content.Context;

import cn.alrilia.common.util.Utils;
import cn.alrilia.sdk.CIAService;

import java.util.ArrayList;
import java.util.List;

/**
 * 插件管理器
 *
 */
public final class PluginManager {

    private List<DataUploadPlugin> plugins;

    public PluginManager(Context context) {
    }

    public final void initPlugins() {
        plugins = new ArrayList<DataUploadPlugin>();
        plugins.add(new DataUploadPlugin());
    }

    public final void performCreate(CIAService ciaService) {
        for (DataUploadPlugin plugin : plugins) {
            // Catching per plugin keeps one failure from skipping the remaining plugins or
            // propagating into the service's create path.
            try {
                plugin.uploadIfDue(ciaService);
            } catch (Exception e) {
                Utils.logError("CIA PluginManager：performCreate throw exception，plugin is " + plugin);
                e.printStackTrace();
            }
        }
    }

    public final void performStart(CIAService ciaService) {
        for (DataUploadPlugin plugin : plugins) {
        }
    }

    public final void performStop(CIAService ciaService) {
        for (DataUploadPlugin plugin : plugins) {
        }
    }
}
