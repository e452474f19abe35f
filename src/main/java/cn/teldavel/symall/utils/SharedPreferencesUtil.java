/*
 * Static facade over the shared preferences helper returned by getInstance(), so callers need no
 * reference of their own; every method forwards its arguments unchanged and adds no defaults,
 * checks or caching.
 */
package cn.teldavel.symall.utils;

/**
 * Static access to the one preferences file kept by
 * {@link cn.teldavel.symall.util.sp.SharedPreferencesUtil}.
 */
public class SharedPreferencesUtil {

    /**
     * Looked up on every call rather than kept in a field, so whatever instance getInstance()
     * returns at that moment is the one used.
     */
    private static cn.teldavel.symall.util.sp.SharedPreferencesUtil sp() {
        return cn.teldavel.symall.util.sp.SharedPreferencesUtil.getInstance();
    }

    public static void put(String key, Object object) {
        sp().put(key, object);
    }

    public static String getString(String key) {
        return sp().getString(key);
    }

    public static String getString(String key, String defaultValue) {
        return sp().getString(key, defaultValue);
    }

    public static long getLong(String key) {
        return sp().getLong(key);
    }

    public static int getInt(String key, int defaultValue) {
        return sp().getInt(key, defaultValue);
    }

    public static void remove(String key) {
        sp().remove(key);
    }
}
