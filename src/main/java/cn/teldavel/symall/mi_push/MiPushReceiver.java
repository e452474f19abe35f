/*
 * Handles Mi Push SDK callbacks: command and registration results, pass-through messages and
 * notification clicks. Successful command results and pass-through messages store their arguments
 * in the instance fields. A successful register or unregister result is forwarded as a Message to
 * the Mi Push handler from CoreApplication, tagged with a MiPushUtil code. A notification click
 * reads a JSON jump description from the extras, builds an Intent for the matching screen, and
 * starts it directly when the app is running or behind the splash screen when it is not.
 */
package cn.teldavel.symall.mi_push;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.ui.HtmlActivity;
import cn.teldavel.symall.ui.index.splash.SplashActivity;
import cn.teldavel.symall.ui.order.detail.OrderDetailActivity;
import cn.teldavel.symall.ui.product.detail.SyDetailActivity;
import cn.teldavel.symall.ui.product.upgrade.ProductDetailActivity;
import cn.teldavel.symall.ui.take_out.merchant.TakeOutMerchantActivity;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.LogUtil;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;
import java.util.Map;

public class MiPushReceiver extends PushMessageReceiver {

    private String mRegId;//新的REG_ID,可以用这个来发送通知
    private long mResultCode = -1;//返回码
    private String mReason;//失败原因
    private String mCommand;//指令
    private String mMessage;//消息题
    private String mTopic;//topic
    private String mAlias;//别名
    /**
     * mUserAccount is set only by pass-through messages; mStartTime and mEndTime are set only by a
     * successful accept-time result.
     */
    private String mUserAccount;
    private String mStartTime;
    private String mEndTime;

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        mMessage = message.getContent();
        // Only the first non-empty of topic, alias and user account is kept; a message carrying
        // both a topic and an alias updates mTopic alone.
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        Map<String, String> notificationParams = message.getExtra();
        if (notificationParams == null || notificationParams.isEmpty()) {
            return;
        }
        // The pushJumpType extra is a JSON object whose "type" selects the screen and whose
        // "value" carries its argument, e.g. {"type":"order","value":"123"} opens order 123.
        Map<String, Object> parms = FastJsonUtil.stringToMap(notificationParams.get("pushJumpType"));
        // String.valueOf turns a missing "type" into the text "null", which passes the empty check
        // but matches no branch, so intent stays null.
        String jumpType = String.valueOf(parms.get("type"));
        if (TextUtils.isEmpty(jumpType)) {
            return;
        }
        Intent intent = null;
        if ("url".equals(jumpType)) {
            String url = String.valueOf(parms.get("value"));
            intent = new Intent(context,HtmlActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("flag", "app");
        } else if ("prodcut".equals(jumpType)) {
            intent = new Intent(context,SyDetailActivity.class);
            intent.putExtra("productId", String.valueOf(parms.get("value")));
        } else if ("merchant".equals(jumpType)) {
            intent = new Intent(context,TakeOutMerchantActivity.class);
            intent.putExtra("merchantCode", String.valueOf(parms.get("value")));
        } else if ("order".equals(jumpType)) {
            String orderId = String.valueOf(parms.get("value"));
            // An order page opens only for a logged-in user; otherwise isLogin opens the login page,
            // the intent stays null and only the splash page (app not running) or nothing follows.
            if (CoreApplication.isLogin(context)) {
                intent = new Intent(context,OrderDetailActivity.class);
                intent.putExtra("orderId", orderId);
            }
        } else if ("prodcut_bit".equals(jumpType)) {
            // For this type, "value" is itself a JSON object holding productId and
            // auctionActivityId, so it is parsed a second time.
            Map<String, Object> parameter = FastJsonUtil.stringToMap(String.valueOf(parms.get("value")));
            String productId = String.valueOf(parameter.get("productId"));
            String auctionActivityId = String.valueOf(parameter.get("auctionActivityId"));
            intent = new Intent(context,ProductDetailActivity.class);
            intent.putExtra("productId", productId);
            intent.putExtra("auctionActivityId", auctionActivityId);
        }

        // Every branch that matches no known type leaves intent null; when the app is running,
        // nothing is then started.
        if (CoreApplication.isRunApp(context)) {
            LogUtil.e("PushMessageReceiver", "isRunApp =  true");
            if(intent != null) {
                // The receiver's context is not an Activity, so a new task flag is needed to start
                // one from it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } else {
            LogUtil.e("PushMessageReceiver", "isRunApp =  false");
            Intent intent1 = new Intent(context, SplashActivity.class);
            // startActivities takes the task flag from the first intent, so the splash intent
            // carries it and the target page lands on top of it in the same task.
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // 应用未运行时先启动闪屏页，再打开目标页面
            if (intent != null) {
                context.startActivities(new Intent[]{intent1, intent});
            } else {
                context.startActivity(intent1);
            }
        }
    }

    /**
     * Arriving notifications need no action; only clicks are handled.
     */
    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();

        List<String> arguments = message.getCommandArguments();
        // Both arguments fall back to null when the list is null or too short, so the branches
        // below never index past its end.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            // Every branch changes state only on a zero result code; any other code leaves the
            // fields as they were.
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }

        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }

        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }

        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("accept-time".equals(command)) {
            if (message.getResultCode() == 0L) {
                // For accept-time, the first argument is the start time and the second the end
                // time.
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
            }
        }
    }


    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
                // Message.obtain takes a Message from the shared pool; the registration id travels
                // in obj and the handler tells the cases apart by what.
                Message msg = Message.obtain();
                msg.obj = mRegId;
                msg.what = MiPushUtil.MI_PUSH_CODE_REGISTER;
                CoreApplication.getMiPushHandler().sendMessage(msg);
            }
        } else if ("unregister".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
                // The unregister message carries no obj, only the MI_PUSH_CODE_UNREGISTER code.
                Message msg = Message.obtain();
                msg.what = MiPushUtil.MI_PUSH_CODE_UNREGISTER;
                CoreApplication.getMiPushHandler().sendMessage(msg);
            }
        }
    }
}
