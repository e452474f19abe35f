package cn.teldavel.symall.ui.auto_pay;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;

import cn.teldavel.symall.AppTestBase;
import cn.teldavel.symall.util.sp.SharedPreferencesUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AutoPayTest extends AppTestBase {

    @Before
    public void member() {
        SharedPreferencesUtil.getInstance().put("memberId", "1001");
        SharedPreferencesUtil.getInstance().put("token", "tk1001");
    }

    @Test
    public void choosesStore() {
        launch(new Intent(app(), AutoPayActivity.class));
        click("tv_warehouse");
        click("tv_name");
        assertEquals(AutoPayActivity.class, top().getClass());
        assertTrue(find("Central Store").isShown());
    }
}
