/*
 * Shows a bottom-sheet dialog that lists the asset cards of a PayCode and lets the user switch
 * which one is selected. The PayCode arrives in the arguments. initEventAndData reads it, hands
 * its card list to the inner PayCodeCardAdapter and registers a tap handler. On a tap the handler
 * clears every isDefault flag, sets the tapped card's flag and passes the updated PayCode to
 * whichever of WalletPayCodeActivity or MineCodeActivity hosts the fragment. onStart sizes the
 * window to full width at the screen bottom, and the close icon dismisses it.
 */
package cn.teldavel.symall.ui.mine.wallet.pay_code.frg;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.frg.BaseDialogMVPFragment;
import cn.teldavel.symall.ui.mine.code.MineCodeActivity;
import cn.teldavel.symall.ui.mine.wallet.pay_code.WalletPayCodeActivity;
import cn.teldavel.symall.ui.mine.wallet.pay_code.entity.PayCode;
import cn.teldavel.symall.utils.glide.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @Description 交易货币选择
 */
public class PayCodeCardFragment extends BaseDialogMVPFragment {

    /**
     * This is the Bundle key written by newInstance and read back in initEventAndData; both must
     * see the same value for the lookup to succeed.
     */
    public static String param_data = "data";

    private PayCode data;
    /**
     * Each host reference is set only when getActivity() is of that type, and the tap handler
     * notifies each one that is set.
     */
    private WalletPayCodeActivity walletPayCodeActivity;
    private MineCodeActivity mineCodeActivity;
    RecyclerView recyclerView;

    private PayCodeCardAdapter adapter;
    /**
     * After loading, this is the same list object as data.getItems(), so flags changed through it
     * are also visible through data.
     */
    private List<PayCode.PayCodeCard> dataList = null;

    /**
     * Stores the PayCode under param_data; initEventAndData reads it back from there, as the
     * fragment takes its data from no other source.
     */
    public static PayCodeCardFragment newInstance(PayCode data) {
        PayCodeCardFragment fragment = new PayCodeCardFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(param_data, data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pay_code_card;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        super.initEventAndData(savedInstanceState);

        // Checking the host with instanceof lets the fragment run under either activity; under any
        // other host, a tap notifies no one.
        if (getActivity() instanceof WalletPayCodeActivity) {
            walletPayCodeActivity = (WalletPayCodeActivity)getActivity();
        }

        if (getActivity() instanceof MineCodeActivity) {
            mineCodeActivity = (MineCodeActivity)getActivity();
        }

        // The PayCode is read back with the same key; if the stored value is null, the loading
        // block below is skipped and the list shows nothing.
        this.data = (PayCode) getArguments().getSerializable(param_data);

        // Sets up a vertical linear list with one row per card, drawn by PayCodeCardAdapter.
        adapter = new PayCodeCardAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // The lambda parameter named adapter shadows the field, which is why the body uses
        // this.adapter to fetch the item.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // 切换选中的卡并传递数据
            clearSelectedStatus(dataList);
            // Example: with three cards and position 2, all three flags are first set to false,
            // then the third card's flag is set to true, leaving exactly one card selected.
            PayCode.PayCodeCard item = this.adapter.getItem(position);
            item.setDefault(true);
            dataList.set(position, item);
            data.setItems(dataList);

            // The whole PayCode, with its updated flags and its barcode, goes to each host that is
            // set.
            if (null != walletPayCodeActivity) {
                walletPayCodeActivity.changeCard(data);
            }
            if (null != mineCodeActivity) {
                mineCodeActivity.changeCard(data);
            }
        });

        // The cards are loaded only when a PayCode was supplied; dataList then aliases data's
        // list, which the tap handler edits.
        if (null != data) {
            dataList = data.getItems();
            adapter.setNewData(dataList);
        }
    }

    @Override
    public void onStart() {
        // This runs after the dialog has been created, so getDialog() has a window whose
        // attributes can be changed.
        super.onStart();
        Window win = getDialog().getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        // Anchoring the window to the bottom makes the picker rise from the lower edge like a
        // sheet.
        params.gravity = Gravity.BOTTOM;
        // 使用ViewGroup.LayoutParams，以便Dialog 宽度充满整个屏幕
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // WRAP_CONTENT keeps the height to the list's size, so the sheet grows with the number of
        // cards.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        win.setAttributes(params);
        // Fully transparent, so only the layout's own background shows.
        win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 触摸dialog之外的地方取消dialog
        getDialog().setCancelable(true);
        // With both settings on, a back press or a tap outside dismisses the picker. The order
        // dialog in WalletPayCodeOrderFragment blocks both.
        getDialog().setCanceledOnTouchOutside(true);
    }

    /**
     * Resets the flag on every card in place, so the objects held by data change too; a null or
     * empty list is a no-op.
     */
    private void clearSelectedStatus(List<PayCode.PayCodeCard> datas) {
        if (null != datas && datas.size() > 0) {
            for (int i = 0; i < datas.size(); i++) {
                datas.get(i).setDefault(false);
            }
        }
    }

    /**
     * The view binding connects this to iv_close; a view with any other id is ignored.
     */
    void onClick(View view) {
        if (view.getId() == R.id.iv_close) {
            this.dismiss();
        }
    }

    /**
     * Binds one asset card per row: an icon chosen by type, the name, the amount, the checkbox
     * state and a divider.
     */
    public static class PayCodeCardAdapter extends BaseQuickAdapter<PayCode.PayCodeCard, BaseViewHolder> {

        public PayCodeCardAdapter() {
            super(R.layout.pay_code_card);
        }

        @Override
        protected void convert(BaseViewHolder helper, PayCode.PayCodeCard item) {
            ImageView ivIcon = (ImageView) helper.getView(R.id.iv_icon);
            TextView tvAmount = (TextView) helper.getView(R.id.tv_amount);
            CheckBox cbChoice = (CheckBox) helper.getView(R.id.cb_choice);
            View view_divider = helper.getView(R.id.view_divider);

            // The constant is on the left of equals, so a null assetType falls through both
            // branches without throwing and no icon is loaded.
            if (PayCode.PayCodeCard.type_balance.equals(item.getAssetType())) {
                GlideImageLoader.loadImage(ivIcon, R.drawable.syt_qb_ico);
            } else if (PayCode.PayCodeCard.type_store_card.equals(item.getAssetType())) {
                GlideImageLoader.loadImage(ivIcon, R.drawable.syt_syykt_ico);
            }

            String name = item.getAssetName();
            String amount = item.getAssetAmount();

            // The amount text is set even when empty; the visibility line below then hides the
            // view.
            helper.setText(R.id.tv_name, name).setText(R.id.tv_amount, amount);

            // The checkbox state comes only from isDefault, read each time the row is bound.
            cbChoice.setChecked(item.isDefault());
            // Example: an amount of "" or null gives GONE, while "12.00" gives VISIBLE.
            tvAmount.setVisibility(TextUtils.isEmpty(amount) ? View.GONE : View.VISIBLE);
            // Only the last row hides its divider: with 3 cards, position 2 equals size - 1 and
            // becomes GONE, while positions 0 and 1 keep theirs.
            view_divider.setVisibility(helper.getAdapterPosition() == getData().size() - 1 ? View.GONE: View.VISIBLE);
        }
    }
}
