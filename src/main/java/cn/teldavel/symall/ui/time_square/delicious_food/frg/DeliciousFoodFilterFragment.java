/*
 * A dialog that slides in as a full-height panel on the end edge. In it the user picks at most one
 * brand and at most one price range. Starting values come from the arguments set in newInstance.
 * Brand and price taps change shared selection state, and reset clears it. Whichever way the
 * dialog closes, onDismiss reports through FilterCallback either the new selection or, if nothing
 * was touched, the original arguments.
 */
package cn.teldavel.symall.ui.time_square.delicious_food.frg;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.frg.BaseDialogMVPFragment;
import cn.teldavel.symall.ui.time_square.delicious_food.entity.DeliciousFoodFilter;
import cn.teldavel.symall.ui.time_square.delicious_food.entity.DeliciousFoodFilterItem;
import cn.teldavel.symall.view.recyclerview.GridSpacingItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Description: 条件筛选界面
 */
public class DeliciousFoodFilterFragment extends BaseDialogMVPFragment {
    /**
     * If this is still null at dismissal, no result is delivered.
     */
    private FilterCallback filterCallback;

    private DeliciousFoodFilter originalFilter; // 初始品牌选择
    private List<DeliciousFoodFilterItem> filterList;
    /** 已经选择的品牌 */
    private DeliciousFoodFilter chooseFilter;
    private FilterBrandAdapter filterBrandAdapter; // 品牌适配器
    private String originalPrice; // 初始选择的价格
    private String selectedPrice; // 已经选择的价格
    private FilterPriceAdapter filterPriceAdapter;
    private List<String> filterPriceList;
    /**
     * -1 means no price range is selected.
     */
    private int priceSelectedPosition = -1;

    /**
     * Set by any brand or price tap and by reset. It decides whether onDismiss reports the edited
     * values or the original arguments.
     */
    private boolean hasChose; // 是否有进行选择操作

    LinearLayout llBrand;
    TextView tvFilterBrandTitle;
    RecyclerView rvFilterBrand;
    TextView tvFilterPriceTitle;
    RecyclerView rvFilterPrice;

