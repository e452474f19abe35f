/*
 * Binds WalletRechargeActivity's recharge-screen widgets into its fields and sends clicks on five
 * views to the activity's single onClick method. The two-argument constructor does every lookup
 * against the given root, so that layout must already be inflated. Each clickable view is kept in
 * a private field so that unbind can detach its listener. unbind clears the activity fields and
 * the listeners, and it can run only once.
 */
package cn.teldavel.symall.ui.mine.wallet.recharge;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;

public class WalletRechargeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value here marks the bindings as already cleared.
   */
  private WalletRechargeActivity target;

  /**
   * The clickable views are kept only so their listeners can be removed in unbind. iv_back and
   * tv_recharge have no field on the activity, so these fields are the only handle on them.
   */
  private View viewTvInstruction;

  private View viewTvPromotionName;

  private View viewIvRetreat;

  private View viewIvBack;

  private View viewTvRecharge;

  public WalletRechargeActivity_ViewBinding(WalletRechargeActivity target) {
    // The decor view is the root of the whole window, so any id in the activity's content layout
    // resolves; the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public WalletRechargeActivity_ViewBinding(final WalletRechargeActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has another type, and the quoted
    // description is put into that error message.
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    // The lookup and the cast are separate steps because the same view fills a field and also gets
    // a click listener.
    view = Utils.findRequiredView(source, R.id.tv_instruction, "field 'tvInstruction' and method 'onClick'");
    target.tvInstruction = Utils.castView(view, R.id.tv_instruction, "field 'tvInstruction'", TextView.class);
    viewTvInstruction = view;
    // ButterKnife's debouncing listener drops repeat clicks that come in quick succession. All
    // five listeners call the same target.onClick, which has to tell the views apart by the id of
    // v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_promotion_name, "field 'tvPromotionName' and method 'onClick'");
    target.tvPromotionName = Utils.castView(view, R.id.tv_promotion_name, "field 'tvPromotionName'", TextView.class);
    viewTvPromotionName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPromotionTip = Utils.findRequiredViewAsType(source, R.id.tv_promotion_tip, "field 'tvPromotionTip'", TextView.class);
    target.rvRechargeAmount = Utils.findRequiredViewAsType(source, R.id.rv_recharge_amount, "field 'rvRechargeAmount'", RecyclerView.class);
    target.llRechargeOther = Utils.findRequiredViewAsType(source, R.id.ll_recharge_other, "field 'llRechargeOther'", LinearLayout.class);
    target.etOther = Utils.findRequiredViewAsType(source, R.id.et_other, "field 'etOther'", EditText.class);
    target.llRechargePlugin = Utils.findRequiredViewAsType(source, R.id.ll_recharge_plugin, "field 'llRechargePlugin'", LinearLayout.class);
    target.rvRechargePlugin = Utils.findRequiredViewAsType(source, R.id.rv_recharge_plugin, "field 'rvRechargePlugin'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_retreat, "field 'ivRetreat' and method 'onClick'");
    target.ivRetreat = Utils.castView(view, R.id.iv_retreat, "field 'ivRetreat'", RoundCornerImageView.class);
    viewIvRetreat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv_back is bound only for its click; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onClick'");
    viewTvRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WalletRechargeActivity target = this.target;
    // A second call throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutProgress = null;
    target.tvInstruction = null;
    target.tvPromotionName = null;
    target.tvPromotionTip = null;
    target.rvRechargeAmount = null;
    target.llRechargeOther = null;
    target.etOther = null;
    target.llRechargePlugin = null;
    target.rvRechargePlugin = null;
    target.ivRetreat = null;

    // Removing the listeners stops the views from calling back into the activity, because each
    // anonymous listener captures target.
    viewTvInstruction.setOnClickListener(null);
    viewTvInstruction = null;
    viewTvPromotionName.setOnClickListener(null);
    viewTvPromotionName = null;
    viewIvRetreat.setOnClickListener(null);
    viewIvRetreat = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvRecharge.setOnClickListener(null);
    viewTvRecharge = null;
  }
}
