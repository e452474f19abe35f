/*
 * Turns each saved shop into a list row with its name and its logo, loaded through Glide. The
 * delete icon asks for confirmation and then passes the shop to
 * CollectionMerchantFragment.deleteMerchantCollection. Tapping the row opens
 * TakeOutMerchantActivity with the shop's identifiers in a Bundle, but only when the network is
 * available.
 */
package cn.teldavel.symall.ui.mine.collection.apdater;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.mine.collection.entity.MerchantCollection;
import cn.teldavel.symall.ui.mine.collection.frg.CollectionMerchantFragment;
import cn.teldavel.symall.ui.take_out.merchant.TakeOutMerchantActivity;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.view.SyCommonDialog;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 收藏店铺列表适配器
 */

public class CollectionMerchantAdapter extends BaseQuickAdapter<MerchantCollection, BaseViewHolder> {

    /**
     * Owning fragment that performs the delete request and list update for a confirmed removal.
     */
    private CollectionMerchantFragment mCollectionMerchantFragment;

    public CollectionMerchantAdapter(CollectionMerchantFragment collectionMerchantFragment) {
        // BaseQuickAdapter inflates collection_merchant_item for every row.
        super(R.layout.collection_merchant_item);
        this.mCollectionMerchantFragment=collectionMerchantFragment;
    }

    /**
     * Runs on every bind, including recycled rows, so the name, logo, tag and both listeners are
     * set again each time.
     */
    @Override
    protected void convert(BaseViewHolder helper, final MerchantCollection item) {
        ImageView imgCollectionMerchant = (ImageView) helper.getView(R.id.img_collection_merchant);
        ImageView imgCollectionMerchantDelete = (ImageView) helper.getView(R.id.img_collection_merchant_delete);
        helper.setText(R.id.tv_collection_merchant_name, item.getMerchantName());
        String merchantLogo = item.getMerchantLogo();
        Glide.with(mContext).load(merchantLogo)
                .placeholder(R.drawable.def_dianpu)
                .into(imgCollectionMerchant);
        // The item travels on the icon's tag, so the handler acts on the shop bound most recently
        // to this row.
        imgCollectionMerchantDelete.setTag(item);
        imgCollectionMerchantDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final MerchantCollection merchantCollection= (MerchantCollection) v.getTag();
                SyCommonDialog.Builder builder = new SyCommonDialog.Builder(mContext);
                // 提示内容
                builder.setContent("确定要从收藏店铺中删除?");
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
                                // Here the dialog closes before the fragment is told. In either
                                // order, the fragment receives the same item.
                                dialog.dismiss();
                                mCollectionMerchantFragment.deleteMerchantCollection(merchantCollection);
                            }
                        });
                Dialog dialog = builder.create();
                // Tapping outside closes the dialog, which has the same effect as cancelling:
                // nothing is deleted.
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();

            }
        });
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a network the tap does nothing here.
                if (!NetWorkUtil.isNetworkAvailable(mContext))
                    return;
                Intent intent = new Intent(mContext, TakeOutMerchantActivity.class);
                Bundle bundle = new Bundle();
                // The shop's mid is sent under the key "warehouse", so the receiving activity must
                // read it under that name.
                bundle.putString("warehouse", item.getMid());
                bundle.putString("merchantCode", item.getMerchantCode());
                // Passes the item's isWm flag along so the merchant screen can use it.
                bundle.putBoolean("isWm", item.isWm());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }

}
