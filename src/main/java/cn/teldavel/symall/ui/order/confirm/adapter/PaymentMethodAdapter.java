/*
 * Binds payment methods to rows that each show a name and a checkbox, and keeps one method as the
 * current choice. On every bind, a row is checked when its payment id equals the id of the current
 * choice. A tap on an enabled row unchecks the stored checkboxes, checks the tapped one, makes
 * that row's data item the new choice, then calls the optional listener. Gray items get gray text,
 * and neither their row nor their checkbox takes input.
 */
package cn.teldavel.symall.ui.order.confirm.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.ui.order.confirm.entity.PaymentMethodItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PaymentMethodAdapter extends BaseQuickAdapter<PaymentMethodItem,BaseViewHolder> {
    /**
     * The current choice: its payment id is compared on every bind, and each tap replaces it, so
     * it must be non-null before rows are bound.
     */
    private PaymentMethodItem paymentMethodItem;
    private PaymentSelectedCloseListener onPaymentSelectedCloseListener;
    /**
     * Checkboxes keyed by the adapter position they were last bound at; convert fills it and the
     * click handler reads it.
     */
    private SparseArray<CheckBox> checkBoxSparseArray;

    public PaymentMethodAdapter(PaymentMethodItem paymentMethodItem){
        super(R.layout.confirm_order_frg_payment_method_item);
        this.paymentMethodItem = paymentMethodItem;
        checkBoxSparseArray = new SparseArray<>();
    }

    @Override
    protected void convert(BaseViewHolder helper, final PaymentMethodItem item) {
        // Read once so that the row tag and the checkbox map key use the same position.
        final int adapterPosition = helper.getAdapterPosition();
        helper.setText(R.id.tv_payment_method_name, item.getPaymentMethodName());
        TextView tvName = (TextView) helper.getView(R.id.tv_payment_method_name);
        CheckBox checkBox = (CheckBox) helper.getView(R.id.cb_payment_method);
        checkBoxSparseArray.put(adapterPosition,checkBox);
        if (paymentMethodItem.getPaymentId().equals(item.getPaymentId())) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        View convertView = helper.getConvertView();
        // The tag carries the position into the click handler, which reads it back to find both
        // the checkbox and the data item.
        convertView.setTag(adapterPosition);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int tag = (int) view.getTag();
                clearCheckedStatus();
                checkBoxSparseArray.get(tag).setChecked(true);
                paymentMethodItem = getData().get(tag);
                if(onPaymentSelectedCloseListener != null){
                    onPaymentSelectedCloseListener.onPaymentSelectedCloseListener();
                }
            }
        });
        // Gray items lose both the row click and the checkbox input.
        convertView.setClickable(!item.isGray());
        checkBox.setEnabled(!item.isGray());
        if(item.isGray()){
            tvName.setTextColor(CoreApplication.getInstance().getResources().getColor(R.color.text_gray));
        }
    }

    /**
     * 清空选择
     */
    private void clearCheckedStatus(){
        // Walks keys from 0 up to size minus one and unchecks the checkbox stored under each key.
        for(int i=0;i<checkBoxSparseArray.size();i++){
            checkBoxSparseArray.get(i).setChecked(false);
        }
    }

    /**
     * Called once per tap, after the checkbox and the current choice have been updated; it takes
     * no arguments.
     */
    public interface PaymentSelectedCloseListener{

        void onPaymentSelectedCloseListener();
    }

    public PaymentSelectedCloseListener getOnPaymentSelectedCloseListener() {
        return onPaymentSelectedCloseListener;
    }

    public void setOnPaymentSelectedCloseListener(PaymentSelectedCloseListener onPaymentSelectedCloseListener) {
        this.onPaymentSelectedCloseListener = onPaymentSelectedCloseListener;
    }
}
