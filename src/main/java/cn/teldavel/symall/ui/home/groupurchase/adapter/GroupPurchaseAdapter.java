/*
 * Binds each group-purchase product to one row of a BaseQuickAdapter list. convert fills the
 * image, name, group price, struck-through single price and group text, and shows or hides an
 * ended label from productIsBuy. It also attaches the same click handling to three views; the
 * handler reads the item's status at click time and either opens SyDetailActivity with the product
 * id or shows a toast.
 */
package cn.teldavel.symall.ui.home.groupurchase.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.home.groupurchase.entity.GroupPurchaseProduct;
import cn.teldavel.symall.ui.product.detail.SyDetailActivity;
import cn.teldavel.symall.utils.MyUtil;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class GroupPurchaseAdapter extends BaseQuickAdapter<GroupPurchaseProduct, BaseViewHolder> {

    /**
     * Every row inflates the group_purchase_item layout handed to the base class.
     */
    public GroupPurchaseAdapter() {
        super(R.layout.group_purchase_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupPurchaseProduct item) {
        // A null item leaves the row with whatever it showed when it was last bound.
        if (item == null) {
            return;
        }

        ImageView ivAlbum = (ImageView) helper.getView(R.id.img_group_purchase);
        Glide.with(mContext)
                .load(item.getProductImage())
                .placeholder(R.drawable.def_image)
                .into(ivAlbum);

        helper.setText(R.id.tv_group_purchase_goodname, item.getProductName());


        helper.setText(R.id.tv_group_single_price, item.getSpellGroupPrice());

        TextView tvSingleOriginalPrice = helper.getView(R.id.tv_group_original_price);

        // setFlags replaces the paint's whole flag set with the strike-through flag alone. It runs
        // on each bind because rows are recycled.
        tvSingleOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvSingleOriginalPrice.setText("单买价" + "¥" + item.getProductPrice());

        helper.setText(R.id.tv_group_purchase_number2, item.getSpellGroupContent());


        TextView tvGroupStart = helper.getView(R.id.tv_group_start);
        TextView tvGroupPurchaseOver = helper.getView(R.id.tv_group_purchase_over);

        // Both branches set visibility, so a recycled row that showed the label for an ended item
        // hides it again for a buyable one.
        if (!(item.isProductIsBuy())) {

            tvGroupPurchaseOver.setVisibility(View.VISIBLE);
            tvGroupPurchaseOver.setAlpha(0.5f);

        } else {
            tvGroupPurchaseOver.setVisibility(View.GONE);
        }

        // Row, image and start button each get their own listener carrying the same item, so all
        // three behave alike.
        helper.getConvertView().setOnClickListener(new MyClickListener(item));
        ivAlbum.setOnClickListener(new MyClickListener(item));
        tvGroupStart.setOnClickListener(new MyClickListener(item));
    }

    private class MyClickListener implements View.OnClickListener {

        private GroupPurchaseProduct item;

        MyClickListener(GroupPurchaseProduct item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            // "1".equals also covers a null status, which falls through to the toast; mContext
            // comes from the BaseQuickAdapter base class.
            if ("1".equals(item.getStatus())) {
                Intent intent = new Intent(mContext, SyDetailActivity.class);
                intent.putExtra("productId", item.getProductId());
                mContext.startActivity(intent);
            } else {
                MyUtil.showToast("此商品拼团已结束,请您等下次开启...");
            }
        }
    }

}
