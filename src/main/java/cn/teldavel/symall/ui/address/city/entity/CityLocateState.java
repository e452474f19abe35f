/*
 * Integer codes for the three location states, grouped under the State annotation so that int
 * parameters and fields can be limited to these values.
 */
package cn.teldavel.symall.ui.address.city.entity;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 城市定位状态
 */
public class CityLocateState {

    public static final int LOCATING = 123;
    public static final int SUCCESS = 132;
    public static final int FAILURE = 321;

    /**
     * With SOURCE retention the annotation is used only by tools at build time, so nothing is
     * checked at run time.
     */
    @IntDef({LOCATING, SUCCESS, FAILURE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {
    }
}
