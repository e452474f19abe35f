/*
 * Shows the save-money card home screen: it asks the presenter for the index data when the network
 * is available, and otherwise shows a retry error view. When the data arrives, showIndex fills the
 * header, the weekly and monthly coupon grids, the Q&A list and the card product grid. Three flags
 * set at the start of showIndex decide which sections are visible, and showMonth reads one of
 * them, so they must be set first. Receiving a coupon, or a "paySuccess" event, reloads the whole
 * index. Buying a card sends the selected product to the presenter, and its result opens the
 * payment channel screen.
 */
package cn.teldavel.symall.ui.mine.save_money.index;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.teldavel.symall.R;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.home.ticket.detail.TicketDetailActivity;
import cn.teldavel.symall.ui.mine.save_money.index.entity.PurchaseCardResult;
import cn.teldavel.symall.ui.pay.channel.PaymentChannelActivity;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.view.RoundImageView;
import cn.teldavel.symall.widget.ProgressLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * <p> 省钱卡首页
 */
public class SaveMoneyIndexActivity extends BaseActivity<SaveMoneyIndexContract.ISaveMoneyIndexPresenter> implements SaveMoneyIndexContract.ISaveMoneyIndexView {

    /**
     * Header views. The portrait, nickname, end date and saved-money text are filled only when the
     * user already holds a card.
     */
    @BindView(R.id.iv_header_bg)
    ImageView ivHeaderBg;
    @BindView(R.id.iv_portrait)
    RoundImageView ivPortrait;
    @BindView(R.id.tv_save_money_card)
    TextView tvSaveMoneyCard;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_saved_money)
    TextView tvSavedMoney;

    /**
     * Weekly section: a title, a description, a 4-column grid of turn labels and a 4-column grid
     * of weekly coupons.
     */
    @BindView(R.id.tv_week_title)
    TextView tvWeekTitle;
    @BindView(R.id.tv_week_desc)
    TextView tvWeekDesc;
    @BindView(R.id.rv_week_turn)
    RecyclerView rvWeekTurn;
    @BindView(R.id.rv_week_turn_coupon)
    RecyclerView rvWeekTurnCoupon;

    /**
     * Monthly section. Only one of the two grids is visible at a time: rvExtra, whose coupons can
     * be received, for card holders, and rvExtraNoBuy, which is display only, for everyone else.
     */
    @BindView(R.id.tv_extra_title)
    TextView tvExtraTitle;
    @BindView(R.id.tv_extra_desc)
    TextView tvExtraDesc;
    @BindView(R.id.rv_extra)
    RecyclerView rvExtra;
    @BindView(R.id.rv_extra_no_buy)
    RecyclerView rvExtraNoBuy;

    @BindView(R.id.rv_question)
    RecyclerView rvQuestion;

    /**
     * Purchase section: the 3-column card product grid and the three price texts fed by
     * setSelectedCard.
     */
    @BindView(R.id.rv_card)
    RecyclerView rvCard;
    @BindView(R.id.tv_value1)
    TextView tvValue1;
    @BindView(R.id.tv_value2)
    TextView tvValue2;
    @BindView(R.id.tv_value3)
    TextView tvValue3;

    /**
     * Section containers whose visibility is switched by the flags from showIndex and by the
     * continue button.
     */
    @BindView(R.id.ll_buy_card)
    LinearLayout llBuyCard;
    @BindView(R.id.ll_continue)
    LinearLayout llContinue;
    @BindView(R.id.ll_card)
    LinearLayout llCard;
    @BindView(R.id.fl_diamond)
    FrameLayout flDiamond;
    @BindView(R.id.fl_question)
    FrameLayout flQuestion;
    @BindView(R.id.tv_expire_day)
    TextView tvExpireDay;

    /**
     * layoutProgress swaps between the loading, content and error states. Its error state's retry
     * button calls getIndex.
     */
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.layout_progress)
    ProgressLayout layoutProgress;

    /**
     * Copied from the index response in showIndex. isBuyCard must be set before showMonth and
     * controls several visibilities, isShowContinue shows the renewal row, and isDiamondVip shows
     * the diamond badge.
     */
    private boolean isBuyCard = false;
    private boolean isShowContinue = false;
    private boolean isDiamondVip = false;
    /**
     * The card product sent on purchase. showCard preselects the first product, and a grid tap
     * replaces it.
     */
    private SaveMoneyIndex.CardProduct selectedCard;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_save_money_index;
    }

    @Override
    protected SaveMoneyIndexContract.ISaveMoneyIndexPresenter getPresenter() {
        // Builds a new presenter tied to this activity as its view.
        return new SaveMoneyIndexPresenter(mContext, this);
    }

    @Override
    protected void initDataAndEvent(Bundle savedInstanceState) {
        // Makes the status bar light and transparent so the header image shows under it, then
        // starts the first load.
        super.initDataAndEvent(savedInstanceState);
        StatusBarUtil.setLightMode(mContext);
        StatusBarUtil.setTransparent(mContext);
        getIndex();
    }

    /**
     * Single entry point for loading and reloading: the first load, the error retry, a received
     * coupon and a payment success all go through here. With no network the error view is shown
     * and no request is made.
     */
    private void getIndex() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getIndex();
        } else {
            showError("");
        }
    }

    @Override
    public void showIndex(SaveMoneyIndex saveMoneyIndex) {
        // A null response is treated like a network failure, so the user gets the retry view.
        if (null == saveMoneyIndex) {
            showError("");
            return;
        }

        isBuyCard = saveMoneyIndex.isOpenSavCard();
        isShowContinue = saveMoneyIndex.isShowRenewal();
        isDiamondVip = saveMoneyIndex.isShowVipLogo();

        // The background image falls back to a local placeholder drawable while it loads or if
        // loading fails.
        GlideImageLoader.loadImageWithPlaceHolder(ivHeaderBg, saveMoneyIndex.getBackground(), R.drawable.sqk_top_wkt_img);

        // Card holders see their profile block and saved-money line. Non-holders see the purchase
        // block instead, since llCard gets the opposite visibility below.
        llBuyCard.setVisibility(isBuyCard ? View.VISIBLE : View.GONE);
        if (isBuyCard) {
            GlideImageLoader.loadCircleImage(ivPortrait, saveMoneyIndex.getPortraitPath());
            tvNickName.setText(saveMoneyIndex.getNickName());
            tvSaveMoneyCard.setText(saveMoneyIndex.getEndDate());
            setSavedMoney(saveMoneyIndex);
        }

        flDiamond.setVisibility(isDiamondVip ? View.VISIBLE : View.GONE);

        // These calls rely on isBuyCard already being set above.
        showWeek(saveMoneyIndex);
        showMonth(saveMoneyIndex);

        llContinue.setVisibility(isShowContinue ? View.VISIBLE : View.GONE);
        llCard.setVisibility(isBuyCard ? View.GONE : View.VISIBLE);

        // The expiry day count is shown with the "天" (days) suffix, so 7 becomes "7天".
        String expireDay = saveMoneyIndex.getExpiredDay() + "天";
        tvExpireDay.setText(expireDay);

        showQuestion(saveMoneyIndex);

        showCard(saveMoneyIndex);

    }

    /**
     * Joins the names of all used-coupon items into one line and colours each name's segment. An
     * empty or null list leaves the saved-money text untouched.
     */
    private void setSavedMoney(SaveMoneyIndex index) {
        List<SaveMoneyIndex.UseCouponItem> useCouponList = index.getUseCoupon();
        if (null == useCouponList || useCouponList.size() <= 0) return;

        SparseBooleanArray hasRed = new SparseBooleanArray();
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < useCouponList.size(); i++) {
            SaveMoneyIndex.UseCouponItem couponItem = useCouponList.get(i);
            hasRed.append(i, couponItem.isRed());
            stringBuilder.append(couponItem.getName());
        }

        String couponDesc = stringBuilder.toString();
        // If every name is empty, the joined text is empty and the line is hidden.
        if (!TextUtils.isEmpty(couponDesc)) {
            List<Integer> pos = new ArrayList<>();
            // Builds each name's end offset in the joined text by adding its length to the
            // previous end. For names "已省"(2), "12"(2) and "元"(1), pos becomes [2, 4, 5].
            for (int i = 0; i < hasRed.size(); i++) {
                String name = useCouponList.get(i).getName();
                int previousEnd = i == 0 ? 0 : pos.get(i - 1);
                pos.add(previousEnd + name.length());
            }
            // With two colours, the segments alternate between the normal font colour and red:
            // [0,2) normal, [2,4) red, [4,5) normal.
            setDescText(tvSavedMoney, couponDesc, pos,
                    mContext.getResources().getColor(R.color.save_money_font),
                    mContext.getResources().getColor(R.color.base_font_red));
        } else {
            tvSavedMoney.setVisibility(View.GONE);
        }
    }

    /**
     * positions holds increasing end offsets. Segment i runs from the previous end (0 for the
     * first) to positions[i], and takes colour i modulo the number of colours, so the colours
     * repeat in turn.
     */
    private void setDescText(TextView view, String desc, List<Integer> positions, Integer... color) {
        SpannableStringBuilder builder = new SpannableStringBuilder(desc);
        for (int i = 0; i < positions.size(); i++) {
            ForegroundColorSpan span = new ForegroundColorSpan(color[i % color.length]);
            if (i == 0) {
                builder.setSpan(span, 0, positions.get(i), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                builder.setSpan(span, positions.get(i - 1), positions.get(i), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        view.setText(builder);
    }

    /**
     * The adapters and layout managers are created fresh on every call, so reloading the index
     * rebuilds both weekly grids and their listeners.
     */
    private void showWeek(SaveMoneyIndex saveMoneyIndex) {
        tvWeekTitle.setText(saveMoneyIndex.getWeekTitle());
        tvWeekDesc.setText(saveMoneyIndex.getWeekDesc());

        final List<SaveMoneyIndex.WeekTurn> weekTurnList = saveMoneyIndex.getWeekTurns();
        final List<SaveMoneyIndex.WeekCoupon> weekCouponList = saveMoneyIndex.getWeekCoupons();

        WeekTurnAdapter weekTurnAdapter = new WeekTurnAdapter();
        GridLayoutManager weekTurnManager = new GridLayoutManager(mContext, 4);
        rvWeekTurn.setLayoutManager(weekTurnManager);
        rvWeekTurn.setAdapter(weekTurnAdapter);
        weekTurnAdapter.setNewData(weekTurnList);

        final WeekTurnCouponAdapter weekTurnCouponAdapter = new WeekTurnCouponAdapter();
        GridLayoutManager couponManager = new GridLayoutManager(mContext, 4);
        rvWeekTurnCoupon.setLayoutManager(couponManager);
        rvWeekTurnCoupon.setAdapter(weekTurnCouponAdapter);
        weekTurnCouponAdapter.setNewData(weekCouponList);

        // A child click comes only from the tv_receive button registered in WeekTurnCouponAdapter,
        // and it claims that coupon. The presenter's receiveSuccess then reloads the page.
        weekTurnCouponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SaveMoneyIndex.WeekCoupon weekCoupon = weekTurnCouponAdapter.getItem(position);
                long couponId = weekCoupon.getCouponId();
                receiveCoupon(couponId);
            }
        });
        // Tapping anywhere else on a coupon card opens its detail page.
        weekTurnCouponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SaveMoneyIndex.WeekCoupon item = weekTurnCouponAdapter.getItem(position);
                String couponId = String.valueOf(item.getCouponId());
                goCouponDetail(couponId);
            }
        });
    }

    /**
     * The coupon id is passed as a String extra under the key "couponId", which is why callers
     * convert the long id first.
     */
    private void goCouponDetail(String couponId) {
        Intent intent = new Intent(mContext, TicketDetailActivity.class);
        intent.putExtra("couponId", couponId);
        startActivity(intent);
    }

    /**
     * Hides both monthly grids first, so a reload that changes isBuyCard never leaves the old grid
     * showing.
     */
    private void showMonth(SaveMoneyIndex saveMoneyIndex) {
        tvExtraTitle.setText(saveMoneyIndex.getMonthTitle());
        tvExtraDesc.setText(saveMoneyIndex.getMonthDesc());

        rvExtraNoBuy.setVisibility(View.GONE);
        rvExtra.setVisibility(View.GONE);
        final List<SaveMoneyIndex.MonthCoupon> monthCouponList = saveMoneyIndex.getMonthCoupons();
        if (isBuyCard) {
            rvExtra.setVisibility(View.VISIBLE);
            final MonthCouponAdapter monthCouponAdapter = new MonthCouponAdapter();
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
            rvExtra.setLayoutManager(gridLayoutManager);
            rvExtra.setAdapter(monthCouponAdapter);
            monthCouponAdapter.setNewData(monthCouponList);

            // Only holders get the receive listener. The non-holder adapter below registers no
            // child clicks, so its coupons can only be opened for details.
            monthCouponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    SaveMoneyIndex.MonthCoupon monthCoupon = monthCouponAdapter.getItem(position);
                    receiveCoupon(monthCoupon.getCouponId());
                }
            });
            monthCouponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    SaveMoneyIndex.MonthCoupon item = monthCouponAdapter.getItem(position);
                    String couponId = String.valueOf(item.getCouponId());
                    goCouponDetail(couponId);
                }
            });
        } else {
            rvExtraNoBuy.setVisibility(View.VISIBLE);
            final MonthCouponNoNuyAdapter noNuyAdapter = new MonthCouponNoNuyAdapter();
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
            rvExtraNoBuy.setLayoutManager(gridLayoutManager);
            rvExtraNoBuy.setAdapter(noNuyAdapter);
            noNuyAdapter.setNewData(monthCouponList);
            noNuyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    SaveMoneyIndex.MonthCoupon item = noNuyAdapter.getItem(position);
                    String couponId = String.valueOf(item.getCouponId());
                    goCouponDetail(couponId);
                }
            });
        }
    }

    /**
     * Fills a vertical list of question and answer pairs. No click handling is attached.
     */
    private void showQuestion(SaveMoneyIndex saveMoneyIndex) {
        List<SaveMoneyIndex.Question> questionList = saveMoneyIndex.getQuestions();
        QuestionAdapter questionAdapter = new QuestionAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rvQuestion.setLayoutManager(manager);
        rvQuestion.setAdapter(questionAdapter);
        questionAdapter.setNewData(questionList);
    }

    /**
     * The card grid keeps its own highlighted position. The listener updates that highlight and
     * the prices shown below it together.
     */
    private void showCard(SaveMoneyIndex saveMoneyIndex) {
        List<SaveMoneyIndex.CardProduct> cardList = saveMoneyIndex.getCardProducts();
        final CardAdapter cardAdapter = new CardAdapter();
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        rvCard.setLayoutManager(manager);
        rvCard.setAdapter(cardAdapter);
        cardAdapter.setNewData(cardList);
        cardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SaveMoneyIndex.CardProduct card = cardAdapter.getItem(position);
                cardAdapter.setSelectedPosition(position);
                setSelectedCard(card);
            }
        });

        // The first product is preselected to match CardAdapter's default selectedPosition of 0,
        // so the highlight and selectedCard agree right after loading.
        selectedCard = cardList.get(0);
        setSelectedCard(selectedCard);
    }

    /**
     * tvValue1 gets the per-month price text with a ¥ prefix, enlarged 1.5x up to the first "元".
     * tvValue3 gets the total price with the number enlarged to the end.
     */
    private void setSelectedCard(SaveMoneyIndex.CardProduct card) {
        selectedCard = card;

        setPrice(tvValue1, new RelativeSizeSpan(1.5f), card.getPriceDesc(), "¥", "元");
        tvValue2.setText(card.getMonthDesc());
        setPrice(tvValue3, new RelativeSizeSpan(1.5f), card.getPrice(), "¥", "");
    }

    @Override
    public void showLoading() {
        // Does nothing once content is showing, so later reloads (after receiving a coupon or
        // paying) refresh in place without covering the page with a spinner.
        if (!layoutProgress.isContent()) {
            layoutProgress.showLoading();
            // Makes the progress layout visible if it was left INVISIBLE.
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
    public void showError(String msg) {
        // The retry action reruns getIndex, which checks the network again before requesting.
        layoutProgress.showError(view -> {
            getIndex();
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_continue, R.id.tv_purchase})
    void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_continue) {
            // "Continue" reveals the purchase block that showIndex hides for card holders, so they
            // can renew with the same card grid.
            llCard.setVisibility(View.VISIBLE);
        } else if (id == R.id.tv_purchase) {
            // Buys whichever product is currently selected. selectedCard is set whenever showCard
            // has run.
            purchaseCard(selectedCard.getId());
        }
    }

    /**
     * Without a network the tap is ignored silently, with no error view.
     */
    private void purchaseCard(long productId) {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.purchaseCard(productId);
        }
    }

    @Override
    public void purchaseCardSuccess(PurchaseCardResult purchaseCardResult) {
        // A null result leaves the user on this screen. Otherwise the returned order ids are
        // passed on as the "orderId" extra.
        if (null != purchaseCardResult) {
            goPaymentChannel(purchaseCardResult.getOrderIds());
        }
    }

    private void goPaymentChannel(String orderId) {
        Intent intent = new Intent(mContext, PaymentChannelActivity.class);
        intent.putExtra("orderId", orderId);
        startActivity(intent);
    }

    private void receiveCoupon(long couponId) {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.receiveCoupon(couponId);
        }
    }

    @Override
    public void receiveSuccess() {
        // Reloads the full index so the coupon's button state and the saved-money line reflect the
        // claim.
        getIndex();
    }

    @Override
    public void notifyAllActivity(String event) {
        // The base class handles the event first. Only "paySuccess" triggers a reload here, which
        // refreshes the page after the card is paid for.
        super.notifyAllActivity(event);
        if ("paySuccess".equals(event)) {
            getIndex();
        }
    }


    /**
     * Monthly coupon cell for card holders, with a receive button wired as a child click.
     */
    public static class MonthCouponAdapter extends BaseQuickAdapter<SaveMoneyIndex.MonthCoupon, BaseViewHolder> {

        public MonthCouponAdapter() {
            super(R.layout.save_money_card_extra_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, SaveMoneyIndex.MonthCoupon item) {
            TextView tvValue = helper.getView(R.id.tv_value);

            String value = String.valueOf(item.getAmount());
            // tv_value is first set to the plain amount, then overwritten below by the formatted
            // "¥" version with the number enlarged 1.8x.
            helper.setText(R.id.tv_value, value)
                    .setText(R.id.tv_limit, item.getMinIntro())
                    .setText(R.id.tv_receive, item.getBtnName());

            setPrice(tvValue, new RelativeSizeSpan(1.8f), value, "¥", "");

            helper.addOnClickListener(R.id.tv_receive);
        }
    }

    /**
     * Monthly coupon cell for non-holders. The amount is shown plainly, and the button label goes
     * into a tv_condition text with no click registration.
     */
    public static class MonthCouponNoNuyAdapter extends BaseQuickAdapter<SaveMoneyIndex.MonthCoupon, BaseViewHolder> {

        public MonthCouponNoNuyAdapter() {
            super(R.layout.save_money_card_extra_no_buy_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, SaveMoneyIndex.MonthCoupon item) {
            helper.setText(R.id.tv_value, String.valueOf(item.getAmount()))
                    .setText(R.id.tv_limit, item.getMinIntro())
                    .setText(R.id.tv_condition, item.getBtnName());
        }
    }

    /**
     * Weekly coupon cell. isClickable chooses between a receive button and a plain condition text.
     * Both carry the same button label, and only one is visible.
     */
    public static class WeekTurnCouponAdapter extends BaseQuickAdapter<SaveMoneyIndex.WeekCoupon, BaseViewHolder> {

        public WeekTurnCouponAdapter() {
            super(R.layout.save_money_card_week_coupon_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, SaveMoneyIndex.WeekCoupon item) {
            TextView tvValue = helper.getView(R.id.tv_value);
            TextView tvLimit = helper.getView(R.id.tv_limit);
            TextView tvCondition = helper.getView(R.id.tv_condition);
            TextView tvReceive = helper.getView(R.id.tv_receive);

            String value = String.valueOf(item.getAmount());
            helper.setText(R.id.tv_limit, item.getMinIntro())
                    .setText(R.id.tv_condition, item.getBtnName())
                    .setText(R.id.tv_receive, item.getBtnName());

            boolean isClickable = item.isClickable();
            tvCondition.setVisibility(isClickable ? View.GONE : View.VISIBLE);
            tvReceive.setVisibility(isClickable ? View.VISIBLE : View.GONE);

            setPrice(tvValue, new RelativeSizeSpan(1.8f), value, "¥", "");

            // Only tv_receive reports child clicks. While it is hidden (isClickable false) the
            // coupon can't be received from this cell, though an item tap still opens its details.
            helper.addOnClickListener(R.id.tv_receive);
        }
    }

    /**
     * Each turn label uses the selected state for the focused turn, so the layout's state-based
     * drawables can highlight it.
     */
    public static class WeekTurnAdapter extends BaseQuickAdapter<SaveMoneyIndex.WeekTurn, BaseViewHolder> {
        public WeekTurnAdapter() {
            super(R.layout.save_money_card_week_turn_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, SaveMoneyIndex.WeekTurn item) {
            TextView tvTurn = helper.getView(R.id.tv_turn);
            TextView tvStatus = helper.getView(R.id.tv_status);
            helper.setText(R.id.tv_turn, item.getTurnTitle())
                    .setText(R.id.tv_status, item.getTurnDesc());

            tvTurn.setSelected(item.isTurnFocus());
            tvStatus.setSelected(item.isTurnFocus());
        }
    }

    public static class QuestionAdapter extends BaseQuickAdapter<SaveMoneyIndex.Question, BaseViewHolder> {
        public QuestionAdapter() {
            super(R.layout.save_money_card_question_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, SaveMoneyIndex.Question item) {
            helper.setText(R.id.tv_question, item.getName())
                    .setText(R.id.tv_answer, item.getValue());
        }
    }

    /**
     * Card product cell with single-choice highlighting driven by selectedPosition.
     */
    public static class CardAdapter extends BaseQuickAdapter<SaveMoneyIndex.CardProduct, BaseViewHolder> {

        private int selectedPosition = 0;

        public CardAdapter() {
            super(R.layout.save_money_card_buy_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, SaveMoneyIndex.CardProduct item) {
            FrameLayout flItem = helper.getView(R.id.fl_item);
            TextView tvDiscount = helper.getView(R.id.tv_discount);
            TextView tvMonth = helper.getView(R.id.tv_month);
            TextView tvPrice = helper.getView(R.id.tv_price);
            TextView tvMonthPerPrice = helper.getView(R.id.tv_month_per_price);
            LinearLayout llChoice = helper.getView(R.id.ll_choice);

            String discountTitle = item.getDisTitle();
            item.getValidMonth();
            String monthDesc = item.getMonthDesc();
            String price = item.getPrice();
            String pricePerMonth = item.getPriceDesc();

            // The current position is compared on every bind, so only the cell at selectedPosition
            // shows the highlight and the check mark row (ll_choice).
            boolean isSelected = selectedPosition == helper.getAdapterPosition();
            flItem.setSelected(isSelected);
            tvMonth.setSelected(isSelected);
            tvPrice.setSelected(isSelected);

            // The discount badge is hidden when the title is null or empty.
            tvDiscount.setVisibility(discountTitle == null || discountTitle.isEmpty() ? View.GONE : View.VISIBLE);
            llChoice.setVisibility(isSelected ? View.VISIBLE : View.GONE);

            tvDiscount.setText(discountTitle);
            tvMonth.setText(monthDesc);
            tvMonthPerPrice.setText(pricePerMonth);
            setPrice(tvPrice, new RelativeSizeSpan(1.5f), price, "¥", "");
        }

        /**
         * Rebinds every cell so the old selection loses its highlight as the new one gains it. It
         * returns this so calls can be chained.
         */
        public CardAdapter setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
            notifyDataSetChanged();
            return this;
        }
    }

    /**
     * Writes priceStr with start added in front when it does not already contain start, then
     * enlarges the text from start.length() up to the first occurrence of end, or to the end when
     * end is empty. Example: "9.9元" with "¥" and "元" becomes "¥9.9元", and the span covers [1,4),
     * which is "9.9". An empty priceStr leaves the view's text unchanged. start must be non-null,
     * because its length is read for the span start.
     */
    public static void setPrice(TextView view, RelativeSizeSpan sizeSpan, String priceStr, String start, String end) {
        String price = "";
        int index;
        if (!TextUtils.isEmpty(priceStr)) {
            price = priceStr;
            if (!TextUtils.isEmpty(start)) {
                if (!priceStr.contains(start)) price = start + priceStr;
            }
            index = price.length();
            if (end != null && !end.isEmpty()) {
                if (price.contains(end)) {
                    index = price.indexOf(end);
                }
            }
            SpannableString priceSpan = new SpannableString(price);
            // INCLUSIVE_EXCLUSIVE extends the size span to text inserted at its start, but not to
            // text inserted at its end.
            priceSpan.setSpan(sizeSpan, start.length(), index, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            view.setText(priceSpan);
        }
    }
}
