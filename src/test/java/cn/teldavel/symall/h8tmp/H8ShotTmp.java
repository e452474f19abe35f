package cn.teldavel.symall.h8tmp;

import android.content.Intent;
import android.graphics.*;
import android.view.*;
import java.io.FileOutputStream;
import java.util.List;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import cn.teldavel.symall.AppTestBase;
import cn.teldavel.symall.ui.address.entity.ChooseAddress;
import cn.teldavel.symall.ui.home.entity.StoreTakeOut;
import cn.teldavel.symall.util.sp.SharedPreferencesUtil;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class H8ShotTmp extends AppTestBase {
    void shot(String file) throws Exception {
        List<View> windows = windows();
        View decor = windows.get(0);
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Rect screen = new Rect(0, 0, decor.getWidth(), decor.getHeight());
        Rect at = new Rect();
        for (View w : windows) {
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) w.getLayoutParams();
            Gravity.apply(lp.gravity, w.getWidth(), w.getHeight(), screen, lp.x, lp.y, at);
            canvas.save(); canvas.translate(at.left, at.top); w.draw(canvas); canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(file)) { bitmap.compress(Bitmap.CompressFormat.PNG, 100, out); }
    }

    @Test
    public void shots() throws Exception {
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance();
        sp.put("memberId", "1001");
        sp.put("token", "tk1001");
        ChooseAddress address = new ChooseAddress();
        address.setLat("30.5"); address.setLng("114.3");
        StoreTakeOut store = new StoreTakeOut(); store.setStoreCode("w1"); store.setSupportShipping(true);
        address.setStoreTakeOut(store);
        sp.putChooseAddress(app(), address);
        launch(new Intent(app(), cn.teldavel.symall.ui.take_out.search.result.TakeOutSearchResultActivity.class).putExtra("key", "noodle"));
        shot("/tmp/h8-s1.png");
        launch(new Intent(app(), cn.teldavel.symall.ui.auto_pay.AutoPayActivity.class));
        click("tv_warehouse"); click("tv_name"); click("iv_cart");
        shot("/tmp/h8-s2.png");
        cn.teldavel.symall.ui.extension_function.village.home.VillageHomeActivity.selfId = 0;
        launch(new Intent(app(), cn.teldavel.symall.ui.extension_function.village.home.VillageHomeActivity.class));
        click("ll_cart");
        shot("/tmp/h8-s3.png");
    }
}
