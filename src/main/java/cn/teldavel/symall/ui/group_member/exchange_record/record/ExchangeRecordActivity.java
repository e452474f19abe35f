/*
 * Shows one exchange record and lets the user act on it. The record id comes from the launching
 * intent, and onResume asks the presenter to load the record. The presenter calls back
 * showExchangeRecordInfo, which fills the views and keeps couponType and jumpJsonMap for later
 * use. When the use button is pressed, goUse reads that stored state. Coupon type "4" opens a
 * password dialog whose success reloads the record. Any other type goes to a product, merchant or
 * index page, chosen by the jump map after getId has set the type field.
 */
package cn.teldavel.symall.ui.group_member.exchange_record.record;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.core.GenerateEncode;
import cn.teldavel.symall.ui.group_member.exchange_record.verify.ExchangeVerifyFragment;
import cn.teldavel.symall.ui.index.IndexActivity;
import cn.teldavel.symall.ui.product.detail.SyDetailActivity;
import cn.teldavel.symall.ui.take_out.merchant.TakeOutMerchantActivity;
import cn.teldavel.symall.utils.DeviceUtil;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.StringUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.widget.ProgressLayout;

import java.util.Map;

/**
 * 兑换记录详情
 */
public class ExchangeRecordActivity extends BaseActivity<ExchangeRecordPresenter> implements
        ExchangeRecordContract.IExchangeRecordView {

    /**
     * These three values are matched against the "type" entry of the jump map, in getId and goUse,
     * to pick where the use button leads.
     */
    private final static String TYPE_SUPERMARKET = "supermarket";//超市
    private final static String TYPE_MERCHANT = "merchant";//商家
    private final static String TYPE_PRODUCT = "product";//商品

    ProgressLayout layoutProgress;

    ImageView ivProduct;//商品图片
    TextView tvName;//商品名称
    TextView tvQuantity;//兑换数量
    TextView tvCostPoint;//消耗积分
    TextView tvExchangeDate;//兑换时间

    LinearLayout llRecordQrCode;//核销二维码
    ImageView ivRecordQrCode;//核销二维码
    ImageView ivUseStatus;//是否已使用
    TextView tvVerifyStatus;//核销状态
    TextView tvVerifyCode;//核销码
    LinearLayout llExpireDate;//过期时间
    TextView tvExpireDate;//过期时间

    LinearLayout llRecordStatus;//核销状态
    LinearLayout llCouponCode;//核销码
    TextView tvCouponCode;//核销码
    LinearLayout llUseStatus;//使用状态
    TextView tvUseStatus;//使用状态
    LinearLayout llStatusExpireDate;//过期时间
    TextView tvStatusExpireDate;//过期时间
    TextView tvUse;//去使用按钮


    /**
     * Read once from the intent. It stays null if the extra is absent, and is passed unchanged to
     * both the load request and the verify request.
     */
    private String recordId;

    /**
     * Taken from the last loaded record. Until a record loads it is null, so goUse falls through
     * to the jump-map branch.
     */
    private String couponType;
    /**
     * Written only as a side effect of getId, and never cleared. If a later jump map has no "type"
     * key, the earlier value is kept and still steers goUse.
     */
    private String type;
    /**
     * Parsed from the record's jump JSON. A reload with empty jump JSON returns before this is
     * assigned, so the previous map remains in use.
     */
    private Map<String, String> jumpJsonMap;

    /**
     * Kept so the open dialog can be dismissed before a new one is shown, or after a successful
     * verification.
     */
    private ExchangeVerifyFragment verifyFragment;

    @Override
    protected ExchangeRecordPresenter getPresenter() {
        return new ExchangeRecordPresenter(mContext, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_record;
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
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        if (getIntent().hasExtra("recordId")) {
            recordId = getIntent().getStringExtra("recordId");
        }
    }

    /**
     * Loading here rather than once at creation refreshes the record every time the screen returns
     * to the front, for example after coming back from a product or merchant page.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getExchangeRecord();
    }

    /**
     * Without network no request is made. The error view is shown, and its retry action calls this
     * method again.
     */
    private void getExchangeRecord() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getExchangeRecord(CoreApplication.getSyMemberId(),
                    recordId);
        } else {
            showError(null);
        }
    }

    /**
     * Presenter callback with the parsed "item" object; null shows the error view. The code,
     * expiry and status rows are shown or hidden by whether their strings are empty. couponType is
     * stored before the jump-JSON check, so the use button's coupon branch works even when the
     * record carries no jump JSON.
     */
    @Override
    public void showExchangeRecordInfo(ExchangeRecordInfo recordInfo) {
        if (null == recordInfo) {
            showError(null);
            return;
        }
        GlideImageLoader.loadImageWithPlaceHolder(ivProduct, recordInfo.getImage(), R.drawable.all_def_bg);

        tvName.setText(recordInfo.getName());
        tvQuantity.setText(recordInfo.getQuantity());
        tvCostPoint.setText(recordInfo.getIntegralValue());
        tvExchangeDate.setText(recordInfo.getTime());

        tvVerifyStatus.setText(recordInfo.getCouponStatusName());
        // When the code is empty this text is still built, but the next line hides the view.
        String verifyCode = "核销码:" + recordInfo.getCouponCode();
        tvVerifyCode.setText(verifyCode);
        tvVerifyCode.setVisibility(TextUtils.isEmpty(recordInfo.getCouponCode()) ? View.GONE : View.VISIBLE);
        //设置核销码
        if (null != getQrCode(recordInfo.getCouponCode())) {
            // Reached only for a non-empty code. An empty code leaves the image view with whatever
            // bitmap it already had.
            ivRecordQrCode.setImageBitmap(getQrCode(recordInfo.getCouponCode()));
        }

        llExpireDate.setVisibility(TextUtils.isEmpty(recordInfo.getExpireDate()) ? View.GONE : View.VISIBLE);
        tvExpireDate.setText(recordInfo.getExpireDate());

        llCouponCode.setVisibility(TextUtils.isEmpty(recordInfo.getCouponCode()) ? View.GONE : View.VISIBLE);
        tvCouponCode.setText(recordInfo.getCouponCode());

        llUseStatus.setVisibility(TextUtils.isEmpty(recordInfo.getCouponStatusName()) ? View.GONE : View.GONE);
        tvUseStatus.setText(recordInfo.getCouponStatusName());

        llStatusExpireDate.setVisibility(TextUtils.isEmpty(recordInfo.getExpireDate()) ? View.GONE : View.VISIBLE);
        tvStatusExpireDate.setText(recordInfo.getExpireDate());

        tvUse.setVisibility(recordInfo.isShowUserButton() ? View.VISIBLE : View.GONE);
        tvUse.setText(recordInfo.getButtonWord());

        couponType = recordInfo.getCouponType();
        showRecordStatus(recordInfo);

        String jumpJson = recordInfo.getJumpJson();
        if (TextUtils.isEmpty(jumpJson)) {
            return;
        }
        // goUse tests this map for null and for emptiness before reading it.
        jumpJsonMap = FastJsonUtil.stringToMap(jumpJson);

    }

    /**
     * 显示优惠券使用状态
     */
    private void showRecordStatus(ExchangeRecordInfo recordInfo) {
        String couponType = recordInfo.getCouponType();
        //优惠券
        llRecordQrCode.setVisibility(View.VISIBLE);
        // Whatever the coupon type, the QR block is shown and the status block hidden.
        llRecordStatus.setVisibility(View.GONE);

    }

    /**
     * The "jsonParam" entry is itself a JSON string, parsed into a second map. Its "productId" or
     * "merchantCode" entry is returned, depending on type. The result is "" when the map is null
     * or empty, jsonParam is empty, type is empty, the parsed map is null, or the type is
     * supermarket. Example: {"type":"product","jsonParam":"{\"productId\":\"12\"}"} sets type to
     * "product" and returns "12".
     */
    private String getId(Map<String, String> m) {
        String id = "";
        if (null != m && m.size() > 0) {

            if (m.containsKey("type")) {
                type = String.valueOf(m.get("type"));
            }

            String jsonParam = m.get("jsonParam");
            if (TextUtils.isEmpty(jsonParam)) {
                return id;
            }
            Map<String, String> jumpParamMap = FastJsonUtil.stringToMap(jsonParam);
            // Type is checked only after jsonParam, so an empty jsonParam returns early even
            // though type has already been updated above.
            if (TextUtils.isEmpty(type)) {
                return "";
            }

            if (null == jumpParamMap) {
                return "";
            }

            if (TYPE_PRODUCT.equals(type)) {
                id = jumpParamMap.get("productId");
            } else if (TYPE_MERCHANT.equals(type)) {
                id = jumpParamMap.get("merchantCode");
            }
        }
        return id;
    }

    /**
     * Empty content returns null. Otherwise GenerateEncode.generateBitmap draws the content into a
     * bitmap whose width and height are both DeviceUtil.dp2px(160).
     */
    private Bitmap getQrCode(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        Bitmap bitmap = GenerateEncode.generateBitmap(content, DeviceUtil.dp2px(
                mContext, 160.0F), DeviceUtil.dp2px(mContext, 160.0F),
                true);
        return bitmap;
    }

    /**
     * Invoked through the binding's debounced listeners for the back icon and the use button.
     */
    void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_use) {
            goUse();
        }
    }

    /**
     * getId must run before the type checks, because it is what sets the type field. A type
     * matching none of the three constants does nothing.
     */
    private void goUse() {

        if ("4".equals(couponType)) {
            //去核销
            showVerifyCodeFragment();
        } else {
            if (null != jumpJsonMap && jumpJsonMap.size() > 0) {
                String id = getId(jumpJsonMap);
                if (TYPE_PRODUCT.equals(type)) {
                    goProduct(id);
                } else if (TYPE_MERCHANT.equals(type)) {
                    goMerchant(id);
                } else if (TYPE_SUPERMARKET.equals(type)) {
                    // FLAG_ACTIVITY_CLEAR_TOP with SINGLE_TOP brings an existing IndexActivity
                    // forward and removes the activities above it, instead of starting another
                    // instance. The "index" extra of 1 is passed along with it.
                    Intent goToFoodPage = new Intent(mContext, IndexActivity.class);
                    goToFoodPage.putExtra("index", 1);
                    goToFoodPage.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(goToFoodPage);
                }
            }
        }

    }

    /**
     * Nothing happens without network. An empty id shows a toast instead of opening the detail
     * page.
     */
    private void goProduct(String id) {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            if (TextUtils.isEmpty(id)) {
                MyUtil.showToast("未配置兑换商品,请联系客服!");
                return;
            }
            Intent intent = new Intent(mContext, SyDetailActivity.class);
            intent.putExtra("productId", id);
            startActivity(intent);
        }
    }

    /**
     * Same rules as goProduct: silent without network, and a toast when the merchant code is
     * empty.
     */
    private void goMerchant(String id) {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            if (TextUtils.isEmpty(id)) {
                MyUtil.showToast("未配置兑换商家,请联系客服!");
                return;
            }
            Intent intent = new Intent(mContext, TakeOutMerchantActivity.class);
            intent.putExtra("merchantCode", id);
            startActivity(intent);
        }
    }

    /**
     * 显示核销码dialog
     */
    private void showVerifyCodeFragment() {
        // Any visible earlier dialog is closed first, so repeated taps do not stack dialogs.
        dismissVerifyFragment();
        verifyFragment = new ExchangeVerifyFragment();
        verifyFragment.setVerifyListener(new ExchangeVerifyFragment.VerifyListener() {
            @Override
            public void verify(String password) {
                verifyPassword(password);
            }
        });

        verifyFragment.showAllowingStateLoss(getSupportFragmentManager(),
                "ExchangeVerifyFragment");
    }

    /**
     * The reference is cleared only when the fragment is visible. A non-visible one is kept until
     * it is replaced.
     */
    private void dismissVerifyFragment() {
        if (null != verifyFragment && verifyFragment.isVisible()) {
            verifyFragment.dismiss();
            verifyFragment = null;
        }
    }

    /**
     * 核销码
     */
    private void verifyPassword(String password) {
        // Without network nothing is sent and no message is shown. A non-empty password is
        // replaced by StringUtil.md5's result before sending; an empty one is sent as is.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            if (!TextUtils.isEmpty(password)) {
                password = StringUtil.md5(password);
            }
            mPresenter.verifyExchangeRecord(recordId, password);
        }
    }

    /**
     * Reloading shows the record's new state, and the dialog is then closed.
     */
    @Override
    public void verifySuccess() {
        getExchangeRecord();
        dismissVerifyFragment();
    }

    @Override
    public void verifyFailure() {
    }

    /**
     * Skipped when layoutProgress.isContent() is true. An INVISIBLE progress layout is made
     * visible so the loading state can be seen.
     */
    @Override
    public void showLoading() {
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

    /**
     * The message is ignored. The error view's retry action calls getExchangeRecord again.
     */
    @Override
    public void showError(String msg) {
        layoutProgress.showError(v -> getExchangeRecord());
    }
}
