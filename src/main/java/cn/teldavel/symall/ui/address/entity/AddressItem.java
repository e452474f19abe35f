/*
 * Holds one receiver query's two address lists, the member's saved addresses and nearby ones, as
 * plain mutable fields with getters and setters and no checks.
 */
package cn.teldavel.symall.ui.address.entity;

import java.util.List;

public class AddressItem {

    private List<MemberAddress> memberReceivers;
    private List<NearbyAddress> nearbyReceivers;

    public List<MemberAddress> getMemberReceivers() {
        return memberReceivers;
    }

    public void setMemberReceivers(List<MemberAddress> memberReceivers) {
        this.memberReceivers = memberReceivers;
    }

    public List<NearbyAddress> getNearbyReceivers() {
        return nearbyReceivers;
    }

    public void setNearbyReceivers(List<NearbyAddress> nearbyReceivers) {
        this.nearbyReceivers = nearbyReceivers;
    }

}
