/*
 * Connects MessageActivity to its layout. It looks up the tab and pager views into the activity's
 * fields and sends clicks on iv_back to onClick, and unbind undoes all of this.
 */
package cn.teldavel.symall.ui.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  private View viewIvBack;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // Searches from the window's decor view, so the activity's content view must already hold the
    // ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    // Fails, using the quoted description, if the id is absent or the view is of another type.
    target.tbMsg = Utils.findRequiredViewAsType(source, R.id.tb_msg, "field 'tbMsg'", TabLayout.class);
    target.vpFrg = Utils.findRequiredViewAsType(source, R.id.vp_frg, "field 'vpFrg'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    MessageActivity target = this.target;
    // A second unbind call throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbMsg = null;
    target.vpFrg = null;

    // Removing the listener drops its reference to target.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
