/*
 * Fills each list row from a SystemMessage: the unread marker shows only while the message is
 * unread, and title, send time and content go into text views. Clicks and long clicks on the row
 * container are registered as child events for the adapter's listeners.
 */
package cn.teldavel.symall.ui.message.frg.system.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.message.frg.system.entity.SystemMessage;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SystemMessageAdapter extends BaseQuickAdapter<SystemMessage, BaseViewHolder> {

    public SystemMessageAdapter() {
        super(R.layout.frg_message_system_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, SystemMessage item) {

        ImageView ivReadStatus = holder.getView(R.id.iv_read);
        // GONE rather than INVISIBLE, so a read row also gives up the marker's space in the
        // layout.
        ivReadStatus.setVisibility(item.isRead() ? View.GONE : View.VISIBLE);

        holder.setText(R.id.tv_message_title, item.getTitle())
                .setText(R.id.tv_message_date, item.getSendTime())
                .setText(R.id.tv_message_content, item.getContent());

        holder.addOnClickListener(R.id.ll_message_system_item);
        holder.addOnLongClickListener(R.id.ll_message_system_item);
    }
}
