/*
 * Stores string values as files under the app's cache directory, in a subfolder named by
 * cacheName. put writes the expiry time and the value. getAsString reads them back only while the
 * entry is still valid. Failed writes only print a stack trace. clear deletes every file in the
 * folder. Each get call builds a new instance over the same folder, so instances share data
 * through the files.
 */
package cn.teldavel.symall.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Small file cache under the app's cache dir: one file per key holding the expiry time (ms) on its
 * first line and the value after it. Expired or unreadable entries read as null and are deleted.
 */
public class ACache {

    private File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
        // Creates the folder up front so put can open its file without checking first.
        cacheDir.mkdirs();
    }

    public static ACache get(Context context) {
        return get(context, "ACache");
    }

    public static ACache get(Context context, String cacheName) {
        return new ACache(new File(context.getCacheDir(), cacheName));
    }

    /**
     * @param saveTime seconds the value stays valid
     */
    public void put(String key, String value, int saveTime) {
        try (FileOutputStream out = new FileOutputStream(file(key))) {
            // The expiry is now plus saveTime seconds, in ms. The 1000L keeps the product a long.
            // With saveTime 60 at a clock of 1000000 ms, the first line is 1060000.
            out.write(((System.currentTimeMillis() + saveTime * 1000L) + "\n" + value).getBytes("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String getAsString(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            // The buffer is sized to the whole file, and the loop keeps reading until the buffer
            // is full.
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                read += in.read(bytes, read, bytes.length - read);
            }
            String content = new String(bytes, "UTF-8");
            int split = content.indexOf('\n');
            // The number before the first newline is the expiry. A file with no newline or a bad
            // number throws, is caught below and falls through to deletion.
            if (System.currentTimeMillis() < Long.parseLong(content.substring(0, split))) {
                return content.substring(split + 1);
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
        // Reached for expired entries and for unreadable ones. Either way the file is removed, so
        // the next read sees no file and returns null at once.
        file.delete();
        return null;
    }

    public void clear() {
        File[] files = cacheDir.listFiles();
        // listFiles gives null if the folder cannot be listed. In that case there is nothing to
        // delete.
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    private File file(String key) {
        // The file name is the key's hashCode in decimal. For example, "a" maps to the file "97".
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }
}
