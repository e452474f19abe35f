/*
 * Binds each CategoryProduct to a category_product_item row: image, name, the reason it cannot be
 * bought, a horizontal strip of labels, a festival badge, the current price, a struck-through
 * market price and an add button. The isBuy flag drives two parts together: the not-buy overlay
 * and the add icon's selected state. Clicks on the row and on the add icon are registered as child
 * clicks, so the hosting screen handles both through BaseQuickAdapter's item-child click listener.
 */
package cn.teldavel.symall.ui.category.adapter;

import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.category.entity.CategoryProduct;
import cn.teldavel.symall.ui.index.entity.FestivalInfo;
import cn.teldavel.symall.ui.product.entity.label.ProductLabelAdapter;
import cn.teldavel.symall.util.sp.SharedPreferencesUtil;
import cn.teldavel.symall.utils.CommonUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 分类界面三级商品列表Adapter
 */
public class CategoryProductAdapter extends BaseQuickAdapter<CategoryProduct, BaseViewHolder> {

    /**
     * Read from preferences once, in the constructor, and shared by every row. Festival settings
     * saved later are not seen by this adapter instance.
     */
    private final FestivalInfo festivalInfo;

    public CategoryProductAdapter() {
        super(R.layout.category_product_item);
        festivalInfo = (FestivalInfo) SharedPreferencesUtil.getObjectFromShare(mContext, "festivalInfo");
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryProduct item) {

        FrameLayout flNotBuy = helper.getView(R.id.fl_not_buy);
        // The overlay covers the row only when the product cannot be bought.
        flNotBuy.setVisibility(item.isBuy() ? View.GONE : View.VISIBLE);

        // 商品图片
        ImageView ivProduct = helper.getView(R.id.iv_category_product);
        GlideImageLoader.loadImageWithPlaceHolder(ivProduct,
                item.getImage(), R.drawable.category_default_third);

        // 商品名称和不可购买原因
        helper.setText(R.id.tv_product_name, item.getName())
                .setText(R.id.tv_reason, item.getNotBuyReasons());

        // 商品标签
        RecyclerView rvLabel = helper.getView(R.id.rv_label);
        // A new label adapter and layout manager are attached on every bind, including when a
        // recycled row is rebound for another product.
        ProductLabelAdapter productLabelAdapter = new ProductLabelAdapter();
        rvLabel.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvLabel.setAdapter(productLabelAdapter);
        productLabelAdapter.setNewData(item.getProductIdCards());

        // 节日推广角标
        ImageView ivFestival = helper.getView(R.id.iv_festival);
        // Every row shows the same badge image when the stored festival exists and is enabled;
        // otherwise the badge is hidden, so recycled rows do not keep it.
        if (festivalInfo != null && festivalInfo.isEnabled()) {
            ivFestival.setVisibility(View.VISIBLE);
            GlideImageLoader.loadImageWithPlaceHolder(ivFestival, festivalInfo.getListImage(), R.drawable.def_image);
        } else {
            ivFestival.setVisibility(View.GONE);
        }

        // 商品价格
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvMarketPrice = helper.getView(R.id.tv_market_price);
        String price = item.getPrice();
        // Both prices go through CommonUtil.setPrice with the same 1.0 relative span and the same
        // "¥" arguments.
        CommonUtil.setPrice(tvPrice, new RelativeSizeSpan(1.0f), price, "¥", "¥");
        String marketPrice = item.getMarketPrice();
        CommonUtil.setPrice(tvMarketPrice, new RelativeSizeSpan(1.0f), marketPrice, "¥", "¥");
        // The strike-through is set on every bind, and isShowMarketPrice alone decides whether the
        // market price is visible.
        tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvMarketPrice.setVisibility(item.isShowMarketPrice() ? View.VISIBLE : View.GONE);

        // 加入购物车按钮
        ImageView ivAdd = helper.getView(R.id.iv_add);
        // The add icon is marked selected only for buyable products; its click is still registered
        // on every row.
        ivAdd.setSelected(item.isBuy());

        helper.addOnClickListener(R.id.ll_category_product);
        helper.addOnClickListener(R.id.iv_add);
    }
}
