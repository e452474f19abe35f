/*
 * Binds one Amount denomination to each list row: its name, the pieces of its actual price, and,
 * for a selected row, a quantity stepper. A row whose code equals Amount.amount_code_any is
 * handled apart. When its amount is "0", it shows a single text taken from the first actual-amount
 * entry instead of the price pieces, and when selected it gets an edit icon beside its name. The
 * adapter reads selection and quantity only from the item, so callers change the Amount and
 * refresh to update a row. Taps on the name, minus, plus and quantity views are passed to the
 * adapter's child-click listener.
 */
package cn.teldavel.symall.ui.mine.gift_card.order.confirm.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.ui.mine.gift_card.order.confirm.entity.Amount;
import cn.teldavel.symall.ui.mine.gift_card.order.confirm.entity.AmountActual;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AmountAdapter extends BaseQuickAdapter<Amount, BaseViewHolder> {
    public AmountAdapter() {
        super(R.layout.gift_card_order_confirm_amount_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Amount item) {
        helper.setText(R.id.tv_amount_name, item.getName());

        LinearLayout llAmountItem = (LinearLayout) helper.getView(R.id.ll_amount_item);
        LinearLayout llActualAmount = (LinearLayout) helper.getView(R.id.ll_actual_amount);
        TextView tvAmountName = ((TextView)helper.getView(R.id.tv_amount_name));
        TextView tvActualDesc = (TextView) helper.getView(R.id.tv_actual_desc);
        TextView tvActualSymbol = (TextView) helper.getView(R.id.tv_actual_symbol);
        TextView tvActualAmount = (TextView) helper.getView(R.id.tv_actual_amount);
        TextView tvAny = ((TextView)helper.getView(R.id.tv_any));

        ImageView ivAdd = (ImageView) helper.getView(R.id.iv_add);
        LinearLayout llQuantity = ((LinearLayout)helper.getView(R.id.ll_quantity));
        ImageView ivMinus = (ImageView) helper.getView(R.id.iv_minus);
        ImageView ivPlus = (ImageView) helper.getView(R.id.iv_plus);
        TextView tvQuantity = (TextView) helper.getView(R.id.tv_quantity);

        // Selection drives three things: the row's selected state, the add icon (shown only when
        // unselected) and the stepper (shown only when selected).
        llAmountItem.setSelected(item.isSelected());
        ivAdd.setVisibility(item.isSelected() ? View.GONE : View.VISIBLE);
        llQuantity.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);

        if(Amount.amount_code_any.equals(item.getCode())){
            // INVISIBLE rather than GONE keeps the price area's space in the layout while tvAny is
            // shown.
            llActualAmount.setVisibility(View.INVISIBLE);
            tvAny.setVisibility(View.VISIBLE);

            List<AmountActual> amountActuals = item.getActualAmount();
            // With the "any" code and amount "0", only tvAny is filled, from entry 0. For any
            // other amount, the row falls back to the same three-part price display as a fixed
            // denomination.
            if("0".equals(item.getAmount())){
                if (null != amountActuals && amountActuals.size() > 0) {
                    tvAny.setText(amountActuals.get(0).getName());
                }
            }else{
                llActualAmount.setVisibility(View.VISIBLE);
                tvAny.setVisibility(View.GONE);
                if (null != amountActuals) {
                    // actualAmount is positional: entry 0 goes to the description view, 1 to the
                    // symbol and 2 to the amount. Each entry's red flag becomes that view's
                    // selected state, and a shorter list leaves the later views unset.
                    if (amountActuals.size() > 0) {
                        tvActualDesc.setText(amountActuals.get(0).getName());
                        tvActualDesc.setSelected(amountActuals.get(0).isRed());
                    }
                    if (amountActuals.size() > 1) {
                        tvActualSymbol.setText(amountActuals.get(1).getName());
                        tvActualSymbol.setSelected(amountActuals.get(1).isRed());
                    }
                    if (amountActuals.size() > 2) {
                        tvActualAmount.setText(amountActuals.get(2).getName());
                        tvActualAmount.setSelected(amountActuals.get(2).isRed());
                    }
                }
            }

            if(item.isSelected()){
                // Both branches set the drawable so that a recycled row view does not keep the
                // edit icon from an earlier item.
                tvAmountName.setCompoundDrawablesWithIntrinsicBounds(null, null, CoreApplication.getInstance().getResources().getDrawable(R.drawable.tjdd_eidt_ico), null);
            } else {
                tvAmountName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        } else {
            // Fixed denominations always show the price pieces and hide tvAny.
            llActualAmount.setVisibility(View.VISIBLE);
            tvAny.setVisibility(View.GONE);
            List<AmountActual> amountActuals = item.getActualAmount();
            if (null != amountActuals) {
                if (amountActuals.size() > 0) {
                    tvActualDesc.setText(amountActuals.get(0).getName());
                    tvActualDesc.setSelected(amountActuals.get(0).isRed());
                }
                if (amountActuals.size() > 1) {
                    tvActualSymbol.setText(amountActuals.get(1).getName());
                    tvActualSymbol.setSelected(amountActuals.get(1).isRed());
                }
                if (amountActuals.size() > 2) {
                    tvActualAmount.setText(amountActuals.get(2).getName());
                    tvActualAmount.setSelected(amountActuals.get(2).isRed());
                }
            }
        }

        if (item.isSelected()) {
            String quantity = item.getQuantity();
            tvQuantity.setText(quantity);
            // Plus is enabled on every selected row. Minus depends on the parsed quantity: "1"
            // disables it and "3" enables it.
            ivPlus.setEnabled(true);
            if(!TextUtils.isEmpty(quantity)){
                // A quantity that is not a number throws here. The exception is swallowed, and the
                // minus button keeps its previous enabled state.
                try{
                    ivMinus.setEnabled(Integer.parseInt(quantity) > 1);
                } catch (Exception e) {

                }
            }
        }

        // Registered on every bind, so clicks on these views reach the adapter's child-click
        // listener whatever state the row is in.
        helper.addOnClickListener(R.id.tv_amount_name);
        helper.addOnClickListener(R.id.iv_minus);
        helper.addOnClickListener(R.id.iv_plus);
        helper.addOnClickListener(R.id.tv_quantity);
    }
}
