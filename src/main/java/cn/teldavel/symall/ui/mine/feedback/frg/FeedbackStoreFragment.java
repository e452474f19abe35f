/*
 * Shows a bottom dialog that lists the stores in a FeedbackInfo, lets the user pick one, and
 * passes the choice back to FeedbackActivity. newInstance puts the info and a preselected store id
 * into the arguments, and onCreate reads them back. onActivityCreated builds the list and wires
 * both the row taps and the confirm button, and onStart sizes the dialog window. The current
 * choice lives in storeId, which is shared with StoreAdapter so that the matching row is drawn as
 * selected.
 */
package cn.teldavel.symall.ui.mine.feedback.frg;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.frg.BaseDialogFragment;
import cn.teldavel.symall.ui.mine.feedback.FeedbackActivity;
import cn.teldavel.symall.ui.mine.feedback.FeedbackInfo;
import cn.teldavel.symall.utils.DeviceUtil;
import cn.teldavel.symall.utils.MyUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Objects;

public class FeedbackStoreFragment extends BaseDialogFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private FeedbackInfo feedbackInfo;
    private String storeId;
    private FeedbackInfo.StoresDTO storesDTO;
    private StoreAdapter storeAdapter;
    private View rooterView;

    /**
     * The framework recreates fragments through this public no-argument constructor, so it must
     * stay.
     */
    public FeedbackStoreFragment() {
    }

    /**
     * Passing values through the arguments Bundle lets them survive recreation of the fragment,
     * unlike constructor parameters.
     */
    public static FeedbackStoreFragment newInstance(FeedbackInfo feedbackInfo, String storeId) {
        FeedbackStoreFragment fragment = new FeedbackStoreFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, feedbackInfo);
        args.putString(ARG_PARAM2, storeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            feedbackInfo = (FeedbackInfo) getArguments().getSerializable(ARG_PARAM1);
            storeId = getArguments().getString(ARG_PARAM2);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept in a field because its child views are looked up later, in
        // onActivityCreated.
        rooterView = inflater.inflate(R.layout.fragment_feedback_store, container, false);
        return rooterView;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        RecyclerView rvStore = rooterView.findViewById(R.id.rv_store);
        TextView tvEnsure = rooterView.findViewById(R.id.tv_ensure);
        // The adapter starts with the preselected id, so that row is already drawn as selected.
        storeAdapter = new StoreAdapter(storeId );
        rvStore.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration divider = new DividerItemDecoration(CoreApplication.getInstance(), DividerItemDecoration.VERTICAL);
        Drawable dividerDrawable = ContextCompat.getDrawable(CoreApplication.getInstance(), R.drawable.divider_f6f6f6);
        // A missing drawable fails here at once rather than inside setDrawable.
        Objects.requireNonNull(dividerDrawable);
        divider.setDrawable(dividerDrawable);
        rvStore.addItemDecoration(divider);
        rvStore.setAdapter(storeAdapter);
        storeAdapter.setNewData(feedbackInfo.getStores());
        // Taps on ll_store_item, registered in convert, land here. The tap records both the store
        // object and its value, then hands the new id to the adapter so that every row is redrawn.
        storeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            storesDTO = storeAdapter.getData().get(position);
            storeId = storesDTO.getValue();
            storeAdapter.setStoreId(storeId);
        });


        tvEnsure.setOnClickListener(view -> {
            // A null or empty id blocks confirmation and shows a toast asking the user to choose a
            // store.
            if (storeId == null || storeId.isEmpty()){
                MyUtil.showToast("请选择门店!");
                return;
            }
            // Throws if the fragment is detached; otherwise the activity is cast to
            // FeedbackActivity, which therefore must be the host.
            Objects.requireNonNull(getActivity());
            ((FeedbackActivity)getActivity()).chooseFeedbackStore(storesDTO);
            // The dialog closes only after the choice has been passed to the activity.
            dismiss();
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window exists by onStart, so it is sized here: pinned to the bottom, full
        // width, and 300 dp tall as converted to pixels by DeviceUtil.
        final Window window = getDialog().getWindow();
        final WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.BOTTOM;
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = DeviceUtil.dp2px(CoreApplication.getInstance(),300);
        window.setAttributes(windowParams);
        // A transparent window background means only the layout's own background is drawn.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    /**
     * Static, so the adapter holds no reference to the fragment; it keeps its own copy of the
     * selected id.
     */
    public static class StoreAdapter extends BaseQuickAdapter<FeedbackInfo.StoresDTO, BaseViewHolder> {
        private String storeId;

        public  StoreAdapter(String storeId) {
            super(R.layout.feedback_store_item);
            this.storeId = storeId;
        }

        @Override
        protected void convert(BaseViewHolder helper, FeedbackInfo.StoresDTO item) {
            TextView tvStoreName = helper.getView(R.id.tv_store_name);
            ImageView ivStatus = helper.getView(R.id.iv_status);
            // Calls equals on the item's value, so a row is selected only when its value matches
            // storeId, and a null storeId selects no row.
            tvStoreName.setSelected(item.getValue().equals(storeId) );
            tvStoreName.setText(item.getName());
            // Registering the row container is what makes its taps reach the fragment's item-child
            // listener.
            helper.addOnClickListener(R.id.ll_store_item);
        }

        public void setStoreId(String data) {
            this.storeId = data ;
            // Rebinds every row, because both the previously selected row and the newly selected
            // one change state.
            notifyDataSetChanged();
        }
    }

}
