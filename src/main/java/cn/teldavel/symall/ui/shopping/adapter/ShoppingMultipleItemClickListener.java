/*
 * Holds a looper adapter, an indicator adapter, a centering layout manager and a recycler view
 * captured at construction. On each item child click it passes all four, plus the clicked adapter,
 * view and position, to the multiple item adapter's festival ad handler. It has no logic of its
 * own; all click handling happens in that handler.
 */
package cn.teldavel.symall.ui.shopping.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.teldavel.symall.widget.recyclerview.layout_manager.CenterLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Forwards item child clicks of the 2023 festival ad list to {@link ShoppingMultipleItemAdapter}.
 */
public final class ShoppingMultipleItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final ShoppingMultipleItemAdapter shoppingMultipleItemAdapter;
    public final FestivalAd2023ItemLooperAdapter looperAdapter;
    public final FestivalAd2023IndicatorItemAdapter indicatorItemAdapter;
    public final CenterLayoutManager layoutManager;
    public final RecyclerView recyclerView;

    /**
     * Only stores references; the fields are final, so the same instances are passed on every
     * click this listener receives.
     */
    public ShoppingMultipleItemClickListener(final ShoppingMultipleItemAdapter shoppingMultipleItemAdapter, final FestivalAd2023ItemLooperAdapter looperAdapter, final FestivalAd2023IndicatorItemAdapter indicatorItemAdapter, final CenterLayoutManager layoutManager, final RecyclerView recyclerView) {
        this.shoppingMultipleItemAdapter = shoppingMultipleItemAdapter;
        this.looperAdapter = looperAdapter;
        this.indicatorItemAdapter = indicatorItemAdapter;
        this.layoutManager = layoutManager;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onItemChildClick(final BaseQuickAdapter baseQuickAdapter, final View view, final int position) {
        // The adapter, view and position come straight from the clicked list, so the position
        // indexes that list's data and not the outer adapter's.
        this.shoppingMultipleItemAdapter.onFestivalAd2023ItemChildClick(this.looperAdapter, this.indicatorItemAdapter, this.layoutManager, this.recyclerView, baseQuickAdapter, view, position);
    }
}
