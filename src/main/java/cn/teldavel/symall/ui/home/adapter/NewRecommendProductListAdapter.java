/*
 * Binds a recommended-product row from a ProductInfo: image, name, current and market prices, a
 * sold-out overlay with its reason, colored label chips, and the merchant name. For external and
 * takeout merchants the name gets a right arrow. Because rows are recycled, most views are set on
 * both branches of each condition at every bind. Tapping the row opens the product detail screen,
 * tapping the merchant name of an external or takeout merchant opens the merchant screen, and taps
 * on the buy icon reach the base adapter's child-click listener.
 */
package cn.teldavel.symall.ui.home.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.ui.product.detail.SyDetailActivity;
import cn.teldavel.symall.ui.product.entity.ProductInfo;
import cn.teldavel.symall.ui.product.entity.label.ProductIdCard;
import cn.teldavel.symall.ui.take_out.merchant.TakeOutMerchantActivity;
import cn.teldavel.symall.utils.DeviceUtil;
import cn.teldavel.symall.utils.SharedPreferencesUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.view.NewFlowLayout;
import cn.teldavel.symall.widget.textview.TagTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 猜你喜欢商品适配器
 */
public class NewRecommendProductListAdapter extends BaseQuickAdapter<ProductInfo, BaseViewHolder> {

    /**
     * One arrow drawable, loaded once with its bounds set in getDrawable and shared by all rows.
     */
    private Drawable drawableMerchantGo;

