// Stand-in for the Baidu location SDK: a location result; here only ever a failed one (no position, no address).
package com.baidu.location;

import java.util.ArrayList;
import java.util.List;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;

    /**
     * Always TypeCriteriaException here; the Baidu SDK returns the type of the actual fix.
     */
    public int getLocType() {
        return TypeCriteriaException;
    }

    public double getLatitude() {
        return Double.MIN_VALUE;
    }

    public double getLongitude() {
        return Double.MIN_VALUE;
    }

    public String getCity() {
        return null;
    }

    public String getDistrict() {
        return null;
    }

    public String getStreet() {
        return null;
    }

    public List<Poi> getPoiList() {
        return new ArrayList<>();
    }
}
