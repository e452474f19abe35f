/*
 * Shows the signed-in member's profile and lets the user change nickname, gender, birthday and
 * portrait, or open the account security screen. One reusable info request fills the screen on
 * start, after every successful edit and after a portrait upload. Edits go out as separate POST
 * requests to a single update service, each carrying a type and value pair, and they share one
 * response handler. Each edit dialog is kept in the shared alertDialog field so its buttons can
 * dismiss it. Portrait changes go from camera or album through a crop step in onActivityResult,
 * into the photobyte buffer, and then to a background upload.
 */
package cn.teldavel.symall.ui.member.info;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.core.SYListener;
import cn.teldavel.symall.core.SYRequest;
import cn.teldavel.symall.core.SYVolleyError;
import cn.teldavel.symall.ui.member.login.LoginActivity;
import cn.teldavel.symall.ui.member.login.entity.LoginMemberItem;
import cn.teldavel.symall.util.HttpUtil;
import cn.teldavel.symall.util.VolleyUtil;
import cn.teldavel.symall.util.sp.SharedPreferencesUtil;
import cn.teldavel.symall.utils.CameraUtil2;
import cn.teldavel.symall.utils.FileUtil;
import cn.teldavel.symall.utils.JsonUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.StringUtil;
import cn.teldavel.symall.utils.permission.PermissionCallBack;
import cn.teldavel.symall.utils.permission.PermissionUtil;
import cn.teldavel.symall.view.ClearAbleEditText;
import cn.teldavel.symall.view.RoundImageView;

import com.android.volley.Request;
import com.android.volley.toolbox.ImageLoader;
import com.tbruyelle.rxpermissions.Permission;

import java.io.File;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;

public class MemberInfoActivity extends BaseActivity {
    /**
     * Request and result codes. NONE is 0, the same value as Activity.RESULT_CANCELED, and
     * onActivityResult compares resultCode against it.
     */
    public static final int NONE = 0;
    public static final int PHOTOHRAPH = 1;// 拍照
    public static final int PHOTOZOOM = 2; // 缩放
    /**
     * Type names sent as the "type" parameter of the update service. They are also stored in
     * updateType so the shared response handler knows which edit finished.
     */
    private static final String UPDATE_GENDER = "gender";
    private static final String UPDATE_BIRTH = "birth";
    private static final String UPDATE_NICKNAME = "nickname";
    public static final String UPDATE_EMAIL = "email";
    public static final int PHOTORESOULT = 3;// 结果
    public static final String IMAGE_UNSPECIFIED = "image/*";
    /**
     * Request code for the account security screen. An OK result from that screen signs the member
     * out in onActivityResult.
     */
    public static final int REQUEST_SECURITY = 61001;

    TextView username;
    TextView sex;
    TextView birthday;
    TextView email;
    TextView tvNickName;

    RoundImageView iv_portrait;

    RelativeLayout rl_portraits;

    RelativeLayout rl_secure;

    RelativeLayout rl_nickname;

    RelativeLayout rl_gender;

    RelativeLayout rl_date;

    RelativeLayout rl_email;

    private SYRequest request_memberInfo;
    private SharedPreferencesUtil mSharedPreferencesUtil;
    private String nickName;
    /**
     * Set by some menu taps so that the next onResume reloads the profile once. It is cleared just
     * before that reload.
     */
    private boolean isUpdate = false;

    @Override
    protected void initDataAndEvent(Bundle savedInstanceState) {
        super.initDataAndEvent(savedInstanceState);
        mSharedPreferencesUtil = SharedPreferencesUtil.getInstance();
        // Built once and reused. updateInfo puts the current memberId into it before each enqueue.
        request_memberInfo = new SYRequest("http://api.mall.example/router.do?service=mobile.member.info.get&version=2.0", req_info, error_info);
        updateInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only when a flagged tap came first. Clearing the flag before the reload keeps
        // later resumes from loading again.
        if (isUpdate) {
            isUpdate = false;
            updateInfo();
        }
    }

