/*
 * Full-screen dialog that builds a share card for a web page, with a title, cover image, the
 * member's recommendation line and a QR image fetched through ShareWebPresenter. Arguments come
 * from newInstance, and initEventAndData reads them, starts the QR request, fills the card and
 * precomputes the mini program path. The click handler then sends that path, or renders the card
 * layout llShare into a bitmap to share as an image. It can also save that bitmap under the public
 * Pictures directory, or just close.
 */
package cn.teldavel.symall.ui.share.web.product;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.frg.BaseDialogMVPFragment;
import cn.teldavel.symall.ui.member.login.entity.LoginMemberItem;
import cn.teldavel.symall.util.sp.SharedPreferencesUtil;
import cn.teldavel.symall.utils.ImageUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.utils.wx_util.WxUtil;

import java.io.File;

import okhttp3.ResponseBody;

public class ShareWebFragment extends BaseDialogMVPFragment<ShareWebPresenter>
        implements ShareWebContract.IShareWebView {

    private static final String ARG_SHARE_URL = "shareUrl";
    private static final String ARG_SHARE_IMAGE = "shareImage";
    private static final String ARG_SHARE_TITLE = "title";

    LinearLayout llShare;
    ImageView ivShareImage;
    ImageView ivShare;
    TextView tvNickname;
    TextView tvTitle;

    private String shareUrl;
    private String shareImage;
    private String title;
    /**
     * Stays null when no logged-in member is stored, and is then passed as null to the mini
     * program share.
     */
    private String suggestStr;
    private String miniUrl;

    public static ShareWebFragment newInstance(String shareUrl, String shareImage, String title) {
        ShareWebFragment fragment = new ShareWebFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SHARE_URL, shareUrl);
        args.putString(ARG_SHARE_IMAGE, shareImage);
        args.putString(ARG_SHARE_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_share_web;
    }

    @Override
    protected ShareWebPresenter getPresenter() {
        return new ShareWebPresenter(mContext, this);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        super.initEventAndData(savedInstanceState);
        // 获取页面参数
        shareUrl = getArguments().getString(ARG_SHARE_URL);
        shareImage = getArguments().getString(ARG_SHARE_IMAGE);
        title = getArguments().getString(ARG_SHARE_TITLE);

        // 获取网页二维码
        getWebShareInfo();

        // The member is stored as an object under loginMember. Without one, the nickname line
        // keeps its layout default.
        LoginMemberItem member = (LoginMemberItem) SharedPreferencesUtil.getObjectFromShare(mContext, "loginMember");
        if (member != null) {
            suggestStr = member.getNickName() + "  为您推荐";
            tvNickname.setText(suggestStr);
        }
        tvTitle.setText(title);
        GlideImageLoader.loadImageWithPlaceHolder(ivShareImage, shareImage, R.drawable.def_image);

        // Wraps shareUrl for the mini program's webview page. warehouse is appended only when
        // shareUrl does not already carry it, since the fixed prefix never contains that word.
        // Example: shareUrl item/7 with mid 5 gives /pages/webview/webview?url=item/7&warehouse=5.
        StringBuilder sb = new StringBuilder();
        String temp = "/pages/webview/webview?url=" + shareUrl;
        sb.append("/pages/webview/webview?url=").append(shareUrl);
        if (!temp.contains("warehouse")) {
            sb.append("&warehouse=").append(CoreApplication.getMid());
        }
        miniUrl = sb.toString();
    }

// ---------------------------------------- 获取二维码---------------------------------------

    /**
     * 获取小程序二维码信息
     */
    private void getWebShareInfo() {
        // When offline, no request is made and the QR view keeps whatever the layout shows.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            // -1 is sent when no sales account id has been stored.
            long salesAccountId = SharedPreferencesUtil.getInstance().getLong("salesAccountId", -1L);
            mPresenter.getWebShareInfo(salesAccountId, shareUrl);
        }
    }

    @Override
    public void showResponseBody(ResponseBody body) {
        // The body's bytes are decoded as an image. If they cannot be decoded, decodeStream
        // returns null and the view is cleared.
        if (body != null) {
            Bitmap bitmap = BitmapFactory.decodeStream(body.byteStream());
            ivShare.setImageBitmap(bitmap);
        }
    }

// ----------------------------------------- 外部操作---------------------------------------

    @Override
    public void onStart() {
        super.onStart();
        // Stretching the window to match parent both ways, over a transparent background, lets the
        // layout draw the whole card and its backdrop itself.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

// ----------------------------------------- 控件操作---------------------------------------

    void onClick(View view) {
        // The card is rendered before the switch, so the friend and circle branches share llShare
        // as it currently looks, including the QR if it has loaded.
        Bitmap bitmapView = getBitmapView(llShare);
        switch (view.getId()) {
            case R.id.ll_mini: // 小程序
                WxUtil.init(mContext).shareMiniProgramInfo(miniUrl, title, shareImage, suggestStr);
                dismiss();
                break;
            case R.id.ll_friend: // 微信好友
                if (bitmapView != null) {
                    WxUtil.init(mContext).shareImage(bitmapView, WxUtil.share_image_to_friend);
                    dismiss();
                }
                break;
            case R.id.ll_circle: // 朋友圈
                if (bitmapView != null) {
                    WxUtil.init(mContext).shareImage(bitmapView, WxUtil.share_image_to_circle);
                    dismiss();
                }
                break;
            case R.id.ll_save: // 保存
                saveShareImage();
                dismiss();
                break;
            case R.id.tv_cancel: // 取消
                dismiss();
                break;
        }
    }

    /**
     * Draws the view onto a white ARGB_8888 bitmap of its current size. The view must already be
     * laid out with non-zero width and height, since createBitmap rejects zero sizes. Laying it
     * out again at the origin makes it draw from the bitmap's top-left corner.
     */
    private Bitmap getBitmapView(View view) {
        int w = view.getWidth();
        int h = view.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.layout(0, 0, w, h);
        view.draw(canvas);
        return bitmap;
    }

    private void saveShareImage() {
        // Files go to Pictures/share/web/ on external storage and are named after the title, so
        // two shares with the same title map to the same path.
        String rootPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) +
                File.separator + "share" + File.separator + "web" + "/";
        File rootDir = new File(rootPath);
        if (!rootDir.exists()) {
            rootDir.mkdirs();
        }

        String filePath = rootPath + title + ".jpg";
        File file = new File(filePath);

        Bitmap bitmap = getBitmapView(llShare);
        if (bitmap != null) {
            Bitmap compressBitmap = ImageUtil.compressImage(bitmap);
            ImageUtil.saveToFile(mContext, compressBitmap, file);
            MyUtil.showToast("保存成功!");
        }
    }
}
