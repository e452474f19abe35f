package cn.teldavel.symall.ui.address;

import android.content.Intent;

import cn.teldavel.symall.AppTestBase;
import cn.teldavel.symall.ui.address.add_or_edit.AddOrEditAddressActivity;
import cn.teldavel.symall.ui.address.manage.ManageMyAddressActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class AddressTest extends AppTestBase {

    @Test
    public void editAnAddressFromMyAddresses() {
        login();
        launch(new Intent(app(), ManageMyAddressActivity.class));
        find("韩梅梅");
        click("iv_edit");
        assertTrue(top() instanceof AddOrEditAddressActivity);
        find("公司");
    }
}
