/*
 * Gathers many display sections into one object. Each field is either a single nested object or a
 * list of nested items, and every nested type is a static class holding strings, flags, times and
 * its own sub-items. Reading a section means calling its getter and then walking into the nested
 * type; no method here computes anything, so every value comes out exactly as it was set.
 * Reference fields start null and primitive fields start at false or 0, so a section that was
 * never set reads as null and must be checked before iterating. The class does not implement
 * Serializable.
 */
package cn.teldavel.symall.ui.shopping.entity;

import java.util.List;

public class HomeIndexInfo {
    /**
     * Buyout ads and buyout banners share the same three string fields but are separate types, so
     * a list of one cannot be assigned to the field of the other.
     */
    private List<BuyoutAdsDTO> buyoutAds;
    private List<BuyoutBannersDTO> buyoutBanners;
    /**
     * A single object, not a list; each of its three members wraps one value string.
     */
    private DictDTO dict;
    private FestivalAdDTO festivalAd;
    /**
     * finds, navs, promotions and recommendAds are lists of image, title and url entries, and each
     * list's element is its own nested type.
     */
    private List<FindsDTO> finds;
    /**
     * floatAd and festivalAd are single objects that each carry a show flag, unlike the list
     * sections, which have none.
     */
    private FloatAdDTO floatAd;
    /**
     * Despite the plural field name, this holds one GoodMerchantDTO, whose own items list carries
     * the entries.
     */
    private GoodMerchantDTO goodMerchants;
    private List<NavsDTO> navs;
    /**
     * Each PopDTO has an image and a url but no title, unlike most other sections.
     */
    private List<PopDTO> pops;
    private List<PromotionsDTO> promotions;
    private List<RecommendAdsDTO> recommendAds;
    /**
     * saleSpecial and saleSupermarket have matching item fields, but only saleSpecial carries a
     * remainTime.
     */
    private SaleSpecialDTO saleSpecial;
    private SaleSupermarketDTO saleSupermarket;
    /**
     * top is a single TopDTO with a show flag and its own items; topAds is a separate list of
     * TopAdsDTO.
     */
    private TopDTO top;
    /**
     * A list of TopAdsDTO entries, kept apart from the single top object above.
     */
    private List<TopAdsDTO> topAds;

    /**
     * Returns the stored reference, so a caller that modifies the list changes the data held here.
     */
    public List<BuyoutAdsDTO> getBuyoutAds() {
        return buyoutAds;
    }

    public void setBuyoutAds(List<BuyoutAdsDTO> buyoutAds) {
        this.buyoutAds = buyoutAds;
    }

    public List<BuyoutBannersDTO> getBuyoutBanners() {
        return buyoutBanners;
    }

    public void setBuyoutBanners(List<BuyoutBannersDTO> buyoutBanners) {
        this.buyoutBanners = buyoutBanners;
    }

    /**
     * Returns null when no dict section was set, so callers must check before reading background,
     * festivalImage or wordColor.
     */
    public DictDTO getDict() {
        return dict;
    }

    public void setDict(DictDTO dict) {
        this.dict = dict;
    }

    public FestivalAdDTO getFestivalAd() {
        return festivalAd;
    }

    public void setFestivalAd(FestivalAdDTO festivalAd) {
        this.festivalAd = festivalAd;
    }

    public List<FindsDTO> getFinds() {
        return finds;
    }

    public void setFinds(List<FindsDTO> finds) {
        this.finds = finds;
    }

    public FloatAdDTO getFloatAd() {
        return floatAd;
    }

    public void setFloatAd(FloatAdDTO floatAd) {
        this.floatAd = floatAd;
    }

    /**
     * Returns one object, not a list; the entries are reached through getItems on the result.
     */
    public GoodMerchantDTO getGoodMerchants() {
        return goodMerchants;
    }

    public void setGoodMerchants(GoodMerchantDTO goodMerchants) {
        this.goodMerchants = goodMerchants;
    }

    public List<NavsDTO> getNavs() {
        return navs;
    }

    public void setNavs(List<NavsDTO> navs) {
        this.navs = navs;
    }

    public List<PopDTO> getPops() {
        return pops;
    }

    public void setPops(List<PopDTO> pops) {
        this.pops = pops;
    }

    public List<PromotionsDTO> getPromotions() {
        return promotions;
    }

    public void setPromotions(List<PromotionsDTO> promotions) {
        this.promotions = promotions;
    }

