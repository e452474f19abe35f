/*
 * Serializable holder of an auction pricing block: a title, several price values kept as strings
 * (startPrice, addPrice, sumPrice, rmb) and a list of AuctionBidAmount entries, reached only
 * through getters and setters.
 */
package cn.teldavel.symall.ui.product.upgrade.entity;

import cn.teldavel.symall.ui.product.upgrade.frg.product.frg.entity.AuctionBidAmount;

import java.io.Serializable;
import java.util.List;

/**
 * It travels inside a Bundle as part of ProductDetail, so the amounts list instance and each
 * AuctionBidAmount in it must be serializable too.
 */
public class AuctionPrice implements Serializable {

    private String title;
    /**
     * Prices are held as text, so any arithmetic or comparison on them needs parsing by the caller
     * first.
     */
    private String startPrice;
    private String addPrice;
    private String sumPrice;
    private String rmb;
    private List<AuctionBidAmount> amounts;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<AuctionBidAmount> getAmounts() {
        return amounts;
    }

    public void setAmounts(List<AuctionBidAmount> amounts) {
        this.amounts = amounts;
    }

    public String getStartPrice() {
        return startPrice;
    }

    public void setStartPrice(String startPrice) {
        this.startPrice = startPrice;
    }

    public String getAddPrice() {
        return addPrice;
    }

    public void setAddPrice(String addPrice) {
        this.addPrice = addPrice;
    }

    public String getSumPrice() {
        return sumPrice;
    }

    public void setSumPrice(String sumPrice) {
        this.sumPrice = sumPrice;
    }

    public String getRmb() {
        return rmb;
    }

    public void setRmb(String rmb) {
        this.rmb = rmb;
    }
}
