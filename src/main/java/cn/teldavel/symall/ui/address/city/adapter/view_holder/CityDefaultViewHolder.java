/*
 * Holds a plain city row and keeps its single name text view, looked up once, so binding does not
 * search the view tree again.
 */
package cn.teldavel.symall.ui.address.city.adapter.view_holder;

import android.view.View;
import android.widget.TextView;

import cn.teldavel.symall.R;

public class CityDefaultViewHolder extends CityBaseViewHolder {

    public TextView tvDefaultCity;

    /**
     * 构造器
     * @param itemView item
     */
    public CityDefaultViewHolder(View itemView) {
        super(itemView);
        tvDefaultCity = (TextView) itemView.findViewById(R.id.tv_default_city);
    }
}
