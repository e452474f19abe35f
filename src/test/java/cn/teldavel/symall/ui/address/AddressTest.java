package cn.teldavel.symall.ui.address;

import android.content.Intent;
import android.widget.TextView;

import cn.teldavel.symall.AppTestBase;
import stubserver.StubServer;
import cn.teldavel.symall.ui.address.add_or_edit.AddOrEditAddressActivity;
import cn.teldavel.symall.ui.address.manage.ManageMyAddressActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotEquals;

public class AddressTest extends AppTestBase {

    @Test
    public void editAnAddressFromMyAddresses() {
        login();
        launch(new Intent(app(), ManageMyAddressActivity.class));
        find("韩梅梅");
        click("iv_edit");
        assertTrue(top() instanceof AddOrEditAddressActivity);
        // the address's label 家 looks chosen, 公司 does not
        assertNotEquals(((TextView) find("公司")).getCurrentTextColor(), ((TextView) find("家")).getCurrentTextColor());
    }

    /** An address list the server refuses shows the error view, whose tap loads it again. */
    @Test
    public void aRefusedAddressListShowsTheErrorAndATapRetries() {
        login();
        StubServer.answer("mobile.receiver.list.get", REFUSED);
        launch(new Intent(app(), ManageMyAddressActivity.class));
        StubServer.reset();
        click("加载失败");
        find("韩梅梅");
    }

    /** Saving an address the server refuses tells the user so and stays on the form. */
    @Test
    public void aRefusedAddressSaveIsToasted() {
        login();
        launch(new Intent(app(), ManageMyAddressActivity.class));
        click("iv_edit");
        StubServer.answer("mobile.receiver.info.update", "{\"code\":\"100001\",\"msg\":\"超出配送范围\",\"result\":{}}");
        click("tv_save");
        assertEquals("超出配送范围", ShadowToast.getTextOfLatestToast());
        assertTrue(top() instanceof AddOrEditAddressActivity);
    }
}
