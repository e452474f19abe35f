/*
 * A bottom dialog lets the user pick a pick-up date from one list and a time slot from a second
 * list, then hands the choice back through a callback. On start-up it reads the store, the
 * previous choice and the product type from its arguments and asks the presenter for options,
 * which answers through showPickUpTime or showError. Selection lives in the isSelected flags of
 * the PickUpTimeDate and PickUpTimeDateSub objects themselves, so ensure() finds the choice again
 * by scanning those flags. isError, set on no network or any failure, makes the confirm button
 * just close the dialog.
 */
package cn.teldavel.symall.ui.order.confirm.frg.pick_up_time;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;
import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.frg.BaseDialogMVPFragment;
import cn.teldavel.symall.ui.order.confirm.entity.ConfirmOrderPickUpStore;
import cn.teldavel.symall.ui.order.confirm.frg.pick_up_time.adapter.PickUpDateAdapter;
import cn.teldavel.symall.ui.order.confirm.frg.pick_up_time.adapter.PickUpTimeAdapter;
import cn.teldavel.symall.ui.order.confirm.frg.pick_up_time.entity.PickUpTime;
import cn.teldavel.symall.ui.order.confirm.frg.pick_up_time.entity.PickUpTimeDate;
import cn.teldavel.symall.ui.order.confirm.frg.pick_up_time.entity.PickUpTimeDateSub;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.widget.ProgressLayout;

import java.util.List;

public class PickUpTimeFragment extends BaseDialogMVPFragment<PickUpTimePresenter> implements PickUpTimeContract.IPickUpTimeView {

    @BindView(R.id.layout_progress) ProgressLayout layoutProgress;
    @BindView(R.id.rv_date) RecyclerView rvDate;
    @BindView(R.id.rv_time) RecyclerView rvTime;

    private String merchantSelfId;              //商家自提点ID
    private String pickTime;                    //目前选择的自提时间
    private String productType;                 //商品类型
    private PickUpTime pickUpTime;              //已选的自提时间
    /**
     * Set when there is no network, when showError runs or when null data arrives; only a non-null
     * showPickUpTime clears it.
     */
    private boolean isError;                    //获取可选的自提时间时有没有发生错误
    /**
     * Written only by getSelectedPickUpDate; if no date is ever flagged it keeps its last value,
     * starting at -1.
     */
    private int selectedPickUpDateIndex = -1;   //已选的自提日期索引
    private PickUpDateAdapter dateAdapter;      //日期列表适配器
    private ChooseTimeCallback chooseTimeCallback;//选择时间回调

    /**
     * 创建PickUpTimeFragment的新实例
     * @param pickUpStore 自提点
     * @param pickUpTime 已选的自提时间
     * @param productType 商品类型
     * @return 创建的新实例
     */
    public static PickUpTimeFragment newInstance(ConfirmOrderPickUpStore pickUpStore, PickUpTime pickUpTime, String productType) {
        // These keys must match the ones read back in initEventAndData.
        Bundle args = new Bundle();
        args.putSerializable("pickUpStore", pickUpStore);
        args.putSerializable("pickUpTime", pickUpTime);
        args.putString("productType", productType);
        PickUpTimeFragment fragment = new PickUpTimeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pick_up_time;
    }

    @Override
    protected PickUpTimePresenter getPresenter() {
        return new PickUpTimePresenter(mContext, this);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // Store and previous time are optional: when either is missing, merchantSelfId or pickTime
        // stays null and is passed on as null.
        if (getArguments() != null) {
            ConfirmOrderPickUpStore pickUpStore = (ConfirmOrderPickUpStore) getArguments().getSerializable("pickUpStore");
            if (pickUpStore != null) {
                merchantSelfId = String.valueOf(pickUpStore.getId());
            }
            pickUpTime = (PickUpTime) getArguments().getSerializable("pickUpTime");
            if (pickUpTime != null) {
                pickTime = pickUpTime.getDateTime();
            }
            productType = getArguments().getString("productType");
        }
        getPickUpTime();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Integer arithmetic, multiplied before divided: a DEVICE_HEIGHT of 1920 gives 3840 / 3 =
        // 1280 pixels.
        attributes.height = CoreApplication.DEVICE_HEIGHT * 2/3;
        window.setAttributes(attributes);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * 获取可选的自提时间
     */
    private void getPickUpTime() {
        // Without a network no request is made and no error view appears; only isError is set, so
        // confirm simply dismisses.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getPickUpTime(merchantSelfId, pickTime, productType);
        } else {
            isError = true;
        }
    }

