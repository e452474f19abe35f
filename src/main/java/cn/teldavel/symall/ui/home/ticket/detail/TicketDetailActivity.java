/*
 * Shows the detail screen for one coupon. Each time the screen resumes, the presenter is asked for
 * the coupon named by the intent extras, and showCouponDetail fills in the card, the status badge,
 * the barcode, the suitable-store list and the instructions from the returned CouponDetail. The
 * fetched detail is kept in a field so the get and use buttons act on it. Receiving a coupon
 * reloads the detail and marks the result OK. Using a coupon parses its jump JSON into a map:
 * getId records the target kind in the shared type field, and useCoupon then opens a product,
 * merchant, category, take-out, home, self-pay or coupon-product screen.
 */
package cn.teldavel.symall.ui.home.ticket.detail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.core.GenerateEncode;
import cn.teldavel.symall.ui.auto_pay.AutoPayActivity;
import cn.teldavel.symall.ui.auto_pay.entity.AutoPayWarehouse;
import cn.teldavel.symall.ui.category.CategoryActivity;
import cn.teldavel.symall.ui.home.ticket.detail.adapter.SuitableStoreAdapter;
import cn.teldavel.symall.ui.home.ticket.detail.entity.CouponDetail;
import cn.teldavel.symall.ui.home.ticket.detail.entity.SuitableStore;
import cn.teldavel.symall.ui.home.ticket.product_list.CouponProductListActivity;
import cn.teldavel.symall.ui.index.IndexActivity;
import cn.teldavel.symall.ui.product.detail.SyDetailActivity;
import cn.teldavel.symall.ui.take_out.home.TakeOutHomeActivity;
import cn.teldavel.symall.ui.take_out.merchant.TakeOutMerchantActivity;
import cn.teldavel.symall.utils.CommonUtil;
import cn.teldavel.symall.utils.DeviceUtil;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.SharedPreferencesUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.widget.ProgressLayout;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Serves as the view for TicketDetailPresenter, which calls back into showCouponDetail,
 * receiveCouponSuccess and the loading, content and error methods below.
 */
