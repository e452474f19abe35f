/*
 * Shows each description string of a vote image as one text row.
 */
package cn.teldavel.symall.ui.vote.detail.adapter;

import android.widget.TextView;

import cn.teldavel.symall.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ImageDescriptionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ImageDescriptionAdapter() {
        super(R.layout.vote_detail_image_title_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Rows are a single text view; a null item is passed to setText as is.
        TextView tvItemDescription = (TextView) helper.getView(R.id.tv_item_description);
        tvItemDescription.setText(item);
    }
}
