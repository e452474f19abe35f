/*
 * Shows the member center's More screen, with a header titled 更多, an About entry and a logout
 * button, wired by AndroidAnnotations for layout, views and clicks. init runs once the views are
 * injected and sets the title; onClick routes the three clicks. Logout clears the stored member
 * through setMember(null) and then closes the screen.
 */
package cn.teldavel.symall.ui.member.more;

import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.SYActivity;
import cn.teldavel.symall.core.SYApplication;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

/**
 * 会员中心-更多：关于、退出登录
 */
@WindowFeature(Window.FEATURE_NO_TITLE)
@EActivity(R.layout.member_more)
public class MemberMoreActivity extends SYActivity {
	@ViewById(R.id.head_title)
	TextView tv_title;
	@ViewById(R.id.btn_logout)
	Button btn_logout;

	@AfterViews
	void init() {
		tv_title.setText("更多");
		// 未登录时不显示退出
		btn_logout.setVisibility(SYApplication.memberId > 0 ? View.VISIBLE : View.GONE);
	}

	@Click({ R.id.head_back, R.id.ll_more_about, R.id.btn_logout })
	void onClick(View view) {
		switch (view.getId()) {
			case R.id.head_back:
				finish();
				break;
			case R.id.ll_more_about:
				// Starts the generated MemberMoreAboutActivity_ subclass, because
				// AndroidAnnotations activities must be launched through their underscore class.
				startActivity(new Intent(this, MemberMoreAboutActivity_.class));
				break;
			case R.id.btn_logout:
				SYApplication.getInstance().setMember(null);
				finish();
				break;
			default:
		}
	}

	@Override
	protected void initData() {
	}
}
