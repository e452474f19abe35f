/*
 * Tests the payment SDK against Robolectric's package manager and its record of started
 * activities. It checks four things: the PayRequest argument check, that nothing is sent while the
 * pay app is not installed, the extras of the intent sent once a package with an entry class in
 * its metadata is installed, and that a result intent's error code reaches the handler's onResp.
 */
package cn.teldavel.sdk;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.teldavel.sdk.constants.ConstantsAPI;
import cn.teldavel.sdk.modelbase.BaseRequest;
import cn.teldavel.sdk.modelbase.BaseResponse;
import cn.teldavel.sdk.modelpay.PayRequest;
import cn.teldavel.sdk.openapi.ISYAPI;
import cn.teldavel.sdk.openapi.ISYAPIEventHandler;
import cn.teldavel.sdk.openapi.SYAPIFactory;
import cn.teldavel.symall.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PaySdkTest extends AppTestBase {

    /**
     * Builds a request with every field filled, which checkArgs accepts. Each test builds a fresh
     * one and blanks a single field.
     */
    private static PayRequest request() {
        PayRequest r = new PayRequest();
        r.appId = "app1";
        r.partner = "p1";
        r.prepayId = "pp1";
        r.noncestr = "n1";
        r.signature = "s1";
        r.extData = "order 7";
        return r;
    }

    @Test
    public void requestNeedsEveryPayField() {
        assertTrue(request().checkArgs());
        PayRequest r = request();
        // An empty signature is rejected, just as a null prepayId is below.
        r.signature = "";
        assertFalse(r.checkArgs());
        r = request();
        r.prepayId = null;
        assertFalse(r.checkArgs());
    }

    @Test
    public void withoutThePayAppNothingIsSent() {
        ISYAPI api = SYAPIFactory.createSYAPI(app(), "app1");
        assertFalse(api.isSYAppInstalled());
        assertFalse(api.sendReq(request()));
        // getNextStartedActivity returns null when the app started nothing, so this proves sendReq
        // did not start an activity.
        assertEquals(null, shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void requestGoesToThePayAppsEntry() {
        PackageInfo pay = new PackageInfo();
        pay.packageName = ConstantsAPI.SYApp.SYAPP_PACKAGE_NAME;
        // With this versionCode and the entry class in metaData, isSYAppSupportAPI below reports
        // true.
        pay.versionCode = 40;
        pay.applicationInfo = new ApplicationInfo();
        pay.applicationInfo.packageName = pay.packageName;
        pay.applicationInfo.metaData = new Bundle();
        // The metaData names the activity that sendReq targets. The test then asserts that the
        // sent intent's component has this class name.
        pay.applicationInfo.metaData.putString(ConstantsAPI.SYApp.SYAPP_MSG_ENTRY_CLASSNAME, "cn.teldavel.app.cloudpay.PayEntry");
        shadowOf(app().getPackageManager()).installPackage(pay);
        ISYAPI api = SYAPIFactory.createSYAPI(app(), "app1");
        assertTrue(api.isSYAppSupportAPI());
        assertTrue(api.sendReq(request()));
        Intent sent = shadowOf(app()).getNextStartedActivity();
        assertEquals("cn.teldavel.app.cloudpay.PayEntry", sent.getComponent().getClassName());
        // These assertions fix the exact extra keys the SDK writes, including the _syapi_, _wxapi_
        // and _mmessage_ prefixes.
        assertEquals("pp1", sent.getStringExtra("_syapi_payreq_prepayid"));
        assertEquals("order 7", sent.getStringExtra("_wxapi_payreq_extdata"));
        assertEquals("teldavel://sendreq?appid=app1", sent.getStringExtra("_mmessage_content"));
    }

    @Test
    public void resultIntentReachesTheHandler() {
        // An array, so the anonymous handler can write to it. The starting value 99 shows whether
        // onResp ran at all.
        int[] code = {99};
        ISYAPIEventHandler handler = new ISYAPIEventHandler() {
            public void onReq(BaseRequest req) {
            }

            public void onResp(BaseResponse resp) {
                code[0] = resp.errCode;
            }
        };
        // handleIntent must return true and deliver the -2 from the _syapi_baseresp_errcode extra
        // as the response's errCode.
        assertTrue(SYAPIFactory.createSYAPI(app(), "app1").handleIntent(new Intent().putExtra("_syapi_baseresp_errcode", -2), handler));
        assertEquals(-2, code[0]);
    }
}
