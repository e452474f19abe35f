/*
 * Aggregates the parts of a group detail: share info, the main product, status, joined members, a
 * button and other products. Each setter returns this, so a detail can be built in one chained
 * expression. Every field stays null until it is set.
 */
package cn.teldavel.symall.ui.time_square.limit.group.entity;

public class GroupDetail {

    private GroupShare share;
    private GroupProduct product;
    private GroupStatus status;
    /**
     * join carries a List of GroupJoinMember, the item type of GroupJoinMemberAdapter, and other
     * carries the GroupOtherProduct list.
     */
    private GroupJoin join;
    private GroupButton button;
    private GroupOther other;

    public GroupShare getShare() {
        return share;
    }

    public GroupDetail setShare(GroupShare share) {
        this.share = share;
        return this;
    }

    public GroupProduct getProduct() {
        return product;
    }

    public GroupDetail setProduct(GroupProduct product) {
        this.product = product;
        return this;
    }

    public GroupStatus getStatus() {
        return status;
    }

    public GroupDetail setStatus(GroupStatus status) {
        this.status = status;
        return this;
    }

    public GroupJoin getJoin() {
        return join;
    }

    public GroupDetail setJoin(GroupJoin join) {
        this.join = join;
        return this;
    }

    public GroupButton getButton() {
        return button;
    }

    public GroupDetail setButton(GroupButton button) {
        this.button = button;
        return this;
    }

    public GroupOther getOther() {
        return other;
    }

    public GroupDetail setOther(GroupOther other) {
        this.other = other;
        return this;
    }
}
