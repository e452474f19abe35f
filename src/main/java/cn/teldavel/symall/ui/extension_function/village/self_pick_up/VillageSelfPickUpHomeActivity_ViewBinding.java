/*
 * Binds the views of the self-pick-up home screen to fields of a VillageSelfPickUpHomeActivity and
 * routes clicks on five views to that activity's onClick through ButterKnife's lookup helpers. The
 * constructor finds each view by id under the source view, throws if a required view is absent or
 * has the wrong type, and keeps the clickable views in its own fields so their listeners can be
 * removed later. unbind reverses this: it nulls the activity's view fields and detaches every
 * click listener. unbind can run only once, because a second call finds target already null and
 * throws.
 */
package cn.teldavel.symall.ui.extension_function.village.self_pick_up;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.edit_text.clear.ClearCommonEditText;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;

public class VillageSelfPickUpHomeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private VillageSelfPickUpHomeActivity target;

  /**
   * The clickable views are kept here only so that unbind can clear their listeners.
   */
  private View viewTvArea;

  private View viewCetSearch;

  private View viewTvReLocation;

  private View viewLlLastItem;

  /**
   * Held although the activity has no field for the back icon, because its listener still has to
   * be removed.
   */
  private View viewIvBack;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window.
   */
  public VillageSelfPickUpHomeActivity_ViewBinding(VillageSelfPickUpHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VillageSelfPickUpHomeActivity_ViewBinding(final VillageSelfPickUpHomeActivity target,
      View source) {
    this.target = target;

    // Reused for each view that is both stored and clicked: it is found once, cast into the field,
    // kept, then given a listener.
    View view;
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    // The description string appears only in the exception message when the id is missing or the
    // cast fails.
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onClick'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    viewTvArea = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click has been
    // handled, so a quick double tap calls onClick once; all five listeners call the same onClick,
    // which tells the views apart by v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cet_search, "field 'cetSearch' and method 'onClick'");
    target.cetSearch = Utils.castView(view, R.id.cet_search, "field 'cetSearch'", ClearCommonEditText.class);
    viewCetSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Plain lookups: these views get fields but no click listeners.
    target.llDefault = Utils.findRequiredViewAsType(source, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
    target.rlLocation = Utils.findRequiredViewAsType(source, R.id.rl_location, "field 'rlLocation'", RelativeLayout.class);
    target.tvLocationAddress = Utils.findRequiredViewAsType(source, R.id.tv_location_address, "field 'tvLocationAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reLocation, "field 'tvReLocation' and method 'onClick'");
    target.tvReLocation = Utils.castView(view, R.id.tv_reLocation, "field 'tvReLocation'", TextView.class);
    viewTvReLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_village_home, "field 'mNestedScrollView'", NestedScrollView.class);
    target.llCurrent = Utils.findRequiredViewAsType(source, R.id.ll_current, "field 'llCurrent'", LinearLayout.class);
    target.llCurrentItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llCurrentItem'", LinearLayout.class);
    target.rivCurrent = Utils.findRequiredViewAsType(source, R.id.riv_self_pick_up, "field 'rivCurrent'", RoundCornerImageView.class);
    target.tvCurrentName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvCurrentName'", TextView.class);
    target.tvCurrentTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvCurrentTag'", TextView.class);
    target.tvCurrentDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvCurrentDistance'", TextView.class);
    target.tvCurrentAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvCurrentAddress'", TextView.class);
    target.ivCurrentChose = Utils.findRequiredViewAsType(source, R.id.iv_chose, "field 'ivCurrentChose'", ImageView.class);
    // Bound as a plain View, so no type check is made for this field.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.llLast = Utils.findRequiredViewAsType(source, R.id.ll_last, "field 'llLast'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_last_item, "field 'llLastItem' and method 'onClick'");
    target.llLastItem = Utils.castView(view, R.id.ll_last_item, "field 'llLastItem'", LinearLayout.class);
    viewLlLastItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rivLast = Utils.findRequiredViewAsType(source, R.id.riv_self_pick_up_last, "field 'rivLast'", RoundCornerImageView.class);
    target.tvLastName = Utils.findRequiredViewAsType(source, R.id.tv_last_name, "field 'tvLastName'", TextView.class);
    target.tvLastDistance = Utils.findRequiredViewAsType(source, R.id.tv_last_distance, "field 'tvLastDistance'", TextView.class);
    target.tvLastAddress = Utils.findRequiredViewAsType(source, R.id.tv_last_address, "field 'tvLastAddress'", TextView.class);
    target.llNear = Utils.findRequiredViewAsType(source, R.id.ll_near, "field 'llNear'", LinearLayout.class);
    target.rvNear = Utils.findRequiredViewAsType(source, R.id.rv_near, "field 'rvNear'", RecyclerView.class);
    target.llNearbyNoData = Utils.findRequiredViewAsType(source, R.id.ll_nearby_no_data, "field 'llNearbyNoData'", LinearLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.tlSearchType = Utils.findRequiredViewAsType(source, R.id.tl_search_type, "field 'tlSearchType'", TabLayout.class);
    target.vpSearchResult = Utils.findRequiredViewAsType(source, R.id.vp_search_result, "field 'vpSearchResult'", ViewPager.class);
    // The back icon has only a click binding, so the lookup description names just the method.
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
    // Copied into a local before the field is cleared so the rest of the method can still reach
    // the activity.
    VillageSelfPickUpHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw instead of working on views that are
    // already released.
    this.target = null;

    // Nulls every field the constructor set, so the activity no longer holds references into the
    // view tree.
    target.layoutProgress = null;
    target.tvArea = null;
    target.cetSearch = null;
    target.llDefault = null;
    target.rlLocation = null;
    target.tvLocationAddress = null;
    target.tvReLocation = null;
    target.mNestedScrollView = null;
    target.llCurrent = null;
    target.llCurrentItem = null;
    target.rivCurrent = null;
    target.tvCurrentName = null;
    target.tvCurrentTag = null;
    target.tvCurrentDistance = null;
    target.tvCurrentAddress = null;
    target.ivCurrentChose = null;
    target.viewDivider = null;
    target.llLast = null;
    target.llLastItem = null;
    target.rivLast = null;
    target.tvLastName = null;
    target.tvLastDistance = null;
    target.tvLastAddress = null;
    target.llNear = null;
    target.rvNear = null;
    target.llNearbyNoData = null;
    target.llSearch = null;
    target.tlSearchType = null;
    target.vpSearchResult = null;

    // Each listener captures target, so removing the listeners drops the views' references to the
    // activity.
    viewTvArea.setOnClickListener(null);
    viewTvArea = null;
    viewCetSearch.setOnClickListener(null);
    viewCetSearch = null;
    viewTvReLocation.setOnClickListener(null);
    viewTvReLocation = null;
    viewLlLastItem.setOnClickListener(null);
    viewLlLastItem = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
