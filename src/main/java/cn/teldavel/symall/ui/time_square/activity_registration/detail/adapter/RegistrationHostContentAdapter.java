/*
 * Binds each host-section row of a registration detail into one item layout: the row's name goes
 * into the text view, and its code picks one of four fixed icons for the image view, loaded
 * through GlideImageLoader.
 */
package cn.teldavel.symall.ui.time_square.activity_registration.detail.adapter;

import android.widget.ImageView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.time_square.activity_registration.detail.entity.RegistrationHostContent;
import cn.teldavel.symall.utils.glide.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RegistrationHostContentAdapter extends BaseQuickAdapter<RegistrationHostContent, BaseViewHolder> {

    public RegistrationHostContentAdapter() {
        super(R.layout.time_square_registration_detail_host_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, RegistrationHostContent item) {
        helper.setText(R.id.tv_content, item.getName());
        ImageView ivContent = helper.getView(R.id.iv_content);

        // Each code is compared with the constant on the left, so a null code matches nothing, and
        // a null or unrecognized code loads no icon at all.
        String code = item.getCode();
        if (RegistrationHostContent.host_code_enrollTime.equals(code)) {
            GlideImageLoader.loadImage(ivContent, R.drawable.hdbm_bmtime_ico);
        } else if (RegistrationHostContent.host_code_activityTime.equals(code)) {
            GlideImageLoader.loadImage(ivContent, R.drawable.hdbm_hdtime_ico);
        } else if (RegistrationHostContent.host_code_condition.equals(code)) {
            GlideImageLoader.loadImage(ivContent, R.drawable.hdbm_cytj_ico);
        } else if (RegistrationHostContent.host_code_address.equals(code)) {
            GlideImageLoader.loadImage(ivContent, R.drawable.hdbm_add_ico);
        }
    }
}
