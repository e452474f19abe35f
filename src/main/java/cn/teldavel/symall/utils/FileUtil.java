/*
 * Reads streams into bytes and places files either on shared external storage or in the
 * application's cache directory. getStorageDir chooses the cache directory, and ImageUtil writes
 * into it as well.
 */
package cn.teldavel.symall.utils;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import cn.teldavel.symall.application.CoreApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件读写
 */
public class FileUtil {

    /**
     * 读完输入流并关闭
     */
    public static byte[] readStream(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        // Copies in 1024-byte chunks until read returns -1 at end of stream; the whole content is
        // held in memory.
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        in.close();
        return out.toByteArray();
    }

    /**
     * 外部存储下 path/name 的文件Uri，目录不存在时创建
     */
    public static Uri getUri(String path, String name) {
        File dir = new File(Environment.getExternalStorageDirectory(), path);
        // mkdirs returns false when the directory already exists, so its result is ignored and the
        // Uri is built in either case.
        dir.mkdirs();
        return Uri.fromFile(new File(dir, name));
    }

    /**
     * 应用存储目录：优先外部缓存目录
     */
    public static File getStorageDir() {
        File dir = CoreApplication.getInstance().getExternalCacheDir();
        // getExternalCacheDir returns null when shared storage is unavailable; the internal cache
        // directory is used instead.
        return dir != null ? dir : CoreApplication.getInstance().getCacheDir();
    }

    /**
     * 以JPEG保存到应用存储目录，失败返回null
     */
    public static File saveBitmapInStorage(Bitmap bitmap, String name) {
        // An existing file with the same name is overwritten.
        File file = new File(getStorageDir(), name);
        try {
            FileOutputStream out = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting, so no size reduction is attempted here.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
