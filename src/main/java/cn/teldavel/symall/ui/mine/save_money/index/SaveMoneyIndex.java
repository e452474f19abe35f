/*
 * Holds the savings-card index page data as a plain mutable object. Top-level fields cover the
 * member's profile and card status, a weekly and a monthly coupon section, questions and card
 * products. Each list is typed by one of the nested static classes. Every setter returns the
 * object it was called on, so values can be chained. Nothing is validated or copied: lists are
 * stored and returned by reference, and fields never set stay null, false or zero.
 */
package cn.teldavel.symall.ui.mine.save_money.index;

import java.util.List;

public class SaveMoneyIndex {
    private String portraitPath;
    private String nickName;
    private String endDate;
    /**
     * Each UseCouponItem holds only a name and a red flag; the list is null until it is set.
     */
    private List<UseCouponItem> useCoupon;
    private String background;
    /**
     * Both card flags are primitive booleans, so an object whose flags were never set reports
     * false rather than an unknown state.
     */
    private boolean showRenewal;
    private boolean openSavCard;
    /**
     * expiredDay is a long that starts at 0, so an unset value cannot be told apart from an
     * explicit zero.
     */
    private long expiredDay;
    private String weekTitle;
    private String weekDesc;
    private boolean showVipLogo;
    /**
     * The weekly section is split into weekTurns and weekCoupons, two independent lists with no
     * link between their sizes or orders.
     */
    private List<WeekTurn> weekTurns;
    private List<WeekCoupon> weekCoupons;
    private String monthTitle;
    private String monthDesc;
    private List<MonthCoupon> monthCoupons;
    private List<Question> questions;
    /**
     * Card products are the only list here whose entries carry a long id of the same type
     * purchaseCard takes as productId.
     */
    private List<CardProduct> cardProducts;


    public String getPortraitPath() {
        return portraitPath;
    }

    /**
     * Chaining works because each setter returns this, for example new
     * SaveMoneyIndex().setNickName(n).setEndDate(d) yields the same instance with both fields set.
     */
    public SaveMoneyIndex setPortraitPath(String portraitPath) {
        this.portraitPath = portraitPath;
        return this;
    }

    public String getNickName() {
        return nickName;
    }

    public SaveMoneyIndex setNickName(String nickName) {
        this.nickName = nickName;
        return this;
    }

    public String getEndDate() {
        return endDate;
    }

    public SaveMoneyIndex setEndDate(String endDate) {
        this.endDate = endDate;
        return this;
    }

    /**
     * The returned list is the stored instance itself, so edits made by a caller change this
     * object's data.
     */
    public List<UseCouponItem> getUseCoupon() {
        return useCoupon;
    }

    public SaveMoneyIndex setUseCoupon(List<UseCouponItem> useCoupon) {
        this.useCoupon = useCoupon;
        return this;
    }


    public String getBackground() {
        return background;
    }

    public SaveMoneyIndex setBackground(String background) {
        this.background = background;
        return this;
    }

    public boolean isShowRenewal() {
        return showRenewal;
    }

    public SaveMoneyIndex setShowRenewal(boolean showRenewal) {
        this.showRenewal = showRenewal;
        return this;
    }

    public boolean isOpenSavCard() {
        return openSavCard;
    }

    public SaveMoneyIndex setOpenSavCard(boolean openSavCard) {
        this.openSavCard = openSavCard;
        return this;
    }

    public long getExpiredDay() {
        return expiredDay;
    }

    public SaveMoneyIndex setExpiredDay(long expiredDay) {
        this.expiredDay = expiredDay;
        return this;
    }

    public String getWeekTitle() {
        return weekTitle;
    }

    public SaveMoneyIndex setWeekTitle(String weekTitle) {
        this.weekTitle = weekTitle;
        return this;
    }

    public String getWeekDesc() {
        return weekDesc;
    }

    public SaveMoneyIndex setWeekDesc(String weekDesc) {
        this.weekDesc = weekDesc;
        return this;
    }

