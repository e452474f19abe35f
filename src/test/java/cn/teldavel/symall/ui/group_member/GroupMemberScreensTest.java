/*
 * Tests the group member screens against StubServer, with a login done before each test. The
 * screens covered are day sign, the sign activity, points exchange and records, points conversion
 * and detail, card bind and unbind, online receipts, rank privileges and the lottery. Tests open a
 * screen, tap views by id or text, and check the top activity, the shown text or the call count of
 * one server method. Several find calls stand alone as checks, since find throws when nothing
 * matches. The refused-pull tests wait for the first data, then set REFUSED and ask pullEnds
 * whether the refresh layout finishes.
 */
package cn.teldavel.symall.ui.group_member;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import cn.teldavel.symall.AppTestBase;
import cn.teldavel.symall.ui.group_member.day_sign_1.DaySign1Activity;
import cn.teldavel.symall.ui.group_member.day_sign_1.activity.SignActivity;
import cn.teldavel.symall.ui.group_member.exchange_product.ExchangeProductActivity;
import cn.teldavel.symall.ui.group_member.exchange_record.list.ExchangeRecordListActivity;
import cn.teldavel.symall.ui.group_member.exchange_record.record.ExchangeRecordActivity;
import cn.teldavel.symall.ui.group_member.frg.card.bind.BindCardActivity;
import cn.teldavel.symall.ui.group_member.frg.card.online_ticket.detail.CardOnlineTicketDetailActivity;
import cn.teldavel.symall.ui.group_member.growth.GroupMemberGrowthListActivity;
import cn.teldavel.symall.ui.group_member.lottery.LotteryActivity;
import cn.teldavel.symall.ui.group_member.point.convert.PointConvertActivity;
import cn.teldavel.symall.ui.group_member.point.detail.PointDetailActivity;
import cn.teldavel.symall.ui.group_member.point.onLine.OnLinePointActivity;
import cn.teldavel.symall.ui.group_member.rank_privilege.RankPrivilegeActivity;
import cn.teldavel.symall.widget.edit_text.VerifyEditText;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import cn.teldavel.symall.ui.group_member.GroupMemberActivity;

public class GroupMemberScreensTest extends AppTestBase {

    @Before
    public void logIn() {
        login();
    }


    @Test
    public void daySignOpensSignActivity() {
        open(DaySign1Activity.class);
        click("iv_go_sign_activity");
        assertTrue(top() instanceof SignActivity);
        find("有机牛奶");
    }

    @Test
    public void repairDayWithoutCardOffersTheCounterSignTask() {
        // value false says the member has no repair card, so tapping day 2 offers the counter sign
        // task instead of a repair.
        StubServer.answer("api.member.task.signin.card.check", "{\"code\":\"000000\",\"msg\":\"success\",\"result\":{\"value\":false}}");
        open(DaySign1Activity.class);
        click("2");
        click("tv_get_task");
        assertEquals(1, StubServer.calls("api.member.task.signin.card"));
    }

    @Test
    public void daySignPointsOpenOnlinePoints() {
        open(DaySign1Activity.class);
        click("ll_point");
        assertTrue(top() instanceof OnLinePointActivity);
        find("兑换优惠券");
    }

    @Test
    public void exchangeProductLeadsToTheRecords() {
        launch(new Intent(app(), ExchangeProductActivity.class).putExtra("productId", "1"));
        find("500积分");
        click("tv_exchange");
        // The exchange asks for confirmation. After one exchange request the screen moves on to
        // the record list.
        click("确定");
        assertEquals(1, StubServer.calls("mobile.member.group.integral.product.exchange"));
        assertTrue(top() instanceof ExchangeRecordListActivity);
    }

    @Test
    public void exchangeRecordOpensItsDetail() {
        open(GroupMemberActivity.class);
        click("tv_more");
        assertTrue(top() instanceof ExchangeRecordListActivity);
        click("ll_exchange_record_list_item");
        assertTrue(top() instanceof ExchangeRecordActivity);
        find("10元优惠券");
    }

    @Test
    public void exchangeVerifyTakesFourDigits() {
        launch(new Intent(app(), ExchangeRecordActivity.class).putExtra("recordId", "103"));
        click("tv_use");
        VerifyEditText password = (VerifyEditText) find("ve_password");
        // Emptied first so that exactly the four digits below make up the code before tv_ensure
        // sends one verify request.
        password.clearPassword();
        for (String digit : new String[]{"1", "2", "3", "4"}) {
            password.addPassword(digit);
        }
        click("tv_ensure");
        assertEquals(1, StubServer.calls("mobile.member.group.integral.record.verify"));
    }

