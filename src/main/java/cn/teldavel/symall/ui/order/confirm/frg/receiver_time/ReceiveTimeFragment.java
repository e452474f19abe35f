/*
 * Bottom dialog for choosing a delivery date and time slot from the MerchantReceiveTime passed in
 * the arguments. The date list is built once; the selected date's slots fill a second list that is
 * rebuilt on each date change. Selection is held only in the entities' selected flags, which the
 * click handlers flip directly. Confirming reads the chosen date and slot back from those flags,
 * writes them into the same MerchantReceiveTime, and passes it to the callback before dismissing.
 */
package cn.teldavel.symall.ui.order.confirm.frg.receiver_time;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.frg.BaseDialogMVPFragment;
import cn.teldavel.symall.ui.order.confirm.entity.merchant.MerchantReceiveTime;
import cn.teldavel.symall.ui.order.confirm.entity.merchant.ReceiveTimeDate;
import cn.teldavel.symall.ui.order.confirm.entity.merchant.ReceiveTimeDateSub;

import java.util.List;

/**
 * 配送时间
 */
public class ReceiveTimeFragment extends BaseDialogMVPFragment {

    @BindView(R.id.rv_date)
    RecyclerView rvDate;
    @BindView(R.id.rv_time)
    RecyclerView rvTime;

    private MerchantReceiveTime receiveTime = null;

    // 选中的配送日期下标
    private int selectedReceiveDateIndex = -1;

    /**
     * Non-null only after initDateData has run, which happens only when receiveTime was found;
     * ensure returns early while it is null.
     */
    private ReceiveDateAdapter dateAdapter;

    public static ReceiveTimeFragment newInstance(MerchantReceiveTime receiveTime){
        ReceiveTimeFragment frg = new ReceiveTimeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", receiveTime);
        frg.setArguments(bundle);
        return frg;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        if (getArguments() != null){
            receiveTime = (MerchantReceiveTime) getArguments().getSerializable("data");
        }
        if (receiveTime != null){
            List<ReceiveTimeDate> list = receiveTime.getTimeDates();
            this.initDateData(list);

            // With no date flagged, this returns null, selectedReceiveDateIndex stays -1, and
            // setTimeData hides the slot list.
            ReceiveTimeDate selectedTimeDate = getSelectedReceiveDate(list);
            this.setTimeData(selectedTimeDate, selectedReceiveDateIndex);
        }
    }

