/*
 * Builds the app's storage paths from the external storage root when the class loads. Every other
 * path is FILE_PATH plus a suffix.
 */
package cn.teldavel.symall.core;

import android.os.Environment;

/**
 * 文件及缓存路径
 */
public class Constants {
    /**
     * App 文件根目录（以 / 结尾）
     */
    public static final String FILE_PATH = Environment.getExternalStorageDirectory().getPath() + "/symall/";

    /**
     * 图片缓存目录
     */
    public static final String APP_CACHE_IMAGE_PATH = FILE_PATH + "image/";

    // 对象缓存文件（ObjCache）
    public static final String HOME_CACHE_PATH = FILE_PATH + "cache/home";
    /**
     * The cache constants have no trailing slash, so each one names a single file. For example,
     * this one is FILE_PATH + "cache/member".
     */
    public static final String MEMBER_CACHE_PATH = FILE_PATH + "cache/member";
    public static final String MEMBER_MAIN_CACHE_PATH = FILE_PATH + "cache/member_main";
    public static final String CATEGORY_CACHE_PATH = FILE_PATH + "cache/category";
    public static final String AREALIST_CACHE_PATH = FILE_PATH + "cache/area_list";
    /**
     * Like the others, it sits under FILE_PATH + "cache/", next to the image folder.
     */
    public static final String CITYLIST_CACHE_PATH = FILE_PATH + "cache/city_list";
}
