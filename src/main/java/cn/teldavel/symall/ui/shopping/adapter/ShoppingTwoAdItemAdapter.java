/*
 * Sizes each ad image to half the available component width, minus a 10dp gap, and makes it half
 * as tall as it is wide. Only adapter positions 0 and 1 show an image and register a click child;
 * later entries are hidden.
 */
package cn.teldavel.symall.ui.shopping.adapter;

import android.view.View;
import android.widget.LinearLayout;

import cn.teldavel.symall.R;
import cn.teldavel.symall.utils.DeviceUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Map;

public class ShoppingTwoAdItemAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {

	/**
	 * Screen width less 20dp, computed once when the adapter object is created and reused on every
	 * bind.
	 */
	private int componentWidth = DeviceUtil.getScreenPixelsWidth(mContext) - DeviceUtil.dp2px(mContext, 20);

	public ShoppingTwoAdItemAdapter() {
		super(R.layout.shopping_two_ad_item);
	}

	@Override
	protected void convert(BaseViewHolder helper, Map<String, Object> item) {
		int width = getWidth();
		RoundCornerImageView iv = helper.getView(R.id.iv_two_ad);
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv.getLayoutParams();
		params.width = width;
		// Height is half the width, giving a 2:1 image; for example a 1080px screen at density 3
		// gives componentWidth 1020, width (1020 - 30) / 2 = 495 and height 247 after integer
		// division.
		params.height = width / 2;
		iv.setLayoutParams(params);

		// 广告图片
		if (helper.getAdapterPosition() >= 2) {
			// 只需要2个广告位
			iv.setVisibility(View.GONE);
			iv.setVisibility(View.GONE);
			// Returning here skips both the image load and the click registration, so hidden
			// entries cannot be tapped; the layout params above are still applied.
			return;
		}

		// Set explicitly because a recycled holder may have been hidden by the branch above.
		iv.setVisibility(View.VISIBLE);
		GlideImageLoader.loadImageWithPlaceHolder(iv, String.valueOf(item.get("image")), R.drawable.ad_def2);
		helper.addOnClickListener(R.id.ll_two_ad);
	}

	/**
	 * Splits what remains after a 10dp gap into two equal halves; integer division drops any odd
	 * pixel.
	 */
	private int getWidth() {
		return (componentWidth - DeviceUtil.dp2px(mContext, 10)) / 2;
	}
}
