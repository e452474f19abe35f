/*
 * Common RecyclerView.ViewHolder base for the city list rows; it only hands the inflated row view
 * to the superclass.
 */
package cn.teldavel.symall.ui.address.city.adapter.view_holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class CityBaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * 构造器
     * @param itemView item
     */
    public CityBaseViewHolder(View itemView) {
        super(itemView);
    }
}
