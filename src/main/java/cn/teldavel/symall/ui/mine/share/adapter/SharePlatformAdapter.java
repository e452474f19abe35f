/*
 * Binds share-platform cells in a quick-adapter list. Each row's TextView takes its label and top
 * icon from two parallel lists, indexed by the row's adapter position, and a tap on that TextView
 * is reported as a child click.
 */
package cn.teldavel.symall.ui.mine.share.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SharePlatformAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private List<String> nameList;
    private List<Integer> imageList;

    public SharePlatformAdapter(List<String> nameList, List<Integer> imageList) {
        super(R.layout.mine_frg_share_item);
        this.nameList = nameList;
        this.imageList = imageList;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Label and icon are looked up by position and the item argument is ignored, so both lists
        // need an entry for every bound position.
        int position = helper.getAdapterPosition();

        TextView tvSharePlatform = helper.getView(R.id.tv_share_platform);
        tvSharePlatform.setText(nameList.get(position));

        Drawable topDrawable = CoreApplication.getInstance().getResources().getDrawable(imageList.get(position));

        tvSharePlatform.setCompoundDrawablesWithIntrinsicBounds(null, topDrawable, null, null);

        // This padding value is in pixels.
        tvSharePlatform.setCompoundDrawablePadding(10);

        // A child-click handler that reads the tag gets the icon's resource id.
        tvSharePlatform.setTag(imageList.get(position));

        helper.addOnClickListener(R.id.tv_share_platform);
    }
}
