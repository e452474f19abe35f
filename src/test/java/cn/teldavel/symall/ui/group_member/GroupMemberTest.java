package cn.teldavel.symall.ui.group_member;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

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

@Config(shadows = GroupMemberScreensTest.ThreadSleep.class)
public class GroupMemberTest extends AppTestBase {

    @Before
    public void logIn() {
        login();
    }

    @Test
    public void daySignFromPointsParadiseThenTasks() {
        launch(new Intent(app(), GroupMemberActivity.class));
        find("1280");
        click("fl_day_sign");
        assertTrue(top() instanceof DaySign1Activity);
        click("tv_immediately_sign");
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
        click("tv_lottery_record");
        assertTrue(top() instanceof LotteryRecordActivity);
        find("抽中 10积分");
    }

    @Test
    public void aFailedProductPageSaysSoAndNotThatThereAreNoProducts() {
        StubServer.answer("mobile.member.group.integral.shop.list", "<html>busy</html>");
        launch(new Intent(app(), GroupMemberActivity.class));
        find("加载失败");
        assertThrows(IllegalArgumentException.class, () -> find("暂无商品"));
    }
}