    @Override
    public void showPickUpTime(PickUpTime pickUpTime) {
        // A null result leaves both lists as they were and marks the dialog as failed.
        if (pickUpTime != null) {
            isError = false;
            List<PickUpTimeDate> timeDates = pickUpTime.getTimeDates();
            initDateData(timeDates);
            // The server data decides which date starts selected; if none is flagged, the lookup
            // returns null and setTimeData hides the time list.
            setTimeData(getSelectedPickUpDate(timeDates), selectedPickUpDateIndex);
        } else {
            isError = true;
        }
    }

    /**
     * 日期数据初始化
     * @param timeDates 日期数据集合
     */
    private void initDateData(List<PickUpTimeDate> timeDates) {
        // A fresh adapter replaces any earlier one on each call; its listener edits the flags on
        // the timeDates elements, which ensure() later scans through dateAdapter.getData().
        dateAdapter = new PickUpDateAdapter();
        rvDate.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvDate.setAdapter(dateAdapter);
        dateAdapter.setOnItemClickListener((adapter, view, position) -> {
            PickUpTimeDate pickUpTimeDate = dateAdapter.getData().get(position);
            // Tapping the date that is already selected does nothing, so its time list is not
            // rebuilt.
            if (!pickUpTimeDate.isSelected()) {
                // Clearing every flag first leaves exactly the tapped date flagged.
                clearSelectedDateData(timeDates);
                timeDates.get(position).setSelected(true);
                dateAdapter.notifyDataSetChanged();
                // The tapped position is passed on so a later slot change can write this date back
                // into the same row.
                setTimeData(pickUpTimeDate, position);
            }
        });
        dateAdapter.setNewData(timeDates);
    }

    /**
     * 清空已选的自提日期
     * @param timeDates 自提日期数据集合
     */
    private void clearSelectedDateData(List<PickUpTimeDate> timeDates) {
        // Null or empty lists are skipped.
        if (timeDates != null && timeDates.size() > 0) {
            for (int i = 0; i < timeDates.size(); i++) {
                timeDates.get(i).setSelected(false);
            }
        }
    }

    /**
     * 获取已选的自提日期，并记录其索引
     * @param timeDates 自提日期数据集合
     * @return 已选的自提日期
     */
    private PickUpTimeDate getSelectedPickUpDate(List<PickUpTimeDate> timeDates) {
        // Returns the first flagged date and records its index as a side effect; for flags [false,
        // true, true] it returns element 1 and sets the index to 1.
        if (timeDates != null && timeDates.size() > 0) {
            for (int i = 0; i < timeDates.size(); i++) {
                PickUpTimeDate pickUpTimeDate = timeDates.get(i);
                if (pickUpTimeDate.isSelected()) {
                    selectedPickUpDateIndex = i;
                    return pickUpTimeDate;
                }
            }
        }
        return null;
    }

