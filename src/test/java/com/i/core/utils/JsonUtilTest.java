/*
 * Checks JsonUtil against the UserExp model in two ways. First, it parses server-shaped JSON,
 * writes it back with toJson, and parses it again, keeping the dates and the @SerializedName keys.
 * Second, it checks that a file path whose contents are broken or missing yields null instead of
 * an exception.
 */
package com.i.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.i.api.model.UserExp;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonUtilTest {
    /**
     * Files made through this rule are deleted after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Server JSON (dates as epoch ms, keys from @SerializedName) -> model -> toJson -> model. */
    @Test
    public void datesAndSerializedNamesSurviveARoundTrip() {
        // experience_start is given as a JSON number and experience_end as a numeric string; the
        // asserts expect both to parse to the same epoch milliseconds.
        String server = "{\"id\":\"7\",\"job_name\":\"后端\",\"experience_start\":1420070400000,"
                + "\"experience_end\":\"1433116800000\"}";
        UserExp exp = JsonUtil.getInstance().fromJson(server, UserExp.class);
        assertEquals("后端", exp.getJobName());
        assertEquals(1420070400000L, exp.getStartTime().getTime());
        assertEquals(1433116800000L, exp.getEndTime().getTime());

        String json = exp.toJson();
        // toJson is expected to write the date back as a bare number under its serialized name,
        // not as a string.
        assertTrue(json, json.contains("\"experience_start\":1420070400000"));
        UserExp back = JsonUtil.getInstance().fromJson(json, UserExp.class);
        assertEquals(exp.getStartTime(), back.getStartTime());
        assertEquals(exp.getEndTime(), back.getEndTime());
        assertEquals("7", back.getId());
    }

    /** A missing or broken config file gives null, so ConfigFileStore falls back to res/raw. */
    @Test
    public void unreadableFilesGiveNull() throws Exception {
        File broken = folder.newFile("version.json");
        // The contents are JSON cut off after a key, so parsing them must fail.
        Files.write(broken.toPath(), "{\"city_version\":".getBytes(StandardCharsets.UTF_8));
        assertNull(JsonUtil.getInstance().jsonObjectFromFilePath(null, broken.getPath(), UserExp.class));
        // A path that does not exist also gives null.
        assertNull(JsonUtil.getInstance().jsonObjectFromFilePath(null, broken.getPath() + ".none", UserExp.class));
    }
}
