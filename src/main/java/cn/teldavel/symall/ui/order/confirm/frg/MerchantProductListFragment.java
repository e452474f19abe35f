/*
 * Shows a bottom dialog listing one merchant's products, taken from a PopProductItem and a
 * validity flag passed through arguments. initEventAndData reads both and dismisses the dialog
 * when no item is present. Otherwise it fills the title and count and attaches the nested adapter,
 * and tapping a row opens the product detail screen. onStart makes the window full width and two
 * thirds of the device height, anchored at the bottom. For every row the adapter shows the invalid
 * marker only when the flag is false, draws the price with smaller decimals, and rebuilds coloured
 * label chips.
 */
package cn.teldavel.symall.ui.order.confirm.frg;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.frg.BaseDialogMVPFragment;
import cn.teldavel.symall.ui.order.confirm.entity.merchant.product.PopProduct;
import cn.teldavel.symall.ui.order.confirm.entity.merchant.product.PopProductItem;
import cn.teldavel.symall.ui.product.detail.SyDetailActivity;
import cn.teldavel.symall.ui.product.entity.label.ProductIdCard;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class MerchantProductListFragment extends BaseDialogMVPFragment {

    TextView tvTitle;
    TextView tvListCount;
    RecyclerView rvProductList;

    /**
     * Copied from the arguments and passed to the adapter, which hides iv_valid when it is true.
     */
    private boolean valid;

    public static MerchantProductListFragment newInstance(PopProductItem item, boolean valid) {
        Bundle args = new Bundle();
        // putSerializable requires PopProductItem to be Serializable, and initEventAndData casts
        // it back from the same "data" key.
        args.putSerializable("data", item);
        args.putBoolean("valid",valid);
        MerchantProductListFragment productListFragment = new MerchantProductListFragment();
        productListFragment.setArguments(args);
        return productListFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.confirm_order_frg_merchant_product_list;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        PopProductItem data = null;
        if (getArguments() != null) {
            data = (PopProductItem) getArguments().getSerializable("data");
            valid = getArguments().getBoolean("valid");
        }

        // With no item there is nothing to list, so the dialog closes itself and skips all view
        // setup.
        if (data == null) {
            dismiss();
            return;
        }
        String title = data.getName();
        // A total of 3 gives "共3件".
        String listCount = "共" + data.getTotal() + "件";
        // An empty name leaves the layout's own title text in place.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        tvListCount.setText(listCount);
        rvProductList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        DividerItemDecoration decoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        // requireNonNull throws when the divider drawable cannot be resolved.
        decoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(mContext, R.drawable.divider_f6f6f6)));
        rvProductList.addItemDecoration(decoration);
        MerchantProductListAdapter merchantProductListAdapter = new MerchantProductListAdapter(valid);
        rvProductList.setAdapter(merchantProductListAdapter);
        merchantProductListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The tapped position indexes the adapter's current data list.
            PopProduct popProduct = merchantProductListAdapter.getData().get(position);
            goProductDetail(popProduct);
        });
        merchantProductListAdapter.setNewData(data.getItems());
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Integer arithmetic, so a DEVICE_HEIGHT of 1920 gives 1280 pixels, with the
        // multiplication done before the division.
        lp.height = CoreApplication.DEVICE_HEIGHT * 2 / 3;

        dialogWindow.setAttributes(lp);
        // The transparent window background leaves only the layout's own background visible.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * 去商品详情页
     */
    private void goProductDetail(PopProduct popProduct) {
        // The product id is passed as a String built from getProduct(), with the warehouse from
        // CoreApplication.getMid().
        if (popProduct == null) return;
        Intent intentDetail = new Intent(mContext, SyDetailActivity.class);
        intentDetail.putExtra("productId",String.valueOf(popProduct.getProduct()));
        intentDetail.putExtra("warehouse", CoreApplication.getMid());
        startActivity(intentDetail);

    }

    /**
     * Reached through the view binding's debounced listener on iv_close; no other id is handled.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
        }
    }

    /**
     * Each instance keeps the flag passed to its constructor, and it applies to every row.
     */
    public static class MerchantProductListAdapter extends BaseQuickAdapter<PopProduct, BaseViewHolder> {

        private boolean valid;

        public MerchantProductListAdapter(boolean valid) {
            super(R.layout.confirm_order_merchant_product_list_item);
            this.valid = valid;
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, PopProduct popProduct) {
            RoundCornerImageView ivPhoto = baseViewHolder.getView(R.id.iv_product);
            ImageView ivValid = baseViewHolder.getView(R.id.iv_valid);

            TextView tvName = baseViewHolder.getView(R.id.tv_product_name);
            TextView tvSpec = baseViewHolder.getView(R.id.tv_product_spec);
            LinearLayout cardContainer = baseViewHolder.getView(R.id.ll_product_cards);

            TextView tvPrice = baseViewHolder.getView(R.id.tv_product_price);
            TextView tvProductCount = baseViewHolder.getView(R.id.tv_product_count);

            // The iv_valid marker appears only when the list is not valid.
            ivValid.setVisibility(valid?View.GONE:View.VISIBLE);
            GlideImageLoader.loadImageWithPlaceHolder(ivPhoto,
                    popProduct.getImage(),
                    R.drawable.def_image,
                    R.drawable.def_image);
            tvName.setText(popProduct.getName());
            tvSpec.setText(popProduct.getSpecificaDepict());
            initCardLabel(cardContainer, popProduct.getProductIdCards());
            // For price "12.50" the text is "¥12.50", and the span from index 3 to 6 draws ".50"
            // at 80% size. Without a dot the start equals the length, so the span is empty and
            // nothing shrinks.
            String productPrice = "\u00a5" + popProduct.getPrice();

            int dotPosition = productPrice.contains(".")
                    ? productPrice.indexOf(".") : productPrice.length();
            SpannableString spannableString = new SpannableString(productPrice);
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.8f);
            spannableString.setSpan(sizeSpan, dotPosition,
                    productPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvPrice.setText(spannableString);
            tvProductCount.setText("X" + popProduct.getQuantity());
            TextView tv_estimate_price = baseViewHolder.getView(R.id.tv_estimate_price);
            String estimatePrice = popProduct.getEstimatePrice();
            // Hidden when the estimate is empty or "0". The text is set in every case.
            tv_estimate_price.setVisibility(StringUtils.isEmpty(estimatePrice) || "0".equals(estimatePrice) ? View.GONE : View.VISIBLE);
            baseViewHolder.setText(R.id.tv_estimate_price, popProduct.getEstimatePrice());
        }

        /**
         * Views are removed first because holders are recycled and chips from an earlier product
         * would otherwise stay. Each colour is parsed as "#" plus the label's value, and
         * Color.parseColor throws IllegalArgumentException for text it cannot parse. Size 10 is in
         * sp; padding and margin are raw pixels.
         */
        private void initCardLabel(LinearLayout cares, List<ProductIdCard> productIdCards) {
            cares.removeAllViews();
            if (productIdCards != null && productIdCards.size() != 0) {
                for (int i = 0; i < productIdCards.size(); i++) {
                    TextView textView = new TextView(mContext);
                    textView.setText(productIdCards.get(i).getName());
                    textView.setTextSize(10);
                    textView.setTextColor(mContext.getResources().getColor(R.color.white));
                    textView.setBackgroundColor(Color.parseColor("#" + productIdCards.get(i).getColor()));
                    textView.setPadding(10, 0, 10, 0);
                    //设置layoutParams
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    //设置居中
                    layoutParams.gravity = Gravity.CENTER_VERTICAL;
                    //设置间距
                    layoutParams.rightMargin = 8;
                    textView.setLayoutParams(layoutParams);
                    cares.addView(textView);
                }
            }
        }


    }
}
