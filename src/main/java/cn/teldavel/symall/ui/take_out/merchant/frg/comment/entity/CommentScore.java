/*
 * A plain bean holding a merchant's rating breakdown: an overall score, taste, packing and
 * delivery scores, and the delivery share, all kept as strings with matching getters and setters.
 */
package cn.teldavel.symall.ui.take_out.merchant.frg.comment.entity;

public class CommentScore {


    /**
     * merchantScore : 总分
     * tasteScore : 味道分
     * packScore : 打包分
     * deliveryScore : 送达时间
     * deliveryScorePer : 送达时间占比
     */

    private String merchantScore;
    /**
     * The scores are held as String, not numbers, so callers that need arithmetic or comparisons
     * must parse them and handle null or non-numeric values themselves.
     */
    private String tasteScore;
    private String packScore;
    private String deliveryScore;
    private String deliveryScorePer;

    public String getMerchantScore() {
        return merchantScore;
    }

    public void setMerchantScore(String merchantScore) {
        this.merchantScore = merchantScore;
    }

    public String getTasteScore() {
        return tasteScore;
    }

    public void setTasteScore(String tasteScore) {
        this.tasteScore = tasteScore;
    }

    public String getPackScore() {
        return packScore;
    }

    public void setPackScore(String packScore) {
        this.packScore = packScore;
    }

    public String getDeliveryScore() {
        return deliveryScore;
    }

    public void setDeliveryScore(String deliveryScore) {
        this.deliveryScore = deliveryScore;
    }

    public String getDeliveryScorePer() {
        return deliveryScorePer;
    }

    public void setDeliveryScorePer(String deliveryScorePer) {
        this.deliveryScorePer = deliveryScorePer;
    }
}
