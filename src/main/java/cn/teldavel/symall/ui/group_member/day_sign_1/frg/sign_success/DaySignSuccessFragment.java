/*
 * Shows the result of a successful daily sign-in as a full-width dialog that cannot be cancelled:
 * a three-column grid of value/name pairs taken from the DaySignResult passed to newInstance.
 * initEventAndData reads that result from the arguments and hands its counts list to the grid
 * adapter, and onStart sizes and locks the window. Clicks from the generated binding reach
 * onClick, which either closes the dialog or opens the task centre and then closes it.
 */
package cn.teldavel.symall.ui.group_member.day_sign_1.frg.sign_success;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.frg.BaseDialogMVPFragment;
import cn.teldavel.symall.ui.group_member.day_sign_1.entity.DaySignResult;
import cn.teldavel.symall.ui.group_member.task.TaskCentreActivity;
import cn.teldavel.symall.utils.NetWorkUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DaySignSuccessFragment extends BaseDialogMVPFragment {

    RecyclerView rvDaySignResult;
    private DaySignResult daySignResult;
    private DaySignSuccessAdapter daySignSuccessAdapter;

    /**
     * Stores the result under "item"; initEventAndData reads it only when that key is present.
     */
    public static DaySignSuccessFragment newInstance(DaySignResult item) {
        DaySignSuccessFragment daySignSuccessFragment = new DaySignSuccessFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", item);
        daySignSuccessFragment.setArguments(bundle);
        return daySignSuccessFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.day_sign_success_fragment;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        if (getArguments() != null && getArguments().containsKey("item")) {
            daySignResult = (DaySignResult) getArguments().getSerializable("item");
        }
        // With no result, the method stops before any adapter is attached, so the grid stays
        // empty.
        if (daySignResult == null) {
            return;
        }
        List<DaySignResult.DaySignResultItem> counts = daySignResult.getCounts();
        daySignSuccessAdapter = new DaySignSuccessAdapter();
        // The grid has three columns per row, so five counts fill one full row and two cells of a
        // second row.
        rvDaySignResult.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvDaySignResult.setAdapter(daySignSuccessAdapter);
        daySignSuccessAdapter.setNewData(counts);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The key listener below returns true and so consumes the back key. Together with these
        // two settings, that leaves the close icon and the earn-points button as the only ways to
        // leave the dialog.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
    }

    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close://关闭
                dismiss();
                break;
            // The dialog is dismissed even when goTaskCentre skipped the launch because there was
            // no network.
            case R.id.tv_get_more_point://赚积分
                goTaskCentre();
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * When offline, nothing is started and no message is shown.
     */
    private void goTaskCentre() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(mContext, TaskCentreActivity.class);
            startActivity(intent);
        }
    }

    public static class DaySignSuccessAdapter extends BaseQuickAdapter<DaySignResult.DaySignResultItem, BaseViewHolder> {

        public DaySignSuccessAdapter() {
            super(R.layout.day_sign_success_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, DaySignResult.DaySignResultItem item) {
            // Each cell puts the item's value and name into the two text views of
            // day_sign_success_item.
            helper.setText(R.id.tv_value, item.getValue())
                    .setText(R.id.tv_name, item.getName());
        }
    }
}
