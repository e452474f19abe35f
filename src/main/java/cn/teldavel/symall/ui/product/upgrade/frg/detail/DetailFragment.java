/*
 * Shows a product's introduction as a two-column table of parameter names and values and a
 * vertical stack of introduction images, each of which opens a photo viewer at its own position
 * when tapped. The ProductDetail given to newInstance is kept in the fragment arguments, read back
 * in initEventAndData and passed to refresh, which can also be called later with new data. Each
 * section is hidden when its list is null or empty, and is cleared before being rebuilt. The four
 * view fields are assigned by the matching binding class.
 */
package cn.teldavel.symall.ui.product.upgrade.frg.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.frg.BaseMVPFragment;
import cn.teldavel.symall.ui.product.upgrade.entity.ProductDetail;
import cn.teldavel.symall.ui.product.upgrade.entity.ProductIntroduce;
import cn.teldavel.symall.ui.product.upgrade.entity.ProductIntroduceParam;
import cn.teldavel.symall.utils.ActivityUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;

import java.util.List;

public class DetailFragment extends BaseMVPFragment {

    /**
     * Layout views assigned by DetailFragment_ViewBinding and set back to null when it unbinds.
     */
    LinearLayout llIntroduceParams;
    TableLayout tlIntroduceParams;
    LinearLayout llIntroducePictureContent;
    LinearLayout llIntroduceImg;

    private ProductDetail productDetail;
    /**
     * All introduction image URLs joined with commas, in the form the photo viewer receives them;
     * stays null until a refresh that has images.
     */
    private String images;

    /**
     * Stores the detail under the "productDetail" key so the fragment can be re-created with it;
     * the detail must be Serializable.
     */
    public static DetailFragment newInstance(ProductDetail productDetail) {
        DetailFragment fragment = new DetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("productDetail",productDetail);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        super.initEventAndData(savedInstanceState);
        // Requires the arguments written by newInstance; this key must match the one used there.
        productDetail = (ProductDetail) getArguments().getSerializable("productDetail");
        refresh(productDetail);
    }

    public void refresh(ProductDetail productDetail){
        // A null detail leaves whatever is already shown untouched.
        if (productDetail == null){
            return;
        }
        ProductIntroduce productIntroduce = productDetail.getProductIntroduce();
        List<ProductIntroduceParam> productParam = productIntroduce.getProductParameterValues();
        List<String> imageList = productIntroduce.getIntroduceImages();
        llIntroduceParams.setVisibility(productParam != null && productParam.size() > 0 ? View.VISIBLE : View.GONE);
        if(productParam != null && productParam.size() > 0){
            // Old rows are removed first so a second refresh replaces the table instead of
            // appending to it.
            tlIntroduceParams.removeAllViews();
            for(int i=0; i< productParam.size(); i++){
                TableRow tableRow = new TableRow(mContext);
                // Column 0 holds the parameter name in the hint color and column 1 its value in
                // black, so each row reads as name then value.
                for(int j=0; j< 2; j++){
                    TextView textView = new TextView(mContext);
                    textView.setPadding(0, 5, 20, 5);
                    textView.setTextSize(12);
                    if(j == 0){
                        textView.setTextColor(getResources().getColor(R.color.base_font_hint));
                        textView.setText(productParam.get(i).getParameterName());
                    }else if (j == 1){
                        textView.setTextColor(getResources().getColor(R.color.base_font_black));
                        textView.setText(productParam.get(i).getParameterValue());
                    }
                    tableRow.addView(textView);
                }
                tlIntroduceParams.addView(tableRow);
                // Marks the value column as shrinkable so long values wrap instead of widening the
                // table past the screen.
                tlIntroduceParams.setColumnShrinkable(1, true);
            }
        }

        llIntroducePictureContent.setVisibility(imageList != null && imageList.size() > 0 ? View.VISIBLE : View.GONE);
        if (imageList != null && imageList.size() > 0){
            llIntroduceImg.removeAllViews();
            StringBuilder imageUrls = new StringBuilder();
            // Each pass rebuilds images from the buffer without the trailing comma, so for the
            // list ["a","b"] it ends as "a,b".
            for (int i = 0; i < imageList.size(); i++) {
                imageUrls.append(imageList.get(i)).append(",");
                images = imageUrls.toString().substring(0,imageUrls.toString().length() - 1);
            }

            for (int i = 0; i < imageList.size(); i++) {
                ImageView imageView = new ImageView(mContext);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                ));
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setAdjustViewBounds(true);
                // The view id is the image's index, and the click handler passes it as the
                // starting position; tapping the second image of ["a","b"] calls the viewer with
                // "a,b" and 1.
                imageView.setId(i);
                setImage(imageList.get(i),imageView);
                llIntroduceImg.addView(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(images)){
                            return;
                        }
                        ActivityUtil.getInstance().stepToPhotoActivity(mContext,images,v.getId());
                    }
                });
            }
        }
    }

    /**
     * Loads the URL as a bitmap without applying a Glide transformation, decodes it as ARGB_8888,
     * and shows the default product picture until the bitmap arrives.
     */
    private void setImage(String url, ImageView imageView) {
        Glide.with(mContext)
                .load(url)
                .asBitmap()
                .dontTransform()
                .format(DecodeFormat.PREFER_ARGB_8888)
                .placeholder(R.drawable.pic_def_shangpintupian)
                .into(imageView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_detail;
    }
}
