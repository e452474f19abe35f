/*
 * Shows the result of a payment. It reads order ids, amount, plugin name and routing hints from
 * the launching intent and asks the presenter for a PaySuccessInfo. From that result it fills the
 * amount and payment method lines, an optional self section with sn, time, hint text and a bitmap
 * built from the sn, and a button area. showPaySuccessInfo is the presenter's callback and runs
 * showOrder, showSelf and showButton in turn. The group id it keeps and the intent values are read
 * later by buttonAction to open the home, order list, order detail or group detail screen.
 */
package cn.teldavel.symall.ui.pay.success;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.core.Constants;
import cn.teldavel.symall.core.GenerateEncode;
import cn.teldavel.symall.listener.ListenerManager;
import cn.teldavel.symall.ui.index.IndexActivity;
import cn.teldavel.symall.ui.order.detail.OrderDetailActivity;
import cn.teldavel.symall.ui.order.list.OrderListActivity;
import cn.teldavel.symall.ui.pay.success.adapter.PaySuccessButtonAdapter;
import cn.teldavel.symall.ui.pay.success.entity.PaySuccessButton;
import cn.teldavel.symall.ui.pay.success.entity.PaySuccessDescFrontItem;
import cn.teldavel.symall.ui.pay.success.entity.PaySuccessInfo;
import cn.teldavel.symall.ui.pay.success.entity.PaySuccessMethodName;
import cn.teldavel.symall.ui.pay.success.entity.PaySuccessOrder;
import cn.teldavel.symall.ui.pay.success.entity.PaySuccessOrderAmount;
import cn.teldavel.symall.ui.pay.success.entity.PaySuccessSelf;
import cn.teldavel.symall.ui.time_square.limit.group.GroupDetailActivity;
import cn.teldavel.symall.utils.DeviceUtil;
import cn.teldavel.symall.utils.ImageUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.StatusBarUtils;
import cn.teldavel.symall.view.recyclerview.GridSpacingItemDecoration;
import cn.teldavel.symall.widget.ProgressLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PaySuccessActivity extends BaseActivity<PaySuccessPresenter> implements PaySuccessContract.IPaySuccessView {

    ProgressLayout layoutProgress;

    NestedScrollView mNestedScrollView;

    ImageView ivBack;

    TextView tvAmount;

    TextView tvPayMethod;

    LinearLayout llPaySuccessSelf;

    ImageView ivSn;

    TextView tvSn;

    TextView tvTime;

    TextView tvHintPrefix;

    TextView tvHintSuffix;

    FrameLayout flButton;

    TextView tvOnly;

    RecyclerView rvButton;

    /**
     * Two-space separator appended after each amount and payment name; setDescText checks for it
     * and widens every span after the first by two characters.
     */
    private final String spanStr = "  ";

    private PaySuccessButtonAdapter buttonAdapter;

    /**
     * Intent extra keys read in initDataAndEvent; callers must use these names for the values to
     * reach the presenter.
     */
    public static final String param_order_id = "orderIds";

    public static final String param_order_amount = "orderAmount";

    public static final String param_plugin_name = "pluginName";

    public static final String param_route = "route";

    /**
     * Kept so savePicture can name the file after its sn; stays null until showSelf gets a self,
     * and while null, saving does nothing.
     */
    private PaySuccessSelf paySuccessSelf;

    private boolean isOnlyCashDelivery = false;
    private String orderId;
    private String groupId;
    private String orderListType;
    private String orderStatus;
    private String orderIds;
    private String orderAmount;
    private String pluginName;
    /**
     * Only the value "route_detail" changes behaviour: the order button then opens the order
     * detail instead of the list.
     */
    private String route;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }

    @Override
    protected PaySuccessPresenter getPresenter() {
        return new PaySuccessPresenter(mContext, this);
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtils.setStatusBarColor(this, R.color.transparent);
            StatusBarUtils.setLightStatusBar(PaySuccessActivity.this, false, true);
        }

        buttonAdapter = new PaySuccessButtonAdapter();

        if (getIntent() != null) {
            isOnlyCashDelivery = getIntent().getBooleanExtra("isOnlyCashDelivery", false);
            if (getIntent().hasExtra(param_route)) {
                route = getIntent().getStringExtra(param_route);
            }
            orderListType = getIntent().getStringExtra("order_list_type");
            orderStatus = getIntent().getStringExtra("order_status");
        }
        // The order extras are read and the request sent only when isOnlyCashDelivery is false;
        // otherwise nothing is fetched and orderIds stays null.
        if (!isOnlyCashDelivery) {
            orderIds = getIntent().getStringExtra(param_order_id);
            orderAmount = getIntent().getStringExtra(param_order_amount);
            pluginName = getIntent().getStringExtra(param_plugin_name);
            getPaySuccessInfo();
        }

        // fade the back button out over the first 60dp of scrolling, then hide it
        mNestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Recomputed on each scroll event: 60dp in pixels for the current density, e.g. 180 at
            // a density of 3.
            int y = DeviceUtil.dp2px(mContext, 60);
            if (scrollY <= 0) {
                ivBack.setAlpha(0);
                ivBack.setVisibility(View.VISIBLE);
            } else if (scrollY > 0 && scrollY < y) {
                // Between 0 and y the alpha falls linearly: with y = 180 and scrollY = 90, scale
                // is 0.5 and alpha 0.5; at scrollY 0 the button is fully transparent, and at y or
                // beyond it is set GONE.
                float scale = (float) scrollY / y;
                float alpha = (1 - scale) * 1;
                ivBack.setAlpha(alpha);
                ivBack.setVisibility(View.VISIBLE);
            } else {
                ivBack.setAlpha(1);
                ivBack.setVisibility(View.GONE);
            }
        });
    }

    private void getPaySuccessInfo() {
        // Offline, the request is skipped without showing a loading or error state.
        if (NetWorkUtil.isNetworkAvailable(mContext))
            mPresenter.getPaySuccessInfo(orderIds, orderAmount, pluginName);
    }

    @Override
    public void showPaySuccessInfo(PaySuccessInfo result) {
        // A null result puts the progress layout into its error state, whose retry calls
        // getPaySuccessInfo again.
        if (result == null) {
            showError("");
            return;
        }
        PaySuccessOrder order;
        PaySuccessSelf self;
        orderId = result.getOrderId();
        groupId = result.getGrouponId();
        if ((order = result.getOrder()) != null) {
            showOrder(result);
        }
        // A null self hides the section here; showSelf also hides it when self exists but isShow
        // is false.
        if ((self = result.getSelf()) != null) {
            showSelf(result);
        } else {
            llPaySuccessSelf.setVisibility(View.GONE);
        }
        showButton(result);
        // A null or empty group id sends no broadcast.
        if (!TextUtils.isEmpty(groupId)) {
            // 通知父页面 开团成功
            ListenerManager.getInstance().sendBroadCast("openGroupSuccess");
        }
    }

    private void showOrder(PaySuccessInfo result) {
        PaySuccessOrder order = result.getOrder();
        if (order == null) return;

        {
            if (order.getOrderAmount() != null) {
                List<PaySuccessOrderAmount> items = order.getOrderAmount();
                if (items != null && items.size() > 0) {
                    // Each name is followed by the two-space separator, so the items "Paid" and
                    // "¥10" give "Paid  ¥10  ".
                    SparseBooleanArray booleans = new SparseBooleanArray();
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < items.size(); i++) {
                        PaySuccessOrderAmount item = items.get(i);
                        booleans.append(i, item.isRed());
                        builder.append(item.getName());
                        builder.append(spanStr);
                    }
                    String s = builder.toString();
                    if (!TextUtils.isEmpty(s)) {
                        // positions holds running totals of the name lengths alone, without
                        // separators: for "Paid" and "¥10" they are 4 and 7.
                        List<Integer> positions = new ArrayList<>();
                        for (int i = 0; i < booleans.size(); i++) {
                            String name = items.get(i).getName();
                            int position = 0;
                            if (i != 0) position = positions.get(i - 1);
                            positions.add(name.length() + position);
                        }
                        // For that example setDescText colours 0..4 black and, widened by the
                        // separator, 4..9 red, which covers "  ¥10".
                        setDescText(tvAmount, s, positions,
                                mContext.getResources().getColor(R.color.base_font_black),
                                mContext.getResources().getColor(R.color.base_font_red)
                                );
                    } else {
                        tvAmount.setVisibility(View.GONE);
                    }
                }
            }
        }
        {
            // The payment method line is built the same way as the amount line, from the payment
            // name items into tvPayMethod.
            if (order.getPaymentName() != null) {
                List<PaySuccessMethodName> items = order.getPaymentName();
                if (items != null && items.size() > 0) {
                    SparseBooleanArray booleans = new SparseBooleanArray();
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < items.size(); i++) {
                        PaySuccessMethodName item = items.get(i);
                        booleans.append(i, item.isRed());
                        builder.append(item.getName());
                        builder.append(spanStr);
                    }
                    String s = builder.toString();
                    if (!TextUtils.isEmpty(s)) {
                        List<Integer> positions = new ArrayList<>();
                        for (int i = 0; i < booleans.size(); i++) {
                            String name = items.get(i).getName();
                            int position = 0;
                            if (i != 0) position = positions.get(i - 1);
                            positions.add(name.length() + position);
                        }
                        setDescText(tvPayMethod, s, positions,
                                mContext.getResources().getColor(R.color.base_font_black),
                                mContext.getResources().getColor(R.color.base_font_red)
                        );
                    } else {
                        tvPayMethod.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Colours are chosen by item index, cycling through colors, so with black and red even items
     * are black and odd items red. The first span starts at 0; each later span runs from the
     * previous position to the current one, plus 2 when the text contains the separator. An end
     * past the text length makes setSpan throw.
     */
    private void setDescText(TextView tvDesc, String descFrontName, List<Integer> positions, Integer... colors) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(descFrontName);
        for (int i = 0; i < positions.size(); i++) {
            ForegroundColorSpan nameColorSpan = new ForegroundColorSpan(colors[i % colors.length]);
            if (i == 0) {
                stringBuilder.setSpan(nameColorSpan, 0, positions.get(i), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                int len = 0;
                if (descFrontName.contains(spanStr)) len = 2;
                stringBuilder.setSpan(nameColorSpan, positions.get(i - 1), positions.get(i) + len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        tvDesc.setText(stringBuilder);
    }

    private void showSelf(PaySuccessInfo result) {
        PaySuccessSelf self = result.getSelf();
        if (self == null) {
            llPaySuccessSelf.setVisibility(View.GONE);
            return;
        }
        paySuccessSelf = self;
        // paySuccessSelf is assigned before the isShow check, so savePicture still works when the
        // section is hidden.
        llPaySuccessSelf.setVisibility(self.isShow() ? View.VISIBLE : View.GONE);
        if (!self.isShow()) return;
        tvSn.setText(self.getSn());
        tvTime.setText(self.getCreateDate());

        if (self.getDescFront() != null) {
            List<PaySuccessDescFrontItem> items = self.getDescFront();
            if (items != null && items.size() > 0) {
                SparseBooleanArray booleans = new SparseBooleanArray();
                StringBuilder builder = new StringBuilder();
                // No separator is appended here, so positions are exact boundaries: "Show " and
                // "code" give "Show code", with 0..5 black and 5..9 red, as long as no name
                // contains two spaces.
                for (int i = 0; i < items.size(); i++) {
                    PaySuccessDescFrontItem item = items.get(i);
                    booleans.append(i, item.isRed());
                    builder.append(item.getName());
                }
                String s = builder.toString();
                // If every name is empty the joined text is empty and the prefix line is hidden
                // instead.
                if (!TextUtils.isEmpty(s)) {
                    List<Integer> positions = new ArrayList<>();
                    for (int i = 0; i < booleans.size(); i++) {
                        String name = items.get(i).getName();
                        int position = 0;
                        if (i != 0) position = positions.get(i - 1);
                        positions.add(name.length() + position);
                    }
                    setDescText(tvHintPrefix, s, positions,
                            mContext.getResources().getColor(R.color.base_font_black),
                            mContext.getResources().getColor(R.color.base_font_red));
                } else {
                    tvHintPrefix.setVisibility(View.GONE);
                }
            }


        }
        tvHintSuffix.setText(self.getDescAfter());
        // The bitmap is built from the sn at 240dp square, converted to pixels for the screen
        // density.
        Bitmap bitmap = GenerateEncode.generateBitmap(self.getSn(), DeviceUtil.dp2px(this, 240), DeviceUtil.dp2px(this, 240));
        ivSn.setImageBitmap(bitmap);
    }

    private void showButton(PaySuccessInfo result) {
        List<PaySuccessButton> buttons = result.getButtons();
        if (buttons != null && buttons.size() > 0) {
            flButton.setVisibility(View.VISIBLE);
            // A single button uses the standalone tvOnly, selected when isRed is true; two or more
            // go into a two-column grid backed by the adapter.
            if (buttons.size() == 1) {
                tvOnly.setVisibility(View.VISIBLE);
                rvButton.setVisibility(View.GONE);
                PaySuccessButton item = buttons.get(0);
                tvOnly.setText(item.getWord());
                tvOnly.setSelected(item.isRed());
                tvOnly.setOnClickListener(v -> {
                    buttonAction(item);
                });
            } else {
                tvOnly.setVisibility(View.GONE);
                rvButton.setVisibility(View.VISIBLE);
                GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
                rvButton.setLayoutManager(layoutManager);
                rvButton.addItemDecoration(new GridSpacingItemDecoration(2, 32, false));
                rvButton.setAdapter(buttonAdapter);
                buttonAdapter.setNewData(buttons);
                buttonAdapter.setOnItemClickListener((adapter, view, position) -> {
                    PaySuccessButton item = buttonAdapter.getData().get(position);
                    buttonAction(item);
                });
            }
        } else {
            flButton.setVisibility(View.GONE);
        }
    }

    /**
     * Codes other than "home", "order" and "groupon" do nothing; "order" opens the detail screen
     * only when the intent's route was "route_detail", otherwise the order list.
     */
    private void buttonAction(PaySuccessButton item) {
        if (item == null) return;
        String action = item.getCode();
        if ("home".equals(action)) {
            goBackHome();
        } else if ("order".equals(action)) {
            if ("route_detail".equals(route)) {
                goOrderDetail();
            } else {
                goOrderList();
            }
        } else if ("groupon".equals(action)) {
            goGroupDetail();
        }
    }

    /**
     * Reached from the ViewBinding listeners for iv_back and tv_save_picture; other ids fall
     * through without effect.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save_picture:
                savePicture();
                break;
        }
    }

    private void savePicture() {
        if (paySuccessSelf != null) {
            View view = getWindow().getDecorView();
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache();
            Bitmap bitmap = view.getDrawingCache();

            // The self_pay folder under Constants.FILE_PATH is created if missing, and the image
            // is named after the sn, so saving again for the same sn targets the same file.
            File file = new File(Constants.FILE_PATH + "self_pay/");
            if (!file.exists()) file.mkdirs();
            String fileName = Constants.FILE_PATH + "self_pay/" + paySuccessSelf.getSn() + ".jpg";
            File file1 = new File(fileName);
            // A null drawing cache writes nothing; otherwise ImageUtil compresses the bitmap
            // before saving it.
            if (bitmap != null) {
                bitmap = ImageUtil.compressImage(bitmap);
                ImageUtil.saveToFile(mContext, bitmap, file1);
            }
        }
    }

    private void goBackHome() {
        Intent intent = new Intent(mContext, IndexActivity.class);
        intent.putExtra("index", 0);
        // CLEAR_TOP with SINGLE_TOP returns to an IndexActivity already in the task, removing
        // activities above it and handing it this intent instead of creating a new one; this
        // screen also finishes.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    private void goOrderList() {
        // Every navigation except going home needs network; offline the tap does nothing.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(mContext, OrderListActivity.class);
            intent.putExtra("order_list_type", "common");
            intent.putExtra("order_status", "all");
            startActivity(intent);
        }
    }


    private void goOrderDetail() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(mContext, OrderDetailActivity.class);
            intent.putExtra("order_list_type", orderListType);
            intent.putExtra("order_status", orderStatus);
            // The order ids string from the launching intent is passed as "orderId", not the
            // orderId field taken from the result.
            intent.putExtra("orderId", orderIds);
            startActivity(intent);
        }
    }

    private void goGroupDetail() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(mContext, GroupDetailActivity.class);
            intent.putExtra("groupId", groupId);
            startActivity(intent);
        }
    }

    @Override
    public void showLoading() {
        // Loading is shown only while the layout is not showing content, and an INVISIBLE layout
        // is made visible.
        if (!layoutProgress.isContent()) {
            layoutProgress.showLoading();
            if (layoutProgress.getVisibility() == View.INVISIBLE) {
                layoutProgress.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showContent() {
        if (!layoutProgress.isContent())
            layoutProgress.showContent();
    }

    @Override
    public void showError(String msg) {
        // msg is not displayed; the retry handler re-sends the request with the stored order ids,
        // amount and plugin name.
        layoutProgress.showError(v -> getPaySuccessInfo());
    }
}
