/*
 * Lays out one share-target cell per name, using two lists given at construction that must line up
 * index by index: names for the text and drawable ids for the top icon. The drawable id also
 * becomes the cell's tag, which the fragment reads in its child-click handler to choose an action.
 */
package cn.teldavel.symall.ui.product.share;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ShareProductPlatformAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private List<String> nameList;
    private List<Integer> imageList;

    public ShareProductPlatformAdapter(List<String> nameList, List<Integer> imageList) {
        super(R.layout.share_product_platfrom);
        this.nameList = nameList;
        this.imageList = imageList;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, String item) {
        // The position indexes both lists, so each list must have an entry for every data item, or
        // get throws.
        int adapterPosition = viewHolder.getAdapterPosition();
        TextView tvSharePlatform = viewHolder.getView(R.id.tv_share_platform);
        tvSharePlatform.setText(nameList.get(adapterPosition));
        Drawable topDrawable = CoreApplication.getInstance().getResources().getDrawable(imageList.get(adapterPosition));
        tvSharePlatform.setCompoundDrawablesWithIntrinsicBounds(null, topDrawable, null, null);
        // The padding of 10 is in pixels, the unit setCompoundDrawablePadding takes.
        tvSharePlatform.setCompoundDrawablePadding(10);
        tvSharePlatform.setTag(imageList.get(adapterPosition));
        // Registers the text view for child clicks so that the fragment's OnItemChildClickListener
        // receives the tap.
        viewHolder.addOnClickListener(R.id.tv_share_platform);
    }
}
