/*
 * Tests the group-member screens against the stub server. A member is logged in before every test.
 * Each test launches an activity, finds views by id or shown text, and clicks them. It then checks
 * which activity is on top and how many times a server method was called. Some tests replace one
 * stubbed answer first, so a single request fails or returns a different body.
 */
package cn.teldavel.symall.ui.group_member;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextSwitcher;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import cn.teldavel.symall.AppTestBase;
import cn.teldavel.symall.ui.group_member.day_sign_1.DaySign1Activity;
import cn.teldavel.symall.ui.group_member.frg.card.online_ticket.CardOnlineTicketActivity;
import cn.teldavel.symall.ui.group_member.lottery.LotteryActivity;
import cn.teldavel.symall.ui.group_member.lottery.record.LotteryRecordActivity;
import cn.teldavel.symall.ui.group_member.task.TaskCentreActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GroupMemberTest extends AppTestBase {

    /**
     * The base class's login() runs before every test, so screens that need a member open signed
     * in.
     */
    @Before
    public void logIn() {
        login();
    }

    @Test
    public void daySignFromPointsParadiseThenTasks() {
        launch(new Intent(app(), GroupMemberActivity.class));
        // find fails when no view matches, so finding "1280" on its own checks that the points
        // total loaded.
        find("1280");
        click("fl_day_sign");
        assertTrue(top() instanceof DaySign1Activity);
        click("tv_immediately_sign");
        // Exactly one signin call is expected; a repeated request from the button would make this
        // 2.
        assertEquals(1, StubServer.calls("api.member.task.signin"));
        find("4天");
        click("tv_get_more_point");
        assertTrue(top() instanceof TaskCentreActivity);
        click("去签到");
        assertTrue(top() instanceof DaySign1Activity);
    }

    @Test
    public void cardOpensOnlineTickets() {
        launch(new Intent(app(), GroupMemberActivity.class));
        click("线上小票");
        assertTrue(top() instanceof CardOnlineTicketActivity);
        find("天河店");
    }

    @Test
    public void lotteryOpensItsRecords() {
        launch(new Intent(app(), LotteryActivity.class));
        // The ticker is kept so its current view can still be read after its screen has been
        // closed.
        TextSwitcher ticker = (TextSwitcher) find("ts_lottery_record");
        find("138****0000 抽中 5元券");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the next record after 3 s
        assertEquals("139****1111 抽中 10积分", ((TextView) ticker.getCurrentView()).getText().toString());
        click("tv_lottery_record");
        assertTrue(top() instanceof LotteryRecordActivity);
        find("抽中 10积分");
        // The first back leaves the records screen and returns to the lottery screen.
        back();
        back(); // the ticker ends with its screen
        // The text shown at close must still be shown three seconds later, which proves the ticker
        // stopped turning.
        CharSequence shown = ((TextView) ticker.getCurrentView()).getText();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(shown, ((TextView) ticker.getCurrentView()).getText());
    }

    @Test
    public void lotteryWithoutRecordsKeepsItsScreen() {
        // This answer carries the lottery count "3" but no records, so the ticker has nothing to
        // turn through.
        StubServer.answer("mobile.member.lottery.home", "{\"code\":\"000000\",\"result\":{\"item\":{\"actId\":111,\"actName\":\"幸运大转盘\",\"leftLotteryCount\":\"3\"}}}");
        launch(new Intent(app(), LotteryActivity.class));
        assertEquals("3", ((TextView) find("tv_lottery_count")).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the ticker's first turn
        assertTrue(top() instanceof LotteryActivity);
    }

    @Test
    public void aFailedProductPageSaysSoAndNotThatThereAreNoProducts() {
        // An HTML body in place of JSON makes this one request fail while the other stubbed
        // answers still load.
        StubServer.answer("mobile.member.group.integral.shop.list", "<html>busy</html>");
        launch(new Intent(app(), GroupMemberActivity.class));
        find("加载失败");
        // find throws IllegalArgumentException when no view shows the text, so the empty-list
        // message must be absent.
        assertThrows(IllegalArgumentException.class, () -> find("暂无商品"));
    }

    /** A lottery record pull that the server refuses ends, so the next pull can start. */
    @Test
    public void aRefusedLotteryRecordRefreshEnds() {
        launch(new Intent(app(), LotteryActivity.class));
        click("tv_lottery_record");
        find("抽中 10积分");
        // The refusal is set only after the first records page has loaded, so only the pull below
        // is refused.
        StubServer.answer("mobile.member.lottery.record", REFUSED);
        // The refresh layout is the records list's direct parent.
        SmartRefreshLayout refresh = (SmartRefreshLayout) find("rv_lottery_record").getParent();
        assertTrue(pullEnds(refresh));
    }
}
