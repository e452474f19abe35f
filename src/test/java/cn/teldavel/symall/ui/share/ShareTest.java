package cn.teldavel.symall.ui.share;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import cn.teldavel.symall.AppTestBase;
import cn.teldavel.symall.core.frg.SYWebFragment;
import cn.teldavel.symall.core.WebInteract;
import cn.teldavel.symall.ui.HtmlActivity;
import cn.teldavel.symall.ui.product.second_kill.SecondKillActivity;
import cn.teldavel.symall.utils.wx_util.WxUtil;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ShareTest extends AppTestBase {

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
