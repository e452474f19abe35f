/*
 * Holds one rank card as parsed from the rank list response and read by RankDescriptionAdapter.
 * Fields are filled through the setters or by the JSON parser. setPrivateLevel and setExpireDate
 * return this so they can be chained, while the other setters return nothing.
 */
package cn.teldavel.symall.ui.group_member.rank_privilege.entity;

import java.util.List;

public class RankPrivilegeItem {

    /**
     * When true, the adapter hides the rank content and next-rank blocks.
     */
    private boolean privateLevel;
    private String title;
    private String rankName;
    private String rankDesc;
    /**
     * Kept as text; the adapter parses it to an int for the progress bar, and only for the current
     * rank.
     */
    private String progress;
    private String nextRankDesc;
    private String image;
    /**
     * Selects which blocks the adapter shows: progress, expiry date and tv_growth for true, the
     * plain rank description for false.
     */
    private boolean isCurrentRank;
    private boolean hasReceive;
    private String expireDate;
    /**
     * Entries of the PrivilegeItem type, the type that RankPrivilegeAdapter binds.
     */
    private List<PrivilegeItem> privileges;

    public boolean isPrivateLevel() {
        return privateLevel;
    }

    public RankPrivilegeItem setPrivateLevel(boolean privateLevel) {
        this.privateLevel = privateLevel;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRankName() {
        return rankName;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    public String getRankDesc() {
        return rankDesc;
    }

    public void setRankDesc(String rankDesc) {
        this.rankDesc = rankDesc;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getNextRankDesc() {
        return nextRankDesc;
    }

    public void setNextRankDesc(String nextRankDesc) {
        this.nextRankDesc = nextRankDesc;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public boolean isCurrentRank() {
        return isCurrentRank;
    }

    public void setCurrentRank(boolean currentRank) {
        isCurrentRank = currentRank;
    }

    public boolean isHasReceive() {
        return hasReceive;
    }

    public void setHasReceive(boolean hasReceive) {
        this.hasReceive = hasReceive;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public RankPrivilegeItem setExpireDate(String expireDate) {
        this.expireDate = expireDate;
        return this;
    }

    public List<PrivilegeItem> getPrivileges() {
        return privileges;
    }

    public void setPrivileges(List<PrivilegeItem> privileges) {
        this.privileges = privileges;
    }
}
