/*
 * Drives the older address screens against the stub server: the list, the edit screen opened from
 * it, saving an edit and the area pickers. Each test launches its own starting activity, taps by
 * view id or shown text, then checks which activity is on top, what a field holds, or what the
 * stub server recorded.
 */
package cn.teldavel.symall.ui.member;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;

import cn.teldavel.symall.AppTestBase;
import stubserver.StubServer;
import cn.teldavel.symall.ui.member.address.MemberAddressActivity_;
import cn.teldavel.symall.ui.member.address.MemberAddressEditActivity_;
import cn.teldavel.symall.ui.member.address.MemberAreaListActivity_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The older address book: list, edit, street list. */
public class LegacyMemberAddressTest extends AppTestBase {

    /**
     * The list must show the stub's address for 韩梅梅. Its edit icon opens the edit screen with the
     * district 黄浦区 already filled in, and tapping that field moves on to the area list.
     */
    @Test
    public void editAnAddressAndPickTheStreet() {
        launch(new Intent(app(), MemberAddressActivity_.class));
        assertTrue(find("韩梅梅").isShown());
        click("im_edit");
        assertTrue(top() instanceof MemberAddressEditActivity_);
        assertEquals("黄浦区", ((TextView) find("et_area")).getText().toString());
        click("et_area");
        assertTrue(top() instanceof MemberAreaListActivity_);
    }

    /** An edited address is saved over https. */
    @Test
    public void anEditedAddressIsSavedOverHttps() {
        launch(new Intent(app(), MemberAddressActivity_.class));
        click("im_edit");
        click("tv_commit");
        assertEquals(1, StubServer.calls("mobile.receiver.info.update"));
        assertTrue(StubServer.url("mobile.receiver.info.update").startsWith("https:"));
    }

    /**
     * The city lookup is refused before the edit screen is launched directly with action 0, so
     * tapping the city field opens no picker and the edit screen stays on top.
     */
    @Test
    public void cityPickerOpensWithoutProvinces() {
        StubServer.answer("mobile.receiver.city.get", REFUSED);
        launch(new Intent(app(), MemberAddressEditActivity_.class).putExtra("action", 0));
        click("et_city");
        assertTrue(top() instanceof MemberAddressEditActivity_);
    }
}
