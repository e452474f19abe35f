package cn.teldavel.symall.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teldavel.symall.AppTestBase;
import cn.teldavel.symall.ui.group_member.GroupMemberActivity;
import cn.teldavel.symall.ui.index.IndexActivity;
import cn.teldavel.symall.ui.jml.JmlRegisterAuthorizeActivity;
import cn.teldavel.symall.ui.mine.assistance.freight.coupon.AssistanceFreightCouponActivity;
import cn.teldavel.symall.ui.mine.autonym.AutonymActivity;
import cn.teldavel.symall.ui.mine.code.MineCodeActivity;
import cn.teldavel.symall.ui.mine.cooperation.CooperationInstructionActivity;
import cn.teldavel.symall.ui.mine.feedback.list.FeedbackListActivity;
import cn.teldavel.symall.ui.mine.invite.InviteFriendActivity;
import cn.teldavel.symall.ui.mine.point.exchange.PointExchangeActivity;
import cn.teldavel.symall.ui.mine.wallet.balance.mine.BalanceMineActivity;
import cn.teldavel.symall.ui.order.list.OrderListActivity;
import cn.teldavel.symall.ui.pay.channel.PaymentChannelActivity;
import cn.teldavel.symall.ui.product.detail.SyDetailActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNotEquals;

/** The Mine tab's rows and tools, each opened from the tab as a member would. */
public class MineToolsTest extends AppTestBase {

    @Before
    public void openMineTab() {
        login();
        launch(new Intent(app(), IndexActivity.class));
        click("cb_member");
    }

    @Test
    public void menuRowsLeadWhereTheCodeSends() {
        click("待付款");
        assertEquals("waitPayment", top().getIntent().getStringExtra("order_status"));
        back();
        click("会员特权");
        assertEquals("privilege", ((GroupMemberActivity) top()).getIntent().getStringExtra("code"));
        back();
        click("余额");
        assertTrue(top() instanceof BalanceMineActivity);
        back();
        click("fl_all_order");
        assertTrue(top() instanceof OrderListActivity);
    }

    /** 爱心会员: a member with no partner account (value null) is sent to register with the partner. */
    @Test
    public void loveMemberWithoutPartnerIdRegisters() {
        StubServer.answer("mobile.member.jml.check", "{\"code\":\"000000\",\"msg\":\"\",\"result\":{\"value\":null}}");
        click("爱心会员");
        assertTrue(top() instanceof JmlRegisterAuthorizeActivity);
    }

    @Test
    public void memberCode() {
        click("ll_mine_card");
        assertTrue(top() instanceof MineCodeActivity);
        find("金卡会员");
        assertEquals("8800012345", text("tv_card_no"));
    }

    @Test
    public void payCodeWaitsForATill() {
        click("ll_mine_card");
        settle(); // the screen asks each second whether a till has scanned the code
        assertEquals(1, windows().size());
    }

    @Test
    public void payCode() {
        click("付款码");
        assertEquals("payCode", top().getIntent().getStringExtra("flag"));
        find("6688001122334455");
    }

    @Test
    public void saveMoneyCardLeadsToPayment() {
        click("tv_save_money_card_status");
        find("每周领券");
        find("¥9.9元");
        click("tv_purchase");
        assertTrue(top() instanceof PaymentChannelActivity);
        assertEquals("7001", top().getIntent().getStringExtra("orderId"));
    }

    @Test
    public void followedMerchants() {
        click("关注店铺");
        find("鲜果坊");
    }

    @Test
    public void browseHistoryOpensTheProduct() {
        click("浏览记录");
        click("全麦面包");
        assertTrue(top() instanceof SyDetailActivity);
        assertEquals("302", top().getIntent().getStringExtra("productId"));
    }

    @Test
    public void feedbackAndMyFeedbackList() {
        click("意见反馈");
        find("商品问题");
        // the preselected APP channel looks chosen, 门店 does not
        assertNotEquals(((TextView) find("门店")).getCurrentTextColor(), ((TextView) find("APP")).getCurrentTextColor());
        click("ll_mine_feedback");
        assertTrue(top() instanceof FeedbackListActivity);
        find("已为您处理,感谢反馈");
    }

