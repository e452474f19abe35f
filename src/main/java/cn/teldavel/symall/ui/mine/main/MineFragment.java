/*
 * Builds the member centre screen. The presenter's MemberHome result is handed to showMemberHome,
 * which passes each part to a show* method; that method sets visibility, fills a RecyclerView
 * adapter and wires click handlers. Taps are routed by each item's server-supplied code through
 * go* methods, which check login and network, then start an activity or open a mini program
 * through WxUtil. showMemberInfo stores info, nickName and cardNo, and the settings, card and Jml
 * paths read them later. initEventAndData must run before any render, because the group, wallet,
 * share and tool adapters it creates are reused on every reload; hasLoad splits the first lazy
 * load from the refreshes done on each onResume.
 */
package cn.teldavel.symall.ui.mine.main;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.frg.BaseMVPFragment;
import cn.teldavel.symall.ui.address.manage.ManageMyAddressActivity;
import cn.teldavel.symall.ui.auction.bid.BidProductListActivity;
import cn.teldavel.symall.ui.group_member.GroupMemberActivity;
import cn.teldavel.symall.ui.group_member.day_sign_1.DaySign1Activity;
import cn.teldavel.symall.ui.group_member.frg.card.frg.card_code.CardCodeFragment;
import cn.teldavel.symall.ui.home.ticket.mine.MineTicketActivity;
import cn.teldavel.symall.ui.index.IndexActivity;
import cn.teldavel.symall.ui.jml.JmlHtmlActivity;
import cn.teldavel.symall.ui.jml.JmlRegisterAuthorizeActivity;
import cn.teldavel.symall.ui.jml.JmlUtil;
import cn.teldavel.symall.ui.member.info.MemberInfoActivity;
import cn.teldavel.symall.ui.message.MessageActivity;
import cn.teldavel.symall.ui.mine.autonym.AutonymActivity;
import cn.teldavel.symall.ui.mine.code.MineCodeActivity;
import cn.teldavel.symall.ui.mine.collection.CollectionActivity;
import cn.teldavel.symall.ui.mine.cooperation.MemberJoinCooperationActivity;
import cn.teldavel.symall.ui.mine.feedback.FeedbackActivity;
import cn.teldavel.symall.ui.mine.gift_card.mine.GiftCardMineActivity;
import cn.teldavel.symall.ui.mine.history.BrowseHistoryActivity;
import cn.teldavel.symall.ui.mine.invite.InviteFriendActivity;
import cn.teldavel.symall.ui.mine.main.adapter.GroupMemberFunctionAdapter;
import cn.teldavel.symall.ui.mine.main.adapter.MemberFunctionAdapter;
import cn.teldavel.symall.ui.mine.main.adapter.MemberGiftAdapter;
import cn.teldavel.symall.ui.mine.main.adapter.MemberOrderAdapter;
import cn.teldavel.symall.ui.mine.main.adapter.MemberShareAdapter;
import cn.teldavel.symall.ui.mine.main.adapter.MemberToolAdapter;
import cn.teldavel.symall.ui.mine.main.adapter.MemberWalletAdapter;
import cn.teldavel.symall.ui.mine.main.entity.GroupMemberFunction;
import cn.teldavel.symall.ui.mine.main.entity.MemberCooperation;
import cn.teldavel.symall.ui.mine.main.entity.MemberExtension;
import cn.teldavel.symall.ui.mine.main.entity.MemberFunction;
import cn.teldavel.symall.ui.mine.main.entity.MemberGift;
import cn.teldavel.symall.ui.mine.main.entity.MemberHome;
import cn.teldavel.symall.ui.mine.main.entity.MemberInfo;
import cn.teldavel.symall.ui.mine.main.entity.MemberOrder;
import cn.teldavel.symall.ui.mine.main.entity.MemberSaveCard;
import cn.teldavel.symall.ui.mine.main.entity.MemberShare;
import cn.teldavel.symall.ui.mine.main.entity.MemberTool;
import cn.teldavel.symall.ui.mine.main.entity.MemberWallet;
import cn.teldavel.symall.ui.mine.main.entity.MineShop;
import cn.teldavel.symall.ui.mine.park.ParkHomeActivity;
import cn.teldavel.symall.ui.mine.point.PointActivity;
import cn.teldavel.symall.ui.mine.save_money.index.SaveMoneyIndexActivity;
import cn.teldavel.symall.ui.mine.setting.SettingActivity;
import cn.teldavel.symall.ui.mine.share.ShareFragment;
import cn.teldavel.symall.ui.mine.wallet.balance.mine.BalanceMineActivity;
import cn.teldavel.symall.ui.mine.wallet.home.WalletHomeActivity;
import cn.teldavel.symall.ui.mine.wallet.recharge.WalletRechargeActivity;
import cn.teldavel.symall.ui.mine.wallet.red_packet.WalletRedPacketActivity;
import cn.teldavel.symall.ui.order.list.OrderListActivity;
import cn.teldavel.symall.util.sp.SharedPreferencesUtil;
import cn.teldavel.symall.utils.DeviceUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.SignUtil;
import cn.teldavel.symall.utils.StringUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.utils.wx_util.WxUtil;
import cn.teldavel.symall.view.RoundImageView;
import cn.teldavel.symall.view.recyclerview.GridItemDecoration;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * View half of the mine MVP pair: MinePresenter calls back into showLoading, showContent,
 * showError, showMemberHome and checkJmlResult, and this fragment calls the presenter's
 * getMineHome, checkJml and clearLoadDialog.
 */
