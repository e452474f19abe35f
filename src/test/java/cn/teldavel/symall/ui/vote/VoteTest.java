/*
 * Drives the vote screens under Robolectric against StubServer. It checks that the home list,
 * detail, enroll and reward screens show their data, that refused services leave the error page,
 * and that votes, rewards and enrollments call the expected services. Some tests replace a
 * service's reply through StubServer.answer, which holds for that service until reset(), and then
 * read StubServer.calls and StubServer.seen to see what the app sent. Tests that act as a member
 * store memberId and token in the shared preferences before launching.
 */
package cn.teldavel.symall.ui.vote;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import android.support.v4.widget.NestedScrollView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

import cn.teldavel.symall.AppTestBase;
import cn.teldavel.symall.util.sp.SharedPreferencesUtil;
import stubserver.StubServer;
import cn.teldavel.symall.ui.vote.act_enroll.ActEnrollActivity;
import cn.teldavel.symall.ui.vote.detail.VoteDetailActivity;
import cn.teldavel.symall.ui.vote.reward.VoteRewardActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VoteTest extends AppTestBase {

    /**
     * Tapping an entry on the vote home opens the detail activity, and the detail shows the text
     * that comes from its own service.
     */
    @Test
    public void entryOpensVoteDetail() {
        launch(new Intent(app(), VoteActivity.class).putExtra("voteActId", "5"));
        find("最美家乡摄影大赛");
        click("古镇夕阳");
        assertTrue(top() instanceof VoteDetailActivity);
        find("落日余晖");
    }

    /** Each tab has room for its label below its icon. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tabsShowTheirLabelsBelowTheIcons() {
        // Native graphics mode measures the text's real layout height here, so the height check
        // below compares real sizes.
        launch(new Intent(app(), VoteActivity.class).putExtra("voteActId", "5"));
        TabLayout tabs = (TabLayout) find("tl_vote");
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TextView tab = (TextView) tabs.getTabAt(i).getCustomView();
            // The tab's text layout height, plus the compound padding above and below it, must fit
            // in the tab's height; the icon sits in the top padding. For example, paddings of 40
            // and 4 with a 20-pixel text need a tab at least 64 pixels high. The tab text is the
            // assertion message, so a failure names the tab.
            assertTrue(tab.getText().toString(), tab.getHeight() >= tab.getCompoundPaddingTop() + tab.getLayout().getHeight() + tab.getCompoundPaddingBottom());
        }
    }

    @Test
    public void enrollShowsRules() {
        launch(new Intent(app(), ActEnrollActivity.class).putExtra("voteActId", "5"));
        find("上传一张原创摄影作品");
    }

    /** The user allows what the app asks for (the enroll picture asks for storage). */
    @Override
    protected void answer(String[] permissions) {
        // Grants every permission passed in through Robolectric's shadow application, so a
        // permission prompt ends in allowance.
        shadowOf(app()).grantPermissions(permissions);
    }

    @Test
    public void enrollPictureCanBeChosenAgainOnceStorageIsAllowed() {
        launch(new Intent(app(), ActEnrollActivity.class).putExtra("voteActId", "5"));
        // The first tap asks for the picture, and 取消 closes that chooser. The second tap must
        // bring the chooser back, showing 从相册选择.
        click("iv_choose_picture");
        click("取消");
        click("iv_choose_picture");
        find("从相册选择");
    }

    /** A vote home the server refuses leaves the error page with its retry. */
    @Test
    public void refusedVoteHomeShowsTheErrorPage() {
        // StubServer.route returns this reply as the whole envelope for the service, in place of
        // its data file.
        StubServer.answer("api.vote.home", REFUSED);
        launch(new Intent(app(), VoteActivity.class).putExtra("voteActId", "5"));
        assertTrue(find("加载失败").isShown());
    }

    /** A vote list the server refuses leaves the error page with its retry. */
    @Test
    public void refusedVoteListShowsTheErrorPage() {
        StubServer.answer("mobile.member.vote.item.list", REFUSED);
        launch(new Intent(app(), VoteActivity.class).putExtra("voteActId", "5"));
        assertTrue(find("加载失败").isShown());
    }

    /** A vote detail the server refuses leaves the error page with its retry. */
    @Test
    public void refusedVoteDetailShowsTheErrorPage() {
        StubServer.answer("mobile.member.vote.item.detail", REFUSED);
        launch(new Intent(app(), VoteDetailActivity.class).putExtra("voteActId", "5").putExtra("voteItemId", "51"));
        assertTrue(find("加载失败").isShown());
    }

    /** A later vote record page that comes back empty ends its load-more, and the next one asks for that page again. */
    @Test
    public void anEmptyLaterRecordPageIsAskedAgain() throws Exception {
        // The record list is made to report hasNext as true rather than false, so the detail has a
        // later page to ask for.
        answerChanged("mobile.member.vote.item.detail.record.list", "\"hasNext\": false", "\"hasNext\": true");
        launch(new Intent(app(), VoteDetailActivity.class).putExtra("voteActId", "5").putExtra("voteItemId", "51"));
        // Set after launch, so the first page still comes from the data file. Every later record
        // request gets a success envelope with an empty result.
        StubServer.answer("mobile.member.vote.item.detail.record.list", "{\"code\":\"000000\",\"msg\":\"success\",\"result\":{}}");
        NestedScrollView scroll = (NestedScrollView) find("nsv_vote_detail");
        // Reads the scroll view's listener from its private field, so the test can call it
        // directly with a bottom offset instead of scrolling the view.
        NestedScrollView.OnScrollChangeListener bottom = ReflectionHelpers.getField(scroll, "mOnScrollChangeListener");
        // This is the scroll offset at which the content's bottom meets the view's bottom. For
        // example, content 3000 pixels tall in a view 1900 pixels tall gives 1100.
        int end = scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight();
        bottom.onScrollChange(scroll, 0, end, 0, 0);
        settle();
        // Counted after the first load-more, so the assertion below counts only the request made
        // by the second scroll.
        int calls = StubServer.calls("mobile.member.vote.item.detail.record.list");
        bottom.onScrollChange(scroll, 0, end, 0, 0);
        settle();
        assertEquals(calls + 1, StubServer.calls("mobile.member.vote.item.detail.record.list"));
        // seen holds the last value any request sent under pageNo. The answer 2 shows that the
        // empty page did not move the page number on.
        assertEquals("2", StubServer.seen("pageNo"));
    }

    /** A reward order the server refuses leaves the error page with its retry. */
    @Test
    public void refusedRewardOrderShowsTheErrorPage() {
        StubServer.answer("mobile.member.vote.order", REFUSED);
        launch(new Intent(app(), VoteRewardActivity.class).putExtra("voteItemId", "51"));
        assertTrue(find("加载失败").isShown());
    }

    /** An enrollment home the server refuses leaves the error page with its retry. */
    @Test
    public void refusedEnrollHomeShowsTheErrorPage() {
        StubServer.answer("api.vote.enroll.home", REFUSED);
        launch(new Intent(app(), ActEnrollActivity.class).putExtra("voteActId", "5"));
        assertTrue(find("加载失败").isShown());
    }

    @Test
    public void rewardShowsAids() {
        launch(new Intent(app(), VoteRewardActivity.class).putExtra("voteItemId", "51"));
        find("奖杯");
    }

    @Test
    public void voteOnDetailReloadsIt() {
        // memberId and token are stored before launch; without them the vote click is not expected
        // to reach the vote service.
        SharedPreferencesUtil.getInstance().put("memberId", "10086");
        SharedPreferencesUtil.getInstance().put("token", "t1");
        launch(new Intent(app(), VoteDetailActivity.class).putExtra("voteActId", "5").putExtra("voteItemId", "51"));
        click("投票");
        assertEquals(1, StubServer.calls("mobile.member.vote.item.vote"));
        // The count is two: one load when the screen opens and one reload after the vote succeeds.
        assertEquals(2, StubServer.calls("mobile.member.vote.item.detail"));
    }

    @Test
    public void rewardWithPointsShowsSuccess() {
        SharedPreferencesUtil.getInstance().put("memberId", "10086");
        SharedPreferencesUtil.getInstance().put("token", "t1");
        launch(new Intent(app(), VoteRewardActivity.class).putExtra("voteItemId", "51"));
        // Choosing points and confirming should call the integral exchange service once and then
        // show the success view with tv_ensure.
        click("tv_integral");
        click("确定");
        assertEquals(1, StubServer.calls("mobile.member.vote.integral.exchange"));
        find("tv_ensure");
    }

    @Test
    public void enrollWithAlbumPictureSubmits() throws Exception {
        SharedPreferencesUtil.getInstance().put("memberId", "10086");
        SharedPreferencesUtil.getInstance().put("token", "t1");
        // Storage is granted up front, so choosing from the album goes straight on.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        launch(new Intent(app(), ActEnrollActivity.class).putExtra("voteActId", "5"));
        text("et_work_title", "山间晨雾");
        click("iv_choose_picture");
        click("从相册选择");
        File work = new File(app().getCacheDir(), "work.png");
        try (FileOutputStream out = new FileOutputStream(work)) {
            // Writes a real 40 by 30 PNG into the cache, so the file URI passed back points at an
            // image that can be decoded.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Hands the written file back to the top activity as the album's result, with request code
        // 7002.
        shadowOf(top()).callOnActivityResult(7002, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(work)));
        click("tv_enroll");
        assertEquals(1, StubServer.calls("api.vote.enroll.do"));
        // After the submit, no activity is left on top, so the enroll screen has closed itself.
        assertTrue(top() == null);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void functionPopUpFitsOnTheScreen() {
        launch(new Intent(app(), VoteDetailActivity.class).putExtra("voteActId", "5").putExtra("voteItemId", "51"));
        click("iv_more");
        TextView cart = (TextView) find("购物车");
        int[] at = new int[2];
        cart.getLocationOnScreen(at);
        // The right edge of the pop-up item (its left x plus its width) must not pass the window
        // width. For example, x 900 and width 200 on a 1080-pixel window fails.
        assertTrue(at[0] + cart.getWidth() <= top().getWindow().getDecorView().getWidth());
    }

    @Test
    public void payMethodSheetHidesTheRewardBelowIt() {
        launch(new Intent(app(), VoteRewardActivity.class).putExtra("voteItemId", "51"));
        click("tv_payment_method");
        // The sheet is the view holding the payment list. It must be opaque so the reward screen
        // does not show through it.
        View sheet = (View) find("rv_payment_method").getParent();
        assertOpaque(sheet);
    }

    @Test
    public void successDialogHidesTheRewardBelowIt() {
        SharedPreferencesUtil.getInstance().put("memberId", "10086");
        SharedPreferencesUtil.getInstance().put("token", "t1");
        launch(new Intent(app(), VoteRewardActivity.class).putExtra("voteItemId", "51"));
        click("tv_integral");
        click("确定");
        // The success dialog's container is the parent of its tv_ensure button.
        View sheet = (View) find("tv_ensure").getParent();
        assertOpaque(sheet);
    }

    /** The amount to pay follows the quantity and the chosen prop. */
    @Test
    public void rewardAmountFollowsQuantityAndProp() {
        launch(new Intent(app(), VoteRewardActivity.class).putExtra("voteItemId", "51"));
        // One tap on plus takes the quantity to two, and the amount reads 2.0.
        click("ll_plus");
        assertEquals("打赏2.0元", text("tv_order_amount"));
        // Choosing the aid tagged #1 keeps that quantity and changes the amount to 20.0.
        click("iv_vote_aid#1");
        assertEquals("打赏20.0元", text("tv_order_amount"));
    }

    /** With no channel marked default, the first one pays. */
    @Test
    public void rewardPaysWithTheFirstChannelWhenNoneIsDefault() {
        SharedPreferencesUtil.getInstance().put("memberId", "10086");
        SharedPreferencesUtil.getInstance().put("token", "t1");
        // The order offers a single payment plugin, marked isDefault false, with only the money
        // button. This leaves no default channel for the app to pick.
        StubServer.answer("mobile.member.vote.order", "{\"code\":\"000000\",\"msg\":\"\",\"result\":{\"item\": {\"voteItemName\": \"山间晨雾\","
                + " \"voteAids\": [{\"id\": \"1\", \"name\": \"鲜花\", \"price\": \"1.00\", \"integral\": \"100\", \"pollCount\": \"1\"}],"
                + " \"paymentPlugins\": [{\"pluginId\": \"weixinPayPlugin\", \"pluginName\": \"微信支付\", \"isDefault\": false}],"
                + " \"buttons\": [{\"code\": \"money\"}]}}}");
        launch(new Intent(app(), VoteRewardActivity.class).putExtra("voteItemId", "51"));
        // Tapping the amount starts the payment, and the payment service must be called exactly
        // once.
        click("tv_order_amount");
        assertEquals(1, StubServer.calls("mobile.member.vote.payment"));
    }
}
