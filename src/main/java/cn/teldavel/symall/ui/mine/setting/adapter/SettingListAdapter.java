/*
 * Renders each SettingList group as a row that holds its own vertical RecyclerView of SettingItem
 * rows. Clicks in the inner list go to the owning SettingActivity. A tap on the no-password switch
 * calls setNoPasswordPay and passes the switch itself. A tap on a whole row calls
 * goSettingFunction with that row's item.
 */
package cn.teldavel.symall.ui.mine.setting.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Switch;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.mine.setting.SettingActivity;
import cn.teldavel.symall.ui.mine.setting.entity.SettingItem;
import cn.teldavel.symall.ui.mine.setting.entity.SettingList;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SettingListAdapter extends BaseQuickAdapter<SettingList, BaseViewHolder> {

    /**
     * Receives every click forwarded from the inner lists and is held for the whole life of this
     * adapter.
     */
    private SettingActivity activity;

    public SettingListAdapter(SettingActivity activity) {
        super(R.layout.setting_list);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SettingList settingList) {
        RecyclerView rvSettingItem = baseViewHolder.getView(R.id.rv_setting_item);

        // A fresh inner adapter is built on every bind, so the listeners below always look up
        // items of this group only.
        SettingItemAdapter settingItemAdapter = new SettingItemAdapter();
        rvSettingItem.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvSettingItem.setAdapter(settingItemAdapter);
        settingItemAdapter.setNewData(settingList.getItems());

        settingItemAdapter.setOnItemChildClickListener((adapter, v, position) -> {
            SettingItem item = settingItemAdapter.getItem(position);
            switch (v.getId()) {
                case R.id.switch_no_password:
                    // The view is the switch registered through addOnClickListener in
                    // SettingItemAdapter, so the cast to Switch holds.
                    activity.setNoPasswordPay(item, ((Switch) v));
                    break;
                default:
                    break;
            }
        });

        //点击事件
        settingItemAdapter.setOnItemClickListener((adapter, v, position) -> {
            SettingItem item = settingItemAdapter.getItem(position);
            activity.goSettingFunction(item);
        });
    }
}
