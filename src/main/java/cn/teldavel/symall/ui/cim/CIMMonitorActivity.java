/*
 * An abstract activity base that subscribes itself to CIM SDK events through CIMListenerManager
 * while it is in use, and gives each callback an empty default so subclasses override only what
 * they need. It registers in initDataAndEvent and again in onRestart, and it unregisters in finish
 * and onDestroy.
 */
package cn.teldavel.symall.ui.cim;

import android.net.NetworkInfo;
import android.os.Bundle;

import cn.teldavel.symall.core.BaseActivity;

import com.teldavel.cim.sdk.CIMEventListener;
import com.teldavel.cim.sdk.CIMListenerManager;
import com.teldavel.cim.sdk.model.Message;
import com.teldavel.cim.sdk.model.ReplyBody;
import com.teldavel.cim.sdk.model.SentBody;

public abstract class CIMMonitorActivity extends BaseActivity implements CIMEventListener {

    @Override
    protected int getLayoutId() {
        // Subclasses override this to supply their layout resource.
        return 0;
    }

    @Override
    protected void initDataAndEvent(Bundle savedInstanceState) {
        super.initDataAndEvent(savedInstanceState);
        // Registration follows the base setup, so callbacks arrive only after it finishes.
        CIMListenerManager.registerMessageListener(this);
    }

    @Override
    public void finish() {
        super.finish();
        // Unregistering here stops callbacks to an activity that is already finishing, before
        // onDestroy runs.
        CIMListenerManager.removeMessageListener(this);
    }

    @Override
    protected void onDestroy() {
        CIMListenerManager.removeMessageListener(this);
        super.onDestroy();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Re-registers when the activity comes back from being stopped.
        CIMListenerManager.registerMessageListener(this);
    }

    @Override
    public void onNetworkChanged(NetworkInfo networkInfo) {

    }

    @Override
    public int getEventDispatchOrder() {
        return 0;
    }

    @Override
    public void onMessageReceived(Message message) {

    }

    @Override
    public void onConnectFinished(boolean isAppOnForeground) {
    }

    @Override
    public void onConnectFailed() {
    }

    @Override
    public void onConnectionClosed() {

    }

    @Override
    public void onReplyReceived(ReplyBody reply) {
    }

    @Override
    public void onSendFinished(SentBody sentBody) {
    }
}
