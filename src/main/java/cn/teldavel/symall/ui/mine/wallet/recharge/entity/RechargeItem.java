/*
 * Groups recharge data into one serializable object: the selectable amounts, an intro with its
 * rules, the payment options, a promotion and a card image string. The three nested static classes
 * hold the amounts, intro and promotion, and each implements Serializable so the whole tree can be
 * written with Java serialization. Every field is mutable and null until set, and lists are kept
 * by reference as passed in.
 */
package cn.teldavel.symall.ui.mine.wallet.recharge.entity;

import cn.teldavel.symall.ui.pay.channel.entity.PaymentPlugin;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class's shape; adding or
 * renaming fields changes it and stops older serialized copies from being read back.
 */
public class RechargeItem implements Serializable {
    private List<RechargeAmount> amounts;
    private RechargeIntro intro;
    /**
     * Serialization writes each list element, so every PaymentPlugin placed here must itself be
     * serializable or writing throws NotSerializableException.
     */
    private List<PaymentPlugin> paymentPlugins;
    private RechargePromotion promotion;
    private String storeCardImage;

    public List<RechargeAmount> getAmounts() {
        return amounts;
    }

    public void setAmounts(List<RechargeAmount> amounts) {
        this.amounts = amounts;
    }

    public RechargeIntro getIntro() {
        return intro;
    }

    public void setIntro(RechargeIntro intro) {
        this.intro = intro;
    }

    public List<PaymentPlugin> getPaymentPlugins() {
        return paymentPlugins;
    }

    public void setPaymentPlugins(List<PaymentPlugin> paymentPlugins) {
        this.paymentPlugins = paymentPlugins;
    }

    public RechargePromotion getPromotion() {
        return promotion;
    }

    public void setPromotion(RechargePromotion promotion) {
        this.promotion = promotion;
    }

    public String getStoreCardImage() {
        return storeCardImage;
    }

    public void setStoreCardImage(String storeCardImage) {
        this.storeCardImage = storeCardImage;
    }

    /**
     * One selectable amount: the amount as text, a name, and three separate tip strings,
     * amountTip, nameTip and orderTip; nothing here parses the amount.
     */
    public static class RechargeAmount implements Serializable {
        private String amount;
        private String amountTip;
        private String nameTip;
        private String name;
        private String orderTip;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getAmountTip() {
            return amountTip;
        }

        public void setAmountTip(String amountTip) {
            this.amountTip = amountTip;
        }

        public String getNameTip() {
            return nameTip;
        }

        public void setNameTip(String nameTip) {
            this.nameTip = nameTip;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOrderTip() {
            return orderTip;
        }

        public void setOrderTip(String orderTip) {
            this.orderTip = orderTip;
        }
    }

    /**
     * An intro title with a list of rule lines, kept in list order.
     */
    public static class RechargeIntro implements Serializable {
        private List<String> rules;
        private String title;

        public List<String> getRules() {
            return rules;
        }

        public void setRules(List<String> rules) {
            this.rules = rules;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * A promotion name, its rule lines and a show flag; show is false until setShow(true) is
     * called, whatever the name and rules hold.
     */
    public static class RechargePromotion implements Serializable {
        private String name;
        private List<String> rules;
        private boolean show;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getRules() {
            return rules;
        }

        public void setRules(List<String> rules) {
            this.rules = rules;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }
    }
}
