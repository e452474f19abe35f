/*
 * Binds each order in the order list: status, merchant, item count, a price whose amount part is
 * enlarged, a horizontal strip of product images and a single product row, and a row of action
 * buttons built from the order's data. Image and button clicks go straight back to the owning
 * OrderCommonFragment through goOrderDetail and doOperation. The product frame and merchant name
 * are reported through the adapter's item-child click callback. Rows are recycled, so each binding
 * sets every section's visibility and rebuilds the buttons from scratch.
 */
package cn.teldavel.symall.ui.order.list.frg.common.adapter;

import android.content.res.Resources;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.order.list.frg.common.OrderCommonFragment;
import cn.teldavel.symall.ui.order.list.frg.common.entity.OrderCommonButton;
import cn.teldavel.symall.ui.order.list.frg.common.entity.OrderCommonItem;
import cn.teldavel.symall.ui.order.list.frg.common.entity.ProductItem;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 订单列表适配器
 * */
public class OrderCommonListAdapter extends BaseQuickAdapter<OrderCommonItem, BaseViewHolder> {
    /**
     * Receives image and button clicks for every row; held for the adapter's lifetime.
     */
    private OrderCommonFragment mFragment;
    public OrderCommonListAdapter(OrderCommonFragment fragment){
        super( R.layout.order_common_list_item);
        this.mFragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderCommonItem item) {

        TextView orderMerchant = helper.getView(R.id.tv_order_merchant);
        TextView orderStatus = helper.getView(R.id.tv_order_status_name);
        LinearLayout llProductImage = helper.getView( R.id.ll_product );
        RecyclerView rvProduct = helper.getView( R.id.rv_product_image );
        TextView orderAmountImage = helper.getView( R.id.tv_order_amount_image );
        TextView orderCountImage = helper.getView( R.id.tv_order_count_image );

        LinearLayout llProductSingle = helper.getView( R.id.ll_product_single );
        TextView orderName = helper.getView( R.id.tv_product_name );
        TextView orderAmount = helper.getView( R.id.tv_order_amount );
        TextView orderCount = helper.getView( R.id.tv_order_count );
        RoundCornerImageView ivProduct = helper.getView( R.id.iv_product );
        LinearLayout llButtons = helper.getView( R.id.ll_buttons );


        //订单状态
        orderStatus.setText(item.getStatusName());

        //商家名称
        orderMerchant.setText(item.getMerchantName());

        //商品总件数
        orderCount.setText(item.getItemCount());   // 件
        // The image-strip and single-product sections each have their own count and amount views,
        // so every value is set on both.
        orderCountImage.setText(item.getItemCount());

        //商品总价
        String rmb = item.getRmb();
        // Length of the prefix that stays at normal size, or 0 when the prefix is null or empty.
        int rmbLength = TextUtils.isEmpty(rmb)  ? 0:rmb.length();
        String orderAccount = rmb + item.getOrderAmout();
        SpannableString spannableString = new SpannableString(orderAccount);
        // Only the text after the prefix is scaled to 1.2 times: for a prefix "ab" and amount
        // "9.50", the text "ab9.50" is 6 long and the span covers indexes 2 to 6. With an empty
        // prefix the span starts at 0 and the whole text is enlarged.
        spannableString.setSpan(new RelativeSizeSpan(1.2f), rmbLength, orderAccount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        orderAmount.setText(spannableString);
        orderAmountImage.setText(spannableString);

        //商品图片列表
        if(item.getImage().isShow()){
            llProductImage.setVisibility( View.VISIBLE );
            // A fresh image adapter and layout manager are created on every bind, so nothing from
            // a recycled row's previous order carries over.
            OrderCommonImageAdapter imageAdapter = new OrderCommonImageAdapter();
            rvProduct.setLayoutManager(new LinearLayoutManager( mContext, LinearLayoutManager.HORIZONTAL, false));
            rvProduct.setAdapter(imageAdapter);
            imageAdapter.setNewData(item.getImage().getImages());
            // Any image click opens the detail of the whole order, not of the tapped product;
            // imagePos is ignored.
            imageAdapter.setOnItemChildClickListener((BaseQuickAdapter imageAdapter1, View view, int imagePos) ->
                    mFragment.goOrderDetail(item)
            );
        } else {
            llProductImage.setVisibility( View.GONE );
        }

        //单一商品
        ProductItem productItem = item.getItem();
        // Independent of the image strip above: both sections, either one or neither can be
        // visible, as the order's data says.
        if(productItem.isShow()){
            orderName.setText(productItem.getProductName());
            GlideImageLoader.loadImageWithPlaceHolder(ivProduct, productItem.getProductImage(), R.drawable.def_image);
            llProductSingle.setVisibility( View.VISIBLE );
        } else {
            llProductSingle.setVisibility( View.GONE );
        }

        // 动态按钮
        List<OrderCommonButton> buttons = item.getOrderButtons();
        // Rows are recycled, so buttons added for a previous order must be removed before this
        // order's are added.
        llButtons.removeAllViews();
        if(buttons != null && buttons.size() > 0){
            llButtons.setVisibility( View.VISIBLE );
            for(int i = 0; i < buttons.size(); i++){
                OrderCommonButton button = buttons.get(i);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Buttons are separated by a 16 px right margin and the last gets none, so with
                // three buttons the first two get 16 and the third 0.
                layoutParams.setMargins(0, 0, 16, 0);
                if(i == buttons.size() - 1){
                    layoutParams.setMargins(0, 0, 0, 0);
                }
                TextView textView = new TextView(mContext);
                Resources resources = mContext.getResources();
                // Important actions get the red border drawable and red text; the others get the
                // other border drawable and the hint colour.
                if(button.getIsImportant()){
                    textView.setBackground(resources.getDrawable( R.drawable.bg_border_circle_red_white ));
                    textView.setTextColor(resources.getColor( R.color.base_font_red ));
                } else {
                    textView.setBackground(resources.getDrawable( R.drawable.circle_white_1dp_cccccc));
                    textView.setTextColor(resources.getColor( R.color.base_font_hint ));
                }
                // Padding is in pixels, while the text size of 12 is in scaled pixels, TextView's
                // default unit.
                textView.setPadding(30,10,30,10);
                textView.setText(button.getOpName());
                textView.setTextSize(12);
                textView.setLayoutParams(layoutParams);
                // The order and its operation type are also stored as view tags, although the
                // click listener below reads them from the captured variables.
                textView.setTag(R.id.order_obj, item);
                textView.setTag(R.id.order_type, button.getOpType());
                textView.setText(button.getOpName());
                // The lambda captures this loop's button and the bound order, so each button
                // passes its own opType to doOperation.
                textView.setOnClickListener(v -> mFragment.doOperation(button.getOpType(),item) );
                llButtons.addView(textView);
            }
        } else {
            llButtons.setVisibility( View.GONE );
        }
        // These registrations route clicks on the product frame and the merchant name to the
        // adapter's item-child click listener.
        helper.addOnClickListener(R.id.fl_product);
        helper.addOnClickListener(R.id.tv_order_merchant);
    }

}
