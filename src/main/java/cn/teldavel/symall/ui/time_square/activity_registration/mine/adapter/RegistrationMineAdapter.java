/*
 * Binds each registration entry to one row of the list layout. Its text values go into the row's
 * views, and its ended state controls two views: it disables the number view and shows the status
 * icon.
 */
package cn.teldavel.symall.ui.time_square.activity_registration.mine.adapter;

import android.view.View;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.time_square.activity_registration.mine.entity.RegistrationMineItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RegistrationMineAdapter extends BaseQuickAdapter<RegistrationMineItem, BaseViewHolder> {

  public RegistrationMineAdapter() {
    super(R.layout.time_square_registration_mine_item);
  }

  @Override
  protected void convert(BaseViewHolder helper, RegistrationMineItem item) {
    TextView tvId = helper.getView(R.id.tv_id);
    helper.setText(R.id.tv_title, item.getTitle())
       .setText(R.id.tv_registration_date, item.getEnrollTime())
       .setText(R.id.tv_activity_date,item.getActivityTime())
       .setText(R.id.tv_activity_address, item.getAddress());

    tvId.setText(item.getEnrollNo());
    // For an ended activity the number view is disabled rather than hidden, so the number text is
    // still set.
    tvId.setEnabled(!item.isOver());

    // The status icon appears only for ended activities; GONE frees its space in the row
    // otherwise.
    helper.getView(R.id.iv_status).setVisibility(
       item.isOver() ? View.VISIBLE : View.GONE);
  }
}
