/*
 * Drives a ZXingView scanner from the activity lifecycle and routes each decoded text either back
 * to the caller or through the presenter. The camera opens and spotting starts in onStart, and the
 * camera closes in onStop, so it runs only while the screen is visible; onDestroy releases the
 * view. Decoded text arrives in onScanQRCodeSuccess, and the presenter later answers through
 * scanSuccessful, which picks the next screen and closes this one.
 */
package cn.teldavel.symall.scan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;
import cn.teldavel.symall.R;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.home.ticket.TicketApi;
import cn.teldavel.symall.ui.pay.face_2_face.PayFace2FaceActivity;
import cn.teldavel.symall.ui.product.detail.SyDetailActivity;
import cn.teldavel.symall.utils.DeviceUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;

/**
 * 扫一扫：二维码/条形码。优惠券激活（flag=FLAG_TICKET_ACTIVATE）时把扫到的文字作为 result 返回；
 * 其它情况交给服务端（mobile.scan）分类：商家码去当面付，商品码去商品详情，其它由 ResultActivity 显示或打开链接。
 */
public class CaptureActivity extends BaseActivity<CapturePresenter>
        implements CaptureContract.ICaptureView, QRCodeView.Delegate {

    private ZXingView zxingView;
    /**
     * Read once from the launching intent; it stays null unless the caller passed a "flag" extra,
     * and only the ticket-activate value sends the text straight back.
     */
    private String flag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_capture;
    }

    @Override
    protected CapturePresenter getPresenter() {
        return new CapturePresenter(this, this);
    }

    @Override
    protected void initDataAndEvent(Bundle savedInstanceState) {
        flag = getIntent().getStringExtra("flag");
        zxingView = findViewById(R.id.zxing_view);
        zxingView.setDelegate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        zxingView.startCamera();
        zxingView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        zxingView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        zxingView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        if (TicketApi.FLAG_TICKET_ACTIVATE.equals(flag)) {
            // The caller receives the raw decoded text under "result" with RESULT_OK, and no
            // server call is made.
            setResult(Activity.RESULT_OK, new Intent().putExtra("result", result));
            finish();
            return;
        }
        // With no network nothing is requested, yet spotting still resumes after the delay below,
        // so the same code can be read again.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getScanResult(DeviceUtil.getDeviceId(mContext), result);
        }
        // Scanning goes on if the server gives no result.
        zxingView.startSpotDelay(2000);
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        MyUtil.showToast("打开相机出错");
        finish();
    }

    @Override
    public void scanSuccessful(String scanType, String scanResult) {
        Intent intent = new Intent(mContext, ResultActivity.class);
        intent.putExtra("result", scanResult);
        // The default target is ResultActivity with the raw text; a merchant or product type
        // replaces the whole intent, so those screens get only their own extra, not "result".
        if ("merchant".equals(scanType)) {
            intent = new Intent(mContext, PayFace2FaceActivity.class).putExtra(PayFace2FaceActivity.param_qrCode, scanResult);
        } else if ("product".equals(scanType)) {
            intent = new Intent(mContext, SyDetailActivity.class).putExtra("productId", scanResult);
        }
        startActivity(intent);
        // Finishing here means Back from the next screen skips the scanner.
        finish();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showError(String errMsg) {
    }

    @Override
    public void showContent() {
    }
}
