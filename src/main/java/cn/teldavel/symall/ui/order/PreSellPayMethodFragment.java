/*
 * Builds a vertical list of pre-sale payment options from the list stored in the fragment
 * arguments. Each option gets one inflated row with an image, a checkbox label and extra text.
 * Tapping a row sends the option's code, as a string, to the host activity, marks as selected each
 * option whose code equals the tapped one, and rebuilds all rows from the list. The list is read
 * only in onCreateView, so getCheckMethod and isPartialPay work only after the view is created.
 */
package cn.teldavel.symall.ui.order;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.SYFragment;
import cn.teldavel.symall.response.order.PreSellPaymentResponse;

import com.android.volley.toolbox.NetworkImageView;

import java.io.Serializable;
import java.util.List;

public class PreSellPayMethodFragment extends SYFragment {

	private LinearLayout	ll_container;
	private PreSellPayMethodListener	listener;
	/**
	 * Deserialized from the arguments in onCreateView and changed in place by the click handler;
	 * null until the view is created.
	 */
	private List<PreSellPaymentResponse>	list;

	/**
	 * <p>构建PreSellPayMethodFragment对象</p>
	 * 传入要显示的付款方式列表
	 * @param list
	 * @return 付款方式Fragment
	 */
	public static PreSellPayMethodFragment newInstance(List<PreSellPaymentResponse> list) {
		Bundle data = new Bundle();
		// The list is cast to Serializable, so the caller must pass a serializable List
		// implementation, or this cast throws ClassCastException.
		data.putSerializable("PreSellPaymentResponse", (Serializable) list);
		PreSellPayMethodFragment frg = new PreSellPayMethodFragment();
		frg.setArguments(data);
		return frg;
	}

	/**
	 * <p>用于自定义选择事件，实现此借口则接收选择事件</p>
	 *
	 */
	public interface PreSellPayMethodListener {
		public void onPreSellPayMethodChanged(String code);
	}

	/**
	 * <p>
	 * 获取选中的付款方式对象
	 * </p>
	 * 
	 * @return
	 */
	public PreSellPaymentResponse getCheckMethod() {
		PreSellPaymentResponse item;
		// Returns the first option flagged as selected, in list order, or null when none is.
		int size = list.size();
		for (int i = 0; i < size; i++) {
			item = list.get(i);
			if (item.isSelect()) { return item; }
		}
		return null;
	}

	public boolean isPartialPay() {
		PreSellPaymentResponse item = getCheckMethod();
		// A selected option with code 0 counts as partial pay; having no selection gives false.
		if (item != null && item.getCode() == 0) { return true; }
		return false;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host activity must implement PreSellPayMethodListener, or this cast throws
		// ClassCastException on attach.
		listener = (PreSellPayMethodListener) activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		list = (List<PreSellPaymentResponse>) getArguments().getSerializable("PreSellPaymentResponse");
		ll_container = new LinearLayout(mContext);
		ll_container.setOrientation(LinearLayout.VERTICAL);
		setView(list);
		return ll_container;
	}

	private void setView(List<PreSellPaymentResponse> list) {
		// Old rows are cleared first, so calling again after a selection change does not append
		// duplicate rows.
		ll_container.removeAllViews();
		int size = list.size();
		for (int i = 0; i < size; i++) {
			PreSellPaymentResponse item = list.get(i);
			View view = View.inflate(mContext, R.layout.checkstand_presell_payment, null);
			NetworkImageView iv_item = (NetworkImageView) view.findViewById(R.id.iv_item);
			CheckBox cb_line1 = (CheckBox) view.findViewById(R.id.cb_line1);
			TextView tv_others = (TextView) view.findViewById(R.id.tv_others);
			CheckBox cb_item = (CheckBox) view.findViewById(R.id.cb_item);

			iv_item.setImageUrl(item.getImage(), mImageLoader);
			cb_line1.setChecked(item.isSelect());
			cb_item.setChecked(item.isSelect());

			// The tag carries the option itself, so the shared click listener can tell which row
			// was tapped.
			view.setTag(item);
			view.setOnClickListener(listener_method);
			//split的参数是正则表达式，"| \\ # $ ^ [ ] ( ) { } . ? + *" 这些字符需要转义
			String sentences[] = item.getName().split("\\^");
			cb_line1.setText(sentences[0]);
			String others = "";
			for (int j = 1; j < sentences.length; j++) {
				others += sentences[j];
			}
			tv_others.setText(others);
			ll_container.addView(view);
		}

	}

	private View.OnClickListener	listener_method	= new View.OnClickListener() {
												@Override
												public void onClick(View v) {
													PreSellPaymentResponse checking_item = (PreSellPaymentResponse) v.getTag();
													long checking_code = checking_item.getCode();
													// The listener is called before the flags are
													// updated, so getCheckMethod still returns the
													// previous choice during this callback.
													PreSellPayMethodFragment.this.listener.onPreSellPayMethodChanged(checking_code + "");
													int size = list.size();
													for (int i = 0; i < size; i++) {
														PreSellPaymentResponse item = list.get(i);
														// Every option is rewritten, which clears the
														// previous selection; options that share the tapped
														// code all become selected.
														item.setSelect(item.getCode() == checking_code);
													}
													// Rebuilding redraws both checkboxes of every row
													// from the model flags rather than from the clicked
													// view's own toggle.
													setView(list);
												}
											};

}
