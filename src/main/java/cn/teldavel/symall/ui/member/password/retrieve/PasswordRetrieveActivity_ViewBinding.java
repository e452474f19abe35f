/*
 * Connects PasswordRetrieveActivity's package-private view fields to its layout and routes clicks
 * into its onClick. The constructor looks up each view by ID and assigns it to the activity. It
 * attaches debounced listeners to the captcha image, the next button and the back icon. unbind
 * reverses this by nulling the fields and detaching the listeners, and it can run only once.
 */
package cn.teldavel.symall.ui.member.password.retrieve;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.view.ClearAbleEditText;

public class PasswordRetrieveActivity_ViewBinding implements Unbinder {
  private PasswordRetrieveActivity target;

  /**
   * These views are kept only so unbind can remove their listeners.
   */
  private View ivRetrieveRandomView;
  private View tvNextView;
  private View ivBackView;

  public PasswordRetrieveActivity_ViewBinding(PasswordRetrieveActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public PasswordRetrieveActivity_ViewBinding(final PasswordRetrieveActivity target, View source) {
    this.target = target;

    View view;
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", ClearAbleEditText.class);
    target.etCaptcha = Utils.findRequiredViewAsType(source, R.id.et_captcha, "field 'etCaptcha'", ClearAbleEditText.class);
    // The captcha image is both assigned as a field and given a listener. The description text is
    // used in the error raised when the ID is missing.
    view = Utils.findRequiredView(source, R.id.iv_retrieve_random, "field 'ivRetrieveRandom' and method 'onClick'");
    target.ivRetrieveRandom = Utils.castView(view, R.id.iv_retrieve_random, "field 'ivRetrieveRandom'", ImageView.class);
    ivRetrieveRandomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back icon gets a listener but no field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PasswordRetrieveActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of nulling twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUsername = null;
    target.etCaptcha = null;
    target.ivRetrieveRandom = null;
    target.tvNext = null;

    // Removing the listeners stops them from calling onClick on an activity whose fields are now
    // null.
    ivRetrieveRandomView.setOnClickListener(null);
    ivRetrieveRandomView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
