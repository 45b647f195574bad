package com.i.core.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

public class FileUtil {
    /**
     * The app's folder on shared storage, the one CameraUtil uses too: photos taken for the
     * camera app (which must be able to write them) and the web view's cache.
     */
    private static final String APP_PATH = Environment.getExternalStorageDirectory() + "/jianzhao";
    public static final String FILE_CACHE_PATH = APP_PATH + "/cache";
    public static final String FILE_TEMP_PATH = APP_PATH + "/temp";

    /**
     * The longer side, in pixels, that compressFile scales a photo down to when no size is given.
     */
    private static final int DEFAULT_COMPRESS_SIZE = 1280;

    public static boolean exist(String path) {
        return path != null && new File(path).exists();
    }

    /**
     * Deletes a file, or a folder with everything in it. A missing file is ignored.
     */
    public static void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }

    /**
     * Copies src over dst, creating dst's folder when needed.
     */
    public static void copyFile(File src, File dst) throws IOException {
        File parent = dst.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        InputStream in = new FileInputStream(src);
        try {
            OutputStream out = new FileOutputStream(dst);
            try {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    /**
     * Writes the text as UTF-8, replacing the file.
     */
    public static void writeString(String path, String content) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
        try {
            writer.write(content);
        } finally {
            writer.close();
        }
    }

    /**
     * The app's cache folder: on shared storage when mounted, else the internal one.
     */
    public static File getCacheDirectory(Context context) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalCacheDir();
        }
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * The file path of a picked picture: a file:// uri gives its path, a content:// uri the
     * media store's DATA column. Null when it can't be resolved.
     */
    public static String getChoosedPicturePath(Uri uri, Context context) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            LogUtil.e("picture path of " + uri + ": " + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Scales the picture down so its longer side is at most maxSize pixels (a size of 0 or less
     * means the default, 1280) and writes it as a JPEG into the cache folder. Returns the new file,
     * or the original one when it can't be decoded or written.
     */
    public static File compressFile(Context context, String path, int maxSize) {
        File source = new File(path);
        Bitmap bitmap = ImageUtils.decodeBitmap(path, maxSize > 0 ? maxSize : DEFAULT_COMPRESS_SIZE, false);
        if (bitmap == null) {
            return source;
        }
        String name = source.getName().replaceFirst("\\.[^.]*$", "");
        File target = new File(getCacheDirectory(context), "compressed_" + name + ".jpg");
        try {
            OutputStream out = new FileOutputStream(target);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            } finally {
                out.close();
            }
            return target;
        } catch (IOException e) {
            LogUtil.e("compress " + path + ": " + e);
            return source;
        } finally {
            bitmap.recycle();
        }
    }
}
