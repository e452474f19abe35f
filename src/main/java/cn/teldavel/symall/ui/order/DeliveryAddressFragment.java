/*
 * Shows the checkout's delivery address and lets the user pick another one. setAddress fills the
 * consignee, phone and address views and records the receiver id, or hides the details row when
 * there is no usable receiver. Tapping the address row opens MemberAddressActivity_ in pick mode,
 * and a returned "address" extra is fed back through setAddress. getReceiverId returns the id last
 * set.
 */
package cn.teldavel.symall.ui.order;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.SYFragment;
import cn.teldavel.symall.response.order.ReceiverResponse;
import cn.teldavel.symall.ui.member.address.MemberAddressActivity_;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.order_checkstand_delivery_address)
public class DeliveryAddressFragment extends SYFragment {

	@ViewById(R.id.tv_delivery_consignee)
	TextView tv_delivery_consignee;
	@ViewById(R.id.tv_delivery_mobile)
	TextView tv_delivery_mobile;
	@ViewById(R.id.tv_delivery_address)
	TextView tv_delivery_address;

	@ViewById(R.id.ll_delivery)
	LinearLayout ll_delivery;

	private long receiverId;

	/**
	 * A receiver with a null id counts as no address: the details row is hidden, the prompt string
	 * is shown and the id is reset to 0.
	 */
	public void setAddress(ReceiverResponse receiver) {
		if (receiver != null && receiver.getId() != null) {
			ll_delivery.setVisibility(View.VISIBLE);
			tv_delivery_address.setText(receiver.getAddress());
			tv_delivery_consignee.setText(receiver.getConsignee());
			tv_delivery_mobile.setText(receiver.getMobile());
			receiverId = receiver.getId();
		} else {
			tv_delivery_address.setText(R.string.delivery_address);
			ll_delivery.setVisibility(View.GONE);
			receiverId = 0;
		}
	}

	@Click(R.id.ll_delivery_address)
	public void onClick() {
		Intent intent = new Intent(mContext, MemberAddressActivity_.class);
		intent.putExtra("forResult", true);
		startActivityForResult(intent, 20);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 20 carries a picked address; any other result leaves the current
		// address as it is.
		if (resultCode == 20) {
			ReceiverResponse receiver = (ReceiverResponse) data
					.getSerializableExtra("address");
			setAddress(receiver);
		}
	}

	public long getReceiverId() {
		return receiverId;
	}

}
