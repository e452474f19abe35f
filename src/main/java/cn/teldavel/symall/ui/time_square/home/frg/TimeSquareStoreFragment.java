/*
 * Shows a dialog that lists stores, pinned to the top of the screen, with a pointer whose left
 * offset the caller supplies. newInstance puts the list and the offset into the arguments, and
 * initEventAndData reads them back and fills the title, the pointer margin and the RecyclerView. A
 * tap clears every selection flag, marks the tapped store, redraws the list and passes the whole
 * list to the SelectedListener, if one is set. onStart sets the window's position, size and cancel
 * behaviour once the dialog exists.
 */
package cn.teldavel.symall.ui.time_square.home.frg;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.frg.BaseDialogMVPFragment;
import cn.teldavel.symall.ui.time_square.home.entity.TimeSquareInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.Serializable;
import java.util.List;

/**
 * Describe: 时代广场选择商场 弹出框
 */
public class TimeSquareStoreFragment extends BaseDialogMVPFragment {

    /**
     * Optional and not stored in the arguments, so it must be set on each instance; when it is
     * null a tap still updates the selection.
     */
    private SelectedListener selectedListener;

    /**
     * Use this instead of the constructor, because the list and the margin travel in the arguments
     * that initEventAndData reads.
     */
    public static TimeSquareStoreFragment newInstance(List<TimeSquareInfo> timeSquareInfoList, int triangleLeftMargin) {
        Bundle args = new Bundle();
        // The cast needs a list whose runtime class is Serializable, such as ArrayList, or a
        // ClassCastException is thrown here.
        args.putSerializable("dataList", (Serializable) timeSquareInfoList);
        // The key is spelled "triangleLefMargin", and the read in initEventAndData uses the same
        // spelling, so both must change together.
        args.putInt("triangleLefMargin", triangleLeftMargin);
        TimeSquareStoreFragment fragment = new TimeSquareStoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_time_square_store;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        TimeSquareAdapter adapter = new TimeSquareAdapter();
        // A null list throws on the size() call below; an empty list yields a title count of 0 and
        // no rows.
        List<TimeSquareInfo> dataList = (List<TimeSquareInfo>) getArguments().getSerializable("dataList");
        String title = "目前有" + dataList.size() + "家门店,选择一个吧~";
        tvTitle.setText(title);
        // The cast assumes the triangle's parent is a LinearLayout in the layout file.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewTriangle.getLayoutParams();
        params.leftMargin = getArguments().getInt("triangleLefMargin");
        viewTriangle.setLayoutParams(params);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);
        adapter.setNewData(dataList);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            // Clearing first keeps at most one store selected: tapping row 2 after row 0 leaves
            // only row 2 true.
            clearSelectedStatus(dataList);
            TimeSquareInfo timeSquareInfo = adapter.getData().get(position);
            timeSquareInfo.setSelected(true);
            // Writes the item back at the same index, so the list handed to the listener shows the
            // new flag.
            dataList.set(position, timeSquareInfo);
            // A full refresh, because both the old and the new selected rows need to be redrawn.
            adapter.notifyDataSetChanged();
            if (selectedListener != null) {
                // The listener receives the whole list, not only the tapped item, so it finds the
                // choice by reading selected.
                selectedListener.select(dataList);
            }
        });
        // The divider area works as a close target.
        viewDivider.setOnClickListener(v -> dismiss());
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.TOP; // 显示在屏幕上方
        // Full width and only as tall as its content, so the list sits as a panel below the top
        // edge.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); //使背景更透明
        getDialog().setCancelable(true); //返回键可关闭
        getDialog().setCanceledOnTouchOutside(true); //可点击外部消失
    }

    /**
     * 清除所有选中状态
     */
    private void clearSelectedStatus(List<TimeSquareInfo> complexInfoList) {
        // A null or empty list is left alone, and each entry is set to false whatever its state.
        if (complexInfoList != null && complexInfoList.size() > 0) {
            for (int i = 0; i < complexInfoList.size(); i++) {
                TimeSquareInfo timeSquareInfo = complexInfoList.get(i);
                timeSquareInfo.setSelected(false);
            }
        }
    }

    /**
     * Returns this so it can be chained after newInstance.
     */
    public TimeSquareStoreFragment setSelectedListener(SelectedListener selectedListener) {
        this.selectedListener = selectedListener;
        return this;
    }

    /**
     * Binds each TimeSquareInfo to a row: name, distance and a checkbox that mirrors the selected
     * flag.
     */
    private static class TimeSquareAdapter extends BaseQuickAdapter<TimeSquareInfo, BaseViewHolder> {

        public TimeSquareAdapter() {
            super(R.layout.frg_time_square_store_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, TimeSquareInfo item) {
            CheckBox checkBox = helper.getView(R.id.checkbox);
            helper.setText(R.id.tv_store_name, item.getName())
                    .setText(R.id.tv_store_distance, item.getDistance());
            // The checkbox only shows the flag; the row's click handler changes the state, and
            // notifyDataSetChanged redraws it.
            checkBox.setChecked(item.isSelected());
            helper.addOnClickListener(R.id.ll_store_super_market_item);
        }
    }

    public interface SelectedListener {
        void select(List<TimeSquareInfo> timeSquareInfoList);
    }

    /**
     * These fields are filled by TimeSquareStoreFragment_ViewBinding and are null again after
     * unbind.
     */
    @BindView(R.id.view_divider)
    View viewDivider;
    @BindView(R.id.view_triangle)
    View viewTriangle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_store)
    RecyclerView mRecyclerView;
}
