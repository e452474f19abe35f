/*
 * Turns each saved product into one list row: it loads the product image with Glide, shows the
 * price and a struck-through market price, and shows the market price only when the item asks for
 * it. The delete icon opens a confirmation dialog whose confirm button passes the item to the
 * owning CollectionGoodFragment, which makes the request and updates the list. Tapping anywhere
 * else on the row opens the product detail screen, but only when the network is available.
 */
package cn.teldavel.symall.ui.mine.collection.apdater;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.mine.collection.entity.GoodCollection;
import cn.teldavel.symall.ui.mine.collection.frg.CollectionGoodFragment;
import cn.teldavel.symall.ui.product.detail.SyDetailActivity;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.StringUtil;
import cn.teldavel.symall.view.SyCommonDialog;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Binds every row from the single collection_good_item layout. The only state it adds to
 * BaseQuickAdapter is the fragment it calls back into.
 */
public class CollectionGoodAdapter extends BaseQuickAdapter<GoodCollection, BaseViewHolder> {

    /**
     * Receives delete requests, so both the presenter call and the list update happen in the
     * fragment rather than here.
     */
    private CollectionGoodFragment mCollectionGoodFragment;

    public CollectionGoodAdapter(CollectionGoodFragment collectionGoodFragment) {
        super(R.layout.collection_good_item);
        this.mCollectionGoodFragment = collectionGoodFragment;
    }


    /**
     * BaseQuickAdapter calls this for every bind, including recycled rows. That is why each text
     * and visibility below is set on both branches, so no value from an earlier item stays on
     * screen.
     */
    @Override
    protected void convert(BaseViewHolder helper, final GoodCollection item) {
        ImageView imgCollectionGoodItem = (ImageView) helper.getView(R.id.img_collection_good_item);
        TextView tvCollectionGoodOver = (TextView) helper.getView(R.id.tv_collection_good_over);
        TextView tvCollectionGoodPrice = (TextView) helper.getView(R.id.tv_collection_good_price);
        TextView tvCollectionOriginalPrice = (TextView) helper.getView(R.id.tv_collection_original_price);
        ImageView imgCollectionGoodDelete = (ImageView) helper.getView(R.id.img_collection_good_delete);

        // Draws the market price with a line through it so it reads as the old price next to the
        // current one.
        tvCollectionOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        String image = item.getImage();
        // Both prices go through toString, so the shown text is that type's own string form,
        // prefixed with "¥ " below.
        String formatPrice = item.getPrice().toString();

        String formatMarketPrice = item.getMarketPrice().toString();
        // Shows the def_dianpu drawable until the image loads.
        Glide.with(mContext).load(image).placeholder(R.drawable.def_dianpu).into(imgCollectionGoodItem);
        helper.setText(R.id.tv_collection_good_item_name, item.getName());
        // An empty price string clears the text instead of leaving a bare "¥ ".
        if (StringUtil.isNotEmpty(formatPrice)) {
            tvCollectionGoodPrice.setText("¥ " + formatPrice);
        } else {
            tvCollectionGoodPrice.setText(null);
        }
        if (StringUtil.isNotEmpty(formatMarketPrice)) {
            tvCollectionOriginalPrice.setText("¥ " + formatMarketPrice);
        } else {
            tvCollectionOriginalPrice.setText(null);
        }
        // Visibility depends only on the item's flag, not on whether a market price string was
        // present.
        if (item.isShowSavePrice()) {
            tvCollectionOriginalPrice.setVisibility(View.VISIBLE);
        } else {
            tvCollectionOriginalPrice.setVisibility(View.GONE);
        }

        // Stores the item as the icon's tag and reads it back in the click handler, so the dialog
        // always acts on the item bound most recently.
        imgCollectionGoodDelete.setTag(item);
        imgCollectionGoodDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final GoodCollection goodCollection = (GoodCollection) v.getTag();
                SyCommonDialog.Builder builder = new SyCommonDialog.Builder(mContext);
                // 提示内容
                builder.setContent("确定要从收藏商品中删除?");
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Deletion goes through the fragment, which remembers this item
                                // until the presenter reports the result.
                                mCollectionGoodFragment.deleteGoodCollection(goodCollection);
                                dialog.dismiss();
                            }
                        });
                Dialog dialog = builder.create();
                // Tapping outside does not close the dialog, so the user must choose one of the
                // two buttons.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        });

        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a network the tap does nothing here.
                if (!NetWorkUtil.isNetworkAvailable(mContext))
                    return;
                Intent intent = new Intent(mContext, SyDetailActivity.class);
                // The detail screen reads the extras "productId" and "merchantCode", so these key
                // names must match what it expects.
                intent.putExtra("productId", item.getProductId().toString());
                intent.putExtra("merchantCode", item.getMerchantCode());
                mContext.startActivity(intent);
            }
        });
    }

}
