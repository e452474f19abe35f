/*
 * Right-edge dialog in which the user picks one entry from a fetched filter list and types a price
 * range, then passes the choices to a FilterListener. newInstance stores the query and the earlier
 * choice as arguments. initEventAndData reads them, fills the price boxes, sets up a three-column
 * grid and asks ProductFilterPresenter for the list, which comes back through showFilterList and
 * the progress callbacks. The click handler, getSelectedPosition and reset keep the adapter's
 * highlighted position and the filter field in step, and complete turns that field into the id
 * handed to the listener.
 */
package cn.teldavel.symall.ui.home.ticket.product_list.frg;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.frg.BaseDialogMVPFragment;
import cn.teldavel.symall.utils.DeviceUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.widget.ProgressLayout;

import java.util.List;

public class CouponProductFilterFragment extends BaseDialogMVPFragment<ProductFilterPresenter>
        implements ProductFilterContract.IProductFilterView {

    /**
     * Set by CouponProductFilterFragment_ViewBinding and nulled on unbind, so these fields are not
     * private.
     */
    ProgressLayout layoutProgress;
    EditText etStartPrice;
    EditText etEndPrice;
    RecyclerView rvCategory;

    private FilterAdapter filterAdapter = new FilterAdapter();
    /**
     * productIds through dataItemCodes only feed the query; the last three hold the earlier
     * choice, and complete overwrites them.
     */
    private String productIds;
    private String categoryIds;
    private String brandIds;
    private String dataItemCodes;
    private String startPrice;
    private String endPrice;
    private String id;
    private Filter filter;
    private FilterListener filterListener;

    /**
     * initEventAndData reads the values back under these same keys, so a key must change in both
     * places.
     */
    public static CouponProductFilterFragment newInstance(String productIds, String categoryIds, String brandIds, String dataItemCodes,
                                                          String startPrice, String endPrice, String id) {
        Bundle args = new Bundle();
        args.putString("productIds", productIds);
        args.putString("categoryIds", categoryIds);
        args.putString("brandIds", brandIds);
        args.putString("dataItemCodes", dataItemCodes);
        args.putString("startPrice", startPrice);
        args.putString("endPrice", endPrice);
        args.putString("id", id);
        CouponProductFilterFragment fragment = new CouponProductFilterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon_product_filter;
    }

    @Override
    protected ProductFilterPresenter getPresenter() {
        return new ProductFilterPresenter(mContext, this);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        super.initEventAndData(savedInstanceState);
        productIds = getArguments().getString("productIds");
        categoryIds = getArguments().getString("categoryIds");
        brandIds = getArguments().getString("brandIds");
        dataItemCodes = getArguments().getString("dataItemCodes");
        startPrice = getArguments().getString("startPrice");
        endPrice = getArguments().getString("endPrice");
        id = getArguments().getString("id");

        etStartPrice.setText(startPrice);
        etEndPrice.setText(endPrice);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        rvCategory.setLayoutManager(gridLayoutManager);
        rvCategory.setAdapter(filterAdapter);

        // Tapping the highlighted item clears the choice; tapping another moves the highlight
        // there and chooses it, so at most one entry is chosen.
        filterAdapter.setOnItemClickListener((adapter, view, position) -> {
            Filter filter = filterAdapter.getData().get(position);
            if (view.isSelected()) {
                filterAdapter.setPosition(-1);
                this.filter = null;
            } else {
                filterAdapter.setPosition(position);
                this.filter = filter;
            }
        });

        getFilter();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.END;
        // Multiplying before dividing keeps precision: a screen 1080 px wide gives 864 px.
        params.width = DeviceUtil.getScreenPixelsWidth(mContext) * 4 / 5;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        // A fully transparent background, so only the layout's own background is drawn.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
    }

    /**
     * Without a network nothing is requested and no loading or error state appears; the retry in
     * showError also lands here.
     */
    private void getFilter() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getCouponProductFilter(productIds, categoryIds, brandIds, dataItemCodes);
        }
    }

    @Override
    public void showFilterList(List<Filter> filters) {
        filterAdapter.setNewData(filters);
        int position = getSelectedPosition(filters);
        filterAdapter.setPosition(position);
    }

    /**
     * Returns -1 for an empty id or for a null or empty list. Otherwise it compares the id with
     * each entry's id as text, e.g. "12" matches 12, and the last match becomes the chosen filter.
     */
    private int getSelectedPosition(List<Filter> filters) {
        int position = -1;
        if (TextUtils.isEmpty(id)) {
            return position;
        }
        if (filters != null && filters.size() > 0) {
            position = 0;
            for (int i = 0; i < filters.size(); i++) {
                Filter filter = filters.get(i);
                if (id.equals(String.valueOf(filter.getId()))) {
                    this.filter = filter;
                    position = i;
                }
            }
        }
        return position;
    }

    @Override
    public void showLoading() {
        // Acts only while content is not already shown, and makes an invisible layout visible so
        // the spinner shows.
        if (!layoutProgress.isContent()) {
            layoutProgress.showLoading();
            if (layoutProgress.getVisibility() == View.INVISIBLE) {
                layoutProgress.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showContent() {
        if (!layoutProgress.isContent()) {
            layoutProgress.showContent();
        }
    }

    @Override
    public void showError(String msg) {
        // The message is ignored; the retry click reloads through getFilter.
        layoutProgress.showError(v -> getFilter());
    }

    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_reset:
                reset();
                break;
            case R.id.tv_complete:
                complete();
                break;
        }
    }

    /**
     * The listener is not told of a reset until complete runs.
     */
    private void reset() {
        filterAdapter.setPosition(-1);
        etStartPrice.setText("");
        etEndPrice.setText("");
        this.filter = null;
    }

    private void complete() {

        startPrice = etStartPrice.getText().toString();
        endPrice = etEndPrice.getText().toString();

        // With nothing chosen the listener gets an empty id, not null.
        if (filter != null) {
            id = String.valueOf(filter.getId());
        } else {
            id = "";
        }

        // The order is checked only when both prices are filled: start 100 with end 50 shows a
        // toast and returns before the listener is called, while 100 and 100 passes.
        if (!TextUtils.isEmpty(startPrice)) {
            int beginPriceValue = Integer.parseInt(startPrice);
            if (!TextUtils.isEmpty(endPrice)) {
                int endPriceValue = Integer.parseInt(endPrice);
                if (endPriceValue < beginPriceValue) {
                    MyUtil.showToast("最高价格不能小于最低价格!");
                    return;
                }
            }
        }

        // This method does not close the dialog; without a listener the values stay in the fields
        // only.
        if (filterListener != null) {
            filterListener.onComplete(startPrice, endPrice, id);
        }
    }

    public CouponProductFilterFragment setFilterListener(FilterListener filterListener) {
        this.filterListener = filterListener;
        return this;
    }

    public interface FilterListener {
        void onComplete(String startPrice, String endPrice, String id);
    }

}
