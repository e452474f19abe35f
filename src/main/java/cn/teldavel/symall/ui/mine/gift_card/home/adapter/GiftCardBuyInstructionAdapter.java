/*
 * Shows a flat list of plain strings, one per row, writing each string into the
 * tv_instruction_content view of the gift_card_buy_instruction_item layout.
 */
package cn.teldavel.symall.ui.mine.gift_card.home.adapter;

import cn.teldavel.symall.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class GiftCardBuyInstructionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

  public GiftCardBuyInstructionAdapter() {
    super(R.layout.gift_card_buy_instruction_item);
  }

  @Override
  protected void convert(BaseViewHolder helper, String item) {

    helper.setText(R.id.tv_instruction_content, item);
  }
}
