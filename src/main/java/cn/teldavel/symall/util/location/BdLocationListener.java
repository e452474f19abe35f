package cn.teldavel.symall.util.location;

import com.baidu.location.BDLocation;

/**
 * <p>类名：BdLocationListener</p>
 * <p>功能描述：百度定位接口监听器</p>
 */

public interface BdLocationListener {
    /**
     * 定位失败
     */
    void locatedFailure();

    /**
     * 定位成功
     *
     * @param bdLocation 百度定位
     */
    void locatedSuccess(BDLocation bdLocation);
}
