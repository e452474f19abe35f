/*
 * Builds a feedback form. It loads home data through the presenter, then fills an unread badge, a
 * tappable hotline and single-choice grids of types and channels from that data. The user types
 * text, where wide characters count as two, may pick a store when the channel value is "1", and
 * attaches images from the album or camera after runtime permission checks. The image strip is a
 * list ending in a shared "add" tile that is removed and re-added, so the strip holds at most five
 * images. Submitting signs the form fields, compresses each picked image into a multipart body and
 * hands it to the presenter, and success closes the screen.
 */
package cn.teldavel.symall.ui.mine.feedback;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.common.PictureFragment;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.core.WebInteract;
import cn.teldavel.symall.listener.ListenerManager;
import cn.teldavel.symall.net.ParamsInterceptor;
import cn.teldavel.symall.ui.HtmlActivity;
import cn.teldavel.symall.ui.mine.feedback.frg.FeedbackStoreFragment;
import cn.teldavel.symall.ui.mine.feedback.list.FeedbackListActivity;
import cn.teldavel.symall.utils.CameraUtil2;
import cn.teldavel.symall.utils.ImageUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.SignUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.utils.permission.PermissionCallBack;
import cn.teldavel.symall.utils.permission.PermissionUtil;
import cn.teldavel.symall.utils.permission.RxPermissionGroupCallback;
import cn.teldavel.symall.view.recyclerview.GridSpacingItemDecoration;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.edit_text.filter.EmojiFilter;
import cn.teldavel.symall.widget.edit_text.filter.LengthFilter;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaeger.library.StatusBarUtil;
import com.tbruyelle.rxpermissions.Permission;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 意见反馈首页
 */
public class FeedbackActivity extends BaseActivity<FeedbackPresenter> implements FeedbackContract.IFeedbackView {

    ProgressLayout layoutProgress;
    TextView tvFeedbackNumber;
    TextView tvFeedbackCount;
    TextView tvFeedbackContact;
    LinearLayout llFeedbackType;
    RecyclerView rvFeedbackType;
    LinearLayout llFeedbackChannel;
    RecyclerView rvFeedbackChannel;
    TextView tvFeedbackStore;
    RecyclerView rvFeedbackImage;
    EditText etFeedback;

    /**
     * Home data kept from the last successful load. The store picker fragment is built from it, so
     * it stays null until showFeedbackHome succeeds.
     */
    private FeedbackInfo feedbackInfo;
    private TypeAdapter typeAdapter;
    private ChannelAdapter channelAdapter;
    private ImageAdapter imageAdapter;
    /**
     * Selected type, channel and store values sent on submit. type and channel default to the
     * first entry of each list when home data loads, and storeId is set only by
     * chooseFeedbackStore.
     */
    private String type;
    private String channel;
    private String storeId;
    private String content;
    private String mobile;
    /**
     * Backing list of the image strip. It holds the picked images, followed by lastImageUri while
     * fewer than five images are held.
     */
    private List<ImageUri> imageUriList;
    /**
     * Sentinel entry drawn as the add tile: it has no Uri and is not uploaded. The same instance
     * is removed and re-added, so contains and remove match it by identity.
     */
    private ImageUri lastImageUri;
    private String currentCameraFileName;
    /**
     * hasRequestStorage is set after any answer to a storage request, so choosePicture does not
     * ask for a denied storage permission again. hasRequestCamera is set only when a camera grant
     * arrives.
     */
    private boolean hasRequestStorage = false;
    private boolean hasRequestCamera = false;
    private FeedbackStoreFragment feedbackStoreFragment;
    private PictureFragment pictureFragment;
    /**
     * Unread count from the last load; notifyAllActivity reloads only while it is above zero.
     */
    private int feedbackCount;

    @Override
    protected FeedbackPresenter getPresenter() {
        return new FeedbackPresenter(mContext, this);
    }

