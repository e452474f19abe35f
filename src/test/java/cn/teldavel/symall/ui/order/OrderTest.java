package cn.teldavel.symall.ui.order;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;

import cn.teldavel.symall.AppTestBase;
import cn.teldavel.symall.ui.order.confirm.ConfirmOrderActivity;
import cn.teldavel.symall.ui.order.detail.OrderDetailActivity;
import cn.teldavel.symall.ui.order.list.OrderListActivity;
import cn.teldavel.symall.ui.pay.channel.PaymentChannelActivity;
import cn.teldavel.symall.util.sp.SharedPreferencesUtil;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OrderTest extends AppTestBase {

    @Before
    public void signIn() {
        SharedPreferencesUtil.getInstance().put("memberId", "1001");
        SharedPreferencesUtil.getInstance().put("token", "tk");
    }

    private String text(String name) {
        return ((TextView) find(name)).getText().toString();
    }

    @Test
    public void confirmedOrderGoesToPayment() {
        launch(new Intent(app(), ConfirmOrderActivity.class).putExtra("merchantCode", "self")
                .putExtra("confirmOrderType", "normal").putExtra("cartItemIds", "501,502"));
        assertEquals("Li Lei", text("tv_receiver_name"));
        assertEquals("Today 18:00-19:00", text("tv_receiver_time_describe"));
        click("tv_submit_order");
        assertTrue(top() instanceof PaymentChannelActivity);
        assertEquals("202401010001", top().getIntent().getStringExtra("orderId"));
    }

    @Test
    public void orderListPayButtonOpensThePayment() {
        launch(new Intent(app(), OrderListActivity.class).putExtra("order_list_type", "common").putExtra("order_status", "all"));
        assertEquals("Awaiting payment", text("tv_order_status_name"));
        click("Pay now");
        assertTrue(top() instanceof PaymentChannelActivity);
    }

    @Test
    public void orderDetailShowsItsProductsAndCancelAsksForAReason() {
        launch(new Intent(app(), OrderDetailActivity.class).putExtra("orderId", "202401010001").putExtra("order_list_type", "common"));
        assertEquals("Fresh Milk 1L", text("tv_product_name"));
        click("Cancel");
        assertEquals(1, StubServer.calls("mobile.cancel.reason.list"));
        find("Wrong address");
    }
}
