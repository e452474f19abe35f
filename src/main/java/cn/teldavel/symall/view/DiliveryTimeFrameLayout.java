/*
 * Lays out two NumberPickers, one for delivery dates and one for the time slots of the selected
 * date, and reports each change through OnDateTimeChangedListener. setDiliveryTime stores the
 * lists, fills the date picker and loads the slots of the first date. Moving the date picker
 * reloads the time picker from times at the same index before the pair is reported. After the
 * views are bound, the selection dividers of both pickers are replaced with a gray drawable
 * through reflection.
 */
package cn.teldavel.symall.view;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import cn.teldavel.symall.R;

import java.lang.reflect.Field;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EView;
import org.androidannotations.annotations.ViewById;

/**
 * 用来显示配送时间的布局
 */
@EView
public class DiliveryTimeFrameLayout extends FrameLayout {

	@ViewById(R.id.np_date)
	NumberPicker mDateSpinner;
	@ViewById(R.id.np_time)
	NumberPicker mTimeSpinner;
	private List<String> dates;
	/**
	 * Parallel to dates: entry i holds the time slots offered for dates.get(i), so both lists need
	 * the same length.
	 */
	private List<List<String>> times;
	private String[] mDateDisplayValues;
	private String[] mTimeDisplayValues;

	/**
	 * 日期变更回调接口
	 */
	public interface OnDateTimeChangedListener {
		void onDateTimeChanged(String date, String time);
	}

	public DiliveryTimeFrameLayout(Context context) {
		super(context);
		inflate(context, R.layout.appointmenttime_dialog, this);
	}

	public void setDiliveryTime(List<String> dates, List<List<String>> times) {
		this.dates = dates;
		this.times = times;
		setDate();
		setTime(0);
	}

	/**
	 * 日期变更事件
	 */
	private NumberPicker.OnValueChangeListener mOnDateChangedListener = new NumberPicker.OnValueChangeListener() {
		@Override
		public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
			// Time slots are reloaded first, so the time read next comes from the new date's list,
			// with its index limited by the new maximum.
			setTime(newVal);
			onDateTimeChanged(picker.getDisplayedValues()[newVal],
					mTimeSpinner.getDisplayedValues()[mTimeSpinner.getValue()]);
		}
	};

	/**
	 * 小时变更事件
	 */
	private NumberPicker.OnValueChangeListener mOnHourChangedListener = new NumberPicker.OnValueChangeListener() {
		@Override
		public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
			onDateTimeChanged(
					mDateSpinner.getDisplayedValues()[mDateSpinner.getValue()],
					picker.getDisplayedValues()[newVal]);
		}
	};

	private void setDate() {
		String[] strings = new String[dates.size()];
		mDateDisplayValues = dates.toArray(strings);
		mDateSpinner.setDisplayedValues(mDateDisplayValues);
		mDateSpinner.setMinValue(0);
		// Picker index i maps to dates.get(i), which is also the index into times.
		mDateSpinner.setMaxValue(mDateDisplayValues.length - 1);
		mDateSpinner.setOnValueChangedListener(mOnDateChangedListener);
		mDateSpinner.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
	}

	private void setTime(int dateVal) {
		List<String> time = times.get(dateVal);
		String[] strings = new String[time.size()];
		mTimeDisplayValues = time.toArray(strings);
		// The maximum is adjusted before and after the arrays are swapped so the picker's range
		// never runs past the array it displays. Example: moving from 5 slots to 3, the old 5 is
		// not shorter than 3, so max drops to 2 first; moving from 3 to 5, max stays at 2 while
		// the longer array goes in, then rises to 4. On the first call no array exists yet, so the
		// else branch runs.
		String[] displayedValues = mTimeSpinner.getDisplayedValues();
		if (displayedValues != null
				&& displayedValues.length < mTimeDisplayValues.length) {
			mTimeSpinner.setMaxValue(displayedValues.length - 1);
		} else {
			mTimeSpinner.setMaxValue(mTimeDisplayValues.length - 1);
		}
		mTimeSpinner.setDisplayedValues(mTimeDisplayValues);
		mTimeSpinner.setMinValue(0);
		mTimeSpinner.setMaxValue(mTimeDisplayValues.length - 1);
		mTimeSpinner.setWrapSelectorWheel(false);
		mTimeSpinner.setOnValueChangedListener(mOnHourChangedListener);
		mTimeSpinner.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
	}

	@AfterViews
	void afterViewProcess() {
		customDialog(mDateSpinner, mTimeSpinner);
	}

	private OnDateTimeChangedListener mOnDateTimeChangedListener;

	public void setOnDateTimeChangedListener(OnDateTimeChangedListener callback) {
		mOnDateTimeChangedListener = callback;
	}

	private void onDateTimeChanged(String date, String time) {
		if (mOnDateTimeChangedListener != null) {
			mOnDateTimeChangedListener.onDateTimeChanged(date, time);
		}
	}

	/**
	 * 自定义选择器的分割线
	 * 
	 * @param dateNumberPicker
	 * @param hourNumberPicker
	 */
	private void customDialog(NumberPicker dateNumberPicker,
			NumberPicker hourNumberPicker) {
		try {
			Class<?> numberpickerClass = Class
					.forName("android.widget.NumberPicker");
			Field selectionDivider = numberpickerClass
					.getDeclaredField("mSelectionDivider");
			selectionDivider.setAccessible(true);
			// If the field is missing or inaccessible, the exception is printed and the pickers
			// keep their default divider.
			selectionDivider.set(dateNumberPicker, getResources()
					.getDrawable(R.color.gray2));
			selectionDivider.set(hourNumberPicker, getResources()
					.getDrawable(R.color.gray2));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