    public List<RecommendAdsDTO> getRecommendAds() {
        return recommendAds;
    }

    public void setRecommendAds(List<RecommendAdsDTO> recommendAds) {
        this.recommendAds = recommendAds;
    }

    public SaleSpecialDTO getSaleSpecial() {
        return saleSpecial;
    }

    public void setSaleSpecial(SaleSpecialDTO saleSpecial) {
        this.saleSpecial = saleSpecial;
    }

    public SaleSupermarketDTO getSaleSupermarket() {
        return saleSupermarket;
    }

    public void setSaleSupermarket(SaleSupermarketDTO saleSupermarket) {
        this.saleSupermarket = saleSupermarket;
    }

    public TopDTO getTop() {
        return top;
    }

    public void setTop(TopDTO top) {
        this.top = top;
    }

    public List<TopAdsDTO> getTopAds() {
        return topAds;
    }

    public void setTopAds(List<TopAdsDTO> topAds) {
        this.topAds = topAds;
    }

    /**
     * A static nested class, so it can be created with new HomeIndexInfo.BuyoutAdsDTO() without an
     * enclosing HomeIndexInfo instance.
     */
    public static class BuyoutAdsDTO {
        private String image;
        private String title;
        private String url;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Same fields as BuyoutAdsDTO with the accessors in a different order; the order has no effect
     * on behavior.
     */
    public static class BuyoutBannersDTO {
        private String image;
        private String title;
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }

    /**
     * Holds three wrapper types with one value string each. Background, festival image and word
     * color are separate classes, so a BackgroundDTO cannot be assigned where a WordColorDTO is
     * expected.
     */
    public static class DictDTO {
        /**
         * The DictDTO.BackgroundDTO qualifier names the same type as the plain nested name inside
         * this class.
         */
        private DictDTO.BackgroundDTO background;
        private DictDTO.FestivalImageDTO festivalImage;
        private DictDTO.WordColorDTO wordColor;

        /**
         * Returns the stored reference; reading its value takes a second null check, because the
         * wrapper itself may be unset.
         */
        public DictDTO.BackgroundDTO getBackground() {
            return background;
        }

        public void setBackground(DictDTO.BackgroundDTO background) {
            this.background = background;
        }

        public DictDTO.FestivalImageDTO getFestivalImage() {
            return festivalImage;
        }

        public void setFestivalImage(DictDTO.FestivalImageDTO festivalImage) {
            this.festivalImage = festivalImage;
        }

        public DictDTO.WordColorDTO getWordColor() {
            return wordColor;
        }

        public void setWordColor(DictDTO.WordColorDTO wordColor) {
            this.wordColor = wordColor;
        }

        /**
         * No format is checked for value; it is returned exactly as set.
         */
        public static class BackgroundDTO {
            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        /**
         * Identical in shape to BackgroundDTO and WordColorDTO; only the enclosing field tells
         * them apart.
         */
        public static class FestivalImageDTO {
            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        public static class WordColorDTO {
            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }

    /**
     * A festival ad with its own image, title, url and show flag, plus a list of sub-items of the
     * nested ItemsDTO type.
     */
    public static class FestivalAdDTO {
        private String image;
        /**
         * FestivalAdDTO, GoodMerchantDTO, SaleSpecialDTO, SaleSupermarketDTO and TopDTO each
         * declare an ItemsDTO; the five share a simple name but are distinct types, and the
         * qualifier here picks the one declared inside FestivalAdDTO.
         */
        private List<FestivalAdDTO.ItemsDTO> items;
        private String title;
        private String url;
        /**
         * A primitive boolean, so an ad that was never populated reads false rather than null.
         */
        private boolean show;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        /**
         * Null until setItems runs; an empty list and a null list both hold no entries, but only
         * the null one throws when iterated.
         */
        public List<FestivalAdDTO.ItemsDTO> getItems() {
            return items;
        }

