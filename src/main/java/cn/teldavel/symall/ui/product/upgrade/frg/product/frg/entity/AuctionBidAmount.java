/*
 * Pairs an amount string with a name. It matches AuctionAmount field for field but remains a
 * distinct type that neither extends nor converts to it.
 */
package cn.teldavel.symall.ui.product.upgrade.frg.product.frg.entity;

import java.io.Serializable;

public class AuctionBidAmount implements Serializable {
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