    @Override
    protected void initDataAndEvent(Bundle savedInstanceState) {
        super.initDataAndEvent(savedInstanceState);
        StatusBarUtil.setTransparent(mContext);
        StatusBarUtil.setLightMode(mContext);

        // The strip scrolls horizontally and starts with only the add tile, so a fresh screen
        // shows one tile and no images.
        imageAdapter = new ImageAdapter();
        rvFeedbackImage.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvFeedbackImage.setAdapter(imageAdapter);
        imageUriList = new ArrayList<>();
        lastImageUri = new ImageUri();
        lastImageUri.setUpload(false);
        lastImageUri.setUri(null);
        lastImageUri.setLast(true);
        imageUriList.add(lastImageUri);
        imageAdapter.setNewData(imageUriList);
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // imageUri is looked up before the switch because the delete branch removes that
                // exact instance from the list.
                ImageUri imageUri = imageAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.fl_add_image:
                        // Tapping the add tile starts the storage permission check, then the album
                        // or camera chooser.
                        choosePicture();
                        break;
                    case R.id.iv_delete:
                        imageUriList.remove(imageUri);
                        // Five images leave no tile, so deleting one drops the size to four
                        // without the tile, and the tile is put back at the end to allow another
                        // pick. With fewer images the tile is still present and this check skips.
                        if (imageUriList.size() == 4 && !imageUriList.contains(lastImageUri)) {
                            imageUriList.add(lastImageUri);
                        }
                        imageAdapter.setNewData(imageUriList);
                        break;
                }
            }
        });

        // Emoji input is filtered out and length is capped by LengthFilter(500), the same 500
        // shown in the counter below.
        InputFilter[] filters = new InputFilter[]{new EmojiFilter(), new LengthFilter(500)};
        etFeedback.setFilters(filters);
        etFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter is recomputed from the whole trimmed text after every edit, so
                // leading and trailing spaces are not counted.
                String content = etFeedback.getText().toString().trim();
                int contentCount = getContentCount(content);

                // For example, 12 counted units give "12/500". indexOf("/") is 2, so the span
                // covers "12" and paints it in the hint color, while "/500" keeps the view's own
                // color.
                String number = contentCount + "/" + 500;
                SpannableStringBuilder spannable = new SpannableStringBuilder();
                spannable.append(number);
                int lineGapIndex = number.indexOf("/");
                // This ClickableSpan has an empty onClick and only recolors the count; the
                // highlight color is set transparent so a tap leaves no mark.
                ClickableSpan gapSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {

                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(ContextCompat.getColor(mContext, R.color.base_font_hint));
                        ds.setUnderlineText(false);
                    }
                };
                spannable.setSpan(gapSpan, 0, lineGapIndex, 0);
                tvFeedbackNumber.setText(spannable, TextView.BufferType.SPANNABLE);
                tvFeedbackNumber.setHighlightColor(Color.TRANSPARENT);
            }
        });

        getFeedbackHome();
    }

    /**
     * Counts characters above 255 as two units and all others as one, e.g. "ab你" gives 1 + 1 + 2 =
     * 4. Null or empty input returns 0.
     */
    private int getContentCount(String content) {
        if (content != null && !content.isEmpty()) {
            int charCount = 0;
            int count = 0;
            while (charCount < content.length()) {
                if (content.charAt(charCount) > 255) {
                    count = count + 2;
                } else {
                    count++;
                }
                charCount++;
            }
            return count;
        }
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    private void getFeedbackHome() {
        // When offline, the error page is shown at once, and its retry calls this method again.
        if (!NetWorkUtil.isNetworkAvailable(mContext)) {
            showError("");
            return;
        }
        mPresenter.getFeedbackHome();
    }

    @Override
    public void showFeedbackHome(FeedbackInfo feedbackInfo) {
        // A null result is treated like a failed load and shows the retry page.
        if (feedbackInfo == null) {
            showError("");
            return;
        }
        this.feedbackInfo = feedbackInfo;
        int newCount = feedbackInfo.getUnreadNum();
        this.feedbackCount = newCount;

        mobile = feedbackInfo.getPhone();

        String contactContent;
        SpannableStringBuilder spannable;
        int clickIndex;
        // The dial link covers the text after the full-width colon, which is the phone number from
        // the home data.
        contactContent = "若您遇到订单、商品问题，为尽快帮您解决可联系客服电话：" + mobile;
        // The badge is hidden at zero or below, but its text is still set, so it is current if a
        // later load makes it visible.
        if (newCount <= 0) {
            tvFeedbackCount.setVisibility(View.GONE);
        } else {
            tvFeedbackCount.setVisibility(View.VISIBLE);
        }
        tvFeedbackCount.setText(String.valueOf(newCount));
        spannable = new SpannableStringBuilder();
        spannable.append(contactContent);
        clickIndex = contactContent.indexOf("：");
        ClickableSpan linkSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                goCustomerService();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setColor(ContextCompat.getColor(mContext, R.color.base_font_red));
                textPaint.setUnderlineText(false);
            }
        };
        // The span starts one past the colon. For a prefix of length n ending in the colon at n -
        // 1, it runs from n to the end and covers only the number. LinkMovementMethod is needed
        // for the span to receive taps.
        spannable.setSpan(linkSpan, clickIndex + 1, contactContent.length(), 0);
        tvFeedbackContact.setMovementMethod(LinkMovementMethod.getInstance());
        tvFeedbackContact.setText(spannable, TextView.BufferType.SPANNABLE);
        tvFeedbackContact.setHighlightColor(Color.TRANSPARENT);

        List<FeedbackInfo.TypesDTO> types = feedbackInfo.getTypes();
        if (types != null && types.size() > 0) {

            // The first type is preselected, matching TypeAdapter's default selectedPosition of 0.
            type = types.get(0).getValue();

            llFeedbackType.setVisibility(View.VISIBLE);
            typeAdapter = new TypeAdapter();
            int maxColumn = 3;
            int typeNum = types.size();
            // Columns are the item count capped at 3, e.g. 2 types give 2 columns and 5 types give
            // 3 columns over two rows.
            int spanCount = Math.min(typeNum, maxColumn);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, spanCount);
            rvFeedbackType.setLayoutManager(gridLayoutManager);
            rvFeedbackType.addItemDecoration(new GridSpacingItemDecoration(spanCount, 20, true));
            rvFeedbackType.setAdapter(typeAdapter);
            typeAdapter.setNewData(types);

            // Selecting a type moves the highlight and stores its value for submitFeedback.
            typeAdapter.setOnItemClickListener((adapter, view, position) -> {
                FeedbackInfo.TypesDTO type = typeAdapter.getItem(position);
                typeAdapter.setSelectedPosition(position);
                this.type = type.getValue();
            });
        } else {
            llFeedbackType.setVisibility(View.GONE);
        }

        List<FeedbackInfo.ChannelsDTO> channels = feedbackInfo.getChannels();
        if (channels != null && channels.size() > 0) {

            // The first channel is preselected, matching ChannelAdapter's default selectedPosition
            // of 0.
            channel = channels.get(0).getValue();

            llFeedbackChannel.setVisibility(View.VISIBLE);
            channelAdapter = new ChannelAdapter();
            int maxColumn = 3;
            int typeNum = channels.size();
            int spanCount = Math.min(typeNum, maxColumn);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, spanCount);
            rvFeedbackChannel.setLayoutManager(gridLayoutManager);
            rvFeedbackChannel.addItemDecoration(new GridSpacingItemDecoration(spanCount, 20, true));
            rvFeedbackChannel.setAdapter(channelAdapter);
            channelAdapter.setNewData(channels);

            channelAdapter.setOnItemClickListener((adapter, view, position) -> {
                FeedbackInfo.ChannelsDTO channel = channelAdapter.getItem(position);
                channelAdapter.setSelectedPosition(position);
                this.channel = channel.getValue();
                // The store picker row appears only for channel value "1", the same value that
                // makes submitFeedback require a store.
                tvFeedbackStore.setVisibility("1".equals(channel.getValue())
                        ? View.VISIBLE : View.GONE);
            });
        } else {
            llFeedbackChannel.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the dialer with the hotline number prefilled; ACTION_DIAL does not place the call
     * itself.
     */
    private void goCustomerService() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + mobile));
        startActivity(intent);
    }

    @Override
    public void interceptAction(Map<String, Object> map, Context mContext) {
        if (map == null) {
            return;
        }
        Object action = map.get("action");
        Object title = map.get("title");
        Object subTitle = map.get("subTitle");
        if (NetWorkUtil.isNetworkAvailable(mContext) && action != null && !"".equals(action)) {
            String actionUrl = action.toString();
            if (actionUrl.contains("func:url")) {
                new WebInteract(mContext, getSupportFragmentManager()).interceptUrl(actionUrl);
            } else {
                if (actionUrl.contains("home-lottery.html")) {
                    if (!CoreApplication.isLogin(mContext)) {
                        return;
                    }
                }
                goHtml(actionUrl, title, subTitle, mContext);
            }
        }
    }

    /**
     * title is passed only when non-empty and subTitle whenever it is non-null; the "flag" extra
     * is always "app".
     */
    private void goHtml(String url, Object title, Object subTitle, Context mContext) {
        Intent intent = new Intent(mContext, HtmlActivity.class);
        intent.putExtra("url", url);
        if (title != null && !"".equals(title)) {
            intent.putExtra("title", title.toString());
        }
        if (subTitle != null) {
            intent.putExtra("subTitle", String.valueOf(subTitle));
        }
        intent.putExtra("flag", "app");
        startActivity(intent);
    }

    /**
     * Any earlier picker is dismissed first so only one is open. The current storeId is passed to
     * the new fragment together with the home data.
     */
    private void showFeedbackStoreFragment() {
        dismissFeedbackStoreFragment();
        FeedbackStoreFragment feedbackStoreFragment = FeedbackStoreFragment.newInstance(feedbackInfo, storeId);
        this.feedbackStoreFragment = feedbackStoreFragment;
        feedbackStoreFragment.showAllowingStateLoss(
                getSupportFragmentManager(), FeedbackActivity.class.getSimpleName());
    }

    private void dismissFeedbackStoreFragment() {
        if (this.feedbackStoreFragment != null) {
            this.feedbackStoreFragment.dismiss();
            this.feedbackStoreFragment = null;
        }
    }

    /**
     * Called with the picked store. A null store just closes the picker and keeps the previous
     * choice.
     */
    public void chooseFeedbackStore(FeedbackInfo.StoresDTO store) {
        dismissFeedbackStoreFragment();
        if (store != null) {
            storeId = store.getValue();
            tvFeedbackStore.setText(store.getName());
        }
    }

    @Override
    public void showLoading() {
        // Loading is shown only while the layout is not showing content, so later reloads do not
        // cover the form. An invisible layout is made visible so the loading state can be seen.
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
        // The message is not shown; the error page offers a retry that reloads the home data.
        layoutProgress.showError(v -> getFeedbackHome());
    }

    /**
     * Click handler for the back button, the my-feedback entry, the store row and the submit
     * button, dispatched by view id.
     */
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_mine_feedback:
                goFeedbackList();
                break;
            case R.id.tv_feedback_store:
                showFeedbackStoreFragment();
                break;
            case R.id.tv_submit:
                submitFeedback();
                break;
        }
    }

    private void goFeedbackList() {
        // Offline taps are ignored without any message.
        if (!NetWorkUtil.isNetworkAvailable(mContext)) {
            return;
        }
        startActivity(new Intent(mContext, FeedbackListActivity.class));
    }

    private void choosePicture() {
        // Both read and write storage must be held to open the chooser. If they are missing and
        // were already requested once, the tap does nothing.
        if (PermissionUtil.getInstance(mContext).hasPermissions(mContext, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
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
                // Marked as requested whatever the answer, so choosePicture does not request a
                // denial again.
                hasRequestStorage = true;
                if (granted) {
                    showPictureFragment();
                }
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void showPictureFragment() {
        // An earlier chooser is dismissed only if it is visible. The listener is attached after
        // showing; album picks go straight to the gallery and camera picks go through the camera
        // permission check.
        dismissPictureFragment();
        PictureFragment pictureFragment = PictureFragment.newInstance();
        this.pictureFragment = pictureFragment;
        pictureFragment.showAllowingStateLoss(
                getSupportFragmentManager(), FeedbackActivity.class.getSimpleName());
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

    private void dismissPictureFragment() {
        if (pictureFragment != null && pictureFragment.isVisible()) {
            pictureFragment.dismiss();
            pictureFragment = null;
        }
    }

    private void requestCameraPermission() {
        // There are three cases. If permission is held, the camera opens. If no grant has arrived
        // yet, a callback is registered and the permission is requested. Otherwise a toast says
        // the permission is off.
        if (PermissionUtil.getInstance(mContext).hasPermissions(mContext, Manifest.permission.CAMERA)) {
            openCamera();

        } else if (!hasRequestCamera) {
            PermissionUtil.getInstance(this, new PermissionCallBack() {
                @Override
                public void onPermissionResult(boolean granted) {
                    if (granted) {
                        hasRequestCamera = true;
                        openCamera();
                    } else {
                        MyUtil.showToast("您已拒绝开启示例App相机权限!");
                    }
                }

                @Override
                public void onPermissionResult(Permission permission) {

                }
            });
            // The callback is registered on PermissionUtil before the request is made, so the
            // answer reaches onPermissionResult(boolean).
            PermissionUtil.requestPermission(Manifest.permission.CAMERA);

        } else {
            MyUtil.showToast("您还未开启示例App相机权限!");
        }
    }

    private void openAlbum() {
        CameraUtil2.openAlbum(mContext);
    }

    private void openCamera() {
        // The name differs per millisecond; onActivityResult replaces it with the path reported by
        // CameraUtil2.
        currentCameraFileName = "feedback" + System.currentTimeMillis();
        CameraUtil2.openCamera(mContext, currentCameraFileName);
    }

    private void submitFeedback() {
        // Nothing is submitted offline. Empty text after trimming focuses the input and shows a
        // toast instead.
        if (!NetWorkUtil.isNetworkAvailable(mContext)) {
            return;
        }
        content = etFeedback.getText().toString().trim();
        if (content.isEmpty()) {
            etFeedback.requestFocus();
            MyUtil.showToast("问题反馈内容不能为空!");
            return;
        }
        Map<String, String> map = new HashMap<>();
        // requireNonNull throws if no member id is available, so the form is never sent without
        // one.
        map.put("memberId", Objects.requireNonNull(CoreApplication.getSyMemberId()));
        if (type != null) {
            map.put("type", type);
        }
        if (channel != null) {
            map.put("channel", channel);
        }
        // Channel "1" needs a store. Without one, the submit stops with a toast and no request is
        // built.
        if ("1".equals(channel)) {
            if (storeId == null || storeId.isEmpty()) {
                MyUtil.showToast("请您选择门店!");
                return;
            }
            map.put("storeId", storeId);
        }
        map.put("content", content);
        map.put("randomNo", SignUtil.randomUUID());
        // The signature is computed over all fields collected so far, so fields added after this
        // line would not be covered. "signature" itself is the last field put in the map.
        map.put("signature", SignUtil.generateSign(new ParamsInterceptor().getParam(map), SignUtil.signKey));
        //多部分表单提交
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String key : map.keySet()) {
            // Every value must be non-null or requireNonNull throws here. type and channel are
            // only put once the home data supplies at least one entry.
            multipartBodyBuilder.addFormDataPart(key, Objects.requireNonNull(map.get(key)));
        }
        // A size above one means at least one picked image, since the tile alone gives size one.
        // Only entries marked upload are sent, which skips the tile.
        if (imageUriList.size() > 1) {
            for (int i = 0; i < imageUriList.size(); i++) {
                if (imageUriList.get(i).isUpload) {
                    String oriImgPath = CameraUtil2.getRealPathFromUri(mContext, imageUriList.get(i).uri);
                    Bitmap bitmap = BitmapFactory.decodeFile(oriImgPath);
                    // Each image is decoded, compressed by ImageUtil under the 2048 target, and
                    // written to a new uniquely named jpg file before being attached.
                    File file = ImageUtil.compressBitmapUnderTargetSize(bitmap, 2048L, "feedback_" + i + "_" + System.currentTimeMillis() + ".jpg");
                    // The part name is "file" plus the list index, e.g. file0, file1. The tile is
                    // always last, so picked images take consecutive indices from 0.
                    multipartBodyBuilder.addFormDataPart("file" + i, file.getAbsolutePath(),
                            RequestBody.create(MediaType.parse("image/*"), file));
                }
            }
        }
        MultipartBody multipartBody = multipartBodyBuilder.build();
        // Network is checked again just before sending; if it dropped in the meantime, the built
        // body is discarded.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.submitFeedback(multipartBody);
        }
    }

    @Override
    public void submitSuccess() {
        // A successful submit closes the form.
        finish();
    }


    private void sendBroadcast() {
        ListenerManager.getInstance().sendBroadCast("submitSuccess");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode == RESULT_OK) {
            Uri imageUri = null;
            switch (requestCode) {
                case CameraUtil2.REQUEST_CAMERA: //打开相机
                    // Camera results use the path stored by CameraUtil2. When no Intent data comes
                    // back, the image Uri is built from that file.
                    currentCameraFileName = CameraUtil2.oriCameraImagePath;
                    if (null == data) {
                        imageUri = Uri.fromFile(new File(currentCameraFileName));
                    } else {
                        imageUri = data.getData();
                    }
                    break;
                case CameraUtil2.REQUEST_ALBUM://打开相册
                    if (null != data) {
                        imageUri = data.getData();
                    }
                    break;
                default:
                    break;
            }
            // Unknown request codes, or an album result without data, leave imageUri null and
            // change nothing.
            if (imageUri == null) {
                return;
            }
            ImageUri imageUrl = new ImageUri();
            imageUrl.setUri(imageUri);
            imageUrl.setUpload(true);
            // The tile is removed, the new image appended, and the tile re-added only while fewer
            // than five entries remain. For example, 3 images plus the tile become 4 images plus
            // the tile, and 4 images plus the tile become 5 images with no tile.
            imageUriList.remove(lastImageUri);
            imageUriList.add(imageUrl);
            if (imageUriList.size() < 5) {
                imageUriList.add(lastImageUri);
            }
            imageAdapter.setNewData(imageUriList);
        }
    }

    @Override
    public void notifyAllActivity(String broadcastAction) {
        super.notifyAllActivity(broadcastAction);
        // A "submitSuccess" broadcast triggers a reload only when there were unread items,
        // refreshing the badge.
        if ("submitSuccess".equals(broadcastAction)) {
            if (this.feedbackCount > 0) {
                getFeedbackHome();
            }
        }
    }

    /**
     * Single-choice grid of channels; selectedPosition starts at 0 to match the preselected first
     * channel.
     */
    public static class ChannelAdapter extends BaseQuickAdapter<FeedbackInfo.ChannelsDTO, BaseViewHolder> {

        private int selectedPosition = 0;

        public ChannelAdapter() {
            super(R.layout.feedback_channel);
        }

        @Override
        protected void convert(BaseViewHolder helper, FeedbackInfo.ChannelsDTO item) {
            TextView tvValue = helper.getView(R.id.tv_value);
            tvValue.setText(item.getName());
            // Selected state drives the item's look; comparing against the adapter position marks
            // exactly one row.
            tvValue.setSelected(this.selectedPosition == helper.getAdapterPosition());
        }

        public void setSelectedPosition(int position) {
            // A full refresh redraws every row, so the previous selection is cleared.
            this.selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    /**
     * Same single-choice behavior as ChannelAdapter, for feedback types.
     */
    public static class TypeAdapter extends BaseQuickAdapter<FeedbackInfo.TypesDTO, BaseViewHolder> {

        private int selectedPosition = 0;

        public TypeAdapter() {
            super(R.layout.feedback_type);
        }

        @Override
        protected void convert(BaseViewHolder helper, FeedbackInfo.TypesDTO item) {
            TextView tvValue = helper.getView(R.id.tv_value);
            tvValue.setText(item.getName());
            tvValue.setSelected(this.selectedPosition == helper.getAdapterPosition());
        }

        public void setSelectedPosition(int position) {
            this.selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    /**
     * Draws picked images and the add tile. Taps on the tile or the delete icon reach the
     * activity's onItemChildClick.
     */
    public static class ImageAdapter extends BaseQuickAdapter<ImageUri, BaseViewHolder> {

        public ImageAdapter() {
            super(R.layout.feedback_image);
        }

        @Override
        protected void convert(BaseViewHolder helper, ImageUri item) {
            FrameLayout flAddImage = helper.getView(R.id.fl_add_image);
            RoundCornerImageView ivFeedback = helper.getView(R.id.iv_feedback);
            ImageView ivDelete = helper.getView(R.id.iv_delete);

            // The tile's Uri is null, so only image entries get a picture.
            GlideImageLoader.loadImageWithUri(mContext, ivFeedback, item.getUri());

            // The tile shows the add frame and no delete icon; image entries show the reverse.
            flAddImage.setVisibility(item.isLast() ? View.VISIBLE : View.GONE);
            ivDelete.setVisibility(item.isLast() ? View.GONE : View.VISIBLE);

            helper.addOnClickListener(R.id.fl_add_image);
            helper.addOnClickListener(R.id.iv_delete);
        }
    }

    /**
     * Entry in the image strip: uri is the picked image, isUpload marks entries to send, and
     * isLast marks the add tile. Setters return this so calls can chain.
     */
    public static class ImageUri {
        private Uri uri;
        private boolean isUpload;
        private boolean isLast;

        public Uri getUri() {
            return uri;
        }

        public ImageUri setUri(Uri uri) {
            this.uri = uri;
            return this;
        }

        public boolean isUpload() {
            return isUpload;
        }

        public ImageUri setUpload(boolean upload) {
            isUpload = upload;
            return this;
        }

        public boolean isLast() {
            return isLast;
        }

        public ImageUri setLast(boolean last) {
            isLast = last;
            return this;
        }
    }
}