    @Test
    public void privilegeGrowthOpensGrowthList() {
        open(GroupMemberActivity.class);
        click("tv_growth");
        assertTrue(top() instanceof GroupMemberGrowthListActivity);
        find("退货");
    }

    @Test
    public void convertCardPoints() {
        open(GroupMemberActivity.class);
        click("tv_convert_point");
        assertTrue(top() instanceof PointConvertActivity);
        text("et_convert_point", "100");
        click("tv_ensure");
        assertEquals(1, StubServer.calls("mobile.member.group.card.integral.exchange"));
    }

    @Test
    public void convertAllFillsTheCardBalance() {
        open(GroupMemberActivity.class);
        click("tv_convert_point");
        click("tv_all");
        // tv_all fills the field with the card's whole point balance from the stub, 1280.
        assertEquals("1280", text("et_convert_point"));
    }

    @Test
    public void cardPointDetailShowsMonths() {
        open(GroupMemberActivity.class);
        click("积分明细");
        assertTrue(top() instanceof PointDetailActivity);
        find("tv_card_mall_value");
    }

    /** A pull on the mall points that the server refuses ends, so the next pull can start. */
    @Test
    public void aRefusedMallPointRefreshEnds() {
        open(GroupMemberActivity.class);
        click("积分明细");
        // Switches to the mall points list and waits for its 2024-05 month before the refusal is
        // set.
        click("ll_point_type_item#1");
        find("2024-05");
        StubServer.answer("api.group.card.mall.month.integral", REFUSED);
        // The refresh layout sits three parents above the list.
        SmartRefreshLayout refresh = (SmartRefreshLayout) find("rv_mall_point").getParent().getParent().getParent();
        assertTrue(pullEnds(refresh));
    }

    /** A pull on the supermarket points that the server refuses ends, so the next pull can start. */
    @Test
    public void aRefusedSupermarketPointRefreshEnds() {
        open(GroupMemberActivity.class);
        click("积分明细");
        find("rv_supermarket_point");
        StubServer.answer("api.group.card.store.month.integral", REFUSED);
        SmartRefreshLayout refresh = (SmartRefreshLayout) find("rv_supermarket_point").getParent().getParent().getParent();
        assertTrue(pullEnds(refresh));
    }

    /** An exchange record pull that the server refuses ends, so the next pull can start. */
    @Test
    public void aRefusedExchangeRecordRefreshEnds() {
        open(GroupMemberActivity.class);
        click("tv_more");
        find("ll_exchange_record_list_item");
        StubServer.answer("mobile.member.group.integral.record.list", REFUSED);
        // Here the refresh layout is the list's direct parent.
        SmartRefreshLayout refresh = (SmartRefreshLayout) find("rv_exchange_record").getParent();
        assertTrue(pullEnds(refresh));
    }

    /** A sign activity pull that the server refuses ends, so the next pull can start. */
    @Test
    public void aRefusedSignActivityRefreshEnds() {
        open(DaySign1Activity.class);
        click("iv_go_sign_activity");
        find("有机牛奶");
        StubServer.answer("api.member.task.sign.special.home", REFUSED);
        SmartRefreshLayout refresh = (SmartRefreshLayout) find("refreshLayout");
        assertTrue(pullEnds(refresh));
    }

    /** A member card pull that the server refuses ends, so the next pull can start. */
    @Test
    public void aRefusedCardListRefreshEnds() {
        open(GroupMemberActivity.class);
        find("rv_card");
        StubServer.answer("api.group.card.list", REFUSED);
        SmartRefreshLayout refresh = (SmartRefreshLayout) find("rv_card").getParent();
        assertTrue(pullEnds(refresh));
    }

    @Test
    public void rankPrivilegeListsPrivileges() {
        open(RankPrivilegeActivity.class);
        find("免费停车");
    }

    @Test
    public void cardBindSendsCaptchaAndBinds() {
        open(GroupMemberActivity.class);
        click("tv_function");
        assertTrue(top() instanceof BindCardActivity);
        text("et_card_no", "8800099");
        click("tv_get_captcha");
        text("et_captcha", "1234");
        click("tv_ensure");
        assertEquals(1, StubServer.calls("mobile.member.group.card.bind"));
        assertTrue(top() instanceof GroupMemberActivity);
    }

