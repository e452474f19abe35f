/*
 * Looks up the choose-address screen's views by resource id, stores them in fields of
 * IndexChooseAddressActivity, and sends clicks on five of them to that activity's single onClick
 * method. All lookups happen in the constructor. The five clickable views are also kept in this
 * object's own fields, because unbind nulls the activity's fields and still needs the views to
 * detach their listeners. unbind works once: it clears target first and throws if target is
 * already null.
 */
package cn.teldavel.symall.ui.address.choose;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.edit_text.clear.ClearCommonEditText;

public class IndexChooseAddressActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled; set to null by unbind, which is how a second unbind call is detected.
   */
  private IndexChooseAddressActivity target;

  /**
   * Held apart from target.tvLocationCity so unbind can still reach the view after that field is
   * nulled.
   */
  private View viewTvLocationCity;

  private View viewTvAddressAdd;

  private View viewCetSearchCity;

  private View viewTvRelocate;

  /**
   * iv_back is bound only for its click and has no activity field, so this is the only reference
   * unbind can use to detach it.
   */
  private View viewIvBack;

  public IndexChooseAddressActivity_ViewBinding(IndexChooseAddressActivity target) {
    // The decor view is the lookup root, so each id below must be found somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public IndexChooseAddressActivity_ViewBinding(final IndexChooseAddressActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string is what that error names
    // as the field and method needing the view.
    view = Utils.findRequiredView(source, R.id.tv_location_city, "field 'tvLocationCity' and method 'onClick'");
    target.tvLocationCity = Utils.castView(view, R.id.tv_location_city, "field 'tvLocationCity'", TextView.class);
    viewTvLocationCity = view;
    // The debouncing listener drops repeated clicks that arrive before it re-enables; every
    // clickable view ends in the same target.onClick, which receives the view and can tell them
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_add, "field 'tvAddAddress' and method 'onClick'");
    target.tvAddAddress = Utils.castView(view, R.id.tv_address_add, "field 'tvAddAddress'", TextView.class);
    viewTvAddressAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does the lookup and the type
    // check in one call.
    target.layoutLocationAddress = Utils.findRequiredViewAsType(source, R.id.layout_location_address, "field 'layoutLocationAddress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cet_search_city, "field 'cetSearchCity' and method 'onClick'");
    target.cetSearchCity = Utils.castView(view, R.id.cet_search_city, "field 'cetSearchCity'", ClearCommonEditText.class);
    viewCetSearchCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.tvLocationAddress = Utils.findRequiredViewAsType(source, R.id.tv_location_address, "field 'tvLocationAddress'", TextView.class);
    target.llAddressChoose = Utils.findRequiredViewAsType(source, R.id.ll_address_choose, "field 'llAddressChoose'", LinearLayout.class);
    target.layoutRelocate = Utils.findRequiredViewAsType(source, R.id.ll_relocate, "field 'layoutRelocate'", LinearLayout.class);
    target.nsvAddress = Utils.findRequiredViewAsType(source, R.id.nsv_address, "field 'nsvAddress'", NestedScrollView.class);
    target.layoutAddressMember = Utils.findRequiredViewAsType(source, R.id.layout_address_member, "field 'layoutAddressMember'", LinearLayout.class);
    target.rvAddressMember = Utils.findRequiredViewAsType(source, R.id.rv_address_member, "field 'rvAddressMember'", RecyclerView.class);
    target.layoutAddressNearby = Utils.findRequiredViewAsType(source, R.id.layout_address_nearby, "field 'layoutAddressNearby'", LinearLayout.class);
    target.rvAddressNearby = Utils.findRequiredViewAsType(source, R.id.rv_address_nearby, "field 'rvAddressNearby'", RecyclerView.class);
    // The field rvAddressNearbyAdd is filled from the id rv_address_update; renaming either side
    // has to keep this pairing.
    target.rvAddressNearbyAdd = Utils.findRequiredViewAsType(source, R.id.rv_address_update, "field 'rvAddressNearbyAdd'", RecyclerView.class);
    target.flSearchAddress = Utils.findRequiredViewAsType(source, R.id.fl_search_address, "field 'flSearchAddress'", FrameLayout.class);
    target.rvSearchAddress = Utils.findRequiredViewAsType(source, R.id.rv_search_address, "field 'rvSearchAddress'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_relocate, "field 'tvRelocate' and method 'onClick'");
    target.tvRelocate = Utils.castView(view, R.id.tv_relocate, "field 'tvRelocate'", TextView.class);
    viewTvRelocate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only the method is named in the description, since no field receives this view.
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
    IndexChooseAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind reaches the null check above and throws.
    this.target = null;

    target.tvLocationCity = null;
    target.tvAddAddress = null;
    target.layoutLocationAddress = null;
    target.cetSearchCity = null;
    target.tvSearch = null;
    target.tvLocationAddress = null;
    target.llAddressChoose = null;
    target.layoutRelocate = null;
    target.nsvAddress = null;
    target.layoutAddressMember = null;
    target.rvAddressMember = null;
    target.layoutAddressNearby = null;
    target.rvAddressNearby = null;
    target.rvAddressNearbyAdd = null;
    target.flSearchAddress = null;
    target.rvSearchAddress = null;
    target.tvRelocate = null;

    // Listeners are removed after the fields are nulled; each anonymous listener holds target, so
    // detaching them stops the views from reaching the activity through this binding.
    viewTvLocationCity.setOnClickListener(null);
    viewTvLocationCity = null;
    viewTvAddressAdd.setOnClickListener(null);
    viewTvAddressAdd = null;
    viewCetSearchCity.setOnClickListener(null);
    viewCetSearchCity = null;
    viewTvRelocate.setOnClickListener(null);
    viewTvRelocate = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