    public boolean isShowVipLogo() {
        return showVipLogo;
    }

    public SaveMoneyIndex setShowVipLogo(boolean showVipLogo) {
        this.showVipLogo = showVipLogo;
        return this;
    }

    public List<WeekTurn> getWeekTurns() {
        return weekTurns;
    }

    public SaveMoneyIndex setWeekTurns(List<WeekTurn> weekTurns) {
        this.weekTurns = weekTurns;
        return this;
    }

    public List<WeekCoupon> getWeekCoupons() {
        return weekCoupons;
    }

    public SaveMoneyIndex setWeekCoupons(List<WeekCoupon> weekCoupons) {
        this.weekCoupons = weekCoupons;
        return this;
    }

    public String getMonthTitle() {
        return monthTitle;
    }

    public SaveMoneyIndex setMonthTitle(String monthTitle) {
        this.monthTitle = monthTitle;
        return this;
    }

    public String getMonthDesc() {
        return monthDesc;
    }

    public SaveMoneyIndex setMonthDesc(String monthDesc) {
        this.monthDesc = monthDesc;
        return this;
    }

    public List<MonthCoupon> getMonthCoupons() {
        return monthCoupons;
    }

    public SaveMoneyIndex setMonthCoupons(List<MonthCoupon> monthCoupons) {
        this.monthCoupons = monthCoupons;
        return this;
    }

    /**
     * Questions are name and value string pairs kept in the order the list was given.
     */
    public List<Question> getQuestions() {
        return questions;
    }

    public SaveMoneyIndex setQuestions(List<Question> questions) {
        this.questions = questions;
        return this;
    }

    public List<CardProduct> getCardProducts() {
        return cardProducts;
    }

    public SaveMoneyIndex setCardProducts(List<CardProduct> cardProducts) {
        this.cardProducts = cardProducts;
        return this;
    }

    /**
     * One card product offered for purchase. Each setter returns this CardProduct, so the chained
     * style matches the outer class.
     */
    public static class CardProduct{
        private long id;
        private String disTitle ;
        /**
         * validMonth is an int and reads 0 when it was never set.
         */
        private int validMonth ;
        private String monthDesc ;
        /**
         * price and priceDesc are plain strings, so any arithmetic needs parsing first; no format
         * is checked here.
         */
        private String price ;
        private String priceDesc ;
        /**
         * isEnable is a String rather than a boolean, so callers must compare its text; no
         * accepted values are fixed by this class.
         */
        private String isEnable ;

        public long getId() {
            return id;
        }

        public CardProduct setId(long id) {
            this.id = id;
            return this;
        }

        public String getDisTitle() {
            return disTitle;
        }

        public CardProduct setDisTitle(String disTitle) {
            this.disTitle = disTitle;
            return this;
        }

        public int getValidMonth() {
            return validMonth;
        }

        public CardProduct setValidMonth(int validMonth) {
            this.validMonth = validMonth;
            return this;
        }

        public String getMonthDesc() {
            return monthDesc;
        }

        public CardProduct setMonthDesc(String monthDesc) {
            this.monthDesc = monthDesc;
            return this;
        }

        public String getPrice() {
            return price;
        }

        public CardProduct setPrice(String price) {
            this.price = price;
            return this;
        }

        public String getPriceDesc() {
            return priceDesc;
        }

        public CardProduct setPriceDesc(String priceDesc) {
            this.priceDesc = priceDesc;
            return this;
        }

        public String getIsEnable() {
            return isEnable;
        }

        public CardProduct setIsEnable(String isEnable) {
            this.isEnable = isEnable;
            return this;
        }
    }

    /**
     * A question entry holding just a name string and a value string, both null until set.
     */
    public static class Question {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public Question setName(String name) {
            this.name = name;
            return this;
        }

        public String getValue() {
            return value;
        }

        public Question setValue(String value) {
            this.value = value;
            return this;
        }
    }

