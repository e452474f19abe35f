/*
 * Shows the splash screen, starts push, feedback and analytics services, then after two seconds
 * opens either the guide or the index screen. It marks the app as a development build when the
 * server string matches neither known host. initData decides whether to show the guide by
 * comparing the version code saved in shared preferences with the current one, then saves the
 * current one. goIndex then runs later on the UI thread and closes this activity.
 */
package cn.teldavel.symall.ui.index;

import android.content.Intent;
import android.content.SharedPreferences;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.SYActivity;
import cn.teldavel.symall.core.SYApplication;
import cn.teldavel.symall.util.SYUtil;

import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.SyncListener;
import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.Reply;
import com.umeng.message.PushAgent;

import java.util.List;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;

@EActivity(R.layout.activity_splash)
public class SplashActivity extends SYActivity {
	private static final String TAG = SplashActivity.class.getSimpleName();	

	@Override
	protected void initData() {
		// 服务器地址不是正式服务器时，提示为测试版
		String server = "http://api.mall.example/router.do?service=";
		// The flag is true when the address contains either host, so only a server string outside
		// both turns on development mode and shows the warning toast.
		boolean isReleaseServer = server.contains("http://api.mall.example/")
				|| server.contains("http://203.0.113.10:7085/");
        if (!isReleaseServer){
        	SYUtil.showToast("此应用为测试版，无法正常购物，请向客服索取正版：\n服务器地址：" + server);
			SYApplication.IS_DEVELOPMENT_MODE = true;
        }
		
		// 友盟推送（步骤1）
		PushAgent mPushAgent = PushAgent.getInstance(SYApplication.getInstance());
		mPushAgent.enable();
		PushAgent.getInstance(SYApplication.getInstance()).onAppStart();
		// The registration id is read right after enable(), so it may still be empty on a first
		// launch, before registration finishes.
		SYApplication.deviceToken = mPushAgent.getRegistrationId();

		// 友盟用户反馈
		FeedbackAgent mFeedbackAgent = new FeedbackAgent(this);
		mFeedbackAgent.sync();
		mFeedbackAgent.openFeedbackPush();
		PushAgent.getInstance(this).enable();

		/**
		 * 获取默认的对话（如果只有一个客服账号）
		 */
		Conversation conversation = mFeedbackAgent.getDefaultConversation();
		// The sync listener below ignores both reply lists, so this call only starts the exchange
		// and nothing on screen depends on it.
		sync(conversation);

		MobclickAgent.openActivityDurationTrack(false);
		MobclickAgent.updateOnlineConfig(this);

		// 是否运行引导，true为运行
		boolean isRunGuide = true;
		// A fresh install has no stored value and reads 0, which differs from the current code, so
		// the guide runs. For example, stored 3 and current 3 skips the guide, while stored 3 and
		// current 4 shows it.
		SharedPreferences shared = getSharedPreferences("SY_SharedPreferences", MODE_PRIVATE);
		int versionShared = shared.getInt("versionCode", 0);
		int versionNow = SYUtil.getVersionCode(this);
		isRunGuide = versionShared == versionNow ? false : true;
		// Saving the new code before navigating means the guide shows only once per version.
		// commit() writes synchronously, so the value is stored before goIndex is queued.
		shared.edit().putInt("versionCode", versionNow).commit();
		// 跳转
		goIndex(isRunGuide);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(TAG); // 统计页面，TAG为页面名称
		MobclickAgent.onResume(this); // 基础指标
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(TAG);
		MobclickAgent.onPause(this); // 基础指标
	}

	private void sync(Conversation conversation) {
		conversation.sync(new SyncListener() {
			@Override
			public void onSendUserReply(List<Reply> replyList) {
				// 同步操作完成，其中replyList就是用户发送的反馈对话
				if (replyList != null && replyList.size() < 1) {
				}
			}

			@Override
			public void onReceiveDevReply(List<Reply> replyList) {
				// 处理开发者回复的新消息，其中replyList就是开发者的回复内容
			}
		});
	}

	/**
	 * The generated subclass posts this call to the UI thread 2000 ms after initData calls it,
	 * which keeps the splash visible for that long.
	 */
	@UiThread(delay = 2000)
	void goIndex(boolean isRunGuide){
		Intent intent = null;
		if(isRunGuide)
			intent = new Intent(SplashActivity.this, GuideActivity_.class);
		else
			intent = new Intent(SplashActivity.this, IndexActivity_.class);
		startActivity(intent);
		// SY添加Activity跳转的动画
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		// Finishing removes the splash from the back stack, so Back from the next screen does not
		// return here.
		finish();
	}
}
