/*
 * Pairs an amount string with a name; it has the same shape as AuctionBidAmount but is a separate
 * type, so neither can stand in for the other.
 */
package cn.teldavel.symall.ui.product.upgrade.entity;

import java.io.Serializable;

public class AuctionAmount implements Serializable {
    private String amount;
    private String name;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
