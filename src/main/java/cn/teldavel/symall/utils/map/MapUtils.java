/*
 * Checks by package name which of three map apps is installed, opens route planning in one through
 * its URI scheme, and converts a bd09 point to gcj02 for the apps that take it. open starts the
 * activity directly, and startActivity throws ActivityNotFoundException when nothing handles the
 * URI, so checking first with a have method avoids that.
 */
package cn.teldavel.symall.utils.map;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.baidu.mapapi.model.LatLng;

/**
 * 用百度、高德、腾讯地图App导航到目的地
 */
public class MapUtils {

    private static final String PKG_BAIDU = "com.baidu.BaiduMap";
    private static final String PKG_GAODE = "com.autonavi.minimap";
    private static final String PKG_TENCENT = "com.tencent.map";

    public static boolean haveBaiduMap(Context context) {
        return isInstalled(context, PKG_BAIDU);
    }

    public static boolean haveGaodeMap(Context context) {
        return isInstalled(context, PKG_GAODE);
    }

    public static boolean haveTencentMap(Context context) {
        return isInstalled(context, PKG_TENCENT);
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // Flag 0 asks for no extra package details; only whether the lookup throws matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 百度坐标(bd09ll)
     */
    public static void openBaiduMap(Context context, LatLng latLng, String name) {
        // Latitude comes before longitude, and coord_type bd09ll tells the app which system the
        // LatLng is in.
        open(context, "baidumap://map/direction?destination=latlng:" + latLng.latitude + "," + latLng.longitude
                + "|name:" + name + "&coord_type=bd09ll&mode=driving&src=" + context.getPackageName());
    }

    /**
     * 火星坐标(gcj02)
     */
    public static void openGaodeMap(Context context, LatLng latLng, String name) {
        // Coordinates are sent as given, so a bd09 point should go through bdToGaoDe first.
        open(context, "amapuri://route/plan/?sourceApplication=" + context.getPackageName() + "&dlat=" + latLng.latitude
                + "&dlon=" + latLng.longitude + "&dname=" + name + "&dev=0&t=0");
    }

    /**
     * 火星坐标(gcj02)
     */
    public static void openTentcentMap(Context context, LatLng latLng, String name) {
        // Same gcj02 rule; the route starts at the app's own current location.
        open(context, "qqmap://map/routeplan?type=drive&from=我的位置&fromcoord=CurrentLocation&to=" + name
                + "&tocoord=" + latLng.latitude + "," + latLng.longitude + "&referer=" + context.getPackageName());
    }

    private static void open(Context context, String uri) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }

    /**
     * 百度坐标(bd09)转火星坐标(gcj02)，返回 [纬度, 经度]
     */
    public static double[] bdToGaoDe(double bdLat, double bdLng) {
        // Removes the offset, takes the point's radius z and angle theta, each adjusted by a small
        // sine or cosine term, and rebuilds latitude as z·sin(theta) and longitude as
        // z·cos(theta).
        double xPi = Math.PI * 3000.0 / 180.0;
        double x = bdLng - 0.0065;
        double y = bdLat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * xPi);
        // Element 0 is latitude and element 1 is longitude, the reverse of the x/y order used
        // above.
        return new double[]{z * Math.sin(theta), z * Math.cos(theta)};
    }
}
