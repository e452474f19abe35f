/*
 * Shows the buyer's real-name identity details at checkout and sends the user to AutonymActivity
 * to add or edit them. setCertification fills the name and the id number, then swaps the prompt
 * row for the details row. Until it is called, both rows keep their layout visibility.
 */
package cn.teldavel.symall.ui.order;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.SYFragment;
import cn.teldavel.symall.response.order.MemberAutonymResponse;
import cn.teldavel.symall.ui.mine.autonym.AutonymActivity;
import cn.teldavel.symall.util.StringUtils;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.order_checkstand_certification_item)
public class OrderCertificationFragment extends SYFragment {

	@ViewById(R.id.tv_real_name)
	TextView tv_real_name;
	@ViewById(R.id.tv_id_no)
	TextView tv_id_no;
	@ViewById(R.id.ll_certification_name)
	LinearLayout ll_certification_name;
	@ViewById(R.id.ll_certification_info)
	LinearLayout ll_certification_info;

	/**
	 * Both rows open the same screen, so the prompt and the filled-in details lead to one editing
	 * flow.
	 */
	@Click({ R.id.ll_certification_name, R.id.ll_certification_info })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ll_certification_name:
		case R.id.ll_certification_info:
			startActivity(new Intent(mContext,
					AutonymActivity.class));
			break;
		default:
			break;
		}
	}

	public void setCertification(MemberAutonymResponse memberAutonym) {
		// The id number is displayed only after passing through StringUtils.encryptionIdNo. A null
		// memberAutonym throws here, so callers must pass one only when the server returned it.
		String identityCard = StringUtils.encryptionIdNo(memberAutonym
				.getIdNo());
		tv_id_no.setText(identityCard);
		tv_real_name.setText(memberAutonym.getRealName());
		ll_certification_name.setVisibility(View.GONE);
		ll_certification_info.setVisibility(View.VISIBLE);
	}

}
