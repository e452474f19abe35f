/*
 * Handles push SDK callbacks: it stores the registration ID, may play an alert clip when a
 * notification arrives, and opens the screen named in a notification's extras when it is tapped.
 * Both notification paths read the extras as JSON whose "pushJumpType" entry is itself a JSON
 * string holding "type", "sound" and "value". On a tap, an Intent is built for the type, then
 * started directly if the app is running or launched on top of the splash screen otherwise.
 * createNotification posts a local notification on a "channel_order" channel that uses the
 * new-order sound.
 */
package cn.teldavel.symall.util.ji_guang_push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;
import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.ui.HtmlActivity;
import cn.teldavel.symall.ui.index.splash.SplashActivity;
import cn.teldavel.symall.ui.order.detail.OrderDetailActivity;
import cn.teldavel.symall.ui.product.detail.SyDetailActivity;
import cn.teldavel.symall.ui.product.upgrade.ProductDetailActivity;
import cn.teldavel.symall.ui.take_out.merchant.TakeOutMerchantActivity;
import cn.teldavel.symall.util.sp.SharedPreferencesUtil;
import cn.teldavel.symall.utils.DeviceUtil;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.LogUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.wx_util.WxUtil;

import java.io.IOException;
import java.util.Map;

public class MyJPushMessageReceiver extends JPushMessageReceiver {
    private static final String TAG = MyJPushMessageReceiver.class.getSimpleName();
    /**
     * Updated on each onConnected callback with the connection state the SDK reports.
     */
    private boolean isConnected = false;

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
    }

    /**
     * Plays the new-order clip only for an "open_wxmini" push that carries a non-empty "sound";
     * any other type, and any extras that fail to parse, end the method without effect.
     */
    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        super.onNotifyMessageArrived(context, message);
        LogUtil.e(TAG, "onNotifyMessageArrived:" + message.notificationExtras);
        String channelId = message.notificationChannelId;

        // 华为手机不在此处理
        if (DeviceUtil.isHuaweiDevice()) {
            return;
        }
        // Two parses are needed because "pushJumpType" holds a JSON string, for example
        // {"pushJumpType":"{\"type\":\"open_wxmini\",\"sound\":\"1\"}"}.
        Map map = FastJsonUtil.stringToMap(message.notificationExtras);
        if (map == null) return;
        if (map.isEmpty()) return;
        Map stringToMap = FastJsonUtil.stringToMap((String) map.get("pushJumpType"));
        if (stringToMap == null) return;
        // String.valueOf turns a missing "type" into the text "null", which matches no case and so
        // ends in the default branch.
        String type = String.valueOf(stringToMap.get("type"));
        // A missing "sound" stays null rather than becoming the text "null", so the null check in
        // the switch can skip playback.
        String sound = stringToMap.get("sound") == null ? null : String.valueOf(stringToMap.get("sound"));
        if (android.text.TextUtils.isEmpty(type)) return;

        switch (type) {
            case "open_wxmini":
                if (sound == null || sound.isEmpty()) {
                    break;
                }
                LogUtil.e(TAG, "onNotifyMessageArrived:播放语音" + message.toString());
                play(context);
                break;
            default:
                break;
        }
    }

    /**
     * Builds and posts a notification from the push's title, content and ID, using the launcher
     * image as both the small and the large icon.
     */
    private void createNotification(Context context, NotificationMessage message) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

        LogUtil.e(TAG, "createNotification:" + message.toString());
        String title = message.notificationTitle;
        String content = message.notificationContent;
        String extras = message.notificationExtras;
        int notificationId = message.notificationId;

        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
        //设置通知标题、内容和图标
        builder.setAutoCancel(true)
                .setContentText(content)
                .setContentTitle(title.equals("") ? "title" : title)
                .setSmallIcon(R.drawable.ic_launcher)
                .setLargeIcon(bitmap);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Android8.0以上的系统，新建消息通道
            String channelId = "channel_order";
            // 已存在的通道先删除后重建
            if (notificationManager.getNotificationChannel(channelId) != null) {
                // After a channel is created, the app can no longer change its sound or
                // importance, so deleting it first makes the settings below take effect.
                notificationManager.deleteNotificationChannel(channelId);
            }
            //用户可见的通道名称
            String channelName = "MineJpushReceiverName";
            //通道描述
            String channelDescription = "MineJpushReceiverDescription";
            //通道级别
            int channelImportance = NotificationManager.IMPORTANCE_DEFAULT;
            //创建通道对象
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, channelImportance);
            //配置通道属性
            notificationChannel.enableLights(true);     //开启指示灯
            notificationChannel.setShowBadge(false);    //不显示桌面角标
            notificationChannel.enableVibration(true);  //开启振动
            notificationChannel.setDescription(channelDescription);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            // Built from the package name and the raw resource ID, this android.resource URI
            // points at voice_new_order in res/raw.
            Uri soundUri = Uri.parse(
                    ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                            context.getPackageName() + "/" + R.raw.voice_new_order);
            notificationChannel.setSound(soundUri, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            //向通知管理中心注册通道
            notificationManager.createNotificationChannel(notificationChannel);
            //与消息建立关联
            builder.setChannelId(channelId);
        } else {
            // Before Android 8.0 there are no channels, so the sound is set on each notification
            // instead.
            Uri soundUri = Uri.parse(
                    ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                            context.getPackageName() + "/" + R.raw.voice_new_order);
            builder.setSound(soundUri);
        }
        if (notificationManager != null) {
            // A push ID of 0 is posted as ID 1, so such notifications replace each other, and also
            // any notification whose ID is 1.
            notificationManager.notify(notificationId == 0 ? 1:notificationId, builder.build());
        }
    }

    @Override
    public void onConnected(Context context, boolean connected) {
        super.onConnected(context, connected);
        LogUtil.e(TAG, "onConnected:" + connected);
        isConnected = connected;
    }

    /**
     * An "open_wxmini" tap is handed off and returns before any Activity is chosen; every other
     * type is mapped to a screen and then launched below.
     */
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);
        LogUtil.e(TAG, "onNotifyMessageOpened:" + notificationMessage.toString());

        Map map = FastJsonUtil.stringToMap(notificationMessage.notificationExtras);
        if (map == null) return;
        if (map.isEmpty()) return;
        Map stringToMap = FastJsonUtil.stringToMap((String) map.get("pushJumpType"));
        if (stringToMap == null) return;
        String type = String.valueOf(stringToMap.get("type"));
        String value = String.valueOf(stringToMap.get("value"));
        if (android.text.TextUtils.isEmpty(type)) return;
        Intent intent = null;
        if ("open_wxmini".equals(type)) {
            // Here "value" is itself JSON carrying "originalID" and "path"; if either is empty, a
            // toast is shown and the handoff is skipped.
            Map valueMap = FastJsonUtil.stringToMap(value);
            if (valueMap == null) return;
            String originalId = String.valueOf(valueMap.get("originalID"));
            String path = String.valueOf(valueMap.get("path"));
            if (originalId.isEmpty()) {
                MyUtil.showToast("原始id为空!");
                return;
            }
            if (path.isEmpty()) {
                MyUtil.showToast("小程序路径为空!");
                return;
            }
            WxUtil.wxUtil.openMiniProgram(path, originalId);
            return;
        }

        switch (type) {
            case "order":
                // A logged-out user gets the login page (isLogin starts it) and no target intent, so
                // only the splash screen (or nothing) is shown below.
                if (CoreApplication.isLogin(context)) {
                    intent = new Intent(context, OrderDetailActivity.class);
                    intent.putExtra("orderId", value);
                }
                break;
            case "merchant":
                intent = new Intent(context, TakeOutMerchantActivity.class);
                intent.putExtra("merchantCode", value);
                break;
            case "prodcut":
                intent = new Intent(context, SyDetailActivity.class);
                intent.putExtra("productId", value);
                break;
            case "url":
                intent = new Intent(context, HtmlActivity.class);
                intent.putExtra("url", value);
                intent.putExtra("flag", "app");
                break;
            case "prodcut_bit":
                // For "prodcut_bit", "value" is a JSON object with "productId" and
                // "auctionActivityId"; if it fails to parse, no intent is built, so only the
                // splash or nothing opens below.
                Map valueMap = FastJsonUtil.stringToMap(value);
                if (valueMap == null) break;
                String productId = String.valueOf(valueMap.get("productId"));
                String auctionActivityId = String.valueOf(valueMap.get("auctionActivityId"));
                intent = new Intent(context, ProductDetailActivity.class);
                intent.putExtra("productId", productId);
                intent.putExtra("auctionActivityId", auctionActivityId);
                break;
            default:
                break;
        }
        // A receiver has no Activity context, so FLAG_ACTIVITY_NEW_TASK is needed to start
        // anything. When the app is not running, the splash and the target are launched in one
        // startActivities call, which puts the target on top with the splash beneath it. With no
        // target, only the splash opens.
        if (CoreApplication.isRunApp(context)) {
            LogUtil.e("PushMessageReceiver", "isRunApp =  true");
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } else {
            LogUtil.e("PushMessageReceiver", "isRunApp =  false");
            Intent spInt = new Intent(context, SplashActivity.class);
            spInt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent != null) {
                context.startActivities(new Intent[]{spInt, intent});
            } else {
                context.startActivity(spInt);
            }
        }
    }

    /**
     * Saves a non-empty registration ID under "pushRegId", the key JPushUtil.registerJPush also
     * writes, so the stored value follows whichever path reports it last.
     */
    @Override
    public void onRegister(Context context, String registrationId) {
        super.onRegister(context, registrationId);
        if (!registrationId.isEmpty()) {
            SharedPreferencesUtil.getInstance().put("pushRegId", registrationId);
            LogUtil.e(CoreApplication.class.getSimpleName(), "极光注册id = " + registrationId);
        }
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        super.onCommandResult(context, cmdMessage);
    }

    /**
     * Each call creates its own MediaPlayer, starts it once it is prepared and releases it when
     * the clip ends, so pushes that arrive close together play overlapping copies.
     */
    private void play(Context context) {
        try {
            AssetFileDescriptor afd = context.getAssets().openFd("voice_new_order.mp3");
            MediaPlayer mediaPlayer = new MediaPlayer();
            mediaPlayer.reset();
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            mediaPlayer.setOnCompletionListener(MediaPlayer::release);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
