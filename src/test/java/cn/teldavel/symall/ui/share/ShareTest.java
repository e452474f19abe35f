package cn.teldavel.symall.ui.share;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentActivity;
import android.os.Bundle;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import cn.teldavel.symall.AppTestBase;
import cn.teldavel.symall.core.frg.SYWebFragment;
import cn.teldavel.symall.core.WebInteract;
import cn.teldavel.symall.ui.HtmlActivity;
import cn.teldavel.symall.ui.home.sale_special.SaleSpecialActivity;
import cn.teldavel.symall.ui.index.IndexActivity;
import cn.teldavel.symall.ui.product.second_kill.SecondKillActivity;
import cn.teldavel.symall.utils.wx_util.WxUtil;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShareTest extends AppTestBase {

    /** A server answering every request 404 (not found), once a test starts it. */
    private HttpServer images;

    /** The URL of an image on a server that answers 404 for it. */
    private String imageNotFound() throws IOException {
        images = HttpServer.create(new InetSocketAddress(System.getProperty("stub.ip", "127.0.0.1"), 0), 0);
        images.createContext("/", ex -> {
            ex.sendResponseHeaders(404, -1);
            ex.close();
        });
        images.start();
        return "http://" + images.getAddress().getHostString() + ":" + images.getAddress().getPort() + "/img/share.png";
    }

    @After
    public void stopImages() {
        if (images != null) {
            images.stop(0);
        }
    }

    /** The WeChat SDK was asked to send a request (WeChat, absent or a stand-in, takes it no further). */
    private static boolean sentToWeChat() {
        return ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith("sendReq"));
    }

    @Test
    public void shareToMomentsWithoutTheAppSaysSo() {
        launch(new Intent(app(), SecondKillActivity.class).putExtra("title", "秒杀"));
        click("iv_share");
        click("朋友圈");
        assertEquals("您还未安装微信App!", ShadowToast.getTextOfLatestToast());
    }

    /** The page's script fills the share title, then asks jsAndroid.sharePage(): the card shows with its code. */
    @Test
    public void webPageShareShowsCardWithCode() {
        launch(new Intent(app(), HtmlActivity.class).putExtra("url", "http://m.mall.example/a.html").putExtra("flag", "app"));
        WebInteract js = ((SYWebFragment) ((FragmentActivity) top()).getSupportFragmentManager().getFragments().get(0)).getWebInteract();
        js.getWebShareTitle("春季大促");
        js.sharePage();
        settle();
        find("春季大促");
        assertTrue(((ImageView) find("iv_share")).getDrawable() instanceof BitmapDrawable);
        click("朋友圈");
        assertEquals("您还未安装微信App!", ShadowToast.getTextOfLatestToast());
    }

    /** The sale page's banner is not found (404) when it is shared as a mini program: the mini program goes with the local icon. */
    @Test
    public void miniProgramWhoseIconIsNotFoundIsShared() throws Exception {
        answerChanged("mobile.home.day.sale", "http://m.mall.example/img/ss.png", imageNotFound());
        launch(new Intent(app(), SaleSpecialActivity.class));
        click("iv_more");
        click("ll_share");
        settle();
        assertTrue(sentToWeChat());
    }

    /** The app's share image is not found (404): the app is still shared to WeChat, with the share icon. */
    @Test
    public void webPageWhoseImageIsNotFoundIsShared() throws Exception {
        // WeChat is there and new enough, so the share gets past the app's own checks
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        weChat.applicationInfo.metaData = new Bundle();
        weChat.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 0x28000000);
        shadowOf(app().getPackageManager()).installPackage(weChat);
        answerChanged("mobile.share.info.get", "http://m.mall.example/img/share.png", imageNotFound());
        login();
        launch(new Intent(app(), IndexActivity.class));
        click("cb_member");
        click("分享APP");
        settle();
        assertTrue(sentToWeChat());
    }

    /** A large photo still over 35 KB at JPEG quality 0 is compressed once down to it, not forever. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aLargePhotoStillOverTheLimitAtTheLowestQualityIsCompressed() throws Exception {
        int side = 2000;
        int[] pixels = new int[side * side];
        Random random = new Random(1);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = 0xFF000000 | random.nextInt(0x1000000);
        }
        Bitmap photo = Bitmap.createBitmap(pixels, side, side, Bitmap.Config.ARGB_8888);
        byte[][] thumb = new byte[1][];
        Thread compress = new Thread(() -> thumb[0] = WxUtil.bmpToByteArrayMini(photo));
        compress.setDaemon(true);
        compress.start();
        compress.join(30000);
        assertTrue(thumb[0] != null && thumb[0].length > 1024 * 35);
    }
}
