/*
 * Bottom dialog that lists share platforms and shares a page to WeChat, to a WeChat mini program,
 * or to the clipboard. The isNetData argument picks one of two modes. In network mode it asks
 * SharePresenter for ShareInfo using shareType, code and groupId, and showShareInfo then shares at
 * once. In local mode it reads title, summary, targetUrl, imageUrl and miniUrl from the arguments
 * and shares during initEventAndData. A later tap on a platform maps that icon's resource id to an
 * action. The network-mode share methods overwrite the shared text fields from shareInfo before
 * each share.
 */
package cn.teldavel.symall.ui.mine.share;

import android.app.Dialog;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.frg.BaseDialogMVPFragment;
import cn.teldavel.symall.ui.mine.share.adapter.SharePlatformAdapter;
import cn.teldavel.symall.ui.mine.share.entity.ShareInfo;
import cn.teldavel.symall.utils.ClipBoardUtil;
import cn.teldavel.symall.utils.ImageUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.qq_util.QQUtil;
import cn.teldavel.symall.utils.wx_util.WxUtil;
import cn.teldavel.symall.view.recyclerview.GridSpacingItemDecoration;

import com.tencent.tauth.IUiListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShareFragment extends BaseDialogMVPFragment<SharePresenter> implements ShareContract.IShareView {
    public static final String TAG = "ShareFragment";

    /**
     * 专辑
     */
    public static final String SHARE_TYPE_THEME = "0";
    /**
     * 商品
     */
    public static final String SHARE_TYPE_PRODUCT = "1";
    /**
     * 下载APP
     */
    public static final String SHARE_TYPE_DOWNLOAD = "2";
    /**
     * 活动
     */
    public static final String SHARE_TYPE_ACTIVITY = "3";

    /**
     * Argument keys for local mode; the QQ share methods reuse the same keys inside their
     * parameter bundles.
     */
    public static final String param_title = "title";
    public static final String param_summary = "summary";
    public static final String param_targetUrl = "targetUrl";
    public static final String param_imageUrl = "imageUrl";
    public static final String param_miniUrl = "miniUrl";

    RecyclerView rvSharePlatform;

    private String title;
    private String summary;
    private String targetUrl;
    private String imageUrl;
    private String miniUrl;

    /**
     * Request parameters for network mode, read from the arguments only when isNetData is true.
     */
    private String shareType;
    private String code;
    private String groupId;

    private SharePlatformAdapter sharePlatformAdapter;
    private IUiListener qqShareListener;
    private boolean hasShared;
    private ShareInfo shareInfo;
    /**
     * Chooses between network and local mode; it stays false, meaning local mode, when the
     * argument is absent.
     */
    private boolean isNetData = false;

    /**
     * The caller supplies isNetData; with false, initEventAndData ignores shareType, code and
     * groupId and reads the absent local keys instead.
     */
    public static ShareFragment newInstance(String shareType, String code, String groupId, boolean isNetData) {
        ShareFragment fragment = new ShareFragment();
        Bundle args = new Bundle();
        args.putBoolean("isNetData", isNetData);
        args.putString("shareType", shareType);
        args.putString("code", code);
        args.putString("groupId", groupId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With isNetData false, leaving miniUrl unset makes the immediate share a WeChat web-page
     * share.
     */
    public static ShareFragment newInstance(String title, String summary, String targetUrl, String imageUrl, boolean isNetData) {
        ShareFragment fragment = new ShareFragment();
        Bundle args = new Bundle();
        args.putBoolean("isNetData", isNetData);
        args.putString(param_title, title);
        args.putString(param_summary, summary);
        args.putString(param_targetUrl, targetUrl);
        args.putString(param_imageUrl, imageUrl);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With a non-empty miniUrl and isNetData false, the immediate share goes to a mini program
     * instead.
     */
    public static ShareFragment newInstance(String title, String summary, String targetUrl, String imageUrl, String miniUrl, boolean isNetData) {
        ShareFragment fragment = new ShareFragment();
        Bundle args = new Bundle();
        args.putBoolean("isNetData", isNetData);
        args.putString(param_title, title);
        args.putString(param_summary, summary);
        args.putString(param_targetUrl, targetUrl);
        args.putString(param_imageUrl, imageUrl);
        args.putString(param_miniUrl, miniUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showContent() {

    }

    @Override
    protected SharePresenter getPresenter() {
        return new SharePresenter(mContext, this);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // Builds two parallel lists from resource arrays: name i pairs with image i, so both
        // arrays must list the platforms in the same order.
        List<Integer> imageId = new ArrayList<>();
        String[] stringArray = getResources().getStringArray(R.array.share_platform_name);
        TypedArray typedArray = getResources().obtainTypedArray(R.array.share_platform_image);
        List<String> stringList = Arrays.asList(stringArray);

        for (int i = 0; i < typedArray.length(); i++) {
            int resourceId = typedArray.getResourceId(i, 0);
            imageId.add(resourceId);
        }
        // Releases the TypedArray once its resource ids have been copied out.
        typedArray.recycle();

        if (sharePlatformAdapter == null) {
            sharePlatformAdapter = new SharePlatformAdapter(stringList, imageId);
        }

        int len = stringList.size();
        // Caps the grid at four columns: 3 platforms give 3 columns, and 6 give 4 columns over two
        // rows.
        int spanCount = len > 4 ? 4 : len;
        GridLayoutManager glm = new GridLayoutManager(CoreApplication.getInstance(), spanCount);
        rvSharePlatform.setLayoutManager(glm);
        rvSharePlatform.addItemDecoration(new GridSpacingItemDecoration(4, 0, false));
        rvSharePlatform.setAdapter(sharePlatformAdapter);
        sharePlatformAdapter.setNewData(stringList);
        sharePlatformAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            // The clicked view's tag must hold the platform's drawable resource id as an Integer,
            // because function switches on it.
            int resId = (int) view.getTag();
            function(resId);
        });

        if (getArguments() != null) {
            if (getArguments().containsKey("isNetData")) {
                isNetData = getArguments().getBoolean("isNetData");
            }
            // Network mode fetches first and shares from showShareInfo; local mode shares right
            // away, before any icon is tapped.
            if (isNetData) {
                if (getArguments().containsKey("shareType")) {
                    shareType = getArguments().getString("shareType");
                }
                if (getArguments().containsKey("code")) {
                    code = getArguments().getString("code");
                }
                if (getArguments().containsKey("groupId")) {
                    groupId = getArguments().getString("groupId");
                }
                getShareInfo();
            } else {
                if (getArguments().containsKey(param_title)) {
                    title = getArguments().getString(param_title);
                }
                if (getArguments().containsKey(param_summary)) {
                    summary = getArguments().getString(param_summary);
                }
                if (getArguments().containsKey(param_targetUrl)) {
                    targetUrl = getArguments().getString(param_targetUrl);
                }
                if (getArguments().containsKey(param_imageUrl)) {
                    imageUrl = getArguments().getString(param_imageUrl);
                }
                if (getArguments().containsKey(param_miniUrl)) {
                    miniUrl = getArguments().getString(param_miniUrl);
                }
                // Same choice as in shareToFriend: an empty miniUrl means a web-page share with
                // scene "session".
                if (TextUtils.isEmpty(miniUrl)) {
                    shareToWx("session");
                } else {
                    shareToMini();
                }
            }
        }
    }

    private void getShareInfo() {
        // Offline, the request is dropped silently, so nothing is shared and the dialog stays
        // open.
        if (!NetWorkUtil.isNetworkAvailable(mContext)) {
            return;
        }
        mPresenter.getShareInfo(CoreApplication.getSyMemberId(), shareType, code, groupId);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showError(String errorString) {

    }

    @Override
    public void showShareInfo(ShareInfo shareInfo) {
        // A null result is ignored and leaves shareInfo unset, so later WeChat taps in network
        // mode return early.
        if (shareInfo == null) {
            return;
        }
        this.shareInfo = shareInfo;
        // Storing the url here lets copyUrl work in network mode, since otherwise only the share
        // methods refresh targetUrl from shareInfo.
        this.targetUrl = shareInfo.getShareUrl();
        shareToFriend();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Anchors the dialog to the bottom at full width and content height; the transparent
        // window background leaves all drawing to the layout.
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_frg_share;
    }

    /**
     * Package-private so ShareFragment_ViewBinding can call it for the cancel button.
     */
    void onClick(View view) {
        if (view.getId() == R.id.tv_cancel) {
            dismiss();
        }
    }

    /**
     * 根据平台图标资源执行对应的分享操作
     */
    public void function(int resId) {
        // Icons without a case here, including any extra entries in the image array, do nothing
        // when tapped.
        switch (resId) {
            case R.drawable.icon_wx:
                shareToFriend();
                break;
            case R.drawable.icon_pyq:
                shareToWx("circle");
                break;
            case R.drawable.icon_lj:
                copyUrl();
                break;
            default:
                break;
        }
    }

    private void shareToFriend() {
        // In network mode miniUrl is never assigned, so there this always takes the web-page
        // branch.
        if (TextUtils.isEmpty(miniUrl)) {
            shareToWx("session");
        } else {
            shareToMini();
        }
    }

    private void shareToWx(String sence) {
        // Network mode overwrites the local fields from shareInfo. It returns without sharing if
        // shareInfo has not arrived yet, for example when the circle icon is tapped before
        // showShareInfo runs.
        if (isNetData) {
            if (shareInfo == null) {
                return;
            }
            title = shareInfo.getShareTitle();
            summary = shareInfo.getShareContent();
            targetUrl = shareInfo.getShareUrl();
            imageUrl = shareInfo.getShareImg();
        }
        if (!TextUtils.isEmpty(imageUrl)) {
            // Fetches the remote image on a separate thread, and the share and dismiss run there
            // too; an exception is only printed and leaves the dialog open.
            new Thread(() -> {
                try {
                    Bitmap bitmapFromUrl = ImageUtil.getBitmapFromUrl(imageUrl);
                    WxUtil.init(mContext).shareWeb(targetUrl, title, summary, bitmapFromUrl, sence);
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).start();
        } else {
            // Without an image URL, the app's launcher icon is used as the thumbnail.
            Bitmap icon = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_launcher);
            WxUtil.init(mContext).shareWeb(targetUrl, title, summary, icon, sence);
            dismiss();
        }
    }

    private void shareToMini() {
        // Uses the current fields as they are, without refreshing them from shareInfo, and leaves
        // the dialog open.
        WxUtil.init(mContext).shareMiniProgramInfo(miniUrl, title, imageUrl, summary);
    }

    private void shareToQZone() {
        if (isNetData) {
            if (shareInfo == null) {
                return;
            }
            title = shareInfo.getShareTitle();
            summary = shareInfo.getShareContent();
            targetUrl = shareInfo.getShareUrl();
            imageUrl = shareInfo.getShareImg();
        }
        // The image list goes into the bundle only when imageUrl is non-empty, so the key is left
        // out rather than carrying an empty list.
        ArrayList<String> strings = new ArrayList<>();
        if (!TextUtils.isEmpty(imageUrl)) {
            strings.add(imageUrl);
        }
        Bundle params = new Bundle();
        params.putString(param_title, title);
        params.putString(param_summary, summary);
        params.putString(param_targetUrl, targetUrl);
        if (strings.size() > 0) {
            params.putStringArrayList(param_imageUrl, strings);
        }
        // qqShareListener is null unless setQqShareListener was called first.
        QQUtil.shareToQZone(this, params, qqShareListener);
        dismiss();
    }

    private void shareToQQ() {
        if (isNetData) {
            if (shareInfo == null) {
                return;
            }
            title = shareInfo.getShareTitle();
            summary = shareInfo.getShareContent();
            targetUrl = shareInfo.getShareUrl();
            imageUrl = shareInfo.getShareImg();
        }
        Bundle params = new Bundle();
        params.putString(param_title, title);
        params.putString(param_summary, summary);
        params.putString(param_targetUrl, targetUrl);
        // Unlike the QZone path, the image goes in as a single string, which may be null.
        params.putString(param_imageUrl, imageUrl);
        QQUtil.shareToQQ(this, params, qqShareListener);
        dismiss();
    }

    /**
     * 设置QQ分享回调
     *
     * @param qqShareListener
     */
    public void setQqShareListener(IUiListener qqShareListener) {
        this.qqShareListener = qqShareListener;
    }

    /**
     * 复制链接
     */
    private void copyUrl() {
        // In local mode targetUrl comes from the arguments, and in network mode from
        // showShareInfo; before either has run it is null.
        ClipBoardUtil.ClipTextToBoard(mContext, "ShareUrl", targetUrl);
        MyUtil.showToast("复制成功!");
        dismiss();
    }

    /**
     * 是否已经分享过
     */
    public ShareFragment setHasShared(boolean hasShared) {
        // Returns this so the flag can be set in the same expression that builds the fragment.
        this.hasShared = hasShared;
        return this;
    }

    public boolean isHasShared() {
        return hasShared;
    }
}
