/*
 * Holds one entry inside a SupermarketItem section: display text and image, an action with its
 * value, a remaining time, page flags with a data source, an optional list of SupermarketProduct,
 * and the fields lable, preAmount, amount and name that repeat those of NewMemberCoupon. Every
 * setter returns this for chaining, and nothing here checks which fields are filled.
 */
package cn.teldavel.symall.ui.supermarket.entity;

import java.util.List;

public class SupermarketSubItem {

    private String title;
    private String subTitle;
    private String image;
    /**
     * action and value are plain strings stored side by side; nothing here checks that a value
     * fits its action.
     */
    private String action;
    private String value;
    /**
     * A primitive long, so an unset remaining time reads 0 rather than null; the unit is not fixed
     * here.
     */
    private long remainTime;
    private boolean isCustomObj;
    /**
     * isCustomObj and isPage are written by setCustomObj and setPage and read through
     * isCustomObj() and isPage().
     */
    private boolean isPage;
    /**
     * Spelled pageDateSource in the field and both accessors, unlike the pageDataSource name the
     * category fragment uses for its argument.
     */
    private String pageDateSource;
    /**
     * Stored by reference and null until set, so callers must check it before iterating.
     */
    private List<SupermarketProduct> itemSubs;
    private String lable;
    private String preAmount;
    private String amount;
    private String name;

    public String getTitle() {
        return title;
    }

    public SupermarketSubItem setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public SupermarketSubItem setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        return this;
    }

    public String getImage() {
        return image;
    }

    public SupermarketSubItem setImage(String image) {
        this.image = image;
        return this;
    }

    public String getAction() {
        return action;
    }

    public SupermarketSubItem setAction(String action) {
        this.action = action;
        return this;
    }

    public String getValue() {
        return value;
    }

    public SupermarketSubItem setValue(String value) {
        this.value = value;
        return this;
    }

    public long getRemainTime() {
        return remainTime;
    }

    public SupermarketSubItem setRemainTime(long remainTime) {
        this.remainTime = remainTime;
        return this;
    }

    public boolean isCustomObj() {
        return isCustomObj;
    }

    public SupermarketSubItem setCustomObj(boolean customObj) {
        isCustomObj = customObj;
        return this;
    }

    public boolean isPage() {
        return isPage;
    }

    public SupermarketSubItem setPage(boolean page) {
        isPage = page;
        return this;
    }

    public String getPageDateSource() {
        return pageDateSource;
    }

    public SupermarketSubItem setPageDateSource(String pageDateSource) {
        this.pageDateSource = pageDateSource;
        return this;
    }

    public List<SupermarketProduct> getItemSubs() {
        return itemSubs;
    }

    public SupermarketSubItem setItemSubs(List<SupermarketProduct> itemSubs) {
        this.itemSubs = itemSubs;
        return this;
    }

    public String getLable() {
        return lable;
    }

    public SupermarketSubItem setLable(String lable) {
        this.lable = lable;
        return this;
    }

    public String getPreAmount() {
        return preAmount;
    }

    public SupermarketSubItem setPreAmount(String preAmount) {
        this.preAmount = preAmount;
        return this;
    }

    public String getAmount() {
        return amount;
    }

    public SupermarketSubItem setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    public String getName() {
        return name;
    }

    public SupermarketSubItem setName(String name) {
        this.name = name;
        return this;
    }
}