public class TicketDetailActivity extends BaseActivity<TicketDetailPresenter> implements
        TicketDetailContract.ITicketDetailView {

    @BindView(R.id.layout_progress)
    ProgressLayout layoutProgress;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    @BindView(R.id.layout_ticket_status)
    LinearLayout layoutTicketStatus;
    @BindView(R.id.iv_coupon_status)
    ImageView ivCouponStatus;

    //礼券币类型
    @BindView(R.id.iv_coupon_type)
    ImageView ivCouponType;
    @BindView(R.id.tv_coupon_amount)
    TextView tvCouponAmount;
    @BindView(R.id.tv_limit_date)
    TextView tvLimitDate;
    @BindView(R.id.tv_limit_merchant)
    TextView tvLimitMerchant;
    @BindView(R.id.tv_limit_condition)
    TextView tvLimitCondition;
    @BindView(R.id.tv_coupon_name)
    TextView tvCouponName;

    //适用商家
    @BindView(R.id.layout_suitable_store)
    LinearLayout layoutSuitableStore;
    @BindView(R.id.rv_suitable_store)
    RecyclerView rvSuitableStore;

    //优惠券详情
    @BindView(R.id.tv_check_all)
    TextView tvCheckAll;

    @BindView(R.id.tv_get_coupon)
    TextView tvGetCoupon;
    @BindView(R.id.tv_use_coupon)
    TextView tvUseCoupon;

    @BindView(R.id.layout_detail_instruction)
    LinearLayout layoutDetailInstruction;
    @BindView(R.id.tv_instruction_content)
    TextView tvInstructionContent;

    //条形码
    @BindView(R.id.layout_coupon_barcode)
    LinearLayout layoutCouponBarcode;
    @BindView(R.id.iv_coupon_code)
    ImageView ivCouponCode;
    @BindView(R.id.tv_coupon_code)
    TextView tvCouponCode;

    @BindView(R.id.tv_coupon_percent)
    TextView tvCouponPercent;
    @BindView(R.id.pb_value)
    ProgressBar pbValue;
    @BindView(R.id.layout_ticket_enable)
    LinearLayout layoutTicketEnable;

    /**
     * These are the values of the jump map's "type" key that useCoupon knows how to handle; any
     * other value leads to no navigation at all.
     */
    private final static String TYPE_SUPERMARKET = "supermarket";
    private final static String TYPE_TAKE_OUT = "takeout";
    private final static String TYPE_HOME = "home";
    private final static String TYPE_SELF = "self";
    private final static String TYPE_PRODUCT = "product";
    private final static String TYPE_MERCHANT = "merchant";
    private final static String type_coupon_product = "couponProduct";
    /**
     * Read once from the launching intent and sent unchanged with every detail request; couponId
     * is also forwarded to the coupon product list.
     */
    private String couponId;
    private String couponCodeId;
    /**
     * Set only inside getId from the jump map and read straight afterwards by useCoupon; if a map
     * has no "type" key, the value from an earlier use stays, or null on the first use.
     */
    private String type;
    private String actId;
    private String couponCategory;
    /**
     * Holds the latest detail passed to showCouponDetail; the button handlers hand it on, and it
     * stays null until the first load returns.
     */
    private CouponDetail couponDetail;
    /**
     * Keeps the full store list so the check-all button can restore every entry after the card has
     * shown a shortened list.
     */
    private List<SuitableStore> suitableStoreList;

    private SuitableStoreAdapter suitableStoreAdapter;

    @Override
    protected TicketDetailPresenter getPresenter() {
        return new TicketDetailPresenter(mContext, this);
    }

    @Override
    protected void initDataAndEvent(Bundle savedInstanceState) {
        super.initDataAndEvent(savedInstanceState);

        // When an extra is absent its field stays null and is sent to the presenter as null.
        if (getIntent() != null) {
            couponId = getIntent().getStringExtra("couponId");
            couponCodeId = getIntent().getStringExtra("couponCodeId");
            actId = getIntent().getStringExtra("actId");
            couponCategory = getIntent().getStringExtra("couponCategory");
        }

        suitableStoreAdapter = new SuitableStoreAdapter();
        rvSuitableStore.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvSuitableStore.setAdapter(suitableStoreAdapter);
        // Only the phone icon inside a store row reacts. It opens the dialer with the number
        // filled in rather than placing the call, and it does nothing when the number is empty.
        suitableStoreAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            SuitableStore suitableStore =
                    suitableStoreAdapter.getData().get(position);
            if (view.getId() == R.id.iv_ticket_phone) {
                String midPhone = suitableStore.getMidPhone();
                if (!TextUtils.isEmpty(midPhone)) {
                    final Uri mobile = Uri.parse("tel:" + midPhone);
                    final Intent intent = new Intent(Intent.ACTION_DIAL, mobile);
                    mContext.startActivity(intent);
                }
            }
        });
        // The content stays hidden until showCouponDetail reveals it, so an empty card is never
        // shown before data arrives.
        nestedScrollView.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ticket_detail;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because the detail reloads on every resume, the card reflects changes made on screens
        // opened from here, such as after the coupon is used.
        getTicketDetail();
    }

    private void getTicketDetail() {
        // When offline, no request is sent; the error view appears with a retry handler instead.
        if (!NetWorkUtil.isNetworkAvailable(mContext)) {
            showError(null);
            return;
        }
        String syMemberId = CoreApplication.getSyMemberId();
        mPresenter.getTicketDetail(syMemberId, couponId, couponCodeId, actId);
    }

    @Override
    public void showCouponDetail(CouponDetail couponDetail) {
        if (couponDetail != null) {
            this.couponDetail = couponDetail;
            //券类型
            String couponActTypeImage = couponDetail.getCouponActTypeImage();
            // The type icon is hidden when the detail carries no image URL.
            ivCouponType.setVisibility(TextUtils.isEmpty(couponActTypeImage) ? View.GONE :
                    View.VISIBLE);
            GlideImageLoader.loadImageWithPlaceHolder(ivCouponType, couponActTypeImage);
            String preCouponAmount = couponDetail.getPreCouponAmount();
            String couponAmount = couponDetail.getCouponAmount();
            String sufCouponAmount = couponDetail.getSufCouponAmount();
            // The amount and its suffix are joined as plain strings, so an amount "20" with suffix
            // "%" gives "20%". With a prefix present, CommonUtil.setPrice also receives the prefix
            // and a 0.75 relative-size span.
            String currency = couponAmount + sufCouponAmount;
            if (!TextUtils.isEmpty(preCouponAmount)) {
                String number = couponAmount + sufCouponAmount;
                CommonUtil.setPrice(tvCouponAmount, new RelativeSizeSpan(0.75f), number,
                        preCouponAmount, preCouponAmount);
            } else {
                tvCouponAmount.setText(currency);
            }
            tvLimitDate.setText(couponDetail.getCouponDate());
            tvLimitMerchant.setText(couponDetail.getUseLimit());
            tvLimitCondition.setText(couponDetail.getCondition());
            tvCouponName.setText(couponDetail.getCouponName());
            tvCouponPercent.setText(couponDetail.getProgressDesc());
            String couponStatus = couponDetail.getCouponStatus();
            // All status views are first reset to hidden, so a reload after a status change never
            // leaves views from the old status showing. Each branch below then turns on only its
            // own views.
            layoutTicketEnable.setVisibility(View.GONE);
            layoutTicketStatus.setVisibility(View.GONE);
            ivCouponStatus.setVisibility(View.GONE);
            tvUseCoupon.setVisibility(View.GONE);
            // An exhausted coupon disables the text views so they take their disabled look, and
            // the status area shows the finished image; every other status re-enables them.
            if ("nothing".equals(couponStatus)) {
                tvCouponAmount.setEnabled(false);
                tvLimitCondition.setEnabled(false);
                tvCouponName.setEnabled(false);
                layoutTicketStatus.setVisibility(View.VISIBLE);
                ivCouponStatus.setVisibility(View.VISIBLE);
                GlideImageLoader.loadImageWithPlaceHolder(ivCouponStatus, "",
                        R.drawable.ticket_finish);
            } else {
                tvCouponAmount.setEnabled(true);
                tvLimitCondition.setEnabled(true);
                tvCouponName.setEnabled(true);
            }
            // A received or unused coupon shows the use button in the status area, while the
            // status image stays hidden.
            if ("hasReceive".equals(couponStatus) || "unUse".equals(couponStatus)) {
                layoutTicketStatus.setVisibility(View.VISIBLE);
                ivCouponStatus.setVisibility(View.GONE);
                tvUseCoupon.setVisibility(View.VISIBLE);
                GlideImageLoader.loadImageWithPlaceHolder(ivCouponStatus, "",
                        R.drawable.ticket_get);
                couponDetail.getJumpJson();
            }
            if ("hasUsed".equals(couponStatus)) {
                layoutTicketStatus.setVisibility(View.VISIBLE);
                ivCouponStatus.setVisibility(View.VISIBLE);
                GlideImageLoader.loadImageWithPlaceHolder(ivCouponStatus, "",
                        R.drawable.my_ticket_use);
            }

            if ("expire".equals(couponStatus)) {
                layoutTicketStatus.setVisibility(View.VISIBLE);
                ivCouponStatus.setVisibility(View.VISIBLE);
                GlideImageLoader.loadImageWithPlaceHolder(ivCouponStatus, "",
                        R.drawable.my_ticket_failure);
            }
            // Only an unreceived coupon shows the claim area with progress. For example, a
            // progress of "40" sets the bar's secondary progress to 40. A string that is not a
            // number makes Integer.parseInt throw NumberFormatException.
            if ("unReceive".equals(couponStatus)) {
                layoutTicketEnable.setVisibility(View.VISIBLE);
                String progressDesc = couponDetail.getProgressDesc();
                String progress = couponDetail.getProgress();
                tvCouponPercent.setVisibility(TextUtils.isEmpty(progressDesc) ? View.GONE :
                        View.VISIBLE);
                pbValue.setVisibility(TextUtils.isEmpty(progress) ? View.GONE : View.VISIBLE);
                if (!TextUtils.isEmpty(progress)) {
                    int pt = Integer.parseInt(progress);
                    pbValue.setSecondaryProgress(pt);
                }
            }
            // A coupon that has not started shows the claim area with the get button disabled and
            // without the progress text or bar.
            if ("unStart".equals(couponStatus)) {
                layoutTicketEnable.setVisibility(View.VISIBLE);
                tvGetCoupon.setEnabled(false);
                tvCouponPercent.setVisibility(View.GONE);
                pbValue.setVisibility(View.GONE);
            }
            if ("unable".equals(couponStatus)) {
                // INVISIBLE, unlike GONE, keeps the status area's space in the layout.
                layoutTicketStatus.setVisibility(View.INVISIBLE);
            }

            String couponStatusName = couponDetail.getCouponStatusName();
            // The get button's label always comes from the server's status name, whatever the
            // status is.
            tvGetCoupon.setText(couponStatusName);

            String couponCode = couponDetail.getCouponCode();
            // The barcode row appears only when the coupon has a code; the bitmap is built locally
            // from that code.
            layoutCouponBarcode.setVisibility(TextUtils.isEmpty(couponCode) ? View.GONE :
                    View.VISIBLE);
            if (!TextUtils.isEmpty(couponCode)) {
                Bitmap bitmap = GenerateEncode.createBarcode(mContext, couponCode, 640, 200, false);
                ivCouponCode.setImageBitmap(bitmap);
                tvCouponCode.setText(couponCode);
            }

            List<SuitableStore> stores = couponDetail.getStores();
            if (stores != null && stores.size() > 0) {
                layoutSuitableStore.setVisibility(View.VISIBLE);
                suitableStoreList = stores;
                // With four or more stores, the adapter gets the first two, and tvCheckAll appears
                // so the full list can be loaded. With one to three stores, all of them are shown.
                if (stores.size() > 3) {
                    stores = stores.subList(0, 2);
                    tvCheckAll.setVisibility(View.VISIBLE);
                } else {
                    tvCheckAll.setVisibility(View.GONE);
                }
                suitableStoreAdapter.setNewData(stores);
            } else {
                layoutSuitableStore.setVisibility(View.GONE);
            }

            String introduction = couponDetail.getIntroduction();
            layoutDetailInstruction.setVisibility(TextUtils.isEmpty(introduction) ? View.GONE :
                    View.VISIBLE);
            if (!TextUtils.isEmpty(introduction)) {
                // Pipes act as line breaks in the introduction, so "Step one|Step two " is shown
                // as two lines with the trailing space trimmed.
                introduction = introduction.replace("|", "\n").trim();
            }
            tvInstructionContent.setText(introduction);
        }
        // This runs even when the detail is null, so the load dialog is cleared and the scroll
        // view revealed in every case.
        MyUtil.clearLoadDialog();
        nestedScrollView.setVisibility(View.VISIBLE);
    }

    /**
     * Returns without any message when offline or not logged in. Otherwise it sends the member,
     * device, coupon id, merchant code, mid and the actId and couponCategory extras to the
     * presenter, which reports back through receiveCouponSuccess.
     */
    private void receiveCoupon(CouponDetail couponDetail) {
        if (!NetWorkUtil.isNetworkAvailable(mContext)) {
            return;
        }
        if (!CoreApplication.isLogin(mContext)) {
            return;
        }
        String syMemberId = CoreApplication.getSyMemberId();
        String deviceId = DeviceUtil.getDeviceId(mContext);
        String id = String.valueOf(couponDetail.getId());
        String merchantCode = couponDetail.getMerchantCode();
        String mid = couponDetail.getMid();
        mPresenter.receiveTicket(syMemberId, deviceId, id, merchantCode, mid, actId, couponCategory);
    }

    /**
     * Reloads the detail so the card moves to its received state, and RESULT_OK tells the calling
     * screen that a coupon was received.
     */
    @Override
    public void receiveCouponSuccess() {
        getTicketDetail();
        setResult(RESULT_OK);
    }

    private void useCoupon(CouponDetail couponDetail) {
        // A coupon that cannot be used shows the server's reason as a toast and opens no screen.
        boolean canUse = couponDetail.isCanUse();
        if (!canUse) {
            String noCanUseReason = couponDetail.getNoCanUseReason();
            MyUtil.showToast(noCanUseReason);
            return;
        }
        String jumpJson = couponDetail.getJumpJson();
        if (TextUtils.isEmpty(jumpJson)) {
            return;
        }
        // A jump JSON that fails to parse or yields an empty map leads to no navigation.
        Map<String, String> map = FastJsonUtil.stringToMap(jumpJson);
        if (map != null && map.size() > 0) {
            // getId has to run before the type checks, because getId is what sets type from this
            // map.
            String id = getId(map);
            if (TYPE_PRODUCT.equals(type)) {
                goProduct(id);
            } else if (TYPE_MERCHANT.equals(type)) {
                goMerchant(id);
            } else if (TYPE_SUPERMARKET.equals(type)) {
                goCategory();
            } else if (TYPE_TAKE_OUT.equals(type)) {
                gotoTakeOutHome();
            } else if (TYPE_HOME.equals(type)) {
                gotoIndexHome();
            } else if (TYPE_SELF.equals(type)) {
                gotoIndexAutoSelf(couponDetail);
            } else if (type_coupon_product.equals(type)) {
                gotoCouponProductList(map);
            }
        }
    }

    /**
     * Returns the product or merchant id from the nested jsonParam string. It returns an empty
     * string when jsonParam is empty, when type is empty, when jsonParam fails to parse, or when
     * type is any other kind. For example, {"type":"product","jsonParam":"{\"productId\":\"88\"}"}
     * sets type to product and returns "88".
     */
    private String getId(Map<String, String> map) {
        if (map != null && map.size() > 0) {
            if (map.containsKey("type")) {
                type = String.valueOf(map.get("type"));
            }
            String jsonParam = map.get("jsonParam");
            if (TextUtils.isEmpty(jsonParam)) {
                return "";
            }
            Map<String, String> jsonParamMap = FastJsonUtil.stringToMap(jsonParam);
            if (TextUtils.isEmpty(type)) {
                return "";
            }
            if (jsonParamMap == null) {
                return "";
            }
            if (TYPE_PRODUCT.equals(type)) {
                // If the nested map has no productId key, this returns null, which goProduct
                // treats the same as empty.
                return jsonParamMap.get("productId");
            } else if (TYPE_MERCHANT.equals(type)) {
                return jsonParamMap.get("merchantCode");
            }
        }
        return "";
    }

    /**
     * Opens the product detail screen for the id; nothing happens when offline or when the id is
     * empty.
     */
    private void goProduct(String id) {
        if (!NetWorkUtil.isNetworkAvailable(mContext)) {
            return;
        }
        if (TextUtils.isEmpty(id)) {
            return;
        }
        Intent intent = new Intent(mContext, SyDetailActivity.class);
        intent.putExtra("productId", id);
        startActivity(intent);
    }

    /**
     * Opens the merchant screen with the id as its merchant code, under the same offline and
     * empty-id checks as goProduct.
     */
    private void goMerchant(String id) {
        if (!NetWorkUtil.isNetworkAvailable(mContext)) {
            return;
        }
        if (TextUtils.isEmpty(id)) {
            return;
        }
        Intent intent = new Intent(mContext, TakeOutMerchantActivity.class);
        intent.putExtra("merchantCode", id);
        startActivity(intent);
    }

    private void gotoTakeOutHome() {
        Intent intent = new Intent(mContext, TakeOutHomeActivity.class);
        startActivity(intent);
    }

    /**
     * Opens IndexActivity with the extra index set to 0 and isAllowedBack set to true.
     */
    private void gotoIndexHome() {
        Intent intent = new Intent(mContext, IndexActivity.class);
        intent.putExtra("index", 0);
        intent.putExtra("isAllowedBack", true);
        startActivity(intent);
    }

    /**
     * Same as gotoIndexHome, but with the extra index set to 1.
     */
    private void gotoIndexSuperMarket() {
        Intent intent = new Intent(mContext, IndexActivity.class);
        intent.putExtra("index", 1);
        intent.putExtra("isAllowedBack", true);
        startActivity(intent);
    }

    private void goCategory() {
        Intent intent = new Intent(mContext, CategoryActivity.class);
        startActivity(intent);
    }

    /**
     * Opens the merchant screen for the coupon's merchant code, along with the warehouse string
     * saved in shared preferences and the isWm flag.
     */
    private void gotoMerchantHome(CouponDetail couponDetail, boolean isWm) {
        final String warehouse = SharedPreferencesUtil.getString("warehouse");
        Intent intent = new Intent(mContext, TakeOutMerchantActivity.class);
        intent.putExtra("merchantCode", couponDetail.getMerchantCode());
        intent.putExtra("warehouse", warehouse);
        intent.putExtra("isWm", isWm);
        startActivity(intent);
    }

    /**
     * Opens the auto-pay screen in coupon mode. The warehouse object carries the coupon's mid and
     * mid name, and it is sent with no values set when the detail is null.
     */
    private void gotoIndexAutoSelf(CouponDetail couponDetail) {
        Intent intent = new Intent(mContext, AutoPayActivity.class);
        AutoPayWarehouse autoPayWarehouse = new AutoPayWarehouse();
        if (couponDetail != null) {
            autoPayWarehouse.setMid(couponDetail.getMid());
            autoPayWarehouse.setName(couponDetail.getMidName());
        }

        intent.putExtra("isUseCoupon", true);
        intent.putExtra("autoPayWarehouse", autoPayWarehouse);
        startActivity(intent);
    }

    private void gotoCouponProductList(Map<String, String> map) {
        // The nested jsonParam is parsed before the network check. A parse failure becomes an
        // empty map, so every id extra below is sent as null.
        Map<String, String> jsonParamMap = FastJsonUtil.stringToMap(map.get("jsonParam"));
        if (jsonParamMap == null) {
            jsonParamMap = Collections.emptyMap();
        }
        if (!NetWorkUtil.isNetworkAvailable(mContext)) {
            return;
        }
        String productIds = null;
        String categoryIds = null;
        String brandIds = null;
        String dataItemCodes = null;
        // Each key that is absent leaves its extra null, so the product list receives only the
        // filters that the coupon defines.
        if (jsonParamMap.containsKey("productIds")) {
            productIds = jsonParamMap.get("productIds");
        }
        if (jsonParamMap.containsKey("categoryIds")) {
            categoryIds = jsonParamMap.get("categoryIds");
        }
        if (jsonParamMap.containsKey("brandIds")) {
            brandIds = jsonParamMap.get("brandIds");
        }
        if (jsonParamMap.containsKey("dataItemCodes")) {
            dataItemCodes = jsonParamMap.get("dataItemCodes");
        }

        Intent intent = new Intent(mContext, CouponProductListActivity.class);
        intent.putExtra("couponId", couponId);
        intent.putExtra("productIds", productIds);
        intent.putExtra("categoryIds", categoryIds);
        intent.putExtra("brandIds", brandIds);
        intent.putExtra("dataItemCodes", dataItemCodes);
        startActivity(intent);
    }

    @Override
    public void showLoading() {
        // The loading view is shown only while the layout is not already showing content. An
        // INVISIBLE layout is made visible so the spinner can be seen.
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
        // The message is not used. Tapping retry reloads only when the network is back; otherwise
        // the tap does nothing.
        layoutProgress.showError(view -> {
            if (NetWorkUtil.isNetworkAvailable(mContext)) {
                getTicketDetail();
            }
        });
    }

    @OnClick({R.id.tv_get_coupon, R.id.tv_use_coupon, R.id.tv_check_all})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_coupon:
                // Both coupon actions use the detail stored by the last showCouponDetail call.
                receiveCoupon(couponDetail);
                break;
            case R.id.tv_use_coupon:
                useCoupon(couponDetail);
                break;
            case R.id.tv_check_all:
                // Check-all swaps the shortened list for the full stored list and hides itself,
                // since there is nothing more to show.
                if (suitableStoreAdapter != null) {
                    suitableStoreAdapter.setNewData(suitableStoreList);
                    tvCheckAll.setVisibility(View.GONE);
                }
                break;
        }
    }
}
