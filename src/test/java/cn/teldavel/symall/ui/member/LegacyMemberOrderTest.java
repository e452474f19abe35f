/*
 * Checks the older order and comment screens against the stub server's lists. Order rows show a
 * status and a button text and open their own detail. Comment rows lead to the editor, and after
 * submitting the list is shown again.
 */
package cn.teldavel.symall.ui.member;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;

import cn.teldavel.symall.AppTestBase;
import cn.teldavel.symall.ui.member.comment.MemberCommentActivity_;
import cn.teldavel.symall.ui.member.comment.MemberConmmentEditActivity_;
import cn.teldavel.symall.ui.member.comment.MemberOrderCommentActivity_;
import cn.teldavel.symall.ui.member.order.MemberOrderActivity_;
import cn.teldavel.symall.ui.member.order.MemberOrderDetailActivity_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The older order and review screens. */
public class LegacyMemberOrderTest extends AppTestBase {


    @Test
    public void orderListLeadsToTheDetail() {
        launch(new Intent(app(), MemberOrderActivity_.class));
        assertEquals("待付款", text("tv_orderstatus"));
        assertEquals("立即支付", text("btn_red"));
        // The plain id clicks the first ll_detail row; its detail must show that row's order
        // number and shipping method.
        click("ll_detail");
        assertTrue(top() instanceof MemberOrderDetailActivity_);
        assertEquals("SN1001", text("tv_order_sn"));
        assertEquals("快递", text("tv_shippingMethodName"));
    }

    @Test
    public void eachOrderOpensItsOwnDetail() {
        launch(new Intent(app(), MemberOrderActivity_.class));
        // The #1 suffix picks a different row from the plain id, so a detail screen that always
        // opened the first order would fail on the order number here.
        click("ll_detail#1");
        assertEquals("SN1002", text("tv_order_sn"));
    }

    @Test
    public void reviewsLeadToTheEditor() {
        launch(new Intent(app(), MemberCommentActivity_.class));
        assertEquals("绿茶250g", text("tv_comment_name#1"));
        click("ll_comment_submit");
        assertTrue(top() instanceof MemberConmmentEditActivity_);
    }

    @Test
    public void orderReviewListsTheGoods() {
        // The order id extra is a long; the goods listed come from the stub's answer for that
        // order.
        launch(new Intent(app(), MemberOrderCommentActivity_.class).putExtra("orderId", 11L));
        assertEquals("绿茶250g", text("tv_comment_name#1"));
    }

    @Test
    public void reviewSubmitReturnsToTheList() {
        launch(new Intent(app(), MemberCommentActivity_.class));
        click("ll_comment_submit");
        text("et_comment", "Fresh and sweet tea.");
        // Submitting closes the editor, and the comment list underneath is shown again with its
        // goods.
        click("bt_comment_submit");
        assertTrue(top() instanceof MemberCommentActivity_);
        assertEquals("绿茶250g", text("tv_comment_name#1"));
    }
}
