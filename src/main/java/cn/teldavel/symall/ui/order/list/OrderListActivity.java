/*
 * Shows an order list screen with two tabs, common and self, each backed by its own fragment in
 * R.id.fl_order_content. The tab and the order status come from intent extras when the screen
 * starts. onNewIntent and an OK activity result pass through refresh() to update them later.
 * select() dispatches to selectCommon() or selectSelf(), which mark the tab and call
 * showFragment(). showFragment() hides the other fragment and shows or adds the chosen one.
 * Fragments are looked up by tag before being created, so a restored fragment is reused.
 */
package cn.teldavel.symall.ui.order.list;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.order.list.frg.common.OrderCommonFragment;
import cn.teldavel.symall.ui.order.list.frg.self.OrderSelfFragment;

import com.jaeger.library.StatusBarUtil;

public class OrderListActivity extends BaseActivity {

    /**
     * 订单列表类型
     */
    public static final String param_order_list_type = "order_list_type";

    public static final String order_list_common = "common";

    public static final String order_list_self = "self";

    /**
     * Used when no list-type extra is given; a value other than "common" or "self" matches no case
     * in select(), so no tab is shown.
     */
    private String orderListType = order_list_common;

    /**
     * 订单状态
     */
    public static final String param_order_status = "order_status";

    public static final String ORDER_STATUS_WAIT_PAY = "waitPayment";
    public static final String ORDER_STATUS_WAIT_RECEIVE = "waitReceipt";
    public static final String ORDER_STATUS_WAIT_COMMENT = "waitComment";
    public static final String ORDER_STATUS_REFUND = "refunds";
    public static final String ORDER_STATUS_ALL = "all";

    public static final int request_code_detail = 2000;

    public static final int request_code_pay = 2001;

    /**
     * Stays null when no status extra arrives; the null is then passed to the fragment's
     * newInstance.
     */
    private String orderStatus;

    private OrderCommonFragment orderCommonFragment;

    private OrderSelfFragment orderSelfFragment;

    @BindView(R.id.tv_order) TextView tvOrder;
    @BindView(R.id.tv_self_order) TextView tvSelfOrder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();

        StatusBarUtil.setLightMode(mContext);
        StatusBarUtil.setTransparent(mContext);

        // Extras only override the defaults when present, and select() always runs afterwards to
        // show the chosen tab.
        if (getIntent() != null) {
            if (getIntent().hasExtra(param_order_list_type)) {
                orderListType = getIntent().getStringExtra(param_order_list_type);
            }

            if (getIntent().hasExtra(param_order_status)) {
                orderStatus = getIntent().getStringExtra(param_order_status);
            }

            select();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // setIntent is not called, so getIntent() still returns the first intent; the new values
        // live only in the fields.
        refresh(intent);
    }

    /**
     * Missing extras leave the current type and status unchanged, and a null intent does nothing.
     */
    private void refresh(Intent intent) {
        if (intent != null) {
            if (intent.hasExtra(param_order_list_type)) {
                orderListType = intent.getStringExtra(param_order_list_type);
            }

            if (intent.hasExtra(param_order_status)) {
                orderStatus = intent.getStringExtra(param_order_status);
                // A list already made takes the new status too, as a tap on its tab would.
                if (order_list_common.equals(orderListType) && orderCommonFragment != null) {
                    orderCommonFragment.showOrderStatus(orderStatus);
                } else if (order_list_self.equals(orderListType) && orderSelfFragment != null) {
                    orderSelfFragment.showOrderStatus(orderStatus);
                }
            }

            select();
        }
    }

    private void select() {
        switch (orderListType) {
            case order_list_common:
                selectCommon();
                break;
            case order_list_self:
                selectSelf();
                break;
        }
    }

    private void clearSelectedStatus() {
        tvOrder.setSelected(false);
        tvSelfOrder.setSelected(false);
    }

    /**
     * Looking up by tag first picks up fragments the FragmentManager restored after the activity
     * was recreated, instead of adding a second copy.
     */
    private void showFragment(String type) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (orderCommonFragment == null) {
            orderCommonFragment = (OrderCommonFragment) getSupportFragmentManager().findFragmentByTag(order_list_common);
        }
        if (orderSelfFragment == null) {
            orderSelfFragment = (OrderSelfFragment) getSupportFragmentManager().findFragmentByTag(order_list_self);
        }
        switch (type) {
            case order_list_common:
                if (orderCommonFragment == null) {
                    // orderStatus reaches a new fragment through its arguments; refresh() hands a
                    // later status from a new intent or a result to one that already exists.
                    orderCommonFragment = OrderCommonFragment.newInstance(orderStatus);
                }

                // hide() is only called on a fragment that is added, since a fragment that was
                // never added has nothing to hide.
                if (orderSelfFragment != null && orderSelfFragment.isAdded()) {
                    transaction.hide(orderSelfFragment);
                }

                if (orderCommonFragment.isAdded()) {
                    transaction.show(orderCommonFragment);
                } else {
                    // The tag given here is the one findFragmentByTag uses to find this fragment
                    // again.
                    transaction.add(R.id.fl_order_content, orderCommonFragment, order_list_common);
                }

                transaction.commit();
                break;
            case order_list_self:
                if (orderSelfFragment == null) {
                    orderSelfFragment = OrderSelfFragment.newInstance(orderStatus);
                }

                // Mirrors the common branch with the roles swapped: hide common if it is added,
                // then show or add self under its tag.
                if (orderCommonFragment != null && orderCommonFragment.isAdded()) {
                    transaction.hide(orderCommonFragment);
                }

                if (orderSelfFragment.isAdded()) {
                    transaction.show(orderSelfFragment);
                } else {
                    transaction.add(R.id.fl_order_content, orderSelfFragment, order_list_self);
                }

                transaction.commit();
                break;
        }
    }

    @OnClick({
            R.id.iv_back, R.id.tv_order, R.id.tv_self_order
    })
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_order:
                selectCommon();
                break;
            case R.id.tv_self_order:
                selectSelf();
                break;
        }
    }

    /**
     * Both tabs are cleared before one is set, so only one tab appears selected at a time.
     */
    private void selectCommon() {
        clearSelectedStatus();

        orderListType = order_list_common;
        tvOrder.setSelected(true);

        showFragment(orderListType);
    }

    private void selectSelf() {
        clearSelectedStatus();

        orderListType = order_list_self;
        tvSelfOrder.setSelected(true);

        showFragment(orderListType);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other result codes are ignored; a null data intent passes through refresh() without
        // effect.
        if (resultCode == Activity.RESULT_OK) {
            refresh(data);
        }
    }
}
