/*
 * Shows a bottom-anchored dialog in which the user picks one payment plugin for a park order.
 * newInstance stores the confirm info under "data", and initEventAndData reads it back, fills the
 * adapter and preselects the first plugin flagged as default. The adapter holds the single
 * selected position: row taps toggle it, and the confirm button reads it before passing the chosen
 * plugin to the listener. The dialog does not dismiss itself on confirm.
 */
package cn.teldavel.symall.ui.mine.park.order.confirm.frg.payment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.frg.BaseDialogMVPFragment;
import cn.teldavel.symall.ui.mine.park.order.confirm.entity.ParkOrderConfirmInfo;
import cn.teldavel.symall.ui.mine.park.order.confirm.entity.ParkOrderPaymentPlugin;
import cn.teldavel.symall.utils.DeviceUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.List;

public class OrderPaymentChooseFragment extends BaseDialogMVPFragment {

    /**
     * Assigned by the view binding, which is why it is package-private.
     */
    RecyclerView rvPaymentPlugin;

    private OrderPaymentChooseListAdapter listAdapter;
    /**
     * When null, the confirm button does nothing, not even the toast.
     */
    private OrderPaymentChooseListener orderPaymentChooseListener;

    public OrderPaymentChooseFragment() {
    }

    public static OrderPaymentChooseFragment newInstance(ParkOrderConfirmInfo confirmInfo) {
        OrderPaymentChooseFragment fragment = new OrderPaymentChooseFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", confirmInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_payment_choose;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();

        listAdapter = new OrderPaymentChooseListAdapter();
        rvPaymentPlugin.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvPaymentPlugin.setAdapter(listAdapter);

        // Tapping the selected item again clears the selection
        listAdapter.setOnItemClickListener((adapter, view, position) -> {
            // -1 is the adapter's no-selection value, which the confirm button turns away with a
            // toast.
            position = position == listAdapter.getSelectedPosition() ? -1 : position;
            listAdapter.setSelectedPosition(position);
        });

        // A missing key or null info leaves the list empty with nothing selected.
        if(getArguments().containsKey("data")){
            ParkOrderConfirmInfo confirmInfo = (ParkOrderConfirmInfo) getArguments().getSerializable("data");
            if (confirmInfo != null) {
                List<ParkOrderPaymentPlugin> plugins = confirmInfo.getPaymentPlugins();
                listAdapter.setNewData(plugins);
                listAdapter.setSelectedPosition(getDefaultPosition(plugins));
            }
        }
    }

    /**
     * Returns the first index whose plugin isDefault is true. It returns -1 for a null or empty
     * list or when no plugin is flagged. For example, flags [false, true, true] give 1.
     */
    private int getDefaultPosition(List<ParkOrderPaymentPlugin> paymentPlugins){
        int position = -1;
        if(paymentPlugins != null && !paymentPlugins.isEmpty()){
            for(int i = 0; i < paymentPlugins.size(); i++){
                if(paymentPlugins.get(i).isDefault()){
                    position = i;
                    break;
                }
            }
        }
        return position;
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.gravity = Gravity.BOTTOM;
        // Integer math multiplies before dividing, so a 1920-pixel screen gives 1920 * 2 / 3 =
        // 1280.
        p.height = DeviceUtil.getScreenPixelsHeight(mContext) * 2 / 3;
        window.setAttributes(p);
        // With a transparent window background, only the layout's own drawing shows behind the
        // content.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    void onClick(View view){
        switch (view.getId()){
            case R.id.iv_close: dismiss(); break;
            case R.id.tv_ensure_use:
                if(orderPaymentChooseListener != null){
                    int selectedPosition = listAdapter.getSelectedPosition();
                    // Negative when there was no default and no tap, or after the user untapped
                    // the choice.
                    if(selectedPosition < 0){
                        MyUtil.showToast("请您选择支付方式!");
                    }else{
                        // getItem reads the adapter's current data at the stored position.
                        orderPaymentChooseListener.choose(listAdapter.getItem(selectedPosition));
                    }
                }
                break;
        }
    }

    public OrderPaymentChooseListener getOrderPaymentChooseListener() {
        return orderPaymentChooseListener;
    }

    public void setOrderPaymentChooseListener(OrderPaymentChooseListener orderPaymentChooseListener) {
        this.orderPaymentChooseListener = orderPaymentChooseListener;
    }

    public interface OrderPaymentChooseListener {
        void choose(ParkOrderPaymentPlugin paymentPlugin);
    }
}