    /**
     * 时间数据设置
     * @param pickUpTimeDate 已选的自提日期
     * @param dateIndex 自提日期索引
     */
    private void setTimeData(PickUpTimeDate pickUpTimeDate, int dateIndex) {
        // Without a selected date the time list is hidden rather than left showing another date's
        // slots.
        if (pickUpTimeDate == null) {
            rvTime.setVisibility(View.GONE);
            return;
        }
        // Each call builds a new time adapter, replacing the one for the previously shown date.
        PickUpTimeAdapter adapter = new PickUpTimeAdapter();
        rvTime.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvTime.setAdapter(adapter);
        List<PickUpTimeDateSub> pickUpItems = pickUpTimeDate.getTimeDateItems();
        if (pickUpItems != null && pickUpItems.size() > 0) {
            rvTime.setVisibility(View.VISIBLE);
            PickUpTimeDateSub selectedPickUpTime = getSelectedPickUpTime(pickUpItems);
            // If no slot is flagged for this date, the first one is, so a date with slots always
            // has a time chosen before confirm.
            if (selectedPickUpTime == null) {
                pickUpItems.get(0).setSelected(true);
            }
            adapter.setNewData(pickUpItems);
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                PickUpTimeDateSub pickUpTimeDateSub = adapter.getData().get(position);
                if (!pickUpTimeDateSub.isSelected()) {
                    clearSelectedTimeData(pickUpItems);
                    pickUpItems.get(position).setSelected(true);
                    adapter.notifyDataSetChanged();
                    // Writing the date back at dateIndex refreshes its row in the date list;
                    // dateIndex is the value captured when this list was built.
                    pickUpTimeDate.setTimeDateItems(pickUpItems);
                    dateAdapter.setData(dateIndex, pickUpTimeDate);
                }
            });
        } else {
            // A date with no slots hides the list; confirm then finds no flagged slot and leaves
            // the dialog open.
            rvTime.setVisibility(View.GONE);
        }
    }

    /**
     * 清空已选的自提时间
     * @param pickUpItems 自提时间数据集合
     */
    private void clearSelectedTimeData(List<PickUpTimeDateSub> pickUpItems) {
        if (pickUpItems != null && pickUpItems.size() > 0) {
            for (int i = 0; i < pickUpItems.size(); i++) {
                pickUpItems.get(i).setSelected(false);
            }
        }
    }

    /**
     * 获取已选的自提时间
     * @param pickUpItems 自提时间数据集合
     * @return 已选的自提时间
     */
    private PickUpTimeDateSub getSelectedPickUpTime(List<PickUpTimeDateSub> pickUpItems) {
        // Returns the first flagged slot, or null for a null, empty or unflagged list.
        if (pickUpItems != null && pickUpItems.size() > 0) {
            for (int i = 0; i < pickUpItems.size(); i++) {
                PickUpTimeDateSub pickUpTimeDateSub = pickUpItems.get(i);
                if (pickUpTimeDateSub.isSelected()) {
                    return pickUpTimeDateSub;
                }
            }
        }
        return null;
    }

    @Override
    public void showLoading() {
        // Until the progress layout has shown content, loading is drawn inside it; after that a
        // separate load dialog is used so the lists stay visible.
        if (!layoutProgress.isContent()) {
            layoutProgress.showLoading();
            if (layoutProgress.getVisibility() == View.INVISIBLE) {
                layoutProgress.setVisibility(View.VISIBLE);
            }
        } else {
            MyUtil.showLoadDialog(mContext);
        }
    }

    @Override
    public void showContent() {
        // Mirrors showLoading: the first load swaps to content, and later loads close the load
        // dialog.
        if (!layoutProgress.isContent()) {
            layoutProgress.showContent();
        } else {
            MyUtil.clearLoadDialog();
        }
    }

    @Override
    public void showError(String message) {
        // Any reported error marks the dialog as failed, closes a load dialog if one is open, and
        // shows an error state whose retry repeats the request with the same arguments.
        isError = true;
        MyUtil.clearLoadDialog();
        layoutProgress.showError(v -> getPickUpTime());
    }

    @OnClick({R.id.tv_ensure})
    void onClick(View view) {
        if (view.getId() == R.id.tv_ensure) {
            ensure();
        }
    }

    /**
     * 确认
     */
    private void ensure() {
        // After an error confirm only closes the dialog, without calling back.
        if (isError) {
            dismiss();
            return;
        }
        // Nothing happens if no callback is set or data never arrived, since dateAdapter is then
        // still null.
        if (chooseTimeCallback != null && dateAdapter != null) {
            List<PickUpTimeDate> timeDates = dateAdapter.getData();
            PickUpTimeDate pickUpTimeDate = getSelectedPickUpDate(timeDates);
            // If no date or no slot is flagged the dialog stays open.
            if (pickUpTimeDate != null) {
                PickUpTimeDateSub pickUpTimeDateSub = getSelectedPickUpTime(pickUpTimeDate.getTimeDateItems());
                if (pickUpTimeDateSub != null) {
                    // The PickUpTime passed in through the arguments is reused when present;
                    // otherwise a new one is built.
                    if (pickUpTime == null) {
                        pickUpTime = new PickUpTime();
                    }
                    pickUpTime.setName(pickUpTimeDateSub.getName());
                    pickUpTime.setDateTime(pickUpTimeDateSub.getDateTime());
                    // Display text is the date's Chinese date followed directly by the slot's
                    // display time, with no separator.
                    pickUpTime.setShowDateTime(pickUpTimeDate.getChinaDate() + pickUpTimeDateSub.getShowDateTime());
                    // The full date list, with its selection flags, travels with the result to the
                    // callback.
                    pickUpTime.setTimeDates(timeDates);
                    chooseTimeCallback.choose(pickUpTime);
                    dismiss();
                }
            }
        }
    }

    /**
     * Must be set before a successful confirm, or ensure() does nothing and the dialog stays open.
     */
    public void setChooseTimeCallback(ChooseTimeCallback chooseTimeCallback) {
        this.chooseTimeCallback = chooseTimeCallback;
    }

    /**
     * Receives the chosen time once, just before the dialog closes.
     */
    public interface ChooseTimeCallback {
        void choose(PickUpTime pickUpTime);
    }
}
