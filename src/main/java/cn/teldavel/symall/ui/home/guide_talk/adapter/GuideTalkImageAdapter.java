/*
 * Shows a post's picture URLs as image cells with a placeholder and hides any cell whose URL is
 * empty. Tapping a cell opens the photo viewer with all of this adapter's URLs joined by commas,
 * and the tapped cell's position as the start index.
 */
package cn.teldavel.symall.ui.home.guide_talk.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.home.guide_talk.GuideTalkActivity;
import cn.teldavel.symall.utils.ActivityUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GuideTalkImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private GuideTalkActivity guideTalkActivity;

    public GuideTalkImageAdapter(Activity activity) {
        super(R.layout.guide_talk_image_item);
        if(activity instanceof GuideTalkActivity) {
            this.guideTalkActivity = (GuideTalkActivity) activity;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        final int position = helper.getAdapterPosition();

        ImageView ivImage = (ImageView) helper.getView(R.id.iv_image_item);
        GlideImageLoader.loadImageWithPlaceHolder(ivImage, item, R.drawable.def_image);
        ivImage.setVisibility(TextUtils.isEmpty(item) ? View.GONE : View.VISIBLE);
        // The view id is replaced with the cell's position so the click handler can read the index
        // back through v.getId().
        ivImage.setId(position);
        ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.getInstance().stepToPhotoActivity(guideTalkActivity, getImages(getData()), v.getId());
            }
        });
    }

    /**
     * Appends a comma after each URL, then cuts off the last character to drop the trailing comma.
     * For example, ["a", "b"] builds "a,b," and returns "a,b".
     */
    private String getImages(List<String> images){
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < images.size(); i++) {
            sb.append(images.get(i));
            sb.append(",");
        }
        String imgs = sb.toString();
        imgs = imgs.substring(0, imgs.length() - 1);
        return imgs;
    }
}
