/*
 * Bottom-sheet dialog that lists payment cards in a vertical RecyclerView and reports the tapped
 * card back to ConfirmOrderActivity. The card list and the default card number go into the
 * fragment arguments in newInstance. They are read back in onActivityCreated and handed to
 * CardChooseAdapter, which is also given this fragment. Views are looked up in onViewCreated, so
 * onActivityCreated can only wire them after that runs. getCardId pushes the chosen number to the
 * host and dismisses, while the close text only dismisses.
 */
package cn.teldavel.symall.ui.auto_pay.frg;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.frg.BaseDialogFragment;
import cn.teldavel.symall.ui.auto_pay.adapter.CardChooseAdapter;
import cn.teldavel.symall.ui.auto_pay.entity.CardItem;
import cn.teldavel.symall.ui.auto_pay.order_confirm.ConfirmOrderActivity;
import cn.teldavel.symall.widget.recyclerview.MyItemDecoration;

import java.io.Serializable;
import java.util.List;

public class CardChooseFragment extends BaseDialogFragment {

    private View rooterView;
    private RecyclerView rvCardChoose;
    private TextView tvClose;
    private CardChooseAdapter cardChooseAdapter;
    private List<CardItem> cardItemList;
    private String defaultCardNo;

    private ConfirmOrderActivity activity;

    public static CardChooseFragment newInstance(List<CardItem> cardItemList, String defaultCardNo) {
        CardChooseFragment chooseFragment = new CardChooseFragment();
        Bundle bundle = new Bundle();
        // The cast needs a list implementation that is Serializable, such as ArrayList; a list
        // type that is not Serializable throws ClassCastException here.
        bundle.putSerializable("cardItemList", (Serializable) cardItemList);
        bundle.putString("defaultCardNo", defaultCardNo);
        chooseFragment.setArguments(bundle);
        return chooseFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with no parent, so the root's XML layout size is not applied; the window size
        // is set in onStart instead.
        rooterView = inflater.inflate(R.layout.auto_pay_frg_card_choose, null);
        return rooterView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        rvCardChoose = rooterView.findViewById(R.id.rv_card_choose);
        tvClose = rooterView.findViewById(R.id.tv_close);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // activity stays null when the host is any other activity.
        if (getActivity() != null && getActivity() instanceof ConfirmOrderActivity) {
            activity = (ConfirmOrderActivity) getActivity();
        }
        if (getArguments() != null) {
            cardItemList = (List<CardItem>) getArguments().getSerializable("cardItemList");
            defaultCardNo = getArguments().getString("defaultCardNo");
        }
        // Created only once per instance, so the adapter keeps the defaultCardNo read on the first
        // run; setNewData below still replaces the list on every run.
        if (cardChooseAdapter == null) {
            cardChooseAdapter = new CardChooseAdapter(this, defaultCardNo);
        }
        rvCardChoose.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvCardChoose.addItemDecoration(new MyItemDecoration(CoreApplication.getInstance(), 0, R.drawable.divider_efefef));
        rvCardChoose.setAdapter(cardChooseAdapter);
        cardChooseAdapter.setNewData(cardItemList);
        setListener();
    }

    /**
     * Public hook for reporting a picked card: the card number goes to the host first, then the
     * dialog closes.
     */
    public void getCardId(CardItem cardItem) {
        activity.setDefaultCardNo(cardItem.getCardNo());
        dismiss();
    }

    private void setListener() {
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CardChooseFragment.this.dismiss();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        //设置Dialog的样式
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Half the device height in integer math, e.g. 1920 gives 960 and 1921 also gives 960.
        layoutParams.height = CoreApplication.DEVICE_HEIGHT * 1 / 2;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }
}
