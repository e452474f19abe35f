/*
 * Lets a member enter one work into a vote activity, or see and resend an earlier entry. On start
 * it reads the activity id from the Intent and asks the presenter for the enroll home data, which
 * fills the time, rule and info sections and any earlier work: title, image and audit message. The
 * member picks an image from the album or camera behind a storage or camera permission prompt, and
 * onActivityResult stores the chosen file's path. Submitting checks the title and path, compresses
 * large images, builds a signed multipart form and hands it to the presenter; on success it
 * broadcasts enroll_success and finishes. workPath is the state shared by loading, picking,
 * deleting and submitting.
 */
package cn.teldavel.symall.ui.vote.act_enroll;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.common.PictureFragment;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.listener.ListenerManager;
import cn.teldavel.symall.net.ParamsInterceptor;
import cn.teldavel.symall.utils.CameraUtil2;
import cn.teldavel.symall.utils.FileUtil;
import cn.teldavel.symall.utils.ImageUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.SignUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.utils.permission.PermissionUtil;
import cn.teldavel.symall.utils.permission.RxPermissionGroupCallback;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.edit_text.clear.ClearCommonEditText;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 活动报名页面
 */

public class ActEnrollActivity extends BaseActivity<ActEnrollPresenter> implements ActEnrollContract.IActEnrollView {
    /**
     * View fields are filled by ActEnrollActivity_ViewBinding, so each must keep its field name
     * and id in step with that class.
     */
    @BindView(R.id.layout_progress)
    ProgressLayout layoutProgress;
    @BindView(R.id.tv_enroll_time)
    TextView tvEnrollTime;
    @BindView(R.id.tv_enroll_time_value)
    TextView tvEnrollTimeValue;
    @BindView(R.id.tv_enroll_rule)
    TextView tvEnrollRule;
    @BindView(R.id.tv_enroll_rule_value)
    TextView tvEnrollRuleValue;
    @BindView(R.id.tv_enroll_info)
    TextView tvEnrollInfo;
    @BindView(R.id.et_work_title)
    ClearCommonEditText etWorkTitle;
    @BindView(R.id.fl_work)
    FrameLayout flWork;
    @BindView(R.id.iv_work)
    RoundCornerImageView ivWork;
    @BindView(R.id.tv_audit_information)
    TextView tvAuditInformation;
    @BindView(R.id.tv_enroll)
    TextView tvEnroll;
    /**
     * The picker dialog currently shown, if any; replaced each time showPictureFragment runs.
     */
    private PictureFragment pictureFragment;
    /**
     * Set once the first storage prompt is answered, granted or not; after that a tap with no
     * permission does nothing.
     */
    private boolean hasRequestStorage = false;
    /**
     * Set once the first camera prompt is answered; after that a tap with no permission only shows
     * a toast.
     */
    private boolean hasRequestCamera = false;
    public static final String param_act_vote_id = "voteActId";
    private String voteActId;
    /**
     * Local file path of the image to upload; empty or null means none is chosen. Set by
     * showEnrollHome, by the camera and album results, and emptied by the delete button.
     */
    private String workPath;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_act_enroll;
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
    protected ActEnrollPresenter getPresenter() {
        // The presenter is built with mContext as its FragmentActivity and this activity as its
        // view.
        return new ActEnrollPresenter(mContext, this);
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        Intent intent = getIntent();
        // May be null if the extra is missing; it is passed to the presenter as is.
        voteActId = intent.getStringExtra(param_act_vote_id);
        getEnrollHome();
    }

