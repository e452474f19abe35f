/*
 * Shows a product's introduction: a two-column table of parameter names and values, followed by a
 * column of introduction images that open a photo viewer when tapped. The product id comes from
 * the hosting SyDetailActivity. The request runs on the first lazyLoadEveryTime after creation, or
 * after showChange or refresh sets isFirstVisible again. The presenter answers through
 * showLoading, showDetailIntroduce, showContent or showError, and the retry on the error view
 * repeats the request when the network is up.
 */
package cn.teldavel.symall.ui.product.detail.frg.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.frg.BaseMVPFragment;
import cn.teldavel.symall.ui.product.detail.SyDetailActivity;
import cn.teldavel.symall.ui.product.entity.ProductIntroduce;
import cn.teldavel.symall.ui.product.entity.ProductParameterValue;
import cn.teldavel.symall.utils.ActivityUtil;
import cn.teldavel.symall.utils.DeviceUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.widget.ProgressLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;

import java.util.List;

/**
 * 描述:产品详细信息界面
 */

public class ProductDetailFragment extends BaseMVPFragment<DetailFragmentPresenter>implements DetailFragmentContract.IDetailFragmentView{

    @BindView(R.id.layout_progress)
    ProgressLayout layoutProgress;

    //规格信息
    @BindView(R.id.layout_introduce_params)
    TableLayout layoutIntroduceParams;
    //图文介绍
    @BindView(R.id.layout_introduce_picture_content)
    LinearLayout layoutIntroducePictureContent;
    @BindView(R.id.layout_introduce_img)
    LinearLayout layoutIntroduceImgView;

    /**
     * Comma-joined list of all introduction image paths, passed to the photo viewer together with
     * the index of the tapped image.
     */
    private String images;

    //商品id
    private String productId;

    /**
     * When true, the next lazyLoadEveryTime fetches the introduction; it is cleared right after
     * that fetch starts.
     */
    public boolean isFirstVisible = true;

    public static ProductDetailFragment newInstance(String productId, boolean isInfoLoad) {
        ProductDetailFragment fragment = new ProductDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("productId", productId);
        bundle.putBoolean("isInfoLoad", isInfoLoad);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected DetailFragmentPresenter getPresenter() {
        return new DetailFragmentPresenter(mContext,this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.product_detail_detail_frg;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // The cast ties this fragment to SyDetailActivity; attached to any other activity, it
        // throws ClassCastException.
        productId = ((SyDetailActivity)getActivity()).getProductId();
    }



    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    protected void lazyLoadEveryTime() {
        super.lazyLoadEveryTime();
        if(isFirstVisible){
            getDetailIntroduce();
            isFirstVisible =false;
        }


    }

    /**
     * Only arms the next visible pass to reload; nothing is fetched here.
     */
    public void showChange(){
        isFirstVisible =true;
    }

    private void getDetailIntroduce(){
        if(NetWorkUtil.isNetworkAvailable(mContext)){
            mPresenter.getProductIntroduce(productId);
        } else {
            // When offline, the error view with its retry handler is shown at once; showError does
            // not use the message.
            showError(null);
        }
    }

    /**
     * Switches to another product without fetching; the load happens on the next
     * lazyLoadEveryTime.
     */
    public void refresh(String productId) {
        this.productId = productId;
        isFirstVisible = true;
    }


    @Override
    public void showDetailIntroduce(ProductIntroduce productIntroduce) {
        List<ProductParameterValue> productParameterValues = productIntroduce.getProductParameterValues();
        List<String> introduceImages = productIntroduce.getIntroduceImages();
        // Both containers are cleared first, so a reload replaces the previous rows and images
        // instead of appending to them.
        layoutIntroduceParams.removeAllViews();
        layoutIntroduceImgView.removeAllViews();
        if (productParameterValues!=null&&productParameterValues.size()>0){
            for(int i =0;i<productParameterValues.size();i++){
                TableRow tableRow = new TableRow(mContext);
                // Two cells per row: j 0 holds the parameter name in the hint colour, and j 1
                // holds the value in black.
                for (int j=0;j<2;j++){
                    TextView paramKeyTv = new TextView(mContext);
                    paramKeyTv.setPadding(0,5,20,5);
                    paramKeyTv.setTextSize(12);
                    if(j==0){
                        paramKeyTv.setTextColor(getResources().getColor(R.color.base_font_hint));
                        paramKeyTv.setText(productParameterValues.get(i).getParameterName());
                    } else if(j==1){
                        paramKeyTv.setTextColor(getResources().getColor(R.color.base_font_black));
                        paramKeyTv.setText(productParameterValues.get(i).getParameterValue());
                    }
                    tableRow.addView(paramKeyTv);
                }
                layoutIntroduceParams.addView(tableRow);
                // Lets the value column shrink, so long values stay within the table's width.
                layoutIntroduceParams.setColumnShrinkable(1,true);
            }
        }

        // With no images, the picture section is hidden and the method ends; the parameter rows
        // above are still shown.
        if(introduceImages==null||introduceImages.size()==0){
            layoutIntroducePictureContent.setVisibility(View.GONE);
            return;
        }
        layoutIntroducePictureContent.setVisibility(View.VISIBLE);
        StringBuilder sb  = new StringBuilder();
        for(int i =0;i<introduceImages.size();i++){
            sb.append(introduceImages.get(i));
            sb.append(",");
            // Recomputed on each pass; after the loop it holds all paths without the trailing
            // comma, so paths a, b and c give "a,b,c".
            images = sb.toString().substring(0,sb.toString().length()-1);
        }
        for (int k =0;k<introduceImages.size();k++){
            ImageView imageView = new ImageView(mContext);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setAdjustViewBounds(true);
            imageView.setMaxWidth(DeviceUtil.getScreenPixelsWidth(mContext));
            // The view id doubles as the image's index, which onClick passes to the photo viewer
            // so it opens on that picture.
            imageView.setId(k);
            setImage(introduceImages.get(k),imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(TextUtils.isEmpty(images)) {
                        return;
                    }
                    ActivityUtil.getInstance().stepToPhotoActivity(mContext,images,view.getId());
                }
            });

            layoutIntroduceImgView.addView(imageView);
        }

    }

    private void setImage(String imgPath,ImageView imageView) {
        // Loads the path as a bitmap with no transform, decodes it in ARGB_8888, and shows a
        // placeholder until the image arrives.
        Glide.with(mContext)
                .load(imgPath)
                .asBitmap()
                .dontTransform()
                .format(DecodeFormat.PREFER_ARGB_8888)
                .placeholder(R.drawable.pic_def_shangpintupian)
                .into(imageView);
    }

    @Override
    public void showLoading() {
        // Skipped once content is showing, so a reload does not cover the existing page with the
        // loading view.
        if (!layoutProgress.isContent()) {
            layoutProgress.showLoading();
            if (layoutProgress.getVisibility() == View.INVISIBLE) {
                layoutProgress.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showContent() {
        if (!layoutProgress.isContent()) {
            layoutProgress.showContent();
        }
    }

    @Override
    public void showError(String errorMessage) {
        layoutProgress.showError(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(NetWorkUtil.isNetworkAvailable(mContext)){
                    getDetailIntroduce();
                }
            }
        });

    }
}
