/*
 * Shows shipping methods as radio buttons in a RadioGroup and tracks the current one.
 * setShippingMethod must run after onCreateView has set rg_methods; it rebuilds the buttons and
 * takes a default-selected entry as current. A click on a method other than the current one
 * reports its id to the host activity, which must implement OnShippingMethodChangeListener, and
 * then records that method as current.
 */
package cn.teldavel.symall.ui.order;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.SYFragment;
import cn.teldavel.symall.response.order.ShippingMethodResponse;

import java.util.List;

/**
 * <p>配送方式类</p>
 */
public class ShippingMethodFragment extends SYFragment {

	private RadioGroup rg_methods;
	/**
	 * Holds the method last clicked or defaulted; it stays null until a list with a default entry
	 * is set, and getShippingMethodId dereferences it.
	 */
	private ShippingMethodResponse mShippingMethod;
	private OnShippingMethodChangeListener	listener;

	/**
	 * 配送方式选择改变监听对象接口
	 */
	public interface OnShippingMethodChangeListener {
		public void onShippingMethodChanged(long shippingMethodId);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.order_checkstand_shipping_method, container, false);
		rg_methods = (RadioGroup) view;
		return view;
	}


	/**
	 * 设置配送方式列表
	 * @param shippingMethodList 配送方式列表
	 */
	public void setShippingMethod(List<ShippingMethodResponse> shippingMethodList) {
		// A null or empty list is ignored and the existing buttons stay as they are.
		if (shippingMethodList == null || shippingMethodList.size() <= 0) { return; }
		rg_methods.removeAllViews();
		// The width falls back to 10 px when the fragment is not added, because getResources
		// cannot be read then.
		int width = 10;
		if(isAdded()){
			width = getResources().getDimensionPixelSize(R.dimen.space_normal2);
		}
		for (ShippingMethodResponse shippingMethod : shippingMethodList) {
			// If several entries are marked default, the last one becomes the current method.
			if (shippingMethod.getDefaultSelect()) {
				mShippingMethod = shippingMethod;
			}
			RadioButton rb_method = (RadioButton) View.inflate(mContext, R.layout.checkstand_shipping_method_item, null);
			rb_method.setText(shippingMethod.getName());
			rb_method.setChecked(shippingMethod.getDefaultSelect());
			rb_method.setTag(shippingMethod);
			rb_method.setOnClickListener(listener_click);
			// Disabled methods get a button that is not clickable, so the click listener does not
			// run for them.
			if (shippingMethod.isDisabled()) {
				rb_method.setClickable(false);
			} else {
				rb_method.setClickable(true);
			}
			rg_methods.addView(rb_method);
			// A spacer view of that width follows each button, including the last one.
			View view = new View(mContext);
			view.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
			rg_methods.addView(view);
		}
	}

	
	private View.OnClickListener listener_click = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			ShippingMethodResponse shippingMethod = (ShippingMethodResponse) v.getTag();
			// Tapping the current method again does nothing, so the host hears only of real
			// changes; equals decides whether two methods are the same.
			if (shippingMethod.equals(mShippingMethod)) { return; }
			listener.onShippingMethodChanged(shippingMethod.getId());
			mShippingMethod = shippingMethod;
		}
	};

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			listener = (OnShippingMethodChangeListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + "未实现" + OnShippingMethodChangeListener.class.getSimpleName() + "接口");
		}
	}

	/**
	 * 获取当前选中的配送方式id
	 * @return id
	 */
	public long getShippingMethodId() {
		return mShippingMethod.getId();
	}
}
