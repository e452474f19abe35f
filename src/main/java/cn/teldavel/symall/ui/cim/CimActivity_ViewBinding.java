/*
 * Connects the tv_connect and tv_send views of a CimActivity to its onClick, using debouncing
 * click listeners. unbind detaches those listeners and drops every reference.
 */
package cn.teldavel.symall.ui.cim;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class CimActivity_ViewBinding implements Unbinder {
  private CimActivity target;

  private View tvConnectView;
  private View tvSendView;

  public CimActivity_ViewBinding(CimActivity target) {
    // Uses the window's decor view as the root for finding views.
    this(target, target.getWindow().getDecorView());
  }

  public CimActivity_ViewBinding(final CimActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_connect, "method 'onClick'");
    tvConnectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call to unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvConnectView.setOnClickListener(null);
    tvConnectView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
