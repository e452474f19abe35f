/*
 * Banner ViewPager that records where each touch goes down. Once a dispatched move is more
 * horizontal than vertical, it stops parent views from intercepting. A release near the down point
 * counts as a tap on the current page.
 */
package cn.teldavel.symall.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class HomeBannerViewPager extends ViewPager {

	/**
	 * Down-point coordinates, written by both dispatchTouchEvent and onTouchEvent and read on move
	 * and up events.
	 */
	private float x;
	private float y;
	private ClickCallBack mCallBack;

	public interface ClickCallBack {
		void callBack(int i);
	}

	public HomeBannerViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean isDispatch = super.dispatchTouchEvent(ev);
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			x = ev.getX();
			y = ev.getY();
		} else if (isDispatch && ev.getAction() == MotionEvent.ACTION_MOVE
				&& Math.abs(ev.getX() - x) > Math.abs(ev.getY() - y)) {
			// Once the gesture turns horizontal, parents stop intercepting it, so an enclosing
			// scroller cannot steal a horizontal swipe.
			requestDisallowInterceptTouchEvent(true);
		}
		return isDispatch;
	}

	public void setCallBack(ClickCallBack mCallBack) {
		this.mCallBack = mCallBack;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			x = ev.getX();
			y = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			break;
		case MotionEvent.ACTION_UP:
			// 按下与抬起位置相近时视为点击
			if ((Math.abs(x - ev.getX()) < 10) && (Math.abs(y - ev.getY()) < 10) && mCallBack != null) {
				// Example: down at (100, 50) and up at (108, 55) are under 10 apart on both axes,
				// so the page index goes to the callback; up at (115, 50) does not.
				mCallBack.callBack(getCurrentItem());
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

}
