/*
 * Shows a limited-time sale page with a banner, a row of sale periods and the product list of the
 * chosen period, all loaded through SaleSpecialPresenter. initDataAndEvent builds the overflow
 * popup and asks for data. The presenter then calls back showLoading, showSaleSpecial and either
 * showContent or showError. showSaleSpecial builds PeriodAdapter and ProductAdapter, and tapping a
 * period swaps the product adapter's data; selectedPeriodPosition is shared between that first
 * build and the click handler. Product rows open the merchant or detail screens, and popup entries
 * go through onClick to search, home, cart or share.
 */
package cn.teldavel.symall.ui.home.sale_special;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.cart.CartBaseActivity;
import cn.teldavel.symall.ui.index.IndexActivity;
import cn.teldavel.symall.ui.product.detail.SyDetailActivity;
import cn.teldavel.symall.ui.search.SearchActivity;
import cn.teldavel.symall.ui.take_out.merchant.TakeOutMerchantActivity;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.PriceUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.utils.wx_util.WxUtil;
import cn.teldavel.symall.widget.CommonTopView;
import cn.teldavel.symall.widget.ProgressLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class SaleSpecialActivity extends BaseActivity<SaleSpecialPresenter>
        implements SaleSpecialContract.ISaleSpecialView, View.OnClickListener {

    // Views are bound by SaleSpecialActivity_ViewBinding
    SmartRefreshLayout refreshLayout;
    ProgressLayout layoutProgress;
    CommonTopView viewTitle;
    ImageView ivBanner;
    RecyclerView rvPeriod;
    RecyclerView rvProduct;

    private View mPopupView;
    private PopupWindow mPopupWindow;
    private View ll_index, ll_search, ll_cart, ll_share, ll_refresh;
    /**
     * Created in showProduct, which showSaleSpecial runs right after showPeriod, so it exists
     * before any period click can call setNewData on it.
     */
    private ProductAdapter productAdapter;

    /**
     * Index into the period list whose products are shown; it starts at 0 and is not reset when
     * data is loaded again, so a reload rebuilds both lists on the last chosen period.
     */
    private int selectedPeriodPosition = 0;
    /**
     * Banner URL from the last non-empty load; share() sends it as the share image, so sharing
     * before any data arrives sends the initial value.
     */
    private String imageUrl = "";

    @Override
    protected SaleSpecialPresenter getPresenter() {
        // The presenter gets this activity as its view, so its loading, content, error and data
        // callbacks all land here.
        return new SaleSpecialPresenter(mContext, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sale_special;
    }

    @Override
    protected void initDataAndEvent(Bundle savedInstanceState) {
        super.initDataAndEvent(savedInstanceState);
        // Pull-to-refresh is off, so reloading comes only from the retry action set up in
        // showError.
        refreshLayout.setEnableRefresh(false);

        // The popup view has to exist before the first iv_more tap, because onViewClick passes
        // mPopupView to showPopupWindow.
        initPopupWindow();
        getSaleSpecialInfo();
    }

    private void getSaleSpecialInfo() {
        // With no network nothing is requested, so the loading state is not shown either.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getSaleSpecial();
        }
    }

    @Override
    public void showSaleSpecial(List<SaleSpecialItem> specialItemList, String imageUrl) {
        // A null or empty list leaves the banner and both lists as they were.
        if (specialItemList != null && specialItemList.size() > 0) {
            this.imageUrl = imageUrl;
            GlideImageLoader.loadImageWithPlaceHolder(ivBanner, imageUrl, R.drawable.banner_def);

            showPeriod(specialItemList);
            // For example, with three periods and selectedPeriodPosition 0, the first period's
            // products fill the list.
            List<SaleSpecialItem.SaleSpecialProduct> products = specialItemList.get(selectedPeriodPosition).getProducts();
            showProduct(products);
        }
    }

    private void showPeriod(List<SaleSpecialItem> specialItemList) {
        PeriodAdapter adapter = new PeriodAdapter();
        // The span count equals the number of periods, so all periods share one row; four periods
        // give four columns of a quarter width each.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, specialItemList.size());
        rvPeriod.setLayoutManager(gridLayoutManager);
        rvPeriod.setAdapter(adapter);
        adapter.setNewData(specialItemList);
        adapter.setSelectedPosition(selectedPeriodPosition);
        // A period tap stores the index, moves the highlight, puts that period's products into the
        // existing productAdapter and scrolls the list back to the top.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            selectedPeriodPosition = position;
            SaleSpecialItem extraItem = adapter.getData().get(position);

            adapter.setSelectedPosition(selectedPeriodPosition);
            productAdapter.setNewData(extraItem.getProducts());
            rvProduct.smoothScrollToPosition(0);
        });
    }

    private void showProduct(List<SaleSpecialItem.SaleSpecialProduct> extraProducts) {
        productAdapter = new ProductAdapter();
        rvProduct.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvProduct.setAdapter(productAdapter);
        productAdapter.setNewData(extraProducts);
        rvProduct.smoothScrollToPosition(0);
        // Taps on the row itself do nothing; only the child views registered in
        // ProductAdapter.convert react.
        productAdapter.setOnItemClickListener((adapter1, view, position) -> {
        });

        productAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The product is read from the adapter's current data, so after a period switch it
                // belongs to the period on screen.
                SaleSpecialItem.SaleSpecialProduct product = productAdapter.getData().get(position);

                // The merchant name opens the merchant page and the status label opens the product
                // detail page.
                switch (view.getId()) {
                    case R.id.tv_merchant_name:
                        goMerchant(product);
                        break;
                    case R.id.tv_sale_status:
                        goDetail(product);
                        break;
                }
            }
        });
    }

    private void goDetail(SaleSpecialItem.SaleSpecialProduct product) {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            String productId = product.getId();
            Intent intent = new Intent(mContext, SyDetailActivity.class);
            intent.putExtra("productId", productId);
            intent.putExtra("merchantCode", product.getMerchantCode());
            startActivity(intent);
        }
    }

    private void goMerchant(SaleSpecialItem.SaleSpecialProduct product) {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            String merchantCode = product.getMerchantCode();
            // Without a merchant code the merchant page can't be opened, so a toast is shown and
            // nothing is started.
            if (TextUtils.isEmpty(merchantCode)) {
                MyUtil.showToast("商家Code为空!");
                return;
            }
            Intent merchantIntent = new Intent(mContext, TakeOutMerchantActivity.class);
            Bundle merchantBundle = new Bundle();
            merchantBundle.putString("merchantCode", merchantCode);
            merchantBundle.putBoolean("isWm", false); //是否为外卖跳入的
            merchantIntent.putExtras(merchantBundle);
            mContext.startActivity(merchantIntent);
        }
    }

    private void initPopupWindow() {
        //popuwindow弹出页面
        mPopupView = LayoutInflater.from(this).inflate(R.layout.popup_window_more, null);
        ll_index = mPopupView.findViewById(R.id.ll_index);
        ll_search = mPopupView.findViewById(R.id.ll_search);
        ll_cart = mPopupView.findViewById(R.id.ll_cart);
        ll_share = mPopupView.findViewById(R.id.ll_share);
        ll_refresh = mPopupView.findViewById(R.id.ll_refresh);
        // Only the share entry stays visible, but onClick still handles the hidden ids.
        ll_index.setVisibility(View.GONE);
        ll_search.setVisibility(View.GONE);
        ll_cart.setVisibility(View.GONE);
        ll_refresh.setVisibility(View.GONE);
    }

    private void showPopupWindow(View view, View anchor) {
        // Listeners are set again on every showing; each one is this activity, so re-setting them
        // changes nothing.
        view.findViewById(R.id.ll_index).setOnClickListener(this);
        view.findViewById(R.id.ll_search).setOnClickListener(this);
        view.findViewById(R.id.ll_cart).setOnClickListener(this);
        view.findViewById(R.id.ll_share).setOnClickListener(this);
        view.findViewById(R.id.ll_refresh).setOnClickListener(this);

        // A new PopupWindow is made for each showing; the focusable flag lets it take key and back
        // events.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setTouchable(true);
        // Returning false lets every touch go on to the popup's normal handling.
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // Older Android releases need a background drawable before an outside touch or back press
        // dismisses the popup. A transparent one keeps it invisible.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAsDropDown(anchor);
        mPopupWindow.update();
    }

    @Override
    public void onClick(View view) {
        // Each entry dismisses the popup before running its action.
        switch (view.getId()) {
            case R.id.ll_refresh:
                mPopupWindow.dismiss();
                getSaleSpecialInfo();
            case R.id.ll_search:
                mPopupWindow.dismiss();
                goSearch();
                break;
            case R.id.ll_index:
                mPopupWindow.dismiss();
                goIndex();
                break;
            case R.id.ll_cart:
                mPopupWindow.dismiss();
                goCart();
                break;
            case R.id.ll_share:
                mPopupWindow.dismiss();
                share();
                break;
            default:
                break;
        }
    }

    private void goCart() {
        // The cart opens only with a network and a logged-in user; otherwise the tap does nothing.
        // The static flag is set before the cart activity starts.
        if (NetWorkUtil.isNetworkAvailable(mContext) && CoreApplication.isLogin(mContext)) {
            CartBaseActivity.isFromCartActivity = true;
            startActivity(new Intent(SaleSpecialActivity.this, CartBaseActivity.class));
        }
    }

    private void share() {
        // Shares the mini-program sale page with a fixed title and description and the current
        // banner URL as the image.
        String path = "/subject/pages/Sale/Sale";
        String title = "今日特卖";
        String desc = "限量抢先购!";
        WxUtil.init(mContext).shareMiniProgramInfo(path, title, imageUrl, desc);
    }

    private void goSearch() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent searchIntent = new Intent(mContext, SearchActivity.class);
            searchIntent.putExtra("searchType", "storeHome");
            startActivity(searchIntent);
        }
    }

    private void goIndex() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(mContext, IndexActivity.class);
            // Opens the index screen with tab extra 0 and finishes this activity, so Back does not
            // return here.
            intent.putExtra("index", 0);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void showLoading() {
        // Loading is shown only while the content is not yet visible, so a reload after content
        // arrived keeps the content on screen; an INVISIBLE layout is made visible.
        if (!layoutProgress.isContent()) {
            layoutProgress.showLoading();
            if (layoutProgress.getVisibility() == View.INVISIBLE) {
                layoutProgress.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showContent() {
        // The layout switches to content only if content isn't already showing.
        if (!layoutProgress.isContent()) {
            layoutProgress.showContent();
        }
    }

    @Override
    public void showError(String message) {
        // The retry action runs getSaleSpecialInfo again, network check included.
        layoutProgress.showError(view -> getSaleSpecialInfo());
    }

    /**
     * Called by SaleSpecialActivity_ViewBinding for iv_more and iv_cart; for iv_more the tapped
     * view is the anchor the popup drops below.
     */
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_more:
                showPopupWindow(mPopupView, view);
                break;
            case R.id.iv_cart:
                goCart();
                break;
        }
    }

    /**
     * Draws one cell per period with its begin time and status name, and marks the status text of
     * the cell at selectedPosition as selected.
     */
    public static class PeriodAdapter extends BaseQuickAdapter<SaleSpecialItem, BaseViewHolder> {
        private int selectedPosition = 0;

        public PeriodAdapter() {
            super(R.layout.sale_special_period);
        }

        @Override
        protected void convert(BaseViewHolder helper, SaleSpecialItem item) {
            TextView tvStatusName = helper.getView(R.id.tv_status_name);
            helper.setText(R.id.tv_status_time, item.getBeginTime())
                    .setText(R.id.tv_status_name, item.getStatusName());
            // Selection is set on every bind, true or false, so recycled view holders never keep
            // another cell's highlight.
            tvStatusName.setSelected(getSelectedPosition() == helper.getAdapterPosition());
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        public PeriodAdapter setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
            // A full refresh rebinds every cell, which clears the highlight on the previously
            // selected one.
            notifyDataSetChanged();
            return this;
        }
    }

    /**
     * Binds one product row: image, name, merchant, prices, stock, status and sold count. It
     * registers the status and merchant views for child clicks.
     */
    public static class ProductAdapter extends BaseQuickAdapter<SaleSpecialItem.SaleSpecialProduct, BaseViewHolder> {

        public ProductAdapter() {
            super(R.layout.sale_special_product);
        }

        @Override
        protected void convert(BaseViewHolder helper, SaleSpecialItem.SaleSpecialProduct item) {
            String productIcon = item.getImage();
            String productName = item.getName();
            // Prices are the raw strings behind a label, for example price "9.9" gives "特价¥9.9"; a
            // null value shows as the text null.
            String productPrice = "特价¥" + item.getPrice();
            String productMarketPrice = "原价¥" + item.getMarketPrice();
            String merchantName = item.getMerchantName();
            String leftCount = item.getLeftCount();
            long saleCount = item.getSaleCount();
            String saleInfo = "已售" + item.getSaleCount() + "件";

            ImageView ivProduct = helper.getView(R.id.iv_product);
            TextView tvProductPrice = helper.getView(R.id.tv_price);
            View viewDivider = helper.getView(R.id.view_price_divider);
            TextView tvMarketPrice = helper.getView(R.id.tv_market_price);
            TextView tvStock = helper.getView(R.id.tv_sale_rest);
            TextView tvStatus = helper.getView(R.id.tv_sale_status);
            TextView tvSaleCount = helper.getView(R.id.tv_sale_count);
            helper.setText(R.id.tv_name, productName)
                    .setText(R.id.tv_merchant_name, merchantName);

            GlideImageLoader.loadImageWithPlaceHolder(ivProduct, productIcon, R.drawable.def_image);
            // PriceUtil.setPrice gets a 1.2x RelativeSizeSpan along with the labelled price text.
            PriceUtil.setPrice(tvProductPrice, productPrice, new RelativeSizeSpan(1.2f));
            tvMarketPrice.setText(productMarketPrice);
            // The market price and its divider are always shown or hidden together.
            if (item.isShowSavePrice()) {
                tvMarketPrice.setVisibility(View.VISIBLE);
                viewDivider.setVisibility(View.VISIBLE);
            } else {
                tvMarketPrice.setVisibility(View.GONE);
                viewDivider.setVisibility(View.GONE);
            }

            tvStock.setText(leftCount);
            tvStatus.setText(item.getStatusName());
            // Both labels are enabled only when the product status equals STATUS_ENABLE, compared
            // as strings.
            tvStock.setEnabled(SaleSpecialItem.STATUS_ENABLE.equals(item.getStatus()));
            tvStatus.setEnabled(SaleSpecialItem.STATUS_ENABLE.equals(item.getStatus()));

            SpannableString ss = new SpannableString(saleInfo);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF2741"));
            // The span covers only the digits after the two-character prefix; for saleCount 35 the
            // text is "已售35件" and the span runs from 2 to 4, colouring "35".
            ss.setSpan(foregroundColorSpan, 2, String.valueOf(saleCount).length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvSaleCount.setText(ss);

            // Registering these ids sends their taps to the OnItemChildClickListener set in
            // showProduct.
            helper.addOnClickListener(R.id.tv_sale_status);
            helper.addOnClickListener(R.id.tv_merchant_name);
        }
    }
}
