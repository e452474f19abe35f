/*
 * Shows each related product of a post as a name cell in the product grid. Tapping a cell asks
 * GuideTalkActivity to open that product's detail by its id. The activity reference is set only
 * when the adapter is built with a GuideTalkActivity.
 */
package cn.teldavel.symall.ui.home.guide_talk.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.home.guide_talk.GuideTalkActivity;
import cn.teldavel.symall.ui.home.guide_talk.entity.GuideProduct;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class GuideTalkProductAdapter extends BaseQuickAdapter<GuideProduct, BaseViewHolder> {

    private GuideTalkActivity guideTalkActivity;

    public GuideTalkProductAdapter(Activity activity) {
        super(R.layout.guide_talk_product_item);
        if(activity instanceof GuideTalkActivity) {
            this.guideTalkActivity = (GuideTalkActivity) activity;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, GuideProduct item) {
        TextView tvProductTitle = (TextView) helper.getView(R.id.tv_guide_product_item);
        helper.setText(R.id.tv_guide_product_item, item.getProductName());
        tvProductTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id comes from the item captured at bind time, so it is the product this cell
                // showed when it was last bound.
                String productId = item.getId();
                guideTalkActivity.gotoDetail(productId);
            }
        });
    }
}
