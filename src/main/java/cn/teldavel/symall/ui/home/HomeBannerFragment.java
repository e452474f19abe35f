/*
 * Runs an endlessly looping image banner built from the ad items passed in the arguments.
 * afterViewProcess sets up the pager and adapter and sizes the pager to a 2.4:1 width-to-height
 * ratio. Then initData reads the AdPositionResponse, and initView fills the adapter and builds one
 * dot per item. A handler ticks every 5 seconds and advances one page unless a scroll was seen
 * since the last tick. The pager's callbacks keep the isScroll flag, the dots and any parent
 * pull-to-refresh views in step, and clicks map the raw page index back to an item for
 * IndexActivity.
 */
package cn.teldavel.symall.ui.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.teldavel.symall.R;
import cn.teldavel.symall.adapter.home.HomeBannerPagerAdapter;
import cn.teldavel.symall.core.SYFragment;
import cn.teldavel.symall.response.home.AdPositionResponse;
import cn.teldavel.symall.ui.index.IndexActivity;
import cn.teldavel.symall.util.SYUtil;
import cn.teldavel.symall.view.HomeBannerViewPager;
import cn.teldavel.symall.view.PtrFrameLayout;

import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.home_banner_item)
public class HomeBannerFragment extends  SYFragment implements ViewPager.OnPageChangeListener{
	
	@ViewById(R.id.vp_home_banner)
	HomeBannerViewPager mScrollPager;
	@ViewById(R.id.ll_banner_dot)
	LinearLayout ll_banner_dot;
	private HomeBannerPagerAdapter mPagerAdapter;
	
	/** 下面的小点 */
	private ImageView[] tips;
	
	private SwipeRefreshLayout pull_refresh;
	private boolean isScroll;
	private PtrFrameLayout ultra_pull_to_refresh;
	
	/**
	 * Each message advances the pager only when isScroll is false, then clears the flag and
	 * reposts itself. A user drag therefore delays auto-advance by one tick instead of stopping
	 * it.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (!isScroll) {
				mScrollPager.setCurrentItem(mScrollPager.getCurrentItem() + 1);
			}
			isScroll = false;
			sendEmptyMessageDelayed(0, 5000);
		}
	};	
	/**
	 * Returns the generated HomeBannerFragment_ subclass so the annotated views and
	 * afterViewProcess get wired. The ad data travels under the key SY_Bundle_Name.
	 */
	public static Fragment newInstance(AdPositionResponse adPosition) {
		HomeBannerFragment_ frg = new HomeBannerFragment_();
		
		
		Bundle bd = new Bundle();
		bd.putSerializable("SY_Bundle_Name", adPosition);
		
		
		frg.setArguments(bd);
		
		return frg;
	}
	@AfterViews
	void  afterViewProcess(){
		mPagerAdapter = new HomeBannerPagerAdapter(mContext);
	    mScrollPager.setAdapter(mPagerAdapter);
	    // When there are items, initTips later moves this start position to one near the middle
	    // that lines up with the first item.
	    mScrollPager.setCurrentItem(Integer.MAX_VALUE);
	    mScrollPager.setCallBack(clickCallBack);
	    mScrollPager.setOnPageChangeListener(this);
	    //设置宽度 高度
	    int screenWidth = SYUtil.getScreenPixels(mContext)[0];
	    ViewGroup.LayoutParams lp = mScrollPager.getLayoutParams();
	    // Height is the screen width divided by 2.4, so a 1080 px wide screen gives 450 px.
	    lp.height = (int)(screenWidth / 2.4);
	    mScrollPager.setLayoutParams(lp);
		initData();
	}
	
