/*
 * Runs a prize-draw screen. It loads the draw home data and shows the prizes in a LotteryView,
 * plus the remaining draw count, the rules list and a ticker of past records. A start tap asks the
 * presenter to draw. The result's item id is mapped to a prize index, and the view animates to it.
 * When the animation ends, the count and join state are updated from the result and two broadcasts
 * ask other parts of the app to refresh. A Handler with a self-reposting Runnable cycles the
 * ticker every 3 seconds; new data and onDestroy remove the Runnable.
 */
package cn.teldavel.symall.ui.group_member.lottery;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.listener.ListenerManager;
import cn.teldavel.symall.ui.group_member.lottery.adapter.LotteryRuleAdapter;
import cn.teldavel.symall.ui.group_member.lottery.entity.LotteryInfo;
import cn.teldavel.symall.ui.group_member.lottery.entity.LotteryPrize;
import cn.teldavel.symall.ui.group_member.lottery.entity.LotteryRecord;
import cn.teldavel.symall.ui.group_member.lottery.entity.LotteryResult;
import cn.teldavel.symall.ui.group_member.lottery.entity.LotterySendResult;
import cn.teldavel.symall.ui.group_member.lottery.record.LotteryRecordActivity;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.widget.LotteryView;
import cn.teldavel.symall.widget.ProgressLayout;

import java.lang.ref.WeakReference;
import java.util.List;

public class LotteryActivity extends BaseActivity<LotteryPresenter> implements LotteryContract.ILotteryView {

    /**
     * Flag sent through ListenerManager once a draw animation finishes. It is public so receivers
     * can match it.
     */
    public static final String FLAG_LOTTERY_SUCCESS = "lotterySuccess";

    /**
     * Message code the ticker handler reacts to.
     */
    private static final int LOTTERY_RECORD = 100;

    @BindView(R.id.lottery_view)
    LotteryView lotteryView;
    @BindView(R.id.ts_lottery_record)
    TextSwitcher tsLotteryRecord;
    @BindView(R.id.tv_lottery_count)
    TextView tvLotteryCount;
    @BindView(R.id.rv_lottery_rule)
    RecyclerView rvLotteryRule;
    @BindView(R.id.tv_lottery_rule_title)
    TextView tvLotteryRuleTitle;
    @BindView(R.id.layout_progress)
    ProgressLayout layoutProgress;

    private LotteryRuleAdapter ruleAdapter;
    private LotteryInfo lotteryInfo;
    private List<LotteryPrize> prizeList;
    private List<LotteryRecord> recordList;
    /**
     * actId of the loaded draw as text. It is sent with each draw and passed to the record screen,
     * and stays null until info loads.
     */
    private String lotteryId;
    private LotteryResult lotteryResult;
    private String drawSuccessMsg;
    private LotteryRecordHandler lotteryRecordHandler;
    private int currentPosition = 0;
    /**
     * Set once a draw finishes or a prize send succeeds. Offline reloads skip the error page while
     * it is set, and showLotteryInfo clears it.
     */
    private boolean hasDraw = false;
    /**
     * Index of the drawn prize in prizeList, or -1 when none matches.
     */
    private int lotteryPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lottery;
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
    protected LotteryPresenter getPresenter() {
        return new LotteryPresenter(mContext, this);
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        // Created before any data arrives, because showLotteryInfo posts the ticker Runnable on
        // it.
        lotteryRecordHandler = new LotteryRecordHandler(LotteryActivity.this);
        //rules
        ruleAdapter = new LotteryRuleAdapter();
        rvLotteryRule.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rvLotteryRule.setAdapter(ruleAdapter);
        // Leaves scrolling to the parent, so the rules list moves with the page instead of
        // scrolling by itself.
        rvLotteryRule.setNestedScrollingEnabled(false);
        rvLotteryRule.setHasFixedSize(false);
        rvLotteryRule.setFocusable(false);
        //lottery
        lotteryView.setLotteryListener(new LotteryView.ILotteryListener() {
            @Override
            public void startLottery() {
                drawLottery();
            }

            @Override
            public void lotteryFinish(LotteryPrize lotteryPrize) {
                // The message stored with the last result is shown only when present.
                if (!TextUtils.isEmpty(drawSuccessMsg)) {
                    MyUtil.showToast(drawSuccessMsg);
                }
                // The count and join state come from the last result, so the view reflects what
                // the server returned for this draw.
                if(lotteryResult != null) {
                    tvLotteryCount.setText(lotteryResult.getLeftLotteryCount());
                    lotteryInfo.setLeftLotteryCount(lotteryResult.getLeftLotteryCount());
                    lotteryInfo.setGrayJoin(lotteryResult.isGrayJoin());
                }
                // Reapplied even without a result, so the view redraws from the current
                // lotteryInfo.
                lotteryView.setLotteryInfo(lotteryInfo);
                hasDraw = true;
                sendMemberPointBroadcast();
                sendBroadcast();
            }
        });
        //record
        tsLotteryRecord.setFactory(() -> {
            TextView tvRecord = new TextView(LotteryActivity.this);
            tvRecord.setTextColor(Color.WHITE);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            tvRecord.setLayoutParams(params);
            return tvRecord;
        });

        getLotteryHome();
    }