public class MineFragment extends BaseMVPFragment<MinePresenter> implements MineContract.IMineView {
    /**
     * The codes below are compared with equals against the code field of server items to pick the
     * screen a tapped entry opens. A code that no dispatch method lists does nothing when tapped.
     */
    public static final String MINE_CODE_CUSTOMER_SERVICE = "customer_service";
    public static final String MINE_CODE_REAL_NAME = "real_name";
    public static final String MINE_CODE_WAIT_PAY = "wait_pay";
    public static final String MINE_CODE_WAIT_RECEIVE = "wait_receive";
    public static final String MINE_CODE_WAIT_COMMENT = "wait_comment";
    public static final String MINE_CODE_REFUND = "refund";
    public static final String MINE_CODE_ALL_ORDER = "all";
    public static final String MINE_CODE_DAY_SIGN = "day_sign";
    public static final String MINE_CODE_PRIVILEGE = "privilege";
    public static final String MINE_CODE_SETTLE = "settle";
    public static final String MINE_CODE_CARD = "card";
    public static final String MINE_CODE_POINT = "point";
    public static final String MINE_CODE_INTEGRAL = "integral";
    public static final String MINE_CODE_AUCTION = "auction";
    public static final String MINE_CODE_COUPON = "couponCode";
    public static final String MINE_CODE_GIFT_CARD = "giftcard";
    public static final String MINE_CODE_EXTENSION = "promoter";
    public static final String MINE_CODE_ADDRESS = "address";
    public static final String MINE_CODE_COLLECT_PRODUCT = "collect_product";
    public static final String MINE_CODE_SHARE_FREIGHT = "share_freight";
    public static final String MINE_CODE_BROWSE_PRODUCT = "browse_product";
    public static final String MINE_CODE_FEED_BACK = "feedback";
    public static final String MINE_CODE_FOLLOW_MERCHANT = "follow_merchant";
    public static final String MINE_CODE_LOVE_MEMBER = "love_member";
    public static final String MINE_CODE_SHARE = "share";
    /**
     * Routed to the bid product list by useToolNeedLogin, the same screen MINE_CODE_AUCTION
     * reaches from goFunction.
     */
    public static final String mine_code_bit = "bit";
    public static final String MINE_CODE_PARK = "park";
    public static final String MINE_CODE_COOPERATION = "joinUs";
    public static final String MINE_CODE_GIFT_MINE = "myGiftcard";
    public static final String MINE_CODE_GIFT_GIVE = "giveGiftcard";
    public static final String MINE_CODE_GIFT_BUY = "buyGiftcard";
    /**
     * Switches between loading, content and error states; showLoading and showContent check
     * isContent first so a refresh does not replace content already shown.
     */
    @BindView(R.id.layout_progress)
    ProgressLayout layoutProgress;
    @BindView(R.id.nsv_mine)
    NestedScrollView nsvMine;
    @BindView(R.id.iv_mine_header)
    ImageView ivMineHeader;
    @BindView(R.id.tv_mine_msg_count)
    TextView tvMineMsgCount;
    /**
     * Shown only when logged in, always the opposite of llNotLogin; both are set together in
     * showMemberHome.
     */
    @BindView(R.id.ll_member_info)
    LinearLayout llMemberInfo;
    @BindView(R.id.riv_mine_portrait)
    RoundImageView rivMinePortrait;
    @BindView(R.id.tv_mine_name)
    TextView tvMineName;
    @BindView(R.id.iv_mine_rank)
    ImageView ivMineRank;
    @BindView(R.id.tv_mine_mobile)
    TextView tvMineMobile;
    @BindView(R.id.ll_not_login)
    LinearLayout llNotLogin;
    @BindView(R.id.rv_mine_function)
    RecyclerView rvMineFunction;
    @BindView(R.id.rv_mine_groupFunction)
    RecyclerView rvMineGroupFunction;
    @BindView(R.id.ll_mine_wallet)
    LinearLayout llMineWallet;
    @BindView(R.id.rv_wallet)
    RecyclerView rvWallet;
    @BindView(R.id.ll_mine_order)
    LinearLayout llMineOrder;
    @BindView(R.id.rv_mine_order)
    RecyclerView rvMineOrder;
    @BindView(R.id.rv_share)
    RecyclerView rvShare;
    @BindView(R.id.rv_mine_necessaryTools)
    RecyclerView rvMineNecessaryTools;
    @BindView(R.id.iv_extension)
    RoundCornerImageView ivExtension;
    @BindView(R.id.iv_cooperation)
    RoundCornerImageView ivCooperation;
    @BindView(R.id.ll_mine_gift)
    LinearLayout llMineGift;
    @BindView(R.id.rv_mine_gift)
    RecyclerView rvMineGift;
    @BindView(R.id.tv_save_money_card_type)
    TextView tvSaveMoneyCardType;
    @BindView(R.id.tv_save_money_card_desc)
    TextView tvSaveMoneyCardDesc;
    @BindView(R.id.tv_save_money_card_status)
    TextView tvSaveMoneyCardStatus;
    @BindView(R.id.ll_mine_shop)
    LinearLayout llMineShop;
    @BindView(R.id.rv_shop_order_function)
    RecyclerView rvShopOrderFunction;
    @BindView(R.id.ll_shop_order)
    LinearLayout llShopOrder;
    @BindView(R.id.riv_shop)
    RoundCornerImageView rivShop;
    @BindView(R.id.tv_shop_order_no)
    TextView tvShopOrderNo;
    @BindView(R.id.tv_shop_order_count)
    TextView tvShopOrderCount;
    @BindView(R.id.tv_shop_manage)
    TextView tvShopManage;
    @BindView(R.id.tv_shop_check)
    TextView tvShopCheck;
    /**
     * Used only to cache the member's mobile number under the key mobile.
     */
    private SharedPreferencesUtil mSharedPreferencesUtil;
    /**
     * Non-null only when the host activity is an IndexActivity; goCustomerService does nothing
     * without it.
     */
    private IndexActivity indexActivity;
    /**
     * These four adapters are created once in initEventAndData and get new data through setNewData
     * on each reload, unlike the function, order, shop and gift adapters, which are rebuilt on
     * every render.
     */
    private GroupMemberFunctionAdapter groupMemberFunctionAdapter;
    private MemberWalletAdapter walletAdapter;
    private MemberShareAdapter memberShareAdapter;
    private MemberToolAdapter memberToolAdapter;
    /**
     * The card code dialog currently shown, if any; showCardCodeFragment dismisses it before
     * showing a new one.
     */
    private CardCodeFragment cardCodeFragment;
    /**
     * False until the first lazy load; afterwards onResume reloads the page and getMineHome stops
     * showing the error state when offline.
     */
    private boolean hasLoad;
    /**
     * Last non-null member info from the server; null until a payload with member info arrives.
     * goSetting and goJml read it.
     */
    private MemberInfo info;
    /**
     * Nickname after URL decoding, kept so goJml can pass the same text that is displayed.
     */
    private String nickName;
    /**
     * Virtual card number; showCard and goMineCode refuse to continue while it is null or empty.
     */
    private String cardNo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * The presenter gets this fragment as its view, so its callbacks land in the IMineView methods
     * below.
     */
    @Override
    protected MinePresenter getPresenter() {
        return new MinePresenter(mContext, this);
    }


