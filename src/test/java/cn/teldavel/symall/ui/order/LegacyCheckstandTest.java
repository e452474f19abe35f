/*
 * Robolectric tests for the older checkout screens: the cart checkout, the pre-sale checkout, the
 * online payment page, the payment result and the Alipay web page. Each test launches one screen
 * with the extras it needs, drives it by tapping views found by id name or by their shown text,
 * and then checks the text, the checked state, the layout, or which activity is now on top and
 * what extras it received. Several tests go from checkout through btn_submit to the payment page,
 * so payment behaviour is reached the same way a user reaches it.
 */
package cn.teldavel.symall.ui.order;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.teldavel.symall.AppTestBase;
import cn.teldavel.symall.ui.order.payment.AlipayPayWrapActivity_;
import cn.teldavel.symall.ui.order.payment.PaymentOnlineActivity_;
import cn.teldavel.symall.ui.order.payment.PaymentResultActivity_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older checkout screens, opened from the manifest with the cart items. */
public class LegacyCheckstandTest extends AppTestBase {

    @Test
    public void checkstandShowsTheOrderAndSubmitLeadsToPayment() {
        launch(new Intent(app(), OrderCheckstandActivity_.class).putExtra("cartItemIds", "1,2"));
        // The store name and its address are looked up as one text with a line break between them.
        assertTrue(find("黄浦店\n南京路2号").isShown());
        // contains is used rather than equals, so a currency sign or other text around the amount
        // does not fail the check.
        assertTrue(((TextView) find("tv_total_amount")).getText().toString().contains("59.90"));
        click("btn_submit");
        assertTrue(top() instanceof PaymentOnlineActivity_);
        // The payment screen must receive the new order's id as a String extra; an int extra would
        // read back as null here.
        assertEquals("11", top().getIntent().getStringExtra("orderId"));
    }

    @Test
    public void checkstandShowsTheReceiver() {
        launch(new Intent(app(), OrderCheckstandActivity_.class).putExtra("cartItemIds", "1,2"));
        assertEquals("李雷", text("tv_delivery_consignee"));
    }

