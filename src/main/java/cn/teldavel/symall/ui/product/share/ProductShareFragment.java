/*
 * Shows a full-screen dialog, anchored to the bottom, with a product share card and a grid of
 * share targets. initEventAndData builds the grid from two parallel resource arrays. It then fills
 * the card from the ShareProduct passed through newInstance and asks the presenter for the QR
 * code, which comes back in showResponseBody. Tapping a target passes the drawable id stored as
 * that cell's tag to function. function snapshots the card as a bitmap, then shares a mini-program
 * path, saves the image to disk or shares the image, and always closes the dialog.
 */
package cn.teldavel.symall.ui.product.share;

import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.Constants;
import cn.teldavel.symall.core.frg.BaseDialogMVPFragment;
import cn.teldavel.symall.utils.ImageUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.PriceUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.utils.wx_util.WxUtil;
import cn.teldavel.symall.view.recyclerview.GridSpacingItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

public class ProductShareFragment extends BaseDialogMVPFragment<ProductSharePresenter>
        implements ProductShareContract.IProductShareView {
    /**
     * The card container that getBitmapView draws into a bitmap, so the saved or shared picture is
     * exactly what this view shows.
     */
    @BindView(R.id.fl_share)
    FrameLayout flShare;
    @BindView(R.id.rv_share_platform)
    RecyclerView rvSharePlatform;
    @BindView(R.id.iv_product)
    ImageView ivProduct;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_market_price)
    TextView tvMarketPrice;
    @BindView(R.id.tv_store)
    TextView tvStore;

    /**
     * Kept from the arguments in initEventAndData so that function and savePicture can read it
     * when a share target is tapped.
     */
    private ShareProduct shareProduct;

    /**
     * The product is stored as a Serializable under the key "data", the same key initEventAndData
     * reads back, so it stays with the fragment's arguments when the fragment is recreated.
     */
    public static ProductShareFragment newInstance(ShareProduct data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        ProductShareFragment fragment = new ProductShareFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_share;
    }

    @Override
    protected ProductSharePresenter getPresenter() {
        return new ProductSharePresenter(mContext, this);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        super.initEventAndData(savedInstanceState);
        // The name array and the image TypedArray are parallel: index i of each describes the same
        // platform, and the adapter looks up both with the row position.
        List<Integer> imageList = new ArrayList<>();
        String[] platformNames = this.getResources().getStringArray(R.array.share_product_platform_name);
        TypedArray iamges = this.getResources().obtainTypedArray(R.array.share_product_platform_image);
        List<String> nameList = Arrays.asList(platformNames);
        for (int i = 0; i < iamges.length(); i++) {
            // A missing resource gives 0, and that id matches no case in function, so tapping such
            // a cell only dismisses the dialog.
            imageList.add(iamges.getResourceId(i, 0));
        }
        iamges.recycle();//回收TypedArray
        // The ids are copied out before recycle because the TypedArray cannot be read afterwards.
        ShareProductPlatformAdapter platformAdapter = new ShareProductPlatformAdapter(nameList, imageList);
        // The column count follows the platform count but is capped at 4. For example, 3 names
        // give 3 columns, and 6 names give 4 columns over two rows.
        int span = nameList.size();
        if (span > 4) span = 4;
        GridLayoutManager layoutManager = new GridLayoutManager(CoreApplication.getInstance(), span);
        rvSharePlatform.setLayoutManager(layoutManager);
        rvSharePlatform.addItemDecoration(new GridSpacingItemDecoration(4, 0, false));
        rvSharePlatform.setAdapter(platformAdapter);
        // The name list is also the adapter's data, so there is one cell per name.
        platformAdapter.setNewData(nameList);
        // The clicked child's tag is the drawable resource id set by the adapter, and that id
        // picks the action in function.
        platformAdapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            function((Integer) view.getTag());
        });
        // The card fields and the QR request are set only when a product was passed; otherwise the
        // card keeps its layout defaults.
        ShareProduct shareProduct = (ShareProduct) getArguments().getSerializable("data");
        if (shareProduct != null) {
            this.shareProduct = shareProduct;
            GlideImageLoader.loadImageWithPlaceHolder(ivProduct, shareProduct.getImage(), R.drawable.def_image);
            tvName.setText(shareProduct.getName());
            // The sale price is drawn 1.2 times larger through the span, while the market price
            // gets no span.
            PriceUtil.setPrice(tvPrice, shareProduct.getPrice(), new RelativeSizeSpan(1.2f));
            PriceUtil.setPrice(tvMarketPrice, shareProduct.getMarketPrice());
            //添加删除线
            tvMarketPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvStore.setText(shareProduct.getMerchantName());
            // The request starts after the card is filled, and the image arrives later in
            // showResponseBody.
            getProductShareQrCode(shareProduct);
        }

    }

    /**
     * The content, loading and error callbacks change nothing on screen, so a failed QR fetch
     * leaves ivCode as it was.
     */
    @Override
    public void showContent() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showError(String message) {

    }

    /**
     * Runs on every start of the dialog. It stretches the window to full width and height, pins it
     * to the bottom, and gives it a transparent background so only the layout's own drawing shows.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window win = getDialog().getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        win.setAttributes(params);
        win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Without a network connection no request is made and ivCode is never set.
     */
    private void getProductShareQrCode(ShareProduct shareProduct) {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getShareProductQrCode(String.valueOf(shareProduct.getId()), shareProduct.getMerchantCode());
        }
    }

    @Override
    public void showResponseBody(ResponseBody responseBody) {
        // The body stream is decoded straight into a bitmap. If the bytes are not a decodable
        // image, decodeStream returns null and the view is cleared.
        if (responseBody != null) {
            Bitmap bitmap = BitmapFactory.decodeStream(responseBody.byteStream());
            ivCode.setImageBitmap(bitmap);
        }
    }

    public void function(int imgId) {
        // The card is captured before the switch, so the save branch and the image-share branch
        // use the same snapshot. The mini-program branch does not use it.
        Bitmap bitmap = getBitmapView(flShare);
        switch (imgId) {
            case R.drawable.fx_wx_ico:
                //分享小程序
                String warehouse = shareProduct.getWarehouse();
                // Builds the page path with its query. For example, id 42 and merchant code M1
                // give /pages/prodetail/prodetail?productId=42&merchantCode=M1, and &warehouse=...
                // is appended only when the warehouse is non-empty.
                StringBuilder parameter = new StringBuilder();
                parameter.append("/pages/prodetail/prodetail")
                        .append("?productId=").append(shareProduct.getId())
                        .append("&merchantCode=").append(shareProduct.getMerchantCode());
                if (!warehouse.isEmpty()) {
                    parameter.append("&warehouse=").append(shareProduct.getWarehouse());

                }
                String path = parameter.toString();
                WxUtil.init(mContext).shareMiniProgramInfo(path, shareProduct.getName()
                        , shareProduct.getImage(), shareProduct.getName());
                break;
            case R.drawable.fx_bc_ico:
                savePicture(bitmap);
                break;
            case R.drawable.fx_pyq_ico:
                if (bitmap != null) {
                    WxUtil.init(mContext).shareImage(bitmap, WxUtil.share_image_to_circle);
                }
                break;
        }
        // Any id that matches no case still reaches this line, so every tap closes the dialog.
        dismiss();
    }


    /**
     * 截取view的屏幕
     **/
    private Bitmap getBitmapView(View view) {
        // Renders the view at its current size into a new ARGB_8888 bitmap, painting the canvas
        // white first so transparent areas come out white.
        int w = view.getWidth();
        int h = view.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // 利用Bitmap生成画布
        Canvas canvas = new Canvas(bmp);
        // 把view中的内容绘制在画布上
        canvas.drawColor(Color.WHITE);
        view.layout(0, 0, w, h);
        view.draw(canvas);
        return bmp;
    }

    /**
     * 保存图片
     *
     * @param bmp
     */
    private void savePicture(Bitmap bmp) {
        //先判断 创建文件夹
        File appDir = new File(Constants.FILE_PATH + File.separator + "product/");
        // mkdirs also creates any missing parent folders under Constants.FILE_PATH.
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // Each product id gets one file. For example, id 42 becomes product/42.jpg under
        // Constants.FILE_PATH, so saving the same product again targets the same file.
        String fileName = Constants.FILE_PATH + File.separator + "product/" + shareProduct.getId() + ".jpg";
        File file = new File(fileName);
        // The compressed copy from ImageUtil is what gets written, and the toast appears only when
        // a bitmap was given.
        if (null != bmp) {
            Bitmap bitmap = ImageUtil.compressImage(bmp);
            ImageUtil.saveToFile(mContext, bitmap, file);
            MyUtil.showToast("保存成功!");
        }
    }

    /**
     * Bound to the cancel text view; it closes the dialog without sharing anything.
     */
    @OnClick(R.id.tv_cancel)
    void onClick(View view) {
        dismiss();
    }
}
