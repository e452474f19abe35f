/*
 * Connects ConvertCardFragment's views. The constructor looks up rv_convert_card into the
 * fragment's field and wires ll_exchange_card to the fragment's onClick through a debouncing
 * listener. unbind reverses both steps and may run only once; a second call throws
 * IllegalStateException.
 */
package cn.teldavel.symall.ui.group_member.point.convert.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class ConvertCardFragment_ViewBinding implements Unbinder {
  private ConvertCardFragment target;

  private View exchangeCardView;

  public ConvertCardFragment_ViewBinding(final ConvertCardFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or has the wrong type, and the message names the
    // field or method.
    target.rvConvertCard = Utils.findRequiredViewAsType(source, R.id.rv_convert_card, "field 'rvConvertCard'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_exchange_card, "method 'onClick'");
    exchangeCardView = view;
    // The debouncing listener drops rapid repeat taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ConvertCardFragment target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvConvertCard = null;

    // Clearing the listener and the view reference releases the fragment held by the anonymous
    // listener.
    exchangeCardView.setOnClickListener(null);
    exchangeCardView = null;
  }
}
