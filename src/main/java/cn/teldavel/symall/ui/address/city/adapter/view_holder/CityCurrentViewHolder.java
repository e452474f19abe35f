/*
 * Holds the "current city" row and looks up its container layout and its text view once, when the
 * holder is created.
 */
package cn.teldavel.symall.ui.address.city.adapter.view_holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;

public class CityCurrentViewHolder extends CityBaseViewHolder {

    public LinearLayout llCurrentCity;
    public TextView tvCurrentCity;

    /**
     * 构造器
     * @param itemView item
     */
    public CityCurrentViewHolder(View itemView) {
        super(itemView);
        // findViewById returns null if the inflated row lacks this id, so the layout given to this
        // holder must contain both views.
        llCurrentCity = (LinearLayout) itemView.findViewById(R.id.ll_current_city);
        tvCurrentCity = (TextView) itemView.findViewById(R.id.tv_current_city);
    }
}
