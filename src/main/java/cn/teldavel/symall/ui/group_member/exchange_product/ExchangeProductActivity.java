/*
 * Product redemption screen: it loads one product's details using the productId extra and shows
 * the image, name, points cost, stock, received count, rules and detail images, then lets the user
 * redeem the product. Control passes back and forth with the presenter. getExchangeProduct
 * requests the details and showExchangeProductDetail fills the views. A tap on the exchange button
 * asks for certification status, and isCertified opens either a certification prompt or a
 * confirmation dialog; confirming calls exchangeProduct. On exchangeSuccess the details reload,
 * the record list opens and listeners are notified. The exchange button stays disabled while
 * details are loading or have failed.
 */
package cn.teldavel.symall.ui.group_member.exchange_product;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.listener.ListenerManager;
import cn.teldavel.symall.ui.group_member.exchange_record.list.ExchangeRecordListActivity;
import cn.teldavel.symall.ui.mine.autonym.AutonymActivity;
import cn.teldavel.symall.utils.DeviceUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.view.SyCommonDialog;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @描述 商品兑换
 */

public class ExchangeProductActivity extends BaseActivity<ExchangeProductPresenter>
        implements ExchangeProductContract.IExchangeProductView {
    /**
     * Key broadcast through ListenerManager after a successful exchange; it is public so listeners
     * elsewhere can match on it.
     */
    public static final String FLAG_EXCHANGE_SUCCESS = "exchange_success";
    ImageView ivProduct;
    TextView tvExchangePoint;
    TextView tvName;
    TextView tvExchangeStock;
    TextView tvExchangeCount;
    TextView tvExchange;
    ProgressLayout layoutProgress;
    RecyclerView rvInstruction;
    RecyclerView rvDetail;
    LinearLayout llExchangeDetail;
    LinearLayout llExchangeInstruction;
    private ExchangeProductInstructionAdapter instructionAdapter;
    private ExchangeProductDetailAdapter detailAdapter;
    private String productId;
    private ExchangeProductDetail exchangeProductDetail;
    /**
     * A single span instance is created once and applied to every new points string, enlarging its
     * numeric part to 1.5 times the normal size.
     */
    private RelativeSizeSpan relativeSizeSpan;

    @Override
    protected ExchangeProductPresenter getPresenter() {
        return new ExchangeProductPresenter(mContext, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_product;
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        relativeSizeSpan = new RelativeSizeSpan(1.5f);
        // productId is set only when the extra is present; otherwise it stays null when details
        // are requested.
        if (getIntent().hasExtra("productId")) {
            productId = getIntent().getStringExtra("productId");
        }
        instructionAdapter = new ExchangeProductInstructionAdapter();
        rvInstruction.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvInstruction.setAdapter(instructionAdapter);

        detailAdapter = new ExchangeProductDetailAdapter();
        rvDetail.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvDetail.setAdapter(detailAdapter);
        // The adapters are attached before the first request so that showExchangeProductDetail can
        // fill them when the reply arrives.
        getExchangeProduct();
    }

    private void getExchangeProduct() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getExchangeProduct(productId);
            // The button stays disabled until details arrive; showExchangeProductDetail then
            // enables it unless the product is marked gray.
            tvExchange.setEnabled(false);
        } else {
            // When offline, the error view is shown, and its retry callback calls this method
            // again.
            showError(null);
        }
    }

    @Override
    public void showExchangeProductDetail(ExchangeProductDetail exchangeProductDetail) {
        // A null reply leaves the screen and the disabled exchange button as they are.
        if (exchangeProductDetail == null) {
            return;
        }
        // Kept so the confirmation dialog can read the loaded product later.
        this.exchangeProductDetail = exchangeProductDetail;
        tvExchange.setEnabled(!exchangeProductDetail.isGrayButton());
        String image = exchangeProductDetail.getImage();
        String name = exchangeProductDetail.getName();
        String integralValue = exchangeProductDetail.getIntegralValue();
        String integralName = exchangeProductDetail.getIntegralName();
        String stockQuantity = exchangeProductDetail.getStockQuantity();
        String receiveQuantity = exchangeProductDetail.getReceiveQuantity();
        String exchangeUnit = integralName;
        // The points text is the value followed by the unit name; for example, value "200" and
        // unit "pts" give "200pts".
        String exchangePoint = integralValue + exchangeUnit;
        //商品图片
        GlideImageLoader.loadImageWithPlaceHolder(ivProduct, image, R.drawable.all_def_bg);
        tvName.setText(name);
        SpannableString spannableString = new SpannableString(exchangePoint);
        // The span covers indices 0 to integralValue.length(), so in "200pts" only "200" (indices
        // 0 to 3) is drawn larger.
        spannableString.setSpan(relativeSizeSpan, 0, integralValue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvExchangePoint.setText(spannableString);
        tvExchangeStock.setText(stockQuantity);
        tvExchangeCount.setText(receiveQuantity);
        //兑换规则
        List<String> rules = exchangeProductDetail.getRules();
        // Each section is hidden when its list is null or empty, so an empty section takes no
        // space.
        if (rules != null && rules.size() > 0) {
            llExchangeInstruction.setVisibility(View.VISIBLE);
            if (instructionAdapter != null) {
                instructionAdapter.setNewData(rules);
            }
        } else {
            llExchangeInstruction.setVisibility(View.GONE);
        }
        //兑换详情
        List<String> intros = exchangeProductDetail.getIntros();
        if (intros != null && intros.size() > 0) {
            llExchangeDetail.setVisibility(View.VISIBLE);
            if (detailAdapter != null) {
                detailAdapter.setNewData(intros);
            }
        } else {
            llExchangeDetail.setVisibility(View.GONE);
        }
    }

    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.tv_exchange://兑换商品
                // Redemption always starts with a certification check; the presenter answers
                // through isCertified.
                checkAutonym();
                break;
            default:
                break;
        }
    }

    private void checkAutonym() {
        // When offline, the tap does nothing and no message is shown.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.checkAutonym();
        }
    }

    @Override
    public void isCertified(boolean isCertified) {
        // Users who are not certified get the certification prompt; certified users get the
        // redemption confirmation.
        if (!isCertified) {
            showGoAutonymConfirmDialog();
        } else {
            showExchangeDialog();
        }
    }

    /**
     * 显示去实名认证确认弹窗
     */
    private void showGoAutonymConfirmDialog() {
        SyCommonDialog.Builder builder = new SyCommonDialog.Builder(mContext);
        builder.setContent("你还未实名认证,认证后可兑换!是否进行实名认证?");

        builder.setNegativeButton("拒绝认证", (dialog, which) -> {
            dialog.dismiss();
        });
        builder.setPositiveButton("立即认证", (dialog, which) -> {
            goAutonym();
            dialog.dismiss();
        });
        Dialog dialog = builder.create();
        // Touching outside the prompt does not close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void goAutonym() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            startActivity(new Intent(mContext, AutonymActivity.class));
        }

    }

    private void showExchangeDialog() {
        SyCommonDialog.Builder builder = new SyCommonDialog.Builder(ExchangeProductActivity.this);
        String name = exchangeProductDetail.getName();
        builder.setTitle("温馨提示");
        builder.setContent("是否兑换此商品?");
        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        // Only the positive button sends the exchange request; the negative button just closes the
        // dialog.
        builder.setPositiveButton("确定", (dialog, which) -> {
            exchangeProduct();
            dialog.dismiss();
        });
        builder.create().show();
    }

    private void exchangeProduct() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            // Sends the current member id from CoreApplication together with the productId read in
            // initDataAndEvent.
            mPresenter.exchangeProduct(CoreApplication.getSyMemberId(), productId);
        }
    }

    @Override
    public void exchangeSuccess() {
        // Reloads first so the stock, received count and button state reflect the exchange. It
        // then opens the exchange record list and notifies listeners registered with
        // ListenerManager.
        getExchangeProduct();
        goMineExchange();
        sendBroadcast();
    }

    private void sendBroadcast() {
        ListenerManager.getInstance().sendBroadCast(FLAG_EXCHANGE_SUCCESS);
    }

    private void goMineExchange() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            startActivity(new Intent(mContext, ExchangeRecordListActivity.class));
        }
    }

    @Override
    public void showLoading() {
        // Loading is shown only while content is not yet displayed, so a reload after a successful
        // load keeps the current content on screen instead of showing the loading state.
        if (!layoutProgress.isContent()) {
            layoutProgress.showLoading();
            if (layoutProgress.getVisibility() == View.INVISIBLE) {
                layoutProgress.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showContent() {
        // Skips the switch when content is already displayed.
        if (!layoutProgress.isContent())
            layoutProgress.showContent();
    }


    @Override
    public void showError(String msg) {
        // Disabling the button keeps the user from redeeming while the error view is up; the retry
        // callback repeats the detail request.
        tvExchange.setEnabled(false);
        layoutProgress.showError(v -> {
            getExchangeProduct();
        });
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
     * Shows one text row per exchange rule string.
     */
    public static class ExchangeProductInstructionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ExchangeProductInstructionAdapter() {
            super(R.layout.exchange_product_instruction_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_instruction, item);
        }
    }

    /**
     * Each item is an image URL, and each row is sized to match the loaded bitmap's aspect ratio.
     */
    public static class ExchangeProductDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ExchangeProductDetailAdapter() {
            super(R.layout.exchange_product_detail_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            RoundCornerImageView image = helper.getView(R.id.iv_image);
            Glide.with(mContext)
                    .load(item)
                    .asBitmap()
                    .placeholder(R.drawable.def_image)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                            int srcBitmapW = bitmap.getWidth();
                            int srcBitmapH = bitmap.getHeight();
                            // 按屏幕宽度(减去边距)等比缩放图片高度
                            int imageViewW = DeviceUtil.getScreenPixelsWidth(mContext) - DeviceUtil.dp2px(40);
                            int imageViewH = srcBitmapH * imageViewW / srcBitmapW;
                            ViewGroup.LayoutParams params = image.getLayoutParams();
                            // When the view has no layout params, only the bitmap is set and the
                            // size is left unchanged.
                            if (params != null) {
                                params.width = imageViewW * 5 / 5;
                                params.height = imageViewH * 5 / 5;
                                image.setLayoutParams(params);
                            }
                            // FIT_XY stretches the bitmap to the computed box, which has the
                            // bitmap's own aspect ratio, so the image keeps its proportions.
                            image.setScaleType(ImageView.ScaleType.FIT_XY);
                            image.setImageBitmap(bitmap);
                        }
                    });
        }
    }
}
