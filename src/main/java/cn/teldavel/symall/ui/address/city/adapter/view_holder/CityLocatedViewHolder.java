/*
 * Holds the "located city" row and looks up its container layout and its text view once, when the
 * holder is created.
 */
package cn.teldavel.symall.ui.address.city.adapter.view_holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;

public class CityLocatedViewHolder extends CityBaseViewHolder {

    public LinearLayout llLocatedCity;
    public TextView tvLocatedCity;

    /**
     * 构造器
     * @param itemView item
     */
    public CityLocatedViewHolder(View itemView) {
        super(itemView);
        // These lookups give null when the row layout lacks these ids, so the layout must define
        // both.
        llLocatedCity = (LinearLayout) itemView.findViewById(R.id.ll_located_city);
        tvLocatedCity = (TextView) itemView.findViewById(R.id.tv_located_city);
    }
}
