/*
 * Builds a row of equal-width ad images from an AdPositionResponse passed in the fragment
 * arguments and forwards taps to the hosting IndexActivity. newInstance stores the response under
 * a fixed bundle key, afterViewProcess reads it back after the layout is bound and adds one
 * NetworkImageView per item, and each view carries its item map as a tag for onClick.
 */
package cn.teldavel.symall.ui.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.SYFragment;
import cn.teldavel.symall.response.home.AdPositionResponse;
import cn.teldavel.symall.ui.index.IndexActivity;
import cn.teldavel.symall.util.VolleyUtil;

import com.android.volley.toolbox.NetworkImageView;

import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * 首页类型 18：一行等分的广告图，个数随数据
 */
@EFragment(R.layout.home_eighteen_item)
public class HomeEighteenFragment extends SYFragment {

	@ViewById(R.id.ll_eighteen)
	LinearLayout ll_eighteen;

	/**
	 * Creates the generated HomeEighteenFragment_ subclass, since that AndroidAnnotations subclass
	 * is what binds the layout and the ll_eighteen view.
	 */
	public static Fragment newInstance(AdPositionResponse adPosition) {
		Fragment fragment = new HomeEighteenFragment_();
		Bundle bundle = new Bundle();
		// Stored under the same key that afterViewProcess reads back; changing one without the
		// other leaves the fragment without its data.
		bundle.putSerializable("SY_Bundle_Name", adPosition);
		fragment.setArguments(bundle);
		return fragment;
	}

	@AfterViews
	void afterViewProcess() {
		AdPositionResponse adPosition = (AdPositionResponse) getArguments().get("SY_Bundle_Name");
		for (Map<String, Object> adResponse : adPosition.getItems()) {
			NetworkImageView imageView = new NetworkImageView(mContext);
			imageView.setAdjustViewBounds(true);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			// Each item map must hold imgUrl; a missing key makes toString throw a
			// NullPointerException.
			imageView.setImageUrl(adResponse.get("imgUrl").toString(), VolleyUtil.getImageLoader());
			imageView.setTag(adResponse);
			imageView.setOnClickListener(this::onClick);
			// Width 0 with weight 1 splits the row evenly: three items each get a third of the
			// width, and each height follows its image's bounds.
			ll_eighteen.addView(imageView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		}
	}

	void onClick(View view) {
		IndexActivity index = (IndexActivity) getActivity();
		// Assumes the host is an IndexActivity, or the cast throws; the tag passed on is the item
		// map set in afterViewProcess.
		index.interceptAction((Map<String, Object>) view.getTag(), mContext);
	}

}
