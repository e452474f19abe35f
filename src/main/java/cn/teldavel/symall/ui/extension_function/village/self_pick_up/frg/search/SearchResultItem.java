/*
 * Carries one search's results as two lists, place suggestions and pickup points, so that both
 * result tabs can receive the same object through a Bundle. Each tab reads only its own list: the
 * address tab shows receiverSugs and the pickup tab shows selfs. Setters return this so that a
 * result can be built in one chained expression. The selfs list is typed with
 * SelfPickUpHomeInfo.SelfPickUpItem, not with the nested SelfPickUpItem.
 */
package cn.teldavel.symall.ui.extension_function.village.self_pick_up.frg.search;

import cn.teldavel.symall.ui.extension_function.village.self_pick_up.entity.SelfPickUpHomeInfo;

import java.io.Serializable;
import java.util.List;

public class SearchResultItem implements Serializable {
    /**
     * Place suggestions. A null list is treated like an empty one: the address tab shows its
     * no-data view.
     */
    private List<Address> receiverSugs;
    /**
     * Pickup points use the SelfPickUpHomeInfo entity type, so SelfPickUpHomeAdapter can render
     * search hits.
     */
    private List<SelfPickUpHomeInfo.SelfPickUpItem> selfs;

    public List<Address> getReceiverSugs() {
        return receiverSugs;
    }

    public SearchResultItem setReceiverSugs(List<Address> receiverSugs) {
        this.receiverSugs = receiverSugs;
        return this;
    }

    public List<SelfPickUpHomeInfo.SelfPickUpItem> getSelfs() {
        return selfs;
    }

    public SearchResultItem setSelfs(List<SelfPickUpHomeInfo.SelfPickUpItem> selfs) {
        this.selfs = selfs;
        return this;
    }

    /**
     * Has the same simple name as SelfPickUpHomeInfo.SelfPickUpItem but is a distinct type, so it
     * cannot be put into selfs.
     */
    public static class SelfPickUpItem implements Serializable {
        private long id;
        private String name;
        private String address;
        private String logo;
        /**
         * The distance is held as display text, not as a number.
         */
        private String distance;
        private String mid;

        public long getId() {
            return id;
        }

        public SelfPickUpItem setId(long id) {
            this.id = id;
            return this;
        }

        public String getName() {
            return name;
        }

        public SelfPickUpItem setName(String name) {
            this.name = name;
            return this;
        }

        public String getAddress() {
            return address;
        }

        public SelfPickUpItem setAddress(String address) {
            this.address = address;
            return this;
        }

        public String getLogo() {
            return logo;
        }

        public SelfPickUpItem setLogo(String logo) {
            this.logo = logo;
            return this;
        }

        public String getDistance() {
            return distance;
        }

        public SelfPickUpItem setDistance(String distance) {
            this.distance = distance;
            return this;
        }

        public String getMid() {
            return mid;
        }

        public SelfPickUpItem setMid(String mid) {
            this.mid = mid;
            return this;
        }
    }

    /**
     * One suggested place. It implements Serializable so that receiverSugs can travel inside the
     * Bundle with its parent.
     */
    public static class Address implements Serializable {
        private String placeName;
        private String address;
        /**
         * Left at 0.0 if never set, which looks the same as a real zero coordinate.
         */
        private double lat;
        private double lng;
        private String city;
        /**
         * SelfPickUpAddressAdapter shows this text as is, so any unit must already be part of the
         * string.
         */
        private String distance;

        public String getPlaceName() {
            return placeName;
        }

        public Address setPlaceName(String placeName) {
            this.placeName = placeName;
            return this;
        }

        public String getAddress() {
            return address;
        }

        public Address setAddress(String address) {
            this.address = address;
            return this;
        }

        public double getLat() {
            return lat;
        }

        public Address setLat(double lat) {
            this.lat = lat;
            return this;
        }

        public double getLng() {
            return lng;
        }

        public Address setLng(double lng) {
            this.lng = lng;
            return this;
        }

        public String getCity() {
            return city;
        }

        public Address setCity(String city) {
            this.city = city;
            return this;
        }

        public String getDistance() {
            return distance;
        }

        public Address setDistance(String distance) {
            this.distance = distance;
            return this;
        }
    }
}
