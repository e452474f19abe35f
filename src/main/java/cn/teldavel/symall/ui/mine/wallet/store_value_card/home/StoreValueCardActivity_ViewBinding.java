/*
 * Connects StoreValueCardActivity to its layout: it looks up the required views, stores them in
 * the activity's fields, and routes clicks on the bind-card row and the back icon to the
 * activity's onClick. The click views are kept so that unbind can detach their listeners and clear
 * every field it set.
 */
package cn.teldavel.symall.ui.mine.wallet.store_value_card.home;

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

public class StoreValueCardActivity_ViewBinding implements Unbinder {
  private StoreValueCardActivity target;

  private View viewLlBindCard;

  private View viewIvBack;

  public StoreValueCardActivity_ViewBinding(StoreValueCardActivity target) {
    // With only the activity given, views are searched from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public StoreValueCardActivity_ViewBinding(final StoreValueCardActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.tvCardTitle = Utils.findRequiredViewAsType(source, R.id.tv_card_title, "field 'tvCardTitle'", TextView.class);
    target.tvCardCount = Utils.findRequiredViewAsType(source, R.id.tv_card_count, "field 'tvCardCount'", TextView.class);
    target.rvCard = Utils.findRequiredViewAsType(source, R.id.rv_card, "field 'rvCard'", RecyclerView.class);
    // ll_bind_card is both stored in a field and wired to onClick, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.ll_bind_card, "field 'llBindCard' and method 'onClick'");
    target.llBindCard = Utils.castView(view, R.id.ll_bind_card, "field 'llBindCard'", LinearLayout.class);
    viewLlBindCard = view;
    // DebouncingOnClickListener drops further clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back icon has no field; only its listener is set.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    StoreValueCardActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.layoutProgress = null;
    target.tvCardTitle = null;
    target.tvCardCount = null;
    target.rvCard = null;
    target.llBindCard = null;

    viewLlBindCard.setOnClickListener(null);
    viewLlBindCard = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
