package cn.teldavel.symall.ui.supermarket;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import cn.teldavel.symall.AppTestBase;
import cn.teldavel.symall.ui.address.entity.ChooseAddress;
import cn.teldavel.symall.ui.home.entity.StoreSuperMarket;
import cn.teldavel.symall.ui.index.IndexActivity;
import cn.teldavel.symall.util.sp.SharedPreferencesUtil;

// scratch, removed before the report
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class H3ScratchTest extends AppTestBase {
    void shot(String file) throws Exception {
        View d = windows().get(0);
        Bitmap b = Bitmap.createBitmap(d.getWidth(), d.getHeight(), Bitmap.Config.ARGB_8888);
        d.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream(file)) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
    }
    static void dump(View v, String ind) {
        if (!v.isShown()) return;
        String id = idName(v);
        int[] at = new int[2]; v.getLocationOnScreen(at);
        String t = v instanceof TextView ? ((TextView) v).getText().toString() : "";
        if (id != null || !t.isEmpty()) System.out.println(ind + id + " " + v.getClass().getSimpleName() + " " + at[1] + "+" + v.getHeight() + " \"" + t + "\"");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + " ");
    }
    @Test
    public void run() throws Exception {
        SupermarketFragment.refreshDataOnLazy = true;
        ChooseAddress address = new ChooseAddress();
        address.setPlaceName("光谷广场"); address.setLat("30.5"); address.setLng("114.3");
        StoreSuperMarket store = new StoreSuperMarket();
        store.setStoreCode("sjmd"); store.setStoreName("光谷店");
        address.setStoreSuperMarket(store);
        SharedPreferencesUtil.getInstance().putChooseAddress(app(), address);
        launch(new Intent(app(), IndexActivity.class));
        for (String c : System.getProperty("h3.cmds", "").split(";")) {
            if (c.startsWith("click ")) click(c.substring(6));
            else if (c.startsWith("shot ")) shot(c.substring(5));
            else if (c.equals("dump")) { System.out.println("TOP " + top()); for (View w : windows()) dump(w, ""); }
            else if (c.equals("back")) back();
            else if (c.startsWith("open ")) launch(new Intent(app(), Class.forName(c.substring(5))));
        }
    }
}
