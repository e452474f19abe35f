/*
 * Shows the order's delivery time and lets the user change it in a dialog. setDeliveryTime must
 * run first: it stores the server's default, the date list and the per-date time lists that
 * showTimeDialog hands to DiliveryTimeDialog. The dialog's listener writes the picked time back
 * into the text view. getDeliveryTime reads that view, so it returns whatever is currently
 * displayed.
 */
package cn.teldavel.symall.ui.order;

import android.app.AlertDialog;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.SYFragment;
import cn.teldavel.symall.utils.DateUtil;
import cn.teldavel.symall.view.DiliveryTimeDialog;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.order_checkstand_delivery_time)
public class DeliveryTimeFragment extends SYFragment {

	@ViewById(R.id.tv_delivery_time)
	TextView tv_delivery_time;

	private Calendar mCalendar = Calendar.getInstance();

	List<String> dates = null;
	List<List<String>> times = null;

	String defaultTime;

	/**
	 * A missing "defaultTime" entry throws NullPointerException from toString. The list casts are
	 * unchecked, so wrong element types surface only when the lists are read.
	 */
	public void setDeliveryTime(Map<String, Object> deliveryTime) {
		defaultTime = deliveryTime.get("defaultTime").toString();
		dates = (List<String>) deliveryTime.get("dates");
		times = (List<List<String>>) deliveryTime.get("times");
		tv_delivery_time.setText(defaultTime);
	}

	/**
	 * Parses the string into mCalendar, then replaces every space with the localized weekday in
	 * parentheses plus two spaces. A date and time joined by one space therefore gains the weekday
	 * between them.
	 */
	private String calcDeliveryTime(String defaultTime) {
		mCalendar.setTime(DateUtil.formatToDate(defaultTime));
		StringBuffer diliveryTime = new StringBuffer();
		diliveryTime.append(defaultTime.replace(
				" ",
				"("
						+ DateUtils.formatDateTime(mContext,
								mCalendar.getTimeInMillis(),
								DateUtils.FORMAT_SHOW_WEEKDAY) + ")  "));
		
		return diliveryTime.toString();
	}

	@Click(R.id.tv_delivery_time)
	public void onClick() {
		showTimeDialog();
	}

	private void showTimeDialog() {
		DiliveryTimeDialog dialog = new DiliveryTimeDialog(mContext, dates,
				times, defaultTime);
		dialog.setOnDiliveryTimeListener(new DiliveryTimeDialog.OnDiliveryTimeSetListener() {
			@Override
			public void setOnDiliveryTimeListener(AlertDialog dialog,
					String deliveryTime) {
				tv_delivery_time.setText(deliveryTime);
			}
		});
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		// Runs after show() because the dialog's title views exist only once it has been shown.
		customDialog(dialog);
	}

	private void customDialog(DiliveryTimeDialog dialog) {
		// Looks up the platform's title and divider ids by name. getIdentifier returns 0 for an
		// absent name, and findViewById then yields null, which is why both lookups are
		// null-checked.
		int titleId = mContext.getResources().getIdentifier("alertTitle", "id",
				"android");
		TextView titleText = (TextView) dialog.findViewById(titleId);
		if (titleText != null) titleText.setTextColor(getResources().getColor(R.color.gray));

		int titleDivider = mContext.getResources().getIdentifier(
				"titleDivider", "id", "android");
		View dividerView = dialog.findViewById(titleDivider);
		if (dividerView != null) dividerView.setBackgroundColor(getResources()
				.getColor(R.color.gray2));
	}

	public String getDeliveryTime() {
		return tv_delivery_time.getText().toString();
	}

}
