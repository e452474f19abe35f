/*
 * Shows a full-screen dialog with a transparent background that invites the user to become a group
 * member. The mobile number passed to newInstance decides the path. When it is non-empty, the tip
 * colors that number, and the upgrade button registers through GuideFragmentPresenter, which calls
 * registerSuccess to open GroupMemberActivity. When it is empty, the tip colors the bind-mobile
 * step, and the button opens BindMobileActivity instead. A companion binding class fills tvTip1
 * and sends the close and upgrade clicks into onClick, and both navigation paths dismiss the
 * dialog.
 */
package cn.teldavel.symall.ui.group_member.frg.guide;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.frg.BaseDialogMVPFragment;
import cn.teldavel.symall.ui.group_member.GroupMemberActivity;
import cn.teldavel.symall.ui.member.info.bind_mobile.BindMobileActivity;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;

public class GroupMemberGuideFragment extends BaseDialogMVPFragment<GuideFragmentPresenter> implements GuideFragmentContract.IGuideFragmentView {

    TextView tvTip1;

    /**
     * Set in initEventAndData from the "mobile" argument and read by onClick to choose
     * registration or binding; it stays false when the fragment has no arguments.
     */
    private boolean hasBindMobile;

    /**
     * Stores mobile under the "mobile" key; a null or empty value later means no number is bound.
     */
    public static GroupMemberGuideFragment newInstance(String mobile) {
        GroupMemberGuideFragment fragment = new GroupMemberGuideFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mobile", mobile);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.group_member_frg_guide;
    }

    @Override
    protected GuideFragmentPresenter getPresenter() {
        return new GuideFragmentPresenter(mContext, this);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        super.initEventAndData(savedInstanceState);
        // One span instance serves whichever branch runs below, and it is attached to a single
        // string only.
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.base_font_red));
        String indexText = "1.";
        String bindMobileText = "绑定手机号码";
        String createMemberText = "生成集团会员;";
        String hintText = indexText + bindMobileText + createMemberText;
        // Without arguments no text is set, so tvTip1 keeps its layout text.
        if (getArguments() != null) {
            String mobile = getArguments().getString("mobile");
            hasBindMobile = !TextUtils.isEmpty(mobile);
            if (hasBindMobile) {
                hintText = "1." + "当前手机号码" + mobile + "生成集团会员;";
                SpannableString spannableString = new SpannableString(hintText);
                // The prefix "1." plus the six-character label fills indexes 0 to 7, so the number
                // starts at 8; an 11-digit number is colored over indexes 8 to 19.
                spannableString.setSpan(foregroundColorSpan, 8, 8 + mobile.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvTip1.setText(spannableString);
            } else {
                SpannableString spannableString = new SpannableString(hintText);
                // Index 2 skips "1.", so the span covers the six characters of bindMobileText, from 2 to 8.
                spannableString.setSpan(foregroundColorSpan, 2, 2 + bindMobileText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvTip1.setText(spannableString);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart because the dialog window exists by then; MATCH_PARENT on both sides
        // with a transparent background leaves all visible drawing to the layout.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(mContext, R.color.transparent)));
    }

    /**
     * Reached only through the listeners set by the binding class. Offline, the upgrade tap does
     * nothing and the dialog stays open.
     */
    void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_close) {
            dismiss();
        } else if (viewId == R.id.tv_upgrade) {
            if (NetWorkUtil.isNetworkAvailable(mContext)) {
                if (hasBindMobile) {
                    register();
                } else {
                    goBindMobile();
                }
            }
        }
    }

    /**
     * Passes the current member id and the "bind_old" flag to the binding screen, then dismisses
     * this dialog, so the guide is gone when the user comes back.
     */
    private void goBindMobile() {
        Intent intent = new Intent(mContext, BindMobileActivity.class);
        intent.putExtra("memberId", CoreApplication.getSyMemberId());
        intent.putExtra("flag", "bind_old");
        startActivity(intent);
        dismiss();
    }

    /**
     * The loading dialog opened here is closed by the presenter's subscriber in onCompleted or
     * onError, not by this fragment.
     */
    private void register() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            MyUtil.showLoadDialog(mContext);
            mPresenter.register(CoreApplication.getSyMemberId());
        }
    }

    /**
     * Called by the presenter only after a successful response; it opens the group member screen
     * with code "integral" and closes the dialog.
     */
    @Override
    public void registerSuccess() {
        Intent intent = new Intent(mContext, GroupMemberActivity.class);
        intent.putExtra("code", "integral");
        startActivity(intent);
        dismiss();
    }

    /**
     * The three base view callbacks are empty, so loading and error states give no feedback in
     * this dialog.
     */
    @Override
    public void showContent() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showLoading() {

    }
}
