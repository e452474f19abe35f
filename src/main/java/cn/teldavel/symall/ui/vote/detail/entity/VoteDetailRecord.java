/*
 * Describes one vote entry: the voted item's id, the member's name, the vote time and the vote
 * count.
 */
package cn.teldavel.symall.ui.vote.detail.entity;

public class VoteDetailRecord {
    private long voteItemId;
    private String memberName;
    private String voteTime;
    /**
     * Held as a String rather than a number, unlike the long vote count in VoteDetailRank, so no
     * arithmetic or parsing happens here.
     */
    private String voteCount;

    public long getVoteItemId() {
        return voteItemId;
    }

    public void setVoteItemId(long voteItemId) {
        this.voteItemId = voteItemId;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getVoteTime() {
        return voteTime;
    }

    public void setVoteTime(String voteTime) {
        this.voteTime = voteTime;
    }

    public String getVoteCount() {
        return voteCount;
    }

    public void setVoteCount(String voteCount) {
        this.voteCount = voteCount;
    }
}
