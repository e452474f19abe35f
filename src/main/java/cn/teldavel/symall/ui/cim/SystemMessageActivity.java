/*
 * Lists the messages received while the screen is open, under a title taken from the intent extra
 * "account". Each message passed to onMessageReceived is appended to messages, the whole list is
 * sorted again with MessageTimeDescComparator, and the adapter is told to redraw. Leaving by the
 * back button finishes the screen and then calls CimPushManager.destroy.
 */
package cn.teldavel.symall.ui.cim;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.cim.adapter.MessageTimeDescComparator;
import cn.teldavel.symall.utils.DateUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldavel.cim.sdk.model.Message;
import com.teldavel.cim.sdk.web_socket.CimPushManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 系统消息：账号绑定后收到的 CIM 消息，新的在前
 */
public class SystemMessageActivity extends CIMMonitorActivity {

    private final List<Message> messages = new ArrayList<>();
    private BaseQuickAdapter<Message, BaseViewHolder> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_message;
    }

    @Override
    protected void initDataAndEvent(Bundle savedInstanceState) {
        super.initDataAndEvent(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("account"));
        RecyclerView rvMessage = findViewById(R.id.rv_message);
        rvMessage.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new BaseQuickAdapter<Message, BaseViewHolder>(R.layout.system_message_item, messages) {
            @Override
            protected void convert(BaseViewHolder helper, Message item) {
                // getTimestamp goes into new Date, which takes milliseconds since the epoch, and
                // is shown to the minute with the pattern yyyy-MM-dd HH:mm.
                helper.setText(R.id.tv_content, item.getContent())
                        .setText(R.id.tv_time, DateUtil.formatToString(new Date(item.getTimestamp()), "yyyy-MM-dd HH:mm"));
            }
        };
        rvMessage.setAdapter(adapter);
    }

    @Override
    public void onMessageReceived(Message message) {
        messages.add(message);
        // Sorting the whole list on every arrival keeps the order right whatever order the
        // messages come in.
        Collections.sort(messages, new MessageTimeDescComparator());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        finish();
        CimPushManager.destroy(this);
    }
}
