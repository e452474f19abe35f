/*
 * Binds each row of a message-type grid or list by its row position to two parallel lists, showing
 * the name with its drawable above the text and registering the text for child clicks.
 */
package cn.teldavel.symall.ui.message.chat.customer_service.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.utils.DeviceUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MessageTypeAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    private List<String> nameList; //名称

    private List<Integer> resIdList; //资源id

    /**
     * Both lists are read at the same position, so resIdList needs at least as many entries as
     * nameList.
     */
    public MessageTypeAdapter(List<String> nameList, List<Integer> resIdList) {
        super(R.layout.customer_service_msg_type_item);
        this.nameList = nameList;
        this.resIdList = resIdList;
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        int position = helper.getAdapterPosition();
        TextView tv_msg_type = helper.getView(R.id.tv_msg_type);
        if (position < nameList.size()) {
            tv_msg_type.setText(nameList.get(position));
            tv_msg_type.setCompoundDrawablesWithIntrinsicBounds(null,
                    ContextCompat.getDrawable(mContext, resIdList.get(position)), null, null);
            tv_msg_type.setCompoundDrawablePadding(DeviceUtil.dp2px(mContext, 10));
            // The drawable's resource id rides on the view as its tag, where a click listener can
            // read it back from the tapped view.
            tv_msg_type.setTag(resIdList.get(position));
        } else {
            tv_msg_type.setText(null);
        }

        helper.addOnClickListener(R.id.tv_msg_type);
    }
}
