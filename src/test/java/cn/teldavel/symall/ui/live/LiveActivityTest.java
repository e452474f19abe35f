/*
 * Checks the live room and the merchant video screens. openLive builds a LiveInfo in the living
 * state and launches LiveActivity with it. The tests then click through the product sheet, the
 * message input and the merchant video. assertOpaque is applied to the parent of each sheet's
 * content, so those sheets must fully cover the live view under them.
 */
package cn.teldavel.symall.ui.live;

import android.content.Intent;
import android.view.View;

import org.junit.Test;

import cn.teldavel.symall.AppTestBase;
import cn.teldavel.symall.ui.live.list.entity.LiveInfo;
import cn.teldavel.symall.ui.product.detail.SyDetailActivity;
import cn.teldavel.symall.ui.take_out.merchant.TakeOutMerchantActivity;
import cn.teldavel.symall.ui.video.VideoPlayerActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertTrue;

public class LiveActivityTest extends AppTestBase {

    @Test
    public void liveRoomProductOpensDetail() {
        openLive();
        // find throws IllegalArgumentException when nothing matches, so this asserts that the
        // merchant name is shown in the room.
        find("绿源生鲜");
        click("rl_live_product");
        // the product sheet hides the live below it
        assertOpaque((View) find("rv_live_product").getParent());
        click("压榨花生油 5L");
        assertTrue(top() instanceof SyDetailActivity);
    }

    @Test
    public void merchantVideoOpensPlayer() {
        launch(new Intent(app(), TakeOutMerchantActivity.class).putExtra("merchantCode", "m1"));
        click("ll_play");
        assertTrue(top() instanceof VideoPlayerActivity);
        find("main_super_player_view");
    }

    private void openLive() {
        // The LiveInfo travels in the intent under the key liveInfo; all four fields are set so
        // the room opens as living.
        LiveInfo info = new LiveInfo();
        info.setId("801");
        info.setImRoomId("room801");
        info.setLiveStatus("living");
        info.setPullUrl("http://m.mall.example/live/801.flv");
        launch(new Intent(app(), LiveActivity.class).putExtra("liveInfo", info));
    }

    /** In a live with no message history yet, the viewer's own message is shown once sent. */
    @Test
    public void ownMessageShowsInALiveWithoutHistory() {
        // The home info answer carries no message history, which is the case under test. Sending
        // must still add a row whose tv_content ends with the sent text.
        StubServer.answer("mobile.live.home.info", "{\"code\":\"000000\",\"msg\":\"\",\"result\":{\"item\":{\"merchantName\":\"绿源生鲜\",\"liveStatus\":\"living\"}}}");
        openLive();
        click("tv_send_msg");
        text("et_send_msg", "你好");
        click("tv_send");
        assertTrue(text("tv_content").endsWith("你好"));
    }

    @Test
    public void inputSheetHidesTheLiveBelowIt() {
        openLive();
        click("tv_send_msg");
        // The input field sits inside nsv_et, whose parent is the sheet that must be opaque.
        View sheet = (View) find("nsv_et").getParent();
        assertOpaque(sheet);
    }
}
