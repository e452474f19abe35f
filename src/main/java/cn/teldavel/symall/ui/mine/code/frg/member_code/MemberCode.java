/*
 * Carries the member code screen's data: a CardDTO with the code value, its name, a tip and a
 * title, plus a coupon count held as a String. Both levels are plain accessors. card stays null
 * until set, so readers must check it before calling getCode or the other getters.
 */
package cn.teldavel.symall.ui.mine.code.frg.member_code;

public class MemberCode {
    private CardDTO card;
    /**
     * The count is text, so it is shown as received and must be parsed before any comparison.
     */
    private String couponCount;

    public CardDTO getCard() {
        return card;
    }

    public void setCard(CardDTO card) {
        this.card = card;
    }

    public String getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(String couponCount) {
        this.couponCount = couponCount;
    }

    public static class CardDTO {
        private String code;
        private String codeName;
        private String tip;
        private String title;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCodeName() {
            return codeName;
        }

        public void setCodeName(String codeName) {
            this.codeName = codeName;
        }

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
