/*
 * Copies bundled JSON data files from raw resources into a config folder under the app's files
 * directory, running on an IntentService worker thread. onHandleIntent first checks for
 * version.json. Without it, all seven data files are copied and version.json is written last. With
 * it, stored and bundled version numbers are compared per category, and only newer categories are
 * recopied. copyRawFileToSDcard opens each resource and hands it to copyAndCloseStream; both
 * record failures in the shared copyFailed field, which decides whether version.json gets written.
 */
package com.i.jianzhao.service;

import android.app.IntentService;
import android.content.Intent;

import com.i.core.utils.FileUtil;
import com.i.core.utils.JsonUtil;
import com.i.core.utils.LogUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.WApplication;
import com.i.jianzhao.model.GlobalControl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CopyAssetsToSDCard extends IntentService {

    /**
     * File names inside the config folder; version.json holds the per-category version numbers
     * that are read as GlobalControl.
     */
    public final static String PATH_FILE_VERSION = "version.json";
    public final static String PATH_FILE_SCHOOLS = "schools.json";
    public final static String PATH_FILE_SKILLS = "skills.json";
    public final static String PATH_FILE_MAJORS = "majors.json";
    public final static String PATH_FILE_INDUSTRIES = "industries.json";
    public final static String PATH_FILE_CITYS = "citys.json";
    public final static String PATH_FILE_INDIVIDATION = "individuation.json";
    public final static String PATH_FILE_CONFIG = "config.json";

    // Set when any copy in the current run fails, so version.json is not rewritten for it.
    private boolean copyFailed;

    @Override
    protected void onHandleIntent(Intent intent) {
        // 组合成路径
        String filePath = WApplication.getContext().getFilesDir().getAbsolutePath() + "/config";
        LogUtil.d("filePath" + filePath);
        // Reset for each intent, because one service instance can handle several intents in turn
        // and the flag would otherwise carry over.
        copyFailed = false;
        // version.json also serves as a completion marker. It is written only after all seven
        // copies succeed, so a failed first run leaves it absent and the next run copies
        // everything again.
        if (!FileUtil.exist(filePath + "/" + PATH_FILE_VERSION)) {
            copyRawFileToSDcard(R.raw.schools, filePath, PATH_FILE_SCHOOLS);
            copyRawFileToSDcard(R.raw.skills, filePath, PATH_FILE_SKILLS);
            copyRawFileToSDcard(R.raw.majors, filePath, PATH_FILE_MAJORS);
            copyRawFileToSDcard(R.raw.industries, filePath, PATH_FILE_INDUSTRIES);
            copyRawFileToSDcard(R.raw.citys, filePath, PATH_FILE_CITYS);
            copyRawFileToSDcard(R.raw.individuation, filePath, PATH_FILE_INDIVIDATION);
            copyRawFileToSDcard(R.raw.config, filePath, PATH_FILE_CONFIG);
            if (!copyFailed) copyRawFileToSDcard(R.raw.version, filePath, PATH_FILE_VERSION);
        } else {
            // The local numbers are parsed from the config folder and the bundled ones from
            // R.raw.version, both into GlobalControl.
            GlobalControl localControl = (GlobalControl) JsonUtil.getInstance().jsonObjectFromFilePath(WApplication.getContext(), getConfigPath(PATH_FILE_VERSION), GlobalControl.class);
            GlobalControl newControl = JsonUtil.getInstance().jsonObjectFromRawFile(WApplication.getContext(), R.raw.version, GlobalControl.class);

            // Only a strictly greater bundled version triggers a copy, so equal or older versions
            // leave the local file alone. After each copy version.json is rewritten too, unless a
            // copy in this run failed, so the next run compares against the bundled numbers.
            if (newControl.getCityVersion() > localControl.getCityVersion()) {
                // For example, local cityVersion 3 and bundled 4 recopies citys.json, while 4 and
                // 4, or 5 and 4, leave it untouched.
                copyRawFileToSDcard(R.raw.citys, filePath, PATH_FILE_CITYS);
                if (!copyFailed) copyRawFileToSDcard(R.raw.version, filePath, PATH_FILE_VERSION);
            }

            // localControl is not reloaded after version.json is rewritten, so each later check
            // still compares against the numbers read at the start of this run.
            if (newControl.getIndustriesVersion() > localControl.getIndustriesVersion()) {
                copyRawFileToSDcard(R.raw.industries, filePath, PATH_FILE_INDUSTRIES);
                if (!copyFailed) copyRawFileToSDcard(R.raw.version, filePath, PATH_FILE_VERSION);
            }

            if (newControl.getMajorVersion() > localControl.getMajorVersion()) {
                copyRawFileToSDcard(R.raw.majors, filePath, PATH_FILE_MAJORS);
                if (!copyFailed) copyRawFileToSDcard(R.raw.version, filePath, PATH_FILE_VERSION);
            }

            if (newControl.getSchoolVersion() > localControl.getSchoolVersion()) {
                copyRawFileToSDcard(R.raw.schools, filePath, PATH_FILE_SCHOOLS);
                if (!copyFailed) copyRawFileToSDcard(R.raw.version, filePath, PATH_FILE_VERSION);
            }

            if (newControl.getSkillVersion() > localControl.getSkillVersion()) {
                copyRawFileToSDcard(R.raw.skills, filePath, PATH_FILE_SKILLS);
                if (!copyFailed) copyRawFileToSDcard(R.raw.version, filePath, PATH_FILE_VERSION);
            }

            if (newControl.getIndividuationVersion() > localControl.getIndividuationVersion()) {
                copyRawFileToSDcard(R.raw.individuation, filePath, PATH_FILE_INDIVIDATION);
                if (!copyFailed) copyRawFileToSDcard(R.raw.version, filePath, PATH_FILE_VERSION);
            }

            if (newControl.getConfigVersion() > localControl.getConfigVersion()) {
                copyRawFileToSDcard(R.raw.config, filePath, PATH_FILE_CONFIG);
                if (!copyFailed) copyRawFileToSDcard(R.raw.version, filePath, PATH_FILE_VERSION);
            }
        }
    }

    /**
     * Copies the stream into file in 1 KB chunks and closes both streams in every case, so callers
     * hand over ownership of is. FileOutputStream truncates any existing file. An IOException
     * while reading or writing sets copyFailed; one raised while closing is only printed.
     */
    private void copyAndCloseStream(InputStream is, File file) {

        // 新建文件
        OutputStream os = null;
        try {
            os = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of stream and, with a non-empty 1024-byte buffer, never
            // returns 0, so the loop stops only at the end.
            while ((length = is.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }
            os.flush();
        } catch (IOException e) {
            copyFailed = true;
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 拷贝assert文件到SDcard
     */
    private void copyAssertFileToSDcard(String fileName, String filePath) {
        // An IOException from opening the asset is printed here without setting copyFailed.
        try {
            //获取assets文件夹下文件
            InputStream is = getResources().getAssets().open(fileName);
            // 输出文件夹

            File out = new File(filePath);
            // The parent directory of the target path is created when missing, so FileOutputStream
            // can open the file.
            File parent = out.getParentFile();

            //如果文件夹不存在
            if (!parent.exists()) {
                parent.mkdirs();
            }

            copyAndCloseStream(is, new File(filePath));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 拷贝raw文件到SDcard
     */
    private void copyRawFileToSDcard(int fileId, String fileDir, String fileName) {

        // Catches any Exception, including an unknown resource id from openRawResource, and marks
        // the run as failed; the target directory is created with mkdirs when absent.
        try {
            String fullName = fileName;
            File filePathF = new File(fileDir);
            if (!filePathF.exists()) {
                filePathF.mkdirs();
            }
            File filePath = new File(filePathF, fullName);

            copyAndCloseStream(getResources().openRawResource(fileId), filePath);
        } catch (Exception e) {
            copyFailed = true;
            LogUtil.d("filePath erro" + e.getLocalizedMessage());
            e.printStackTrace();
        }
    }

    /**
     * Builds the same config directory path used in onHandleIntent, with the given file name
     * appended.
     */
    private String getConfigPath(String fileName) {
        return WApplication.getContext().getFilesDir().getAbsolutePath() + "/config/" + fileName;

    }

    /**
     * The name passed to IntentService labels its worker thread.
     */
    public CopyAssetsToSDCard() {
        super("CopyAssetsToSDCard");
    }
}