    /** The user allows what the app asks for (the feedback picture asks for storage). */
    @Override
    protected void answer(String[] permissions) {
        shadowOf(app()).grantPermissions(permissions);
    }

    @Test
    public void feedbackPictureCanBeAddedAgainOnceStorageIsAllowed() {
        click("意见反馈");
        click("添加图片");
        click("取消");
        click("添加图片");
        find("从相册选择");
    }

    @Test
    public void appFeedbackIsSentWithoutAStore() {
        click("意见反馈");
        text("et_feedback", "页面打不开");
        click("tv_submit"); // APP, the channel preselected
        assertEquals(1, StubServer.calls("api.member.feedback.save"));
        click("意见反馈");
        click("门店");
        find("tv_feedback_store");
    }

    /** The server may offer no feedback types: the section hides and the feedback still goes. */
    @Test
    public void feedbackWithNoTypesIsSent() {
        StubServer.answer("api.member.feedback.add", "{\"code\":\"000000\",\"msg\":\"ok\",\"result\":{\"item\":"
                + "{\"phone\":\"400-800-8888\",\"unreadNum\":0,\"channels\":[{\"value\":\"2\",\"name\":\"APP\"}],\"stores\":[],\"types\":[]}}}");
        click("意见反馈");
        text("et_feedback", "页面打不开");
        click("tv_submit");
        assertEquals(1, StubServer.calls("api.member.feedback.save"));
    }

    @Test
    public void inviteShowsTheWechatCode() {
        click("邀请好友");
        assertTrue(top() instanceof InviteFriendActivity);
        assertNotNull(((ImageView) find("iv_invite_friend_code")).getDrawable());
    }

    /** A failed pull shows 加载失败; tapping it shows the loaded coupons again. */
    @Test
    public void pointsLeadToExchange() {
        click("积分");
        find("320");
        click("btn_action");
        assertTrue(top() instanceof PointExchangeActivity);
        find("5元优惠券");
        StubServer.answer("mobile.point.coupon.get", "<html>busy</html>");
        ((SmartRefreshLayout) find("refreshLayout")).autoRefresh();
        settle();
        click("加载失败");
        find("5元优惠券");
        click("bt_exchange#1"); // 400 points, the member has 320
        assertEquals("服务器异常，请稍后重试", ShadowToast.getTextOfLatestToast());
        click("bt_exchange");
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }

    /** An item costing more points than the member has keeps its button untappable. */
    @Test
    public void anUnaffordableExchangeCannotBeTapped() {
        click("积分");
        click("btn_action");
        assertFalse(find("bt_exchange#1").isClickable()); // 400 points, the member has 320
        assertTrue(find("bt_exchange").isClickable());
    }

    /** A pull on the balance records that the server refuses ends, so the next pull can start. */
    @Test
    public void aRefusedBalanceMineRefreshEnds() {
        click("余额");
        find("余额充值");
        StubServer.answer("mobile.member.money.balance.list", REFUSED);
        SmartRefreshLayout refresh = (SmartRefreshLayout) find("refreshLayout");
        assertTrue(pullEnds(refresh));
    }

    /** A pull on the point records that the server refuses ends, so the next pull can start. */
    @Test
    public void aRefusedPointRefreshEnds() {
        click("积分");
        find("320");
        StubServer.answer("mobile.point.list.get", REFUSED);
        SmartRefreshLayout refresh = (SmartRefreshLayout) find("refreshLayout");
        assertTrue(pullEnds(refresh));
    }

    /** A pull on the point exchange that the server refuses ends, so the next pull can start. */
    @Test
    public void aRefusedPointExchangeRefreshEnds() {
        click("积分");
        click("btn_action");
        find("5元优惠券");
        StubServer.answer("mobile.point.coupon.get", REFUSED);
        SmartRefreshLayout refresh = (SmartRefreshLayout) find("refreshLayout");
        assertTrue(pullEnds(refresh));
    }

