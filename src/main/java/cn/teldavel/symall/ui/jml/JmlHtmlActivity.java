/*
 * Shows a web page in the inherited web fragment, loading the url and urlParameter passed in the
 * intent. It turns the fragment's two Jml callbacks into a RESULT_OK result for the caller and
 * then closes.
 */
package cn.teldavel.symall.ui.jml;

import android.content.Intent;

import cn.teldavel.symall.core.SYWebActivity;
import cn.teldavel.symall.core.frg.SYWebFragment;
import cn.teldavel.symall.ui.member.login.LoginActivity;
import cn.teldavel.symall.ui.pay.channel.PaymentChannelActivity;

public class JmlHtmlActivity extends SYWebActivity {
    private String url;
    private String urlParameter;
    private String flag;

    @Override
    public void initView() {
        setMoreVisibility(false);
        setTopCartVisibility(false);
        setHeadTitle(getIntent().getStringExtra("title"));
        url = getIntent().getStringExtra("url");
        flag = getIntent().getStringExtra("flag");
        urlParameter = getIntent().getStringExtra("urlParameter");
        frg_web.postUrl(url, urlParameter);
        // The Intent in each callback only carries its extra back through setResult, and its
        // target class is never started. JmlRegisterAuthorizeActivity reads heartLoginUrl from it
        // in onActivityResult.
        frg_web.setJmlCallback(new SYWebFragment.JmlCallback() {
            @Override
            public void authorizeSuccess(String heartLoginUrl) {
                Intent intent = new Intent(mContext, LoginActivity.class);
                intent.putExtra("heartLoginUrl",heartLoginUrl);
                setResult(RESULT_OK,intent);
                finish();
            }

            @Override
            public void jmpPayResult(String jmlPayResultUrl) {
                Intent intent = new Intent(mContext, PaymentChannelActivity.class);
                intent.putExtra("jmlPayResultUrl", jmlPayResultUrl);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }
}
