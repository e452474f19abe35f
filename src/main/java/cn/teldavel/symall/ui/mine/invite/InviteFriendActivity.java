/*
 * Shows the member's invitation picture, which arrives as a raw image body, and lets the user save
 * it or share it. The first screen setup calls inviteFriend. The presenter's reply is decoded into
 * the bitmap field, and that field is used by the image view, savePicture and both share actions,
 * so none of these act until it loads. WeChat share results reach this screen through onNewIntent
 * as an integer code.
 */
package cn.teldavel.symall.ui.mine.invite;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.core.Constants;
import cn.teldavel.symall.ui.mine.invite.frg.ShareImageFragment;
import cn.teldavel.symall.utils.ImageUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.wx_util.WxUtil;
import cn.teldavel.symall.widget.ProgressLayout;

import java.io.File;

import okhttp3.ResponseBody;

/**
 * 邀请好友
 */

public class InviteFriendActivity extends BaseActivity<InviteFriendPresenter> implements InviteFriendContract.IInviteFriendView {

    ProgressLayout layoutProgress;
    ImageView ivInviteFriendCode;

    /**
     * Stays null until a reply decodes successfully. Save and share do nothing while it is null.
     */
    private Bitmap bitmap;
    private ShareImageFragment shareImageFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_friend;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    @Override
    protected InviteFriendPresenter getPresenter() {
        return new InviteFriendPresenter(mContext, this);
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        // Nothing is requested when the network is down, and no error view is shown either.
        inviteFriend();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            if (intent.hasExtra("code")) {
                // Only the three listed codes show a toast. Any other value, and the -1 default,
                // do nothing.
                int code = intent.getIntExtra("code", -1);
                // WeChat share result: 0 ok, -2 user cancel, -4 denied
                switch (code) {
                    case 0:
                        MyUtil.showToast("分享成功!");
                        break;
                    case -2:
                        MyUtil.showToast("您已取消分享!");
                        break;
                    case -4:
                        MyUtil.showToast("分享失败!");
                        break;
                }
            }
        }
    }

    private void inviteFriend() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            String memberId = CoreApplication.getSyMemberId();
            // Empty product and merchant values ask for the general invitation rather than one
            // tied to a product.
            mPresenter.inviteFriend(memberId,"", "");
        }
    }

    @Override
    public void showResponseBody(ResponseBody body) {
        if (body != null) {
            // Decoding fails softly. An unreadable body leaves the bitmap null, and the method
            // returns before it touches the view.
            bitmap = BitmapFactory.decodeStream(body.byteStream());
            if (bitmap == null) {
                return;
            }
            ivInviteFriendCode.setImageBitmap(bitmap);
            int oldWidth = bitmap.getWidth();
            int oldHeight = bitmap.getHeight();
            int widthPixels = getResources().getDisplayMetrics().widthPixels;
            // Scales the height to the screen width and keeps the aspect ratio. For a 750×1334
            // image on a 1080-pixel-wide screen, 1334×1080/750 gives 1920 after integer division.
            // Multiplying before dividing keeps the precision.
            int h = oldHeight * widthPixels / oldWidth;
            ViewGroup.LayoutParams params = ivInviteFriendCode.getLayoutParams();
            params.height = h;
            ivInviteFriendCode.setLayoutParams(params);
        }
    }

    @Override
    public void showLoading() {
        if (!layoutProgress.isContent()) {
            layoutProgress.showLoading();
            if (layoutProgress.getVisibility() == View.INVISIBLE) {
                layoutProgress.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showContent() {
        // The shared loading dialog is cleared on both the success path and the error path.
        MyUtil.clearLoadDialog();
        if (!layoutProgress.isContent()) {
            layoutProgress.showContent();
        }
    }

    @Override
    public void showError(String error) {
        MyUtil.clearLoadDialog();
        // Retrying calls inviteFriend again, which checks the network first.
        layoutProgress.showError(v -> inviteFriend());
    }

    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save_picture:
                savePicture();
                break;
            case R.id.tv_share_invite:
                shareImage();
                break;
        }
    }

    private void savePicture() {
        // Creates the invite folder under Constants.FILE_PATH if it is missing, before the file
        // path is built.
        File directory = new File(Constants.FILE_PATH + File.separator + "invite/");
        if (!directory.exists()) {
            directory.mkdirs();
        }
        String fileName = Constants.FILE_PATH + File.separator +
                "invite/" + CoreApplication.getSyMemberId() + ".jpg";
        File file = new File(fileName);
        if (bitmap != null) {
            Bitmap newBitmap = ImageUtil.compressImage(bitmap);
            // The bitmap is compressed before saving. The success toast is shown after saveToFile
            // returns.
            ImageUtil.saveToFile(mContext, newBitmap, file);
            MyUtil.showToast("保存成功!");
        }
    }

    private void shareImage() {
        showShareImageFragment();
    }

    private void showShareImageFragment() {
        // Any open share dialog is dismissed first, so at most one is shown.
        dismissShareImageFragment();
        shareImageFragment = ShareImageFragment.newInstance();
        shareImageFragment.setShareImageListener(new ShareImageFragment.ShareImageListener() {
            @Override
            public void shareImageToFriend() {
                if (bitmap!=null){
                    // Both share actions send the decoded bitmap through WxUtil. They differ only
                    // in the target constant. The dialog is closed either way.
                    WxUtil.init(mContext).shareImage(bitmap, WxUtil.share_image_to_friend);
                }
                dismissShareImageFragment();
            }

            @Override
            public void shareImageToCircle() {
                if (bitmap!=null){
                    WxUtil.init(mContext).shareImage(bitmap, WxUtil.share_image_to_circle);
                }
                dismissShareImageFragment();
            }
        });
        shareImageFragment.show(getSupportFragmentManager(), "InviteFriendActivity");
    }

    private void dismissShareImageFragment() {
        // Setting the field to null makes later calls do nothing, because the fragment has already
        // been dismissed.
        if (shareImageFragment != null) {
            shareImageFragment.dismiss();
            shareImageFragment = null;
        }
    }
}
