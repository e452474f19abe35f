/*
 * Shows a live room's products as a dialog anchored to the bottom of the screen. newInstance
 * stores a LiveProductUiInfo under "data" in the arguments. initEventAndData reads it back, writes
 * the count line and fills a vertical list. onStart stretches the dialog window to full width at
 * the bottom with a transparent background. Tapping a row opens the product detail screen for that
 * product.
 */
package cn.teldavel.symall.ui.live.product;

import android.view.View;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.frg.BaseDialogMVPFragment;
import cn.teldavel.symall.ui.live.entity.LiveProduct;
import cn.teldavel.symall.ui.live.entity.LiveProductUiInfo;
import cn.teldavel.symall.ui.product.detail.SyDetailActivity;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 直播间商品列表弹窗, 从底部弹出; 点击商品打开商品详情
 */
public class ProductFragment extends BaseDialogMVPFragment {

    /**
     * The info has to be Serializable to go into the Bundle. Because it lives in the arguments
     * rather than a field, it survives fragment recreation.
     */
    public static ProductFragment newInstance(LiveProductUiInfo liveProductUiInfo) {
        ProductFragment fragment = new ProductFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", liveProductUiInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.live_frg_product;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        super.initEventAndData(savedInstanceState);
        // The key must match the one newInstance writes; otherwise info is null and the lines
        // below throw.
        LiveProductUiInfo info = (LiveProductUiInfo) getArguments().getSerializable("data");
        TextView tvProductCount = mRootView.findViewById(R.id.tv_product_count);
        RecyclerView rvProduct = mRootView.findViewById(R.id.rv_live_product);
        // Joins prefix, count and suffix exactly as given, e.g. "共" + "5" + "件" shows "共5件".
        tvProductCount.setText(info.getProductCountPre() + info.getProductCount() + info.getProductCountSuf());
        LiveProductAdapter adapter = new LiveProductAdapter();
        rvProduct.setLayoutManager(new LinearLayoutManager(mContext));
        rvProduct.setAdapter(adapter);
        adapter.setNewData(info.getItems());
        // The product is looked up by position on the adapter at tap time, so the handler follows
        // any later setNewData.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> goDetail(adapter.getItem(position)));
    }

    private void goDetail(LiveProduct liveProduct) {
        // A null item or no network makes the tap do nothing, with no message.
        if (liveProduct != null && NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(mContext, SyDetailActivity.class);
            intent.putExtra("productId", liveProduct.getId());
            // The warehouse extra is the application-wide value from CoreApplication.getMid(), not
            // anything taken from the product.
            intent.putExtra("warehouse", CoreApplication.getMid());
            startActivity(intent);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window settings are reapplied on every start, after the dialog and its window exist.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        // The transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * One row per product: image, name, price, and the selling tag on the product being presented.
     */
    private static class LiveProductAdapter extends BaseQuickAdapter<LiveProduct, BaseViewHolder> {

        LiveProductAdapter() {
            super(R.layout.live_product_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, LiveProduct item) {
            GlideImageLoader.loadImageWithPlaceHolder(mContext, helper.getView(R.id.iv_product_image), item.getImage(),
                    R.drawable.def_image, R.drawable.def_image);
            helper.setText(R.id.tv_product_name, item.getName())
                    .setText(R.id.tv_product_price, "¥" + item.getPrice())
                    .setText(R.id.tv_selling, item.getIsSellingName());
            // Rows not being presented hide the tag entirely so it takes no space. The text is
            // still set but stays invisible.
            helper.getView(R.id.tv_selling).setVisibility(item.isSelling() ? View.VISIBLE : View.GONE);
        }
    }
}
