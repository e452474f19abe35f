/*
 * Holds one lot's address, name, a ready-made distance text, a rates text and a latitude/longitude
 * pair. Only the coordinates are numeric; the distance and rates arrive as text, and nothing here
 * computes or formats them.
 */
package cn.teldavel.symall.ui.mine.park.navigation.entity;

public class ParkLot {
    private String parkAddress;
    private String distanceDesc;
    /**
     * Primitive doubles, so an unset lat or lng reads as 0.0, which is a valid coordinate and
     * can't be told apart from a real zero.
     */
    private double lat;
    private double lng;
    private String parkName;
    private String rates;

    public String getParkAddress() {
        return parkAddress;
    }

    public void setParkAddress(String parkAddress) {
        this.parkAddress = parkAddress;
    }

    public String getDistanceDesc() {
        return distanceDesc;
    }

    public void setDistanceDesc(String distanceDesc) {
        this.distanceDesc = distanceDesc;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getParkName() {
        return parkName;
    }

    public void setParkName(String parkName) {
        this.parkName = parkName;
    }

    public String getRates() {
        return rates;
    }

    public void setRates(String rates) {
        this.rates = rates;
    }
}
