package cn.teldavel.symall.utils.wx_util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.utils.ImageUtil;
import cn.teldavel.symall.utils.LogUtil;
import cn.teldavel.symall.utils.MyUtil;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import id.zelory.compressor.Compressor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Description : Weixin Util for share
 */
public class WxUtil {
    private static final String TAG = "WxUtil";
    private static final String wxAppId = "YOUR_WX_APP_ID";//微信appid
    public static final String wxMiniProgramUserName = "YOUR_WX_MINI_PROGRAM_USER_NAME";//微信小程序的ID。
    private static final String wxMiniProgramAppId = "YOUR_WX_MINI_PROGRAM_APP_ID";

    private static final String URL_WX_TOKEN = "https://api.weixin.qq.com/sns/oauth2/access_token";

    private static final String WX_SECRET = "YOUR_WX_SECRET";

    private static final String URL_WX_USERINFO = "https://api.weixin.qq.com/sns/userinfo";

    public static String share_image_to_friend = "WXSceneSession";//SDK中分享图片到朋友
    public static String share_image_to_circle = "WXSceneTimeline";// SDK中分享图片到朋友圈
    public static final String SCENE_SESSION = "session";//微信好友对话
    public static final String SCENE_CIRCLE = "circle";

    public static volatile WxUtil wxUtil;
    private Context mContext;
    private IWXAPI appIwxApi;

    private WxUtil(Context context) {
        this.mContext = context;
        initAppWxApi();
    }

    private void initAppWxApi() {
        appIwxApi = WXAPIFactory.createWXAPI(mContext, wxAppId, false);
        // Registration happens once, here. shareWeb and sendOauthRequest send through this
        // registered instance.
        appIwxApi.registerApp(wxAppId);
    }

    /**
     * Double-checked locking. The volatile field makes other threads see a fully built instance.
     * Only the context from the first call is kept; later calls ignore their argument.
     */
    public static WxUtil init(Context context) {
        if (wxUtil == null) {
            synchronized (WxUtil.class) {
                if (wxUtil == null) {
                    wxUtil = new WxUtil(context);
                }
            }
        }
        return wxUtil;
    }

    /**
     * 打开 微信小程序数据分享页面
     * path 基于原小程序path链接做处理 如： 数据 path=/index?debugmp=1
     */
    public void openMiniProgram(String path) {
        openMiniProgram(path, wxMiniProgramUserName);
    }

    /**
     * 打开指定 微信小程序数据分享页面
     *
     * @path 基于原小程序path链接做处理 如： 数据 path=/index?debugmp=1
     * @userName 小程序ID
     */
    public void openMiniProgram(String path, String userName) {
        LogUtil.e(TAG, path);
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, wxAppId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName; // 填小程序原始id
        req.path = path;                  ////拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    /**
     * 判断是否安装微信应用
     *
     * @return
     */
    public boolean isWxInstall() {
        return appIwxApi != null && appIwxApi.isWXAppInstalled();
    }

    /**
     * 判断微信版本是否支持登录API
     *
     * @return
     */
    public boolean isWxSupportApi() {
        // This is the minimum supported-API value accepted. shareImage and shareWeb rely on the
        // same check.
        return appIwxApi != null && appIwxApi.getWXAppSupportAPI() >= 570425345;
    }

    /**
     * 登录
     */
    public void sendOauthRequest() {
        if (!isWxInstall()) {
            MyUtil.showToast("您还未安装微信App!");
            return;
        }
        if (!isWxSupportApi()) {
            MyUtil.showToast("当前微信版本不支持登录,请安装最新版本!");
            return;
        }
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // WeChat returns state unchanged with the auth result, so the response carries this
        // package name.
        req.state = mContext.getPackageName();
        appIwxApi.sendReq(req);
    }

    /**
     * 分享小程序
     *
     * @param path        路径
     * @param title       小程序卡片 标题
     * @param type        小程序图标网络地址，为空时使用本地图标
     * @param description
     */
    public void shareMiniProgramInfo(String path, String title, String type, String description) {
        // 封装小程序对象
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://www.qq.com";  // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = wxMiniProgramUserName;     // 小程序原始id
        miniProgramObj.path = path;            //小程序页面路径
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;                    // 小程序消息title
        msg.description = description;               // 小程序消息desc
        // A null or empty type means the local launcher icon. Any other value is fetched as an
        // image URL, off the main thread; the share is sent from that thread.
        if (TextUtils.isEmpty(type)) {
            shareMiniProgramLocal(msg);
        } else {
            new Thread(() -> shareMiniProgramNet(msg, type)).start();
        }
    }

    /**
     * 分享微信小程序
     *
     * @param msg WXMediaMessage
     */
    public void shareMiNiProgram(WXMediaMessage msg) {
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, wxAppId);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("miniProgram");
        req.message = msg;
        // Mini program cards are always sent to a friend chat, never to the timeline.
        req.scene = SendMessageToWX.Req.WXSceneSession; // 场景 待分享好友对话场景标识
        api.sendReq(req);
    }