        public void setItems(List<FestivalAdDTO.ItemsDTO> items) {
            this.items = items;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Reports the stored flag; nothing here derives it from image or url.
         */
        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        /**
         * Image, title and url strings for one festival entry; the same shape as BuyoutAdsDTO, yet
         * a separate type.
         */
        public static class ItemsDTO {
            private String image;
            private String title;
            private String url;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }

    /**
     * Each finds entry is a title, an image and a url, stored as given.
     */
    public static class FindsDTO {
        private String title;
        private String image;
        private String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * The same three strings as the list entries, plus a show flag that defaults to false.
     */
    public static class FloatAdDTO {
        private String image;
        private String title;
        private String url;
        private boolean show;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }
    }

    /**
     * Adds a desc string to the usual title and url, and nests its entries in its own ItemsDTO
     * list.
     */
    public static class GoodMerchantDTO {
        private String desc;
        private List<GoodMerchantDTO.ItemsDTO> items;
        private String title;
        private String url;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public List<GoodMerchantDTO.ItemsDTO> getItems() {
            return items;
        }

        public void setItems(List<GoodMerchantDTO.ItemsDTO> items) {
            this.items = items;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Entries inside GoodMerchantDTO. The image, title and url fields match
         * FestivalAdDTO.ItemsDTO, but the two types are unrelated.
         */
        public static class ItemsDTO {
            private String image;
            private String title;
            private String url;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }

    /**
     * Each navs entry holds an image, a title and a url, with no show flag of its own.
     */
    public static class NavsDTO {
        private String image;
        private String title;
        private String url;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Carries only image and url; a caller expecting a title has none to read.
     */
    public static class PopDTO {
        private String image;
        private String url;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Promotions entries use the same image, title and url fields as recommend ads and top ads.
     */
    public static class PromotionsDTO {
        private String image;
        private String title;
        private String url;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Same fields as PromotionsDTO, but its own class, so each section's type can change without
     * affecting the other.
     */
    public static class RecommendAdsDTO {
        private String image;
        private String title;
        private String url;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Unlike SaleSupermarketDTO, this section also carries remainTime, a primitive long that reads
     * 0 when unset; its unit is not stated here.
     */
    public static class SaleSpecialDTO {
        private String title;
        private String image;
        private List<SaleSpecialDTO.ItemsDTO> items;
        private long remainTime;
        private String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        /**
         * Returns the list reference as stored, so the caller sees, and can cause, any later
         * changes.
         */
        public List<SaleSpecialDTO.ItemsDTO> getItems() {
            return items;
        }

        public void setItems(List<SaleSpecialDTO.ItemsDTO> items) {
            this.items = items;
        }

        /**
         * Returned unchanged; this class never counts it down, so a countdown display must track
         * elapsed time itself.
         */
        public long getRemainTime() {
            return remainTime;
        }

        public void setRemainTime(long remainTime) {
            this.remainTime = remainTime;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * A product entry with id, image, merchantCode and price as strings.
         * SaleSupermarketDTO.ItemsDTO has the same fields but is a different type, so converting
         * between them means copying each field.
         */
        public static class ItemsDTO {
            private String id;
            private String image;
            private String merchantCode;
            private String price;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getMerchantCode() {
                return merchantCode;
            }

            public void setMerchantCode(String merchantCode) {
                this.merchantCode = merchantCode;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }

    /**
     * Title, image, url and items like SaleSpecialDTO, but without a remaining time.
     */
    public static class SaleSupermarketDTO {
        private String title;
        private String image;
        private List<SaleSupermarketDTO.ItemsDTO> items;
        private String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public List<SaleSupermarketDTO.ItemsDTO> getItems() {
            return items;
        }

        public void setItems(List<SaleSupermarketDTO.ItemsDTO> items) {
            this.items = items;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Id, merchant code and price are text, so price arithmetic needs parsing first.
         */
        public static class ItemsDTO {
            private String id;
            private String image;
            private String merchantCode;
            private String price;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getMerchantCode() {
                return merchantCode;
            }

            public void setMerchantCode(String merchantCode) {
                this.merchantCode = merchantCode;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }

    /**
     * The fields are declared as title, url, image while the accessors run image, url, title; the
     * order affects nothing.
     */
    public static class TopAdsDTO {
        private String title;
        private String url;
        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Unlike the other sections with items, TopDTO carries a categoryId string and a show flag.
     */
    public static class TopDTO {
        /**
         * Kept as text; code that needs a numeric id must parse it.
         */
        private String categoryId;
        private String image;
        private List<TopDTO.ItemsDTO> items;
        /**
         * Defaults to false, so a top section that was never set reports show as false.
         */
        private boolean show;

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public List<TopDTO.ItemsDTO> getItems() {
            return items;
        }

        public void setItems(List<TopDTO.ItemsDTO> items) {
            this.items = items;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        /**
         * Only title and url; this is the one ItemsDTO without an image field.
         */
        public static class ItemsDTO {
            private String title;
            private String url;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
