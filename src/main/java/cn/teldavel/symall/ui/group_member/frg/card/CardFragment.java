/*
 * Shows member cards in a pull-to-refresh list and routes taps to card code, points detail, online
 * ticketing, point exchange and card binding. Loading goes through CardPresenter, which answers
 * with showLoading, showCardList, showContent or showError, and the isRefresh flag makes whichever
 * answer arrives first close the refresh indicator. Adding or binding a card takes two steps:
 * addCard(String) stores the type and asks the presenter for the real-name check, and only
 * isCertified(true) launches BindCardActivity with that stored type. A RESULT_OK return from
 * binding or points detail reloads the list.
 */
package cn.teldavel.symall.ui.group_member.frg.card;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.frg.BaseMVPFragment;
import cn.teldavel.symall.ui.group_member.GroupMemberActivity;
import cn.teldavel.symall.ui.group_member.frg.card.adapter.CardAdapter;
import cn.teldavel.symall.ui.group_member.frg.card.bind.BindCardActivity;
import cn.teldavel.symall.ui.group_member.frg.card.entity.CardItem;
import cn.teldavel.symall.ui.group_member.frg.card.frg.card_code.CardCodeFragment;
import cn.teldavel.symall.ui.group_member.frg.card.online_ticket.CardOnlineTicketActivity;
import cn.teldavel.symall.ui.group_member.point.convert.PointConvertActivity;
import cn.teldavel.symall.ui.group_member.point.detail.PointDetailActivity;
import cn.teldavel.symall.ui.mine.autonym.AutonymActivity;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.view.SyCommonDialog;
import cn.teldavel.symall.widget.ProgressLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class CardFragment extends BaseMVPFragment<CardPresenter> implements CardContract.ICardView {
    // 添加会员卡(返回标识)
    private static final int REQUEST_ADD = 101;
    // 积分明细(返回标识)
    private static final int REQUEST_DETAIL = 106;

    SmartRefreshLayout refreshLayout;
    ProgressLayout layoutProgress;
    TextView tvFunction;  // 顶部功能: 绑定会员卡/添加
    TextView tvCardCount;
    RecyclerView rvCard;
    LinearLayout llBindCard;  // 绑定会员卡
    LinearLayout llImmediatelyExchange;  // 积分兑换

    private CardAdapter cardAdapter;
    /**
     * Set only when the host activity is a GroupMemberActivity; it stays null otherwise, and the
     * back tap then does nothing.
     */
    private GroupMemberActivity mActivity;
    private CardCodeFragment cardCodeFragment;

    /**
     * True from a pull-to-refresh until the answer that ends it; each path that finishes the
     * refresh clears it, so the indicator is closed once.
     */
    private boolean isRefresh;

    /**
     * The bind or add type chosen by the last addCard(String) call, read later by addCard() after
     * the real-name check comes back.
     */
    private String functionType;

    @Override
    protected CardPresenter getPresenter() {
        return new CardPresenter(mContext, this);
    }


    @Override
    public void lazyLoadEveryTime() {
        super.lazyLoadEveryTime();
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        if ((getActivity() != null) && (getActivity() instanceof GroupMemberActivity)) {
            mActivity = (GroupMemberActivity) getActivity();
        }
        cardAdapter = new CardAdapter(this);
        rvCard.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rvCard.setAdapter(cardAdapter);

        // Child clicks carry the adapter position; the card code area opens the code dialog and
        // the rest of the row opens the points detail.
        cardAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CardItem item = cardAdapter.getData().get(position);
            if (item == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.ll_card_code: // 卡码
                    showCardCodeFragment(item);
                    break;
                case R.id.ll_card_list_item: // 会员详情
                    goCardDetail(item);
                    break;
            }
        });
        setListener();
        getCardList();
    }

    private void showCardCodeFragment(CardItem item) {
        // A code dialog still on screen is closed first, so a new tap does not stack a second one
        // over it.
        if (cardCodeFragment != null && cardCodeFragment.isVisible()) {
            cardCodeFragment.dismiss();
            cardCodeFragment = null;
        }
        cardCodeFragment = CardCodeFragment.newInstance(item);
        cardCodeFragment.showAllowingStateLoss(getChildFragmentManager(), "CardActivity");
    }

    private void goCardDetail(CardItem item) {
        if (item == null) {
            return;
        }

        // 会员详情跳积分明细
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            CardItem.CardPopItem pop = item.getPop();
            // A card without pop data still opens the detail, with an empty cardNo extra; when
            // offline, the tap is ignored without a message.
            String cardNo = pop != null ? pop.getCardNo() : "";
            Intent intent = new Intent(mContext, PointDetailActivity.class);
            intent.putExtra("cardNo", cardNo);
            // Started for a result so that returning RESULT_OK reloads the card list.
            startActivityForResult(intent, REQUEST_DETAIL);
        }
    }

    private void goCardOnlineTicket(CardItem item) {
        if (item == null) {
            return;
        }

        // 跳在线票务
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            CardItem.CardPopItem pop = item.getPop();
            String cardNo = pop != null ? pop.getCardNo() : "";
            Intent intent = new Intent(mContext, CardOnlineTicketActivity.class);
            intent.putExtra("cardNo", cardNo);
            startActivity(intent);
        }
    }

    /**
     * Dispatches on the jump type's code string: "integral" opens points detail and "ticket" opens
     * online ticketing, while a null type or any other code does nothing.
     */
    public void jump(CardItem item, CardItem.CardJumpType type) {
        if (type == null) {
            return;
        }
        switch (type.getCode()) {
            case "integral": // 积分明细
                goCardDetail(item);
                break;
            case "ticket": // 在线票务
                goCardOnlineTicket(item);
                break;
            default:
                break;
        }
    }

    private void setListener() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // The flag is set before loading so that the answer knows to close the refresh
            // indicator, not only to swap the progress layout.
            isRefresh = true;
            getCardList();
        });
    }

    /**
     * 获取会员卡列表
     */
    public void getCardList() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getCardList();
        } else {
            // Offline during a pull only closes the indicator as failed and keeps the current
            // list; offline on any other load shows the error page, whose retry calls this method
            // again.
            if (isRefresh) {
                isRefresh = false;
                refreshLayout.finishRefresh(false);
            } else {
                showError(null);
            }
        }
    }

    @Override
    public void showCardList(List<CardItem> cardList) {
        // A list arriving clears the flag first, so the later showContent from the same load no
        // longer marks the refresh as failed.
        if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh(true);
        }
        // An empty or null list shows the bind prompt and sets the top button to the bind text;
        // for example, three cards show "全部(3)" and the add text.
        if (cardList == null || cardList.size() <= 0) {
            llBindCard.setVisibility(View.VISIBLE);
            rvCard.setVisibility(View.GONE);
            tvFunction.setText(R.string.card_binding);  // 不显示会员卡数量, 显示"绑定会员卡"
            tvCardCount.setVisibility(View.GONE);
        } else {
            String cardCount = "全部(" + cardList.size() + ")";
            tvCardCount.setText(cardCount);
            tvCardCount.setVisibility(View.VISIBLE);
            llBindCard.setVisibility(View.GONE);
            rvCard.setVisibility(View.VISIBLE);
            tvFunction.setText(R.string.add);  // 显示"添加"
            if (cardAdapter != null) {
                cardAdapter.setNewData(cardList);
            }
        }
    }

    void onClick(View view) {
        switch (view.getId()) {
            // 返回
            case R.id.iv_back:
                if (mActivity != null) {
                    mActivity.finish();
                }
                break;
            // 绑定会员卡
            case R.id.tv_function:
                // The button's current text, set by showCardList, decides the type; text that
                // matches neither string passes a null type on.
                String string = tvFunction.getText().toString();
                String type = null;
                if (getString(R.string.card_binding).equals(string)) {  // 绑定会员卡
                    type = BindCardActivity.TYPE_BIND;
                } else if (getString(R.string.add).equals(string)) {  // 添加
                    type = BindCardActivity.TYPE_ADD;
                }
                addCard(type);
                break;
            // The empty-state prompt always binds, whatever the top button shows.
            case R.id.ll_bind_card:
                // 绑定会员卡
                addCard(BindCardActivity.TYPE_BIND);
                break;
            case R.id.tv_immediately_change:
                // 立即兑换
                goConvert();
                break;
        }
    }

    // 兑换
    private void goConvert() {
        // 校验网络
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            startActivity(new Intent(mContext, PointConvertActivity.class));
        }
    }

    /**
     * 检查实名认证
     */
    private void checkAutonym() {
        // When offline, nothing happens and no bind screen opens.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.checkAutonym();
        }
    }


    @Override
    public void isCertified(boolean isCertified) {
        // Reached only from the presenter's real-name check, which runs after addCard(String) has
        // stored functionType.
        if (!isCertified) {
            // 未实名认证
            showGoAutonymConfirmDialog();
        } else {
            // 已实名认证
            addCard();
        }
    }

    /**
     * 未实名认证
     */
    private void showGoAutonymConfirmDialog() {
        // 弹窗提示实名认证
        SyCommonDialog.Builder builder = new SyCommonDialog.Builder(mContext);
        builder.setContent("你还未实名认证,认证后可进行卡新增或绑定!是否进行实名认证?");
        builder.setNegativeButton("拒绝认证", (dialog, which) -> dialog.dismiss());
        builder.setPositiveButton("立即认证", (dialog, which) -> {
            // 前往实名认证
            goAutonym();
            dialog.dismiss();
        });
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 去实名认证
     */
    private void goAutonym() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            startActivity(new Intent(mContext, AutonymActivity.class));
        }
    }

    /**
     * 开启会员卡绑定界面
     */
    private void addCard(String functionType) {
        // Stored before the check because the check answers asynchronously through isCertified,
        // which calls addCard() with no arguments.
        this.functionType = functionType;
        // 检查实名认证
        checkAutonym();
    }

    private void addCard() {
        Intent addCardIntent = new Intent(mContext, BindCardActivity.class);
        addCardIntent.putExtra("type", functionType);
        startActivityForResult(addCardIntent, REQUEST_ADD);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes reload the list on RESULT_OK; a cancelled return leaves the list as
        // it is.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 添加会员卡
                case REQUEST_ADD:
                    getCardList();
                    break;
                case REQUEST_DETAIL:
                    getCardList();
                    break;
            }
        }
    }

    @Override
    public void showLoading() {
        // Once content has been shown, later loads such as pull refreshes or reloads after a
        // result keep the list on screen instead of switching to the loading view; after an error
        // page the next load shows loading again.
        if (!layoutProgress.isContent()) {
            layoutProgress.showLoading();
            // 不可见时设为可见, 让loading显示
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
        // A refresh still pending here brought no list (a refused or empty answer).
        if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh(false);
        }
    }

    @Override
    public void showError(String error) {
        // The error page's retry runs the full load again, including the network check.
        layoutProgress.showError(view -> getCardList());
        if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh(false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_card;
    }
}
