/*
 * Keeps the app's reference data (cities, industries, majors, schools, skills, individuation items
 * and remote config) on disk and refreshes it from a remote version file. checkRawUpdate fetches a
 * GlobalControl of per-file version numbers and compares each one with the stored control. For
 * every number that rose it starts an async download through updateFileWith, which lands in a temp
 * directory and is then copied into the config directory. The getters read the config-directory
 * copy and fall back to the bundled raw resource when the file is absent or parses to null. The
 * control, previousControl and downloadFailed fields are shared between the check and the download
 * callbacks, and version.json in the config directory persists control.
 */
package com.i.jianzhao.system;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.Builders;
import com.i.api.model.City;
import com.i.api.request.RequestSettingStore;
import com.i.core.utils.FileUtil;
import com.i.core.utils.JsonUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.WApplication;
import com.i.jianzhao.model.GlobalControl;
import com.i.jianzhao.model.RemoteConfig;
import com.i.jianzhao.ui.wish.model.IndividuationItem;
import com.i.jianzhao.ui.wish.model.IndustryItem;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ConfigFileStore {
    private static final String URL_PREFIX = "https://config.example/";

    private static final String URL_CONFIG = URL_PREFIX + "config.json";
    private static final String URL_VERSION = URL_PREFIX + "version.json";
    private static final String URL_CITIES = URL_PREFIX + "cities_1.json";
    private static final String URL_SCHOOLS = URL_PREFIX + "schools.json";
    private static final String URL_MAJORS = URL_PREFIX + "majors.json";
    private static final String URL_SKILLS = URL_PREFIX + "skills.json";
    private static final String URL_INDIVIDUATION = URL_PREFIX + "individuation.json";
    /**
     * Unlike the other files, the industries list comes from an API endpoint rather than the
     * config prefix, yet it is downloaded and stored the same way.
     */
    private static final String URL_INDUSTRIES = "https://api.example/api/v1/phone/position/get_category_all";

    /**
     * Filled by cityImageUrl from getCities on its first call; once built it is reused and no
     * shown code rebuilds it.
     */
    private HashMap<String, String> citiesImageMap;
    /**
     * Version numbers of the stored files. Loaded in the constructor, replaced by the fetched
     * versions in checkRawUpdate, and rolled back when a download fails. It is package-private, so
     * other classes in this package can read it.
     */
    GlobalControl control;
    /**
     * Control in place before the latest check; restored when a download fails so the skipped
     * versions still compare as newer on the next check.
     */
    private GlobalControl previousControl;
    /**
     * Set by any failed download of the current round and cleared at the start of each check;
     * while set, successful downloads do not write version.json.
     */
    private boolean downloadFailed;

    /**
     * Created eagerly at class load, so the constructor's file reads run then and need
     * WApplication.getContext() to return a usable context at that moment.
     */
    private static ConfigFileStore ourInstance = new ConfigFileStore();

    /**
     * Persistent location that every getter reads; version.json also lives here.
     */
    final String getConfigPath(String file) {
        return WApplication.getContext().getFilesDir().getAbsolutePath() + "/config/" + file;
    }
    /**
     * Download target; files are copied from here into the config path and then deleted.
     */
    final String getTempPath(String file){
        return  WApplication.getContext().getFilesDir().getAbsolutePath() + "/temp/" + file;
    }

    /**
     * Downloads url into temp/fileName and returns before the download ends. On success the file
     * replaces the config copy, and version.json is rewritten from the current control unless a
     * failure was already recorded this round. On failure the round is marked failed, control
     * reverts to previousControl and that is written instead, so the next check compares against
     * the old versions.
     */
    final void updateFileWith(String url, String fileName) {
        final String fileName1 = fileName;
        String filepath = WApplication.getContext().getFilesDir().getAbsolutePath() + "/temp/";
        File dir = new File(filepath);
        // Creates the temp directory on first use so Ion has somewhere to write tempFile.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        final File tempFile = new File(dir, fileName);
        // the timestamp parameter keeps the download from being served from a cache
        Builders.Any.B uBuilder = Ion.with(WApplication.getContext()).load(onServer(url) + "?time=" + new Date().getTime());

        uBuilder
                .write(tempFile)
                .setCallback(new FutureCallback<File>() {
                    @Override
                    public void onCompleted(Exception e, File result) {
                        if (e == null) {
                            try {
                                // A copy failure is printed and the callback carries on to the
                                // version step.
                                FileUtil.copyFile(new File(getTempPath(fileName1)), new File(getConfigPath(fileName1)));
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                            if (!downloadFailed) {
                                try {
                                    FileUtil.writeString(getConfigPath("version.json"),control.toJson());
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                }
                            }
                        } else {
                            // Keep the versions from before this round so the files are fetched again.
                            downloadFailed = true;
                            control = previousControl;
                            try {
                                FileUtil.writeString(getConfigPath("version.json"),control.toJson());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                        // Runs on both the success and failure paths, so the temp copy does not
                        // remain.
                        FileUtil.deleteFile(tempFile);
                    }
                });
    }

    /** With the debug server set (as requests use it), the files come from it, under the same paths. */
    private static String onServer(String url) {
        String debugServer = RequestSettingStore.getInstance().getDebugServer();
        // An empty value, or one not starting with http, leaves the url unchanged.
        if (TextUtils.isEmpty(debugServer) || !debugServer.startsWith("http")) {
            return url;
        }
        // indexOf starts its search at index 8, just past the scheme's double slash, so it finds
        // the slash that begins the path. A url whose path is /schools.json becomes the debug
        // server followed by /schools.json.
        return debugServer + url.substring(url.indexOf('/', "https://".length()));
    }

    /**
     * Fetches the version file and schedules downloads for the changed files. Nothing happens when
     * the request fails or returns null.
     */
    public void checkRawUpdate() {
        Builders.Any.B uBuilder = Ion.with(WApplication.getContext()).load(onServer(URL_VERSION));
        uBuilder
                .as(GlobalControl.class)
                .setCallback(new FutureCallback<GlobalControl>() {
                    @Override
                    public void onCompleted(Exception e, GlobalControl result) {
                        if (null == e && null != result) {
                            // Saved before any download starts, so a failed download can restore
                            // it.
                            previousControl = control;
                            downloadFailed = false;
                            // Only a strictly larger number triggers a download. A fetched city
                            // version of 3 against a stored 2 fetches cities, while an equal or
                            // lower number keeps the current file.
                            if (result.getCityVersion() > control.getCityVersion()) {
                                updateFileWith(URL_CITIES, "citys.json");
                            }

                            if (result.getIndustriesVersion() > control.getIndustriesVersion()) {
                                updateFileWith(URL_INDUSTRIES, "industries.json");
                            }

                            if (result.getMajorVersion() > control.getMajorVersion()) {
                                updateFileWith(URL_MAJORS, "majors.json");
                            }

                            if (result.getSchoolVersion() > control.getSchoolVersion()) {
                                updateFileWith(URL_SCHOOLS, "schools.json");
                            }

                            if (result.getSkillVersion() > control.getSkillVersion()) {
                                updateFileWith(URL_SKILLS, "skills.json");
                            }

                            if (result.getIndividuationVersion() > control.getIndividuationVersion()) {
                                updateFileWith(URL_INDIVIDUATION, "individuation.json");
                            }
                            if (result.getConfigVersion() > control.getConfigVersion()) {
                                updateFileWith(URL_CONFIG, "config.json");
                            }
                            // Assigned after every needed download has been started. The download
                            // callbacks persist whatever control holds when they run: this result,
                            // unless a failure has restored previousControl.
                            control = result;
                        }
                    }
                });

    }

    /**
     * Prefers the saved version.json and uses the raw version resource when that file is missing
     * or parses to null.
     */
    private ConfigFileStore() {
        if (FileUtil.exist(getConfigPath("version.json"))) {
            control = JsonUtil.getInstance().jsonObjectFromFilePath(WApplication.getContext(), getConfigPath("version.json"), GlobalControl.class);
        }
        if (null == control) {
            control = JsonUtil.getInstance().jsonObjectFromRawFile(WApplication.getContext(), R.raw.version, GlobalControl.class);
        }
    }

    public static ConfigFileStore getInstance() {
        return ourInstance;
    }

    public List<City> getCities() {
        List<City> data = null;
        // Reparsed on every call; the downloaded file takes precedence over the bundled list.
        if (FileUtil.exist(getConfigPath("citys.json"))) {
            data = JsonUtil.getInstance().jsonObjectFromFilePath(WApplication.getContext(), getConfigPath("citys.json"), new TypeToken<List<City>>() {
            }.getType());
        }
        if (data == null) {
            data = JsonUtil.getInstance().jsonObjectFromRawFile(WApplication.getContext(), R.raw.citys, new TypeToken<List<City>>() {
            }.getType());
        }
        return data;
    }


    /**
     * Keeps items whose type equals type or is all, in file order. With items of types job, all
     * and school and a type of job, the first two are returned.
     */
    public List<IndividuationItem> getIndividuationItems(String type) {
        List<IndividuationItem> data = null;
        if (FileUtil.exist(getConfigPath("individuation.json"))) {
            data = JsonUtil.getInstance().jsonObjectFromFilePath(WApplication.getContext(), getConfigPath("individuation.json"), new TypeToken<List<IndividuationItem>>() {
            }.getType());
        }
        if (data == null) {
            data = JsonUtil.getInstance().jsonObjectFromRawFile(WApplication.getContext(), R.raw.individuation, new TypeToken<List<IndividuationItem>>() {
            }.getType());
        }
        List<IndividuationItem> result = new ArrayList<>();
        for (IndividuationItem i : data) {
            if (i.getType().equals(type) || i.getType().equals("all")) {
                result.add(i);
            }
        }
        return result;
    }

    public List<IndustryItem> getIndustryItem() {
        List<IndustryItem> data = null;
        if (FileUtil.exist(getConfigPath("industries.json"))) {
            data = JsonUtil.getInstance().jsonObjectFromFilePath(WApplication.getContext(), getConfigPath("industries.json"), new TypeToken<List<IndustryItem>>() {
            }.getType());
        }
        if (data == null) {
            data = JsonUtil.getInstance().jsonObjectFromRawFile(WApplication.getContext(), R.raw.industries, new TypeToken<List<IndustryItem>>() {
            }.getType());
        }
        return data;
    }

    public RemoteConfig getRemoteConfig() {
        RemoteConfig data = null;
        if (FileUtil.exist(getConfigPath("config.json"))) {
            data = JsonUtil.getInstance().jsonObjectFromFilePath(WApplication.getContext(), getConfigPath("config.json"), RemoteConfig.class);
        }
        if (data == null) {
            data = JsonUtil.getInstance().jsonObjectFromRawFile(WApplication.getContext(), R.raw.config, RemoteConfig.class);
        }
        return data;
    }

    /**
     * Reads configFile as a single JSON string and splits it on newlines, one entry per line, so a
     * stored value of three lines gives three entries. The raw resource rawId is used when the
     * stored string is missing or empty.
     */
    public String[] getSepArrayBy(String configFile, int rawId) {
        String conf = "";
        if (FileUtil.exist(getConfigPath(configFile))) {
            conf = JsonUtil.getInstance().jsonObjectFromFilePath(WApplication.getContext(), getConfigPath(configFile), String.class);
        }
        // TextUtils.isEmpty treats both null and an empty string as missing.
        if (TextUtils.isEmpty(conf)) {
            conf = JsonUtil.getInstance().jsonObjectFromRawFile(WApplication.getContext(), rawId, String.class);
        }
        return conf.split("\n");
    }

    public String[] majors() {
        return getSepArrayBy("majors.json", R.raw.majors);
    }

    public String[] schools() {
        return getSepArrayBy("schools.json", R.raw.schools);
    }

    public String[] skills() {
        return getSepArrayBy("skills.json", R.raw.skills);
    }

    /**
     * Maps a city name to its background image URL and returns null for a name not in the list.
     */
    public String cityImageUrl(String city) {

        // If a city name appears twice, the later entry's background overwrites the earlier one.
        if (null == citiesImageMap) {
            citiesImageMap = new HashMap<String, String>();
            for (City i : getCities()) {
                citiesImageMap.put(i.getCity(), i.getBackground());
            }
        }
        return citiesImageMap.get(city);
    }
}
