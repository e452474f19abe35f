/*
 * Finds the activity's views under a root view and assigns them to its package-private fields. It
 * also routes back-button clicks to CityChooseActivity.onClick through a debouncing listener. The
 * one-argument constructor uses the window's decor view as the root. unbind() nulls every field
 * and removes the click listener; a second call throws IllegalStateException.
 */
package cn.teldavel.symall.ui.address.city;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.edit_text.clear.ClearCommonEditText;

public class CityChooseActivity_ViewBinding implements Unbinder {
  private CityChooseActivity target;

  private View ivBackView;

  public CityChooseActivity_ViewBinding(CityChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so a missing id or wrong view type fails here with the quoted field
   * name in the message.
   */
  public CityChooseActivity_ViewBinding(final CityChooseActivity target, View source) {
    this.target = target;

    View view;
    target.cetCity = Utils.findRequiredViewAsType(source, R.id.cet_city, "field 'cetCity'", ClearCommonEditText.class);
    target.flCity = Utils.findRequiredViewAsType(source, R.id.fl_city, "field 'flCity'", FrameLayout.class);
    target.rvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'rvCity'", RecyclerView.class);
    target.barCitySideIndex = Utils.findRequiredViewAsType(source, R.id.bar_city_side_index, "field 'barCitySideIndex'", CitySideIndexBar.class);
    target.tvOverlayCharacter = Utils.findRequiredViewAsType(source, R.id.tv_overlay_character, "field 'tvOverlayCharacter'", TextView.class);
    target.flCitySearch = Utils.findRequiredViewAsType(source, R.id.fl_city_search, "field 'flCitySearch'", FrameLayout.class);
    target.rvCitySearch = Utils.findRequiredViewAsType(source, R.id.rv_city_search, "field 'rvCitySearch'", RecyclerView.class);
    target.flCitySearchEmpty = Utils.findRequiredViewAsType(source, R.id.fl_city_search_empty, "field 'flCitySearchEmpty'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // Debouncing drops rapid repeat taps, so one burst of taps reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CityChooseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cetCity = null;
    target.flCity = null;
    target.rvCity = null;
    target.barCitySideIndex = null;
    target.tvOverlayCharacter = null;
    target.flCitySearch = null;
    target.rvCitySearch = null;
    target.flCitySearchEmpty = null;

    // The back view is kept only so its listener can be removed here.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
