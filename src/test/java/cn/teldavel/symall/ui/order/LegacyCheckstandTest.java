package cn.teldavel.symall.ui.order;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;

import cn.teldavel.symall.AppTestBase;
import cn.teldavel.symall.ui.order.payment.PaymentOnlineActivity_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The older checkout screens, opened from the manifest with the cart items. */
public class LegacyCheckstandTest extends AppTestBase {

    @Test
    public void checkstandShowsTheOrderAndSubmitLeadsToPayment() {
        launch(new Intent(app(), OrderCheckstandActivity_.class).putExtra("cartItemIds", "1,2"));
        assertTrue(find("Huangpu store\n2 Nanjing Road").isShown());
        assertTrue(((TextView) find("tv_total_amount")).getText().toString().contains("59.90"));
        click("btn_submit");
        assertTrue(top() instanceof PaymentOnlineActivity_);
        assertEquals("11", top().getIntent().getStringExtra("orderId"));
    }

    @Test
    public void couponChooserShowsTheCoupons() {
        launch(new Intent(app(), OrderCouponUseActivity_.class).putExtra("forResult", true));
        assertTrue(find("Free delivery").isShown());
    }
}
