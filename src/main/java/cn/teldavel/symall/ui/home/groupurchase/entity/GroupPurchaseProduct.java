/*
 * Holds one group-purchase product: ids, name, image, prices and group text as strings, plus a
 * status string and a buyable flag, all behind plain getters and setters. The adapter prints the
 * strings as they are, opens the detail page only when status is "1", and shows the ended label
 * when productIsBuy is false. hashCode mixes eight of the nine fields. equals is not overridden,
 * so equality stays the identity check from Object.
 */
package cn.teldavel.symall.ui.home.groupurchase.entity;

public class GroupPurchaseProduct {

    private Long id;

    private String productId;

    private String productName;

    private String productImage;

    /**
     * Kept as text and printed after a currency sign by the adapter, so no numeric formatting
     * happens on it.
     */
    private String productPrice;

    /**
     * Shown as the row's main price, unchanged.
     */
    private String spellGroupPrice;

    private String spellGroupContent;

    /**
     * Compared with the string "1" on click; any other value, null included, makes the click show
     * the ended toast.
     */
    private String status;

    /**
     * False makes the adapter show the ended label at half opacity.
     */
    private boolean productIsBuy;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getSpellGroupPrice() {
        return spellGroupPrice;
    }

    public void setSpellGroupPrice(String spellGroupPrice) {
        this.spellGroupPrice = spellGroupPrice;
    }

    public String getSpellGroupContent() {
        return spellGroupContent;
    }

    public void setSpellGroupContent(String spellGroupContent) {
        this.spellGroupContent = spellGroupContent;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isProductIsBuy() {
        return productIsBuy;
    }

    public void setProductIsBuy(boolean productIsBuy) {
        this.productIsBuy = productIsBuy;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // A 31-multiplier chain that counts null fields as 0. productIsBuy is left out, so
        // toggling it keeps the same hash. With every field null the chain yields 31 to the eighth
        // power, which wraps in int arithmetic to -1807454463.
        result = prime * result + ((id == null) ? 0 : id.hashCode());
        result = prime * result + ((productId == null) ? 0 : productId.hashCode());
        result = prime * result + ((productImage == null) ? 0 : productImage.hashCode());
        result = prime * result + ((productName == null) ? 0 : productName.hashCode());
        result = prime * result + ((productPrice == null) ? 0 : productPrice.hashCode());
        result = prime * result + ((spellGroupContent == null) ? 0 : spellGroupContent.hashCode());
        result = prime * result + ((spellGroupPrice == null) ? 0 : spellGroupPrice.hashCode());
        result = prime * result + ((status == null) ? 0 : status.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Lists all nine fields, quoting the string ones.
        return "GroupPurchaseProduct{" +
                "id=" + id +
                ", productId='" + productId + '\'' +
                ", productName='" + productName + '\'' +
                ", productImage='" + productImage + '\'' +
                ", productPrice='" + productPrice + '\'' +
                ", spellGroupPrice='" + spellGroupPrice + '\'' +
                ", spellGroupContent='" + spellGroupContent + '\'' +
                ", status='" + status + '\'' +
                ", productIsBuy=" + productIsBuy +
                '}';
    }
}
