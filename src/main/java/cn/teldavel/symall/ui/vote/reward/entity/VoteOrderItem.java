/*
 * Payload for placing a vote order. It carries the chosen entry's name and image, a list of
 * name/count pairs, the payment plugins on offer, and a list of VoteAid entries, each with id,
 * points, price, image, name and poll count. It also holds a list of buttons that carry only a
 * code. Every value is a string or a list stored as given, with no computed fields.
 */
package cn.teldavel.symall.ui.vote.reward.entity;

import java.io.Serializable;
import cn.teldavel.symall.ui.pay.channel.entity.PaymentPlugin;

import java.util.List;

/**
 * Implements Serializable, as do all three nested types, so the whole object graph can be written
 * by Java serialization. Each element stored in the lists must also be serializable at runtime, or
 * writing fails with NotSerializableException.
 */
public class VoteOrderItem implements Serializable {
    private List<VoteRewordCount> counts;
    private List<PaymentPlugin> paymentPlugins;
    private List<VoteAid> voteAids;
    private List<VoteRewardButton> buttons;
    private String voteItemImage;
    private String voteItemName;

    public List<VoteRewordCount> getCounts() {
        return counts;
    }

    public void setCounts(List<VoteRewordCount> counts) {
        this.counts = counts;
    }

    public List<PaymentPlugin> getPaymentPlugins() {
        return paymentPlugins;
    }

    public void setPaymentPlugins(List<PaymentPlugin> paymentPlugins) {
        this.paymentPlugins = paymentPlugins;
    }

    public List<VoteAid> getVoteAids() {
        return voteAids;
    }

    public void setVoteAids(List<VoteAid> voteAids) {
        this.voteAids = voteAids;
    }

    public List<VoteRewardButton> getButtons() {
        return buttons;
    }

    public void setButtons(List<VoteRewardButton> buttons) {
        this.buttons = buttons;
    }

    public String getVoteItemImage() {
        return voteItemImage;
    }

    public void setVoteItemImage(String voteItemImage) {
        this.voteItemImage = voteItemImage;
    }

    public String getVoteItemName() {
        return voteItemName;
    }

    public void setVoteItemName(String voteItemName) {
        this.voteItemName = voteItemName;
    }

    /**
     * Price and integral are kept as strings; no arithmetic happens here, so callers parse them
     * before comparing or summing.
     */
    public static class VoteAid implements Serializable {
        private String id;
        private String integral;
        private String price;
        private String image;
        private String name;
        private String pollCount;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPollCount() {
            return pollCount;
        }

        public void setPollCount(String pollCount) {
            this.pollCount = pollCount;
        }
    }

    /**
     * Holds only a code string; unlike VoteDetailButton, it carries no display text.
     */
    public static class VoteRewardButton implements Serializable {
        private String code;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }

    /**
     * Same name/count shape as VoteDetailCount, but a separate serializable nested type.
     */
    public static class VoteRewordCount implements Serializable {
        private String count;
        private String name;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
