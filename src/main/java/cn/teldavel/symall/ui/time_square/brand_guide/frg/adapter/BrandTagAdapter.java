/*
 * Shows each brand-guide tag's name in tv_tag_item and sets the view's selected state from the
 * tag's selected flag, so any state-based styling in the layout marks the chosen tag.
 */
package cn.teldavel.symall.ui.time_square.brand_guide.frg.adapter;

import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.time_square.brand_guide.entity.BrandGuideTag;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * @desc: 品牌导购标签列表
 */

public class BrandTagAdapter extends BaseQuickAdapter<BrandGuideTag, BaseViewHolder> {

    public BrandTagAdapter() {
        super(R.layout.frg_brand_tag_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandGuideTag item) {
        TextView tv_tag_item = (TextView) helper.getView(R.id.tv_tag_item);
        tv_tag_item.setText(item.getName());
        // Selection is only read here. Changing which tag is selected means updating the items'
        // flags and rebinding them.
        tv_tag_item.setSelected(item.isSelected());
    }

}
