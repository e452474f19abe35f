/*
 * Connects PointConvertActivity's view fields to their layout ids and routes clicks on the ensure,
 * back, card and "all" views to its onClick. The constructor must run after the activity's layout
 * is set, because every lookup is required. unbind() later nulls the fields and detaches the
 * listeners.
 */
package cn.teldavel.symall.ui.group_member.point.convert;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

public class PointConvertActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind(), which is how a second unbind is detected.
   */
  private PointConvertActivity target;

  /**
   * Views kept only so that unbind() can remove their click listeners.
   */
  private View viewEnsure;
  private View viewBack;
  private View viewCard;
  private View viewAll;

  public PointConvertActivity_ViewBinding(PointConvertActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public PointConvertActivity_ViewBinding(final PointConvertActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type, so layout and fields must stay in sync.
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.tvCardTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvCardTitle'", TextView.class);
    target.tvCardSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvCardSubTitle'", TextView.class);
    target.tvCardSupermarket = Utils.findRequiredViewAsType(source, R.id.tv_card_supermarket, "field 'tvCardSupermarket'", TextView.class);
    target.tvCardSupermarketValue = Utils.findRequiredViewAsType(source, R.id.tv_card_supermarket_value, "field 'tvCardSupermarketValue'", TextView.class);
    target.tvCardMall = Utils.findRequiredViewAsType(source, R.id.tv_card_mall, "field 'tvCardMall'", TextView.class);
    target.tvCardMallValue = Utils.findRequiredViewAsType(source, R.id.tv_card_mall_value, "field 'tvCardMallValue'", TextView.class);
    target.llPointType = Utils.findRequiredViewAsType(source, R.id.ll_point_type, "field 'llPointType'", LinearLayout.class);
    target.rgPointType = Utils.findRequiredViewAsType(source, R.id.rg_point_type, "field 'rgPointType'", RadioGroup.class);
    target.rbPointType1 = Utils.findRequiredViewAsType(source, R.id.rb_point_type_1, "field 'rbPointType1'", RadioButton.class);
    target.rbPointType2 = Utils.findRequiredViewAsType(source, R.id.rb_point_type_2, "field 'rbPointType2'", RadioButton.class);
    target.tvCardNoPrefix = Utils.findRequiredViewAsType(source, R.id.tv_card_no_prefix, "field 'tvCardNoPrefix'", TextView.class);
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'tvCardNo'", TextView.class);
    target.tvCardNoSuffix = Utils.findRequiredViewAsType(source, R.id.tv_card_no_suffix, "field 'tvCardNoSuffix'", TextView.class);
    target.etConvertPoint = Utils.findRequiredViewAsType(source, R.id.et_convert_point, "field 'etConvertPoint'", EditText.class);
    // tv_ensure is both a field and a click target, so it is fetched once, cast, and reused for
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_ensure, "field 'tvEnsure' and method 'onClick'");
    target.tvEnsure = Utils.castView(view, R.id.tv_ensure, "field 'tvEnsure'", TextView.class);
    viewEnsure = view;
    // DebouncingOnClickListener ignores clicks that arrive before it resets, which stops rapid
    // repeated taps from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rvInstruction = Utils.findRequiredViewAsType(source, R.id.rv_instruction, "field 'rvInstruction'", RecyclerView.class);
    // The back, card and "all" views have no fields; they are looked up only to attach click
    // handlers.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_card, "method 'onClick'");
    viewCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onClick'");
    viewAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws, because target is cleared on the first.
    PointConvertActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutProgress = null;
    target.tvCardTitle = null;
    target.tvCardSubTitle = null;
    target.tvCardSupermarket = null;
    target.tvCardSupermarketValue = null;
    target.tvCardMall = null;
    target.tvCardMallValue = null;
    target.llPointType = null;
    target.rgPointType = null;
    target.rbPointType1 = null;
    target.rbPointType2 = null;
    target.tvCardNoPrefix = null;
    target.tvCardNo = null;
    target.tvCardNoSuffix = null;
    target.etConvertPoint = null;
    target.tvEnsure = null;
    target.rvInstruction = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    viewEnsure.setOnClickListener(null);
    viewEnsure = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCard.setOnClickListener(null);
    viewCard = null;
    viewAll.setOnClickListener(null);
    viewAll = null;
  }
}
