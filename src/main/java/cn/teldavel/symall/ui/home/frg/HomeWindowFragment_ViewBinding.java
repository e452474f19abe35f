/*
 * Connects HomeWindowFragment to its layout. It finds the pop-up image, the checkbox and the close
 * button in the given root view and stores the image in the fragment's field. Clicks are routed to
 * onClick and check changes to onCheckChanged. Each view is kept so that unbind can remove its
 * listener and clear the fragment's field, and unbind may be called only once.
 */
package cn.teldavel.symall.ui.home.frg;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class HomeWindowFragment_ViewBinding implements Unbinder {
  private HomeWindowFragment target;

  private View viewIvHomeWindow;

  private View viewCbDoNotMind;

  private View viewIvWindowClose;

  public HomeWindowFragment_ViewBinding(final HomeWindowFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_home_window, "field 'ivHomeWindow' and method 'onClick'");
    target.ivHomeWindow = Utils.castView(view, R.id.iv_home_window, "field 'ivHomeWindow'", ImageView.class);
    viewIvHomeWindow = view;
    // The debouncing listener ignores a repeat tap that comes too quickly after the first, so one
    // quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_do_not_mind, "method 'onCheckChanged'");
    viewCbDoNotMind = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChanged(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_window_close, "method 'onClick'");
    viewIvWindowClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeWindowFragment target = this.target;
    // target is set to null right after this check, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHomeWindow = null;

    viewIvHomeWindow.setOnClickListener(null);
    viewIvHomeWindow = null;
    ((CompoundButton) viewCbDoNotMind).setOnCheckedChangeListener(null);
    viewCbDoNotMind = null;
    viewIvWindowClose.setOnClickListener(null);
    viewIvWindowClose = null;
  }
}
