/*
 * Shows one popup image from a list of maps as a full-screen, transparent dialog. newInstance
 * packs the list and an index into the arguments. initEventAndData reads them back, picks the map
 * at that index and loads its "image" URL, either as a GIF or as a bitmap sized to the screen.
 * Taps and the checkbox reach onClick and onCheckChanged through AlertWindowFragment_ViewBinding.
 * Closing calls the listener's showNextFragment with the same index, while a tap on an image whose
 * "action" is set calls the listener's onClick and does not dismiss here.
 */
package cn.teldavel.symall.ui.shopping;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.frg.BaseDialogMVPFragment;
import cn.teldavel.symall.utils.DeviceUtil;
import cn.teldavel.symall.utils.SharedPreferencesUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class AlertWindowFragment extends BaseDialogMVPFragment{


    /**----------------------------------- static method ---------------------------------------**/
    @Override
    protected int getLayoutId() {
        return R.layout.home_frg_window;
    }

    public static AlertWindowFragment newInstance(List<Map<String, Object>> list, int mapPosition) {
        AlertWindowFragment fragment = new AlertWindowFragment();
        Bundle args = new Bundle();
        // The list must be a Serializable implementation such as ArrayList, or this cast throws
        // ClassCastException.
        args.putSerializable("dataList", (Serializable) list);
        // The int is boxed to an Integer, which getInt reads back as an int in initEventAndData.
        args.putSerializable("position", mapPosition);
        fragment.setArguments(args);
        return fragment;
    }
    /**----------------------------------- field ---------------------------------------**/
    ImageView ivHomeWindow;
    private List<Map<String,Object>> dataList;
    private Map<String,Object> mapItem;
    /**
     * Index of mapItem within dataList, and the value passed back to both listener methods.
     */
    private int position = 0;
    private AlertWindowListener alertWindowListener;


    /**----------------------------------- life circle ---------------------------------------**/

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        super.initEventAndData(savedInstanceState);
        dataList = (List<Map<String, Object>>) getArguments().getSerializable("dataList");
        position = getArguments().getInt("position");
        // A null or empty list closes the dialog before anything is loaded or recorded.
        if(null == dataList || dataList.size() == 0){
            dismiss();
            return;
        }

        mapItem = dataList.get(position);
        if(mapItem == null){
            dismiss();
            return;
        }

        // Records that the popup has been shown; onCheckChanged later overwrites the same key.
        SharedPreferencesUtil.put("isShowWindow",true);

        String image = String.valueOf(mapItem.get("image"));
        // Any URL containing ".gif" anywhere goes to the GIF loader with no resizing; all others
        // go through load.
        if(image.contains(".gif")){
            GlideImageLoader.loadGif(mContext,ivHomeWindow,image);
        }else{
            load(ivHomeWindow, image);
        }
    }

    /**
     * 弹出框的图片根据图片自适应大小
     * @param imageView
     * @param url
     */
    private void load(ImageView imageView, String url) {
        // Loads as a bitmap so its pixel size is known, then sizes the view to three quarters of
        // the screen width with a height that keeps the image's aspect ratio. Example: a 600x900
        // image on a 1080-pixel-wide screen gives heightTemp = 900*1080/600 = 1620, so the view
        // becomes 810 by 1215.
        Glide.with(mContext).load(url).asBitmap().into(
                new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        int widthScreen = DeviceUtil.getScreenPixelsWidth(mContext);
                        int heightTemp = height * widthScreen / width;
                        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                        if (lp != null) {
                            lp.width = DeviceUtil.getScreenPixelsWidth(mContext)*3/4;
                            lp.height = (heightTemp*3)/4;
                            imageView.setLayoutParams(lp);
                        }
                        // FIT_XY keeps the image undistorted only when the layout params above
                        // were set to the bitmap's ratio; with null params the bitmap is stretched
                        // to the view's existing size.
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        imageView.setImageBitmap(resource);
                    }
                });
    }

    /**
     * The image, the close button and the content container all route here. An image tap with no
     * map data or an empty action closes like the close button; with an action it only forwards
     * position and mapItem, leaving the listener to decide whether to dismiss.
     */
    void onClick(View view){
        int id = view.getId();

        if(id == R.id.iv_home_window) {
            if(mapItem == null || mapItem.size() == 0){
                alertDismiss();
                return;
            }

            if(TextUtils.isEmpty(String.valueOf(mapItem.get("action")))){
                alertDismiss();
            }else{
                //点击弹框
                if(alertWindowListener != null){
                    alertWindowListener.onClick(position,mapItem);
                }
            }
        }else if(id == R.id.iv_window_close || id == R.id.ll_window_content){
            //关闭弹框
            alertDismiss();
        }
    }

    /**
     * Checking the box stores false under "isShowWindow", reversing the flag set in
     * initEventAndData; unchecking stores true again.
     */
    void onCheckChanged(CompoundButton buttonView){
        if(buttonView.getId() == R.id.cb_do_not_mind){
            //暂时关闭显示
            SharedPreferencesUtil.put("isShowWindow",!buttonView.isChecked());
        }
    }



    @Override
    public void onStart() {
        super.onStart();
        // Runs after the dialog exists and stretches its window over the whole screen with a
        // transparent background, so only the layout's own views are visible.
        Window window=getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置点击空白处是否消失
        getDialog().setCancelable(true);
        // Back press and outside touches cancel the dialog without going through alertDismiss, so
        // showNextFragment is not called on those paths.
        getDialog().setCanceledOnTouchOutside(true);
    }

    /**----------------------------------- view ---------------------------------------**/
    /**
     * dismiss
     */
    private void alertDismiss(){
        // Dismisses first, then passes the index to the listener so it can show the next popup;
        // every close path in onClick comes through here.
        dismiss();
        if(null!=alertWindowListener){
            alertWindowListener.showNextFragment(position);
        }
    }



    /**----------------------------------- interface ---------------------------------------**/

    public interface AlertWindowListener {

        void showNextFragment(int position);

        void onClick(int position,Map<String,Object> mapItem);
    }

    /**
     * Returns this so it can be chained onto newInstance; without a listener, clicks still close
     * the dialog but nothing is notified.
     */
    public AlertWindowFragment setAlertWindowListener(AlertWindowListener alertWindowListener) {
        this.alertWindowListener = alertWindowListener;
        return this;
    }

}
