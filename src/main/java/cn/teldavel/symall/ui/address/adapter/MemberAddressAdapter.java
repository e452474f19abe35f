/*
 * Binds a member's saved address to a list row, showing name and mobile. The place name and house
 * number appear together with a label chip, or a red prompt appears when both are blank. The row
 * layout's click is registered as a child click for the adapter's listener.
 */
package cn.teldavel.symall.ui.address.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.address.entity.MemberAddress;
import cn.teldavel.symall.widget.SingleLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MemberAddressAdapter extends BaseQuickAdapter<MemberAddress,BaseViewHolder>{
    public MemberAddressAdapter() {
        super(R.layout.address_member_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberAddress item) {
        SingleLayout singleLayout = (SingleLayout) helper.getView(R.id.layout_address_with_label);
        TextView tv_address=(TextView)helper.getView(R.id.tv_address);
        helper.setText(R.id.tv_address, item.getPlaceName())
                .setText(R.id.tv_name, item.getConsignee())
                .setText(R.id.tv_mobile, item.getMobile());


        // The blank check uses the two values joined and trimmed, so whitespace-only parts also
        // count as incomplete.
        String tmp =  item.getPlaceName()+item.getHouseNumber();
        if(!TextUtils.isEmpty(tmp.trim())){
            singleLayout.setLeftText(item.getPlaceName() + " " + item.getHouseNumber());
            singleLayout.setRightText(item.getLabel());
            singleLayout.setLabelAttrs(item.getWordColor(), item.getBackColor());
            singleLayout.setLeftTextColor(R.color.base_font_black);
        }else{
            singleLayout.setLeftText("当前地址不完善，请完善地址");
            singleLayout.setLeftTextColor(R.color.base_font_red);
            // Clearing the right text stops a recycled row from keeping the label chip of an
            // earlier complete address.
            singleLayout.setRightText(null);
        }


        // Row taps arrive through the adapter's child click listener rather than its item click
        // listener.
        helper.addOnClickListener(R.id.layout_address_member);
    }
}
