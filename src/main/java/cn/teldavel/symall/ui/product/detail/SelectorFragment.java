/*
 * Tab bar for the product detail screen: a RadioGroup of images, parameters and comments. The
 * checked button is reported to the hosting activity through OnDetailChangeListener, and the
 * matching label is enabled while the others are disabled. Arguments give the initially selected
 * tab and an optional comment count shown in the comments label.
 */
package cn.teldavel.symall.ui.product.detail;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.SYFragment;

public class SelectorFragment extends SYFragment implements RadioGroup.OnCheckedChangeListener {
	/**
	 * Public aliases of the radio button ids, so the host can compare them with the id passed to
	 * onSelect.
	 */
	public static final int DETAIL_IMGS = R.id.rb_img;
	public static final int DETAIL_PARAMS = R.id.rb_params;
	public static final int DETAIL_COMMENT = R.id.rb_comment;

	private OnDetailChangeListener listener;

	private TextView tv_img;
	private TextView tv_params;
	private TextView tv_comment;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			listener = (OnDetailChangeListener) activity;
		} catch (ClassCastException e) {
			// Rethrown with a message naming the activity and the missing interface.
			throw new ClassCastException(activity.toString() + "未实现" + OnDetailChangeListener.class.getSimpleName() + "接口");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Bundle data = getArguments();

		View view = inflater.inflate(R.layout.goods_detail_tab, container, false);

		tv_img = (TextView) view.findViewById(R.id.tv_img);
		tv_params = (TextView) view.findViewById(R.id.tv_params);
		tv_comment = (TextView) view.findViewById(R.id.tv_comment);

		if (data.containsKey("comment")) {
			tv_comment.setText("评论(" + data.getInt("comment") + ")");
		}

		RadioGroup rg_selector = (RadioGroup) view.findViewById(R.id.rg_selector);
		// The listener is registered before check, so the initial selection also reaches
		// onCheckedChanged and the host loads the first content fragment.
		rg_selector.setOnCheckedChangeListener(this);
		rg_selector.check(data.getInt("select"));

		return view;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// 回调
		listener.onSelect(checkedId);
		// 修改状态
		tv_img.setEnabled(false);
		tv_params.setEnabled(false);
		tv_comment.setEnabled(false);
		// 染色
		switch (checkedId) {
		case DETAIL_IMGS:
			tv_img.setEnabled(true);
			break;
		case DETAIL_PARAMS:
			tv_params.setEnabled(true);
			break;
		case DETAIL_COMMENT:
			tv_comment.setEnabled(true);
			break;

		default:
			break;
		}
	}

	public interface OnDetailChangeListener {
		public void onSelect(int checkedId);
	}
}
