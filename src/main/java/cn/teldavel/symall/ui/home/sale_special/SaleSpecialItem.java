/*
 * Holds one sale period and its products, built from the response's items data by
 * FastJsonUtil.toList in SaleSpecialPresenter. Every setter returns this, so calls can be chained.
 * SaleSpecialActivity reads the period's beginTime and statusName for the period row and the
 * product fields for each product row.
 */
package cn.teldavel.symall.ui.home.sale_special;

import java.util.List;

public class SaleSpecialItem {
    /**
     * Status values are compared as strings with equals, so a product's status must carry exactly
     * this text to count as in progress.
     */
    public static String STATUS_NO_BEGIN = "1"; // 待开始
    public static String STATUS_ENABLE = "2"; // 进行中

    private long promotionId; // 活动id
    /**
     * Shown unchanged in the period cell's time text; it is never parsed.
     */
    private String beginTime; // 开始时间
    private String statusName; // 状态名称
    private long remainTime; // 剩余时间
    /**
     * Handed straight to ProductAdapter when this period is selected.
     */
    private List<SaleSpecialProduct> products; // 商品列表

    public long getPromotionId() {
        return promotionId;
    }

    public SaleSpecialItem setPromotionId(long promotionId) {
        this.promotionId = promotionId;
        return this;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public SaleSpecialItem setBeginTime(String beginTime) {
        this.beginTime = beginTime;
        return this;
    }

    public String getStatusName() {
        return statusName;
    }

    public SaleSpecialItem setStatusName(String statusName) {
        this.statusName = statusName;
        return this;
    }

    public long getRemainTime() {
        return remainTime;
    }

    public SaleSpecialItem setRemainTime(long remainTime) {
        this.remainTime = remainTime;
        return this;
    }

    public List<SaleSpecialProduct> getProducts() {
        return products;
    }

    public SaleSpecialItem setProducts(List<SaleSpecialProduct> products) {
        this.products = products;
        return this;
    }

    public static class SaleSpecialProduct {
        private String id; // 商品id
        private String name; // 商品名称
        private String image; // 缩略图
        /**
         * Price strings are joined to a currency label without formatting.
         */
        private String price; // 售价
        private String marketPrice; // 市场价
        /**
         * Decides whether the market price and its divider are shown.
         */
        private boolean isShowSavePrice; // 是否显示市场价
        /**
         * An empty code stops merchant navigation with a toast; the detail page also gets this
         * code as an extra.
         */
        private String merchantCode; // 商家code
        private String merchantName; // 商家名称
        /**
         * Shown unchanged as the row's stock text.
         */
        private String leftCount; // 剩余可购买数量
        /**
         * Compared with STATUS_ENABLE to enable the stock and status labels.
         */
        private String status; // 商品状态
        /**
         * The product's own status text, shown on the tappable status label and separate from the
         * period's statusName.
         */
        private String statusName; // 状态名称
        private long stock; // 库存数量
        /**
         * Its number of decimal digits sets how far the red span reaches in the sold-count text.
         */
        private long saleCount;// 已售数量
        private String startTime;
        private String endTime;

        public String getId() {
            return id;
        }

        public SaleSpecialProduct setId(String id) {
            this.id = id;
            return this;
        }

        public String getName() {
            return name;
        }

        public SaleSpecialProduct setName(String name) {
            this.name = name;
            return this;
        }

        public String getImage() {
            return image;
        }

        public SaleSpecialProduct setImage(String image) {
            this.image = image;
            return this;
        }

        public String getPrice() {
            return price;
        }

        public SaleSpecialProduct setPrice(String price) {
            this.price = price;
            return this;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public SaleSpecialProduct setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
            return this;
        }

        public boolean isShowSavePrice() {
            return isShowSavePrice;
        }

        public SaleSpecialProduct setShowSavePrice(boolean showSavePrice) {
            isShowSavePrice = showSavePrice;
            return this;
        }

        public String getMerchantCode() {
            return merchantCode;
        }

        public SaleSpecialProduct setMerchantCode(String merchantCode) {
            this.merchantCode = merchantCode;
            return this;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public SaleSpecialProduct setMerchantName(String merchantName) {
            this.merchantName = merchantName;
            return this;
        }

        public String getLeftCount() {
            return leftCount;
        }

        public SaleSpecialProduct setLeftCount(String leftCount) {
            this.leftCount = leftCount;
            return this;
        }

        public String getStatus() {
            return status;
        }

        public SaleSpecialProduct setStatus(String status) {
            this.status = status;
            return this;
        }

        public String getStatusName() {
            return statusName;
        }

        public SaleSpecialProduct setStatusName(String statusName) {
            this.statusName = statusName;
            return this;
        }

        public long getStock() {
            return stock;
        }

        public SaleSpecialProduct setStock(long stock) {
            this.stock = stock;
            return this;
        }

        public long getSaleCount() {
            return saleCount;
        }

        public SaleSpecialProduct setSaleCount(long saleCount) {
            this.saleCount = saleCount;
            return this;
        }

        public String getStartTime() {
            return startTime;
        }

        public SaleSpecialProduct setStartTime(String startTime) {
            this.startTime = startTime;
            return this;
        }

        public String getEndTime() {
            return endTime;
        }

        public SaleSpecialProduct setEndTime(String endTime) {
            this.endTime = endTime;
            return this;
        }
    }
}
