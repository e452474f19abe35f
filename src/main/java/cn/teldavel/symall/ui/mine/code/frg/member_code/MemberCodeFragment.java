/*
 * Shows the member's card code as a bar code and a QR code, along with the card title, number text
 * and tip, and passes the coupon count to the hosting MineCodeActivity. On setup it fetches data
 * through MemberCodePresenter, but only when the network is available. The presenter then calls
 * showLoading, followed by showMemberCode and showContent, or by showError. The retry action on
 * the error view repeats the same fetch. MemberCodeFragment_ViewBinding fills the view fields, so
 * they must be bound before any callback runs.
 */
package cn.teldavel.symall.ui.mine.code.frg.member_code;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.GenerateEncode;
import cn.teldavel.symall.core.frg.BaseMVPFragment;
import cn.teldavel.symall.ui.mine.code.MineCodeActivity;
import cn.teldavel.symall.utils.DeviceUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.widget.ProgressLayout;

public class MemberCodeFragment extends BaseMVPFragment<MemberCodePresenter> implements MemberCodeContract.IMemberCodeView {

    ProgressLayout layoutProgress;
    TextView tvCardCodeTitle;
    ImageView ivBarCode;
    TextView tvCardNo;
    ImageView ivQrCode;
    TextView tvTip;

    /**
     * Taken from getActivity() at init; the cast throws ClassCastException if the host is any
     * other activity.
     */
    private MineCodeActivity mineCodeActivity;


    @Override
    protected MemberCodePresenter getPresenter() {
        return new MemberCodePresenter(mContext,this);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        super.initEventAndData(savedInstanceState);
        mineCodeActivity = (MineCodeActivity) getActivity();
        getMemberCode();
    }

    private void getMemberCode() {
        // With no network the request is skipped silently, so no loading state is shown and the
        // layout stays as it is.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getMemberCode();
        }
    }

    @Override
    public void showMemberCode(MemberCode memberCode) {
        // A null bean shows the error view with an empty message, and its retry fetches again.
        if (memberCode == null) {
            showError("");
            return;
        }
        MemberCode.CardDTO card = memberCode.getCard();
        if (card != null) {
            tvCardCodeTitle.setText(card.getTitle());
            String code = card.getCode();
            tvCardNo.setText(card.getCodeName());
            tvTip.setText(card.getTip());
            // Both images are drawn from the same code string, so an empty code leaves any earlier
            // images in place.
            if (!TextUtils.isEmpty(code)) {
                if (getBarCode(code) != null)
                    ivBarCode.setImageBitmap(getBarCode(code));
                if (getQrCode(code) != null)
                    ivQrCode.setImageBitmap(getQrCode(code));
            }
        }

        // Runs even when card is null, so the coupon count updates whenever a bean arrives.
        mineCodeActivity.setCouponCount(memberCode.getCouponCount());
    }

    private Bitmap getBarCode(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        // The bar code is 200 by 72 dp converted to pixels, so its size follows screen density.
        return GenerateEncode.createBarcode(mContext, content, DeviceUtil.dp2px(mContext, 200),
                DeviceUtil.dp2px(mContext, 72), false);
    }

    private Bitmap getQrCode(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        return GenerateEncode.generateBitmap(content, DeviceUtil.dp2px(mContext, 128),
                DeviceUtil.dp2px(mContext, 128), true);
    }

    @Override
    public void showLoading() {
        // Once the layout shows content, later loads do not cover it with the loading state.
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
        // The load dialog is cleared on every completion, even when the layout already showed
        // content.
        mPresenter.clearLoadDialog();
    }

    @Override
    public void showError(String errorMsg) {
        mPresenter.clearLoadDialog();
        layoutProgress.showError(view -> {
            getMemberCode();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_member_code;
    }


}
