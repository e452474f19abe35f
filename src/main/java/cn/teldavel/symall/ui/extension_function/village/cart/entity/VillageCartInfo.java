/*
 * Holds one snapshot of a pickup-point cart: the valid and expired item lists, plus the text,
 * count, amount and button state for the checkout bar, all as ready-to-show values. Every setter
 * returns the object, so values can be chained. The whole graph is Serializable so that a cart can
 * be put into a fragment's Bundle. The nested CartItem type carries one line of the cart. The cart
 * view fills its two RecyclerViews from the two lists and chooses its empty layout from them.
 */
package cn.teldavel.symall.ui.extension_function.village.cart.entity;

import cn.teldavel.symall.ui.product.entity.ProductSpec;
import cn.teldavel.symall.ui.product.entity.label.ProductIdCard;

import java.io.Serializable;
import java.util.List;

/**
 * 自提柜购物车信息
 */
public class VillageCartInfo implements Serializable {

    /**
     * Shown as the cart header text, and that header also acts as the select-all toggle in the
     * view.
     */
    private String selfName;  //自提点名称
    /**
     * May be null or empty; the view treats both alike, and a non-empty list with every item
     * checked marks the header selected.
     */
    private List<CartItem> cartItems;   //已加入购物车的商品项
    /**
     * Kept apart from the valid items; the view only reacts to the clear button on these rows,
     * which deletes the item.
     */
    private List<CartItem> invalidCartItems;  //失效购物车的商品项
    /**
     * Kept as text and handed to PriceUtil.setPrice as is; nothing here parses or sums it.
     */
    private String checkedTotalPrice;   //选中的商品的总金额
    /**
     * Text, not a number: the view hides its badge for null or "0" and shows "···" once the text
     * exceeds two characters, e.g. "100".
     */
    private String cartItemCheckedCount; // 购物车选中商品总件数
    /**
     * True disables the checkout button, because the view passes the negation of this flag to
     * setEnabled.
     */
    private boolean grayButton;  // 去结算按钮是否置灰不可点击
    /**
     * A null or empty word hides the checkout button, but the view applies that only when the user
     * is logged in.
     */
    private String buttonWord;  // 去结算按钮的文字
    private String desc;    // 金额的描述文字
    /**
     * Passed unchanged as the cartItemIds extra when the view opens order confirmation.
     */
    private String cartItemIds; //选中的购物车项的id
    /**
     * Null or empty hides the shipping hint row in the view.
     */
    private String freightDesc; //未达包邮金额的描述
    private boolean show; //根据购物车商品的情况决定是否显示底部购物车栏

    public boolean isShow() {
        return show;
    }

    public VillageCartInfo setShow(boolean show) {
        this.show = show;
        return this;
    }

    public String getCartItemCheckedCount() {
        return cartItemCheckedCount;
    }

    public VillageCartInfo setCartItemCheckedCount(String cartItemCheckedCount) {
        this.cartItemCheckedCount = cartItemCheckedCount;
        return this;
    }

    public String getCheckedTotalPrice() {
        return checkedTotalPrice;
    }

    public VillageCartInfo setCheckedTotalPrice(String checkedTotalPrice) {
        this.checkedTotalPrice = checkedTotalPrice;
        return this;
    }

    public String getCartItemIds() {
        return cartItemIds;
    }

    public VillageCartInfo setCartItemIds(String cartItemIds) {
        this.cartItemIds = cartItemIds;
        return this;
    }

    public boolean isGrayButton() {
        return grayButton;
    }

    public VillageCartInfo setGrayButton(boolean grayButton) {
        this.grayButton = grayButton;
        return this;
    }

    public String getDesc() {
        return desc;
    }

    public VillageCartInfo setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public String getButtonWord() {
        return buttonWord;
    }

    public VillageCartInfo setButtonWord(String buttonWord) {
        this.buttonWord = buttonWord;
        return this;
    }

    public String getSelfName() {
        return selfName;
    }

    public VillageCartInfo setSelfName(String selfName) {
        this.selfName = selfName;
        return this;
    }

    public String getFreightDesc() {
        return freightDesc;
    }

    public VillageCartInfo setFreightDesc(String freightDesc) {
        this.freightDesc = freightDesc;
        return this;
    }

    public List<CartItem> getCartItems() {
        return cartItems;
    }

    public VillageCartInfo setCartItems(List<CartItem> cartItems) {
        this.cartItems = cartItems;
        return this;
    }

    public List<CartItem> getInvalidCartItems() {
        return invalidCartItems;
    }

    public VillageCartInfo setInvalidCartItems(List<CartItem> invalidCartItems) {
        this.invalidCartItems = invalidCartItems;
        return this;
    }

    /**
     * One cart line. It is Serializable because it sits inside the parent's lists, which go into a
     * Bundle, so ProductIdCard and ProductSpec elements must serialize too whenever those lists
     * are set.
     */
    public static class CartItem implements Serializable {
        /**
         * The view sends this id as a string for check and delete calls but as a long for quantity
         * and specification updates.
         */
        private long id; // 购物车项id
        /**
         * The view's plus and minus buttons step this by one and send the new value as text, e.g.
         * 3 becomes "4" or "2".
         */
        private long quantity; // 加入购物车中商品的数量
        private long product; // 加入购物车中商品的id
        private String name;
        private String image;
        private String price;
        private String discountPrice;
        /**
         * Each item's flag feeds the view's all-checked test, which picks checkAll or
         * checkCancelAll for the next header tap.
         */
        private boolean checked;
        private String specificaDepict;
        private List<ProductIdCard> productIdCards;
        private List<ProductSpec> productSpecifications;
        private List<String> specificationGroup;

        public long getId() {
            return id;
        }

        public CartItem setId(long id) {
            this.id = id;
            return this;
        }

        public long getQuantity() {
            return quantity;
        }

        public CartItem setQuantity(long quantity) {
            this.quantity = quantity;
            return this;
        }

        public long getProduct() {
            return product;
        }

        public CartItem setProduct(long product) {
            this.product = product;
            return this;
        }

        public String getName() {
            return name;
        }

        public CartItem setName(String name) {
            this.name = name;
            return this;
        }

        public String getImage() {
            return image;
        }

        public CartItem setImage(String image) {
            this.image = image;
            return this;
        }

        public String getPrice() {
            return price;
        }

        public CartItem setPrice(String price) {
            this.price = price;
            return this;
        }

        public String getSpecificaDepict() {
            return specificaDepict;
        }

        public CartItem setSpecificaDepict(String specificaDepict) {
            this.specificaDepict = specificaDepict;
            return this;
        }

        public List<ProductIdCard> getProductIdCards() {
            return productIdCards;
        }

        public CartItem setProductIdCards(List<ProductIdCard> productIdCards) {
            this.productIdCards = productIdCards;
            return this;
        }

        public boolean isChecked() {
            return checked;
        }

        public CartItem setChecked(boolean checked) {
            this.checked = checked;
            return this;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public CartItem setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
            return this;
        }

        public List<ProductSpec> getProductSpecifications() {
            return productSpecifications;
        }

        public CartItem setProductSpecifications(List<ProductSpec> productSpecifications) {
            this.productSpecifications = productSpecifications;
            return this;
        }

        public List<String> getSpecificationGroup() {
            return specificationGroup;
        }

        public CartItem setSpecificationGroup(List<String> specificationGroup) {
            this.specificationGroup = specificationGroup;
            return this;
        }
    }
}
