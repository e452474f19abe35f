/*
 * Binds each ProductInfo row of the search result list: image, name, prices, sold-out mask and
 * reason, tag labels, the merchant name with a takeout tag, and an optional festival icon. Rows
 * are recycled, so convert sets both states of every conditional view and nothing from the
 * previous item stays visible. Each row gets three click handlers. The buy button opens the detail
 * page for product types 1 to 3, or asks the hosting activity to show its spec picker. The
 * merchant name opens the merchant page for non-self merchants, and the row itself opens the
 * detail page.
 */
package cn.teldavel.symall.ui.search.list.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.ui.index.entity.FestivalInfo;
import cn.teldavel.symall.ui.product.detail.SyDetailActivity;
import cn.teldavel.symall.ui.product.entity.ProductInfo;
import cn.teldavel.symall.ui.product.entity.label.ProductIdCard;
import cn.teldavel.symall.ui.search.list.SearchProductListActivity;
import cn.teldavel.symall.ui.take_out.merchant.TakeOutMerchantActivity;
import cn.teldavel.symall.util.sp.SharedPreferencesUtil;
import cn.teldavel.symall.utils.DeviceUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.view.NewFlowLayout;
import cn.teldavel.symall.widget.textview.TagTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SearchProductListAdapter extends BaseQuickAdapter<ProductInfo, BaseViewHolder> {

    private SearchProductListActivity activity;
    /**
     * When this is null or not enabled, the festival icon is hidden in every row.
     */
    private final FestivalInfo festivalInfo;
    private Drawable drawableMerchantGo;

    /**
     * The festival settings are read once here, so a change saved later is not seen by this
     * adapter. The arrow drawable is also built here, before any row is bound.
     */
    public SearchProductListAdapter(SearchProductListActivity activity) {
        super(R.layout.product_list_item);
        this.activity = activity;
        festivalInfo = (FestivalInfo) SharedPreferencesUtil.getObjectFromShare(mContext, "festivalInfo");
        getDrawable();
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProductInfo item) {
        final ImageView ivItem = helper.getView(R.id.search_product_img);
        final ImageView ivSecond = helper.getView(R.id.second_preferential_img);
        //不可购买时显示的遮罩
        final FrameLayout sellOut = helper.getView(R.id.fl_sellout);
        //不能购买的原因
        final TextView noBuyReason = helper.getView(R.id.tv_reason);
        final TextView tvName = helper.getView(R.id.search_product_name);
        //商品标签
        final NewFlowLayout productTagLabel = helper.getView(R.id.layout_product_labels);
        //商品价格
        final TextView tvCurrentPrice = helper.getView(R.id.product_current_price);
        final TextView tvMarketPrice = helper.getView(R.id.product_market_price);
        //购买按钮
        final ImageView btnBuy = helper.getView(R.id.iv_buy);
        //商户名称
        final TagTextView tvMerchantName = helper.getView(R.id.tv_merchant_name);
        // The views are fetched before this check, but none is changed for a null item.
        if (item == null) return;
        //节日活动氛围图标
        ImageView ivFestival = helper.getView(R.id.iv_festival);
        if (festivalInfo != null && festivalInfo.isEnabled()) {
            ivFestival.setVisibility(View.VISIBLE);
            GlideImageLoader.loadImageWithPlaceHolder(ivFestival, festivalInfo.getListImage(), R.drawable.def_image);
        } else {
            ivFestival.setVisibility(View.GONE);
        }
        // Only takeout merchants get a label; rows of any other merchant type pass an empty label
        // list to setContentAndTag.
        List<String> labels = new ArrayList<>();
        if("takeOut".equals(item.getMerchantType())) {
            labels.add("外卖");
        }
        tvMerchantName.setContentAndTag(item.getMerchantName(), labels);
        // isBuy sets both enabled and selected on the button; when it is false, the sold-out mask
        // below is shown as well.
        btnBuy.setEnabled(item.isBuy());
        btnBuy.setSelected(item.isBuy());

        GlideImageLoader.loadImageWithPlaceHolder(ivItem, item.getDefaultProductImage(), R.drawable.def_search_product);
        // Active type "7" shows the second-item offer image and, further down, leaves the tag
        // labels empty.
        if (!"7".equals(item.getActiveType())) {
            ivSecond.setVisibility(View.GONE);
        } else {
            ivSecond.setVisibility(View.VISIBLE);
        }
        sellOut.setVisibility(item.isBuy() ? View.GONE : View.VISIBLE);
        noBuyReason.setText(item.getNotBuyReasons());
        tvName.setText(item.getName());
        tvCurrentPrice.setText(" ¥ " + item.getPrice());
        // The market price text and its strike-through are set only here, so the view is hidden
        // without them.
        if (item.isShowSavePrice()) {
            tvMarketPrice.setText(" ¥ " + item.getMarketPrice());
            //市场价
            TextPaint tp = tvMarketPrice.getPaint();
            tp.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // Both prices must be numeric text, or Double.parseDouble throws NumberFormatException.
        // Example: price "59.9" and market price "79.9" with showSavePrice true show the
        // struck-through market price; a market price of "59.9" hides it even when showSavePrice
        // is true.
        double currentPrice = Double.parseDouble(item.getPrice());
        double marketPrice = Double.parseDouble(item.getMarketPrice());
        tvMarketPrice.setVisibility(item.isShowSavePrice() && marketPrice > currentPrice ? View.VISIBLE : View.GONE);
        //显示商品标签
        // Tags from the previous item must be removed before adding new ones, or a recycled row
        // would show both sets, or keep the old set for an active type "7" item.
        productTagLabel.removeAllViews();
        if (!"7".equals(item.getActiveType())) {
            List<ProductIdCard> productIdCards = item.getProductIdCards();
            //加载新内容到标签栏之前清空布局
            if (productIdCards != null && productIdCards.size() != 0) {
                for (int i = 0; i < productIdCards.size(); i++) {
                    TextView textView = new TextView(mContext);
                    textView.setText(productIdCards.get(i).getName());
                    textView.setTextSize(10);
                    textView.setTextColor(mContext.getResources().getColor(R.color.white));
                    // The color is stored without the leading hash, so "FF5500" becomes "#FF5500";
                    // parseColor throws IllegalArgumentException on text it cannot read.
                    textView.setBackgroundColor(Color.parseColor("#" + productIdCards.get(i).getColor()));
                    // Padding and margin are raw pixels, while setTextSize(10) is in scaled
                    // pixels.
                    textView.setPadding(10, 0, 10, 0);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.CENTER_VERTICAL;
                    params.rightMargin = 8;
                    textView.setLayoutParams(params);
                    productTagLabel.addView(textView);
                }
            }
        }
        // The arrow is added for every merchant type except "self" and removed otherwise. This
        // matches the merchant-name click handler below, which opens the merchant page only for
        // non-self merchants.
        if(!"self".equals(item.getMerchantType())) {
            tvMerchantName.setCompoundDrawables(null, null, drawableMerchantGo, null);
            tvMerchantName.setCompoundDrawablePadding(DeviceUtil.dp2px(mContext, 5));
        } else {
            tvMerchantName.setCompoundDrawables(null, null, null, null);
        }

        btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isLogin returns false, the click does nothing here.
                if (!CoreApplication.isLogin(mContext)) {
                    return;
                }
                String productType = item.getProductType();
                String productId = String.valueOf(item.getId());
                //商品类型 1、2、3 直接跳转到商品详情页
                if ("1".equals(productType) || "2".equals(productType) || "3".equals(productType)) {
                    // The network check covers only this branch; the spec picker opens without it.
                    if (!NetWorkUtil.isNetworkAvailable(mContext, true)) return;
                    Intent intent = new Intent(mContext, SyDetailActivity.class);
                    intent.putExtra("productId", productId);
                    intent.putExtra("merchantCode", item.getMerchantCode());
                    mContext.startActivity(intent);
                } else {//其他商品展示规格选择页面
                    activity.showParamFragment(item);
                }
            }
        });

        tvMerchantName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!"self".equals(item.getMerchantType())) {
                    // The warehouse is read at click time, from a SharedPreferencesUtil class
                    // other than the one used in the constructor.
                    String warehouse = cn.teldavel.symall.utils.SharedPreferencesUtil.getString("warehouse");
                    Intent intent = new Intent(mContext, TakeOutMerchantActivity.class);
                    intent.putExtra("merchantCode", item.getMerchantCode());
                    intent.putExtra("warehouse", warehouse);
                    mContext.startActivity(intent);
                }
            }
        });

        // Tapping the row opens the detail page with no login or network check, unlike the buy
        // button.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SyDetailActivity.class);
                intent.putExtra("productId", String.valueOf(item.getId()));
                intent.putExtra("merchantCode", item.getMerchantCode());
                mContext.startActivity(intent);
            }
        });
    }

    /**初始化商户箭头右箭头*/
    private void getDrawable() {
        drawableMerchantGo = CoreApplication.getInstance().getResources().getDrawable(R.drawable.arrow_right_default);
        drawableMerchantGo.setBounds(0, 0, drawableMerchantGo.getMinimumWidth(), drawableMerchantGo.getMinimumHeight());
    }
}
