/*
 * A screen that binds a fixed account on the CIM push connection and sends a sample location
 * request. A successful bind reply opens SystemMessageActivity with the account and closes this
 * screen. Taps reach connect and send through onClick, which the generated view binding calls.
 */
package cn.teldavel.symall.ui.cim;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import cn.teldavel.symall.R;

import com.teldavel.cim.sdk.model.ReplyBody;
import com.teldavel.cim.sdk.model.SentBody;
import com.teldavel.cim.sdk.web_socket.CimPushManager;

public class CimActivity extends CIMMonitorActivity {
    private String account = "1000002";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cim;
    }

    @Override
    protected void initDataAndEvent(Bundle savedInstanceState) {
        super.initDataAndEvent(savedInstanceState);
    }

    private void connect() {
        // Binding is attempted only on an open connection; otherwise the tap does nothing.
        if (CimPushManager.isConnected(this)) {
            CimPushManager.bindAccount(this, account);
        }
    }

    private void send() {
        SentBody body = new SentBody();
        body.setKey("client_cycle_location");
        body.put("account", "100002");
        body.put("latitude", "123.513514");
        body.put("longitude", "326.151456");
        body.put("location", "中国北京市朝阳区**路**号");
        // Sends the request as a key plus string fields, with the key naming the request type.
        CimPushManager.sendRequest(mContext, body);
    }

    @Override
    public void onConnectFinished(boolean isAppOnForeground) {
        // Rebinds the account only when the connect callback reports the app is not in the
        // foreground.
        if (!isAppOnForeground) {
            CimPushManager.bindAccount(this, account);
        }
    }

    @Override
    public void onReplyReceived(ReplyBody reply) {
        // Both the key "client_bind" and the code "200" must match, so a failed bind reply leaves
        // the screen open.
        if (reply.getKey().equals("client_bind") && reply.getCode().equals("200")) {
            Intent intent = new Intent(this, SystemMessageActivity.class);
            intent.putExtra("account", account);
            startActivity(intent);
            // Through the superclass, finish also removes this activity as a listener.
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        // The push manager is destroyed after finish, so leaving by back also ends the CIM
        // session.
        CimPushManager.destroy(this);
    }

    @Override
    public void onConnectFailed() {
        Toast.makeText(this, "连接服务器失败，请检查当前设备是否能连接上服务器IP和端口", Toast.LENGTH_LONG).show();
    }

    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_connect:
                connect();
                break;
            case R.id.tv_send:
                send();
                break;
        }
    }
}