    /**
     * Has the same five fields as WeekCoupon but is a separate type, so the two lists cannot be
     * mixed, and a change to one class does not carry over to the other.
     */
    public static class MonthCoupon{
        /**
         * couponId is a long, the same type receiveCoupon takes as its couponId argument.
         */
        private long couponId;
        /**
         * amount is a long, so it can hold only whole numbers.
         */
        private long amount;
        private String minIntro;
        private String btnName;
        /**
         * clickable starts as false, so a coupon whose flag was never set reports false from
         * isClickable.
         */
        private boolean clickable;
        public long getCouponId() {
            return couponId;
        }

        public MonthCoupon setCouponId(long couponId) {
            this.couponId = couponId;
            return this;
        }

        public long getAmount() {
            return amount;
        }

        public MonthCoupon setAmount(long amount) {
            this.amount = amount;
            return this;
        }

        public String getMinIntro() {
            return minIntro;
        }

        public MonthCoupon setMinIntro(String minIntro) {
            this.minIntro = minIntro;
            return this;
        }

        public String getBtnName() {
            return btnName;
        }

        public MonthCoupon setBtnName(String btnName) {
            this.btnName = btnName;
            return this;
        }

        public boolean isClickable() {
            return clickable;
        }

        public MonthCoupon setClickable(boolean clickable) {
            this.clickable = clickable;
            return this;
        }
    }



    /**
     * An entry of the use-coupon list, pairing a name with a red flag that defaults to false.
     */
    public static class UseCouponItem{
        private String name;
        private boolean red;

        public String getName() {
            return name;
        }

        public UseCouponItem setName(String name) {
            this.name = name;
            return this;
        }

        public boolean isRed() {
            return red;
        }

        public UseCouponItem setRed(boolean red) {
            this.red = red;
            return this;
        }
    }

    /**
     * One step of the weekly turns, with a title, a description and a focus flag that is false
     * until set.
     */
    public static class WeekTurn{
        private String turnTitle ;
        private String turnDesc ;
        /**
         * Nothing here keeps turnFocus on just one entry; any number of turns in a list may carry
         * it.
         */
        private boolean turnFocus ;

        public String getTurnTitle() {
            return turnTitle;
        }

        public WeekTurn setTurnTitle(String turnTitle) {
            this.turnTitle = turnTitle;
            return this;
        }

        public String getTurnDesc() {
            return turnDesc;
        }

        public WeekTurn setTurnDesc(String turnDesc) {
            this.turnDesc = turnDesc;
            return this;
        }

        public boolean isTurnFocus() {
            return turnFocus;
        }

        public WeekTurn setTurnFocus(boolean turnFocus) {
            this.turnFocus = turnFocus;
            return this;
        }
    }

    /**
     * Mirrors MonthCoupon field for field; each setter returns this WeekCoupon for chaining.
     */
    public static class WeekCoupon{
        /**
         * couponId is a long, matching the type receiveCoupon expects.
         */
        private long couponId ;
        private long amount ;
        private String minIntro ;
        private String btnName ;
        /**
         * clickable defaults to false, the same as in MonthCoupon.
         */
        private boolean clickable;

        public long getCouponId() {
            return couponId;
        }

        public WeekCoupon setCouponId(long couponId) {
            this.couponId = couponId;
            return this;
        }

        public long getAmount() {
            return amount;
        }

        public WeekCoupon setAmount(long amount) {
            this.amount = amount;
            return this;
        }

        public String getMinIntro() {
            return minIntro;
        }

        public WeekCoupon setMinIntro(String minIntro) {
            this.minIntro = minIntro;
            return this;
        }

        public String getBtnName() {
            return btnName;
        }

        public WeekCoupon setBtnName(String btnName) {
            this.btnName = btnName;
            return this;
        }

        public boolean isClickable() {
            return clickable;
        }

        public WeekCoupon setClickable(boolean clickable) {
            this.clickable = clickable;
            return this;
        }
    }
}