    /**
     * 获取本地分享小程序图标
     *
     * @param msg miniProgramObj
     */
    private void shareMiniProgramLocal(WXMediaMessage msg) {
        Bitmap bmp = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_launcher);
        // The launcher icon is scaled to 400x320 before being compressed into thumbData.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 400, 320, true);
        msg.thumbData = ImageUtil.bmpToByteArrayMini(thumbBmp);
        shareMiNiProgram(msg);
        // Only the decoded source bitmap is recycled here, after the request has been sent.
        bmp.recycle();

    }

    /**
     * 获取网络分享小程序图标
     *
     * @param msg      miniProgramObj
     * @param imageUrl 小程序图标地址
     */
    private void shareMiniProgramNet(WXMediaMessage msg, String imageUrl) {
        InputStream is = null;
        ByteArrayOutputStream bos = null;
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Connecting and each read may take up to 3000 ms.
            conn.setConnectTimeout(3000);
            conn.setReadTimeout(3000);
            conn.setRequestMethod("GET");
            conn.connect();
            // On any response code other than 200 the local icon is shared instead.
            if (conn.getResponseCode() == 200) {
                is = conn.getInputStream();//拿到 输入流
                byte[] buffer = new byte[2048];
                int len = 0;
                bos = new ByteArrayOutputStream();
                //从输入流中读取 Buffer字节 这 Buffer字节 需要 放到 输出流中 边读边写
                while ((len = is.read(buffer, 0, 2048)) > 0) {
                    bos.write(buffer, 0, len);
                }
                bos.flush();
                is.close();
                byte[] result = bos.toByteArray();   //图片的字节数据
                // decodeByteArray gives null when the downloaded bytes are not a decodable image.
                // In that case the launcher icon is used.
                Bitmap imgBit = BitmapFactory.decodeByteArray(result, 0, result.length);//分享的时候 需要拿到 Bitmap  而不是 InputStream
                if (imgBit != null) {
                    msg.thumbData = ImageUtil.bmpToByteArrayMini(imgBit);
                    shareMiNiProgram(msg);
                } else {
                    shareMiniProgramLocal(msg);
                }

            } else {
                //服务器返回的响应码 不等于200 的时候 进入这个区域
                shareMiniProgramLocal(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A malformed URL, a connect or read timeout after 3 s, or a read error all fall back
            // to sharing with the local icon.
            shareMiniProgramLocal(msg);
        } finally {
            try {
                if (bos != null) {
                    bos.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 压缩Bitmap大小
     *
     * @param bmp
     * @return byte[]
     */
    public static byte[] bmpToByteArrayMini(final Bitmap bmp) {
        // A null bitmap gives null instead of an exception. Any failure during encoding also
        // returns null.
        if (bmp == null) {
            return null;
        }
        try {
            int quality = 100;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
            // The first pass is lossless PNG. Only if that exceeds 35 KB (35840 bytes) does the
            // loop re-encode as JPEG, with quality halving by integer division each pass: 100, 50,
            // 25, 12, 6, 3, 1, 0; after quality 0 it stops, even if the bytes are still larger.
            while (baos.toByteArray().length > 1024 * 35 && quality >= 0) {
                LogUtil.e("TAG_daxiao", "==" + baos.toByteArray().length);
                baos.reset();
                bmp.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                quality = quality > 0 ? quality / 2 : -1;
            }
            byte[] byteArray = baos.toByteArray();
            // The bitmap passed in is recycled here on success, so callers must not draw or reuse
            // it after this returns.
            bmp.recycle();
            baos.close();
            return byteArray;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 将文件进行压缩
     *
     * @param filePath    图片源地址
     * @param cachPath    要保存的路径
     * @param name        保存图片的名称
     * @param maxWidth    要压缩的最大程度 宽
     * @param maxHeight   要压缩的文件 最大高度
     * @param maximagSize 压缩质量
     * @return 返回File  图片文件
     * @throws IOException
     */
    public static File compressFile(String filePath, String cachPath, String name, int maxWidth, int maxHeight, int maximagSize) throws IOException {
        // The image is resized to fit within maxWidth x maxHeight and written as WebP into
        // cachPath under name. maximagSize is used as the quality setting.
        File file = new Compressor(CoreApplication.getInstance())
                .setMaxWidth(maxWidth)
                .setMaxHeight(maxHeight)
                .setDestinationDirectoryPath(cachPath)
                .setQuality(maximagSize)
                .setCompressFormat(Bitmap.CompressFormat.WEBP)// 压缩成哪种格式，这个格式是WebP
                .compressToFile(new File(filePath), name);
        return file;
    }

    /**
     * 分享图片
     *
     * @param bmp
     * @param scene
     */
    public void shareImage(Bitmap bmp, String scene) {
        if (!isWxInstall()) {
            MyUtil.showToast("您还未安装微信App!");
            return;
        }
        if (!isWxSupportApi()) {
            MyUtil.showToast("当前微信版本不支持登录,请安装最新版本!");
            return;
        }

        IWXAPI api = WXAPIFactory.createWXAPI(mContext, wxAppId);
        WXImageObject imageObj = new WXImageObject(bmp);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObj;
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 80, 120, true);
        msg.thumbData = ImageUtil.bmpToByteArray(thumbBmp);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("imgshareappdata");
        req.message = msg;

        // The scene is matched against "WXSceneTimeline" and "WXSceneSession", not against
        // SCENE_SESSION or SCENE_CIRCLE. Any other value leaves req.scene unset here.
        if (share_image_to_circle.equals(scene)) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else if (share_image_to_friend.equals(scene)) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        api.sendReq(req);
        // The caller's bitmap is recycled after sending, so it cannot be reused.
        bmp.recycle();
    }

    /**
     * 分享网页
     *
     * @param webpageUrl
     * @param title
     * @param description
     * @param bmp         缩略图，超过32K时会被压缩
     * @param scene
     */
    public void shareWeb(String webpageUrl, String title, String description, final Bitmap bmp, String scene) {
        if (!isWxInstall()) {
            MyUtil.showToast("您还未安装微信App!");
            return;
        }
        if (!isWxSupportApi()) {
            MyUtil.showToast("当前微信版本不支持登录,请安装最新版本!");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        byte[] bytes = bmp == null ? null : ImageUtil.bmpToByteArray(bmp);
        if (bytes != null) {
            // The threshold is 32 * 1024 = 32768 bytes. Larger images are shrunk toward 48x48 and
            // then quality-compressed to at most 32768 bytes.
            if (bytes.length > 32 * 1024) {
                Bitmap bitmap2 = ImageUtil.getSmallBitmap(bmp, 48, 48);
                msg.thumbData = ImageUtil.compressByQuality(bitmap2, 32 * 1024L, true);
            } else {
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 48, 48, true);
                // The caller's bitmap is recycled only in this branch. In the other branches it
                // stays live.
                bmp.recycle();
                msg.thumbData = ImageUtil.bmpToByteArray(thumbBmp);
                thumbBmp.recycle();
            }
        } else {
            // This fallback is used when there is no bitmap (its download failed, or the server
            // did not answer with an image).
            Bitmap thumbBmp = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.share_icon);
            msg.thumbData = ImageUtil.bmpToByteArray(thumbBmp);
            if (thumbBmp != null) {
                thumbBmp.recycle();
            }
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        // Here the scene strings are "session" and "circle", unlike shareImage. Any other value
        // leaves req.scene unset.
        if (SCENE_SESSION.equals(scene)) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else if (SCENE_CIRCLE.equals(scene)) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }

        // This sends through the registered appIwxApi, whereas the other send paths create a new
        // IWXAPI on every call.
        appIwxApi.sendReq(req);

    }

    private static String buildTransaction(final String type) {
        // The type is prefixed to the current time in milliseconds, so two requests of the same
        // type made in different milliseconds get distinct ids. A null type gives the bare
        // millisecond count.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

}
