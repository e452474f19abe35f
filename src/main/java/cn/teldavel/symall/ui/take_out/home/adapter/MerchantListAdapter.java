/*
 * Binds merchant entries to list rows. Each row shows a logo, a closing-status icon, the name,
 * monthly sales, a cost line joining the minimum order and the delivery fee, delivery time with
 * distance, a coupon discount label and a horizontal nested list of suggested products. Each bind
 * creates a fresh MerchantListSuggestAdapter, while one divider decoration is created lazily and
 * shared by every nested list. A child click on a suggested product is forwarded to gotoNext only
 * when the hosting activity is a TakeOutSearchResultActivity. Clicks on the row layout itself are
 * exposed as child clicks of this adapter.
 */
package cn.teldavel.symall.ui.take_out.home.adapter;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.take_out.home.entity.TakeOutDiscount;
import cn.teldavel.symall.ui.take_out.home.entity.TakeOutMerchant;
import cn.teldavel.symall.ui.take_out.home.entity.TakeOutSuggestProductItem;
import cn.teldavel.symall.ui.take_out.search.result.TakeOutSearchResultActivity;
import cn.teldavel.symall.utils.glide.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MerchantListAdapter extends BaseQuickAdapter<TakeOutMerchant,BaseViewHolder> {

    /**
     * Discount label compared against each discount's label to pick the text for the coupon view.
     */
    private static final String TICKET = "券";
    private DividerItemDecoration itemDecoration;
    /**
     * Null when built with the no-argument constructor, in which case taps on suggested products
     * do nothing.
     */
    private Activity activity;

    public MerchantListAdapter() {
        this(null);
    }

    public MerchantListAdapter(Activity activity) {
        super(R.layout.take_out_merchant_list_item);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final TakeOutMerchant item) {
        int position = helper.getAdapterPosition();
        ImageView merchantLogo = helper.getView(R.id.iv_merchant);
        ImageView statusIv = helper.getView(R.id.iv_status);
        statusIv.setVisibility(item.isClosing()?View.VISIBLE:View.GONE);
        GlideImageLoader.loadImageWithPlaceHolder(merchantLogo,item.getImage(),R.drawable.take_out_merchant_list_def,R.drawable.take_out_merchant_list_def);
        helper.setText(R.id.tv_merchant_name,item.getName()).setText(R.id.tv_month_sale,item.getMonthSale());
        TextView costTextView = helper.getView(R.id.tv_cost);
        String deliveryCost = item.getDeliveryCost();
        String startDelivery = item.getStartDelivery();
        StringBuilder builder = new StringBuilder();
        // The separator is appended only with the minimum order, so a row with a minimum order of
        // "20" and no delivery fee shows "起送 : 20 | ".
        if(!TextUtils.isEmpty(startDelivery)){
            builder.append("起送 : "+startDelivery);
            builder.append(" | ");
        }
        if(!TextUtils.isEmpty(deliveryCost)){
            builder.append("配送费 : "+deliveryCost);
        }
        costTextView.setText(builder.toString());
        TextView deliveryTimeTextView = helper.getView(R.id.tv_distance_time);
        String distance = item.getDistance();
        deliveryTimeTextView.setText(item.getDeliveryTime()+" "+distance);
        TextView ticketTextView = helper.getView(R.id.tv_ticket_discount);
        TextView reduceTextView = helper.getView(R.id.tv_minus_discount);
        // Both discount views are hidden first so a recycled row does not keep the previous
        // merchant's labels. Only the coupon view can be shown again below.
        ticketTextView.setVisibility(View.GONE);
        reduceTextView.setVisibility(View.GONE);
        List<TakeOutDiscount> discounts = item.getDiscounts();
        if(discounts != null && discounts.size() >0){
            for (int i = 0; i < discounts.size(); i++) {
                TakeOutDiscount discount = discounts.get(i);
                if(discount != null){
                    // Only discounts with this label affect the row, and if several match, the
                    // last one's text is what remains shown.
                    if(discount.getLable().equals(TICKET)){
                        String content = getDiscountContent(discount.getDescs());
                        // getDiscountContent returns null when there are no descriptions, which
                        // hides the coupon view.
                        if(TextUtils.isEmpty(content)){
                            ticketTextView.setVisibility(View.GONE);
                        }else {
                            ticketTextView.setVisibility(View.VISIBLE);
                        }
                        ticketTextView.setText(content);
                    }
                }
            }
        }else {
            ticketTextView.setVisibility(View.GONE);
            reduceTextView.setVisibility(View.GONE);
        }

        // A new adapter per bind, so each nested list holds only this merchant's products.
        MerchantListSuggestAdapter adapter = new MerchantListSuggestAdapter();
        RecyclerView recyclerView = helper.getView(R.id.rv_suggest);
        List<TakeOutSuggestProductItem> products = item.getProducts();
        if(products != null && products.size() > 0){
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
            // The shared decoration is removed before it is added again, so a recycled
            // RecyclerView does not stack duplicate dividers.
            if(itemDecoration != null){
                recyclerView.removeItemDecoration(itemDecoration);
            }
            if(itemDecoration == null){
                itemDecoration = new DividerItemDecoration(mContext,LinearLayoutManager.HORIZONTAL);
                itemDecoration.setDrawable(ContextCompat.getDrawable(mContext,R.drawable.divider_8_white_horizontal));
            }
            recyclerView.addItemDecoration(itemDecoration);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setAdapter(adapter);
            adapter.setNewData(products);
            // The listener captures this row's merchant, so a tap reports the merchant together
            // with the tapped product.
            adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    TakeOutSuggestProductItem product = (TakeOutSuggestProductItem) adapter.getData().get(position);
                    if(activity != null && activity instanceof TakeOutSearchResultActivity){
                        TakeOutSearchResultActivity searchResultActivity = (TakeOutSearchResultActivity) activity;
                        searchResultActivity.gotoNext(item,product);
                    }
                }
            });
        }else {
            recyclerView.setVisibility(View.GONE);
        }

        helper.addOnClickListener(R.id.layout_merchant_list_item);
    }

    /**
     * Appends a space after every description, so ["a","b"] gives "a b ". A null or empty list
     * returns null rather than an empty string.
     */
    private String getDiscountContent(List<String> descs){
        if(descs != null && descs.size() > 0){
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < descs.size(); i++) {
                builder.append(descs.get(i));
                builder.append(" ");
            }
            return builder.toString();
        }
        return null;
    }
}
