/*
 * Serializable data holder for one membership card entry. It carries a title and subtitle, a
 * nested pop item with the card number, title, name and tip that the code dialog renders, and a
 * list of jump entries that each hold a code and a display name. Every nested type is
 * Serializable, so the whole object can go into a Bundle, which is how the code dialog receives
 * it.
 */
package cn.teldavel.symall.ui.group_member.frg.card.entity;

import java.io.Serializable;
import java.util.List;

public class CardItem implements Serializable {

    private String title;

    private String subTitle;

    private CardPopItem pop;

    private List<CardJumpType> jumps;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public CardPopItem getPop() {
        return pop;
    }

    /**
     * Returns this so pop and jumps can be set in one chained expression, unlike the title
     * setters, which return void.
     */
    public CardItem setPop(CardPopItem pop) {
        this.pop = pop;
        return this;
    }

    public List<CardJumpType> getJumps() {
        return jumps;
    }

    public CardItem setJumps(List<CardJumpType> jumps) {
        this.jumps = jumps;
        return this;
    }

    /**
     * Serialized along with its parent CardItem. The code dialog reads all four fields, and cardNo
     * is the content of both the barcode and the QR code.
     */
    public static class CardPopItem implements Serializable {

        private String cardNo;
        private String cardTitle;// 卡标题
        private String cardName;// 卡名称
        private String cardTip;// 说明

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public String getCardTitle() {
            return cardTitle;
        }

        public void setCardTitle(String cardTitle) {
            this.cardTitle = cardTitle;
        }

        public String getCardName() {
            return cardName;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public String getCardTip() {
            return cardTip;
        }

        public void setCardTip(String cardTip) {
            this.cardTip = cardTip;
        }
    }

    /**
     * The two constants are the known values for code, and name is the label to show for that
     * entry.
     */
    public static class CardJumpType implements Serializable {

        //##integral:我的积分,ticket:我的票券

        public static final String code_integral = "integral";
        public static final String code_ticket = "ticket";

        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public CardJumpType setCode(String code) {
            this.code = code;
            return this;
        }

        public String getName() {
            return name;
        }

        public CardJumpType setName(String name) {
            this.name = name;
            return this;
        }
    }
}
