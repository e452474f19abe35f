/*
 * Collects invoice choices on the checkout screen. The checkbox shows or hides the invoice inputs.
 * The radio group switches the head field between a fixed personal text and an editable company
 * entry. The detail button offers the values of the map given by setInvoice in a dialog and writes
 * the pick onto itself as its label. The getters turn this view state into request values: a type
 * code "0", "1" or "2", the trimmed head or null, and a detail index or "-1".
 */
package cn.teldavel.symall.ui.order;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.SYFragment;
import cn.teldavel.symall.util.SYUtil;

import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.order_checkstand_invoice_item)
public class OrderInvoiceFragment extends SYFragment implements RadioGroup.OnCheckedChangeListener{
	@ViewById(R.id.ll_container)
	LinearLayout ll_container;
	@ViewById(R.id.cb_invoice)
	CheckBox cb_invoice;
	@ViewById(R.id.rg_invoice_type)
	RadioGroup rg_invoice_type;
	@ViewById(R.id.et_invoice_head)
	EditText et_invoice_head;
	@ViewById(R.id.btn_invoice_detail)
	Button btn_invoice_detail;
	
	/**
	 * Codes returned by getInvoiceType: none when the box is unchecked, then person and company.
	 */
	public String INVOICE_NONE = "0";
	public String INVOICE_PERSON = "1";
	public String INVOICE_COMPANY = "2";

	/**
	 * Copy of invoiceContent's values, rebuilt on each tap; the dialog callback indexes it with
	 * the tapped row.
	 */
	String[] detailList ;
	Map<Integer, String> invoiceContent;

	@AfterViews
	public void afterViewProcess() {
		rg_invoice_type.setOnCheckedChangeListener(this);
	}
	
	public void setInvoice(Map<String,Object> invoice){
		// Unchecked cast of the "invoiceContent" entry; if the entry is missing the field is null,
		// and the detail button then shows the invoice_none toast.
		invoiceContent = ((Map<Integer, String>)invoice.get("invoiceContent"));
	}
	
	@Click({ R.id.btn_invoice_detail })
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_invoice_detail:
				if(invoiceContent == null || invoiceContent.size()==0){
					SYUtil.showToast(R.string.invoice_none);
					return;
				}
				detailList = new String[invoiceContent.size()];
				// Dialog rows follow the iteration order of the map's values().
				invoiceContent.values().toArray(detailList);

				AlertDialog dialog = new AlertDialog.Builder(mContext)
						.setTitle(R.string.invoice_detail)
						.setItems(detailList, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								btn_invoice_detail.setText(detailList[which]);
							}
						}).create();
				dialog.show();
				// Called after show() so the dialog's views have been created and can be found.
				customDialog(dialog);

				break;
			default:
				break;
		}
	}

	private void customDialog(AlertDialog dialog) {
		//自定义对话框标题的颜色
		int titleId = mContext.getResources().getIdentifier("alertTitle","id", "android");
		TextView titleText = (TextView) dialog.findViewById(titleId);
		if (titleText != null) titleText.setTextColor(Color.RED);

		//自定义对话框线条颜色
		int titleDivider = mContext.getResources().getIdentifier("titleDivider", "id", "android");
		View dividerView = dialog.findViewById(titleDivider);
		if (dividerView != null) dividerView.setBackgroundColor(Color.RED);
	}

	@CheckedChange({ R.id.cb_invoice })
	public void onCheckChange(CompoundButton view, boolean isChecked) {
		// Only visibility changes: entered values are kept, and the getters decide by isChecked.
		ll_container.setVisibility(isChecked ? View.VISIBLE : View.GONE);
	}
	
	@Override
	public void onCheckedChanged(RadioGroup radioGroup, int id) {
		switch (id) {
			case R.id.rb_person:
				et_invoice_head.setText(R.string.invoice_head_person);
				// A personal invoice uses a fixed head text, so editing is turned off.
				et_invoice_head.setEnabled(false);
				break;
			case R.id.rb_company:
				// Company clears the text and re-enables editing, with a hint shown in place of
				// the text.
				et_invoice_head.setText("");
				et_invoice_head.setHint(R.string.invoice_head_company);
				et_invoice_head.setEnabled(true);
				break;
			default:
				break;
		}
	}
	
	public String getInvoiceType() {
		// Example: checked with rb_person selected gives "1"; checked with any other button or
		// none selected gives "2"; unchecked gives "0".
		return cb_invoice.isChecked() ?
				(rg_invoice_type.getCheckedRadioButtonId() == R.id.rb_person ? INVOICE_PERSON : INVOICE_COMPANY) : INVOICE_NONE;
	}

	public String getInvoiceHead(){
		return cb_invoice.isChecked() ? et_invoice_head.getText().toString().trim() : null;
	}

	/**
	 * Scans keys "0" to size-1 as strings and returns the first key whose value equals the
	 * button's label. For example, a label equal to the value under "1" returns "1". Returns "-1"
	 * when unchecked, when the label is empty, or when nothing matches.
	 */
	public String getInvoiceDetail() {
		String invoice_detail = btn_invoice_detail.getText().toString();
		if(cb_invoice.isChecked() && !TextUtils.isEmpty(invoice_detail)){
			for(int i = 0;i<invoiceContent.size();i++){
				if(invoiceContent.get(i+"").equals(invoice_detail)){
					return i+"";
				}
			}
			return "-1";
		}else {
			return "-1";
		}
	}
}