    /** On the payment screen after submitting, the delivery time opens its picker. */
    @Test
    public void deliveryTimeOpensThePicker() {
        launch(new Intent(app(), OrderCheckstandActivity_.class).putExtra("cartItemIds", "1,2"));
        click("btn_submit");
        click("tv_delivery_time");
        // Only the dialog shown most recently is checked, so it has to be the one the
        // delivery-time tap opened.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    /** Both older checkouts: the shipping methods sit side by side, and the sections scroll above 提交订单. */
    @Test
    public void checkstandsShowBothShippingMethodsAndScrollToEachSection() {
        // The same layout checks run against both checkouts; the pre-sale checkout needs no cart
        // ids.
        for (Intent intent : new Intent[] {new Intent(app(), OrderCheckstandActivity_.class).putExtra("cartItemIds", "1,2"),
                new Intent(app(), PreSellCheckstandActivity_.class)}) {
            launch(intent);
            View express = find("快递"), self = find("到店自提"), invoice = find("cb_invoice");
            // A positive height means the self-pickup option is laid out, and its left edge at or
            // past express's right edge means the two sit in one row.
            assertTrue(self.getHeight() > 0 && self.getLeft() >= express.getRight());
            // The submit button must be on screen before any scrolling.
            assertTrue(find("btn_submit").getGlobalVisibleRect(new Rect()));
            // Passing true asks the scrolling parent to bring the invoice box into view at once
            // instead of animating.
            invoice.requestRectangleOnScreen(new Rect(0, 0, invoice.getWidth(), invoice.getHeight()), true);
            settle();
            // Still visible after the scroll, so the invoice section can be reached while the
            // submit button stays in place.
            assertTrue(invoice.getGlobalVisibleRect(new Rect()));
        }
    }

    @Test
    public void invoiceContentIsChosenFromTheList() {
        launch(new Intent(app(), OrderCheckstandActivity_.class).putExtra("cartItemIds", "1,2"));
        click("cb_invoice");
        click("btn_invoice_detail");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The expected label is read from the dialog's own item 1 before tapping it, so the test
        // does not depend on the wording of the list.
        CharSequence content = shadowOf(dialog).getItems()[1];
        shadowOf(dialog).clickOnItem(1);
        assertEquals(content.toString(), text("btn_invoice_detail"));
    }

    @Test
    public void orderWithAnInvoiceLeadsToPayment() {
        launch(new Intent(app(), OrderCheckstandActivity_.class).putExtra("cartItemIds", "1,2"));
        // The invoice is filled in fully (enabled, personal type, content chosen) before
        // submitting, so the order sent carries an invoice.
        click("cb_invoice");
        click("rb_person");
        click("btn_invoice_detail");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        click("btn_submit");
        assertTrue(top() instanceof PaymentOnlineActivity_);
    }

    @Test
    public void couponChooserShowsTheCoupons() {
        launch(new Intent(app(), OrderCouponUseActivity_.class).putExtra("forResult", true));
        assertTrue(find("免运费").isShown());
    }

    @Test
    public void presellShowsTheGoodsAndSubmitLeadsToPayment() {
        launch(new Intent(app(), PreSellCheckstandActivity_.class));
        assertTrue(find("月饼礼盒").isShown());
        // An exact match: fullwidth yen sign and two decimal places.
        assertEquals("￥216.00", ((TextView) find("tv_total_amount")).getText().toString());
        click("btn_submit");
        assertTrue(top() instanceof PaymentOnlineActivity_);
        // Read as a String extra, so the pay model has to be put as a String, not as a number.
        assertEquals("1", top().getIntent().getStringExtra("payModel"));
    }

    @Test
    public void tappedPaymentMethodIsTheOnlyOneCheckedAndIsUsed() {
        launch(new Intent(app(), OrderCheckstandActivity_.class).putExtra("cartItemIds", "1,2"));
        click("btn_submit");
        click("微信支付");
        // Tapping 微信支付 must clear 支付宝, which leaves exactly one method checked.
        assertFalse(((CheckBox) find("支付宝")).isChecked());
        assertTrue(((CheckBox) find("微信支付")).isChecked());
        click("btn_pay");
        // The WeChat version message shows that paying went to the tapped method and not to the
        // earlier default.
        assertEquals("您的微信版本过低，不支持微信支付，请升级后再试", ShadowToast.getTextOfLatestToast());
    }

    /** A method chosen on the payment page that the next checkout does not offer gives way to its default. */
    @Test
    public void savedMethodNotOfferedFallsBackToTheDefault() {
        launch(new Intent(app(), OrderCheckstandActivity_.class).putExtra("cartItemIds", "1,2"));
        click("btn_submit");
        click("银联支付");
        // Leaving the payment page after choosing 银联支付 is meant to keep that choice for the next
        // checkout.
        back();
        launch(new Intent(app(), OrderCheckstandActivity_.class).putExtra("cartItemIds", "1,2"));
        click("btn_submit");
        // The second checkout does not offer 银联支付, so the page falls back to the Alipay default.
        assertEquals("mobileAlipaySecure", top().getIntent().getStringExtra("paymentMethod"));
    }

    /** With three pay methods 继续支付 stays whole below the page, which scrolls to the order's time. */
    @Test
    public void paymentPageScrollsAboveAWholePayButton() {
        launch(new Intent(app(), OrderCheckstandActivity_.class).putExtra("cartItemIds", "1,2"));
        click("btn_submit");
        Rect r = new Rect();
        View pay = find("btn_pay"), time = find("tv_delivery_time");
        // A visible rect as tall as the view means the pay button is not clipped by the screen
        // edge.
        assertTrue(pay.getGlobalVisibleRect(r) && r.height() == pay.getHeight());
        time.requestRectangleOnScreen(new Rect(0, 0, time.getWidth(), time.getHeight()), true);
        settle();
        // The delivery time must scroll fully into view too, not just partly.
        assertTrue(time.getGlobalVisibleRect(r) && r.height() == time.getHeight());
    }

    @Test
    public void tappedPresellPayModelIsTheOnlyOneChecked() {
        launch(new Intent(app(), PreSellCheckstandActivity_.class));
        click("全款");
        assertFalse(((CheckBox) find("定金")).isChecked());
        assertTrue(((CheckBox) find("全款")).isChecked());
    }

    @Test
    public void presellPaymentGoesOnWithTheChosenMethod() {
        launch(new Intent(app(), PreSellCheckstandActivity_.class));
        click("btn_submit");
        // The payment page opened from the pre-sale checkout starts with Alipay checked.
        assertTrue(((CheckBox) find("支付宝")).isChecked());
    }

    @Test
    public void paymentResultShowsTheOrder() {
        launch(new Intent(app(), PaymentResultActivity_.class).putExtra("orderId", "11"));
        assertEquals("SN1001", ((TextView) find("tv_order_sn")).getText().toString());
        assertEquals("支付宝", ((TextView) find("tv_payment_method")).getText().toString());
    }

    @Test
    public void alipayWapLoadsThePayPage() {
        launch(new Intent(app(), AlipayPayWrapActivity_.class).putExtra("orderId", "11")
                .putExtra("wap_url", "http://m.mall.example/pay?sn=1"));
        // The web view must load exactly the wap_url extra it was started with.
        assertEquals("http://m.mall.example/pay?sn=1", shadowOf((android.webkit.WebView) find("wv_pay_wap")).getLastLoadedUrl());
    }
}
