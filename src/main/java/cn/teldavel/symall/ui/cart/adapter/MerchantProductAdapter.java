/*
 * Binds one merchant's cart products into swipe-to-delete rows with quantity, image,
 * specification, labels, discount, price and an optional estimate price. Row selection lives in a
 * SparseBooleanArray keyed by adapter position. On each bind, convert uses isEditing and isOnClick
 * to decide whether to derive the selection from the item's check status, clear it, or push it
 * onto the checkbox and the item. setEditing resets isOnClick, while setBooleanArray and
 * chooseAllOrNot set it and trigger a refresh. The constructor flag disables the checkbox on every
 * row.
 */
package cn.teldavel.symall.ui.cart.adapter;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.ui.cart.entity.CartProductItem;
import cn.teldavel.symall.ui.product.entity.label.ProductLabelAdapter;
import cn.teldavel.symall.utils.DeviceUtil;
import cn.teldavel.symall.utils.PriceUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import org.apache.commons.lang3.StringUtils;

/**
 * @description ：商家商品Adapter
 */
public class MerchantProductAdapter extends BaseQuickAdapter<CartProductItem, BaseViewHolder> {

    private Drawable downArrow;
    /**
     * Keys are adapter positions and values are row selection; setBooleanArray replaces the whole
     * map.
     */
    private SparseBooleanArray booleanArray;
    private boolean isEditing;
    //是否是编辑按钮点击时刷新
    private boolean isOnClick;
    //true:商家不可选择
    private boolean isMerchantGray;


    /**
     * isMerchantGray stays fixed for the adapter's lifetime; true disables every row's checkbox
     * whether or not editing.
     */
    public MerchantProductAdapter(boolean isMerchantGray) {
        super(R.layout.cart_merchant_product);
        this.isMerchantGray = isMerchantGray;
        getDrawable();
        booleanArray = new SparseBooleanArray();
    }

    @Override
    protected void convert(BaseViewHolder helper, CartProductItem item) {
        SwipeMenuLayout swipeMenuLayout = helper.getView(R.id.swipeMenuLayout);
        ImageView cbChose = helper.getView(R.id.iv_chose);
        ImageView ivProduct = helper.getView(R.id.iv_product);
        RelativeLayout rlSpecification = helper.getView(R.id.rl_specification);
        TextView tvSpecification = helper.getView(R.id.tv_specification);
        TextView tvTax = helper.getView(R.id.tv_tax);
        TextView tvDiscount = helper.getView(R.id.tv_discount);
        RecyclerView rvTag = helper.getView(R.id.rv_tag);
        TextView price = helper.getView(R.id.tv_price);
        // Quantity is shown as its decimal string, e.g. 3 becomes "3".
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.et_product_count, String.valueOf(item.getQuantity()));

        if (isEditing) {//编辑状态时更新
            if (isOnClick) {
                // After a selection action, the stored flag goes to both the checkbox image and
                // the data item; a missing key reads as false.
                cbChose.setSelected(booleanArray.get(helper.getAdapterPosition()));
                getData().get(helper.getAdapterPosition()).setSelected(booleanArray.get(helper.getAdapterPosition()));
            } else {
                // Without a selection action, edit mode clears only the stored flag for this
                // position.
                booleanArray.put(helper.getAdapterPosition(), false);
            }
        } else {//反编辑按钮时根据状态更新
            // Outside edit mode the checkbox and the array both follow check status; only the
            // exact string "checked" selects, so null or any other value deselects.
            cbChose.setSelected("checked".equals(item.getCheckStatus()));
            booleanArray.put(helper.getAdapterPosition(), "checked".equals(item.getCheckStatus()));
        }


        // Applied after the selection logic, so a gray merchant's rows still show their selected
        // state, but the disabled checkbox does not respond to taps.
        cbChose.setEnabled(!isMerchantGray);

        swipeMenuLayout.setSwipeEnable(!isEditing);//编辑状态时，禁用滑动删除功能

        GlideImageLoader.loadImageWithPlaceHolder(ivProduct, item.getImage(), R.drawable.cart_default);

