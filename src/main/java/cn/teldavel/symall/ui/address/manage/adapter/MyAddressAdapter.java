/*
 * Binds each MemberAddress to an address_my_item row: consignee, mobile and place name fill plain
 * text views, and a SingleLayout shows either the full address with its label or a prompt to
 * complete the address. The constructor fixes whether the edit icon appears, and setTakeOut turns
 * on greying of addresses that don't support takeout.
 */
package cn.teldavel.symall.ui.address.manage.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.address.entity.MemberAddress;
import cn.teldavel.symall.widget.SingleLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 我的-》我的地址列表适配器
 */
public class MyAddressAdapter extends BaseQuickAdapter<MemberAddress, BaseViewHolder> {

    private boolean isShowEdit;

    public void setTakeOut(boolean takeOut) {
        isTakeOut = takeOut;
    }

    private boolean isTakeOut;

    public MyAddressAdapter(boolean isShowEdit) {
        super(R.layout.address_my_item);
        this.isShowEdit=isShowEdit;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, MemberAddress item) {
        ImageView ivEdit = viewHolder.getView(R.id.iv_edit);
        // Place name and house number joined by one space, e.g. "Park Road" and "12A" give "Park
        // Road 12A"; only the SingleLayout uses it, while tv_address gets the place name alone.
        String placeName = item.getPlaceName() + " " + item.getHouseNumber();
        SingleLayout sglAddress = viewHolder.getView(R.id.layout_address_with_label);
        if(isShowEdit){
            ivEdit.setVisibility(View.VISIBLE);
        }else{
            ivEdit.setVisibility(View.GONE);
        }


        viewHolder.setText(R.id.tv_address, item.getPlaceName())
                .setText(R.id.tv_name, item.getConsignee())
                .setText(R.id.tv_mobile, item.getMobile());

        viewHolder.addOnClickListener(R.id.layout_address_my);
        viewHolder.addOnClickListener(R.id.iv_edit);

        if (item.isSelected()) {
            if (item.isDefault()){
                sglAddress.setLeftText(placeName, "[默认]");
            } else {
                sglAddress.setLeftText(placeName);
            }

            if (isTakeOut) {
                // In takeout mode an address whose isSupportTakeout() is false is drawn in #999999
                // instead of #333333.
                sglAddress.setLeftTextColor(item.isSupportTakeout() ? "#333333" : "#999999");
            } else {
                sglAddress.setLeftTextColor("#333333");
            }

            sglAddress.setRightText(item.getLabel());
            sglAddress.setLabelAttrs(item.getWordColor(), item.getBackColor());

        } else {
            sglAddress.setLeftText("当前地址不完善，请完善地址");
            sglAddress.setLeftTextColor(R.color.base_font_red);
            // Clearing the right text stops a recycled row from keeping the previous item's label.
            sglAddress.setRightText(null);
        }
    }
}
