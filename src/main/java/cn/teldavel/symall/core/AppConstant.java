package cn.teldavel.symall.core;

/**
 * App 运行时状态
 */
public class AppConstant {
    /**
     * 是否已获得定位权限
     */
    public static boolean isLocationPermissionGranted;
}