    @Test
    public void onlineTicketOpensReceiptDetail() {
        open(GroupMemberActivity.class);
        click("线上小票");
        click("天河店");
        assertTrue(top() instanceof CardOnlineTicketDetailActivity);
        find("牛奶");
    }

    @Test
    public void lotterySpinShowsTheLeftCount() {
        open(LotteryActivity.class);
        click("lottery_view");
        // Idles the main looper past the 5 s spin. settle() then lets the draw result update the
        // count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6)); // the wheel turns for 5 s
        settle();
        assertEquals(1, StubServer.calls("mobile.member.lottery.draw"));
        // One draw leaves 2 spins, as shown in the count label.
        assertEquals("2", ((TextView) find("tv_lottery_count")).getText().toString());
        back();
    }

    /** The ticker's white records stand on a dark strip, not on the light page. */
    @Test
    public void lotteryTickerStandsOnADarkStrip() {
        open(LotteryActivity.class);
        View ticker = find("ts_lottery_record");
        assertTrue(ticker.getBackground() instanceof ColorDrawable);
        // A luminance below 0.5 is taken as dark enough for white text.
        assertTrue(Color.luminance(((ColorDrawable) ticker.getBackground()).getColor()) < 0.5f);
    }

    /** Each tab has room for its label below its icon. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tabsShowTheirLabelsBelowTheIcons() {
        open(GroupMemberActivity.class);
        TabLayout tabs = (TabLayout) find("tl_group_member");
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TextView tab = (TextView) tabs.getTabAt(i).getCustomView();
            // Compound top padding includes the icon above the text. The tab must be tall enough
            // for it, the laid-out label and the bottom padding.
            assertTrue(tab.getText().toString(), tab.getHeight() >= tab.getCompoundPaddingTop() + tab.getLayout().getHeight() + tab.getCompoundPaddingBottom());
        }
    }

    @Test
    public void aCardThatMayBeUnboundIsUnbound() {
        open(GroupMemberActivity.class);
        // Opens the second card's detail. The first unbind tap asks for confirmation and the
        // second, with the same text, confirms. One unbind call follows, and the screen returns to
        // the member home.
        click("积分明细#1");
        assertTrue(top() instanceof PointDetailActivity);
        click("解绑");
        click("解绑");
        assertEquals(1, StubServer.calls("mobile.member.group.card.unbind"));
        assertTrue(top() instanceof GroupMemberActivity);
    }

    @Test
    public void signRuleHidesTheScreenBelowIt() {
        open(DaySign1Activity.class);
        click("tv_rule");
        // The rule title's parent is taken as the sheet under test.
        View sheet = (View) find("tv_day_sign_rule_title").getParent();
        assertOpaque(sheet);
    }

    @Test
    public void signResultHidesTheScreenBelowIt() {
        open(DaySign1Activity.class);
        click("tv_immediately_sign");
        View sheet = (View) find("rv_day_sign_result").getParent();
        assertOpaque(sheet);
    }

    @Test
    public void cardCodeHidesTheCardsBelowIt() {
        open(GroupMemberActivity.class);
        click("ll_card_code");
        View sheet = (View) find("iv_bar_code").getParent();
        assertOpaque(sheet);
    }

    @Test
    public void convertCardSheetHidesTheScreenBelowIt() {
        open(GroupMemberActivity.class);
        click("tv_convert_point");
        click("ll_card");
        View sheet = (View) find("ll_exchange_card").getParent();
        assertOpaque(sheet);
    }

    /** The day sign page the server refuses shows the error view with its retry. */
    @Test
    public void refusedDaySignShowsTheRetry() {
        // Set before the screen opens, so its very first load is refused.
        StubServer.answer("api.member.task.sign.home", REFUSED);
        open(DaySign1Activity.class);
        assertTrue(find("加载失败").isShown());
    }

    /** The sign activity page the server refuses shows the error view with its retry. */
    @Test
    public void refusedSignActivityShowsTheRetry() {
        StubServer.answer("api.member.task.sign.special.home", REFUSED);
        open(SignActivity.class);
        assertTrue(find("加载失败").isShown());
    }
}
