/*
 * Bean the presenter fills by parsing the response's "item" JSON, and which the activity reads
 * part by part. It holds a mid label, number and time label-value pairs, a products table header
 * with its rows, a list of price lines and the paid amount. Every value is a string shown as text,
 * and nothing here computes amounts. Setters return this for chaining. The activity null-checks
 * each nested object and list before use.
 */
package cn.teldavel.symall.ui.group_member.frg.card.online_ticket.detail;

import java.util.List;

public class OnlineTicketDetail {

    /**
     * Set straight into tvMid without a null check.
     */
    private String midName;
    private No no;
    private Time time;
    /**
     * Column titles for the products table. Its five fields match Product one to one.
     */
    private ProductHeader productsHead;
    /**
     * A null or empty list hides the product section in the activity.
     */
    private List<Product> products;
    /**
     * Shown by AmountAdapter as one name and value line per entry. A null or empty list hides the
     * section.
     */
    private List<Price> prices;
    private PaidAmount paidAmount;

    public String getMidName() {
        return midName;
    }

    public OnlineTicketDetail setMidName(String midName) {
        this.midName = midName;
        return this;
    }

    public No getNo() {
        return no;
    }

    public OnlineTicketDetail setNo(No no) {
        this.no = no;
        return this;
    }

    public Time getTime() {
        return time;
    }

    public OnlineTicketDetail setTime(Time time) {
        this.time = time;
        return this;
    }

    public ProductHeader getProductsHead() {
        return productsHead;
    }

    public OnlineTicketDetail setProductsHead(ProductHeader productsHead) {
        this.productsHead = productsHead;
        return this;
    }

    public List<Product> getProducts() {
        return products;
    }

    public OnlineTicketDetail setProducts(List<Product> products) {
        this.products = products;
        return this;
    }

    public List<Price> getPrices() {
        return prices;
    }

    public OnlineTicketDetail setPrices(List<Price> prices) {
        this.prices = prices;
        return this;
    }

    public PaidAmount getPaidAmount() {
        return paidAmount;
    }

    public OnlineTicketDetail setPaidAmount(PaidAmount paidAmount) {
        this.paidAmount = paidAmount;
        return this;
    }

    /**
     * Its name and value are joined with no separator into one line on the detail screen.
     */
    public static class No {

        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public No setName(String name) {
            this.name = name;
            return this;
        }

        public String getValue() {
            return value;
        }

        public No setValue(String value) {
            this.value = value;
            return this;
        }
    }

    /**
     * Its value is a date string that the activity reformats to "yyyy-MM-dd HH:mm:ss" before
     * prepending the name. It is a different type from OnlineTicketItem.Time.
     */
    public static class Time {

        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public Time setName(String name) {
            this.name = name;
            return this;
        }

        public String getValue() {
            return value;
        }

        public Time setValue(String value) {
            this.value = value;
            return this;
        }
    }

    /**
     * Holds header text, not a data row, and each field fills the header view of the same column.
     */
    public static class ProductHeader {

        private String name;
        private String no;
        private String price;
        private String quantity;
        private String amount;

        public String getName() {
            return name;
        }

        public ProductHeader setName(String name) {
            this.name = name;
            return this;
        }

        public String getNo() {
            return no;
        }

        public ProductHeader setNo(String no) {
            this.no = no;
            return this;
        }

        public String getPrice() {
            return price;
        }

        public ProductHeader setPrice(String price) {
            this.price = price;
            return this;
        }

        public String getQuantity() {
            return quantity;
        }

        public ProductHeader setQuantity(String quantity) {
            this.quantity = quantity;
            return this;
        }

        public String getAmount() {
            return amount;
        }

        public ProductHeader setAmount(String amount) {
            this.amount = amount;
            return this;
        }
    }

    /**
     * One row of the products table. The activity passes price to PriceUtil.setPrice and sets the
     * other fields as plain text.
     */
    public static class Product {

        private String name;
        private String no;
        private String price;
        private String quantity;
        private String amount;

        public String getName() {
            return name;
        }

        public Product setName(String name) {
            this.name = name;
            return this;
        }

        public String getNo() {
            return no;
        }

        public Product setNo(String no) {
            this.no = no;
            return this;
        }

        public String getPrice() {
            return price;
        }

        public Product setPrice(String price) {
            this.price = price;
            return this;
        }

        public String getQuantity() {
            return quantity;
        }

        public Product setQuantity(String quantity) {
            this.quantity = quantity;
            return this;
        }

        public String getAmount() {
            return amount;
        }

        public Product setAmount(String amount) {
            this.amount = amount;
            return this;
        }
    }

    /**
     * One name and value line of the amount list.
     */
    public static class Price {

        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public Price setName(String name) {
            this.name = name;
            return this;
        }

        public String getValue() {
            return value;
        }

        public Price setValue(String value) {
            this.value = value;
            return this;
        }
    }

    /**
     * Its name and value fill the two actual-amount labels, which are left unchanged when this is
     * null.
     */
    public static class PaidAmount {

        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public PaidAmount setName(String name) {
            this.name = name;
            return this;
        }

        public String getValue() {
            return value;
        }

        public PaidAmount setValue(String value) {
            this.value = value;
            return this;
        }
    }
}