    /**
     * One-time setup of the reused adapters, the scroll-driven header fade and the name width
     * limit; no data is loaded here.
     */
    @Override
    protected void initEventAndData() {
        super.initEventAndData();

        mSharedPreferencesUtil = SharedPreferencesUtil.getInstance();

        // Keeps indexActivity null when the fragment is hosted elsewhere, so later code only needs
        // a null check.
        if (getActivity() != null && getActivity() instanceof IndexActivity) {
            indexActivity = (IndexActivity) getActivity();
        }

        groupMemberFunctionAdapter = new GroupMemberFunctionAdapter();
        // Two-column grid for group functions, with a divider drawable between cells supplied by
        // GridItemDecoration with the same column count of 2.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        Drawable drawableDivider = ContextCompat.getDrawable(mContext, R.drawable.divider_f6f6f6);
        GridItemDecoration groupItemDecoration = new GridItemDecoration(2, drawableDivider);
        rvMineGroupFunction.addItemDecoration(groupItemDecoration);
        rvMineGroupFunction.setLayoutManager(gridLayoutManager);
        rvMineGroupFunction.setAdapter(groupMemberFunctionAdapter);

        walletAdapter = new MemberWalletAdapter();
        rvWallet.setAdapter(walletAdapter);
        // The item is read from the adapter's data at click time, so the listener stays correct
        // after showMineWallet replaces the list.
        walletAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            goWalletFunction(walletAdapter.getData().get(position));
        });

        memberShareAdapter = new MemberShareAdapter();
        GridLayoutManager shareLayoutManager = new GridLayoutManager(mContext, 2);
        rvShare.setLayoutManager(shareLayoutManager);
        rvShare.setAdapter(memberShareAdapter);

        // A child-click listener, so it fires only for child views the adapter registers as
        // clickable, not for taps anywhere on the cell.
        memberShareAdapter.setOnItemChildClickListener((adapter, view, position) -> goShare(memberShareAdapter.getItem(position)));

        memberToolAdapter = new MemberToolAdapter();
        // Tools always use five columns, so more than five tools wrap into extra rows.
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(mContext, 5);
        rvMineNecessaryTools.setLayoutManager(gridLayoutManager1);
        rvMineNecessaryTools.setAdapter(memberToolAdapter);

        // Fades the header image in over the first 48dp of scrolling so it is invisible at the top
        // and fully opaque once past that distance.
        nsvMine.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Example at density 3: baseDp is 144px, so scrollY 72 gives alpha 72 / 144 = 0.5
                // and any scrollY of 144 or more gives 1.
                int baseDp = DeviceUtil.dp2px(mContext, 48f);
                if (scrollY <= 0) {
                    ivMineHeader.setAlpha(0f);
                } else if (scrollY < baseDp) {
                    ivMineHeader.setAlpha((scrollY / (float) baseDp) * 1f);
                } else {
                    ivMineHeader.setAlpha(1f);
                }
            }
        });

        // Caps the name to the screen width minus 240dp, leaving room for the portrait and rank
        // icon beside it; on a 1080px screen at density 3 that is 1080 - 720 = 360px.
        tvMineName.setMaxWidth(DeviceUtil.getScreenPixelsWidth(mContext) - DeviceUtil.dp2px(mContext, 240f));

    }

    /**
     * ButterKnife binds these view ids to this single handler, which branches on the clicked id.
     */
    @OnClick({R.id.ll_not_login, R.id.riv_mine_portrait, R.id.ll_member_info, R.id.ll_mine_card, R.id.fl_header_msg, R.id.iv_mine_rank, R.id.fl_all_order, R.id.iv_setting, R.id.tv_save_money_card_status})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_setting:
                goSetting();
                break;
            case R.id.ll_not_login:
                if (CoreApplication.isLogin(mContext)) {
                } else {
                }
                break;
            case R.id.riv_mine_portrait:
            case R.id.ll_member_info:
                goMineInfo();
                break;
            case R.id.ll_mine_card:
                showCard();
                break;
            case R.id.fl_header_msg:
                goMessage();
                break;
            case R.id.iv_mine_rank:
                // Passes the same text as MINE_CODE_PRIVILEGE to GroupMemberActivity, without the
                // login or network checks used by the grid path.
                goGroupMember("privilege");
                break;
            case R.id.fl_all_order:
                // The same status that goOrderStatus falls back to for the all-orders code.
                goOrderList("all");
                break;
            case R.id.tv_save_money_card_status:
                saveMoneyAction();
                break;

        }
    }

    /**
     * Silently does nothing for a logged-out user; there is no network check before opening
     * messages.
     */
    private void goMessage() {
        if (CoreApplication.isLogin(mContext)) {
        } else {
            return;
        }
        startActivity(new Intent().setClass(mContext, MessageActivity.class));
    }

    /**
     * Works whether or not the user is logged in; the mobile extra is added only after
     * showMemberInfo has stored info. It is also reached through the settle tool code.
     */
    private void goSetting() {
        Intent intent = new Intent().setClass(mContext, SettingActivity.class);
        if (info != null) {
            intent.putExtra("mobile", info.getMobile());
        }
        startActivity(intent);
    }

    private void goMineInfo() {
        if (CoreApplication.isLogin(mContext)) {
        } else {
            return;
        }
        startActivity(new Intent(mContext, MemberInfoActivity.class));
    }

    /**
     * Shows a toast instead of the code screen when the member has no card number; goMineCode
     * repeats the same login and card checks.
     */
    private void showCard() {
        if (CoreApplication.isLogin(mContext)) {
        } else {
            return;
        }
        if (TextUtils.isEmpty(cardNo)) {
            MyUtil.showToast("你还未有会员卡!");
            return;
        }
        goMineCode();
    }

    /**
     * Builds the card dialog from the given member info; showAllowingStateLoss lets it be shown
     * even after the host state has been saved.
     */
    private void showCardCodeFragment(MemberInfo info) {
        // Only a visible dialog is dismissed; the reference is then replaced by the new instance.
        if (cardCodeFragment != null && cardCodeFragment.isVisible()) {
            cardCodeFragment.dismiss();
            cardCodeFragment = null;
        }
        cardCodeFragment = CardCodeFragment.newInstance(info);
        cardCodeFragment.showAllowingStateLoss(getChildFragmentManager(), "MineFragment");
    }

    /**
     * Opens the code screen with flag memberCode; goWalletFunction opens the same activity with
     * flag payCode for the payment code.
     */
    private void goMineCode() {
        if (CoreApplication.isLogin(mContext)) {
        } else {
            return;
        }
        if (TextUtils.isEmpty(cardNo)) {
            MyUtil.showToast("你还未有会员卡!");
            return;
        }
        // Without network the tap is ignored with no message.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(mContext, MineCodeActivity.class);
            intent.putExtra("flag", "memberCode");
            startActivity(intent);
        }
    }

    /**
     * Reached by tapping the save money card status text; requires login and network.
     */
    private void saveMoneyAction() {
        if (CoreApplication.isLogin(mContext)) {
        } else {
            return;
        }
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            startActivity(new Intent(mContext, SaveMoneyIndexActivity.class));
        }
    }

    /**
     * The spinner appears only before the first content is shown; the progress layout is made
     * visible if it was INVISIBLE.
     */
    @Override
    public void showLoading() {
        if (layoutProgress.isContent()) {
        } else {
            layoutProgress.showLoading();
            if (layoutProgress.getVisibility() == View.INVISIBLE) {
                layoutProgress.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Clears the presenter's load dialog even when content was already showing, so a refresh never
     * leaves that dialog behind.
     */
    @Override
    public void showContent() {
        if (layoutProgress.isContent()) {
        } else {
            layoutProgress.showContent();
        }
        mPresenter.clearLoadDialog();
    }

    /**
     * The message is ignored; the error view's retry action runs getMineHome, which checks network
     * again before calling the presenter.
     */
    @Override
    public void showError(String msg) {
        mPresenter.clearLoadDialog();
        layoutProgress.showError(v -> getMineHome());
    }

    /**
     * After the first lazy load, every return to this fragment refetches the page so counts and
     * member data stay current.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (hasLoad) {
            getMineHome();
        }
    }

    /**
     * Only the first call loads; hasLoad is set before getMineHome runs, and later refreshes come
     * from onResume.
     */
    @Override
    public void lazyLoadEveryTime() {
        super.lazyLoadEveryTime();
        if (!hasLoad) {
            hasLoad = true;
            getMineHome();
        }
    }

    /**
     * Offline before the first load shows the error state with retry; offline after that keeps
     * whatever is already on screen.
     */
    private void getMineHome() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getMineHome();
        } else {
            if (!hasLoad) {
                showError("");
            }
        }
    }

    /**
     * Single entry point for a loaded page: each show* call handles its own null or empty part by
     * hiding that section.
     */
    @Override
    public void showMemberHome(MemberHome memberHome) {
        if (memberHome == null) {
            showError("");
            return;
        }

        String msgCount = memberHome.getMsgCount();
        // The badge is hidden for a null, empty or "0" count; for example "3" is shown while "0"
        // hides it.
        tvMineMsgCount.setVisibility(!TextUtils.isEmpty(msgCount) && !"0".equals(msgCount) ? View.VISIBLE : View.GONE);
        tvMineMsgCount.setText(msgCount);

        // Both visibilities come from the same login check, so exactly one of the member block and
        // the login prompt is shown.
        llMemberInfo.setVisibility(CoreApplication.isLogin() ? View.VISIBLE : View.GONE);
        llNotLogin.setVisibility(CoreApplication.isLogin() ? View.GONE : View.VISIBLE);

        loadSuccess();

        // Runs before the sections so info and cardNo are current before any click handler can
        // read them.
        showMemberInfo(memberHome.getMemberInfo());
        showMemberFunction(memberHome.getMemberQuicks());
        showGroupMemberFunction(memberHome.getGroupQuicks());
        showMineShop(memberHome.getMerchantTeam());
        showMineOrder(memberHome.getOrderQuicks());
        showMineWallet(memberHome.getMoneyQuicks());
        showShare(memberHome.getShareQuicks());
        showExtension(memberHome.getPromoterQuick());
        showNecessaryTools(memberHome.getToolQuicks());
        showGift(memberHome);
        showCooperation(memberHome.getJoinUsQuick());
        showSaveMoneyCard(memberHome.getSavCardQuick());

    }

    /**
     * A null value returns early, leaving info, nickName and cardNo from the previous load
     * unchanged.
     */
    private void showMemberInfo(MemberInfo memberInfo) {
        if (memberInfo == null) {
            return;
        }
        // Kept for goSetting and goJml, which read it later.
        info = memberInfo;
        nickName = memberInfo.getNickName();
        GlideImageLoader.loadCircleImage(rivMinePortrait, memberInfo.getPortrait());
        if (!TextUtils.isEmpty(nickName)) {
            try {
                // The server sends the nickname URL-encoded; for example "a%20b" becomes "a b". On
                // failure the raw text is kept.
                nickName = URLDecoder.decode(nickName, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        tvMineName.setText(nickName);
        String rankImage = memberInfo.getRankImage();
        GlideImageLoader.loadImageWithPlaceHolder(ivMineRank, rankImage, R.drawable.top_bs_pt_def);
        // The rank icon is hidden when there is no image URL, so the placeholder never shows on
        // its own.
        ivMineRank.setVisibility(TextUtils.isEmpty(rankImage) ? View.GONE : View.VISIBLE);

        String mobile = memberInfo.getMobile();
        tvMineMobile.setText(StringUtil.hideMobilePart(mobile));
        tvMineMobile.setVisibility(!TextUtils.isEmpty(mobile) ? View.VISIBLE : View.GONE);
        //缓存手机号
        if (null != mobile && !mobile.isEmpty()) {
            // Only non-empty numbers reach here, so a blank value never overwrites a number stored
            // earlier.
            mSharedPreferencesUtil.put("mobile", mobile);
        }

        // Overwritten on every load, so a later load without a card number makes showCard and
        // goMineCode refuse again.
        cardNo = memberInfo.getVirtualCardNo();
    }

    /**
     * A new adapter and layout manager are built on every render; the click listener reads from
     * that new adapter.
     */
    private void showMemberFunction(List<MemberFunction> memberFunctions) {
        rvMineFunction.setVisibility(memberFunctions != null && memberFunctions.size() > 0 ? View.VISIBLE : View.GONE);
        if (memberFunctions != null && memberFunctions.size() > 0) {
            MemberFunctionAdapter memberFunctionAdapter = new MemberFunctionAdapter();
            // The column count equals the item count, so every function sits in one row; four
            // items give four equal columns.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, memberFunctions.size());
            rvMineFunction.setLayoutManager(gridLayoutManager);
            rvMineFunction.setAdapter(memberFunctionAdapter);
            memberFunctionAdapter.setNewData(memberFunctions);
            memberFunctionAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                goFunction(memberFunctionAdapter.getData().get(position));
            });
        }
    }

    /**
     * Checks run in order: login, null item, network; any of them failing, or an unknown code,
     * ends the tap with nothing shown.
     */
    private void goFunction(MemberFunction memberFunction) {
        if (CoreApplication.isLogin(mContext)) {
        } else {
            return;
        }
        if (memberFunction == null) {
            return;
        }
        if (!NetWorkUtil.isNetworkAvailable(mContext)) {
            return;
        }
        String code = memberFunction.getCode();
        if (MINE_CODE_AUCTION.equals(code)) {
            goBidProductList();
        } else if (MINE_CODE_POINT.equals(code)) {
            goPoint();
        } else if (MINE_CODE_COUPON.equals(code)) {
            goTicket();
        } else if (MINE_CODE_GIFT_CARD.equals(code)) {
            goMineGiftCard();
        }
    }

    private void goPoint() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            startActivity(new Intent(mContext, PointActivity.class));
        }
    }

    private void goTicket() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            startActivity(new Intent(mContext, MineTicketActivity.class));
        }
    }

    /**
     * Reuses the adapter from initEventAndData; when the list is empty the grid is hidden and the
     * old data stays in the adapter.
     */
    private void showGroupMemberFunction(List<GroupMemberFunction> groupMemberFunctions) {
        rvMineGroupFunction.setVisibility(groupMemberFunctions != null && groupMemberFunctions.size() > 0 ? View.VISIBLE : View.GONE);
        if (groupMemberFunctions != null && groupMemberFunctions.size() > 0) {
            groupMemberFunctionAdapter.setNewData(groupMemberFunctions);
            // Setting the listener again on each render replaces the previous one, so only one
            // handler is active.
            groupMemberFunctionAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                goGroupFunction(groupMemberFunctionAdapter.getData().get(position));
            });
        }
    }


    /**
     * day_sign goes to the sign-in screen; every other code is passed as is to
     * GroupMemberActivity, so codes not listed here still open that screen.
     */
    private void goGroupFunction(GroupMemberFunction groupMemberFunction) {
        if (CoreApplication.isLogin(mContext)) {
        } else {
            return;
        }
        if (groupMemberFunction == null) {
            return;
        }
        if (!NetWorkUtil.isNetworkAvailable(mContext)) {
            return;
        }
        String code = groupMemberFunction.getCode();
        if (MINE_CODE_DAY_SIGN.equals(code)) {
            goDaySign();
        } else {
            goGroupMember(code);
        }
    }

    private void goDaySign() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            startActivity(new Intent(mContext, DaySign1Activity.class));
        }
    }

    /**
     * Has no login or network check of its own; the grid path checks before calling it, the rank
     * icon path does not.
     */
    private void goGroupMember(String code) {
        Intent intent = new Intent(mContext, GroupMemberActivity.class);
        intent.putExtra("code", code);
        startActivity(intent);
    }


    /**
     * Binds each team quick item's count and name into mine_shop_item; every tap on one leads to
     * goManageGroup.
     */
    private static class MineShopQuickAdapter extends BaseQuickAdapter<MineShop.TeamQuicksDTO, BaseViewHolder> {

        public MineShopQuickAdapter() {
            super(R.layout.mine_shop_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, MineShop.TeamQuicksDTO teamQuickItem) {
            helper.setText(R.id.tv_value, teamQuickItem.getCount()).setText(R.id.tv_name, teamQuickItem.getName());
        }
    }

    /**
     * A null shop hides the whole block; otherwise isShowTeam decides, but quicks and orders are
     * still bound while it is hidden.
     */
    private void showMineShop(MineShop mineShop) {
        if (mineShop == null) {
            llMineShop.setVisibility(View.GONE);
            return;
        }
        llMineShop.setVisibility(mineShop.isShowTeam() ? View.VISIBLE : View.GONE);
        // Tapping the block, a quick item or the order row all go to the same mini program page.
        llMineShop.setOnClickListener(view -> goManageGroup());
        List<MineShop.TeamQuicksDTO> mTeamQuicks = mineShop.getTeamQuicks();
        if (mTeamQuicks != null && mTeamQuicks.size() > 0) {
            rvShopOrderFunction.setVisibility(View.VISIBLE);
            MineShopQuickAdapter mineShopQuickAdapter = new MineShopQuickAdapter();
            // One column per quick item, so all of them share a single row.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, mTeamQuicks.size());
            rvShopOrderFunction.setLayoutManager(gridLayoutManager);
            rvShopOrderFunction.setAdapter(mineShopQuickAdapter);
            mineShopQuickAdapter.setNewData(mTeamQuicks);
            mineShopQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
                goManageGroup();
            });
        } else {
            // INVISIBLE rather than GONE keeps the space the row takes up, so the layout below
            // does not move.
            rvShopOrderFunction.setVisibility(View.INVISIBLE);
        }
        List<MineShop.OrdersDTO> mOrders = mineShop.getOrders();
        if (mOrders != null && mOrders.size() > 0) {
            // The same red span object is applied to both the order number text and the count text
            // below.
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF2741"));
            llShopOrder.setVisibility(View.VISIBLE);
            llShopOrder.setOnClickListener(view -> goManageGroup());
            // Only the first order in the list is shown.
            MineShop.OrdersDTO ordersDTO = mOrders.get(0);
            GlideImageLoader.loadImageWithPlaceHolder(rivShop, ordersDTO.getImageUrl(), R.drawable.def_logo);
            String orderNo = ordersDTO.getOrderNo();
            String orderSource = ordersDTO.getSource();
            String orderTime = ordersDTO.getCreateTime();
            // Order number, source and time are joined with no separator, and only the order
            // number part is coloured.
            String orderStr = orderNo + orderSource + orderTime;
            SpannableString orderSpan = new SpannableString(orderStr);
            // The span covers indexes 0 up to the order number's length; for "A123" that is
            // characters 0 to 3.
            orderSpan.setSpan(colorSpan, 0, orderNo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvShopOrderNo.setText(orderSpan);
            String countStr = String.valueOf(ordersDTO.getProductCount());
            String showStr = "共" + countStr + "件";
            SpannableString countSpan = new SpannableString(showStr);
            // The leading "共" is one character, so the count starts at index 1; for a count of 12
            // the text is "共12件" and indexes 1 to 2 hold "12".
            countSpan.setSpan(colorSpan, 1, countStr.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvShopOrderCount.setText(countSpan);

        } else {
            llShopOrder.setVisibility(View.GONE);
        }
    }

    /**
     * Opens a mini program login page through a freshly initialised WxUtil, unlike other paths
     * that use the static WxUtil.wxUtil.
     */
    private void goManageGroup() {
        WxUtil.init(mContext).openMiniProgram("/pages/Login/Login", "YOUR_MINI_PROGRAM_ORIGINAL_ID");
    }

    /**
     * Rebuilt on every render like the function grid, with one column per order entry.
     */
    private void showMineOrder(List<MemberOrder> memberOrders) {
        rvMineOrder.setVisibility(memberOrders != null && memberOrders.size() > 0 ? View.VISIBLE : View.GONE);
        if (memberOrders != null && memberOrders.size() > 0) {
            MemberOrderAdapter memberOrderAdapter = new MemberOrderAdapter();
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, memberOrders.size());
            rvMineOrder.setLayoutManager(gridLayoutManager);
            rvMineOrder.setAdapter(memberOrderAdapter);
            memberOrderAdapter.setNewData(memberOrders);
            memberOrderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                goOrderStatus(memberOrderAdapter.getData().get(position));
            });
        }
    }

    /**
     * Reuses the shared adapter and sets a new layout manager each time so the column count
     * follows the item count.
     */
    private void showMineWallet(List<MemberWallet> memberWallets) {
        llMineWallet.setVisibility(memberWallets != null && memberWallets.size() > 0 ? View.VISIBLE : View.GONE);
        if (memberWallets != null && memberWallets.size() > 0) {
            int size = memberWallets.size();
            // At most five columns: seven wallet items give five columns and a second row of two.
            size = Math.min(size, 5);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, size);
            rvWallet.setLayoutManager(gridLayoutManager);
            walletAdapter.setNewData(memberWallets);
        }
    }

    /**
     * Picks the screen by wallet code; unknown codes, logged-out users and offline taps do
     * nothing.
     */
    private void goWalletFunction(MemberWallet memberWallet) {
        if (CoreApplication.isLogin(mContext)) {
        } else {
            return;
        }
        if (memberWallet == null) {
            return;
        }
        if (!NetWorkUtil.isNetworkAvailable(mContext)) {
            return;
        }
        if ("balance".equals(memberWallet.getCode())) {
            startActivity(new Intent(mContext, BalanceMineActivity.class));
        } else if ("recharge".equals(memberWallet.getCode())) {
            startActivity(new Intent(mContext, WalletRechargeActivity.class));
        } else if ("payCode".equals(memberWallet.getCode())) {
            // The same code activity as the member card, told by flag payCode to show the payment
            // code.
            Intent intent = new Intent(mContext, MineCodeActivity.class);
            intent.putExtra("flag", "payCode");
            startActivity(intent);
        } else if ("red".equals(memberWallet.getCode())) {
            startActivity(new Intent(mContext, WalletRedPacketActivity.class));
        } else if ("myMoney".equals(memberWallet.getCode())) {
            startActivity(new Intent(mContext, WalletHomeActivity.class));
        }
    }

    /**
     * Converts the server's order code to the status string OrderListActivity expects; an unknown
     * code keeps the default all.
     */
    private void goOrderStatus(MemberOrder memberOrder) {
        if (CoreApplication.isLogin(mContext)) {
        } else {
            return;
        }
        if (memberOrder == null) {
            return;
        }
        if (!NetWorkUtil.isNetworkAvailable(mContext)) {
            return;
        }
        String code = memberOrder.getCode();
        // Default used when no code matches; for example wait_receive becomes waitReceipt and
        // refund becomes refunds.
        String orderStatus = "all";
        if (MINE_CODE_WAIT_PAY.equals(code)) {
            orderStatus = "waitPayment";
        } else if (MINE_CODE_WAIT_RECEIVE.equals(code)) {
            orderStatus = "waitReceipt";
        } else if (MINE_CODE_WAIT_COMMENT.equals(code)) {
            orderStatus = "waitComment";
        } else if (MINE_CODE_REFUND.equals(code)) {
            orderStatus = "refunds";
        } else if (MINE_CODE_ALL_ORDER.equals(code)) {
            orderStatus = "all";
        }
        goOrderList(orderStatus);
    }

    /**
     * Always opens the common order list; the status extra picks the initial filter.
     */
    private void goOrderList(String orderStatus) {
        if (CoreApplication.isLogin(mContext)) {
        } else {
            return;
        }
        Intent intent = new Intent(mContext, OrderListActivity.class);
        // Both extras are read by OrderListActivity, so these key strings must stay in step with
        // that screen.
        intent.putExtra("order_list_type", "common");
        intent.putExtra("order_status", orderStatus);
        startActivity(intent);
    }

    /**
     * Reuses the adapter from initEventAndData; an empty list only hides the grid and leaves the
     * old data in the adapter.
     */
    private void showShare(List<MemberShare> memberShare) {
        if (memberShare == null || memberShare.isEmpty()) {
            rvShare.setVisibility(View.GONE);
            return;
        }
        rvShare.setVisibility(View.VISIBLE);
        memberShareAdapter.setNewData(memberShare);
    }

    /**
     * Unknown codes fall to default and do nothing. Sharing the app needs no login, invite needs
     * login and network, and bePromote needs login only.
     */
    private void goShare(MemberShare memberShare) {
        String code = memberShare.getCode();
        switch (code) {
            case "app":
                //分享app
                share();
                break;
            case "invite":
                goInvite();
                break;
            // Opens the same promotion page as the extension banner in showExtension.
            case "bePromote":
                if (CoreApplication.isLogin(mContext)) {
                    WxUtil.wxUtil.openMiniProgram("/extension/pages/tgcenter/tgcenter");
                }
                break;
            default:
                break;
        }

    }

    /**
     * Login and network must both hold; otherwise the tap is ignored silently.
     */
    private void goInvite() {
        if (CoreApplication.isLogin(mContext) && NetWorkUtil.isNetworkAvailable(mContext)) {
            startActivity(new Intent(mContext, InviteFriendActivity.class));
        }
    }

    /**
     * Hidden when the payload has no promotion part; the click handler is set only when it is
     * shown.
     */
    private void showExtension(MemberExtension memberExtension) {
        ivExtension.setVisibility(memberExtension == null ? View.GONE : View.VISIBLE);
        if (memberExtension == null) {
            return;
        }
        GlideImageLoader.loadImageWithPlaceHolder(ivExtension, memberExtension.getImage(), R.drawable.banner_tg_def);
        // The click needs login but not network before opening the promotion mini program.
        ivExtension.setOnClickListener(view -> {
            if (CoreApplication.isLogin(mContext)) {
                WxUtil.wxUtil.openMiniProgram("/extension/pages/tgcenter/tgcenter");
            }
        });

    }

    /**
     * Adapter reused; the child-click listener is set again on each non-empty render.
     */
    private void showNecessaryTools(List<MemberTool> memberTools) {
        rvMineNecessaryTools.setVisibility(memberTools != null && memberTools.size() > 0 ? View.VISIBLE : View.GONE);
        if (memberTools != null && memberTools.size() > 0) {
            memberToolAdapter.setNewData(memberTools);
            memberToolAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                goNecessaryTool(memberToolAdapter.getData().get(position));
            });
        }
    }

    /**
     * The network check comes before the split, so even the tools that need no login are ignored
     * offline.
     */
    private void goNecessaryTool(MemberTool memberTool) {
        if (memberTool == null) {
            return;
        }
        if (!NetWorkUtil.isNetworkAvailable(mContext)) {
            return;
        }
        String code = memberTool.getCode();
        // Only these three codes work without login; every other tool code goes through the login
        // check in useToolNeedLogin.
        if (MINE_CODE_CUSTOMER_SERVICE.equals(code) || MINE_CODE_SETTLE.equals(code) || MINE_CODE_SHARE.equals(code)) {
            useToolNeedNoLogin(memberTool);
        } else {
            useToolNeedLogin(memberTool);
        }
    }

    /**
     * Login is checked once here, then the code picks the screen; codes not listed do nothing.
     */
    private void useToolNeedLogin(MemberTool memberTool) {
        String code = memberTool.getCode();
        if (CoreApplication.isLogin(mContext)) {
        } else {
            return;
        }

        if (MINE_CODE_ADDRESS.equals(code)) {
            goMyAddress();
        } else if (MINE_CODE_COLLECT_PRODUCT.equals(code)) {
            // Products and followed merchants share one activity, told apart by the tab index: 0
            // for products, 1 for merchants.
            goCollection(0);
        } else if (MINE_CODE_FOLLOW_MERCHANT.equals(code)) {
            goCollection(1);
        } else if (MINE_CODE_SHARE_FREIGHT.equals(code)) {
            goShareHelp();
        } else if (MINE_CODE_BROWSE_PRODUCT.equals(code)) {
            goBrownHistory();
        } else if (MINE_CODE_FEED_BACK.equals(code)) {
            goFeedback();
        } else if (MINE_CODE_LOVE_MEMBER.equals(code)) {
            // Does not navigate directly; the presenter's answer arrives in checkJmlResult.
            checkJml();
        } else if (mine_code_bit.equals(code)) {
            // bit opens the same bid list as the auction function code.
            goBidProductList();
        } else if (MINE_CODE_REAL_NAME.equals(code)) {
            goAuthentication();
        } else if (MINE_CODE_PARK.equals(code)) {
            goParkHome();
        }
    }

    /**
     * The flag tells ManageMyAddressActivity it is opened for managing the user's own addresses.
     */
    private void goMyAddress() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(mContext, ManageMyAddressActivity.class);
            intent.putExtra("flag", ManageMyAddressActivity.flag_my_address);
            startActivity(intent);
        }
    }

    /**
     * The index is passed under the key type, which CollectionActivity reads to choose its tab.
     */
    private void goCollection(int tabIndex) {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(mContext, CollectionActivity.class);
            intent.putExtra("type", tabIndex);
            startActivity(intent);
        }
    }

    /**
     * No network check here; the caller goNecessaryTool has already checked it.
     */
    private void goShareHelp() {
        WxUtil.wxUtil.openMiniProgram("/postage/pages/PostageDefault/PostageDefault");
    }

    private void goBrownHistory() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            startActivity(new Intent(mContext, BrowseHistoryActivity.class));
        }
    }

    private void goFeedback() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            startActivity(new Intent(mContext, FeedbackActivity.class));
        }
    }

    private void goBidProductList() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            startActivity(new Intent(mContext, BidProductListActivity.class));
        }
    }

    private void goAuthentication() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            startActivity(new Intent(mContext, AutonymActivity.class));
        }
    }

    private void goParkHome() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            startActivity(new Intent(mContext, ParkHomeActivity.class));
        }
    }

    /**
     * Offline taps are ignored; online, the presenter looks up the user's Jml id and replies
     * through checkJmlResult.
     */
    private void checkJml() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.checkJml();
        }
    }

    /**
     * An empty id means the user has no linked account, so the register and authorize screen
     * opens; otherwise the signed home page opens.
     */
    @Override
    public void checkJmlResult(String jmlUserId) {
        if (TextUtils.isEmpty(jmlUserId)) {
            goJml();
        } else {
            goHomeJml(jmlUserId);
        }
    }

    /**
     * Reads info, so it relies on showMemberInfo having stored member info before the user taps.
     */
    private void goJml() {
        String mobile = info.getMobile();
        Intent intent = new Intent(mContext, JmlRegisterAuthorizeActivity.class);
        intent.putExtra("nickName", nickName);
        intent.putExtra("mobile", mobile);
        startActivity(intent);
    }

    /**
     * Builds a signed parameter string and opens the Jml web page with it; the random nonceStr
     * makes each request's signature different.
     */
    private void goHomeJml(String jmlUserId) {
        Map<String, Object> params = new HashMap<>();
        params.put("partner", "YOUR_PARTNER_ID");
        params.put("userId", jmlUserId);
        params.put("nonceStr", SignUtil.randomUUID());
        params.put("signType", "MD5");
        params.put("charset", "UTF-8");
        // The signature is computed before signature itself is added to params, so it covers only
        // the other five entries.
        String sign = SignUtil.generateSign(params, "YOUR_SIGN_KEY");
        params.put("signature", sign);
        // If joining throws, keyValue stays null and is passed as urlParameter as it is.
        String keyValue = null;
        try {
            keyValue = JmlUtil.joinKeyValue(params, "&", false, true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        Intent intent = new Intent(mContext, JmlHtmlActivity.class);
        intent.putExtra("title", mContext.getString(R.string.heart_member_home));
        intent.putExtra("url", "http://app.partner.example/gateway.php?pageid=mall_app_login");
        intent.putExtra("urlParameter", keyValue);
        intent.putExtra("flag", "jmlHome");
        startActivity(intent);
    }

    /**
     * Called only for the three codes goNecessaryTool lets through without login.
     */
    private void useToolNeedNoLogin(MemberTool memberTool) {
        String code = memberTool.getCode();
        if (MINE_CODE_CUSTOMER_SERVICE.equals(code)) {
            goCustomerService();
        } else if (MINE_CODE_SETTLE.equals(code)) {
            // The settle tool opens the same settings screen as the settings icon.
            goSetting();
        } else if (MINE_CODE_SHARE.equals(code)) {
            share();
        }
    }

    /**
     * Hands a title and action map to IndexActivity.interceptAction, which decides how to open it;
     * nothing happens when not hosted by IndexActivity.
     */
    private void goCustomerService() {
        String url = "http://m.mall.example/" + "subs/code/6TMdHQD1sN";
        Map<String, Object> map = new HashMap<>();
        map.put("title", "服务热线");
        map.put("action", url);
        if (indexActivity != null) {
            indexActivity.interceptAction(map, mContext);
        }
    }

    /**
     * Shows the download share dialog in the child fragment manager, so its lifetime follows this
     * fragment.
     */
    private void share() {
        ShareFragment.newInstance(ShareFragment.SHARE_TYPE_DOWNLOAD, "DOWNLOAD", null, true).show(getChildFragmentManager(), "ShareFragment");
    }

    /**
     * Takes the whole payload because the gift list is read from it here; the section is hidden
     * for a null payload or an empty list.
     */
    private void showGift(MemberHome memberHome) {
        if (memberHome == null) {
            llMineGift.setVisibility(View.GONE);
            return;
        }
        List<MemberGift> giftcardQuicks = memberHome.getGiftcardQuicks();
        if (giftcardQuicks != null && giftcardQuicks.size() > 0) {
            llMineGift.setVisibility(View.VISIBLE);
            MemberGiftAdapter memberGiftAdapter = new MemberGiftAdapter();
            // Always four columns; more than four gift entries wrap into further rows.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
            rvMineGift.setLayoutManager(gridLayoutManager);
            rvMineGift.setAdapter(memberGiftAdapter);
            memberGiftAdapter.setNewData(giftcardQuicks);
            memberGiftAdapter.setOnItemClickListener((adapter, view, position) -> {
                goGiftFunction(memberGiftAdapter.getData().get(position));
            });
        } else {
            llMineGift.setVisibility(View.GONE);
        }
    }

    /**
     * Null is checked before login here; myGiftcard opens an in-app screen, while give and buy
     * open mini program pages after a network check.
     */
    private void goGiftFunction(MemberGift memberGift) {
        if (memberGift == null) {
            return;
        }
        if (CoreApplication.isLogin(mContext)) {
        } else {
            return;
        }
        String code = memberGift.getCode();
        if (MINE_CODE_GIFT_MINE.equals(code)) {
            goMineGiftCard();
        } else if (MINE_CODE_GIFT_GIVE.equals(code)) {
            goGiftCardOrder();
        } else if (MINE_CODE_GIFT_BUY.equals(code)) {
            goBuyGiftCard();
        }
    }

    private void goBuyGiftCard() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            WxUtil.wxUtil.openMiniProgram("/giftcard/pages/GiftIndex/GiftIndex");
        }
    }

    private void goGiftCardOrder() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            WxUtil.wxUtil.openMiniProgram("/giftcard/pages/GiftOrderList/GiftOrderList?tab=waitSend");
        }
    }

    /**
     * Also reached from goFunction for the giftcard code, which has already checked login.
     */
    private void goMineGiftCard() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            if (NetWorkUtil.isNetworkAvailable(mContext)) {
                startActivity(new Intent(mContext, GiftCardMineActivity.class));
            }
        }
    }

    /**
     * Hidden with no data; the click opens the cooperation screen without login or network checks.
     */
    private void showCooperation(MemberCooperation memberCooperation) {
        ivCooperation.setVisibility(memberCooperation == null ? View.GONE : View.VISIBLE);
        if (memberCooperation == null) {
            return;
        }
        GlideImageLoader.loadImageWithPlaceHolder(ivCooperation, memberCooperation.getImage(), R.drawable.banner_jm_def);
        ivCooperation.setOnClickListener(view -> {
            startActivity(new Intent(mContext, MemberJoinCooperationActivity.class));
        });
    }

    /**
     * A null value leaves the previous texts in place; the status text shows the code, and tapping
     * it runs saveMoneyAction.
     */
    private void showSaveMoneyCard(MemberSaveCard memberSaveCard) {
        if (memberSaveCard != null) {
            tvSaveMoneyCardType.setText(memberSaveCard.getName());
            tvSaveMoneyCardDesc.setText(memberSaveCard.getValue());
            tvSaveMoneyCardStatus.setText(memberSaveCard.getCode());
        }
    }
}
