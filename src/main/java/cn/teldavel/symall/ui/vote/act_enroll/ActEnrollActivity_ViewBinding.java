/*
 * Connects ActEnrollActivity's fields and taps to its layout. The constructor finds each required
 * view under a root, assigns it to the activity field of the same name, and gives five views a
 * debouncing click listener that forwards to the activity's onClick. unbind reverses this: it
 * nulls the fields and removes the listeners. The root must already hold the inflated layout when
 * the constructor runs, and unbind may run only once.
 */
package cn.teldavel.symall.ui.vote.act_enroll;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.edit_text.clear.ClearCommonEditText;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;

public class ActEnrollActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it, and that is how a second unbind is detected.
   */
  private ActEnrollActivity target;

  /**
   * These view references exist only so unbind can remove their click listeners.
   */
  private View viewIvWork;

  private View viewIvBack;

  private View viewTvEnroll;

  private View viewIvChoosePicture;

  private View viewIvWordDel;

  public ActEnrollActivity_ViewBinding(ActEnrollActivity target) {
    // Without an explicit root, the window's decor view is searched, so the content view must be
    // set first.
    this(target, target.getWindow().getDecorView());
  }

  public ActEnrollActivity_ViewBinding(final ActEnrollActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the id is missing or of
    // the wrong type.
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.tvEnrollTime = Utils.findRequiredViewAsType(source, R.id.tv_enroll_time, "field 'tvEnrollTime'", TextView.class);
    target.tvEnrollTimeValue = Utils.findRequiredViewAsType(source, R.id.tv_enroll_time_value, "field 'tvEnrollTimeValue'", TextView.class);
    target.tvEnrollRule = Utils.findRequiredViewAsType(source, R.id.tv_enroll_rule, "field 'tvEnrollRule'", TextView.class);
    target.tvEnrollRuleValue = Utils.findRequiredViewAsType(source, R.id.tv_enroll_rule_value, "field 'tvEnrollRuleValue'", TextView.class);
    target.tvEnrollInfo = Utils.findRequiredViewAsType(source, R.id.tv_enroll_info, "field 'tvEnrollInfo'", TextView.class);
    target.etWorkTitle = Utils.findRequiredViewAsType(source, R.id.et_work_title, "field 'etWorkTitle'", ClearCommonEditText.class);
    target.flWork = Utils.findRequiredViewAsType(source, R.id.fl_work, "field 'flWork'", FrameLayout.class);
    // iv_work is both a field and a click target, so it is found once and then cast to
    // RoundCornerImageView.
    view = Utils.findRequiredView(source, R.id.iv_work, "field 'ivWork' and method 'onClick'");
    target.ivWork = Utils.castView(view, R.id.iv_work, "field 'ivWork'", RoundCornerImageView.class);
    viewIvWork = view;
    // A DebouncingOnClickListener ignores further clicks until the first has been handled, so
    // double taps do not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvAuditInformation = Utils.findRequiredViewAsType(source, R.id.tv_audit_information, "field 'tvAuditInformation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_enroll, "field 'tvEnroll' and method 'onClick'");
    target.tvEnroll = Utils.castView(view, R.id.tv_enroll, "field 'tvEnroll'", TextView.class);
    viewTvEnroll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv_back, iv_choose_picture and iv_word_del have no fields; only their click listeners are
    // bound.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_choose_picture, "method 'onClick'");
    viewIvChoosePicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_word_del, "method 'onClick'");
    viewIvWordDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ActEnrollActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's view references.
    target.layoutProgress = null;
    target.tvEnrollTime = null;
    target.tvEnrollTimeValue = null;
    target.tvEnrollRule = null;
    target.tvEnrollRuleValue = null;
    target.tvEnrollInfo = null;
    target.etWorkTitle = null;
    target.flWork = null;
    target.ivWork = null;
    target.tvAuditInformation = null;
    target.tvEnroll = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the activity.
    viewIvWork.setOnClickListener(null);
    viewIvWork = null;
    viewTvEnroll.setOnClickListener(null);
    viewTvEnroll = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvChoosePicture.setOnClickListener(null);
    viewIvChoosePicture = null;
    viewIvWordDel.setOnClickListener(null);
    viewIvWordDel = null;
  }
}
