/*
 * Binds each GroupMemberFunction to a row inflated from mine_group_member_function_item. The name
 * and title fill two text views, and the image URL is loaded through GlideImageLoader with
 * def_image as the placeholder. The row container is registered so that taps reach the adapter's
 * child-click listener.
 */
package cn.teldavel.symall.ui.mine.main.adapter;

import android.widget.ImageView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.mine.main.entity.GroupMemberFunction;
import cn.teldavel.symall.utils.glide.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class GroupMemberFunctionAdapter extends BaseQuickAdapter<GroupMemberFunction, BaseViewHolder> {

    public GroupMemberFunctionAdapter() {
        super(R.layout.mine_group_member_function_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupMemberFunction item) {
        helper.setText(R.id.tv_function, item.getName())
                .setText(R.id.tv_function_description, item.getTitle());
        ImageView mImage = helper.getView(R.id.iv_function);

        GlideImageLoader.loadImageWithPlaceHolder(mImage, item.getImage(), R.drawable.def_image);

        // 添加点击事件
        helper.addOnClickListener(R.id.ll_group_member_function_item);
    }
}
