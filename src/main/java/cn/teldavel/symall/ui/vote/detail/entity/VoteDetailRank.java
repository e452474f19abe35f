/*
 * Carries one member's standing in a vote ranking: position, member id, vote count, display name
 * and image. The three numeric fields are long primitives, so an unset value reads as zero rather
 * than null, while name and image stay null until set.
 */
package cn.teldavel.symall.ui.vote.detail.entity;

public class VoteDetailRank {
    private long rankCount;
    private long memberId;
    private long voteCount;
    private String memberName;
    private String memberImage;

    public long getRankCount() {
        return rankCount;
    }

    public void setRankCount(long rankCount) {
        this.rankCount = rankCount;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public long getVoteCount() {
        return voteCount;
    }

    public void setVoteCount(long voteCount) {
        this.voteCount = voteCount;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberImage() {
        return memberImage;
    }

    public void setMemberImage(String memberImage) {
        this.memberImage = memberImage;
    }
}