    @Test
    public void realNameShowsTheRules() {
        click("实名认证");
        assertTrue(top() instanceof AutonymActivity);
        find("信息安全");
    }

    @Test
    public void cooperationLeadsToInstruction() {
        click("iv_cooperation");
        find("门店加盟");
        click("tv_commit");
        assertTrue(top() instanceof CooperationInstructionActivity);
    }

    @Test
    public void freightCouponsOpenedFromTheOrder() {
        launch(new Intent(app(), AssistanceFreightCouponActivity.class));
        find("可用减免券");
        find("2024-12-31到期");
    }

    /** A pull on the freight coupons that the server refuses ends, so the next pull can start. */
    @Test
    public void aRefusedFreightCouponRefreshEnds() {
        launch(new Intent(app(), AssistanceFreightCouponActivity.class));
        find("2024-12-31到期");
        StubServer.answer("api.freight.coupon.list", REFUSED);
        SmartRefreshLayout refresh = (SmartRefreshLayout) find("refreshLayout");
        assertTrue(pullEnds(refresh));
    }

    @Test
    public void shareSheetHidesTheInviteBelowIt() {
        click("邀请好友");
        click("tv_share_invite");
        View sheet = (View) find("rv_share_platform").getParent();
        assertOpaque(sheet);
    }

    /** A pull on my feedback that the server refuses ends, so the next pull can start. */
    @Test
    public void aRefusedFeedbackListRefreshEnds() {
        click("意见反馈");
        click("ll_mine_feedback");
        find("已为您处理,感谢反馈");
        StubServer.answer("api.member.feedback.reply", REFUSED);
        SmartRefreshLayout refresh = (SmartRefreshLayout) find("refreshLayout");
        assertTrue(pullEnds(refresh));
    }

    /** A pull on the member code's coupons that the server refuses ends, so the next pull can start. */
    @Test
    public void aRefusedCodeCouponRefreshEnds() {
        click("ll_mine_card");
        click("fl_mine_coupon");
        find("超市满减券");
        StubServer.answer("api.member.coupon.supermarket.list", REFUSED);
        SmartRefreshLayout refresh = (SmartRefreshLayout) find("refreshLayout");
        assertTrue(pullEnds(refresh));
    }

    /** A later page of my feedback the server refuses ends its load-more, and the next one asks for that page again. */
    @Test
    public void aRefusedLaterFeedbackPageIsAskedAgain() throws Exception {
        answerChanged("api.member.feedback.reply", "\"hasNext\": false", "\"hasNext\": true");
        click("意见反馈");
        click("ll_mine_feedback");
        find("已为您处理,感谢反馈");
        StubServer.answer("api.member.feedback.reply", REFUSED);
        SmartRefreshLayout refresh = (SmartRefreshLayout) find("refreshLayout");
        loadMore(refresh);
        int calls = StubServer.calls("api.member.feedback.reply");
        loadMore(refresh);
        assertEquals(calls + 1, StubServer.calls("api.member.feedback.reply"));
        assertEquals("2", StubServer.seen("pageNo"));
    }

    /** The member code's coupons the server refuses show the error view with its retry. */
    @Test
    public void refusedCodeCouponsShowTheRetry() {
        click("ll_mine_card");
        StubServer.answer("api.member.coupon.supermarket.list", REFUSED);
        click("fl_mine_coupon");
        assertTrue(find("加载失败").isShown());
    }

    /** The feedback form the server refuses shows the error view with its retry. */
    @Test
    public void refusedFeedbackFormShowsTheRetry() {
        StubServer.answer("api.member.feedback.add", REFUSED);
        click("意见反馈");
        assertTrue(find("加载失败").isShown());
    }

    /** The member code's pay code the server refuses shows the error view with its retry. */
    @Test
    public void refusedMemberPayCodeShowsTheRetry() {
        StubServer.answer("mobile.member.money.balance.code", REFUSED);
        click("ll_mine_card");
        assertTrue(find("加载失败").isShown());
    }
}
