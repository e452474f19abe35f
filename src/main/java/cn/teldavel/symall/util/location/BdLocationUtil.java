/*
 * Wraps the location client so that one fix at a time is turned into a success or failure callback
 * on the supplied listener. The constructor creates the client and applies the option set once.
 * startLocate is the only method that registers a callback, so it must run before reStartLocate if
 * results are to reach the listener. reStartLocate stops a running client, applies the same
 * options again and starts it; stopLocation only stops it.
 */
package cn.teldavel.symall.util.location;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * <p>类名：BdLocationUtil</p>
 * <p>功能描述：百度地图定位工具类</p>
 */

public class BdLocationUtil {
    /**
     * Created in the constructor and shared by every start, restart and stop call.
     */
    private final LocationClient mLocationClient;

    private final BdLocationListener mBdLocationListener;
    /**
     * Kept after initialization so reStartLocate can apply the same settings again.
     */
    private LocationClientOption mLocationClientOption;

    public BdLocationUtil(Context context, BdLocationListener mBdLocationListener) {
        this.mBdLocationListener = mBdLocationListener;
        this.mLocationClient = new LocationClient(context);
        initLocationClientOption();
    }

    /**
     * 初始化定位参数
     */
    private void initLocationClientOption() {
        this.mLocationClientOption = new LocationClientOption();
        mLocationClientOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式：高精度
        mLocationClientOption.setCoorType("bd09ll");//设置返回的定位结果坐标系
        mLocationClientOption.setScanSpan(0);//0即仅定位一次
        mLocationClientOption.setIsNeedAddress(true);//需要地址信息
        mLocationClientOption.setIsNeedLocationDescribe(true);//需要地址描述
        mLocationClientOption.setNeedDeviceDirect(false);//不需要设备方向结果
        mLocationClientOption.setLocationNotify(true);//GPS有效时输出GPS结果
        mLocationClientOption.setIgnoreKillProcess(true);//stop时不杀死定位进程
        mLocationClientOption.setIsNeedLocationDescribe(true);//需要位置语义化结果
        mLocationClientOption.setIsNeedLocationPoiList(true);//需要POI结果，可以在BDLocation.getPoiList里得到
        mLocationClientOption.SetIgnoreCacheException(false);
        mLocationClientOption.setOpenGps(true);//开启Gps定位
        mLocationClientOption.setIsNeedAltitude(false);//不需要海拔信息
        mLocationClientOption.setOpenAutoNotifyMode();//打开自动回调位置模式
        mLocationClientOption.setOpenAutoNotifyMode(3000, 1, 1);//打开自动回调位置模式，并设置回调参数
        mLocationClient.setLocOption(mLocationClientOption);//设置定位参数
    }

    /**
     * 一次性定位
     */
    public void startLocate() {
        if (mLocationClient == null) {
            return;
        }
        // Each call adds another callback to the client. A null result is ignored and the listener
        // is not called.
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {

            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (bdLocation == null) {
                    return;
                }
                int locType = bdLocation.getLocType();
                if (mBdLocationListener != null) {
                    // Only GPS, network and offline fixes count as success. Every other result
                    // type, including error codes, goes to locatedFailure.
                    if (locType == BDLocation.TypeGpsLocation
                            || locType == BDLocation.TypeNetWorkLocation
                            || locType == BDLocation.TypeOffLineLocation) {
                        mBdLocationListener.locatedSuccess(bdLocation);
                    } else {
                        mBdLocationListener.locatedFailure();
                    }
                }
            }
        });
        mLocationClient.start();
    }

    /**
     * 重新定位
     */
    public void reStartLocate() {
        if (mLocationClient == null) {
            return;
        }
        // The client is stopped before the options are set again, so start always begins from a
        // stopped client. Listeners registered by startLocate stay attached.
        if (mLocationClient.isStarted()) {
            mLocationClient.stop();
        }
        if (mLocationClientOption != null) {
            mLocationClient.setLocOption(mLocationClientOption);
        }
        mLocationClient.start();
    }

    /**
     * 停止定位
     */
    public void stopLocation() {
        if (mLocationClient != null) {
            if (mLocationClient.isStarted()) {
                mLocationClient.stop();
            }
        }

    }

}
