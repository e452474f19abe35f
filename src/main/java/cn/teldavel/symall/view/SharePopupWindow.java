/*
 * Bottom popup offering four share targets through the Umeng social SDK: WeChat friends, WeChat
 * Moments, QQ and Qzone. The constructor inflates the layout, routes every button to onClick and
 * dims the host activity's window; onDismiss restores it. Each call to showSharePopupWindow
 * toggles visibility, then registers the platform handlers and one share content per platform on
 * mController, keeping the post listener for later. A button tap posts the registered content to
 * the matching platform and closes the popup. The context must be an Activity, since it is cast to
 * one in several places.
 */
package cn.teldavel.symall.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import cn.teldavel.symall.R;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

/**
 * 友盟分享窗体
 */
public class SharePopupWindow extends PopupWindow implements View.OnClickListener,
		PopupWindow.OnDismissListener {

	private Context mContext;
	/**
	 * Single controller shared by setup and posting; the content set on it in initSocialSDK is
	 * what onClick later posts.
	 */
	private UMSocialService mController = UMServiceFactory
			.getUMSocialService("com.umeng.share");
	/**
	 * Post listener from the latest showSharePopupWindow call, passed to every postShare.
	 */
	private SocializeListeners.SnsPostListener listener;

	public SharePopupWindow(Context context) {
		mContext = context;
		// 设置布局
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		View v = inflater.inflate(R.layout.share_popup_window, null);
		// 设置选项
		ShareImageButton share_wechat = (ShareImageButton) v
				.findViewById(R.id.share_wechat);
		share_wechat.setText(context.getString(R.string.share_wechat));
		share_wechat.setOnClickListener(this);
		ShareImageButton share_wxcircle = (ShareImageButton) v
				.findViewById(R.id.share_wxcircle);
		share_wxcircle.setText(context.getString(R.string.share_wxcircle));
		share_wxcircle.setOnClickListener(this);
		ShareImageButton share_qq = (ShareImageButton) v
				.findViewById(R.id.share_qq);
		share_qq.setText(context.getString(R.string.share_qq));
		share_qq.setOnClickListener(this);
		ShareImageButton share_qzone = (ShareImageButton) v
				.findViewById(R.id.share_qzone);
		share_qzone.setText(context.getString(R.string.share_qzone));
		share_qzone.setOnClickListener(this);

		// 取消按钮
		Button btn_cancel = (Button) v.findViewById(R.id.btn_cancel);
		// Cancel has no case of its own in onClick; it falls to default and only dismisses.
		btn_cancel.setOnClickListener(this);
		// 设置窗体
		setContentView(v);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setAnimationStyle(R.style.PopupAnimation);
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		// With a background set and outside touch allowed, a tap outside the popup closes it,
		// which then runs onDismiss.
		setBackgroundDrawable(dw);
		setOnDismissListener(this);
		setTouchable(true);
		setOutsideTouchable(true);
		update();
		// The interceptor returns false, so every touch goes on to the popup's normal handling.
		setTouchInterceptor(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
		// 设置屏幕颜色
		Activity activity = (Activity) mContext;
		WindowManager.LayoutParams params = activity.getWindow().getAttributes();
		params.alpha = 0.4f;
		activity.getWindow().setAttributes(params);
	}

	/**
	 * 显示分享窗体
	 * 
	 * @param shareTitle
	 *            分享标题
	 * @param shareContent
	 *            分享正文
	 * @param targetUrl
	 *            跳转地址
	 * @param uMImage
	 *            所属图片
	 */
	public void showSharePopupWindow(String shareTitle, String shareContent,
			String targetUrl, UMImage uMImage, SocializeListeners.SnsPostListener clickListener) {
		// Calling while shown closes the popup instead of showing it, yet initSocialSDK still runs
		// in both cases.
		if (isShowing()) {
			this.dismiss();
		} else {
			Activity activity = (Activity) mContext;
			View view = activity.getWindow().getDecorView();
			// Anchored to the decor view at the bottom centre with no offset, and with the width
			// set above it spans the screen at its foot.
			showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		}
		initSocialSDK(shareTitle, shareContent, targetUrl, uMImage,
				clickListener);
	}

	private void initSocialSDK(String shareTitle, String shareContent,
			String targetUrl, UMImage UMImage, SocializeListeners.SnsPostListener clickListener) {
		// Each platform below gets its handler added to the SDK and then its own content object
		// with the same title, text, link and image.
		listener = clickListener;
		// 添加微信平台
		UMWXHandler wxHandler = new UMWXHandler(mContext,
				"YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
		wxHandler.addToSocialSDK();

		// 设置微信好友分享内容
		WeiXinShareContent weixinContent = new WeiXinShareContent();
		// 设置分享文字
		weixinContent.setTitle(shareTitle);
		weixinContent.setShareContent(shareContent);
		// 设置点击分享内容的跳转链接
		weixinContent.setTargetUrl(targetUrl);
		// 设置分享图片
		weixinContent.setShareImage(UMImage);
		mController.setShareMedia(weixinContent);

		// 添加微信朋友圈
		UMWXHandler wxCircleHandler = new UMWXHandler(mContext,
				"YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
		wxCircleHandler.setToCircle(true);
		wxCircleHandler.addToSocialSDK();

		// 设置微信朋友圈分享内容
		CircleShareContent circleMedia = new CircleShareContent();
		circleMedia.setTitle(shareTitle);
		circleMedia.setShareContent(shareContent);
		circleMedia.setTargetUrl(targetUrl);
		circleMedia.setShareImage(UMImage);
		mController.setShareMedia(circleMedia);

		// 添加qq平台
		UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler((Activity) mContext,
				"YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
		qqSsoHandler.addToSocialSDK();

		// 设置qq朋友分享内容
		QQShareContent qqShareContent = new QQShareContent();
		qqShareContent.setTitle(shareTitle);
		qqShareContent.setShareContent(shareContent);
		qqShareContent.setTargetUrl(targetUrl);
		qqShareContent.setShareImage(UMImage);
		mController.setShareMedia(qqShareContent);

		// 添加qzone平台
		QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(
				(Activity) mContext, "YOUR_QQ_APP_ID",
				"YOUR_QQ_APP_KEY");
		qZoneSsoHandler.addToSocialSDK();

		// 设置qzone分享内容
		QZoneShareContent qzone = new QZoneShareContent();
		qzone.setTitle(shareTitle);
		qzone.setShareContent(shareContent);
		qzone.setTargetUrl(targetUrl);
		qzone.setShareImage(UMImage);
		mController.setShareMedia(qzone);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.share_wechat:
			// postShare uses the content last set for this platform and passes the stored listener
			// along.
			mController.postShare(mContext, SHARE_MEDIA.WEIXIN, listener);
			break;
		case R.id.share_wxcircle:
			mController.postShare(mContext, SHARE_MEDIA.WEIXIN_CIRCLE, listener);
			break;
		case R.id.share_qq:
			mController.postShare(mContext, SHARE_MEDIA.QQ, listener);
			break;
		case R.id.share_qzone:
			mController.postShare(mContext, SHARE_MEDIA.QZONE, listener);
			break;
		default:
			break;
		}
		// Dismiss runs for every click, including cancel, so onDismiss always restores the window
		// alpha.
		this.dismiss();
	}

	@Override
	public void onDismiss() {
		Activity activity = (Activity) mContext;
		WindowManager.LayoutParams params = activity.getWindow().getAttributes();
		params.alpha = 1f;
		activity.getWindow().setAttributes(params);
	}

}
