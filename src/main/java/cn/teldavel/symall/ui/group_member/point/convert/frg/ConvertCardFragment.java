/*
 * Bottom-anchored dialog listing the cards of a ConvertCardInfo passed in its arguments.
 * newInstance stores the info under "item". initEventAndData reads it back, dismisses when it is
 * absent, and fills a vertical RecyclerView through ConvertCardAdapter. Tapping a row hands its
 * ConvertCardItem to the callback from setConvertCardCallback and closes the dialog. The callback
 * has to be set before a tap arrives. Window layout is applied in onStart, once the dialog exists.
 */
package cn.teldavel.symall.ui.group_member.point.convert.frg;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.frg.BaseDialogMVPFragment;
import cn.teldavel.symall.ui.group_member.point.convert.entity.ConvertCardInfo;
import cn.teldavel.symall.ui.group_member.point.convert.entity.ConvertCardItem;

public class ConvertCardFragment extends BaseDialogMVPFragment {

    RecyclerView rvConvertCard;

    private ConvertCardAdapter convertCardAdapter;

    private ConvertCardInfo item;

    private ChooseConvertCardCallback convertCardCallback;

    public static ConvertCardFragment newInstance(ConvertCardInfo convertCardInfo){
        ConvertCardFragment convertCardFragment = new ConvertCardFragment();
        Bundle bundle = new Bundle();
        // This key must match the one read back in initEventAndData.
        bundle.putSerializable("item", convertCardInfo);
        convertCardFragment.setArguments(bundle);
        return convertCardFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.exchange_card_frg ;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        if (getArguments() != null) {
            item = (ConvertCardInfo) getArguments().getSerializable("item");
        }

        // With no card info there is nothing to list, so the dialog closes at once and none of the
        // list setup below runs.
        if(item == null){
            dismiss();
            return;
        }

        convertCardAdapter = new ConvertCardAdapter();
        rvConvertCard.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.divider_eeeeee));
        rvConvertCard.addItemDecoration(dividerItemDecoration);
        rvConvertCard.setAdapter(convertCardAdapter);
        // The click handler indexes the adapter's own data, so this list is what positions refer
        // to.
        convertCardAdapter.setNewData(item.getCards());
        convertCardAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            ConvertCardItem convertCardItem = convertCardAdapter.getData().get(position);
            // With no callback set, the tap is dropped and the dialog stays open.
            if(convertCardCallback != null){
                convertCardCallback.chooseConvertCard(convertCardItem);
                dismiss();
            }

        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is configured here because the dialog has been created by onStart. The
        // settings stretch it to full width at the bottom of the screen, and the transparent
        // background lets the layout's own background show.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
    }

    void onClick(View view) {
        switch (view.getId()) {
            // A tap on this view closes the dialog without choosing a card.
            case R.id.ll_exchange_card:
                dismiss();
                break;
        }
    }

    public void setConvertCardCallback(ChooseConvertCardCallback convertCardCallback){
        this.convertCardCallback = convertCardCallback;
    }

    //选择兑换的卡片
    public interface ChooseConvertCardCallback{
        void chooseConvertCard(ConvertCardItem convertCardItem);
    }
}
