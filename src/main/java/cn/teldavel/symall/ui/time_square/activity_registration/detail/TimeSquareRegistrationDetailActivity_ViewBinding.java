/*
 * Connects TimeSquareRegistrationDetailActivity's @BindView fields to views found under a root
 * view, and routes clicks on the share, register and back views to the activity's onClick. The
 * one-argument constructor uses the window's decor view as the root. unbind clears every field,
 * removes the three click listeners and drops the activity, so it can run only once.
 */
package cn.teldavel.symall.ui.time_square.activity_registration.detail;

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
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;
import cn.teldavel.symall.widget.textview.ImageTagTextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The activity keeps the returned Unbinder and calls unbind when it no longer needs its views.
 */
public class TimeSquareRegistrationDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while the bindings are active; unbind sets it to null, and a second unbind call
     * then fails.
     */
    private TimeSquareRegistrationDetailActivity target;

    /**
     * These three fields hold the views that have click listeners, so unbind can detach them; the
     * back view is referenced only here because the activity has no field for it.
     */
    private View view2131296918;
    private View view2131299153;
    private View view2131296785;

    public TimeSquareRegistrationDetailActivity_ViewBinding(TimeSquareRegistrationDetailActivity target) {
        // Searches from the decor view, so it must run after the content view is set, or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public TimeSquareRegistrationDetailActivity_ViewBinding(final TimeSquareRegistrationDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws when the id is missing or the view has another type, and the
        // message names the field concerned.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", RoundCornerImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", ImageTagTextView.class);
        target.tvRegistrationCountDesc = Utils.findRequiredViewAsType(source, R.id.tv_registration_count_desc, "field 'tvRegistrationCountDesc'", TextView.class);
        target.llRegistrationDate = Utils.findRequiredViewAsType(source, R.id.ll_registration_date, "field 'llRegistrationDate'", LinearLayout.class);
        target.llRemainTime = Utils.findRequiredViewAsType(source, R.id.ll_remain_time, "field 'llRemainTime'", LinearLayout.class);
        target.tvRegistrationDatePrefix = Utils.findRequiredViewAsType(source, R.id.tv_registration_date_prefix, "field 'tvRegistrationDatePrefix'", TextView.class);
        target.tvRegistrationDateHour = Utils.findRequiredViewAsType(source, R.id.tv_registration_date_hour, "field 'tvRegistrationDateHour'", TextView.class);
        target.tvRegistrationDateMinute = Utils.findRequiredViewAsType(source, R.id.tv_registration_date_minute, "field 'tvRegistrationDateMinute'", TextView.class);
        target.tvRegistrationDateSecond = Utils.findRequiredViewAsType(source, R.id.tv_registration_date_second, "field 'tvRegistrationDateSecond'", TextView.class);
        // The share view is both a bound field and a click target, so it is looked up once, cast
        // for the field, and kept for unbind.
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        view2131296918 = view;
        // The debouncing listener ignores a repeat click that arrives before it is re-enabled, so
        // a fast double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llRegistrationHost = Utils.findRequiredViewAsType(source, R.id.ll_registration_host, "field 'llRegistrationHost'", LinearLayout.class);
        target.tvRegistrationHostTitle = Utils.findRequiredViewAsType(source, R.id.tv_registration_host_title, "field 'tvRegistrationHostTitle'", TextView.class);
        target.rvRegistrationHost = Utils.findRequiredViewAsType(source, R.id.rv_registration_host, "field 'rvRegistrationHost'", RecyclerView.class);
        target.llRegistrationIntro = Utils.findRequiredViewAsType(source, R.id.ll_registration_intro, "field 'llRegistrationIntro'", LinearLayout.class);
        target.tvIntroTitle = Utils.findRequiredViewAsType(source, R.id.tv_intro_title, "field 'tvIntroTitle'", TextView.class);
        target.rvIntroContent = Utils.findRequiredViewAsType(source, R.id.rv_intro_content, "field 'rvIntroContent'", RecyclerView.class);
        target.llRegistration = Utils.findRequiredViewAsType(source, R.id.ll_registration, "field 'llRegistration'", LinearLayout.class);
        // The register button follows the same pattern: field, kept reference and debounced click
        // to onClick.
        view = Utils.findRequiredView(source, R.id.tv_registration, "field 'tvRegistration' and method 'onClick'");
        target.tvRegistration = Utils.castView(view, R.id.tv_registration, "field 'tvRegistration'", TextView.class);
        view2131299153 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The back view has no field, so only its click handler and kept reference are set up.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view2131296785 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        TimeSquareRegistrationDetailActivity target = this.target;
        // Makes a second unbind fail instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so any later unbind call fails at once.
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.refreshLayout = null;
        target.layoutProgress = null;
        target.ivImage = null;
        target.tvTitle = null;
        target.tvRegistrationCountDesc = null;
        target.llRegistrationDate = null;
        target.llRemainTime = null;
        target.tvRegistrationDatePrefix = null;
        target.tvRegistrationDateHour = null;
        target.tvRegistrationDateMinute = null;
        target.tvRegistrationDateSecond = null;
        target.ivShare = null;
        target.llRegistrationHost = null;
        target.tvRegistrationHostTitle = null;
        target.rvRegistrationHost = null;
        target.llRegistrationIntro = null;
        target.tvIntroTitle = null;
        target.rvIntroContent = null;
        target.llRegistration = null;
        target.tvRegistration = null;

        // Removing the listeners breaks the link from each view back to the activity, and nulling
        // the fields releases the views.
        view2131296918.setOnClickListener(null);
        view2131296918 = null;
        view2131299153.setOnClickListener(null);
        view2131299153 = null;
        view2131296785.setOnClickListener(null);
        view2131296785 = null;
    }
}
