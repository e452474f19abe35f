/*
 * Binds cart products into swipe-to-delete rows that show image, name, specification, labels,
 * discount text and price. Selection is kept per adapter position in a SparseBooleanArray, and
 * convert fills or reads it according to two flags. Outside edit mode it mirrors each item's check
 * status. In edit mode it is cleared, unless setBooleanArray or chooseAllOrNot set isOnClick, in
 * which case it is pushed onto the checkbox and the item. Callers switch modes with setEditing,
 * refresh, and read the selection back through getBooleanArray.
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
import cn.teldavel.symall.ui.product.entity.label.ProductIdCard;
import cn.teldavel.symall.ui.product.entity.label.ProductLabelAdapter;
import cn.teldavel.symall.utils.DeviceUtil;
import cn.teldavel.symall.utils.PriceUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.List;

/**
 * @description ：商家失效商品Adapter
 */
public class MerchantInvalidProductAdapter extends BaseQuickAdapter<CartProductItem, BaseViewHolder> {

    /**
     * Arrow placed right of the specification text; getDrawable sets its bounds once, because
     * setCompoundDrawables draws an unbounded drawable at zero size.
     */
    private Drawable downArrow;

    /**
     * Keys are adapter positions and values say whether that row is selected; setBooleanArray
     * replaces the whole map.
     */
    private SparseBooleanArray booleanArray;
    private boolean isEditing;
    //是否是编辑按钮点击时刷新
    private boolean isOnClick;

    public MerchantInvalidProductAdapter() {
        super(R.layout.cart_merchant_invalid_product);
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
        helper.setText(R.id.tv_name, item.getName());


        swipeMenuLayout.setSwipeEnable(!isEditing);//编辑状态时，禁用滑动删除功能
        cbChose.setEnabled(isEditing);//编辑状态时，可选择
        if (isEditing) {//编辑状态时更新
            if (isOnClick) {
                // A rebind after a selection action copies the stored flag to both the checkbox
                // image and the data item; a missing key reads as false.
                cbChose.setSelected(booleanArray.get(helper.getAdapterPosition()));
                getData().get(helper.getAdapterPosition()).setSelected(booleanArray.get(helper.getAdapterPosition()));
            } else {//默认不选中
                booleanArray.put(helper.getAdapterPosition(), false);
            }
        } else {//反编辑按钮时根据状态更新
            // Only the exact string "checked" stores true here; any other status, null included,
            // stores false.
            booleanArray.put(helper.getAdapterPosition(), "checked".equals(item.getCheckStatus()));
        }


        GlideImageLoader.loadImageWithPlaceHolder(ivProduct, item.getImage(), R.drawable.cart_default);
        tvSpecification.setText(item.getSpecificaDepict());

        // An empty or null description hides the text and clears the arrow, so a recycled row does
        // not keep the previous row's drawable.
        if (TextUtils.isEmpty(item.getSpecificaDepict())){
            tvSpecification.setVisibility(View.GONE);
            tvSpecification.setCompoundDrawables(null,null,null,null);

        }else {
            tvSpecification.setVisibility(View.VISIBLE);
            tvSpecification.setCompoundDrawables(null,null,downArrow,null);
            tvSpecification.setCompoundDrawablePadding(DeviceUtil.dp2px(mContext,5));
        }

        tvTax.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(item.getTax())){
            if ("0.00".equals(item.getTax())){
                tvTax.setVisibility(View.GONE);
            }else {
                tvTax.setText("(税) ¥  "+item.getTax());
                tvTax.setVisibility(View.VISIBLE);
            }
        }
        tvTax.setVisibility(View.GONE);
        // The container collapses only when both children are gone; because the tax view is gone
        // at this point, the specification text alone decides.
        if ( tvTax.getVisibility() == View.GONE && tvSpecification.getVisibility() == View.GONE ){
            rlSpecification.setVisibility(View.GONE);
        }else {
            rlSpecification.setVisibility(View.VISIBLE);
        }

        List<ProductIdCard> list = item.getProductIdCards();
        // A fresh label adapter and horizontal layout manager are attached on every bind, so
        // labels never carry over from a recycled row; a null or empty list hides the strip.
        ProductLabelAdapter labelAdapter = new ProductLabelAdapter();
        rvTag.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL,false));
        rvTag.setAdapter(labelAdapter);
        labelAdapter.setNewData(list);
        rvTag.setVisibility(list != null && list.size() >0 ? View.VISIBLE : View.GONE );

        String promotionCount = item.getDiscountPrice();
        tvDiscount.setText(promotionCount);
        tvDiscount.setVisibility(TextUtils.isEmpty(promotionCount) ? View.GONE : View.VISIBLE);


        PriceUtil.setPrice(price, item.getPrice(), new RelativeSizeSpan(1.5f), new RelativeSizeSpan(1.2f));
        // Registering these ids routes taps on them to the adapter's item-child click listener
        // instead of the row click.
        helper.addOnClickListener(R.id.iv_chose).addOnClickListener(R.id.tv_delete).addOnClickListener(R.id.tv_move_to_favorites);
    }

    /**
     * 获取图片
     */
    private void getDrawable(){
        downArrow = CoreApplication.getInstance().getResources().getDrawable(R.drawable.arrow_down_gray);
        downArrow.setBounds(0, 0, downArrow.getMinimumWidth(), downArrow.getMinimumHeight());
    }

    /**
     * Only stores the flag and leaves isOnClick as it was; the caller must refresh for convert to
     * apply it.
     */
    public void setEditing(boolean editing) {
        isEditing = editing;
    }

    public SparseBooleanArray getBooleanArray() {
        return booleanArray;
    }

    /**
     * Installs an externally built selection map and rebinds every row; passing true makes
     * edit-mode binding apply the map instead of clearing it.
     */
    public void setBooleanArray(SparseBooleanArray array ,boolean b) {
        booleanArray = array;
        isOnClick  = b;
        notifyDataSetChanged();
    }

    /**
     * Writes b under keys 0 through size()-1 of the current map, then rebinds with isOnClick set;
     * e.g. with 3 entries, keys 0, 1 and 2 all become b and are copied onto those rows.
     */
    public void chooseAllOrNot(boolean b){
        for (int i = 0; i < booleanArray.size() ; i++) {
            booleanArray.put(i,b);
        }
        isOnClick=true;
        notifyDataSetChanged();
    }
}
