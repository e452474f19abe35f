/*
 * Shows the privacy notice as a dialog that cannot be cancelled. The dialog holds a list of title
 * and description pairs read from two string arrays, a lead paragraph with two tappable bracketed
 * titles that open the user agreement and the privacy policy, and disagree and agree buttons. The
 * buttons only forward to the NoticeToUserListener set by the host, so the host decides what each
 * choice does. Back, outside taps and cancel are all blocked in onStart, which leaves the host's
 * callbacks as the only way to close the dialog.
 */
package cn.teldavel.symall.ui.index.splash.frg;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.teldavel.symall.R;
import cn.teldavel.symall.core.frg.BaseDialogMVPFragment;
import cn.teldavel.symall.ui.index.splash.frg.adapter.NoticeItemAdapter;
import cn.teldavel.symall.ui.index.splash.frg.entity.NoticeItem;
import cn.teldavel.symall.ui.member.register.UserAgreementActivity;
import cn.teldavel.symall.ui.mine.setting.privacy_policy.PrivacyPolicyActivity;
import cn.teldavel.symall.utils.DeviceUtil;

import java.util.ArrayList;
import java.util.List;

public class NoticeToUsersFragment extends BaseDialogMVPFragment {

    @BindView(R.id.rv_request_permission)
    RecyclerView rvRequestPermission;
    @BindView(R.id.tv_notice_pre)
    TextView tvNoticePre;

    /**
     * Set by the host after the dialog is shown; taps made before it is set are dropped by the
     * null checks in onClick.
     */
    private NoticeToUserListener noticeToUserListener;

    public static NoticeToUsersFragment newInstance() {

        Bundle args = new Bundle();
        NoticeToUsersFragment fragment = new NoticeToUsersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notice_to_users;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        NoticeItemAdapter mNoticeItemAdapter = new NoticeItemAdapter();
        rvRequestPermission.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvRequestPermission.setAdapter(mNoticeItemAdapter);
        // The arrays are paired by index, so title i goes with desc i; the loop runs over the
        // title count, so notice_desc needs at least as many entries as notice_title or the loop
        // throws ArrayIndexOutOfBoundsException.
        String[] stringArray = getResources().getStringArray(R.array.notice_title);
        String[] stringArray1 = getResources().getStringArray(R.array.notice_desc);
        List<NoticeItem> mNoticeItemList = new ArrayList<>();

        for (int i = 0; i < stringArray.length; i++) {
            NoticeItem noticeItem = new NoticeItem();
            noticeItem.setTitle(stringArray[i]);
            noticeItem.setDesc(stringArray1[i]);
            mNoticeItemList.add(noticeItem);
        }
        mNoticeItemAdapter.setNewData(mNoticeItemList);

        // Runs after the list is filled and reads tvNoticePre, so it needs the views already
        // bound.
        setPrivacyPolicyText();
    }

    private void setPrivacyPolicyText() {
        // Starts from the text given in the layout, so both link positions depend on that string's
        // wording.
        String preContent = String.valueOf(tvNoticePre.getText());
        SpannableStringBuilder style = new SpannableStringBuilder();
        //设置文字
        style.append(preContent);
        //设置部分文字点击事件
        int startIndex = preContent.indexOf("《");
        // The first 《 starts the user agreement link, which spans a fixed 10 characters; for
        // example, a 《 at index 20 gives the span 20 to 30.
        int endIndex = startIndex + 10;
        ClickableSpan userAgreement = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(mContext, UserAgreementActivity.class));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Red text with no underline marks the link in place of the default underlined
                // link style.
                ds.setColor(ContextCompat.getColor(mContext, R.color.base_font_red));
                ds.setUnderlineText(false);
            }
        };
        style.setSpan(userAgreement, startIndex, endIndex, 0);

        // The last 《 starts the privacy policy link, which spans 8 characters; if the text has
        // only one 《, both spans start at the same index.
        int startIndex1 = preContent.lastIndexOf("《");
        int endIndex1 = startIndex1 + 8;
        ClickableSpan privacyPolicy = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(mContext, PrivacyPolicyActivity.class));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(mContext, R.color.base_font_red));
                ds.setUnderlineText(false);
            }
        };
        style.setSpan(privacyPolicy, startIndex1, endIndex1, 0);

        // LinkMovementMethod routes taps to the ClickableSpans; without it their onClick never
        // fires.
        tvNoticePre.setMovementMethod(LinkMovementMethod.getInstance());
        tvNoticePre.setText(style, TextView.BufferType.SPANNABLE);
        // A transparent highlight hides the selection color that would otherwise be painted over
        // the tapped span.
        tvNoticePre.setHighlightColor(ContextCompat.getColor(mContext, android.R.color.transparent));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart because by then the dialog and its window exist.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Example: on a 1080 px wide screen where dp2px(48) returns 144, the dialog is 936 px
        // wide; the height likewise loses 200 dp from the screen height.
        layoutParams.width = DeviceUtil.getScreenPixelsWidth(mContext) - DeviceUtil.dp2px(48);
        layoutParams.height = DeviceUtil.getScreenPixelsHeight(mContext) - DeviceUtil.dp2px(200);
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        // A transparent window background means only the layout's own drawing shows behind the
        // content.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener((dialogInterface, i, keyEvent) -> {
            // Consumes only Back; returning false leaves every other key to normal handling.
            if (i == KeyEvent.KEYCODE_BACK) {
                return true;
            } else {
                return false;
            }
        });
    }

    /**
     * Both buttons share this handler, which tells them apart by view id.
     */
    @OnClick({R.id.tv_disagree, R.id.tv_agree})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_disagree:
                if (noticeToUserListener != null) {
                    noticeToUserListener.disagree();
                }
                break;
            case R.id.tv_agree:
                if (noticeToUserListener != null) {
                    noticeToUserListener.agree();
                }
                break;
        }
    }

    public void setNoticeToUserListener(NoticeToUserListener noticeToUserListener) {
        this.noticeToUserListener = noticeToUserListener;
    }

    /**
     * Implemented by the host; each button tap calls exactly one of these methods.
     */
    public interface NoticeToUserListener {
        void disagree();

        void agree();
    }
}
