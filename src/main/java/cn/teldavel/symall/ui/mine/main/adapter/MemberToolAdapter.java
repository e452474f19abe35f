/*
 * Binds each MemberTool to a cell from mine_member_tool_item: the name text, the tool image loaded
 * with def_image as the placeholder, and the container registered for child clicks.
 */
package cn.teldavel.symall.ui.mine.main.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.mine.main.entity.MemberTool;
import cn.teldavel.symall.utils.glide.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MemberToolAdapter extends BaseQuickAdapter<MemberTool, BaseViewHolder> {

    public MemberToolAdapter() {
        super(R.layout.mine_member_tool_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberTool item) {
        helper.setText(R.id.tv_tool_name, item.getName());
        ImageView imageView = helper.getView(R.id.iv_tool);
        ImageView iconView = helper.getView(R.id.iv_icon);
        GlideImageLoader.loadImageWithPlaceHolder(imageView, item.getImage(), R.drawable.def_image);
        helper.addOnClickListener(R.id.ll_member_tool_item);
        // The extra icon shows only when the code is "share_freight". Calling equals on the
        // literal hides the icon for a null code. Visibility is set on every bind so that a
        // recycled view never keeps the previous item's state.
        iconView.setVisibility("share_freight".equals(item.getCode()) ? View.VISIBLE : View.GONE);
    }

}
