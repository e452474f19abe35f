/*
 * Shows one merchant's detail page and lets the user favorite it, open a map, dial it, or start a
 * payment. It reads the merchant id, code and flag from the launching Intent, attaches two list
 * adapters, then asks the presenter for the detail by merchant code. The presenter's answer
 * arrives in showMerchantDetail, which hands each of the info, pay and service sections to its own
 * method; a section whose data is null is skipped. Taps reach onClick through the view binding:
 * favorite requests use merchantId, and their success callbacks update the icon and broadcast the
 * change. detailInfo, detailPay and mobile are filled only by a detail response, so the map,
 * face-pay and dial actions do nothing or show a toast until one has arrived.
 */
package cn.teldavel.symall.ui.mine.wallet.merchant.detail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.listener.ListenerManager;
import cn.teldavel.symall.ui.mine.wallet.pay_code.WalletPayCodeActivity;
import cn.teldavel.symall.ui.pay.face_2_face.PayFace2FaceActivity;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.StringUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.utils.map.MapNavigationFragment;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @description 商家详情界面
 */
public class WalletMerchantDetailActivity extends BaseActivity<WalletMerchantDetailPresenter>
    implements WalletMerchantDetailContract.IWalletMerchantDetailView {

  /**
   * Keys for the extras read in initDataAndEvent, plus two string constants with no reader in this
   * class.
   */
  public static final String param_flag = "flag";
  public static final String flag_wallet_home = "walletHome";
  public static final String flag_wallet_merchant_list = "walletMerchantList";
  public static final String param_merchant_id = "merchantId";
  public static final String param_merchant_code = "merchantCode";
  /**
   * Event keys passed with merchantId to ListenerManager.sendBroadCast once a favorite add or
   * removal succeeds.
   */
  public static final String broadcast_flag_collect = "collect";
  public static final String broadcast_flag_cancel_collect = "cancelCollect";

  /**
   * Assigned by WalletMerchantDetailActivity_ViewBinding and set back to null by its unbind, so
   * these views are only usable while the binding is live.
   */
  ProgressLayout layoutProgress;
  RoundCornerImageView ivMerchantLogo;
  TextView tvMerchantName;
  ImageView ivMerchantCollect;
  TextView tvMerchantAdDesc;
  TextView tvMerchantAvrPrice;
  TextView tvMerchantZone;
  TextView tvMerchantTag;
  TextView tvMerchantAddress;
  LinearLayout llGoScanPay;
  LinearLayout llGoFacePay;
  View viewDividerPay;
  LinearLayout llMerchantService;
  LinearLayout llStoreFacilities;
  RecyclerView rvStoreFacilities;
  LinearLayout llServiceDescription;
  RecyclerView rvServiceDescription;

  /**
   * Kept so that a second map tap dismisses the previous sheet before a new one is shown.
   */
  private MapNavigationFragment navigationFragment;

  private FacilityAdapter facilityAdapter;
  private ServiceDescriptionAdapter serviceDescriptionAdapter;

  private String flag;
  private String merchantId;
  private String merchantCode;

  /**
   * These stay null until a detail response carries the matching section; the click handlers check
   * them before use.
   */
  private MerchantDetail.DetailInfo detailInfo;
  private MerchantDetail.DetailPay detailPay;
  private String mobile;

  /**
   * Seeded from the detail response and changed only by the success callbacks, so a failed
   * favorite request leaves the icon and this flag as they were.
   */
  private boolean isCollected;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_wallet_merchant_detail;
  }

  @Override
  protected WalletMerchantDetailPresenter getPresenter() {
    return new WalletMerchantDetailPresenter(mContext, this);
  }

  /**
   * merchantCode is used to fetch the detail, while merchantId is used for the favorite calls and
   * broadcasts.
   */
  @Override
  protected void initDataAndEvent(Bundle savedInstanceState) {
    super.initDataAndEvent(savedInstanceState);

    merchantId = getIntent().getStringExtra(param_merchant_id);
    merchantCode = getIntent().getStringExtra(param_merchant_code);
    flag = getIntent().getStringExtra(param_flag);

    facilityAdapter = new FacilityAdapter();
    // Facility items are laid out three per row.
    GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
    rvStoreFacilities.setLayoutManager(gridLayoutManager);
    rvStoreFacilities.setAdapter(facilityAdapter);

    serviceDescriptionAdapter = new ServiceDescriptionAdapter();
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
        mContext, LinearLayoutManager.VERTICAL, false);
    rvServiceDescription.setLayoutManager(linearLayoutManager);
    rvServiceDescription.setAdapter(serviceDescriptionAdapter);

    // The fetch is started only after both adapters are attached, because showService feeds its
    // lists into them.
    getMerchantDetail();
  }

  /**
   * With no network, no request is made and the page is left as it is; the error view's retry also
   * comes back here.
   */
  private void getMerchantDetail() {
    if (NetWorkUtil.isNetworkAvailable(mContext)) {
      mPresenter.getMerchantDetail(merchantCode);
    }
  }

  @Override
  public void showMerchantDetail(MerchantDetail detail) {
    // A null detail shows the retryable error view; showError ignores its message, so the empty
    // string has no effect.
    if (detail == null) {
      showError("");
      return;
    }
    // Each section method returns early on null, so one missing section does not stop the others.
    showInfo(detail.getInfo());
    showPay(detail.getPay());
    showService(detail.getServe());
  }

  /**
   * The parameter shadows the field; it is stored for the map action.
   */
  private void showInfo(MerchantDetail.DetailInfo detailInfo) {
    if (detailInfo == null) {
      return;
    }
    this.detailInfo = detailInfo;
    GlideImageLoader.loadImageWithPlaceHolder(ivMerchantLogo, detailInfo.getLogo(), R.drawable.def_image);
    tvMerchantName.setText(detailInfo.getName());
    isCollected = detailInfo.isMyFavorite();
    ivMerchantCollect.setSelected(isCollected);
    tvMerchantAdDesc.setText(detailInfo.getAdvertising());
    tvMerchantAvrPrice.setText(detailInfo.getAvgPrice());
    String searchTag = detailInfo.getSearchTag();
    tvMerchantZone.setText(searchTag);
    // The zone label is hidden when the search tag is null or empty.
    tvMerchantZone.setVisibility(TextUtils.isEmpty(searchTag) ? View.GONE : View.VISIBLE);
    List<String> tag = detailInfo.getTag();
    tvMerchantTag.setText(getTag(tag));
    tvMerchantTag.setVisibility(tag != null && tag.size() > 0 ? View.VISIBLE : View.GONE);
    tvMerchantAddress.setText(detailInfo.getAddress());
    // Kept for callMobile, which checks it for emptiness.
    mobile = detailInfo.getPhone();
  }

  /**
   * Joins the non-empty tags as hashtags; for example ["a", "", "b"] becomes "#a #b" after trim
   * removes the trailing space. A null or empty list returns null.
   */
  private String getTag(List<String> tag) {
    if (tag == null || tag.size() <= 0) {
      return null;
    }
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < tag.size(); i++) {
      String t = tag.get(i);
      if (!TextUtils.isEmpty(t)) {
        sb.append("#");
        sb.append(t);
        sb.append(" ");
      }
    }
    return sb.toString().trim();
  }

  /**
   * The divider separates the two pay rows, so it is shown only when both are. For example, scan
   * pay alone shows the scan row and hides both the face row and the divider.
   */
  private void showPay(MerchantDetail.DetailPay pay) {
    if (pay == null) {
      return;
    }
    detailPay = pay;
    boolean openScanPay = pay.isOpenScanPay();
    boolean openOrderPay = pay.isOpenOrderPay();

    if (openScanPay && openOrderPay) {
      viewDividerPay.setVisibility(View.VISIBLE);
    } else {
      viewDividerPay.setVisibility(View.GONE);
    }
    llGoScanPay.setVisibility(openScanPay ? View.VISIBLE : View.GONE);
    llGoFacePay.setVisibility(openOrderPay ? View.VISIBLE : View.GONE);
  }

  /**
   * Each list is hidden when null or empty, and the outer service block is hidden only when both
   * lists are hidden.
   */
  private void showService(MerchantDetail.DetailService service) {
    if (service == null) {
      return;
    }
    List<MerchantDetail.FacilityTag> facilityTag = service.getFacilityTag();
    facilityAdapter.setNewData(facilityTag);
    llStoreFacilities.setVisibility(
        facilityTag != null && facilityTag.size() > 0 ? View.VISIBLE : View.GONE);

    List<String> explains = service.getExplains();
    serviceDescriptionAdapter.setNewData(explains);
    llServiceDescription.setVisibility(
        explains != null && explains.size() > 0 ? View.VISIBLE : View.GONE);

    // This reads back the visibilities set just above, so it must stay after those two calls.
    llMerchantService.setVisibility(
        llStoreFacilities.getVisibility() != View.VISIBLE
            && llServiceDescription.getVisibility() != View.VISIBLE ? View.GONE : View.VISIBLE);
  }

  /**
   * Loading is shown only while the content view is not yet displayed, so later calls do not cover
   * a page that has already loaded. It also makes the layout visible if it was INVISIBLE.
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

  @Override
  public void showError(String message) {
    // The retry action refetches the detail.
    layoutProgress.showError(view -> getMerchantDetail());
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
   * Called by the binding's debounced listeners. The favorite tap sends either an add or a remove
   * request, chosen by the current isCollected value.
   */
  void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.iv_merchant_collect:
        if (isCollected) {
          cancelCollect();
        } else {
          collect();
        }
        break;
      case R.id.tv_merchant_map:
        showMapFragment();
        break;
      case R.id.tv_merchant_mobile:
        callMobile();
        break;
      case R.id.tv_go_scan_pay:
        goPayCode();
        break;
      case R.id.tv_go_face_pay:
        // Without a pay section from the server, this tap does nothing.
        if (detailPay != null) {
          goPayFace(detailPay.getQrCode());
        }
        break;
    }
  }

  /**
   * Only collectSuccess changes the state; the request itself leaves the icon unchanged.
   */
  private void collect() {
    if (NetWorkUtil.isNetworkAvailable(mContext)) {
      mPresenter.collect(merchantId);
    }
  }

  @Override
  public void collectSuccess() {
    isCollected = true;
    ivMerchantCollect.setSelected(true);
    // The broadcast happens only after the server call succeeds.
    ListenerManager.getInstance().sendBroadCast(broadcast_flag_collect, merchantId);
  }

  private void cancelCollect() {
    if (NetWorkUtil.isNetworkAvailable(mContext)) {
      mPresenter.cancelCollect(merchantId);
    }
  }

  @Override
  public void cancelCollectSuccess() {
    isCollected = false;
    ivMerchantCollect.setSelected(false);
    ListenerManager.getInstance().sendBroadCast(broadcast_flag_cancel_collect, merchantId);
  }

  /**
   * Requires the info section. Any open sheet is dismissed first, so at most one sheet is tracked
   * in navigationFragment.
   */
  private void showMapFragment() {
    if (detailInfo == null) {
      return;
    }
    dismissMapFragment();
    String address = detailInfo.getAddress();
    // Latitude and longitude must be numeric strings. Double.parseDouble throws on null or
    // non-numeric text, and then no sheet is shown.
    double latitude;
    double longitude;
    try {
      latitude = Double.parseDouble(detailInfo.getLatitude());
      longitude = Double.parseDouble(detailInfo.getLongitude());
    } catch (NumberFormatException | NullPointerException e) {
      return;
    }
    navigationFragment = MapNavigationFragment.newInstance(
        latitude,
        longitude,
        address);
    // The sheet is shown even if the activity's state has already been saved.
    navigationFragment.showAllowingStateLoss(getSupportFragmentManager(), "ParkNavigationActivity");
  }

  private void dismissMapFragment() {
    if (navigationFragment != null) {
      navigationFragment.dismiss();
      navigationFragment = null;
    }
  }

  /**
   * ACTION_DIAL opens the dialer with the number filled in and does not place the call itself. An
   * empty number shows a toast instead.
   */
  private void callMobile() {
    if (StringUtil.isNotEmpty(mobile)) {
      Intent intent = new Intent();
      intent.setAction(Intent.ACTION_DIAL);
      intent.setData(Uri.parse("tel:" + mobile));
      startActivity(intent);
    } else {
      MyUtil.showToast("商家尚未设置手机号码!");
    }
  }

  /**
   * No merchant data is passed to the pay-code screen; only a network check guards it.
   */
  private void goPayCode() {
    if (NetWorkUtil.isNetworkAvailable(mContext)) {
      startActivity(new Intent(mContext, WalletPayCodeActivity.class));
    }
  }

  /**
   * The code is checked before the network, so a missing code shows the toast even when offline.
   * The code is passed under the extra key "qrCode".
   */
  private void goPayFace(String qrCode) {
    if (TextUtils.isEmpty(qrCode)) {
      MyUtil.showToast("商家码异常,请您联系商家!");
      return;
    }
    if (NetWorkUtil.isNetworkAvailable(mContext)) {
      Intent intent = new Intent(mContext, PayFace2FaceActivity.class);
      intent.putExtra("qrCode", qrCode);
      startActivity(intent);
    }
  }

  /**
   * Chooses a bundled drawable by matching the item's icon code against fixed strings. A code that
   * matches none of them loads no image, but the name is still set.
   */
  public static class FacilityAdapter
      extends BaseQuickAdapter<MerchantDetail.FacilityTag, BaseViewHolder> {

    public FacilityAdapter() {
      super(R.layout.wallet_merchant_detail_facility_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantDetail.FacilityTag item) {
      ImageView imageView = helper.getView(R.id.iv_facility);
      if ("kt".equals(item.getIcon())) {
        GlideImageLoader.loadImage(imageView, R.drawable.qb_sjxq_kt_ico);
      } else if ("wifi".equals(item.getIcon())) {
        GlideImageLoader.loadImage(imageView, R.drawable.qb_sjxq_wifi_ico);
      } else if ("tc".equals(item.getIcon())) {
        GlideImageLoader.loadImage(imageView, R.drawable.qb_sjxq_tc_ico);
      } else if ("bx".equals(item.getIcon())) {
        GlideImageLoader.loadImage(imageView, R.drawable.qb_sjxq_bx_ico);
      } else if ("wy".equals(item.getIcon())) {
        GlideImageLoader.loadImage(imageView, R.drawable.qb_sjxq_wy_ico);
      } else if ("yh".equals(item.getIcon())) {
        GlideImageLoader.loadImage(imageView, R.drawable.qb_sjxq_yh_ico);
      } else if ("tj".equals(item.getIcon())) {
        GlideImageLoader.loadImage(imageView, R.drawable.qb_sjxq_jh_ico);
      }
      helper.setText(R.id.tv_facility_name, item.getName());
    }
  }

  /**
   * Shows one text row per explanation string.
   */
  public static class ServiceDescriptionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ServiceDescriptionAdapter() {
      super(R.layout.wallet_merchant_detail_service_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
      helper.setText(R.id.tv_service_description, item);
    }
  }
}
