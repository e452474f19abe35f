/*
 * Shows the payment methods from a server list as a vertical stack of checkable rows, keeps
 * exactly one choice under the preferences key "paymentMethodId" and tells the host activity about
 * each selection. onAttach must have bound the host listener and onCreateView must have created
 * the container and preferences before setPaymentMethod runs, since that method uses all three.
 * setPaymentMethod rebuilds the rows and picks the initial choice, and the click listener then
 * changes it. getPaymentMethodId reads the saved key back, so the saved preference is the only
 * state shared with the host.
 */
package cn.teldavel.symall.ui.order;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.SYFragment;
import cn.teldavel.symall.response.order.PaymentMethodResponse;
import cn.teldavel.symall.util.SYUtil;
import cn.teldavel.symall.util.VolleyUtil;

import com.android.volley.toolbox.NetworkImageView;

import java.util.Iterator;
import java.util.List;

/**
 * 支付方式
 */
public class PaymentMethodFragment extends SYFragment {

	private SharedPreferences mShared;
	private LinearLayout ll_container;
	
	private OnPaymentMethodSelectListener listener;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		// The same named preferences file holds the selection between calls, so a method picked on
		// one checkout is preselected on the next one if the server still offers it.
		mShared = mContext.getSharedPreferences("SY_SharedPreferences", Context.MODE_PRIVATE);
		
		//初始化布局文件中的元素
		ll_container = new LinearLayout(mContext);
		ll_container.setOrientation(LinearLayout.VERTICAL);
		ll_container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		return ll_container;
	}
	

	/**
	 * 获取支付方式列表数据
	 * @param paymentMethodList
	 */
	public void setPaymentMethod(List<PaymentMethodResponse> paymentMethodList){
		
		// An empty or null list leaves any rows built by an earlier call untouched and only shows
		// an error toast.
		if(paymentMethodList == null || paymentMethodList.size() == 0){
			SYUtil.showToast(R.string.payment_method_error);
			return;
		}
		// Null when no method has been saved yet.
		String paymentMethodId = mShared.getString("paymentMethodId",null);

        // Records whether the saved method is offered this time. A saved choice falls back to
        // the server default only when it is not offered.
        boolean isExist = false;
        PaymentMethodResponse paymentMethod;
        //查看已保存的支付方式是否在列表中
        for(Iterator<PaymentMethodResponse> iterator =  paymentMethodList.iterator();iterator.hasNext();) {
            paymentMethod = iterator.next();
            if (paymentMethod.getPluginId().equals(paymentMethodId)) {
                isExist = true;
            }
        }
        // Clears rows from any earlier call, so a re-confirmed order does not stack duplicate
        // rows.
        ll_container.removeAllViewsInLayout();
		for (Iterator<PaymentMethodResponse> iterator =  paymentMethodList.iterator();iterator.hasNext();) {
			
			paymentMethod = iterator.next();
			
			View view = View.inflate(getActivity(), R.layout.order_checkstand_payment_method, null);
			// The row carries its response so the click handler can recover which method was
			// tapped.
			view.setTag(paymentMethod);
			view.setOnClickListener(checkListener);
			
			NetworkImageView niv_pay_pic = (NetworkImageView) view.findViewById(R.id.niv_payment_pic);
			CheckBox cb_pay_name = (CheckBox) view.findViewById(R.id.cb_payment_name);

			cb_pay_name.setText(paymentMethod.getPluginName());
            // Example: saved "X" and list [A(default), X] gives isExist true, so X is checked,
            // reported and saved again, and A falls to the branch below and is unchecked.
            if(paymentMethodId != null && paymentMethodId.equals(paymentMethod.getPluginId())){
                cb_pay_name.setChecked(true);
                listener.onPaymentMethodSelected(paymentMethod);
                mShared.edit().putString("paymentMethodId", paymentMethod.getPluginId()).commit();
            }else{
                // With nothing saved, or a saved method this list lacks, rows marked default
                // are checked. Each default row notifies the host and is saved, so with several
                // the last one wins.
                if(paymentMethodId == null || !isExist){
                    cb_pay_name.setChecked(paymentMethod.getIsDefault());
                    if(paymentMethod.getIsDefault()){
                        listener.onPaymentMethodSelected(paymentMethod);
                        mShared.edit().putString("paymentMethodId",paymentMethod.getPluginId()).commit();
                    }
                }else{
                    // The saved method is on another row of this list, so this row stays unchecked
                    // even if the server marks it default.
                    cb_pay_name.setChecked(false);
                }
            }
			niv_pay_pic.setImageUrl(paymentMethod.getLogo(), VolleyUtil.getImageLoader());
			
			ll_container.addView(view);
		}
	}
	
	
	/** 点击事件：选择支付方式 */
	private View.OnClickListener checkListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			
			// Unchecking every row first keeps the choice single even though the rows are
			// independent CheckBoxes.
			int methods = ll_container.getChildCount();
			for(int c = 0; c< methods ; c++){
				View view = ll_container.getChildAt(c);
				CheckBox cb = (CheckBox) view.findViewById(R.id.cb_payment_name);
				cb.setChecked(false);
			}
			CheckBox cb = (CheckBox) v.findViewById(R.id.cb_payment_name);
			cb.setChecked(true);
			
			PaymentMethodResponse paymentMethod = (PaymentMethodResponse) v.getTag();
			
			listener.onPaymentMethodSelected(paymentMethod);

            mShared.edit().putString("paymentMethodId", paymentMethod.getPluginId()).commit();
                    
		}
	};
	
	public String getPaymentMethodId(){

		// When nothing has been saved, "mobileAlipaySecure" is returned, so callers get that id
		// without any row having been tapped.
		String paymentMethodId = mShared.getString("paymentMethodId","mobileAlipaySecure");
		if(paymentMethodId == null){
			return null;
		}
		return paymentMethodId;
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {  
			// The host activity must implement the listener; any other host fails at attach time
			// with a message naming the interface.
			listener = (OnPaymentMethodSelectListener) activity;  
        } catch (ClassCastException e) {  
            throw new ClassCastException(activity.toString() + "未实现" + OnPaymentMethodSelectListener.class.getSimpleName() + "接口");  
        }  
	}
	
	public interface OnPaymentMethodSelectListener{
		
		public void onPaymentMethodSelected(PaymentMethodResponse paymentMethod);
	}
}
