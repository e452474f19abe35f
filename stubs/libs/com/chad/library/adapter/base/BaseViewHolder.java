// Stand-in for BaseRecyclerViewAdapterHelper 2.x: a view holder that caches views and wires child clicks to its adapter.
package com.chad.library.adapter.base;

import android.support.annotation.IdRes;
import android.support.annotation.StringRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * The holder looks up each view by id once and keeps it in a per-holder cache. Child click and
 * long-click listeners report the row's position to the adapter's listeners, minus the adapter's
 * header count, and send nothing while the row has no adapter position.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    BaseQuickAdapter adapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    public View getConvertView() {
        return itemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder setText(@IdRes int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public BaseViewHolder setText(@IdRes int viewId, @StringRes int strId) {
        TextView view = getView(viewId);
        view.setText(strId);
        return this;
    }

    /**
     * Child clicks reach the adapter's OnItemChildClickListener with the row's data position.
     */
    public BaseViewHolder addOnClickListener(@IdRes int... viewIds) {
        for (int viewId : viewIds) {
            View view = getView(viewId);
            if (view == null) continue;
            view.setClickable(true);
            view.setOnClickListener(v -> {
                int position = dataPosition();
                if (position >= 0 && adapter.getOnItemChildClickListener() != null) {
                    adapter.getOnItemChildClickListener().onItemChildClick(adapter, v, position);
                }
            });
        }
        return this;
    }

    public BaseViewHolder addOnLongClickListener(@IdRes int... viewIds) {
        for (int viewId : viewIds) {
            View view = getView(viewId);
            if (view == null) continue;
            view.setLongClickable(true);
            view.setOnLongClickListener(v -> {
                int position = dataPosition();
                return position >= 0 && adapter.getOnItemChildLongClickListener() != null
                        && adapter.getOnItemChildLongClickListener().onItemChildLongClick(adapter, v, position);
            });
        }
        return this;
    }

    int dataPosition() {
        int position = getAdapterPosition();
        return position == RecyclerView.NO_POSITION ? -1 : position - adapter.getHeaderLayoutCount();
    }
}
