/*
 * Binds each MemberOrder to an order-status cell, showing its name, a status image loaded with
 * def_image as the placeholder, and a count badge. The badge's visibility and text both come from
 * the count string. The cell container is registered for child clicks.
 */
package cn.teldavel.symall.ui.mine.main.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.mine.main.entity.MemberOrder;
import cn.teldavel.symall.utils.glide.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MemberOrderAdapter extends BaseQuickAdapter<MemberOrder, BaseViewHolder> {

    public MemberOrderAdapter() {
        super(R.layout.mine_member_order_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberOrder item) {
        helper.setText(R.id.tv_order_status_name, item.getName());
        TextView countView = helper.getView(R.id.tv_order_count);
        ImageView mImage = helper.getView(R.id.iv_order_status);
        String msgCountStr = item.getCount();
        GlideImageLoader.loadImageWithPlaceHolder(mImage, item.getImage(), R.drawable.def_image);
        // The badge is hidden when the count is null, empty or "0"; for example "5" shows it and
        // "0" hides it.
        countView.setVisibility((TextUtils.isEmpty(msgCountStr) || "0".equals(msgCountStr)) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(msgCountStr)) {
            // A non-empty count must be a decimal integer string, since it is parsed as a long;
            // "120" shows "···" while "99" shows "99".
            if (Long.parseLong(msgCountStr) > 99) {
                countView.setText("···");
            } else {
                countView.setText(msgCountStr);
            }
        }
        // 添加点击事件
        helper.addOnClickListener(R.id.fl_member_order_item);
    }
}
