/*
 * Binds each product into one row of the product list: image, the type "7" badge, the sold-out
 * overlay with its reasons, a festival overlay, prices, coloured id-card labels and the merchant
 * name. The constructor loads the merchant arrow drawable and the saved festival info once, and
 * every later bind reuses them. convert sets every view a recycled row could carry over, then
 * attaches three click handlers. Row clicks open SyDetailActivity, buy clicks open it or call the
 * host activity's showParamFragment, and merchant-name clicks open TakeOutMerchantActivity.
 */
package cn.teldavel.symall.ui.product.list.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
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
import cn.teldavel.symall.ui.product.list.ProductListActivity;
import cn.teldavel.symall.ui.take_out.merchant.TakeOutMerchantActivity;
import cn.teldavel.symall.util.sp.SharedPreferencesUtil;
import cn.teldavel.symall.utils.DeviceUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.view.NewFlowLayout;
import cn.teldavel.symall.widget.textview.TagTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 商品搜索列表
 */
public class ProductListAdapter extends BaseQuickAdapter<ProductInfo, BaseViewHolder> {
    /**
     * Arrow drawn to the right of the merchant name for non-"self" merchants; getDrawable gives it
     * bounds, which setCompoundDrawables needs in order to draw it.
     */
    private Drawable drawableMerchantGo;
    private final ProductListActivity activity;
    private final SharedPreferencesUtil mSharedPreferencesUtil;
    /**
     * Read from shared preferences only in the constructor, so a festival saved later is not shown
     * until a new adapter is built.
     */
    private final FestivalInfo festivalInfo;

