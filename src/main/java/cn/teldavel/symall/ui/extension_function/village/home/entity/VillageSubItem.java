/*
 * Describes one entry inside a home-page section: a title, subtitle and image for display, an
 * action and value pair for its link, a remaining time, paging flags with a data-source key, and
 * an optional list of VillageProduct children. The category and slogan adapters read only the
 * title and the image. Setters return this for chaining.
 */
package cn.teldavel.symall.ui.extension_function.village.home.entity;

import java.util.List;

/**
 * 首页-专区-子模块
 *
 */

public class VillageSubItem {

    private String title; // 标题
    private String subTitle; // 副标题
    private String image; // 图片
    private String action; // 链接行为
    private String value; // 链接值
    /**
     * A long with no unit fixed here, stored and returned unchanged.
     */
    private long remainTime; // 活动剩余时间
    /**
     * The two boolean fields are named isCustomObj and isPage, while their setters drop the is
     * prefix and are named setCustomObj and setPage.
     */
    private boolean isCustomObj; // 是否是自定义对象
    private boolean isPage; // 是否是分页对象
    private String pageDateSource; // 分页数据源标识
    /**
     * Nests products under a sub-item, giving three levels: section, then sub-item, then product.
     * It stays null when no products are set.
     */
    private List<VillageProduct> itemSubs; // 子对象商品列表

    public String getTitle() {
        return title;
    }

    public VillageSubItem setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public VillageSubItem setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        return this;
    }

    public String getImage() {
        return image;
    }

    public VillageSubItem setImage(String image) {
        this.image = image;
        return this;
    }

    public String getAction() {
        return action;
    }

    public VillageSubItem setAction(String action) {
        this.action = action;
        return this;
    }

    public String getValue() {
        return value;
    }

    public VillageSubItem setValue(String value) {
        this.value = value;
        return this;
    }

    public long getRemainTime() {
        return remainTime;
    }

    public VillageSubItem setRemainTime(long remainTime) {
        this.remainTime = remainTime;
        return this;
    }

    public boolean isCustomObj() {
        return isCustomObj;
    }

    public VillageSubItem setCustomObj(boolean customObj) {
        isCustomObj = customObj;
        return this;
    }

    public boolean isPage() {
        return isPage;
    }

    public VillageSubItem setPage(boolean page) {
        isPage = page;
        return this;
    }

    public String getPageDateSource() {
        return pageDateSource;
    }

    public VillageSubItem setPageDateSource(String pageDateSource) {
        this.pageDateSource = pageDateSource;
        return this;
    }

    public List<VillageProduct> getItemSubs() {
        return itemSubs;
    }

    public VillageSubItem setItemSubs(List<VillageProduct> itemSubs) {
        this.itemSubs = itemSubs;
        return this;
    }
}