        if (TextUtils.isEmpty(item.getTax())){
            tvTax.setVisibility(View.GONE);
        }else {
            if ("0.00".equals(item.getTax())){
                tvTax.setVisibility(View.GONE);
            }else {
                tvTax.setText("(税) ¥  "+item.getTax());
                tvTax.setVisibility(View.VISIBLE);
            }
        }
        tvTax.setVisibility(View.GONE);
        String promotionCount = item.getDiscountPrice();
        tvDiscount.setText(promotionCount);
        tvDiscount.setVisibility(TextUtils.isEmpty(promotionCount) ? View.GONE : View.VISIBLE);

        tvSpecification.setText(item.getSpecificaDepict());
        // An empty or null description hides the text and clears the arrow, so a recycled row
        // drops the previous drawable.
        if (TextUtils.isEmpty(item.getSpecificaDepict())){
            tvSpecification.setVisibility(View.GONE);
            tvSpecification.setCompoundDrawables(null,null,null,null);
        }else {
            tvSpecification.setVisibility(View.VISIBLE);
            tvSpecification.setCompoundDrawables(null,null,downArrow,null);
            tvSpecification.setCompoundDrawablePadding(DeviceUtil.dp2px(mContext,5));
        }


        // The container collapses only when both children are gone; because the tax view is gone
        // here, the specification text decides.
        if ( tvTax.getVisibility() == View.GONE && tvSpecification.getVisibility() == View.GONE ){
            rlSpecification.setVisibility(View.GONE);
        }else {
            rlSpecification.setVisibility(View.VISIBLE);
        }

        // A new label adapter and layout manager are attached on each bind, replacing whatever a
        // recycled row showed.
        ProductLabelAdapter labelAdapter = new ProductLabelAdapter();
        rvTag.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL,false));
        rvTag.setAdapter(labelAdapter);
        labelAdapter.setNewData(item.getProductIdCards());

        PriceUtil.setPrice(price, item.getPrice(), new RelativeSizeSpan(1.5f), new RelativeSizeSpan(1.2f));
        TextView tvEstimatePrice=helper.getView(R.id.tv_estimate_price);
        String estimatePrice=item.getEstimatePrice();
        // Shown only when the estimate is non-empty and not exactly "0"; e.g. "25.80" shows, while
        // null, "" and "0" hide.
        boolean hasEstimatePrice=!StringUtils.isEmpty(estimatePrice)&&!"0".equals(estimatePrice);
        tvEstimatePrice.setVisibility(hasEstimatePrice?View.VISIBLE:View.GONE);
        // Each registered id reports its taps through the adapter's item-child click listener
        // rather than the row click.
        helper.setText(R.id.tv_estimate_price,item.getEstimatePrice())
                .addOnClickListener(R.id.iv_chose)
                .addOnClickListener(R.id.iv_product)
                .addOnClickListener(R.id.tv_name)
                .addOnClickListener(R.id.tv_specification)
                .addOnClickListener(R.id.ll_reduce)
                .addOnClickListener(R.id.ll_add)
                .addOnClickListener(R.id.et_product_count)
                .addOnClickListener(R.id.tv_move_to_favorites)
                .addOnClickListener(R.id.tv_delete);
    }

    private void getDrawable(){
        downArrow = CoreApplication.getInstance().getResources().getDrawable(R.drawable.grzx_xzgg_ico);
        downArrow.setBounds(0, 0, downArrow.getMinimumWidth(), downArrow.getMinimumHeight());
    }

    public boolean isEditing() {
        return isEditing;
    }
    /**
     * Resetting isOnClick means the next bind clears flags in edit mode or re-reads check status
     * outside it, instead of applying an old map; the caller must still refresh.
     */
    public void setEditing(boolean editing) {
        isOnClick = false;
        isEditing = editing;
    }
    public SparseBooleanArray getBooleanArray() {
        return booleanArray;
    }

    /**
     * Installs an externally built map and rebinds; true makes edit-mode binding apply it rather
     * than clear it.
     */
    public void setBooleanArray(SparseBooleanArray array ,boolean b) {
        booleanArray = array;
        isOnClick  = b;
        notifyDataSetChanged();
    }

    /**
     * Writes b under keys 0 through size()-1, then rebinds with isOnClick set; e.g. with 2
     * entries, keys 0 and 1 become b, and in edit mode both rows and items take it.
     */
    public void chooseAllOrNot(boolean b){
        for (int i = 0; i < booleanArray.size() ; i++) {
            booleanArray.put(i,b);
        }
        isOnClick=true;
        notifyDataSetChanged();
    }
}
