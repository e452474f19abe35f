/*
 * Shows a full-screen pop-up image taken from the first entry of the HomeItem that newInstance
 * stores in the arguments. A URL containing ".gif" is loaded as an animation. Opening the pop-up
 * saves isShowWindow as true. The "do not mind" checkbox saves the inverse of its checked state,
 * so checking it stores false. Tapping the image passes an entry that has an action to the parent
 * HomeFragment's interceptAction and then closes the pop-up; the close button and taps outside
 * just close it.
 */
package cn.teldavel.symall.ui.home.frg;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.frg.BaseDialogMVPFragment;
import cn.teldavel.symall.ui.home.HomeFragment;
import cn.teldavel.symall.ui.home.entity.HomeItem;
import cn.teldavel.symall.utils.SharedPreferencesUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;

import java.util.Map;

public class HomeWindowFragment extends BaseDialogMVPFragment {

    ImageView ivHomeWindow;

    private Map<String, Object> mapItem;

    public static HomeWindowFragment newInstance(HomeItem item) {
        HomeWindowFragment frg = new HomeWindowFragment();
        Bundle args = new Bundle();
        args.putSerializable("item", item);
        frg.setArguments(args);
        return frg;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        super.initEventAndData(savedInstanceState);

        HomeItem item = (HomeItem) getArguments().getSerializable("item");
        if (item == null)
            return;

        // Only the first entry is used, so the item's list must hold at least one element.
        mapItem = item.getItems().get(0);
        if (mapItem == null)
            return;

        SharedPreferencesUtil.put("isShowWindow", true);

        // The entry must contain "image", because toString is called on it directly.
        String imageUrl = mapItem.get("image").toString();
        if (imageUrl.contains(".gif")) {
            GlideImageLoader.loadGif(mContext, ivHomeWindow, imageUrl);
        } else {
            GlideImageLoader.loadImage(mContext, ivHomeWindow, imageUrl);
        }


    }

    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_window_close:
                dismiss();
                break;
            case R.id.iv_home_window:
                if (mapItem == null || mapItem.size() <= 0) {
                    dismiss();
                    break;
                }

                if (TextUtils.isEmpty(String.valueOf(mapItem.get("action")))) {
                    dismiss();
                    break;
                }

                ((HomeFragment) getParentFragment()).interceptAction(mapItem, mContext);
                dismiss();
                break;
        }
    }

    void onCheckChanged(CompoundButton compoundButton) {
        switch (compoundButton.getId()) {
            case R.id.cb_do_not_mind:
                // The checked state is read from the button itself, and only the cb_do_not_mind id
                // is handled.
                SharedPreferencesUtil.put("isShowWindow", !compoundButton.isChecked());
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_frg_window;
    }

    @Override
    public void onStart() {
        super.onStart();
        //全屏
        Window win = getDialog().getWindow();
        // With both sizes set to MATCH_PARENT, centered, and given a transparent background, the
        // dialog covers the screen without a visible default frame.
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;

        win.setAttributes(lp);

        //背景透明
        win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //点击空白可关闭
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);

    }


}
