package cn.teldavel.symall.ui.message;

import android.content.Intent;

import org.junit.Test;

import cn.teldavel.symall.AppTestBase;
import cn.teldavel.symall.ui.cim.CimActivity;

import static org.junit.Assert.assertTrue;

public class CimTest extends AppTestBase {

    @Test
    public void connectWithoutServerStaysUnbound() {
        launch(new Intent(app(), CimActivity.class));
        click("tv_connect");
        assertTrue(top() instanceof CimActivity);
    }
}
