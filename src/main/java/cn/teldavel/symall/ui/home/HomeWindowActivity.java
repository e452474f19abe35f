/*
 * Shows a one-image pop-up window over the home screen, built from the AdPositionResponse passed
 * as the "adPosition" intent extra. Tapping the image follows the ad's action, while the close
 * button and the back key just finish. Every exit first commits isClickWindow = true to the
 * "SY_SharedPreferences" store, so initData must have run before any click or key event.
 */
package cn.teldavel.symall.ui.home;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.SYActivity;
import cn.teldavel.symall.core.WebInteract;
import cn.teldavel.symall.response.home.AdPositionResponse;
import cn.teldavel.symall.ui.HtmlActivity;
import cn.teldavel.symall.util.SYUtil;
import cn.teldavel.symall.util.VolleyUtil;

import com.android.volley.toolbox.NetworkImageView;

import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.home_window_item)
public class HomeWindowActivity extends SYActivity {

	@ViewById(R.id.iv_home_window)
	NetworkImageView iv_home_window;

	private SharedPreferences mSharedPreferences;

	@Override
	protected void initData() {
		// Mode 0 is Context.MODE_PRIVATE.
		this.mSharedPreferences = this.getSharedPreferences("SY_SharedPreferences", 0);
	}

	@AfterViews
	void afterViewProcess() {
		final AdPositionResponse adPosition = (AdPositionResponse) this
				.getIntent().getExtras().getSerializable("adPosition");
		initView(adPosition.getItems());
	}

	private void initView(List<Map<String, Object>> adResponseList) {
		// Only the first item is shown; an empty list throws.
		Map<String, Object> adResponse = adResponseList.get(0);
		iv_home_window.setImageUrl(adResponse.get("imgUrl").toString(),
				VolleyUtil.getImageLoader());
		iv_home_window.setTag(adResponse);
	}

	@Click( { R.id.iv_home_window, R.id.btn_close })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_home_window:
			// commit writes the flag synchronously before finish, so it is stored even though the
			// activity closes right after.
			this.mSharedPreferences.edit().putBoolean("isClickWindow", true).commit();
			interceptAction((Map<String, Object>) view.getTag());
			this.finish();
			break;
		case R.id.btn_close:
			this.mSharedPreferences.edit().putBoolean("isClickWindow", true).commit();
			this.finish();
			break;
		default:
			break;
		}
	}

	private void interceptAction(Map<String, Object> map) {

		// A missing action or title becomes null. Without a network, or with a null action, the
		// tap does nothing here and the window just closes.
		String action = map.get("action") == null ? null : map.get("action").toString();
		String title = map.get("title") == null ? null : map.get("title").toString();
		if (SYUtil.isNetworkAvailable(this)) {
			if (action != null) {
				// Any action containing "func:url" goes to WebInteract; any other non-null action
				// opens as a URL in HtmlActivity with flag "1".
				if (action.indexOf("func:url") != -1) {
					WebInteract webInteract = new WebInteract(this,
							getSupportFragmentManager());
					webInteract.interceptUrl(action);
				} else {
					Intent intent = new Intent(this, HtmlActivity.class);
					intent.putExtra("url", action);
					intent.putExtra("title", title);
					intent.putExtra("flag", "1");
					startActivity(intent);
				}
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.mSharedPreferences.edit().putBoolean("isClickWindow", true).commit();
			this.finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
