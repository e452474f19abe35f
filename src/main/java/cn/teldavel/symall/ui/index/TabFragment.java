/*
 * Holds the bottom tab bar: a radio group of four menu items plus a cart-count badge. It maps a
 * checked radio id to its position in MENU_ITEMS and passes that index to the host activity. The
 * host must implement OnMenuCheckedListener. The badge is refreshed on every resume from the
 * application's cart count.
 */
package cn.teldavel.symall.ui.index;

import android.app.Activity;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.SYApplication;
import cn.teldavel.symall.core.SYFragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.index_tab)
public class TabFragment extends SYFragment implements RadioGroup.OnCheckedChangeListener {
	/**
	 * The array order sets the tab indexes: 0 home, 1 category, 2 cart, 3 member. Both
	 * onCheckedChanged and setCheckedItem depend on this order.
	 */
	public static final int[] MENU_ITEMS = new int[] { R.id.rb_home, R.id.rb_category, R.id.rb_cart, R.id.rb_member };

	@ViewById(R.id.rg_menu)
	RadioGroup rg_menu;
	@ViewById(R.id.tv_cart_num)
	TextView tv_cart_num;

	private OnMenuCheckedListener listener;

	@Override
	public void onResume() {
		super.onResume();
		setCartNum();
	}

	@AfterViews
	void afterViewProcess() {
		rg_menu.setOnCheckedChangeListener(this);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int id) {
		// Stays -1 when the checked id is not in MENU_ITEMS, and the listener then receives -1.
		int index = -1;
		for (int i = 0; i < MENU_ITEMS.length; i++) {
			if (MENU_ITEMS[i] == id) {
				index = i;
				break;
			}
		}
		listener.onChecked(index);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// The cast fails at attach time, not at the first click, when the host activity does
			// not implement the interface, and the rethrown message names that activity.
			listener = (OnMenuCheckedListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + "未实现" + OnMenuCheckedListener.class.getSimpleName() + "接口");
		}
	}

	@UiThread
	public void setCartNum() {
		int num = SYApplication.getCartCount();
		if (num > 0) {
			tv_cart_num.setText(String.valueOf(num));
			tv_cart_num.setVisibility(View.VISIBLE);
		} else
			tv_cart_num.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * index must be 0 to 3. Checking the button also fires onCheckedChanged, so the listener is
	 * notified of the same index.
	 */
	public void setCheckedItem(int index){
		rg_menu.check(MENU_ITEMS[index]);
	}

	public interface OnMenuCheckedListener {
		void onChecked(int index);
	}
}
