/*
 * Holds one row of the payment list: a header ChoosePayItem, plus the rest of its group when the
 * group has more than one item. Otherwise itemList stays null. Setters return this so they can be
 * chained.
 */
package cn.teldavel.symall.ui.cart.frg.choose_pay;

import cn.teldavel.symall.ui.cart.entity.ChoosePayItem;

import java.util.List;

public class FrgChoosePayItem {
    private ChoosePayItem headerItem;
    private List<ChoosePayItem> itemList;

    public ChoosePayItem getHeaderItem() {
        return headerItem;
    }

    public FrgChoosePayItem setHeaderItem(ChoosePayItem headerItem) {
        this.headerItem = headerItem;
        return this;
    }

    public List<ChoosePayItem> getItemList() {
        return itemList;
    }

    public FrgChoosePayItem setItemList(List<ChoosePayItem> itemList) {
        this.itemList = itemList;
        return this;
    }
}
