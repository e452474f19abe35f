/*
 * Connects a fragment's inflated layout to that fragment. The constructor finds each required view
 * by id, casts it and stores it in the fragment's field, then attaches click listeners that all
 * forward to the fragment's single onClick. Views that get listeners are also kept in private
 * fields here, because unbind needs them to detach the listeners after the fragment's own fields
 * are cleared. The constructor runs once against the inflated root. unbind may run only once
 * afterwards, since a second call throws.
 */
package cn.teldavel.symall.ui.group_member.frg.integral_paradise;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;

public class IntegralParadiseFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; when it is null, the bindings have already been
   * released.
   */
  private IntegralParadiseFragment target;

  /**
   * Each of these eight references exists only so unbind can remove its listener. The back,
   * convert, record, lottery, day-sign, task and more views have no fragment field at all.
   */
  private View viewRegion;
  private View viewBack;
  private View viewConvertPoint;
  private View viewPointRecord;
  private View viewLottery;
  private View viewDaySign;
  private View viewTask;
  private View viewMore;

  public IntegralParadiseFragment_ViewBinding(IntegralParadiseFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error message.
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.tvPointName = Utils.findRequiredViewAsType(source, R.id.tv_point_name, "field 'tvPointName'", TextView.class);
    target.tvPointCount = Utils.findRequiredViewAsType(source, R.id.tv_point_count, "field 'tvPointCount'", TextView.class);
    target.tvLotteryName = Utils.findRequiredViewAsType(source, R.id.tv_lottery_name, "field 'tvLotteryName'", TextView.class);
    target.tvLotteryTitle = Utils.findRequiredViewAsType(source, R.id.tv_lottery_title, "field 'tvLotteryTitle'", TextView.class);
    target.ivLottery = Utils.findRequiredViewAsType(source, R.id.rciv_lottery, "field 'ivLottery'", RoundCornerImageView.class);
    target.tvDaySignName = Utils.findRequiredViewAsType(source, R.id.tv_day_sign_name, "field 'tvDaySignName'", TextView.class);
    target.tvDaySignTitle = Utils.findRequiredViewAsType(source, R.id.tv_day_sign_title, "field 'tvDaySignTitle'", TextView.class);
    target.ivDaySign = Utils.findRequiredViewAsType(source, R.id.rciv_day_sign, "field 'ivDaySign'", RoundCornerImageView.class);
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
    target.tvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'tvTaskTitle'", TextView.class);
    target.ivTask = Utils.findRequiredViewAsType(source, R.id.rciv_task, "field 'ivTask'", RoundCornerImageView.class);
    target.tlCategory = Utils.findRequiredViewAsType(source, R.id.tl_category, "field 'tlCategory'", TabLayout.class);
    // tv_region is both a field and a click source, so it is found once as a plain View and then
    // cast into the field, and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_region, "field 'tvRegion' and method 'onClick'");
    target.tvRegion = Utils.castView(view, R.id.tv_region, "field 'tvRegion'", TextView.class);
    viewRegion = view;
    // Butter Knife's debouncing listener drops further clicks until its re-enable runs on the main
    // thread, so a quick double tap usually reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight listeners call the same method, so the fragment must branch on v.getId() to
        // tell the sources apart.
        target.onClick(v);
      }
    });
    target.vpCategory = Utils.findRequiredViewAsType(source, R.id.vp_category, "field 'vpCategory'", ViewPager.class);
    // This view and the ones after it are bound only for clicks; a missing id still fails at once
    // because the lookup is required.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_convert_point, "method 'onClick'");
    viewConvertPoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_point_record, "method 'onClick'");
    viewPointRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_lottery, "method 'onClick'");
    viewLottery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_day_sign, "method 'onClick'");
    viewDaySign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_task, "method 'onClick'");
    viewTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onClick'");
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the fragment's fields be nulled after this.target is cleared.
    IntegralParadiseFragment target = this.target;
    // Guards against a second unbind, whose view fields would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutProgress = null;
    target.tvPointName = null;
    target.tvPointCount = null;
    target.tvLotteryName = null;
    target.tvLotteryTitle = null;
    target.ivLottery = null;
    target.tvDaySignName = null;
    target.tvDaySignTitle = null;
    target.ivDaySign = null;
    target.tvTaskName = null;
    target.tvTaskTitle = null;
    target.ivTask = null;
    target.tlCategory = null;
    target.tvRegion = null;
    target.vpCategory = null;

    // Removing each listener drops the anonymous class, which holds the fragment through target,
    // so the views stop keeping the fragment reachable.
    viewRegion.setOnClickListener(null);
    viewRegion = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewConvertPoint.setOnClickListener(null);
    viewConvertPoint = null;
    viewPointRecord.setOnClickListener(null);
    viewPointRecord = null;
    viewLottery.setOnClickListener(null);
    viewLottery = null;
    viewDaySign.setOnClickListener(null);
    viewDaySign = null;
    viewTask.setOnClickListener(null);
    viewTask = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
  }
}
