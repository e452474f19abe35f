/*
 * Shows a bottom-sheet dialog that lists the member's orders with one merchant, loads them a page
 * at a time through the presenter, and passes the order the user taps to a callback.
 * initEventAndData sets up the adapter and its load-more and child-click listeners, then requests
 * page 1. The presenter answers through showLoading, showOrderList, showContent or showError.
 * pageNo and hasNext are the shared paging state: load-more increments pageNo before a request,
 * each successful reply stores a new hasNext, and a failed later page steps pageNo back so the
 * next attempt asks for the same page again.
 */
package cn.teldavel.symall.ui.message.chat.customer_service.frg;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.frg.BaseDialogMVPFragment;
import cn.teldavel.symall.ui.message.chat.customer_service.entity.MessageOrder;
import cn.teldavel.symall.utils.DeviceUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.widget.ProgressLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class MessageOrderFragment extends BaseDialogMVPFragment<MessageOrderPresenter>
        implements MessageOrderContract.IMessageOrderView {

    /**
     * Not private, so the binding class can assign these views after inflation and clear them on
     * unbind.
     */
    ProgressLayout layoutProgress;
    RecyclerView rvOrderList;
    TextView tvOrderEmpty;

    private MessageOrderAdapter messageOrderAdapter;
    private ChooseOrderCallback chooseOrderCallback;

    private String merchantCode;
    /**
     * Set from each server reply; load-more only sends a request while this is true.
     */
    private boolean hasNext;
    /**
     * Page of the latest request. It starts at 1, and 1 is also the value that showOrderList and
     * showError treat as the first load.
     */
    private int pageNo = 1;

    public interface ChooseOrderCallback {

        void chooseOrder(MessageOrder messageOrder);
    }

    /**
     * Stores the merchant code in the arguments bundle, which initEventAndData reads back.
     */
    public static MessageOrderFragment newInstance(String merchantCode, List<MessageOrder> orderList, boolean hasNext) {
        MessageOrderFragment fragment = new MessageOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("merchantCode", merchantCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_message_order;
    }

    @Override
    protected MessageOrderPresenter getPresenter() {
        return new MessageOrderPresenter(mContext, this);
    }

    @Override
    protected void initEventAndData(Bundle bundle) {

        super.initEventAndData(bundle);
        // Relies on the fragment having been built through newInstance; without arguments this
        // line throws.
        merchantCode = getArguments().getString("merchantCode");

        messageOrderAdapter = new MessageOrderAdapter();
        rvOrderList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvOrderList.setAdapter(messageOrderAdapter);

        // Example: after page 1 comes back with hasNext true, scrolling to the end sets pageNo to
        // 2 and requests page 2. If hasNext is false or the device is offline, nothing is
        // requested.
        messageOrderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (hasNext && NetWorkUtil.isNetworkAvailable(mContext)) {
                    pageNo += 1;
                    getOrderList();
                }
            }
        }, rvOrderList);

        messageOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's data list, which holds every page appended so
                // far.
                MessageOrder messageOrder = messageOrderAdapter.getData().get(position);
                if (chooseOrderCallback != null) {
                    chooseOrderCallback.chooseOrder(messageOrder);
                }
            }
        });

        // First request, sent while pageNo is still 1.
        getOrderList();
    }

    @Override
    public void onStart() {

        super.onStart();
        // Pins the dialog to the bottom edge at full width and 360 dp tall; the transparent
        // background lets the layout's own background show.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = DeviceUtil.dp2px(mContext, 360f);
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Does nothing when offline, so that attempt shows no loading or error state.
     */
    private void getOrderList() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getOrderList(merchantCode, CoreApplication.getSyMemberId(), pageNo);
        }
    }

    @Override
    public void showOrderList(List<MessageOrder> orderList, boolean hasNext) {
        // Stored first, so the next load-more uses the newest value.
        this.hasNext = hasNext;
        tvOrderEmpty.setVisibility(View.GONE);
        // Page 1 replaces the list, and an empty or null first page shows the empty text instead
        // of the list. Later pages are appended.
        if (pageNo == 1) {
            if (orderList != null && orderList.size() > 0) {
                messageOrderAdapter.setNewData(orderList);
                rvOrderList.setVisibility(View.VISIBLE);
            } else {
                tvOrderEmpty.setVisibility(View.VISIBLE);
                rvOrderList.setVisibility(View.GONE);
            }
        } else {
            messageOrderAdapter.addData(orderList);
        }
        // Turns off the load-more trigger once the server reports no further pages, then ends the
        // current load-more state.
        messageOrderAdapter.setEnableLoadMore(hasNext);
        messageOrderAdapter.loadMoreComplete();
    }

    @Override
    public void showLoading() {
        // The full loading state only appears while the content is not yet shown, so later page
        // loads leave the list on screen.
        if (!layoutProgress.isContent()) {
            layoutProgress.showLoading();
            if (layoutProgress.getVisibility() == View.INVISIBLE) {
                layoutProgress.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showContent() {
        if (!layoutProgress.isContent()) {
            layoutProgress.showContent();
        }
    }

    @Override
    public void showError(String error) {
        // A page 1 failure shows an error view whose retry requests page 1 again. On a later page,
        // pageNo steps back instead: a failure on page 3 resets it to 2, so the next scroll asks
        // for page 3 again.
        if (pageNo == 1) {
            layoutProgress.showError(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetWorkUtil.isNetworkAvailable(mContext)) {
                        getOrderList();
                    }
                }
            });
        } else {
            pageNo -= 1;
            messageOrderAdapter.loadMoreFail();
        }
    }

    /**
     * Package-private, so the binding class can call it when the close icon is tapped.
     */
    void onClick(View v) {

        if (v.getId() == R.id.iv_close) {
            dismiss();
        }
    }

    /**
     * Set by the host; while it is null, row taps do nothing.
     */
    public void setChooseOrderCallback(ChooseOrderCallback chooseOrderCallback) {
        this.chooseOrderCallback = chooseOrderCallback;
    }
}
