/*
 * Shows a merchant's details tab: the host stores a MerchantInfo through setMerchantInfo, and the
 * first lazyLoadEveryTime call fills the views from it once. A null info shows the empty layout
 * instead. Tapping the phone text opens the dialer. The fragment always reports itself as
 * scrollable to the enclosing ScrollableViewStatus logic.
 */
package cn.teldavel.symall.ui.take_out.merchant.frg.info;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.bingoogolapple.bgabanner.BGABanner;
import cn.teldavel.symall.R;
import cn.teldavel.symall.core.frg.BaseMVPFragment;
import cn.teldavel.symall.ui.take_out.merchant.entity.MerchantInfo;
import cn.teldavel.symall.ui.take_out.merchant.view.ScrollableViewStatus;
import cn.teldavel.symall.utils.StringUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;

import java.util.List;

public class InfoFragment extends BaseMVPFragment implements ScrollableViewStatus {
    @BindView(R.id.layout_info)
    LinearLayout layoutInfo;
    @BindView(R.id.merchant_intro_banner)
    BGABanner merchantIntroBanner;
    @BindView(R.id.tv_delivery_time)
    TextView tvDeliveryTime;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_merchant_about)
    LinearLayout llMerchantAbout;
    @BindView(R.id.tv_merchant_about)
    TextView tvMerchantAbout;
    @BindView(R.id.layout_no_info)
    LinearLayout layoutNoInfo;


    private MerchantInfo merchantInfo;
    /**
     * Set on the first lazy load whether or not info was present, so later visits never rebind the
     * views.
     */
    private boolean hasLoadData = false;

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        super.initEventAndData(savedInstanceState);
    }

    @Override
    protected void lazyLoadEveryTime() {
        super.lazyLoadEveryTime();
        // setMerchantInfo must be called before the fragment first becomes visible; a later call
        // is never shown because this flag is already true.
        if (!hasLoadData) {
            hasLoadData = true;
            initData(merchantInfo);
        }
    }


    private void initData(MerchantInfo info) {
        if (info != null) {
            layoutInfo.setVisibility(View.VISIBLE);
            layoutNoInfo.setVisibility(View.GONE);
            // Appends to the label text already in the layout. Running this twice would repeat the
            // value, which the hasLoadData guard prevents.
            String deliveryTime = tvDeliveryTime.getText().toString() + info.getDeliveryTime();
            tvDeliveryTime.setText(deliveryTime);
            String service = tvService.getText().toString() + info.getDeliveryService();
            tvService.setText(service);
            String mobile = info.getMobile();
            if (TextUtils.isEmpty(mobile)) {
                // A placeholder message replaces an empty or null phone number so the row is not
                // blank.
                mobile = "商家暂未设置联系电话";
            }
            tvMobile.setText(mobile);
            tvAddress.setText(info.getAdress());
            String intro = info.getIntro();
            tvMerchantAbout.setText(intro);
            // The intro section is hidden for a null or empty intro, though its text is still set
            // first.
            llMerchantAbout.setVisibility(TextUtils.isEmpty(intro)?View.GONE:View.VISIBLE);
            //商家banner
            List<String> images = info.getImages();
            // A null or empty image list hides the banner, but the adapter and data below are
            // still assigned in both cases.
            merchantIntroBanner.setVisibility(images == null || images.size() <= 0 ?
                    View.GONE : View.VISIBLE);
            merchantIntroBanner.setAdapter(new BGABanner.Adapter<View, String>() {
                @Override
                public void fillBannerItem(BGABanner banner, View itemView, String model, int position) {
                    RoundCornerImageView ivContent = itemView.findViewById(R.id.iv_merchant_banner_content);
                    GlideImageLoader.loadImageWithPlaceHolder(ivContent, model,
                            R.drawable.pic_home_banner);
                }
            });
            // Each banner page inflates merchant_banner_item and is filled by the adapter above,
            // one page per image URL.
            merchantIntroBanner.setData(R.layout.merchant_banner_item, images, null);
        } else {
            layoutInfo.setVisibility(View.GONE);
            layoutNoInfo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only stores the reference; the views are filled on the first lazy load, not here.
     */
    public void setMerchantInfo(MerchantInfo merchantInfo) {
        this.merchantInfo = merchantInfo;
    }

    @OnClick({R.id.tv_mobile})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_mobile:
                // Dials whatever text the phone view currently shows, not the raw value from
                // MerchantInfo.
                callMobile(tvMobile.getText().toString());
                break;
        }
    }

    private void callMobile(String mobile) {
        // Empty text skips the dial intent; ACTION_DIAL only opens the dialer with the number
        // filled in and does not place the call.
        if (StringUtil.isNotEmpty(mobile)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + mobile));
            startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.take_out_frg_merchant;
    }


    @Override
    public boolean isScrollAble() {
        // Always true, whatever content or visibility state the tab is in.
        return true;
    }
}