    /**
     * 拦截点击事件
     */
    private HomeBannerViewPager.ClickCallBack clickCallBack = new HomeBannerViewPager.ClickCallBack() {
		@Override
		public void callBack(int data) {
			// The pager reports a raw page index, which wraps onto the items by modulo; for
			// example, index 7 with 3 items selects item 1.
			int position = data % tips.length;
			IndexActivity index=(IndexActivity)getActivity();
			index.interceptAction(mPagerAdapter.getDatas().get(position), mContext);
		}
    }; 	
	private void initData() {
		AdPositionResponse adPosition=(AdPositionResponse)this.getArguments().get("SY_Bundle_Name");
		initView(adPosition.getItems());
	}
	
	
	private void initView(List<Map<String,Object>>adResponseList) {
		mPagerAdapter.updateDatas(adResponseList);
		initTips(adResponseList.size());
	}
		
	
	/**初始化下小点*/
	private void initTips(int size) {
		tips=new ImageView[size];
		// Old dots are removed first, so a repeated call does not stack a second row.
		ll_banner_dot.removeAllViews();
		for (int i = 0; i < tips.length; i++) {
			ImageView imageView=new ImageView(mContext);
			ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			imageView.setLayoutParams(lp);
			tips[i] = imageView;
			if (i==0) {
				tips[i].setBackgroundResource(R.drawable.btn_page01_pressed);
			}else {
				tips[i].setBackgroundResource(R.drawable.btn_page02_normal);
			}
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
            		new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT));
            layoutParams.leftMargin = 5;
            layoutParams.rightMargin = 5;
            ll_banner_dot.addView(imageView, layoutParams);
		}	
		
		// With no items there is nothing to rotate, so the ticker is not started and the pager
		// position is left alone.
		if (size == 0) {
			return;
		}
		
		// The ticker sends a message every 5 s through mHandler until its view is destroyed (the
		// screen closes or a reload detaches this fragment).
		mHandler.sendEmptyMessageDelayed(0, 5000);
		
		// 从中间附近、对齐到第一张图片的位置开始，便于左右无限滑动
		int currentPosition = Integer.MAX_VALUE/2  % size;
		// resultIndex is the largest multiple of size at or below Integer.MAX_VALUE/2, so it shows
		// item 0 with room to swipe both ways. For example, with size 4, 1073741823 % 4 is 3,
		// giving index 1073741820.
		int resultIndex = Integer.MAX_VALUE/2 - currentPosition;
		mScrollPager.setCurrentItem(resultIndex);
		
	}
	
	/* 传递父fragment数据*/
	public void setPullRefresh(SwipeRefreshLayout mSwipeRefreshLayout) {
		// The parent refresh views are optional. When set, onPageScrollStateChanged disables them
		// while the banner is being dragged, so the drag goes to the pager alone.
		this.pull_refresh = mSwipeRefreshLayout;
	}

	public void setPtrPullRefresh(PtrFrameLayout ptr) {
		this.ultra_pull_to_refresh  = ptr;
}
	
	@Override
	public void onPageScrollStateChanged(int arg0) {
		// State 0 is ViewPager's idle state and 1 is dragging. Refresh is re-enabled for both idle
		// and settling.
		if (arg0 == 0) {
			isScroll = false;
		}
		if (pull_refresh != null) {
			if (arg0 == 1) {
				pull_refresh.setEnabled(false);
			} else {
				pull_refresh.setEnabled(true);
			}
		}
		if (ultra_pull_to_refresh != null) {
			if (arg0 == 1) {
				ultra_pull_to_refresh.setEnabled(false);
			} else {
				ultra_pull_to_refresh.setEnabled(true);
			}
		}
	}

	@Override
	public void onPageScrolled(int position, float arg1, int arg2) {

		// Any scroll with a nonzero offset, or one resting on an index other than item 0, sets
		// isScroll. The flag is cleared again when the pager goes idle or after each handler tick.
		boolean flag = (position % tips.length) <= 0 && arg1 <= 0 && arg2 <= 0;
		if (flag) {
			isScroll = false;
		} else {
			isScroll = true;
		}
	}
	@Override
	public void onPageSelected(int position) {
		setTips(position);
	}
	
	private void setTips(int selectItems) {
		// Uses the same modulo mapping as the click callback, so the highlighted dot matches the
		// item on screen.
		int curPosition = (selectItems % tips.length);
		for (int i = 0; i < tips.length; i++) {
			if (i == curPosition) {
				tips[i].setBackgroundResource(R.drawable.btn_page01_pressed);
			} else {
				tips[i].setBackgroundResource(R.drawable.btn_page02_normal);
			}
		}
	}

	
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Drops pending ticks so the handler stops reposting once the view is gone. As an
		// anonymous inner class, the handler keeps a reference to this fragment.
		mHandler.removeMessages(0);
	}
	
}
