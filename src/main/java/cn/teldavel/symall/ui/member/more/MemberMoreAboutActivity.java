/*
 * Shows the About page without a window title, setting the header title once views are bound and
 * closing when the header back button is tapped.
 */
package cn.teldavel.symall.ui.member.more;

import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.SYActivity;
import cn.teldavel.symall.core.SYRequest;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.WindowFeature;
import org.androidannotations.annotations.ViewById;

/**
 * 我的-关于
 * 
 */
@WindowFeature(Window.FEATURE_NO_TITLE)
@EActivity(R.layout.more_about)
public class MemberMoreAboutActivity extends SYActivity {
	@ViewById(R.id.head_title)
	TextView tv_title;
	private SYRequest request_memberAbout;
	
    @AfterViews
    void init(){
    	tv_title.setText(R.string.about_title);
    }
    /**
     * Only the header back button is bound, and it simply closes the page.
     */
    @Click({R.id.head_back})
    void onClick(View view){
        switch(view.getId()){
            case R.id.head_back:
                finish();
                break;
            default:

        }
    }
	/**
	 * Nothing to load for this page.
	 */
	@Override
	protected void initData() {
	}
}
