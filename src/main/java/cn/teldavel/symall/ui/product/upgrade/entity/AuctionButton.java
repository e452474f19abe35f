/*
 * Holds a button's status and title as strings.
 */
package cn.teldavel.symall.ui.product.upgrade.entity;

import java.io.Serializable;

public class AuctionButton implements Serializable {
    /**
     * A compile-time constant, so its value is copied into each class that reads it at compile
     * time.
     */
    public static final String TYPE_AUCTION = "auction";

    private String status;
    private String title;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
