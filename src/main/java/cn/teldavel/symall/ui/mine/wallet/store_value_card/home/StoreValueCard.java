/*
 * Carries the data of the stored-value card home screen: a header title, a count string shown
 * after it, and a list of card entries, each with a name, a logo URL, the card number, a number
 * meant for display and a balance. The presenter fills it by parsing the response's "item" JSON
 * into this class, and the activity reads the header and the list from it. Setters return the same
 * object, so calls can be chained, and both classes are Serializable.
 */
package cn.teldavel.symall.ui.mine.wallet.store_value_card.home;

import java.io.Serializable;
import java.util.List;

/**
 * 储值卡实体
 */

public class StoreValueCard implements Serializable {

    /**
     * 标题
     */
    private String title;

    /**
     * 标题后面的数量
     */
    private String count;

    /**
     * May be null or empty; the activity then hides the card list and still passes the value on to
     * the adapter.
     */
    private List<Info> cardInfos;

    public String getTitle() {
        return title;
    }

    public StoreValueCard setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getCount() {
        return count;
    }

    public StoreValueCard setCount(String count) {
        this.count = count;
        return this;
    }

    public List<Info> getCardInfos() {
        return cardInfos;
    }

    public StoreValueCard setCardInfos(List<Info> cardInfos) {
        this.cardInfos = cardInfos;
        return this;
    }

    /**
     * One card row; the list shows title and showCardNo, while cardNo is what gets sent to the
     * detail screen.
     */
    public static class Info implements Serializable {

        /**
         * 储值卡名称
         */
        private String title;

        /**
         * logo-url
         */
        private String image;

        /**
         * 储值卡cardNo
         */
        private String cardNo;

        /**
         * 显示cardNo
         */
        private String showCardNo;

        /**
         * 余额
         */
        private float amount;

        public String getTitle() {
            return title;
        }

        public Info setTitle(String title) {
            this.title = title;
            return this;
        }

        public String getImage() {
            return image;
        }

        public Info setImage(String image) {
            this.image = image;
            return this;
        }

        public String getCardNo() {
            return cardNo;
        }

        public Info setCardNo(String cardNo) {
            this.cardNo = cardNo;
            return this;
        }

        public float getAmount() {
            return amount;
        }

        public Info setAmount(float amount) {
            this.amount = amount;
            return this;
        }

        public String getShowCardNo() {
            return showCardNo;
        }

        public Info setShowCardNo(String showCardNo) {
            this.showCardNo = showCardNo;
            return this;
        }
    }




}
