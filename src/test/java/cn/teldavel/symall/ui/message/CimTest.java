/*
 * Drives the push message screens through the shared test base. The first test taps connect with
 * no push server to reach and checks the screen stays on top. The second feeds two messages
 * straight into the top activity's listener and checks their order on screen.
 */
package cn.teldavel.symall.ui.message;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;

import cn.teldavel.symall.AppTestBase;
import cn.teldavel.symall.ui.cim.CimActivity;
import cn.teldavel.symall.ui.cim.SystemMessageActivity;

import com.teldavel.cim.sdk.CIMEventListener;
import com.teldavel.cim.sdk.model.Message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CimTest extends AppTestBase {

    @Test
    public void connectWithoutServerStaysUnbound() {
        launch(new Intent(app(), CimActivity.class));
        click("tv_connect");
        assertTrue(top() instanceof CimActivity);
    }

    /** Pushed messages reach the bound account's list through the CIM callback, newest first. */
    @Test
    public void systemMessagesListNewestFirst() {
        launch(new Intent(app(), SystemMessageActivity.class).putExtra("account", "u100"));
        // Finding the account on screen first makes sure the screen is up before the messages are
        // pushed.
        find("u100");
        ((CIMEventListener) top()).onMessageReceived(new Message("1", "system", "订单已发货", null, 1700000000000L));
        ((CIMEventListener) top()).onMessageReceived(new Message("2", "system", "优惠券到账", null, 1700000600000L));
        settle();
        // The second message's timestamp is 600000 ms later, so it heads the list and the first
        // tv_content match holds its text.
        assertEquals("优惠券到账", ((TextView) find("tv_content")).getText().toString());
        find("订单已发货");
    }
}