    /**
     * 发送广播,刷新分组内会员积分
     */
    private void sendMemberPointBroadcast() {
        Intent refreshIntent = new Intent();
        // setPackage limits delivery to receivers in this app.
        refreshIntent.setAction("android.appwidget.action.APPWIDGET_APP_UPDATE");
        refreshIntent.setPackage(getPackageName());
        sendBroadcast(refreshIntent);
    }

    /**
     * 发送广播,抽奖成功刷新其他页面
     */
    private void sendBroadcast() {
        ListenerManager.getInstance().sendBroadCast(FLAG_LOTTERY_SUCCESS);
    }

    private void getLotteryHome() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getLotteryHome();
        } else if (!hasDraw) {
            showError("");
        }
    }

    @Override
    public void showLotteryInfo(LotteryInfo lotteryInfo) {
        // A null answer shows the error page, whose retry calls getLotteryHome.
        if (lotteryInfo == null) {
            showError("");
        } else {
            this.lotteryInfo = lotteryInfo;
            if (this.lotteryInfo != null) {
                lotteryId = String.valueOf(this.lotteryInfo.getActId());
            }
            // A reload after a draw stops the old ticker chain and clears the flag.
            if (hasDraw) {
                hasDraw = false;
                lotteryRecordHandler.removeCallbacks(lotteryRecordRunnable);
            }
            prizeList = lotteryInfo.getPrizes();
            lotteryView.setLotteryInfo(this.lotteryInfo);
            tvLotteryCount.setText(lotteryInfo.getLeftLotteryCount());
            tvLotteryRuleTitle.setText("活动规则");
            ruleAdapter.setNewData(lotteryInfo.getRules());
            recordList = lotteryInfo.getRecords();

            // The first record shows at once. The handler then advances it every 3 seconds, one
            // ticker at a time, until removeCallbacks stops it.
            setRecordData(0);
            // Removing before posting keeps a single Runnable chain when the info is reloaded.
            lotteryRecordHandler.removeCallbacks(lotteryRecordRunnable);
            lotteryRecordHandler.postDelayed(lotteryRecordRunnable, 3000);
        }
    }

    private void drawLottery() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            // Offline, a start tap sends nothing, so no result or animation follows.
            mPresenter.drawLottery(lotteryId);
        }
    }

    @Override
    public void showLotteryResult(LotteryResult result, String drawSuccessMsg) {
        if (result == null) {
            MyUtil.showToast("抽奖错误,请联系客服人员!");
        } else {
            this.drawSuccessMsg = drawSuccessMsg;
            this.lotteryResult = result;
            long prizeId = result.getLotteryItemId();
            // For example, prize ids 11, 12 and 13 with a result id of 13 give position 2. An
            // unlisted id gives -1, which goes to the view as it is.
            lotteryPosition = getPrizePosition(prizeList, prizeId);
            lotteryView.setLotteryPosition(lotteryPosition);
            lotteryView.startLottery();
        }
    }

    /**
     * Linear search by id. A null or empty list or a negative id gives -1, and with duplicate ids
     * the first match wins.
     */
    private int getPrizePosition(List<LotteryPrize> prizes, long prizeId) {
        int position = -1;
        if (null == prizes || prizes.size() <= 0) {
            return position;
        } else {
            if (prizeId < 0) {
                return -1;
            }
            for (int i = 0; i < prizes.size(); i++) {
                if (prizeId == prizes.get(i).getId()) {
                    position = i;
                    break;
                }
            }
        }
        return position;
    }

    /**
     * Each LOTTERY_RECORD message moves the ticker index on by one and wraps it. With 3 records it
     * goes 0, 1, 2, 0.
     */
    private class LotteryRecordHandler extends Handler {

        private final WeakReference<LotteryActivity> weakReference;

        public LotteryRecordHandler(LotteryActivity lotteryActivity) {
            this.weakReference = new WeakReference<>(lotteryActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == LOTTERY_RECORD) {
                currentPosition++;
                // The wrap compares with ==, so a fixed list keeps the index within 0 to size-1.
                if (currentPosition == recordList.size()) {
                    currentPosition = 0;
                }
                int position = currentPosition;
                weakReference.get().setRecordData(position);
            }
        }
    }

    /**
     * The parameter shadows the field and must be a valid index. A null or empty list leaves the
     * switcher unchanged.
     */
    private void setRecordData(int currentPosition) {
        if (null != recordList && recordList.size() > 0) {
            if (null != tsLotteryRecord) {
                tsLotteryRecord.setText(recordList.get(currentPosition).getRecord());
            }
        }
    }

    /**
     * Created with the activity, before lotteryRecordHandler exists. It only runs after
     * showLotteryInfo posts it on that handler.
     */
    Runnable lotteryRecordRunnable = new Runnable() {
        @Override
        public void run() {
            // The handler keeps the index below the list size, so this sends one message every
            // 3000 ms, posted on the handler so that removeCallbacks ends it with the screen.
            if (null != recordList && currentPosition < recordList.size()) {
                lotteryRecordHandler.sendEmptyMessage(LOTTERY_RECORD);
                lotteryRecordHandler.postDelayed(this, 3000);
            }
        }
    };

    private void sendLottery() {
        if (NetWorkUtil.isNetworkAvailable(null)) {
            if (lotteryResult == null) {
                MyUtil.showToast("发放奖品失败,请重新抽奖!");
                return;
            }
            mPresenter.sendLottery(lotteryResult.getLotteryItemId(), lotteryResult.getLotteryLogId());
        } else {
            MyUtil.showToast("发放奖品失败,请重新抽奖!");
        }
    }

    @Override
    public void sendLotterySuccess(LotterySendResult result) {
        if (result == null) {
            MyUtil.showToast("发放奖品失败,请重新抽奖!");
            return;
        }
        tvLotteryCount.setText(result.getLeftLotteryCount());
        lotteryInfo.setLeftLotteryCount(result.getLeftLotteryCount());
        lotteryInfo.setGrayJoin(result.isGrayButton());
        lotteryView.setLotteryInfo(lotteryInfo);
        hasDraw = true;
    }

    @Override
    public void sendLotteryFailure() {
        MyUtil.showToast("发放奖品失败,请重新抽奖!");
    }

    @OnClick({R.id.iv_back, R.id.tv_lottery_record})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_lottery_record:
                goLotteryRecord();
                break;
            default:
                break;
        }
    }

    private void goLotteryRecord() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            // The record screen gets the current lotteryId under the key lotteryId. Offline, the
            // tap does nothing.
            Intent intent = new Intent(mContext, LotteryRecordActivity.class);
            intent.putExtra("lotteryId", lotteryId);
            startActivity(intent);
        }
    }

    @Override
    public void showLoading() {
        // The overlay only shows while content isn't displayed, so later requests leave the loaded
        // screen visible.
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
        // The retry on the error page reloads the home data.
        layoutProgress.showError(v -> getLotteryHome());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the ticker Runnable so it stops reposting after the screen ends.
        if (null != lotteryRecordHandler) {
            lotteryRecordHandler.removeCallbacks(lotteryRecordRunnable);
        }
    }

}
