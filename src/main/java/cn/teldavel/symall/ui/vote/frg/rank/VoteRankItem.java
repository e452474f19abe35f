/*
 * One row of the vote ranking, filled from JSON by matching field names. rankCount is numeric and
 * is turned into text by the adapter. voteCount and itemNo are strings shown as they come.
 */
package cn.teldavel.symall.ui.vote.frg.rank;

public class VoteRankItem {

    /**
     * Sent as a string extra to the detail screen when its row is tapped.
     */
    private long voteItemId;
    /**
     * Shown only in rows from the fourth onward; the first three rows show an image badge in its
     * place.
     */
    private long rankCount;
    private String voteCount;
    private String itemName;
    private String itemImage;
    private String itemNo;

    public long getVoteItemId() {
        return voteItemId;
    }

    public void setVoteItemId(long voteItemId) {
        this.voteItemId = voteItemId;
    }

    public long getRankCount() {
        return rankCount;
    }

    public void setRankCount(long rankCount) {
        this.rankCount = rankCount;
    }

    public String getVoteCount() {
        return voteCount;
    }

    public void setVoteCount(String voteCount) {
        this.voteCount = voteCount;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemImage() {
        return itemImage;
    }

    public void setItemImage(String itemImage) {
        this.itemImage = itemImage;
    }

    public String getItemNo() {
        return itemNo;
    }

    public void setItemNo(String itemNo) {
        this.itemNo = itemNo;
    }
}
