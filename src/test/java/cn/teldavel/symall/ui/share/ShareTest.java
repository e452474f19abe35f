package cn.teldavel.symall.ui.share;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.teldavel.symall.AppTestBase;
import cn.teldavel.symall.ui.product.second_kill.SecondKillActivity;

import static org.junit.Assert.assertEquals;

public class ShareTest extends AppTestBase {

    @Test
    public void shareToWeChatWithoutTheAppSaysSo() {
        launch(new Intent(app(), SecondKillActivity.class).putExtra("title", "秒杀"));
        click("iv_share");
        click("WeChat");
        assertEquals("您还未安装微信App!", ShadowToast.getTextOfLatestToast());
    }
}
