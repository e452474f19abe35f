/*
 * Binds each PostageDetail to one postage_detail row and sets its text from the detail string;
 * these rows form the innermost of the three nested lists.
 */
package cn.teldavel.symall.ui.product.postage.adapter;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.product.postage.entity.PostageDetail;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PostageDetailAdapter extends BaseQuickAdapter<PostageDetail, BaseViewHolder> {

    public PostageDetailAdapter() {
        super(R.layout.postage_detail);
    }

    @Override
    protected void convert(BaseViewHolder holder, PostageDetail item) {
        holder.setText(R.id.tv_detail_desc, item.getDetail());
    }
}