    public NewRecommendProductListAdapter() {
        super(R.layout.product_list_item);
        // Runs in the constructor so the arrow already exists when convert first attaches it to a
        // merchant name.
        getDrawable();
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ProductInfo item) {

        ImageView imgSearchProduct = helper.getView(R.id.search_product_img);
        ImageView imgPreferential = helper.getView(R.id.second_preferential_img);
        //是否可购买 （已售罄）
        FrameLayout frameLayoutNoBuy = helper.getView(R.id.fl_sellout);
        //不可购买原因
        TextView tvReason = helper.getView(R.id.tv_reason);
        //商品名称
        TextView tvProductName = helper.getView(R.id.search_product_name);
        //标签布局
        NewFlowLayout layoutProductLabels = helper.getView(R.id.layout_product_labels);
        //当前价格
        TextView tvPrice = helper.getView(R.id.product_current_price);
        //原价
        TextView tvMarketPrice = helper.getView(R.id.product_market_price);
        //购买
        ImageView imageViewAdd = helper.getView(R.id.iv_buy);

        TagTextView merchantNameTextView = helper.getView(R.id.tv_merchant_name);
        // Views are looked up before this check, but a null item returns before any of them is
        // set. The recycled row therefore keeps its previous contents.
        if (item == null) {
            return;
        }

        List<String> tagList = new ArrayList<>();
        // Only takeout merchants get the "外卖" tag; any other type passes an empty tag list.
        if ("takeOut".equals(item.getMerchantType())) {
            tagList.add("外卖");
        }
        merchantNameTextView.setContentAndTag(item.getMerchantName(), tagList);

        // isBuy drives the buy icon's clickable and selected state here, and the sold-out overlay
        // below.
        imageViewAdd.setClickable(item.isBuy());
        imageViewAdd.setSelected(item.isBuy());

        String url = item.getDefaultProductImage();

        GlideImageLoader.loadImageWithPlaceHolder(imgSearchProduct, url, R.drawable.def_search_product);

        // Active type "7" shows the preferential badge image. The same check hides the label chips
        // further down.
        if (!"7".equals(item.getActiveType())) {
            imgPreferential.setVisibility(View.GONE);
        } else {
            imgPreferential.setVisibility(View.VISIBLE);
        }
        frameLayoutNoBuy.setVisibility(item.isBuy() ? View.GONE : View.VISIBLE);
        tvReason.setText(item.getNotBuyReasons());

        tvProductName.setText(item.getName());

        // The yen prefix is added unconditionally here, unlike in the flash-sale adapter, which
        // first checks for an existing ¥.
        tvPrice.setText(" ¥ " + item.getPrice());

        if (item.isShowSavePrice()) {
            tvMarketPrice.setText(" ¥ " + item.getMarketPrice());
            tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }

        // Both prices must parse as numbers. The market price shows only when isShowSavePrice set
        // its text and it is strictly higher. For example, 9.9 against 12 shows it; 9.9 against
        // 9.9 hides it. A recycled row so never shows the text left by an earlier product.
        double doublePrice = Double.parseDouble(item.getPrice());
        double doubleMarketPrice = Double.parseDouble(item.getMarketPrice());
        tvMarketPrice.setVisibility(item.isShowSavePrice() && doubleMarketPrice > doublePrice ? View.VISIBLE : View.GONE);

        //不是品牌精选专享时才显示标签
        boolean isSet = !"7".equals(item.getActiveType());
        layoutProductLabels.removeAllViews();//防止此对象重复使用，品牌精选专享也先清空
        if (isSet) {
            List<ProductIdCard> lableList = item.getProductIdCards();
            if (lableList != null && lableList.size() != 0) {
                for (int i = 0; i < lableList.size(); i++) {
                    // Chips are rebuilt from scratch on every bind, one TextView per
                    // ProductIdCard, in list order.
                    TextView tvLableName = new TextView(mContext);
                    tvLableName.setText(lableList.get(i).getName());
                    tvLableName.setTextSize(10);
                    tvLableName.setTextColor(mContext.getResources().getColor(R.color.white));
                    // The card color is hex text without "#": "FF0000" becomes "#FF0000".
                    // Color.parseColor throws IllegalArgumentException on text it cannot read.
                    tvLableName.setBackgroundColor(Color.parseColor("#" + lableList.get(i).getColor()));
                    // Padding, text size aside, and the margin below are raw pixel values, not dp.
                    tvLableName.setPadding(10, 0, 10, 0);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.CENTER_VERTICAL;
                    params.rightMargin = 8;
                    tvLableName.setLayoutParams(params);
                    layoutProductLabels.addView(tvLableName);
                }
            }
        }

        //外部商品、外卖商品
        if ("thirdParty".equals(item.getMerchantType()) || "takeOut".equals(item.getMerchantType())) {
            // setCompoundDrawables only draws a drawable that has bounds, which getDrawable
            // supplies. dp2px converts the 5dp gap to pixels.
            merchantNameTextView.setCompoundDrawables(null, null, drawableMerchantGo, null);
            merchantNameTextView.setCompoundDrawablePadding(DeviceUtil.dp2px(mContext, 5f));
        } else {
            // Cleared explicitly so a row recycled from an external or takeout merchant does not
            // keep its arrow.
            merchantNameTextView.setCompoundDrawables(null, null, null, null);
        }

        imageViewAdd.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {


            }
        });

        merchantNameTextView.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                //外部商品、外卖商品
                if ("thirdParty".equals(item.getMerchantType()) || "takeOut".equals(item.getMerchantType())) {
                    // The saved warehouse goes to the merchant screen together with the merchant
                    // code.
                    String warehouse = SharedPreferencesUtil.getString("warehouse");
                    Intent intent = new Intent(mContext, TakeOutMerchantActivity.class);
                    intent.putExtra("merchantCode", item.getMerchantCode());
                    intent.putExtra("warehouse", warehouse);
                    mContext.startActivity(intent);
                }
            }
        });

        // A new listener is attached on each bind, so the captured item always matches the product
        // now in the row.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Intent intent = new Intent(mContext, SyDetailActivity.class);
                // The id is sent as text: an id of 1024 becomes "1024".
                intent.putExtra("productId", String.valueOf(item.getId()));
                intent.putExtra("merchantCode", item.getMerchantCode());
                mContext.startActivity(intent);
            }
        });

        // Registers the buy icon with the base adapter, whose child-click listener receives its
        // taps.
        helper.addOnClickListener(R.id.iv_buy);

    }

    private void getDrawable() {
        // Uses the application's resources, so no row context is needed when the constructor calls
        // this.
        drawableMerchantGo = CoreApplication.getInstance().getResources().getDrawable(R.drawable.arrow_right_default);
        // 这一步必须要做,否则不会显示.
        drawableMerchantGo.setBounds(0, 0, drawableMerchantGo.getMinimumWidth(), drawableMerchantGo.getMinimumHeight());
    }
}
