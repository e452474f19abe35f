/*
 * Builds a location client bound to the application context with either the caller's options or a
 * default set; it neither starts the client nor registers listeners.
 */
package cn.teldavel.symall.utils.location;

import android.content.Context;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 百度定位客户端；调用者注册监听后 start()
 */
public class LocationUtil {

    /**
     * @param option 定位参数，为null时用默认：高精度、bd09ll坐标、定位一次、带地址
     */
    public LocationClient getLocationClient(Context context, LocationClientOption option) {
        // The application context keeps the client from holding on to an activity.
        LocationClient client = new LocationClient(context.getApplicationContext());
        if (option == null) {
            option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setCoorType("bd09ll");
            option.setScanSpan(0);
            option.setIsNeedAddress(true);
            option.setOpenGps(true);
        }
        client.setLocOption(option);
        return client;
    }
}
