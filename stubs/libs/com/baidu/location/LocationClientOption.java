// Stand-in for the Baidu location SDK: location options; the stand-in client has no use for them.
package com.baidu.location;

public class LocationClientOption {

    /**
     * Only Hight_Accuracy here; Baidu's enum also has Battery_Saving and Device_Sensors.
     */
    public enum LocationMode {
        Hight_Accuracy
    }

    public void setLocationMode(LocationMode mode) {
    }

    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int scanSpan) {
    }

    public void setIsNeedAddress(boolean need) {
    }

    public void setIsNeedLocationDescribe(boolean need) {
    }

    public void setIsNeedLocationPoiList(boolean need) {
    }

    public void setIsNeedAltitude(boolean need) {
    }

    public void setNeedDeviceDirect(boolean need) {
    }

    public void setLocationNotify(boolean notify) {
    }

    public void setIgnoreKillProcess(boolean ignore) {
    }

    public void SetIgnoreCacheException(boolean ignore) {
    }

    public void setOpenGps(boolean open) {
    }

    public void setEnableSimulateGps(boolean enable) {
    }

    public void setOpenAutoNotifyMode() {
    }

    public void setOpenAutoNotifyMode(int minTimeInterval, int minDistance, int locSensitivity) {
    }
}
