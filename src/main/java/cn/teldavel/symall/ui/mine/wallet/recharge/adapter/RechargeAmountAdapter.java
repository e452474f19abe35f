/*
 * Shows the preset recharge amounts as a single-choice list. Each row shows a name, an optional
 * name tip and an optional amount tip, and the row at selectedPosition is drawn as selected. The
 * selection exists only in this adapter: setSelectedPosition stores it and redraws every row, so
 * the row selected before loses its state.
 */
package cn.teldavel.symall.ui.mine.wallet.recharge.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.mine.wallet.recharge.entity.RechargeItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RechargeAmountAdapter extends BaseQuickAdapter<RechargeItem.RechargeAmount, BaseViewHolder> {

  /**
   * -1 matches no adapter position, so no row is selected at first.
   */
  private int selectedPosition = -1;

  public RechargeAmountAdapter() {
    super(R.layout.wallet_recharge_amount_item);
  }

  @Override
  protected void convert(BaseViewHolder view, RechargeItem.RechargeAmount item) {
    LinearLayout llRechargeAmount = view.getView(R.id.ll_recharge_amount);
    TextView tvAmountName = view.getView(R.id.tv_amount_name);
    TextView tvAmountNameTip = view.getView(R.id.tv_amount_name_tip);
    TextView tvAmountTip = view.getView(R.id.tv_amount_tip);

    tvAmountNameTip.setVisibility(TextUtils.isEmpty(item.getNameTip()) ? View.GONE : View.VISIBLE);
    // An empty amount tip still takes up its space (INVISIBLE), while an empty name tip gives its
    // space up (GONE).
    tvAmountTip.setVisibility(TextUtils.isEmpty(item.getAmountTip()) ? View.INVISIBLE : View.VISIBLE);

    view.setText(R.id.tv_amount_name, item.getName())
        .setText(R.id.tv_amount_name_tip, item.getNameTip())
        .setText(R.id.tv_amount_tip, item.getAmountTip());

    // This compares against the holder's adapter position; for example, selectedPosition 2 marks
    // the third bound row and clears the selected state on all other rows.
    boolean isSelected = selectedPosition == view.getAdapterPosition();
    llRechargeAmount.setSelected(isSelected);
    tvAmountName.setSelected(isSelected);
    tvAmountNameTip.setSelected(isSelected);
  }

  public void setSelectedPosition(int position) {
    selectedPosition = position;
    // A full refresh is needed because both the old and the new selected row must be redrawn.
    notifyDataSetChanged();
  }

  public int getSelectedPosition() {
    return selectedPosition;
  }
}