    /**
     * 获取用户信息
     */
    private void updateInfo() {
        // The load dialog shown here is cleared by both req_info and error_info, so every way the
        // request ends closes it.
        MyUtil.showLoadDialog(mContext);
        request_memberInfo.put("memberId", CoreApplication.getSyMemberId());
        VolleyUtil.addToRequestQueue(request_memberInfo);
    }

    private final SYListener req_info = new SYListener() {
        @SuppressWarnings("deprecation")
        @Override
        public void onResponse(String code, String msg, Map<String, Object> data) {
            MyUtil.clearLoadDialog();
            // "000000" is treated as success. "400000" and "500000" are only logged, and any other
            // code shows the server's message.
            if (code.equals("000000")) {
                mMember = JsonUtil.getData(data.get("item"), MemberDetailResponse.class);
                // Leaves the screen unchanged if the item can't be mapped to MemberDetailResponse.
                if (mMember == null) {
                    return;
                }
                String portraitPath = mMember.getPortraitPath();
                boolean portraitPathEmpty = TextUtils.isEmpty(portraitPath);
                if (!portraitPathEmpty) {
                    // The default image and the error image are the same placeholder, so a failed
                    // load still shows the stock avatar.
                    ImageLoader.ImageListener listener = ImageLoader.getImageListener(iv_portrait, R.drawable.ic_touxiang02, R.drawable.ic_touxiang02);
                    VolleyUtil.getImageLoader().get(portraitPath, listener);
                }
                username.setText(mMember.getUsername());
                name = mMember.getName();
                // name also prefills the nickname dialog. It falls back to the username when
                // empty; otherwise it is URL-decoded as UTF-8, so "Tom%20Lee" becomes "Tom Lee".
                // If decoding throws, the raw value is kept.
                if (TextUtils.isEmpty(name)) {
                    name = mMember.getUsername();
                } else {
                    try {
                        name = URLDecoder.decode(name, "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                tvNickName.setText(name);
                // Gender 0 shows male and every other value shows female. This matches the "0" and
                // "1" values that updateGender sends.
                sex.setText(mMember.getGender() == 0 ? getText(R.string.male) : getText(R.string.female));
                birthday.setText(mMember.getBirth());
                email.setText(mMember.getEmail());
            } else if (code.equals("400000") || code.equals("500000")) {
                Log.v("dev", "CODE:" + code + "\t\t msg:" + msg);
            } else {
                MyUtil.showToast(msg);
            }
        }
    };

    private final SYVolleyError error_info = new SYVolleyError() {
        @Override
        public void onErrorResponse() {
            MyUtil.clearLoadDialog();
        }
    };

    /**
     * Handles the menu rows. Gender, birthday and security taps set isUpdate so the next onResume
     * reloads. The nickname row leaves the flag as it was, and the portrait row clears it.
     */
    void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_nickname:
                isUpdate = isUpdate || false;
                updateNickName();
                break;
            case R.id.rl_gender:
                isUpdate = isUpdate || true;
                updateGender();
                break;
            case R.id.rl_date:
                isUpdate = isUpdate || true;
                updateBrithday();
                break;
            case R.id.rl_portraits:
                isUpdate = false;
                updateIcon();
                break;
            case R.id.rl_secure:
                isUpdate = isUpdate || true;
                intent.setClass(this, MemberAccountSecurityActivity.class);
                Bundle bundle = new Bundle();
                // Passes the loaded member to the security screen. mMember is null if no info load
                // has succeeded yet.
                bundle.putSerializable("member", mMember);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_SECURITY);
                break;
        }
    }

