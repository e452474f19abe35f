/*
 * Shows a merchant promotion in a bottom-sheet dialog. newInstance stores a MerchantPromotionItem
 * in the arguments under "data". initEventAndData reads it back, shows its type name as the title
 * and passes its gift list to a vertical list adapter, and onStart sizes and places the window.
 * The two view fields are assigned from outside by MerchantPromotionFragment_ViewBinding, which
 * also sends taps on the close row to onClick.
 */
package cn.teldavel.symall.ui.order.confirm.frg;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.frg.BaseDialogMVPFragment;
import cn.teldavel.symall.ui.order.confirm.adapter.MerchantPromotionDialogAdapter;
import cn.teldavel.symall.ui.order.confirm.entity.merchant.MerchantPromotionItem;
import cn.teldavel.symall.widget.recyclerview.MyItemDecoration;

import java.util.List;

public class MerchantPromotionFragment extends BaseDialogMVPFragment {

    /**
     * Package-private because MerchantPromotionFragment_ViewBinding, in the same package, assigns
     * these fields and sets them back to null in unbind.
     */
    RecyclerView rvMerchantPromotion;
    TextView tvMerchantPromotionTitle;

    private List<String> gifts;
    private MerchantPromotionItem promotionItem;

    /**
     * Putting the item in the argument Bundle lets it be read back after the fragment is
     * recreated; the item has to be Serializable for putSerializable.
     */
    public static MerchantPromotionFragment newInstance(MerchantPromotionItem promotionItem) {
        MerchantPromotionFragment fragment = new MerchantPromotionFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", promotionItem);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.confirm_order_frg_merchant_promotion;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        if (getArguments() != null) {
            promotionItem = (MerchantPromotionItem) getArguments().getSerializable("data");
        }

        // Without an item the title and list are left as inflated and the dialog stays open,
        // unlike PickUpStoreFragment, which dismisses in the same case.
        if (promotionItem == null) {
            return;
        }

        tvMerchantPromotionTitle.setText(promotionItem.getTypeName());
        rvMerchantPromotion.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvMerchantPromotion.addItemDecoration(new MyItemDecoration(CoreApplication.getInstance(), 0, R.drawable.divider_eeeeee));
        tvMerchantPromotionTitle.setText(promotionItem.getTypeName());

        MerchantPromotionDialogAdapter promotionDialogAdapter = new MerchantPromotionDialogAdapter();
        rvMerchantPromotion.setAdapter(promotionDialogAdapter);
        // The gift list is the only data the adapter is given, so the rows come entirely from
        // promotionItem.getGifts().
        promotionDialogAdapter.setNewData(promotionItem.getGifts());
    }

    @Override
    public void onStart() {
        super.onStart();
        Window mWindow = getDialog().getWindow();
        WindowManager.LayoutParams mParams = mWindow.getAttributes();
        mParams.gravity = Gravity.BOTTOM;
        mParams.width = WindowManager.LayoutParams.MATCH_PARENT; //宽高可设置具体大小
        // Integer arithmetic multiplies before dividing, so a DEVICE_HEIGHT of 1920 gives 1280
        // pixels, two thirds of the screen, for a full-width sheet anchored at the bottom.
        mParams.height = CoreApplication.DEVICE_HEIGHT * 2 / 3;
        mWindow.setAttributes(mParams);
        // A transparent window background leaves only the layout's own background visible.
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Package-private so the binding's debounced listener on ll_close can call it; it closes the
     * dialog.
     */
    void onClick() {
        dismiss();
    }
}
