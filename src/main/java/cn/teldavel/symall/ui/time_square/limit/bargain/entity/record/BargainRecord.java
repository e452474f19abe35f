/*
 * One entry of the bargain record list: a member's name, portrait and a list of amount pieces.
 * BargainDetailPresenter.getBargainRecord builds a page of these from the reply's "items" entry;
 * setters return this.
 */
package cn.teldavel.symall.ui.time_square.limit.bargain.entity.record;

import java.util.List;

/*
 *   时尚广场-砍价详情-砍价记录
 */
public class BargainRecord {
    private String memberName;
    private String memberPortrait;
    /**
     * The amount is split into pieces, each with its own red flag.
     */
    private List<BargainRecordAmount> bargainAmount;

    public String getMemberPortrait() {
        return memberPortrait;
    }

    public BargainRecord setMemberPortrait(String memberPortrait) {
        this.memberPortrait = memberPortrait;
        return this;
    }

    public String getMemberName() {
        return memberName;
    }

    public BargainRecord setMemberName(String memberName) {
        this.memberName = memberName;
        return this;
    }

    public List<BargainRecordAmount> getBargainAmount() {
        return bargainAmount;
    }

    public BargainRecord setBargainAmount(List<BargainRecordAmount> bargainAmount) {
        this.bargainAmount = bargainAmount;
        return this;
    }
}
