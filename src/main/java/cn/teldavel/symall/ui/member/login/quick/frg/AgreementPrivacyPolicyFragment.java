/*
 * Shows a centred dialog that cannot be cancelled and asks the user to accept a user agreement and
 * a privacy policy. initEventAndData turns two 《-marked passages of the text view into red links
 * without underline, which open UserAgreementActivity and PrivacyPolicyActivity. onStart then
 * sizes the content panel relative to the screen. Both buttons go through onClick. It reports the
 * choice to a DismissCallback set by the host, or, when there is none, closes the dialog itself
 * and also finishes the host activity on refusal.
 */
package cn.teldavel.symall.ui.member.login.quick.frg;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.frg.BaseDialogMVPFragment;
import cn.teldavel.symall.ui.member.register.UserAgreementActivity;
import cn.teldavel.symall.ui.mine.setting.privacy_policy.PrivacyPolicyActivity;
import cn.teldavel.symall.utils.DeviceUtil;

public class AgreementPrivacyPolicyFragment extends BaseDialogMVPFragment {

    /**
     * Both must be bound before initEventAndData and onStart use them; unbind sets them back to
     * null.
     */
    LinearLayout llContent;
    TextView tvPrivacyPolicy;

    /**
     * Optional; when null, onClick falls back to dismissing the dialog itself.
     */
    private DismissCallback dismissCallback;

    @Override
    protected int getLayoutId() {
        return R.layout.frg_agreement_privacy_policy;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        super.initEventAndData(savedInstanceState);

        setPrivacyPolicyText();
    }


    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);

        // Neither the back key nor a tap outside closes the dialog, so the two buttons handled in
        // onClick are the only way out.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);

        // Integer math multiplies before dividing, so a 1080 x 1920 screen gives 1080*7/8 = 945 px
        // wide and 1920*3/5 = 1152 px high.
        int width = DeviceUtil.getScreenPixelsWidth(mContext) * 7 /8;
        int height = DeviceUtil.getScreenPixelsHeight(mContext) * 3 /5;

        //FrameLayout provide the android pre-defined attributes:layout_gravity
        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(width, height);
        llContent.setLayoutParams(params1);
    }

    private void setPrivacyPolicyText() {
        CharSequence privacyPolicy = tvPrivacyPolicy.getText();
        String string = String.valueOf(privacyPolicy);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(string);

        //设置用户服务协议 点击响应事件
        final int user_agreement_start_index = string.indexOf("《");
        // The span covers ten characters starting at the first 《. So the layout text must contain
        // 《 with at least ten characters from that point on; a missing 《 gives index -1, and
        // setSpan then rejects the range.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //跳转到用户协议页面
                startActivity(new Intent(mContext, UserAgreementActivity.class));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //设置文字颜色
                ds.setColor(ContextCompat.getColor(mContext, R.color.base_font_red));
                //设置去掉下划线
                ds.setUnderlineText(false);
            }
        }, user_agreement_start_index, user_agreement_start_index + 10, 0);

        //设置隐私政策 点击响应事件
        final int privacy_policy_start_index = string.lastIndexOf("《");
        // lastIndexOf picks the last 《, and the span runs eight characters from it; if the text
        // has only one 《, both spans start at the same index.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //点击跳转到隐私政策界面
                startActivity(new Intent(mContext, PrivacyPolicyActivity.class));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //设置文字颜色
                ds.setColor(ContextCompat.getColor(mContext, R.color.base_font_red));
                //设置去掉下划线
                ds.setUnderlineText(false);
            }
        }, privacy_policy_start_index, privacy_policy_start_index + 8, 0);

        // LinkMovementMethod is what makes ClickableSpan.onClick fire on touch; without it the
        // spans would only change colour.
        tvPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        tvPrivacyPolicy.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
        //设置点中文字部分时的高亮背景颜色
        tvPrivacyPolicy.setHighlightColor(ContextCompat.getColor(mContext, android.R.color.transparent));

    }

    /**
     * Called by the binding's click listeners, so it stays package-visible. With a callback set,
     * the fragment does not dismiss itself: the host gets false for refusal or true for agreement
     * and decides what to close. Without one, refusal dismisses the dialog and finishes the host
     * activity, while agreement only dismisses it.
     */
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_agree_no:
                if (null != dismissCallback) {
                    dismissCallback.dismiss(false);
                } else {
                    dismiss();
                    getActivity().finish();
                }
                break;
            case R.id.tv_agree:
                if (null != dismissCallback) {
                    dismissCallback.dismiss(true);
                } else {
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    public void setDismissCallback(DismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    public interface DismissCallback {
        void dismiss(boolean isAgree);
    }
}
