/*
 * Shows one stored-value card's balance and number with a paged list of its transactions, and
 * offers sync, unbind and transfer-to-balance actions. The card number comes from the intent and
 * is used for every presenter request. The detail is fetched first, and showContent then requests
 * page 1 of the list. Paging state is shared between the refresh and load-more listeners and the
 * presenter callbacks. That state is pageNo plus the isRefresh and isLoadMore flags, which tell
 * each callback which indicator to finish. A transfer starts only after the pay-password check.
 * Unbinding broadcasts a flag and closes the screen. A "StoreValueCardTransferSuccess"
 * notification reloads the detail.
 */
package cn.teldavel.symall.ui.mine.wallet.store_value_card.detail;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.listener.ListenerManager;
import cn.teldavel.symall.ui.member.password.pay.PayPasswordActivity;
import cn.teldavel.symall.ui.mine.wallet.store_value_card.detail.entity.StoreValueCardDetail;
import cn.teldavel.symall.ui.mine.wallet.store_value_card.detail.entity.StoreValueCardDetailItem;
import cn.teldavel.symall.ui.mine.wallet.store_value_card.transfer_to_balance.StoreValueCardTransferToBalanceActivity;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.view.SyCommonDialog;
import cn.teldavel.symall.widget.ProgressLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

public class StoreValueCardDetailActivity extends BaseActivity<StoreValueCardDetailPresenter> implements StoreValueCardDetailContract.IStoreValueCardDetailView {
    /**
     * Intent extra key for the card number; it is also used when this screen launches the transfer
     * screen.
     */
    public static final String param_card_no = "cardNo";
    private String cardNo;
    ProgressLayout layoutProgress;
    SmartRefreshLayout refreshLayout;
    TextView tvTime;
    TextView tvAmount;
    TextView tvDesc;
    TextView tvName;
    TextView tvNo;
    LinearLayout llDetailList;
    RecyclerView mRecycleView;

