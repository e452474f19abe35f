/*
 * Fills each row of a store list from a SuitableStore, writing its name, phone and address into
 * the ticket_suitable_store_item layout.
 */
package cn.teldavel.symall.ui.home.ticket.detail.adapter;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.home.ticket.detail.entity.SuitableStore;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SuitableStoreAdapter extends BaseQuickAdapter<SuitableStore, BaseViewHolder> {

  public SuitableStoreAdapter() {
    super(R.layout.ticket_suitable_store_item);
  }

  @Override
  protected void convert(BaseViewHolder helper, SuitableStore item) {
    helper.setText(R.id.tv_ticket_store, item.getMidName())
        .setText(R.id.tv_ticket_phone, item.getMidPhone())
        .setText(R.id.tv_ticket_address, item.getMidAddress());

    // Marks the phone icon and the whole row as child-click targets; BaseQuickAdapter reports
    // their clicks to the item-child click listener that the caller registers.
    helper.addOnClickListener(R.id.iv_ticket_phone)
        .addOnClickListener(R.id.layout_suitable_store_item);
  }
}
