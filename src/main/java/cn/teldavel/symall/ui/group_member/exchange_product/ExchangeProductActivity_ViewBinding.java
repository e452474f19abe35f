/*
 * Binds the exchange-product screen's views to the activity's fields and click handler using
 * ButterKnife's Unbinder contract. The constructor looks up each required view under the source
 * view and stores it in the matching activity field. Clicks on the exchange button and the back
 * icon go through a debouncing listener to the activity's onClick. The two clickable views are
 * also kept here so unbind can detach their listeners; unbind may run only once and clears every
 * field it set.
 */
package cn.teldavel.symall.ui.group_member.exchange_product;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

public class ExchangeProductActivity_ViewBinding implements Unbinder {
  private ExchangeProductActivity target;

  /**
   * Kept only so unbind can remove the back icon's listener; the activity has no field for this
   * view.
   */
  private View viewIvBack;

  private View viewTvExchange;

  public ExchangeProductActivity_ViewBinding(ExchangeProductActivity target) {
    // Binds against the window's decor view, so every view in the activity layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeProductActivity_ViewBinding(final ExchangeProductActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout, naming the field in the
    // message, so a layout without one of these ids fails at bind time.
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvExchangePoint = Utils.findRequiredViewAsType(source, R.id.tv_exchange_point, "field 'tvExchangePoint'", TextView.class);
    target.tvExchangeStock = Utils.findRequiredViewAsType(source, R.id.tv_exchange_stock, "field 'tvExchangeStock'", TextView.class);
    target.tvExchangeCount = Utils.findRequiredViewAsType(source, R.id.tv_exchange_count, "field 'tvExchangeCount'", TextView.class);
    // The exchange button serves both as a field and as a click source, so it is found once, cast
    // for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange' and method 'onClick'");
    target.tvExchange = Utils.castView(view, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
    viewTvExchange = view;
    // The debouncing listener drops a further tap that arrives before the first one has been
    // handled, then forwards to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llExchangeInstruction = Utils.findRequiredViewAsType(source, R.id.ll_exchange_instruction, "field 'llExchangeInstruction'", LinearLayout.class);
    target.rvInstruction = Utils.findRequiredViewAsType(source, R.id.rv_instruction, "field 'rvInstruction'", RecyclerView.class);
    target.llExchangeDetail = Utils.findRequiredViewAsType(source, R.id.ll_exchange_detail, "field 'llExchangeDetail'", LinearLayout.class);
    target.rvDetail = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'rvDetail'", RecyclerView.class);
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
    ExchangeProductActivity target = this.target;
    // A second call throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutProgress = null;
    target.ivProduct = null;
    target.tvName = null;
    target.tvExchangePoint = null;
    target.tvExchangeStock = null;
    target.tvExchangeCount = null;
    target.tvExchange = null;
    target.llExchangeInstruction = null;
    target.rvInstruction = null;
    target.llExchangeDetail = null;
    target.rvDetail = null;

    // Detaching the listeners drops the views' hold on the anonymous listeners, which reference
    // the activity.
    viewTvExchange.setOnClickListener(null);
    viewTvExchange = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