    /**
     * filter may be null, which hides the brand section. price must equal one of the range strings
     * exactly to be preselected.
     */
    public static DeliciousFoodFilterFragment newInstance(DeliciousFoodFilter filter, String price) {
        Bundle args = new Bundle();
        args.putSerializable("data", filter);
        args.putString("price", price);
        DeliciousFoodFilterFragment fragment = new DeliciousFoodFilterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_time_square_delicious_food_filter;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();

        filterBrandAdapter = new FilterBrandAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        rvFilterBrand.setLayoutManager(layoutManager);
        rvFilterBrand.addItemDecoration(new GridSpacingItemDecoration(3, 10, false));
        rvFilterBrand.setAdapter(filterBrandAdapter);
        // Brand choice is a single-choice toggle. Tapping the selected brand clears every brand.
        // Tapping another brand clears all, then selects it: with A selected, tapping C leaves
        // only C selected.
        filterBrandAdapter.setOnItemClickListener((adapter, view, position) -> {
            hasChose = true;
            DeliciousFoodFilterItem item = filterBrandAdapter.getData().get(position);
            if (item.isSelected()) {
                resetBrand();
            } else {
                clearSelectedStatus(filterList);
                item.setSelected(true);
                filterList.set(position, item);
                filterBrandAdapter.notifyDataSetChanged();
                // chooseFilter is the same object as originalFilter, so changes to item flags are
                // visible through both.
                chooseFilter.setItems(filterBrandAdapter.getData());
            }
        });

        // priceSelectedPosition is still -1 at this point. The real position is applied after the
        // arguments are read, further down.
        filterPriceAdapter = new FilterPriceAdapter(priceSelectedPosition);
        layoutManager = new GridLayoutManager(mContext, 3);
        rvFilterPrice.setLayoutManager(layoutManager);
        rvFilterPrice.addItemDecoration(new GridSpacingItemDecoration(3, 10, false));
        rvFilterPrice.setAdapter(filterPriceAdapter);
        filterPriceAdapter.setOnItemClickListener((adapter, view, position) -> {
            hasChose = true;
            // Whether the price is selected is read from the cached TextView for that position,
            // not from the data.
            if (filterPriceAdapter.textViewSparseArray.get(position).isSelected()) {
                filterPriceAdapter.setSelectedPosition(-1);
                // After a deselect the callback receives an empty string. After reset it receives
                // null.
                selectedPrice = "";
            } else {
                // Clears the highlight on every cached view before the new position is stored and
                // redrawn.
                filterPriceAdapter.resetPrice();
                filterPriceAdapter.setSelectedPosition(position);
                priceSelectedPosition = position;
                selectedPrice = filterPriceAdapter.getData().get(position);
            }
        });

        // Expects arguments to exist, which newInstance guarantees.
        Bundle bundle = getArguments();
        originalFilter = (DeliciousFoodFilter) bundle.getSerializable("data");
        if (originalFilter != null) {
            llBrand.setVisibility(View.VISIBLE);
            tvFilterBrandTitle.setText(originalFilter.getTitle());
            // The filter's own list is used, and chooseFilter is set to that same filter object,
            // not to a copy.
            filterList = originalFilter.getItems();
            filterBrandAdapter.setNewData(filterList);
            // 默认的品牌选择的是初始化时传过来的数据
            chooseFilter = originalFilter;
        } else {
            llBrand.setVisibility(View.GONE);
        }

        originalPrice = bundle.getString("price");
        tvFilterPriceTitle.setText("价格");
        filterPriceList = getPriceList();
        selectedPrice = originalPrice;
        // For example, "50-100" gives position 2, while "30-60" gives -1 and nothing is
        // highlighted.
        priceSelectedPosition = getSelectedPricePosition(selectedPrice);
        filterPriceAdapter.setNewData(filterPriceList);
        filterPriceAdapter.setSelectedPosition(priceSelectedPosition);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The size, gravity and background are set in onStart, once the dialog window exists.
        // WRAP_CONTENT width with MATCH_PARENT height and END gravity forms a side panel, and the
        // transparent background removes the default window backdrop.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.END;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * 清楚品牌选择状态
     */
    private void clearSelectedStatus(List<DeliciousFoodFilterItem> items) {
        // A null or empty list is left unchanged.
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                items.get(i).setSelected(false);
            }
        }
    }

    /**
     * 获取价格列表
     */
    private List<String> getPriceList() {
        // Each string is both the label shown and the value reported back. It has the form
        // "low-high".
        List<String> list = new ArrayList<>();
        // 格式为 "50-100"
        list.add("0-20");
        list.add("20-50");
        list.add("50-100");
        list.add("100-200");
        list.add("200-500");
        list.add("1000-9999");
        return list;
    }

    /**
     * 获取默认的价格位置
     */
    private int getSelectedPricePosition(String price) {
        // Null or empty input means no range is selected.
        if (StringUtils.isEmpty(price)) {
            return -1;
        }
        int position = -1;
        if (filterPriceList != null && filterPriceList.size() > 0) {
            for (int i = 0; i < filterPriceList.size(); i++) {
                if (price.equals(filterPriceList.get(i))) {
                    position = i;
                }
            }
        }
        return position;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs however the dialog closes, including through complete().
        super.onDismiss(dialog);
        if (hasChose) {
            // 进行了选择操作
            if(filterCallback != null) {
                filterCallback.choose(chooseFilter, selectedPrice);
            }
        } else {
            // 没有进行选择操作
            if (filterCallback != null) {
                // Nothing was tapped, so the original arguments are reported. The filter may be
                // null if no brand section was shown.
                filterCallback.choose(originalFilter, originalPrice);
            }
        }
    }

    /**
     * The binding class attaches this handler to both the reset and the complete views.
     */
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_reset :
                reset();
                break;
            case R.id.tv_complete :
                complete();
                break;
            default:
                break;
        }
    }

    /** 重置 */
    private void reset() {
        // 重置价格选择
        if (filterPriceAdapter != null) {
            filterPriceAdapter.resetPrice();
            selectedPrice = null;
        }
        // 清楚品牌选择
        resetBrand();
        // Marked as a choice so that the cleared state, not the original, is reported on dismiss.
        hasChose = true;
    }

    private void resetBrand() {
        // The null checks cover the case with no brand filter, where chooseFilter is null.
        if (filterBrandAdapter != null) {
            clearSelectedStatus(filterList);
            filterBrandAdapter.notifyDataSetChanged();
            if (chooseFilter != null) {
                chooseFilter.setItems(filterBrandAdapter.getData());
            }
        }
    }

    /** 完成 */
    private void complete() {
        // Results are delivered by onDismiss, not here.
        dismiss();
    }

    public DeliciousFoodFilterFragment setFilterCallback(FilterCallback filterCallback) {
        this.filterCallback = filterCallback;
        return this;
    }

    /**
     * price may be null, empty or one of the range strings.
     */
    public interface FilterCallback {
        void choose(DeliciousFoodFilter chooseFilter, String price);
    }

    /** 品牌Adapter */
    private static class FilterBrandAdapter extends BaseQuickAdapter<DeliciousFoodFilterItem, BaseViewHolder> {

        public FilterBrandAdapter() {
            super(R.layout.filter_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, DeliciousFoodFilterItem item) {
            TextView tvFilterItem = helper.getView(R.id.tv_filter_item);
            tvFilterItem.setText(item.getName());
            tvFilterItem.setSelected(item.isSelected());
        }
    }

    /** 价格Adapter */
    private static class FilterPriceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        /** 选中的position */
        private int selectedPosition;
        /**
         * Maps each adapter position to the TextView last bound for it. convert fills it.
         */
        public SparseArray<TextView> textViewSparseArray;

        public FilterPriceAdapter(int selectedPosition) {
            super(R.layout.filter_item);
            this.selectedPosition = selectedPosition;
            textViewSparseArray = new SparseArray<>();
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            int position = helper.getAdapterPosition();
            TextView textView = helper.getView(R.id.tv_filter_item);
            textView.setText(item);
            textView.setTag(item);
            // The view's id is replaced with its adapter position, and its tag holds the range
            // text.
            textView.setId(position);
            // The highlight is worked out from selectedPosition on every bind.
            textView.setSelected(selectedPosition == position);
            textViewSparseArray.put(position, textView);
        }

        /** 重置价格选择 */
        public void resetPrice() {
            // Clears only the selected flag on the cached views. selectedPosition stays unchanged,
            // so a later rebind restores the highlight unless setSelectedPosition is called too.
            if (textViewSparseArray != null && textViewSparseArray.size() > 0) {
                for (int i = 0; i < textViewSparseArray.size(); i++) {
                    textViewSparseArray.get(i).setSelected(false);
                }
            }
        }

        /**
         * Stores the position and redraws every row so that convert applies the highlight. Passing
         * -1 clears it.
         */
        public FilterPriceAdapter setSelectedPosition(int position) {
            this.selectedPosition = position;
            notifyDataSetChanged();
            return this;
        }
    }
}
