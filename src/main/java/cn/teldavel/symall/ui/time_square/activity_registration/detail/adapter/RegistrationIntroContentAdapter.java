/*
 * Binds each intro line, a plain string, into the text view of one item layout; the adapter keeps
 * no state of its own.
 */
package cn.teldavel.symall.ui.time_square.activity_registration.detail.adapter;

import cn.teldavel.symall.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RegistrationIntroContentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public RegistrationIntroContentAdapter() {
        super(R.layout.time_square_registration_detail_intro_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_item, item);
    }
}