    /**
     * 获取报名首页内容
     */
    private void getEnrollHome() {
        // Offline goes straight to the error screen, whose retry calls this method again.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.enrollHome(voteActId);
        } else {
            showError("");
        }
    }

    @Override
    public void showEnrollHome(ActEnroll actEnroll) {
        // A null body from the presenter shows the same error screen as a failed request.
        if (null == actEnroll) {
            showError("");
            return;
        }

        /*
         * 报名时间
         */
        ActEnroll.EnrollTime enrollTime = actEnroll.getEnrollTime();
        // Each section is optional; a missing one leaves its views with whatever text the layout
        // gave them.
        if (null != enrollTime) {
            String time = enrollTime.getName();
            tvEnrollTime.setText(time);
            tvEnrollTimeValue.setText(enrollTime.getValue());
        }

        /*
         * 报名规则
         */
        ActEnroll.EnrollRule enrollRule = actEnroll.getEnrollRule();
        if (null != enrollRule) {
            String rule = enrollRule.getName();
            tvEnrollRule.setText(rule);
            tvEnrollRuleValue.setText(enrollRule.getValue());
        }

        /*
         * 报名信息
         */
        ActEnroll.Info info = actEnroll.getInfo();
        if (null != info) {
            String name = info.getName();
            tvEnrollInfo.setText(name);

            ActEnroll.Info.Detail detail = info.getDetail();
            if (null != detail) {
                etWorkTitle.setText(detail.getTitle());

                // 图片链接
                String image = detail.getImage();
                // An earlier entry's image is fetched into a fixed local file so it can be
                // resubmitted without picking it again.
                if (!TextUtils.isEmpty(image)) {
                    // 加载网络图片到本地
                    File oriFile = CameraUtil2.createOriCameraImage("original_enroll_work");
                    // The old file is deleted and recreated so the download starts from an empty
                    // file; a createNewFile failure is only logged and workPath is still set.
                    if (oriFile.exists()) {
                        oriFile.delete();
                    }
                    try {
                        oriFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    workPath = oriFile.getAbsolutePath();

                    // GlideImageLoader.load is given the url and the local path; enroll later
                    // reads that same path.
                    GlideImageLoader.load(mContext, image, workPath);
                }

                // 展示图片
                GlideImageLoader.loadImageWithPlaceHolder(ivWork, image, R.drawable.def_image);

                flWork.setVisibility(TextUtils.isEmpty(image) ? View.GONE : View.VISIBLE);

                // 审核信息
                String auditMessage = detail.getAuditMessage();
                tvAuditInformation.setText(auditMessage);
                // The audit line shows only when the server sent a non-empty message.
                tvAuditInformation.setVisibility(!TextUtils.isEmpty(auditMessage) ? View.VISIBLE :
                        View.GONE);


                tvEnroll.setText(detail.getButtonWord());
                tvEnroll.setEnabled(detail.isGrayButton());
            }
        }
    }

    /**
     * iv_work is routed here too but matches no case, so tapping the preview does nothing.
     */
    @OnClick({R.id.iv_work, R.id.iv_back, R.id.iv_choose_picture, R.id.iv_word_del, R.id.tv_enroll})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back: {
                finish();
            }
            break;
            case R.id.iv_choose_picture: {
                choosePicture();
            }
            break;
            case R.id.iv_word_del: {
                flWork.setVisibility(View.GONE);
                // Emptying the path makes enroll refuse to submit until a new image is picked; the
                // preview is only hidden, not cleared.
                workPath = "";
            }
            break;
            case R.id.tv_enroll: {
                enroll();
            }
            break;
        }
    }

    /**
     * 选择图片
     */
    private void choosePicture() {
        // Both read and write storage must be held before the picker opens; the second branch asks
        // only once.
        if (PermissionUtil.getInstance(mContext).hasPermissions(mContext, Manifest.permission
                .READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showPictureFragment();
        } else if (!hasRequestStorage) {
            requestStoragePermission();
        }
    }

    private void requestStoragePermission() {
        PermissionUtil.getInstance(mContext).requestGroupPermission(new RxPermissionGroupCallback() {
            @Override
            public void accept(boolean granted) {
                super.accept(granted);
                // Marked before checking the result, so a denial also stops later automatic
                // prompts.
                hasRequestStorage = true;
                if (granted) {
                    showPictureFragment();
                }
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 显示从本地相册获取图片、拍摄图片的窗口
     */
    private void showPictureFragment() {
        // An earlier dialog is dismissed only while visible; otherwise its reference is just
        // replaced below.
        dismissPictureFragment();
        pictureFragment = PictureFragment.newInstance();
        pictureFragment.showAllowingStateLoss(getSupportFragmentManager(), "ActEnrollActivity");
        // The listener is attached after the dialog is shown; album and camera choices route
        // through it.
        pictureFragment.setListener(new PictureFragment.PictureClickListener() {
            @Override
            public void onAlbum() {
                openAlbum();
            }

            @Override
            public void onCamera() {
                requestCameraPermission();
            }
        });
    }

    /**
     * 窗口关闭
     */
    private void dismissPictureFragment() {
        if (null != pictureFragment && pictureFragment.isVisible()) {
            pictureFragment.dismiss();
            pictureFragment = null;
        }
    }

    /**
     * 请求相机权限
     */
    private void requestCameraPermission() {
        // Three outcomes: camera opens at once, the permission is asked once, or a toast says it
        // is off.
        if (PermissionUtil.getInstance(mContext).hasPermissions(mContext, Manifest.permission
                .CAMERA)) {
            openCamera();
        } else if (!hasRequestCamera) {
            PermissionUtil.getInstance(mContext).requestGroupPermission(new RxPermissionGroupCallback
                    () {
                @Override
                public void accept(boolean granted) {
                    super.accept(granted);
                    hasRequestCamera = true;
                    if (granted) {
                        openCamera();
                    } else {
                        MyUtil.showToast("您已拒绝开启示例App相机权限!");
                    }
                }
            }, Manifest.permission.CAMERA);
        } else {
            MyUtil.showToast("您还未开启示例App相机权限!");
        }
    }

    /**
     * 打开相册
     */
    private void openAlbum() {
        CameraUtil2.openAlbum(mContext);
    }

    /**
     * 打开照相机
     */
    private void openCamera() {
        CameraUtil2.openCamera(mContext, "enroll_work");
    }

    /**
     * 提交报名
     */
    private void enroll() {
        // requireNonNull throws rather than treating a null text as empty.
        String title = Objects.requireNonNull(etWorkTitle.getText()).toString();
        if (TextUtils.isEmpty(title)) {
            MyUtil.showToast("请输入作品名称!");
            return;
        }

        if (TextUtils.isEmpty(workPath)) {
            MyUtil.showToast("请选择作品!");
            return;
        }
        File file = new File(workPath);

        // 作品图片限制为2M
        long limit = 1024 * 1024 * 2;

        // 图片压缩
        Bitmap bmp = BitmapFactory.decodeFile(workPath);
        // The test uses the bitmap re-encoded by ImageUtil.bmpToByteArray, not the file size;
        // times 4, anything from 524,288 bytes up is compressed. E.g. 600,000 gives 2,400,000,
        // which is at least 2,097,152, so it is compressed; 400,000 gives 1,600,000, so the
        // original file is sent.
        if (Objects.requireNonNull(ImageUtil.bmpToByteArray(bmp)).length * 4 >= limit) {
            byte[] compressed = ImageUtil.compressByQuality(bmp, limit, true);
            bmp = BitmapFactory.decodeByteArray(compressed,
                    0,
                    compressed.length);

            // The compressed bitmap is saved as enroll_work.jpg and that file replaces the
            // original for upload.
            File storageFile = FileUtil.saveBitmapInStorage(bmp, "enroll_work.jpg");
            file = storageFile;
        }

        /***签名***/
        Map<String, String> paramsMap = new HashMap<>();
        // Throws if there is no member id, before any request is made.
        paramsMap.put("memberId", Objects.requireNonNull(CoreApplication.getSyMemberId()));
        paramsMap.put("voteActId", voteActId);
        paramsMap.put("title", title);
        // A fresh random value per submit, so two otherwise equal forms yield different
        // signatures.
        paramsMap.put("randomNo", SignUtil.randomUUID());
        // The signature covers the four fields above via ParamsInterceptor.getParam and
        // SignUtil.signKey, so it must be added last; a field added after this line would go out
        // unsigned.
        paramsMap.put("signature", SignUtil.generateSign(new ParamsInterceptor().getParam(paramsMap), SignUtil.signKey));

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // Every map entry, signature included, becomes a text part; HashMap gives no fixed order.
        for (String key : paramsMap.keySet()) {
            builder.addFormDataPart(key, Objects.requireNonNull(paramsMap.get(key)));
        }
        builder.addFormDataPart("file", file.getAbsolutePath(), RequestBody.create(MediaType.parse("image/*")
                , file));
        MultipartBody multipartBody = builder.build();

        // Offline, the form is built and then dropped without any message.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.enroll(multipartBody);
        }
    }

    @Override
    public void enrollSuccess() {
        // Broadcast before finishing so listeners can react, e.g. reload, while this screen
        // closes.
        sendBroadcast();

        finish();
    }

    private void sendBroadcast() {
        ListenerManager.getInstance().sendBroadCast("enroll_success");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, leaving the current workPath and preview as
        // they were.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case CameraUtil2.REQUEST_CAMERA: {
                    // 拍照结果
                    workPath = CameraUtil2.oriCameraImagePath;

                    // Some camera apps return the image Uri in data, others only write to the
                    // given path; both cases are handled.
                    if (null != data) {
                        // 不指定存储路径
                        GlideImageLoader.loadImageWithUri(mContext, ivWork, data.getData());
                    } else {
                        // 指定存储路径
                        Uri uri = Uri.fromFile(new File(CameraUtil2.oriCameraImagePath));
                        GlideImageLoader.loadImageWithUri(mContext, ivWork, uri);
                    }

                    flWork.setVisibility(View.VISIBLE);
                }
                break;
                case CameraUtil2.REQUEST_ALBUM: {
                    // 相册结果
                    if (null != data) {
                        // The album Uri is turned into a file path, since enroll uploads from a
                        // File.
                        workPath = CameraUtil2.getRealPathFromUri(mContext, data.getData());
                        GlideImageLoader.loadImageWithUri(mContext, ivWork, data.getData());
                        flWork.setVisibility(View.VISIBLE);
                    }
                }
                break;
            }
        }
    }

    @Override
    public void showLoading() {
        // Switches to loading only when the layout is not already showing content, and makes it
        // visible if it was INVISIBLE.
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
    public void showError(String msg) {
        // The message is ignored; the error screen's retry reloads the home data.
        layoutProgress.showError(view -> {
            getEnrollHome();
        });
    }

}