    private DatePickerDialog.OnDateSetListener setDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // DatePicker months are zero-based, hence the +1. For example, year 1990, month 0, day
            // 5 gives "1990-1-5", which is shown at once and sent as the new birth value.
            String s = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
            birthday.setText(s);
            updateBirthRequest(s);
        }
    };

    /**
     * Opens a date picker preset to the birthday on screen. The text is parsed with the pattern
     * yyyy-MM-dd; if it is empty or doesn't parse, the calendar stays at today.
     */
    private void updateBrithday() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            String trim = birthday.getText().toString();
            if (StringUtil.isNotEmpty(trim)) {
                calendar.setTime(simpleDateFormat.parse(trim));
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        //设置默认生日
        int year = calendar.get(Calendar.YEAR);
        // With no stored birth, the picker starts 25 years back: today's month and day in the year
        // 25 years before the current one.
        if (mMember == null || TextUtils.isEmpty(mMember.getBirth())) {
            year = year - 25;
        }

        DatePickerDialog dpDialog = new DatePickerDialog(this, setDate, year, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dpDialog.setTitle("选择出生日期");
        dpDialog.show();
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.member_edit_date_dialog, null);
    }

    /**
     * Holds whichever edit dialog was shown last. Each dialog's buttons dismiss it through this
     * field, which builder.show() sets before any button can be tapped.
     */
    AlertDialog alertDialog = null;

    /**
     * Offers camera or album as the portrait source. Either choice closes the dialog and then goes
     * through a permission check before opening.
     */
    private void updateIcon() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);

        View view = LayoutInflater.from(this).inflate(R.layout.member_edit_icon_dialog, null);
        View tvCamera = view.findViewById(R.id.tv_camera);
        tvCamera.setOnClickListener(v -> {
            closeDialog(alertDialog);
            checkCameraPermission();
        });

        (view.findViewById(R.id.tv_photo)).setOnClickListener(v -> {
            closeDialog(alertDialog);
            checkStoragePermission();
        });
        builder.setView(view);
        alertDialog = builder.show();
    }

    /**
     * Null check, because alertDialog stays null until the first dialog is shown.
     */
    private void closeDialog(final AlertDialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * The runtime request is made only on Android 6.0 (M) and later. On earlier versions
     * permissions are granted at install, so the camera opens directly with the "portrait" tag.
     */
    private void checkCameraPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestCameraPermission();
        } else {
            CameraUtil2.openCamera(this, "portrait");
        }

    }

    /**
     * Registers the result callback with PermissionUtil, then asks for CAMERA. Only the boolean
     * callback acts: a grant opens the camera, and a denial shows the camera hint dialog.
     */
    private void requestCameraPermission() {
        PermissionUtil.getInstance(this, new PermissionCallBack() {
            @Override
            public void onPermissionResult(Permission permission) {

            }

            @Override
            public void onPermissionResult(boolean granted) {
                if (granted) {
                    CameraUtil2.openCamera(MemberInfoActivity.this, "portrait");
                } else {
                    CoreApplication.getInstance().showMessageOKCancel(MemberInfoActivity.this, getString(R.string.permission_camera_hint), false);
                }
            }
        });
        PermissionUtil.requestPermission("android.permission.CAMERA");
    }

    private void checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestStoragePermission();
        } else {
            CameraUtil2.openAlbum(this);
        }

    }

    /**
     * Same flow as requestCameraPermission, but it asks for read and write storage and opens the
     * album on grant.
     */
    private void requestStoragePermission() {
        PermissionUtil.getInstance(this, new PermissionCallBack() {
            @Override
            public void onPermissionResult(Permission permission) {

            }

            @Override
            public void onPermissionResult(boolean granted) {
                if (granted) {
                    CameraUtil2.openAlbum(MemberInfoActivity.this);
                } else {
                    CoreApplication.getInstance().showMessageOKCancel(MemberInfoActivity.this, getString(R.string.permission_read_external_hint), false);
                }
            }
        });
        PermissionUtil.requestPermission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    private String name;

    /**
     * Prefills the dialog with the current display name and places the cursor at its end.
     * setSelection is skipped for empty text, and an empty entry just closes the dialog.
     */
    public void updateNickName() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        View view = LayoutInflater.from(this).inflate(R.layout.member_edit_nick_name_dialog, null);
        final ClearAbleEditText etUpdate = (ClearAbleEditText) view.findViewById(R.id.et_update);
        etUpdate.setText(name);
        if (!TextUtils.isEmpty(name)) {
            etUpdate.setSelection(name.length());
        }

        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog(alertDialog);
            }
        });
        view.findViewById(R.id.tv_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read before the dialog is dismissed. Empty input sends no request.
                final String updateValue = String.valueOf(etUpdate.getText());
                closeDialog(alertDialog);
                if (TextUtils.isEmpty(updateValue)) {
                    return;
                }
                updateNickName(updateValue);
            }
        });
        builder.setView(view);
        alertDialog = builder.show();
    }

    private void updateGender() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        View view = LayoutInflater.from(this).inflate(R.layout.member_edit_gender_dialog, null);
        view.findViewById(R.id.tv_male).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog(alertDialog);
                updateGenderRequest("0");
            }
        });
        view.findViewById(R.id.tv_female).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog(alertDialog);
                updateGenderRequest("1");
            }
        });

        builder.setView(view);
        alertDialog = builder.show();
    }

    /**
     * Sends the chosen gender as "0" or "1". updateType is set before the request is queued so
     * req_editInfo_new can tell which edit answered.
     */
    private void updateGenderRequest(String gender) {
        MyUtil.showLoadDialog(mContext);
        updateType = UPDATE_GENDER;
        SYRequest request = new SYRequest(Request.Method.POST, "http://api.mall.example/router.do?service=mobile.account.info.update&version=2.0", req_editInfo_new, error_network);
        request.put("memberId", CoreApplication.getSyMemberId());
        request.put("type", UPDATE_GENDER);
        request.put("value", gender);
        VolleyUtil.addToRequestQueue(request, true);
    }

    /**
     * Type of the last edit sent. All three update requests share this field and one response
     * handler, so it always holds the most recent send.
     */
    private String updateType;

    private void updateBirthRequest(String birth) {
        MyUtil.showLoadDialog(mContext);
        updateType = UPDATE_BIRTH;
        SYRequest request = new SYRequest(Request.Method.POST, "http://api.mall.example/router.do?service=mobile.account.info.update&version=2.0", req_editInfo_new, error_network);
        request.put("memberId", CoreApplication.getSyMemberId());
        request.put("type", UPDATE_BIRTH);
        request.put("value", birth);
        VolleyUtil.addToRequestQueue(request, true);
    }

    /**
     * Also keeps the new nickname so that, on success, it can be written into the cached login
     * member.
     */
    private void updateNickName(String nickName) {
        MyUtil.showLoadDialog(mContext);
        updateType = UPDATE_NICKNAME;
        this.nickName = nickName;
        SYRequest request = new SYRequest(Request.Method.POST, "http://api.mall.example/router.do?service=mobile.account.info.update&version=2.0", req_editInfo_new, error_network);
        request.put("memberId", CoreApplication.getSyMemberId());
        request.put("type", UPDATE_NICKNAME);
        request.put("value", nickName);
        VolleyUtil.addToRequestQueue(request, true);
    }

    /**
     * Shared by all update requests. It only closes the load dialog and shows no message.
     */
    private final SYVolleyError error_network = new SYVolleyError() {
        @Override
        public void onErrorResponse() {
            MyUtil.clearLoadDialog();
        }
    };

    /**
     * On success, shows the server message. For a nickname edit, it then writes the new name into
     * the cached login member and saves that object under "loginMember". Finally it reloads the
     * profile. "400000" and "500000" show a fixed failure toast; other codes show the server
     * message.
     */
    private final SYListener req_editInfo_new = new SYListener() {

        @Override
        public void onResponse(String code, String msg, Map<String, Object> data) {
            MyUtil.clearLoadDialog();
            if (code.equals("000000")) {
                MyUtil.showToast(msg);
                if (UPDATE_NICKNAME.equals(updateType)) {
                    LoginMemberItem loginMemberInfo = CoreApplication.getLoginMemberInfo();
                    if (loginMemberInfo != null) {
                        loginMemberInfo.setNickName(nickName);
                        mSharedPreferencesUtil.setObjectToShare(mContext,loginMemberInfo,"loginMember");
                    }
                }
                updateInfo();
            } else if (code.equals("400000") || code.equals("500000")) {
                Log.v("dev", "CODE:" + code + "\t\t msg:" + msg);
                MyUtil.showToast("修改会员信息失败");
            } else {
                MyUtil.showToast(msg);
            }
        }
    };

    /**
     * 此对象为系统返回数据
     */
    private Bitmap bitmap;
    /**
     * Last member loaded by req_info. It is null until a load succeeds, and both the birthday
     * picker and the security screen read it.
     */
    private MemberDetailResponse mMember;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Since NONE equals RESULT_CANCELED, a cancelled result returns at once; only RESULT_OK is
        // handled below.
        if (resultCode == NONE)
            return;
        if (resultCode == RESULT_OK) {
            Uri uri = null;
            switch (requestCode) {
                // Album and camera results both go into the crop step. The camera's output is read
                // from CameraUtil2.oriCameraImagePath and turned into a content URI first.
                case CameraUtil2.REQUEST_ALBUM:
                    if (data != null) {
                        uri = data.getData();
                        CameraUtil2.cropPicture(this, uri, false);
                    }
                    break;
                case CameraUtil2.REQUEST_CAMERA:
                    File file = new File(CameraUtil2.oriCameraImagePath);
                    Uri imageContentUri = CameraUtil2.getImageContentUri(this, file);
                    CameraUtil2.cropPicture(this, imageContentUri, false);
                    break;
                // The crop result defaults to CameraUtil2.imageCropUri and is replaced by the
                // returned data URI when one is given. Its bytes are read into photobyte and then
                // uploaded.
                case CameraUtil2.REQUEST_CROP:
                    uri = CameraUtil2.imageCropUri;
                    if (data != null && data.getData() != null) {
                        uri = data.getData();
                    }
                    if (uri != null) {
                        saveFile(uri);
                        upload();
                    }
                    break;

                case MemberInfoActivity.PHOTORESOULT:
                    if (data == null)
                        return;
                    setPicToView(data);
                    break;
                // An OK result from the security screen removes the stored token, opens the login
                // screen and finishes this one.
                case REQUEST_SECURITY:
                    mSharedPreferencesUtil.remove("token");
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                    break;
            }
        }
    }

    /**
     * Takes the "data" bitmap extra, shows it with rounded corners of radius 50, and keeps its
     * bytes in photobyte for upload.
     */
    public void setPicToView(Intent picdata) {
        Bundle extras = picdata.getExtras();
        if (extras != null) {
            Bitmap photo = extras.getParcelable("data");
            bitmap = photo;
            new BitmapDrawable(photo);
            iv_portrait.setImageBitmap(MyUtil.getRoundedCornerBitmap(photo, 50.f));
            photobyte = MyUtil.Bitmap2Bytes(photo);
        }
    }

    private byte[] photobyte = null;

    /**
     * Reads the whole stream into photobyte. On any exception the error is printed and photobyte
     * keeps its previous value, which upload then tests for null.
     */
    private void saveFile(Uri uri) {
        try {
            InputStream inStream = getContentResolver().openInputStream(
                    Uri.parse(uri.toString()));
            photobyte = FileUtil.readStream(inStream);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传图像
     */
    private void upload() {
        // Does nothing when photobyte is null. The memberId goes in the query string and the raw
        // bytes form the POST body, sent on a new thread. Any non-empty response triggers
        // updateInfo to reload the profile.
        if (photobyte != null) {
            StringBuffer sb = new StringBuffer("http://api.mall.example/router.do?service=mobile.member.portrait.upload&version=2.0");
            sb.append("&").append("memberId").append("=").append(CoreApplication.getSyMemberId());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        String result = HttpUtil.httpPostByte(photobyte, sb.toString());
                        if (!StringUtil.isEmpty(result)) {
                            updateInfo();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

    /**
     * These overrides supply BaseActivity with the layout, a white status bar and dark status bar
     * text.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.member_info;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }
}
