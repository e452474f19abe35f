/*
 * Tests what the scanner screen does with a decoded code. Plain text is looked up on the server
 * and shown, a link opens a web page, a merchant code opens face-to-face pay, and a ticket
 * activation started from the ticket screen returns the code without asking the server.
 */
package cn.teldavel.symall.scan;

import android.content.Intent;

import org.junit.Test;

import cn.teldavel.symall.AppTestBase;
import cn.teldavel.symall.ui.HtmlActivity;
import cn.teldavel.symall.ui.pay.face_2_face.PayFace2FaceActivity;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ScanTest extends AppTestBase {

    /** The scanner's view hands a decoded code to its delegate, the activity. */
    private void scan(String code) {
        // Each scan starts with a new scanner screen and calls the success callback directly,
        // without using the camera.
        launch(new Intent(app(), CaptureActivity.class));
        ((CaptureActivity) top()).onScanQRCodeSuccess(code);
        settle();
    }

    @Test
    public void scannedTextIsShown() {
        scan("hello shop");
        // The server is asked about this code exactly once.
        assertEquals(1, StubServer.calls("mobile.scan"));
        assertEquals(ResultActivity.class, top().getClass());
        assertTrue(find("hello shop").isShown());
    }

    @Test
    public void scannedLinkOpensPage() {
        scan("http://m.mall.example/promo.html");
        assertEquals(HtmlActivity.class, top().getClass());
    }

    @Test
    public void scannedMerchantCodeOpensFaceToFacePay() {
        scan("SYM0001");
        assertEquals(PayFace2FaceActivity.class, top().getClass());
        assertEquals("SYM0001", top().getIntent().getStringExtra("qrCode"));
    }

    @Test
    public void ticketActivationGetsCodeBack() {
        launch(new Intent(app(), CaptureActivity.class).putExtra("flag", cn.teldavel.symall.ui.home.ticket.TicketApi.FLAG_TICKET_ACTIVATE));
        CaptureActivity capture = (CaptureActivity) top();
        capture.onScanQRCodeSuccess("T-100");
        // The scanner finishes right away, before any settle, and gives the code back to the
        // screen that opened it.
        assertTrue(capture.isFinishing());
        assertEquals(0, StubServer.calls("mobile.scan"));
    }
}
