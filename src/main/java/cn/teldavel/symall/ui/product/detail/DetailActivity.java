/*
 * Hosts the product detail screen. A SelectorFragment tab bar sits in fl_selector and, through
 * onSelect, swaps the images, parameters or comments fragment into fl_content. All four fragments
 * get the intent extras Bundle as arguments, so it must hold the keys they read, such as productId
 * and select.
 */
package cn.teldavel.symall.ui.product.detail;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.SYActivity;

public class DetailActivity extends SYActivity implements SelectorFragment.OnDetailChangeListener {
	private Bundle data;
	private FragmentManager fm;
	/**
	 * Index 0 is the tab bar; indexes 1 to 3 are the content fragments chosen by onSelect.
	 */
	private Fragment[] frgs = new Fragment[4];

	@Override
	protected void initData() {
		data = getIntent().getExtras();

		setContentView(R.layout.goods_detail);

		findViewById(R.id.head_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		((TextView) findViewById(R.id.head_title)).setText("商品详情");

		frgs[0] = new SelectorFragment();
		frgs[1] = new ImgsFragment();
		frgs[2] = new ParamsFragment();
		frgs[3] = new CommentFragment();
		for (Fragment frg : frgs) {
			frg.setArguments(data);
		}

		fm = getSupportFragmentManager();

		fm.beginTransaction().replace(R.id.fl_selector, frgs[0]).commit();
	}

	@Override
	public void onSelect(int checkedId) {
		int frg_no;
		switch (checkedId) {
		case SelectorFragment.DETAIL_PARAMS:
			frg_no = 2;
			break;
		case SelectorFragment.DETAIL_COMMENT:
			frg_no = 3;
			break;

		default:
			// Any id other than parameters or comments, including the images tab, shows
			// ImgsFragment.
			frg_no = 1;
			break;
		}
		fm.beginTransaction().replace(R.id.fl_content, frgs[frg_no]).commit();
	}
}