    private void initDateData(List<ReceiveTimeDate> list){
        dateAdapter = new ReceiveDateAdapter();
        rvDate.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvDate.setAdapter(dateAdapter);
        // The tapped item is read from the adapter's data, while flags are flipped on the captured
        // list; both are indexed by the same position.
        dateAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            List<ReceiveTimeDate> dateList = dateAdapter.getData();
            ReceiveTimeDate item = dateList.get(position);

            // Re-tapping the current date does nothing, so its slot list and slot choice are kept.
            if (item.isSelected())
                return;

            // 重置选中的日期数据
            clearSelectedDateData(list);
            // 更新当前选择后日期实体
            list.get(position).setSelected(true);
            // The full refresh redraws the old and new date rows. The slot list is then rebuilt
            // for this date, with its position kept for slot taps.
            dateAdapter.notifyDataSetChanged();
            this.setTimeData(item, position);
        });
        dateAdapter.setNewData(list);
    }

    /**
     * 重置选中的日期数据
     */
    private void clearSelectedDateData(List<ReceiveTimeDate> list){
        if (list != null && list.size() > 0){
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelected(false);
            }
        }
    }

    /**
     * 获取选中的配送日期
     */
    private ReceiveTimeDate getSelectedReceiveDate(List<ReceiveTimeDate> list){
        if (list != null && list.size() > 0){
            for (int i = 0; i < list.size(); i++) {
                ReceiveTimeDate item = list.get(i);
                if (item.isSelected()){
                    // Records the first selected entry's index as a side effect; with flags set at
                    // positions 1 and 3, it becomes 1.
                    selectedReceiveDateIndex = i;
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * A new adapter and layout manager are installed on each call, so slot clicks always act on
     * the date passed here and refresh its row at position.
     */
    private void setTimeData(ReceiveTimeDate receiveTimeDate, int position){
        if (receiveTimeDate == null){
            // 隐藏
            rvTime.setVisibility(View.GONE);
            return;
        }

        ReceiveTimeAdapter timeAdapter = new ReceiveTimeAdapter();
        rvTime.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvTime.setAdapter(timeAdapter);

        List<ReceiveTimeDateSub> list = receiveTimeDate.getTimeDateItems();
        if (list != null && list.size() > 0){
            // 显示
            rvTime.setVisibility(View.VISIBLE);

            // With no slot flagged, the first one is marked on the shared entity, so ensure picks
            // it even if the user never taps a slot.
            ReceiveTimeDateSub selected = getSelectedReceiveTime(list);
            if (selected == null){
                list.get(0).setSelected(true);
            }
            timeAdapter.setNewData(list);
        }else {
            // 隐藏
            rvTime.setVisibility(View.GONE);
            return;
        }

        timeAdapter.setOnItemClickListener((baseQuickAdapter, view, position1) -> {
            List<ReceiveTimeDateSub> timeList = timeAdapter.getData();
            ReceiveTimeDateSub timeItem = timeList.get(position1);

            if (timeItem.isSelected())
                return;

            // 重置已选择的数据
            clearSelectedTimeData(list);
            // 更新当前选择的数据
            list.get(position1).setSelected(true);
            timeAdapter.notifyDataSetChanged();

            // 更新日期数据中的时间
            receiveTimeDate.setTimeDateItems(list);
            // Replaces and refreshes the date row. The entity is the same object already in the
            // date list, so ensure sees the new slot choice.
            dateAdapter.setData(position, receiveTimeDate);
        });
    }

    private void clearSelectedTimeData(List<ReceiveTimeDateSub> list){
        if (list != null && list.size() > 0){
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelected(false);
            }
        }
    }

    /**
     * 获取选中的配送时段
     */
    private ReceiveTimeDateSub getSelectedReceiveTime(List<ReceiveTimeDateSub> list){
        if (list != null && list.size() > 0){
            for (int i = 0; i < list.size(); i++) {
                ReceiveTimeDateSub sub = list.get(i);
                if (sub.isSelected()){
                    return sub;
                }
            }
        }
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.confirm_order_frg_receive_time;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Two thirds of DEVICE_HEIGHT in integer math, multiplied first; for 1920 that is 1280.
        layoutParams.height = CoreApplication.DEVICE_HEIGHT * 2 / 3;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @OnClick({R.id.tv_ensure})
    void onClick(View view){
        if (view.getId() == R.id.tv_ensure){
            this.ensure();
        }
    }

    /**
     * Each early return leaves the dialog open without calling back: no callback, no date list, no
     * selected date, or no selected slot.
     */
    private void ensure(){
        if (chooseTimeCallback == null)
            return;

        if (dateAdapter == null)
            return;

        List<ReceiveTimeDate> list = dateAdapter.getData();
        ReceiveTimeDate selectedReceiveDate = this.getSelectedReceiveDate(list);
        if (selectedReceiveDate == null)
            return;

        ReceiveTimeDateSub selectedReceiveTime = this.getSelectedReceiveTime(selectedReceiveDate.getTimeDateItems());
        if (selectedReceiveTime == null)
            return;

        // The result is written into the argument object itself, and that same object reaches the
        // callback.
        receiveTime.setName(selectedReceiveTime.getName());
        receiveTime.setDateTime(selectedReceiveTime.getDateTime());
        // 显示时间组合（日期+时间类似“今天 13:00-14:00”）
        String showDateTime = selectedReceiveDate.getChinaDate() + selectedReceiveTime.getShowDateTime();
        // Date and slot texts are joined with no separator, so any spacing must come from the
        // slot's showDateTime.
        receiveTime.setShowDateTime(showDateTime);
        // The date list keeps every selected flag, so passing this object in again restores the
        // same choice.
        receiveTime.setTimeDates(list);

        chooseTimeCallback.choose(receiveTime);
        dismiss();
    }

    public interface ChooseTimeCallback{
        void choose(MerchantReceiveTime receiveTime);
    }

    private ChooseTimeCallback chooseTimeCallback;

    public void setChooseTimeCallback(ChooseTimeCallback chooseTimeCallback) {
        this.chooseTimeCallback = chooseTimeCallback;
    }
}
