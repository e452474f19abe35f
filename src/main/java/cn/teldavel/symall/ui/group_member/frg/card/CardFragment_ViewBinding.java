/*
 * Connects CardFragment to its layout: it finds seven views by id into the fragment's fields and
 * attaches click listeners to four views that all forward to the fragment's single onClick, which
 * switches on the view id. The click views are also kept in fields here so that unbind can detach
 * their listeners after clearing the fragment's references.
 */
package cn.teldavel.symall.ui.group_member.frg.card;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CardFragment_ViewBinding implements Unbinder {
  private CardFragment target;

  /**
   * The four click views are held here rather than read back from the fragment, because two of
   * them, the back icon and the exchange text, have no field on it.
   */
  private View tvFunctionView;

  private View llBindCardView;

  private View ivBackView;

  private View tvImmediatelyChangeView;

  public CardFragment_ViewBinding(final CardFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_function, "field 'tvFunction' and method 'onClick'");
    target.tvFunction = Utils.castView(view, R.id.tv_function, "field 'tvFunction'", TextView.class);
    tvFunctionView = view;
    // DebouncingOnClickListener from butterknife drops a click that follows another too closely,
    // so a double tap does not start an action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvCardCount = Utils.findRequiredViewAsType(source, R.id.tv_card_count, "field 'tvCardCount'", TextView.class);
    target.rvCard = Utils.findRequiredViewAsType(source, R.id.rv_card, "field 'rvCard'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_bind_card, "field 'llBindCard' and method 'onClick'");
    target.llBindCard = Utils.castView(view, R.id.ll_bind_card, "field 'llBindCard'", LinearLayout.class);
    llBindCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // This field takes the ll_immediately_change container, while the click listener below goes on
    // the tv_immediately_change view, so both ids must exist in the layout.
    target.llImmediatelyExchange = Utils.findRequiredViewAsType(source, R.id.ll_immediately_change, "field 'llImmediatelyExchange'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_immediately_change, "method 'onClick'");
    tvImmediatelyChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CardFragment target = this.target;
    // Clearing target first makes a repeat unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.layoutProgress = null;
    target.tvFunction = null;
    target.tvCardCount = null;
    target.rvCard = null;
    target.llBindCard = null;
    target.llImmediatelyExchange = null;

    // Removing the listeners ends the anonymous listeners' hold on the fragment, which each of
    // them captures as target.
    tvFunctionView.setOnClickListener(null);
    tvFunctionView = null;
    llBindCardView.setOnClickListener(null);
    llBindCardView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvImmediatelyChangeView.setOnClickListener(null);
    tvImmediatelyChangeView = null;
  }
}
