/*
 * Shows delivery-time choices in an alert dialog. The constructor builds a DiliveryTimeFrameLayout
 * from the date list and the per-date time lists. Each picker change rewrites the dialog title as
 * the delivery_time heading, a line break, then the chosen date and time, while timeTitle keeps
 * only the part after the heading. Pressing the positive button hands timeTitle to the registered
 * OnDiliveryTimeSetListener; the negative button has no listener and only closes the dialog.
 */
package cn.teldavel.symall.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import cn.teldavel.symall.R;
import cn.teldavel.symall.utils.DateUtil;

import java.util.Calendar;
import java.util.List;

/**
 * 用来显示配送时间的对话框
 */
public class DiliveryTimeDialog extends AlertDialog implements
		DialogInterface.OnClickListener {
	
	/**
	 * Selected value without the heading; it starts as defaultTime and becomes "date time" after
	 * any picker change.
	 */
	String timeTitle;
	/** 日历对象 */
	private Calendar mCalendar = Calendar.getInstance();
	
	private DiliveryTimeFrameLayout mDiliveryTimeFrameLayout;
	
	/**
	 * 配送时间设置回调接口
	 */
	public interface OnDiliveryTimeSetListener {
		void setOnDiliveryTimeListener(AlertDialog dialog, String timeTitle);
	}
	
	private OnDiliveryTimeSetListener mOnDiliveryTimeSetListener;
	
	public DiliveryTimeDialog(Context context, List<String> dates,
			List<List<String>> times, String defaultTime) {
		super(context);
		// The layout is created through DiliveryTimeFrameLayout_.build so its pickers are bound
		// before setDiliveryTime fills them.
		mDiliveryTimeFrameLayout = DiliveryTimeFrameLayout_.build(context);
		setView(mDiliveryTimeFrameLayout);
		mDiliveryTimeFrameLayout.setDiliveryTime(dates, times);
		mDiliveryTimeFrameLayout
				.setOnDateTimeChangedListener(new DiliveryTimeFrameLayout.OnDateTimeChangedListener() {
					@Override
					public void onDateTimeChanged(String date, String time) {
						updateTitle(date, time);
					}
				});

		// 设置提示框的标题按钮
		setButton(DialogInterface.BUTTON_POSITIVE,
				context.getResources().getString(R.string.okay), this);
		setButton(BUTTON_NEGATIVE, context.getResources().getString(R.string.cancel), (DialogInterface.OnClickListener) null);
		setTitle(calcDeliveryTime(defaultTime));
	}
			
	/** 更新日期、时间到Title，供用户核对 */
	private void updateTitle(String date, String time) {
		mCalendar.setTime(DateUtil.formatToDate(date));
		String deliveryTime = getContext().getString(R.string.delivery_time);
		StringBuffer title = new StringBuffer(deliveryTime + "\n");
		title.append(date);
		title.append(" " + time);
		
		// Example: heading H, date D and time T give the title "H\nD T"; removing "H\n" leaves
		// timeTitle as "D T".
		timeTitle = title.toString().replace(deliveryTime+"\n", "");
		setTitle(title);
	}
	
	
	private String calcDeliveryTime(String defaultTime){
		mCalendar.setTime(DateUtil.formatToDate(defaultTime));
		String deliveryTime = getContext().getString(R.string.delivery_time);
		StringBuffer diliveryTime = new StringBuffer(deliveryTime + "\n");
		diliveryTime.append(defaultTime);
		timeTitle = diliveryTime.toString().replace(deliveryTime+"\n", "");
		return diliveryTime.toString();
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (mOnDiliveryTimeSetListener != null) {
			mOnDiliveryTimeSetListener.setOnDiliveryTimeListener(
					DiliveryTimeDialog.this, timeTitle);
		}
	}
	
	/**
	 * 设置时间设置回调
	 * 
	 * @param onDateTimeSetListener
	 */
	public void setOnDiliveryTimeListener(
			OnDiliveryTimeSetListener onDateTimeSetListener) {
		mOnDiliveryTimeSetListener = onDateTimeSetListener;
	}

}