    /**
     * These flags record whether a pull-to-refresh or a load-more is pending, so the callbacks
     * finish the right indicator and then reset the flag.
     */
    private boolean isRefresh;
    private boolean isLoadMore;
    /**
     * List pages are numbered from 1. Load-more raises the number before its request and
     * loadMoreFailure lowers it again.
     */
    private int pageNo = 1;
    private ListAdapter listAdapter;
    private StoreValueCardDetail.CardNo cardNoEntity;
    /**
     * Set only by showDetail, and passed whole to the transfer screen; it stays null until a
     * detail arrives.
     */
    private StoreValueCardDetail storeValueCardDetail;
    /**
     * Broadcast flag sent through ListenerManager after a successful unbind.
     */
    public static final String broadcast_flag_unbind_success = "StoreValueCardUnbindSuccess";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_value_card_detail;
    }

    @Override
    protected StoreValueCardDetailPresenter getPresenter() {
        return new StoreValueCardDetailPresenter(mContext,this);
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    @Override
    protected void initDataAndEvent(Bundle savedInstanceState) {
        super.initDataAndEvent(savedInstanceState);
        cardNo = getIntent().getStringExtra(param_card_no);

        // Pull-to-refresh reloads only the transaction list, from page 1; the card detail above it
        // is not fetched again.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            isRefresh = true;
            initDetailList();
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoadMore = true;
                // Example: with page 2 shown, load-more asks for page 3. If that request fails,
                // loadMoreFailure puts pageNo back to 2, so the next attempt asks for page 3
                // again.
                pageNo++;
                // Load-more and showContent pass true for show, while refresh passes false.
                getDetailList(true);
            }
        });

        listAdapter = new ListAdapter();
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false));
        mRecycleView.setAdapter(listAdapter);
        // Only the detail is requested here; the list is requested later, from showContent.
        getDetail();
    }

    private void getDetail(){
        // Without a network this does nothing, so no loading or error state appears.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getDetail(cardNo);
        }
    }

    @Override
    public void showDetail(StoreValueCardDetail data) {
        // Missing data goes to showError. That shows the full-screen error with retry unless a
        // refresh or load-more is pending.
        if(data == null){
            showError("");
            return;
        }
        this.storeValueCardDetail = data;
        tvTime.setText(data.getSyncTime());
        StoreValueCardDetail.Balance balance = data.getBalance();
        this.cardNoEntity = data.getCardNo();
        if(balance != null){
            tvAmount.setText(balance.getValue());
            tvDesc.setText(balance.getName());
        }
        if(this.cardNoEntity != null){
            tvName.setText(this.cardNoEntity.getName());
            tvNo.setText(this.cardNoEntity.getValue());
        }
    }

    private void initDetailList() {
        pageNo = 1;
        getDetailList(false);
    }

    private void getDetailList(boolean show){
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getDetailList(cardNo,pageNo,show);
        }else {
            if (isRefresh) {
                isRefresh = false;
                refreshLayout.finishRefresh(false);
            }
            loadMoreFailure();
        }
    }

    @Override
    public void showDetailList(List<StoreValueCardDetailItem> data, boolean hasMore) {
        if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh(true);
        }
        if (isLoadMore) {
            isLoadMore = false;
            refreshLayout.finishLoadMore(true);
        }
        // Page 1 replaces the list and hides the whole list section when it comes back empty;
        // later pages are appended.
        if (pageNo == 1) {
            listAdapter.setNewData(data);
            if(data != null && data.size() > 0){
                llDetailList.setVisibility(View.VISIBLE);
            }else {
                llDetailList.setVisibility(View.GONE);
            }
        } else {
            listAdapter.addData(data);
        }
        // Load-more stays on only while the server reports more pages.
        refreshLayout.setEnableLoadMore(hasMore);
    }

    @Override
    public void showDetailListFailed() {
        // A refresh or load-more still pending here brought no page (a refused or empty answer).
        if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh(false);
        }
        loadMoreFailure();
    }

    /**
     * Acts only when a load-more is pending. Undoing the increment keeps pageNo on the last page
     * that actually loaded.
     */
    private void loadMoreFailure() {
        if (isLoadMore) {
            isLoadMore = false;
            refreshLayout.finishLoadMore(false);
            pageNo--;
        }
    }

    @Override
    public void showLoading() {
        // The loading state is shown only while the layout is not yet in its content state, so
        // reloads after that leave the shown card on screen.
        if (!layoutProgress.isContent()){
            layoutProgress.showLoading();
            if(layoutProgress.getVisibility() == View.INVISIBLE){
                layoutProgress.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showContent() {
        if (!layoutProgress.isContent()){
            layoutProgress.showContent();
        }
        // Each call restarts the list at page 1 and fetches it again.
        pageNo = 1;
        getDetailList(true);
    }

    @Override
    public void showError(String error) {
        // During load-more or pull-to-refresh, an error only ends that gesture as failed. Otherwise
        // the whole screen shows the error, with a retry that fetches the detail again.
        if (isLoadMore) {
            loadMoreFailure();
        } else if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh(false);
        } else {
            layoutProgress.showError(view -> {
                getDetail();
            });
        }
    }

    /**
     * Dispatches by view id; an id not listed here does nothing.
     */
    void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:finish();break;
            // Tapping the sync time asks the server to sync the card, and syncSuccess then reloads
            // the detail.
            case R.id.tv_time:syncDetail();break;
            case R.id.tv_transfer_to_balance:
                checkPayPasswordStatus();
                break;
            case R.id.tv_unbind:
                showDialogUnbindHint();
                break;
        }
    }

    private void syncDetail(){
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.syncDetail(cardNo);
        }
    }

    @Override
    public void syncSuccess() {
        getDetail();
    }

    private void showDialogUnbindHint(){
        SyCommonDialog.Builder builder = new SyCommonDialog.Builder(mContext);
        builder.setTitle("温馨提示");
        // Uses cardNoEntity from showDetail when present, otherwise the card number from the intent.
        builder.setContent("您正在操作解绑卡号为:\n" + (cardNoEntity != null ? cardNoEntity.getValue() : cardNo));
        builder.setNegativeButton("取消", (di, i) -> {
            di.dismiss();
        });
        builder.setPositiveButton("解绑", (di, i) -> {
            di.dismiss();
            unBind();
        });
        Dialog dialog = builder.create();
        // Only the buttons close this dialog; tapping outside it does not.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void unBind(){
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.unbindCard(cardNo);
        }
    }

    @Override
    public void unBindSuccess() {
        // Screens listening through ListenerManager are told of the unbind before this screen
        // closes.
        ListenerManager.getInstance().sendBroadCast(broadcast_flag_unbind_success);
        finish();
    }

    private void checkPayPasswordStatus() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.checkPayPasswordStatus();
        }
    }

    @Override
    public void showCheckResult(boolean needSetPayPassword) {
        // true means no pay password is set yet, so the user is offered to set one; otherwise the
        // transfer screen opens directly.
        if (needSetPayPassword) {
            showSetPayPasswordDialog();
        } else {
            goTransferToBalance();
        }
    }

    private void showSetPayPasswordDialog() {
        SyCommonDialog.Builder builder = new SyCommonDialog.Builder(mContext);
        builder.setTitle("温馨提示");
        builder.setContent("您还未设置支付密码,\n是否去设置?");

        builder.setNegativeButton("取消", (dialog1, which) -> {
            dialog1.dismiss();
        });
        builder.setPositiveButton("马上去", (dialog1, which) -> {
            goPayPassword();
            dialog1.dismiss();
        });
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void goTransferToBalance(){
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(mContext, StoreValueCardTransferToBalanceActivity.class);
            Bundle bundle = new Bundle();
            // The detail goes along as a Serializable extra and is null if no detail has arrived
            // yet.
            bundle.putSerializable("data",this.storeValueCardDetail);
            bundle.putString(StoreValueCardDetailActivity.param_card_no,cardNo);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    private void goPayPassword(){
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            startActivity(new Intent(this, PayPasswordActivity.class));
        }
    }

    /**
     * Adapter for the transaction rows, each row using store_value_card_detail_list_item.
     */
    public static class ListAdapter extends BaseQuickAdapter<StoreValueCardDetailItem, BaseViewHolder> {
        public ListAdapter() {
            super(R.layout.store_value_card_detail_list_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, StoreValueCardDetailItem item) {
            // The divider is fetched first so that it can be shown or hidden after the text fields
            // are filled.
            View view_divider = helper.getView(R.id.view_divider);
            helper.setText(R.id.tv_content, item.getContent())
                    .setText(R.id.tv_time, item.getTime())
                    .setText(R.id.tv_amount,item.getAmount());
            // The last item has no divider
            view_divider.setVisibility(helper.getAdapterPosition() == getData().size() - 1 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void notifyAllActivity(String action) {
        super.notifyAllActivity(action);
        // After a transfer completes elsewhere, the detail is fetched again so the balance shown
        // here is current.
        if("StoreValueCardTransferSuccess".equals(action)){
            getDetail();
        }
    }
}