    public ProductListAdapter(ProductListActivity activity) {
        super(R.layout.product_list_item);
        this.activity = activity;
        getDrawable();
        mSharedPreferencesUtil = SharedPreferencesUtil.getInstance();
        festivalInfo = (FestivalInfo) SharedPreferencesUtil.getObjectFromShare(mContext, "festivalInfo");
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final ProductInfo product) {
        ImageView ivProductImg = baseViewHolder.getView(R.id.search_product_img);
        ImageView ivProductClass = baseViewHolder.getView(R.id.second_preferential_img);
        FrameLayout fl_sellout = baseViewHolder.getView(R.id.fl_sellout);
        TextView tv_reason = baseViewHolder.getView(R.id.tv_reason);
        TextView tvProductName = baseViewHolder.getView(R.id.search_product_name);
        NewFlowLayout flProductLabel = baseViewHolder.getView(R.id.layout_product_labels);
        TextView tvProductCurPrice = baseViewHolder.getView(R.id.product_current_price);
        TextView tvProductMarketPrice = baseViewHolder.getView(R.id.product_market_price);
        ImageView ivBuy = baseViewHolder.getView(R.id.iv_buy);
        TagTextView tvMerchantName = baseViewHolder.getView(R.id.tv_merchant_name);
        // A null item returns here, so the row's views keep whatever the last bind put in them.
        if (product == null)
            return;
        // The buy icon is both disabled and unselected when the product is not buyable, so its
        // click listener cannot fire then; the sold-out overlay below shows instead.
        ivBuy.setEnabled(product.isBuy());
        ivBuy.setSelected(product.isBuy());
        GlideImageLoader.loadImageWithPlaceHolder(ivProductImg,product.getDefaultProductImage(),R.drawable.def_search_product);
        // The constant is compared first, so a null active type hides the badge instead of
        // throwing.
        if (!"7".equals(product.getActiveType())) {
            ivProductClass.setVisibility(View.GONE);
        } else {
            ivProductClass.setVisibility(View.VISIBLE);
        }
        fl_sellout.setVisibility(product.isBuy() ? View.GONE : View.VISIBLE);
        tv_reason.setText(product.getNotBuyReasons());
        ImageView iv_festival = baseViewHolder.getView(R.id.iv_festival);
        if (festivalInfo != null && festivalInfo.isEnabled()) {
            iv_festival.setVisibility(View.VISIBLE);
            GlideImageLoader.loadImageWithPlaceHolder(iv_festival,festivalInfo.getListImage(),R.drawable.def_image);
        } else {
            iv_festival.setVisibility(View.GONE);
        }
        tvProductName.setText(product.getName());
        // The price string is shown as given, with a space, the yen sign and a space before it,
        // e.g. "9.90" becomes " ¥ 9.90".
        tvProductCurPrice.setText(" ¥ " + product.getPrice());
        if (product.isShowSavePrice()) {
            tvProductMarketPrice.setText(" ¥ " + product.getMarketPrice());
            tvProductMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // Both price strings must parse as numbers, or binding throws. The market price shows only
        // when isShowSavePrice set its text and it is strictly higher: price "9.90" with market
        // "12.00" shows it, while equal prices hide it. A recycled row so never shows the text
        // left by an earlier product.
        double curprice = Double.parseDouble(product.getPrice());
        double market = Double.parseDouble(product.getMarketPrice());
        tvProductMarketPrice.setVisibility(product.isShowSavePrice() && market > curprice ? View.VISIBLE : View.GONE);

        // Products of active type "7" show the class badge instead of id-card labels.
        // Rows are recycled, so old labels are removed first, for type "7" too. Without this,
        // labels would pile up across binds or stay on the next product.
        flProductLabel.removeAllViews();
        if (!"7".equals(product.getActiveType())) {
            List<ProductIdCard> cards = product.getProductIdCards();
            if (cards != null && cards.size() != 0) {
                for (int i = 0; i < cards.size(); i++) {
                    TextView textView = new TextView(mContext);
                    textView.setText(cards.get(i).getName());
                    textView.setTextSize(10);
                    textView.setTextColor(mContext.getResources().getColor(R.color.white));
                    // Card colours come without the leading '#', so "FF5000" becomes "#FF5000"; a
                    // value Color.parseColor cannot read throws IllegalArgumentException and stops
                    // the bind.
                    textView.setBackgroundColor(Color.parseColor("#" + cards.get(i).getColor()));
                    // Padding and margin are plain pixels, not dp, so labels look smaller on dense
                    // screens.
                    textView.setPadding(10, 0, 10, 0);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.CENTER_VERTICAL;
                    params.rightMargin = 8;
                    textView.setLayoutParams(params);
                    flProductLabel.addView(textView);
                }
            }
        }

        tvMerchantName.setText(product.getMerchantName());
        // Any merchant type other than "self", null included, gets the arrow; the merchant-name
        // listener below acts on the same test, so only rows showing the arrow open a merchant
        // page.
        if (!"self".equals(product.getMerchantType())) {
            tvMerchantName.setCompoundDrawables(null, null, drawableMerchantGo, null);
            tvMerchantName.setCompoundDrawablePadding(DeviceUtil.dp2px(mContext, 5.0F));
        } else {
            tvMerchantName.setCompoundDrawables(null, null, null, null);
        }

        // If isLogin is false the click does nothing more. Product types "1", "2" and "3" go to
        // the detail page, but only when a network is available; every other type opens the
        // parameter panel of the host activity with this product.
        ivBuy.setOnClickListener(v -> {
            if(!CoreApplication.isLogin(mContext)){
                return;
            }
            String productType = product.getProductType();
            String productId = String.valueOf(product.getId());
            if ("1".equals(productType) || "2".equals(productType) || "3".equals(productType)) {
                if(!NetWorkUtil.isNetworkAvailable(mContext,true)){
                    return;
                }
                Intent intent = new Intent(mContext, SyDetailActivity.class);
                intent.putExtra("productId", productId);
                mContext.startActivity(intent);
            } else {
                activity.showParamFragment(product);
            }
        });
        // Tapping the row itself opens the detail page with no login or network check, unlike the
        // buy icon.
        baseViewHolder.getConvertView().setOnClickListener(v -> {
            Intent intent = new Intent(mContext, SyDetailActivity.class);
            intent.putExtra("productId", String.valueOf(product.getId()));
            mContext.startActivity(intent);
        });
        tvMerchantName.setOnClickListener(v -> {
            if (!"self".equals(product.getMerchantType())) {
                // The warehouse is read from preferences at click time, so a later change is used
                // without rebinding.
                String warehouse = mSharedPreferencesUtil.getString("warehouse");
                Intent intent = new Intent(mContext, TakeOutMerchantActivity.class);
                intent.putExtra("merchantCode", product.getMerchantCode());
                intent.putExtra("warehouse", warehouse);
                intent.putExtra("isWm", false);
                intent.putExtra("labelId", product.getTagId());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Loads the arrow from the application's resources and sets its bounds to its minimum size;
     * the constructor calls it before any row is bound.
     */
    private void getDrawable() {
        drawableMerchantGo = CoreApplication.getInstance().getResources().getDrawable(R.drawable.more_ico);
        drawableMerchantGo.setBounds(0, 0, drawableMerchantGo.getMinimumWidth(), drawableMerchantGo.getMinimumHeight());
    }
}
