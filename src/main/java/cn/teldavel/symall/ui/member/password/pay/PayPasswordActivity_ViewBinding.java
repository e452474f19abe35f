/*
 * Binds the pay-password screen's views by id into the activity's package-private fields and
 * routes clicks on the back icon to its onClick method; unbind() clears all of these again. The
 * one-argument constructor searches the window's decor view, while the two-argument one takes any
 * root view containing these ids.
 */
package cn.teldavel.symall.ui.member.password.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.edit_text.PasswordEditText;

public class PayPasswordActivity_ViewBinding implements Unbinder {
	private PayPasswordActivity target;

	private View ivBackView;

	@UiThread
	public PayPasswordActivity_ViewBinding(PayPasswordActivity target) {
		// Uses the decor view so every id in the activity's layout can be found.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public PayPasswordActivity_ViewBinding(final PayPasswordActivity target, View source) {
		this.target = target;

		// Each lookup fails with an error naming the field if the id is missing or has the wrong
		// type, so the layout must contain all ten views.
		target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
		target.llSetPassword = Utils.findRequiredViewAsType(source, R.id.ll_set_password, "field 'llSetPassword'", LinearLayout.class);
		target.viewSetPassword = Utils.findRequiredViewAsType(source, R.id.view_set_password, "field 'viewSetPassword'", PasswordEditText.class);
		target.llKeyboardSetPassword = Utils.findRequiredViewAsType(source, R.id.keyboard_set_password, "field 'llKeyboardSetPassword'", LinearLayout.class);
		target.llOriginalPassword = Utils.findRequiredViewAsType(source, R.id.ll_original_password, "field 'llOriginalPassword'", LinearLayout.class);
		target.viewOriginalPassword = Utils.findRequiredViewAsType(source, R.id.view_original_password, "field 'viewOriginalPassword'", PasswordEditText.class);
		target.llKeyboardOriginalPassword = Utils.findRequiredViewAsType(source, R.id.keyboard_original_password, "field 'llKeyboardOriginalPassword'", LinearLayout.class);
		target.llEnsurePassword = Utils.findRequiredViewAsType(source, R.id.ll_ensure_password, "field 'llEnsurePassword'", LinearLayout.class);
		target.viewEnsurePassword = Utils.findRequiredViewAsType(source, R.id.view_ensure_password, "field 'viewEnsurePassword'", PasswordEditText.class);
		target.llKeyboardEnsurePassword = Utils.findRequiredViewAsType(source, R.id.keyboard_ensure_password, "field 'llKeyboardEnsurePassword'", LinearLayout.class);
		View view;
		view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
		ivBackView = view;
		// Clicks go through a debouncing listener before reaching onClick, so repeated quick taps
		// are filtered.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		PayPasswordActivity target = this.target;
		// A second unbind throws, because target is cleared on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.layoutProgress = null;
		target.llSetPassword = null;
		target.viewSetPassword = null;
		target.llKeyboardSetPassword = null;
		target.llOriginalPassword = null;
		target.viewOriginalPassword = null;
		target.llKeyboardOriginalPassword = null;
		target.llEnsurePassword = null;
		target.viewEnsurePassword = null;
		target.llKeyboardEnsurePassword = null;

		// Removing the listener drops the anonymous class that still refers to the activity.
		ivBackView.setOnClickListener(null);
		ivBackView = null;
	}
}
