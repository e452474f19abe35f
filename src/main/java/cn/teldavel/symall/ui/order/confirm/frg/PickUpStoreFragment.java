/*
 * Lists the self-pickup stores of a ConfirmOrderPickUp in a bottom-sheet dialog and reports a
 * tapped store to a PickUpStoreCallback. newInstance puts the data in the arguments.
 * initEventAndData reads it back and dismisses at once if it is missing; otherwise it sets up a
 * vertical list with a divider and the nested PickUpStoreAdapter. The row click handler passes the
 * store to the callback but does not itself dismiss; the ensure button, wired by
 * PickUpStoreFragment_ViewBinding, closes the dialog. The callback is held in a field, set through
 * the chainable setPickUpStoreCallback rather than through the arguments.
 */
package cn.teldavel.symall.ui.order.confirm.frg;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.frg.BaseDialogMVPFragment;
import cn.teldavel.symall.ui.order.confirm.entity.ConfirmOrderPickUp;
import cn.teldavel.symall.ui.order.confirm.entity.ConfirmOrderPickUpStore;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Objects;

public class PickUpStoreFragment extends BaseDialogMVPFragment {

    /**
     * Package-private so PickUpStoreFragment_ViewBinding can assign it and clear it.
     */
    RecyclerView rvPickUpStore;

    /**
     * Null until setPickUpStoreCallback is called, and row taps are ignored while it is null; it
     * is not kept in the arguments, so it is not restored when the fragment is recreated.
     */
    private PickUpStoreCallback pickUpStoreCallback;

    public static PickUpStoreFragment newInstance(ConfirmOrderPickUp confirmOrderPickUps) {
        PickUpStoreFragment fragment = new PickUpStoreFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", confirmOrderPickUps);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.confirm_order_frg_pick_up_store;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        super.initEventAndData(savedInstanceState);
        ConfirmOrderPickUp data = null;
        if (getArguments() != null) {
            data = (ConfirmOrderPickUp) getArguments().getSerializable("data");
        }

        // Missing data closes the dialog before any list setup, so the RecyclerView is never
        // configured in that case.
        if (data == null) {
            dismiss();
            return;
        }

        //RecyclerView
        rvPickUpStore.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        // requireNonNull makes a missing divider drawable fail here with a NullPointerException
        // instead of being passed on as null.
        itemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(mContext, R.drawable.divider_f6f6f6)));
        rvPickUpStore.addItemDecoration(itemDecoration);
        PickUpStoreAdapter pickUpStoreAdapter = new PickUpStoreAdapter();
        rvPickUpStore.setAdapter(pickUpStoreAdapter);
        pickUpStoreAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes the adapter's current data, which is the getSelfs list set at the
            // end of this method; the cast holds because this listener is registered only on a
            // PickUpStoreAdapter.
            ConfirmOrderPickUpStore item = ((PickUpStoreAdapter) adapter).getData().get(position);
            if (pickUpStoreCallback != null) {
                pickUpStoreCallback.choose(item);
            }
        });

        pickUpStoreAdapter.setNewData(data.getSelfs());
    }

    @Override
    public void onStart() {
        super.onStart();
        Window mWindow = getDialog().getWindow();
        WindowManager.LayoutParams mParams = mWindow.getAttributes();
        mParams.gravity = Gravity.BOTTOM;
        mParams.width = WindowManager.LayoutParams.MATCH_PARENT; //宽高可设置具体大小
        // Same full-width bottom sheet at two thirds of DEVICE_HEIGHT as the promotion dialog,
        // with a transparent window background.
        mParams.height = CoreApplication.DEVICE_HEIGHT * 2 / 3;
        mWindow.setAttributes(mParams);
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Only tv_ensure dismisses the dialog. Clicks from any other id are ignored.
     */
    void onClick(View view) {
        if (view.getId() == R.id.tv_ensure) {
            dismiss();
        }
    }

    /**
     * Returns this so it can be chained after the factory, as in
     * newInstance(data).setPickUpStoreCallback(cb).
     */
    public PickUpStoreFragment setPickUpStoreCallback(PickUpStoreCallback pickUpStoreCallback) {
        this.pickUpStoreCallback = pickUpStoreCallback;
        return this;
    }


    public interface PickUpStoreCallback {
        void choose(ConfirmOrderPickUpStore item);
    }

    /**
     * Static nested, so it keeps no reference to the fragment; each row is inflated from
     * confirm_order_frg_pick_up_store_item and shows one store.
     */
    public static class PickUpStoreAdapter extends BaseQuickAdapter<ConfirmOrderPickUpStore, BaseViewHolder> {
        public PickUpStoreAdapter() {
            super(R.layout.confirm_order_frg_pick_up_store_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, ConfirmOrderPickUpStore item) {
            TextView tvName = helper.getView(R.id.tv_name);
            TextView tvAddress = helper.getView(R.id.tv_address);
            TextView tvDistance = helper.getView(R.id.tv_distance);
            tvName.setText(item.getName());
            tvAddress.setText(item.getAddress());
            tvDistance.setText(item.getDistanceDesc());
            // The item's selected flag is copied onto the name and distance views, so any
            // state-dependent styling on them marks the chosen store; the address view is not
            // given the state.
            tvName.setSelected(item.isSelected());
            tvDistance.setSelected(item.isSelected());
        }
    }
}
