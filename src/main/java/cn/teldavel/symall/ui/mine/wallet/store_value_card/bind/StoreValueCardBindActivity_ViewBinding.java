/*
 * Connects StoreValueCardBindActivity's fields to the views in its layout and sends clicks on four
 * of those views to the activity's onClick, using ButterKnife's Utils lookups and
 * DebouncingOnClickListener. The binding is built once in the constructor, against a source view.
 * unbind undoes the binding by clearing the fields and listeners, and it may run only once. A
 * required lookup fails at bind time if its id is missing or its view has the wrong type, so
 * layout and fields must stay in step.
 */
package cn.teldavel.symall.ui.mine.wallet.store_value_card.bind;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.edit_text.clear.ClearCommonEditText;

public class StoreValueCardBindActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; after that it is null, which marks the bindings as
   * cleared.
   */
  private StoreValueCardBindActivity target;

  /**
   * Each clickable view is kept here so that unbind can detach its listener later.
   */
  private View viewGetCaptcha;

  private View viewBindMethod;

  private View viewEnsure;

  private View viewBack;

  public StoreValueCardBindActivity_ViewBinding(StoreValueCardBindActivity target) {
    // When no source view is given, the activity's window decor view is the root searched for
    // every id.
    this(target, target.getWindow().getDecorView());
  }

  public StoreValueCardBindActivity_ViewBinding(final StoreValueCardBindActivity target,
      View source) {
    this.target = target;

    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etCardNo = Utils.findRequiredViewAsType(source, R.id.et_card_no, "field 'etCardNo'", ClearCommonEditText.class);
    target.llCaptcha = Utils.findRequiredViewAsType(source, R.id.ll_captcha, "field 'llCaptcha'", LinearLayout.class);
    target.etCaptcha = Utils.findRequiredViewAsType(source, R.id.et_captcha, "field 'etCaptcha'", ClearCommonEditText.class);
    // One local view is reused for each view that takes both a field and a click listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_get_captcha, "field 'tvGetCaptcha' and method 'onClick'");
    target.tvGetCaptcha = Utils.castView(view, R.id.tv_get_captcha, "field 'tvGetCaptcha'", TextView.class);
    viewGetCaptcha = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not call onClick
    // twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llPwd = Utils.findRequiredViewAsType(source, R.id.ll_pwd, "field 'llPwd'", LinearLayout.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", ClearCommonEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_bind_method, "field 'tvBindMethod' and method 'onClick'");
    target.tvBindMethod = Utils.castView(view, R.id.tv_bind_method, "field 'tvBindMethod'", TextView.class);
    viewBindMethod = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ensure, "field 'tvEnsure' and method 'onClick'");
    target.tvEnsure = Utils.castView(view, R.id.tv_ensure, "field 'tvEnsure'", TextView.class);
    viewEnsure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvInstruction = Utils.findRequiredViewAsType(source, R.id.tv_instruction, "field 'tvInstruction'", TextView.class);
    // The back arrow gets a click listener only; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    StoreValueCardBindActivity target = this.target;
    // A second unbind call throws here, before anything is cleared again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released first, so any later unbind call hits the check above.
    this.target = null;

    target.layoutProgress = null;
    target.tvTitle = null;
    target.etCardNo = null;
    target.llCaptcha = null;
    target.etCaptcha = null;
    target.tvGetCaptcha = null;
    target.llPwd = null;
    target.etPwd = null;
    target.tvBindMethod = null;
    target.tvEnsure = null;
    target.tvInstruction = null;

    // Removing each listener stops the views from keeping the activity reachable through the
    // anonymous click handlers.
    viewGetCaptcha.setOnClickListener(null);
    viewGetCaptcha = null;
    viewBindMethod.setOnClickListener(null);
    viewBindMethod = null;
    viewEnsure.setOnClickListener(null);
    viewEnsure = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
