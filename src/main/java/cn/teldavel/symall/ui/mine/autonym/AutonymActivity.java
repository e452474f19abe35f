/*
 * Shows the real-name verification screen: it loads the saved name and ID number through the
 * presenter, fills the two edit fields, and lists the rule titles and rule content in two vertical
 * lists. The ensure button is enabled only while both fields hold text, and tapping it submits
 * them through the presenter. A successful submission triggers a reload and a broadcast through
 * ListenerManager. ProgressLayout switches between the loading, content and error views, and the
 * error view's retry reloads the data.
 */
package cn.teldavel.symall.ui.mine.autonym;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.listener.ListenerManager;
import cn.teldavel.symall.ui.mine.autonym.entity.AutonymInfo;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.edit_text.clear.ClearCommonEditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 函数名字: AutonymActivity
 * 函数功能: 实名认证
 */
public class AutonymActivity extends BaseActivity<AutonymPresenter> implements AutonymContract.IAutonymView {

    SmartRefreshLayout refreshLayout;
    ProgressLayout layoutProgress;
    RecyclerView rvTitle;
    RecyclerView rvContent;
    ClearCommonEditText etIdName;
    ClearCommonEditText etIdNo;
    TextView tvEnsure;

    /**
     * Flag string sent through ListenerManager after a successful submission, so any receiver
     * registered for it must match this exact value.
     */
    public final static String broadcast_flag_add_autonym_success = "addAutonymSuccess";

    private TitleAdapter titleAdapter;
    private ContentAdapter contentAdapter;

    @Override
    protected AutonymPresenter getPresenter() {
        return new AutonymPresenter(mContext, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_autonym;
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        // The button starts disabled, and the text watchers enable it once both fields hold text.
        tvEnsure.setEnabled(false);
        // Pull-to-refresh is off, so reloads come only from the error view's retry or from a
        // successful submission.
        refreshLayout.setEnableRefresh(false);
        titleAdapter = new TitleAdapter();
        rvTitle.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rvTitle.setAdapter(titleAdapter);
        contentAdapter = new ContentAdapter();
        rvContent.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rvContent.setAdapter(contentAdapter);
        // Watchers are attached before loading, so the setText calls in showAutonymInfo also
        // update the button state.
        setListener();
        getAutonymInfo();
    }

    private void setListener() {
        // Each watcher tests its own new text together with the other field's current text. For
        // example, name "A" with an empty ID keeps the button disabled, and typing "1" into the ID
        // field then enables it.
        etIdName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean inputEmpty = s == null || s.length() <= 0;
                String inputId = String.valueOf(etIdNo.getText());
                tvEnsure.setEnabled(!inputEmpty && !TextUtils.isEmpty(inputId));
            }
        });
        etIdNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean inputEmpty = s == null || s.length() <= 0;
                String inputId = String.valueOf(etIdName.getText());
                tvEnsure.setEnabled(!inputEmpty && !TextUtils.isEmpty(inputId));
            }
        });
    }

    /**
     * Without network it goes straight to the error view, and that view's retry calls back into
     * this method.
     */
    private void getAutonymInfo() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getAutonymInfo();
        } else {
            showError("");
        }
    }

    @Override
    public void showAutonymInfo(AutonymInfo autonymInfo) {
        // Reached when the presenter's JSON conversion yields no bean; the error view with retry
        // is shown instead.
        if (autonymInfo == null) {
            showError("");
            return;
        }
        String realName = autonymInfo.getRealName();
        // setText fires the watchers, so the button state follows the loaded values before the
        // modifiable check below runs.
        etIdName.setText(autonymInfo.getRealName());
        if (!TextUtils.isEmpty(realName)) {
            // Puts the cursor at the end of the loaded text; this is skipped when the value is
            // null or empty.
            etIdName.setSelection(realName.length());
        }

        String idCardNo = autonymInfo.getIdCardNo();
        etIdNo.setText(autonymInfo.getIdCardNo());

        if (!TextUtils.isEmpty(idCardNo)) {
            etIdNo.setSelection(idCardNo.length());
        }

        etIdName.setEnabled(autonymInfo.isModifiable());
        etIdNo.setEnabled(autonymInfo.isModifiable());
        // Runs after setText, so it overrides whatever the watchers enabled: the button stays
        // disabled and its label is replaced with a fixed "already verified" text.
        if (!autonymInfo.isModifiable()) {
            tvEnsure.setEnabled(false);
            tvEnsure.setText("已实名,不可修改");
        }

        showRule(autonymInfo);
    }

    /**
     * The two lists change only when the response carries a rule, so a missing rule leaves their
     * previous contents in place.
     */
    private void showRule(AutonymInfo autonymInfo) {
        AutonymInfo.RuleDTO rule = autonymInfo.getRule();
        if (rule != null) {
            titleAdapter.setNewData(rule.getTitle());
            contentAdapter.setNewData(rule.getContent());
        }
    }

    /**
     * Wired by AutonymActivity_ViewBinding to the ensure button and the back arrow.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_ensure:
                addAutonym();
                break;
        }
    }

    /**
     * Repeats the empty checks even though the button is gated, showing a toast and focusing the
     * empty field. When offline, nothing is sent.
     */
    private void addAutonym() {
        String idName = etIdName.getText().toString();
        String idNoStr = etIdNo.getText().toString();
        if (TextUtils.isEmpty(idName)) {
            MyUtil.showToast("本人姓名不能为空!");
            etIdName.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(idNoStr)) {
            MyUtil.showToast("身份证号不能为空!");
            etIdNo.requestFocus();
            return;
        }
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.addAutonym(idName, idNoStr);
        }
    }

    @Override
    public void addAutonymSuccess() {
        // The reload refreshes the fields from the server and locks them if the record is no
        // longer modifiable; the broadcast then notifies other listeners.
        getAutonymInfo();
        sendBroadcast();
    }

    private void sendBroadcast() {
        ListenerManager.getInstance().sendBroadCast(broadcast_flag_add_autonym_success);
    }

    @Override
    public void showLoading() {
        // Does nothing while isContent() reports true. Otherwise it shows the loading view and
        // makes an invisible layout visible.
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
    public void showError(String errorMsg) {
        // The retry callback calls getAutonymInfo, which checks the network again before loading.
        layoutProgress.showError(v -> getAutonymInfo());
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    /**
     * Binds each rule title string to one row; ContentAdapter does the same for the content lines.
     */
    private static class TitleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public TitleAdapter() {
            super(R.layout.autonym_title_item);
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {
            holder.setText(R.id.tv_title, item);
        }
    }

    private static class ContentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ContentAdapter() {
            super(R.layout.autonym_content_item);
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {
            holder.setText(R.id.tv_content, item);
        }
    }
}
