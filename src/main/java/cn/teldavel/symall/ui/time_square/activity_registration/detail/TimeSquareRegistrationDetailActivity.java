/*
 * Shows the detail screen for one time-square activity registration. The activity id comes from
 * the launching intent, the presenter fetches the detail, and showRegistrationDetail fills the
 * image and title, then the status, host, intro and button sections. Status either runs a
 * countdown to the start or shows coloured quota text; when the countdown ends, the detail is
 * refetched and RESULT_OK is set. Registering needs login, then a confirmation dialog, then
 * presenter.register; registerSuccess refetches the detail and sets the result. countDownUtil is
 * created in initDataAndEvent and released in onDestroy, and registrationShare keeps the last
 * loaded share info for the share icon.
 */
package cn.teldavel.symall.ui.time_square.activity_registration.detail;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.time_square.activity_registration.detail.adapter.RegistrationHostContentAdapter;
import cn.teldavel.symall.ui.time_square.activity_registration.detail.adapter.RegistrationIntroContentAdapter;
import cn.teldavel.symall.ui.time_square.activity_registration.detail.entity.RegistrationButton;
import cn.teldavel.symall.ui.time_square.activity_registration.detail.entity.RegistrationDetail;
import cn.teldavel.symall.ui.time_square.activity_registration.detail.entity.RegistrationHost;
import cn.teldavel.symall.ui.time_square.activity_registration.detail.entity.RegistrationIntro;
import cn.teldavel.symall.ui.time_square.activity_registration.detail.entity.RegistrationShare;
import cn.teldavel.symall.ui.time_square.activity_registration.detail.entity.RegistrationStatus;
import cn.teldavel.symall.ui.time_square.activity_registration.list.TimeSquareRegistrationListActivity;
import cn.teldavel.symall.ui.time_square.activity_registration.list.entity.RegistrationCountDesc;
import cn.teldavel.symall.util.time.TimeCountDownResult;
import cn.teldavel.symall.util.time.TimeCountDownUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.utils.wx_util.WxUtil;
import cn.teldavel.symall.view.SyCommonDialog;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;
import cn.teldavel.symall.widget.textview.ImageTagTextView;
import cn.teldavel.symall.utils.CommonUtil;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class TimeSquareRegistrationDetailActivity extends BaseActivity<RegistrationDetailPresenter> implements RegistrationDetailContract.IRegistrationDetailView {

    /**
     * Intent extra key for the activity id, read once in initDataAndEvent and sent with every
     * detail fetch and register call.
     */
    public static final String param_activityId = "activityId";

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_progress)
    ProgressLayout layoutProgress;
    @BindView(R.id.iv_image)
    RoundCornerImageView ivImage;
    @BindView(R.id.tv_title)
    ImageTagTextView tvTitle;

    @BindView(R.id.tv_registration_count_desc)
    TextView tvRegistrationCountDesc;

    @BindView(R.id.ll_registration_date)
    LinearLayout llRegistrationDate;

    @BindView(R.id.ll_remain_time)
    LinearLayout llRemainTime;
    @BindView(R.id.tv_registration_date_prefix)
    TextView tvRegistrationDatePrefix;
    @BindView(R.id.tv_registration_date_hour)
    TextView tvRegistrationDateHour;
    @BindView(R.id.tv_registration_date_minute)
    TextView tvRegistrationDateMinute;
    @BindView(R.id.tv_registration_date_second)
    TextView tvRegistrationDateSecond;

    @BindView(R.id.iv_share)
    ImageView ivShare;

    @BindView(R.id.ll_registration_host)
    LinearLayout llRegistrationHost;
    @BindView(R.id.tv_registration_host_title)
    TextView tvRegistrationHostTitle;
    @BindView(R.id.rv_registration_host)
    RecyclerView rvRegistrationHost;

    @BindView(R.id.ll_registration_intro)
    LinearLayout llRegistrationIntro;
    @BindView(R.id.tv_intro_title)
    TextView tvIntroTitle;
    @BindView(R.id.rv_intro_content)
    RecyclerView rvIntroContent;

    @BindView(R.id.ll_registration)
    LinearLayout llRegistration;
    @BindView(R.id.tv_registration)
    TextView tvRegistration;

    /**
     * Stays null when there is no intent, and is then passed to the presenter as it is.
     */
    private String activityId;

    /**
     * One countdown shared across reloads; showStatus stops it before restarting, so a refetch
     * replaces the running timer rather than adding another.
     */
    private TimeCountDownUtil countDownUtil;

    /**
     * When true, showStatus forces a 20-second countdown; handleComplete sets it back to false, so
     * the refetch uses the server's status.
     */
    private boolean isTest = false;

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_time_square_registration_detail;
    }

    @Override
    protected RegistrationDetailPresenter getPresenter() {
        return new RegistrationDetailPresenter(mContext, this);
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();

        // 默认不显示
        llRegistration.setVisibility(View.GONE);

        if (getIntent() != null) {
            activityId = getIntent().getStringExtra(param_activityId);
        }

        // Created before the first fetch, so showStatus already has a timer when the detail
        // arrives.
        countDownUtil = new TimeCountDownUtil();

        getTimeSquareRegistrationDetail();
    }

    /**
     * When offline the presenter is not called and the error layout is shown; its retry click
     * calls this method again.
     */
    private void getTimeSquareRegistrationDetail() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getTimeSquareRegistrationDetail(activityId);
        }
        else{
            showError("");
        }
    }

    @Override
    public void showRegistrationDetail(RegistrationDetail registrationDetail) {
        // A null detail leaves every section as it was, including the share info from an earlier
        // load.
        if (registrationDetail == null)
            return;

        GlideImageLoader.loadImageWithPlaceHolder(ivImage, registrationDetail.getImage(), R.drawable.ad_def);
        tvTitle.setText(registrationDetail.getTitle());

        // Each section method hides its own block when its part of the detail is null, so one
        // missing part does not affect the others.
        showStatus(registrationDetail);

        showHost(registrationDetail);

        showIntro(registrationDetail);

        showButton(registrationDetail);

        // 保存分享信息
        registrationShare = registrationDetail.getShare();

    }

    private void showStatus(RegistrationDetail registrationDetail) {
        RegistrationStatus status = registrationDetail.getStatus();
        // Without a status, both the quota text and the countdown are hidden.
        if (status == null) {
            // 默认不显示
            tvRegistrationCountDesc.setVisibility(View.GONE);

            // 默认不显示
            llRemainTime.setVisibility(View.GONE);

            return;
        }

        if (isTest) {
            // test
            status.setRemainTime(20);
            status.setShowRemainTime(true);
            // test
        }

        long remainTime = status.getRemainTime();
        // The countdown is shown only when the flag is set and the time is positive; a flagged
        // status with zero time falls through to the quota branch.
        if (status.isShowRemainTime() && remainTime > 0) {
            // 离开始还有
            // 隐藏报名名额
            tvRegistrationCountDesc.setVisibility(View.GONE);
            llRemainTime.setVisibility(View.VISIBLE);

            List<RegistrationCountDesc> desc = status.getName();
            // Only the first name entry is used, as the countdown's prefix label.
            if (desc != null && desc.size() > 0) {
                RegistrationCountDesc item = desc.get(0);
                tvRegistrationDatePrefix.setText(item.getName());
            }
            if (status.getRemainTime() > 0) {
                // Stopping first keeps a reload from leaving the earlier countdown running; the
                // listener set next replaces the old one.
                countDownUtil.stop();
                countDownUtil.start(status.getRemainTime());
                countDownUtil.setTimeCountDownResult(new TimeCountDownResult() {
                    @Override
                    public void handleResult(String day, String hour, String minute, String second) {
                        String h = hour;
                        // 若有天
                        if (!TextUtils.isEmpty(day) && !"0".equals(day)) {
                            h = String.valueOf(Integer.parseInt(day) * 24 + Integer.parseInt(hour));
                        }
                        tvRegistrationDateHour.setText(h);
                        tvRegistrationDateMinute.setText(minute);
                        tvRegistrationDateSecond.setText(second);
                    }

                    @Override
                    public void handleComplete() {
                        // On completion the test flag is cleared, the detail is reloaded, and
                        // RESULT_OK is set with an intent aimed at the list screen.
                        isTest = false;
                        // 刷新数据
                        getTimeSquareRegistrationDetail();

                        // 刷新列表
                        setResult(Activity.RESULT_OK, new Intent(mContext, TimeSquareRegistrationListActivity.class));
                    }
                });
            }
        } else {
            // 进行中, 报名名额
            llRemainTime.setVisibility(View.GONE);
            List<RegistrationCountDesc> desc = status.getName();
            // A null or empty name list leaves the quota text's visibility unchanged.
            if (desc != null && desc.size() > 0) {
                SparseBooleanArray sparseBooleanArray = new SparseBooleanArray();
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < desc.size(); i++) {
                    RegistrationCountDesc item = desc.get(i);
                    // Keys are the indexes 0..n-1, so the array's size equals desc.size() and
                    // index i matches desc entry i.
                    sparseBooleanArray.append(i, item.isRed());
                    stringBuilder.append(item.getName());
                }
                String s = stringBuilder.toString();
                if (!TextUtils.isEmpty(s)) {
                    List<Integer> ends = new ArrayList<>();
                    // 算出每段文字的结束位置
                    for (int i = 0; i < sparseBooleanArray.size(); i++) {
                        String name = desc.get(i).getName();
                        // Running end offsets: names "Left " (5 chars) and "3" (1 char) give ends
                        // [5, 6].
                        ends.add((i != 0 ? ends.get(i - 1) : 0) + name.length());
                    }

                    setDescText(tvRegistrationCountDesc, s, ends, CommonUtil.segmentColors(sparseBooleanArray, mContext.getResources().getColor(R.color.base_font_black),
                            mContext.getResources().getColor(R.color.base_font_red)));
                    tvRegistrationCountDesc.setVisibility(View.VISIBLE);
                } else {
                    // Every name was empty, so there is nothing to colour and the text is hidden.
                    tvRegistrationCountDesc.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Span i covers [ends[i-1], ends[i]), or [0, ends[0]) for the first, and uses color[i %
     * color.length]; segmentColors passes one colour per segment. ends must ascend and stay within
     * content.
     */
    private void setDescText(TextView textView, String content, List<Integer> ends, Integer... color) {
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        // With ends [5, 6] and colours [black, red], characters 0–4 become black and character 5
        // becomes red.
        for (int i = 0; i < ends.size(); i++) {
            ForegroundColorSpan colorSpanBlack = new ForegroundColorSpan(color[i % color.length]);
            if (i == 0) {
                builder.setSpan(colorSpanBlack, 0, ends.get(i), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                builder.setSpan(colorSpanBlack, ends.get(i - 1), ends.get(i), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(builder);
    }

    private void showHost(RegistrationDetail registrationDetail) {
        RegistrationHost host = registrationDetail.getHost();
        if (host == null) {
            llRegistrationHost.setVisibility(View.GONE);
            return;
        }

        llRegistrationHost.setVisibility(View.VISIBLE);
        tvRegistrationHostTitle.setText(host.getTitle());

        // A fresh adapter and layout manager are set on every load, and setNewData replaces the
        // rows rather than appending to them.
        RegistrationHostContentAdapter registrationHostContentAdapter = new RegistrationHostContentAdapter();
        rvRegistrationHost.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvRegistrationHost.setAdapter(registrationHostContentAdapter);

        registrationHostContentAdapter.setNewData(host.getItems());
    }

    private void showIntro(RegistrationDetail registrationDetail) {
        RegistrationIntro introl = registrationDetail.getIntrol();
        if (introl == null) {
            llRegistrationIntro.setVisibility(View.GONE);
            return;
        }

        llRegistrationIntro.setVisibility(View.VISIBLE);
        tvIntroTitle.setText(introl.getTitle());

        // Same pattern as the host list: rebuilt on each load and filled with the intro's detail
        // items.
        RegistrationIntroContentAdapter introContentAdapter = new RegistrationIntroContentAdapter();
        rvIntroContent.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvIntroContent.setAdapter(introContentAdapter);

        introContentAdapter.setNewData(introl.getDetail());
    }

    private void showButton(RegistrationDetail registrationDetail) {
        RegistrationButton button = registrationDetail.getButton();
        if (button == null) {
            llRegistration.setVisibility(View.GONE);
            return;
        }

        llRegistration.setVisibility(View.VISIBLE);
        tvRegistration.setText(button.getWord());
        // A gray button is disabled, and a disabled view gets no clicks, so the register dialog
        // cannot open.
        tvRegistration.setEnabled(!button.isGray());
    }

    @OnClick({R.id.iv_back, R.id.iv_share, R.id.tv_registration})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back: {
                finish();
                break;
            }
            case R.id.iv_share: {
                share();
                break;
            }
            case R.id.tv_registration: {
                // Only logged-in users reach the confirmation dialog; otherwise the click ends
                // here.
                if (CoreApplication.isLogin(mContext)) {
                    showRegisterDialog();
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    private RegistrationShare registrationShare;

    private void share() {
        // Does nothing until a detail that carries share info has loaded.
        if (registrationShare != null)
            WxUtil.init(mContext).shareMiniProgramInfo(registrationShare.getUrl(),
                    registrationShare.getTitle(), registrationShare.getImage(), registrationShare.getDesc());
    }

    private void showRegisterDialog() {
        SyCommonDialog.Builder builder = new SyCommonDialog.Builder(this);
        builder.setTitle("提示");
        builder.setContent("确定报名?");

        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());

        builder.setPositiveButton("确定", (dialog, which) -> {
            // 报名
            register();

            dialog.dismiss();
        });

        builder.create().show();
    }

    private void register() {
        // When offline this silently does nothing, unlike the detail fetch, which shows the error
        // layout.
        if (NetWorkUtil.isNetworkAvailable(mContext))
            mPresenter.register(activityId);
    }

    /**
     * Reloads the detail so the status and button reflect the registration, and sets RESULT_OK
     * without data for the list screen.
     */
    @Override
    public void registerSuccess() {
        // 刷新详情
        getTimeSquareRegistrationDetail();

        // 刷新列表
        setResult(Activity.RESULT_OK);
    }

    @Override
    public void notifyAllActivity(String action) {
        super.notifyAllActivity(action);

        // A "login" action reloads the detail; other actions are left to the base class.
        if ("login".equals(action)) {
            // 刷新详情
            getTimeSquareRegistrationDetail();
        }
    }

    @Override
    public void showLoading() {
        // Once content has been shown, later loads never cover it again, so the spinner appears
        // only before the first content.
        if (layoutProgress.isContent()) {
            return;
        }

        layoutProgress.showLoading();
        // Only INVISIBLE is restored to visible; a GONE layout stays gone.
        if (layoutProgress.getVisibility() == View.INVISIBLE) {
            layoutProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showContent() {
        if (layoutProgress.isContent()) {
            return;
        }

        layoutProgress.showContent();
    }

    @Override
    public void showError(String errorMsg) {
        // errorMsg is ignored; the error view's retry click refetches the detail.
        layoutProgress.showError(v -> getTimeSquareRegistrationDetail());
    }

    @Override
    protected void onDestroy() {
        // The listener is detached before stopping, so no further tick or completion reaches the
        // destroyed activity or triggers a refetch.
        if (countDownUtil != null) {
            countDownUtil.setTimeCountDownResult(null);
            countDownUtil.stop();
        }

        super.onDestroy();
    }
}
