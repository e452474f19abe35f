/*
 * Shows a dialog anchored to the bottom of the screen with a grid of share targets, built from two
 * resource arrays: one of names and one of icons. initEventAndData fills the adapter and wires
 * item taps. onStart places and sizes the window. Each tap passes the item's drawable id to
 * function, which picks a ShareImageListener callback. The cancel view only dismisses the dialog.
 */
package cn.teldavel.symall.ui.mine.invite.frg;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.frg.BaseDialogMVPFragment;
import cn.teldavel.symall.ui.mine.share.adapter.SharePlatformAdapter;
import cn.teldavel.symall.view.recyclerview.GridSpacingItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShareImageFragment extends BaseDialogMVPFragment {
    @BindView(R.id.rv_share_platform)
    RecyclerView rvSharePlatform;

    /**
     * Set from outside through setShareImageListener and may stay null; function checks it before
     * every callback.
     */
    private ShareImageListener shareImageListener;

    private SharePlatformAdapter sharePlatformAdapter;

    public interface ShareImageListener{
        void shareImageToFriend();
        void shareImageToCircle();
    }

    public static ShareImageFragment newInstance() {
        Bundle bundle = new Bundle();
        ShareImageFragment stockFragment = new ShareImageFragment();
        stockFragment.setArguments(bundle);
        return stockFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_share_image;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();

        List<Integer> drawIds = new ArrayList<>();
        String[] platformName = getResources().getStringArray(R.array.share_image_platform_name);
        // Icon ids come from a TypedArray, which must be recycled once read; an entry that is not
        // a resource yields 0, which matches no case in function.
        TypedArray imgRes = getResources().obtainTypedArray(R.array.share_image_platform_image);
        List<String> platformNameList = Arrays.asList(platformName);
        for (int i = 0; i < imgRes.length(); i++) {
            int resId = imgRes.getResourceId(i, 0);
            drawIds.add(resId);
        }
        imgRes.recycle();

        // The adapter is built only on the first call and kept afterwards; later calls reuse it
        // and reset its data with setNewData.
        if(sharePlatformAdapter == null){
            sharePlatformAdapter = new SharePlatformAdapter(platformNameList,drawIds);
        }
        // The column count equals the number of platforms, capped at four: 3 names give 3 columns,
        // and 6 names give 4 columns over two rows.
        int spancount = platformNameList.size();
        if(spancount > 4) {
            spancount = 4;
        }
        GridLayoutManager layoutManager = new GridLayoutManager(CoreApplication.getInstance(),spancount);
        rvSharePlatform.setLayoutManager(layoutManager);
        rvSharePlatform.addItemDecoration(new GridSpacingItemDecoration(4, 0, false));
        rvSharePlatform.setAdapter(sharePlatformAdapter);
        sharePlatformAdapter.setNewData(platformNameList);

        // Each item's tag holds the drawable id of its platform icon
        sharePlatformAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int drawId = (int) view.getTag();
              function(drawId);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window settings go in onStart, once the dialog and its window exist. The window is
        // anchored to the bottom, spans the full width and is as tall as its content, and its
        // background is transparent so only the layout's own background shows.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @OnClick({R.id.tv_cancel})
    void onClick(View view){
        int viewId = view.getId();
        if(viewId == R.id.tv_cancel){
            this.dismiss();
        }
    }

    /**
     * Maps a tapped icon's drawable id to a listener call: icon_wx calls shareImageToFriend and
     * icon_pyq calls shareImageToCircle. Any other id, or a null listener, does nothing.
     */
    public void function(int drawId){
       switch (drawId){
           case R.drawable.icon_wx:
               if(shareImageListener != null){
                   shareImageListener.shareImageToFriend();
               }
               break;
           case R.drawable.icon_pyq:
               if(shareImageListener != null){
                   shareImageListener.shareImageToCircle();
               }
               break;
       }
    }

    public void setShareImageListener(ShareImageListener listener) {
        this.shareImageListener = listener;
    }
}
