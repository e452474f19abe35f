/*
 * A right-aligned dialog that lets the user pick one price range from a fixed three-column grid.
 * The range chosen earlier arrives through newInstance arguments and is preselected. Taps on the
 * grid only change selectedPrice; nothing reaches the owner until the dialog is dismissed. At that
 * point onDismiss reads the isReset and isCompleted flags that the reset and complete buttons set
 * just before dismissing. It then calls exactly one FilterClickCallBacker method: reset, complete
 * with the current choice, or recover with the original value.
 */
package cn.teldavel.symall.ui.search.frg;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.frg.BaseDialogMVPFragment;
import cn.teldavel.symall.ui.search.frg.adapter.SearchProductFilterAdapter;
import cn.teldavel.symall.view.recyclerview.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 搜索商品列表筛选界面
 */
public class SearchProductFilterFragment extends BaseDialogMVPFragment {

    RecyclerView rvFilterBrand;
    RecyclerView rvFilterPrice;
    LinearLayout llFilterTitle;
    LinearLayout llPrice;
    TextView tvFilterPriceTitle;
    LinearLayout llBrand;

    private List<String> filterPriceList;

    private SearchProductFilterAdapter priceAdapter;

    /**
     * -1 means that no range is selected, both here and in the adapter.
     */
    private int priceSelectedPosition = -1;

    private String selectedPrice;

    /**
     * Holds the value passed in at creation, so that a plain dismissal can hand it back through
     * recover.
     */
    private String initPrice;

    /**
     * Set only by resetPrice just before dismiss, and cleared again in onDismiss.
     */
    private boolean isReset;

    /**
     * Set only by complete just before dismiss, and cleared again in onDismiss.
     */
    private boolean isCompleted = false;

    private FilterClickCallBacker filterClickCallBacker;

    /**
     * The fragment must be created here, because initEventAndData reads its arguments without a
     * null check. A null or empty price means that nothing is preselected.
     */
    public static SearchProductFilterFragment newInstance(String selectedPrice) {
        SearchProductFilterFragment fragment = new SearchProductFilterFragment();
        Bundle data = new Bundle();
        data.putString("selectedPrice", selectedPrice);
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        llBrand.setVisibility(View.GONE);

        // The adapter receives -1 at this point; the real position is applied at the end of this
        // method, after the list has been loaded.
        priceAdapter = new SearchProductFilterAdapter(priceSelectedPosition);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        rvFilterPrice.setLayoutManager(gridLayoutManager);
        rvFilterPrice.addItemDecoration(new GridSpacingItemDecoration(3, 10, false));
        rvFilterPrice.setAdapter(priceAdapter);

        priceAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Tapping the chip that is already selected turns it off and leaves an empty string as
            // the choice, not null.
            if (priceAdapter.textViewSparseArray.get(position).isSelected()) {
                priceAdapter.setSelectedPosition(-1);
                selectedPrice = "";
                return;
            }

            // The other chips are cleared first so that only one range stays selected.
            priceAdapter.resetPriceCheckBox();
            priceAdapter.setSelectedPosition(position);
            priceSelectedPosition = position;
            selectedPrice = priceAdapter.getData().get(priceSelectedPosition);
        });

        Bundle data = getArguments();
        // Both values start equal, so dismissing without changes calls recover with the same
        // value.
        initPrice = selectedPrice = data.getString("selectedPrice");

        tvFilterPriceTitle.setText("价格");
        filterPriceList = getPriceList();
        // This must run after filterPriceList is assigned, because the lookup scans that list. For
        // example, "50-100" gives position 2.
        priceSelectedPosition = getSelectedPricePosition(selectedPrice);
        priceAdapter.setNewData(filterPriceList);
        priceAdapter.setSelectedPosition(priceSelectedPosition);
    }

    /**
     * 获取之前选中的position位置
     *
     * @param value 之前选中的值
     * @return 返回选中的position
     */
    private int getSelectedPricePosition(String value) {
        int selectedPosition = -1;
        if (StringUtils.isEmpty(value)) {
            return selectedPosition;
        }
        if (filterPriceList != null && filterPriceList.size() > 0) {
            for (int i = 0; i < filterPriceList.size(); i++) {
                // Matching uses exact string equality, so a value such as "50 - 100" finds nothing
                // and returns -1. If the list held duplicates, the last match would win.
                if (value.equals(filterPriceList.get(i))) {
                    selectedPosition = i;
                }
            }
        }
        return selectedPosition;
    }

    /**
     * @return 获取价格区间
     */
    private List<String> getPriceList() {
        // Each range is stored as a "min-max" string, and the same string goes back to the owner
        // through complete.
        List<String> data = new ArrayList<>();
        data.add("0-20");
        data.add("20-50");
        data.add("50-100");
        data.add("100-200");
        data.add("200-500");
        data.add("1000-9999");
        return data;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_frg_filter;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog is pinned to the right edge as a side panel, and its window background is
        // made transparent so that only the layout's own drawing shows.
        params.gravity = Gravity.RIGHT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Covers a back press or an outside tap. For example, if the dialog opened with "50-100"
        // and the user tapped "20-50" and then left, the owner gets recover("50-100").
        if (!isReset && !isCompleted) {
            if (filterClickCallBacker != null) {
                filterClickCallBacker.recover(initPrice);
            }
        }
        if (isCompleted) {
            if (filterClickCallBacker != null) {
                filterClickCallBacker.complete(selectedPrice);
            }
            // The flags are cleared so that the next dismissal of this instance is judged on its
            // own.
            isCompleted = false;
        }
        if (isReset) {
            if (filterClickCallBacker != null) {
                filterClickCallBacker.reset();
            }
            isReset = false;
        }
    }

    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_reset:
                resetPrice();
                break;
            case R.id.tv_complete:
                complete();
                break;
            default:
                break;
        }
    }

    /**
     * 重置所有的筛选选项
     */
    private void resetPrice() {
        if (priceAdapter != null) {
            priceAdapter.resetPriceCheckBox();
        }
        // A reset reports null, while toggling a chip off leaves "".
        selectedPrice = null;
        isReset = true;
        dismiss();
    }

    private void complete() {
        isCompleted = true;
        dismiss();
    }

    /**
     * The owner receives the filter result here; if no callback is set, a dismissal notifies no
     * one.
     */
    public interface FilterClickCallBacker {
        void reset();//重置
        void recover(String oldPrice);//恢复原始值
        void complete(String priceSelected);//完成筛选
    }

    public void setFilterClickCallBacker(FilterClickCallBacker backer) {
        this.filterClickCallBacker = backer;
    }
}
