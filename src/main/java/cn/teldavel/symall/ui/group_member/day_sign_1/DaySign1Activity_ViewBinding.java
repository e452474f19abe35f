/*
 * Binds the views of the daily sign-in activity to that activity's fields and wires its tappable
 * views to its single onClick handler. The constructor finds each view by id under the root, casts
 * it to the field's type and stores it on the activity. For thirteen views it also attaches a
 * debouncing click listener and keeps that view in a private field. unbind then runs once to null
 * every bound field on the activity and detach and drop each of those thirteen listeners.
 */
package cn.teldavel.symall.ui.group_member.day_sign_1;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

public class DaySign1Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Setting it to null marks the bindings as cleared, so
   * a second unbind call throws.
   */
  private DaySign1Activity target;

  /**
   * The view fields from here down are kept only so that unbind can remove the listeners it set.
   * Some of them, such as the back and rule views, get no field on the activity.
   */
  private View viewImmediatelySign;

  private View viewLast;

  private View viewNext;

  private View viewPlugin;

  private View viewToTop;

  private View viewBack;

  private View viewPoint;

  private View viewPointMall;

  private View viewOpen;

  private View viewShrink;

  private View viewRule;

  private View viewDoTask;

  private View viewGoSignActivity;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set,
   * or the required lookups below find nothing.
   */
  public DaySign1Activity_ViewBinding(DaySign1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DaySign1Activity_ViewBinding(final DaySign1Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id fails at once, with the quoted description in the
    // message. castView then checks that the view has the declared class, such as FrameLayout
    // here.
    view = Utils.findRequiredView(source, R.id.frame_layout, "field 'frameLayout'");
    target.frameLayout = Utils.castView(view, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_bg, "field 'ivBg'");
    target.ivBg = Utils.castView(view, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_progress, "field 'layoutProgress'");
    target.layoutProgress = Utils.castView(view, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    view = Utils.findRequiredView(source, R.id.mNestedScrollView, "field 'mNestedScrollView'");
    target.mNestedScrollView = Utils.castView(view, R.id.mNestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_point_name, "field 'tvPointName'");
    target.tvPointName = Utils.castView(view, R.id.tv_point_name, "field 'tvPointName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_point_count, "field 'tvPointCount'");
    target.tvPointCount = Utils.castView(view, R.id.tv_point_count, "field 'tvPointCount'", TextView.class);
    // The description names both the field and the method, because this view is stored on the
    // activity and also routes clicks.
    view = Utils.findRequiredView(source, R.id.tv_immediately_sign, "field 'tvImmediatelySign' and method 'onClick'");
    target.tvImmediatelySign = Utils.castView(view, R.id.tv_immediately_sign, "field 'tvImmediatelySign'", TextView.class);
    viewImmediatelySign = view;
    // The debouncing listener collapses rapid repeated taps into one call to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same target.onClick. The activity must therefore tell the views
        // apart by the id of v.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_continue_day, "field 'tvContinueDay'");
    target.tvContinueDay = Utils.castView(view, R.id.tv_continue_day, "field 'tvContinueDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next_day, "field 'tvNextDay'");
    target.tvNextDay = Utils.castView(view, R.id.tv_next_day, "field 'tvNextDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_last, "field 'ivLast' and method 'onClick'");
    target.ivLast = Utils.castView(view, R.id.iv_last, "field 'ivLast'", ImageView.class);
    viewLast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_year_month, "field 'tvYearMonth'");
    target.tvYearMonth = Utils.castView(view, R.id.tv_year_month, "field 'tvYearMonth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onClick'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_day_sign_week, "field 'llDaySignWeek'");
    target.llDaySignWeek = Utils.castView(view, R.id.ll_day_sign_week, "field 'llDaySignWeek'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rv_day_sign, "field 'rvDaySign'");
    target.rvDaySign = Utils.castView(view, R.id.rv_day_sign, "field 'rvDaySign'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_day_sign_month, "field 'llDaySignMonth'");
    target.llDaySignMonth = Utils.castView(view, R.id.ll_day_sign_month, "field 'llDaySignMonth'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rv_week, "field 'rvWeek'");
    target.rvWeek = Utils.castView(view, R.id.rv_week, "field 'rvWeek'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rv_day_sign_month, "field 'rvMonth'");
    target.rvMonth = Utils.castView(view, R.id.rv_day_sign_month, "field 'rvMonth'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_counter_sign_count, "field 'tvCounterSignCount'");
    target.tvCounterSignCount = Utils.castView(view, R.id.tv_counter_sign_count, "field 'tvCounterSignCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_plug_in, "field 'llPlugin' and method 'onClick'");
    target.llPlugin = Utils.castView(view, R.id.ll_plug_in, "field 'llPlugin'", LinearLayout.class);
    viewPlugin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_product_list, "field 'rvProductList'");
    target.rvProductList = Utils.castView(view, R.id.rv_product_list, "field 'rvProductList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_to_top, "field 'ivToTop' and method 'onClick'");
    target.ivToTop = Utils.castView(view, R.id.iv_to_top, "field 'ivToTop'", ImageView.class);
    viewToTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back button and the views below it are bound only for clicks. They get no field on the
    // activity, so only the private fields here reference them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_point, "method 'onClick'");
    viewPoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_point_mall, "method 'onClick'");
    viewPointMall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_open, "method 'onClick'");
    viewOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shrink, "method 'onClick'");
    viewShrink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onClick'");
    viewRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_do_task, "method 'onClick'");
    viewDoTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_go_sign_activity, "method 'onClick'");
    viewGoSignActivity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Copies target before clearing it, so the rest of the method still works on the activity even
   * though the binding is already marked as cleared.
   */
  @Override
  public void unbind() {
    DaySign1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 21 bound fields so the activity no longer holds its views after unbinding.
    target.frameLayout = null;
    target.ivBg = null;
    target.layoutProgress = null;
    target.mNestedScrollView = null;
    target.tvPointName = null;
    target.tvPointCount = null;
    target.tvImmediatelySign = null;
    target.tvContinueDay = null;
    target.tvNextDay = null;
    target.ivLast = null;
    target.tvYearMonth = null;
    target.ivNext = null;
    target.llDaySignWeek = null;
    target.rvDaySign = null;
    target.llDaySignMonth = null;
    target.rvWeek = null;
    target.rvMonth = null;
    target.tvCounterSignCount = null;
    target.llPlugin = null;
    target.rvProductList = null;
    target.ivToTop = null;

    // Removing each listener drops the listener's reference to the activity. Nulling the field
    // afterwards lets the view itself be released.
    viewImmediatelySign.setOnClickListener(null);
    viewImmediatelySign = null;
    viewLast.setOnClickListener(null);
    viewLast = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewPlugin.setOnClickListener(null);
    viewPlugin = null;
    viewToTop.setOnClickListener(null);
    viewToTop = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewPoint.setOnClickListener(null);
    viewPoint = null;
    viewPointMall.setOnClickListener(null);
    viewPointMall = null;
    viewOpen.setOnClickListener(null);
    viewOpen = null;
    viewShrink.setOnClickListener(null);
    viewShrink = null;
    viewRule.setOnClickListener(null);
    viewRule = null;
    viewDoTask.setOnClickListener(null);
    viewDoTask = null;
    viewGoSignActivity.setOnClickListener(null);
    viewGoSignActivity = null;
  }
}
