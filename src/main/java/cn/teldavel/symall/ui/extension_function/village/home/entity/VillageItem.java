/*
 * Describes one section of the village home page: an id naming the section kind, an image, a
 * title, a link url and the VillageSubItem entries it contains. Setters return this, so a section
 * can be built by chaining.
 */
package cn.teldavel.symall.ui.extension_function.village.home.entity;

import java.util.List;

/**
 * 村微首页-专区
 *
 */

public class VillageItem {

    /**
     * Section keys that the id field can be compared against with equals. Each value is the
     * constant's name without the id prefix, for example idAllCategory holds allCategory.
     */
    public static final String idBanner = "banner"; // banner
    public static final String idAd = "ad"; // 广告
    public static final String idAllCategory = "allCategory"; // 全部分类
    public static final String idRecommendProduct = "recommendProduct"; // 猜您喜欢
    public static final String idSlogan = "slogan"; // 品牌理念
    public static final String idSecPorduct = "secPorduct";

    private String id;
    private String image;
    private String title;
    private String url;
    /**
     * Stays null until set, since no default list is created.
     */
    private List<VillageSubItem> items;


    public String getId() {
        return id;
    }

    public VillageItem setId(String id) {
        this.id = id;
        return this;
    }

    public String getImage() {
        return image;
    }

    public VillageItem setImage(String image) {
        this.image = image;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public VillageItem setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public VillageItem setUrl(String url) {
        this.url = url;
        return this;
    }

    public List<VillageSubItem> getItems() {
        return items;
    }

    public VillageItem setItems(List<VillageSubItem> items) {
        this.items = items;
        return this;
    }
}
