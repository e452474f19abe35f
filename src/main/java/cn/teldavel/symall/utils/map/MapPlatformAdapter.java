/*
 * Binds each map platform to a grid cell, showing its name with its icon above the text. The tag
 * and child-click listener set on each cell let the fragment learn which platform was tapped.
 */
package cn.teldavel.symall.utils.map;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MapPlatformAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    /**
     * Read by position in convert, so they must line up index for index with the adapter's items.
     */
    private List<String> nameList;
    private List<Integer> imageList;

    public MapPlatformAdapter(List<String> data, List<Integer> list){
        super(R.layout.map_navigation_item);
        this.nameList = data;
        this.imageList = list;
    }
    @Override
    protected void convert(BaseViewHolder helper, String item) {
       // The displayed item is ignored; the cell's position picks the name and icon from the
       // stored lists.
       int position = helper.getAdapterPosition();
        TextView tvPlatform = helper.getView(R.id.tv_map_platform);
        tvPlatform.setText(nameList.get(position));
        Drawable icon = CoreApplication.getInstance().getResources().getDrawable(imageList.get(position));
        tvPlatform.setCompoundDrawablesWithIntrinsicBounds(null,icon,null,null);
        tvPlatform.setCompoundDrawablePadding(10);
        // The drawable id stored in the tag is what the fragment's click handler switches on.
        tvPlatform.setTag(imageList.get(position));
        helper.addOnClickListener(R.id.tv_map_platform);
    }
}
