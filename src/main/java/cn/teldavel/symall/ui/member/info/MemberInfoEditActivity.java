/*
 * Lets a member edit their profile and portrait. On start, init takes the member id from the
 * application's cached member and queues a fetch for fresh details. req_getmember_success stores
 * the reply back in the application and fills the form through showMember. The header action runs
 * verify, which checks phone and email before posting the edited fields through req_update, and
 * its listener closes the page on success. The portrait goes through a chain of activity results:
 * a gallery pick or camera shot, then a crop, then setPicToView, which fills photobyte for a
 * background upload.
 */
package cn.teldavel.symall.ui.member.info;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.QuickContactBadge;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.SYActivity;
import cn.teldavel.symall.core.SYApplication;
import cn.teldavel.symall.core.SYListener;
import cn.teldavel.symall.core.SYRequest;
import cn.teldavel.symall.response.member.MemberDetailResponse;
import cn.teldavel.symall.util.HttpUtil;
import cn.teldavel.symall.util.JsonUtil;
import cn.teldavel.symall.util.SYUtil;
import cn.teldavel.symall.util.StringUtils;
import cn.teldavel.symall.util.VolleyUtil;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 修改会员信息页面
 */
@EActivity(R.layout.member_info_edit)
public class MemberInfoEditActivity extends SYActivity {
    /**
     * Bytes of the last cropped portrait, set by setPicToView and read by the upload thread in
     * onActivityResult; stays null until a crop returns data.
     */
    private byte[] photobyte = null;
    /**
     * Order matters: editPhoto's dialog maps index 0 to the gallery pick and index 1 to the
     * camera.
     */
    final CharSequence[] items = {"手机相册", "相机拍摄"};
    /**
     * NONE equals the platform's cancel result (0), so onActivityResult skips any cancelled pick,
     * shot or crop.
     */
    public static final int NONE = 0;
    /**
     * Request codes chaining the portrait flow: a camera shot (PHOTOHRAPH) or a gallery pick
     * (PHOTOZOOM) both lead to a crop request under PHOTORESOULT, whose result carries the bitmap.
     */
    public static final int PHOTOHRAPH = 1;//照相
    public static final int PHOTOZOOM = 2;//裁剪
    public static final int PHOTORESOULT = 3;//结果
    public static final String IMAGE_UNSPECIFIED = "image/*";
    private Bitmap bitmap;
    @ViewById(R.id.portrait)
    QuickContactBadge mportrait;
    @ViewById(R.id.head_action)
    Button btn_update;
    @ViewById(R.id.head_title)
    TextView tv_title;
    @ViewById(R.id.username)
    TextView tv_username;
    @ViewById(R.id.realname)
    EditText ed_realname;
    @ViewById(R.id.tel)
    EditText ed_tel;
    @ViewById(R.id.email)
    EditText ed_email;
    @ViewById(R.id.birthday)
    TextView tv_birthday;
    /**
     * req_update is built once in init and filled by verify on each save; req_getmember loads
     * fresh details when the page opens.
     */
    private SYRequest req_update,req_getmember;
    @ViewById(R.id.male)
    RadioButton radio_male;
    /**
     * Taken from the cached member in init and sent as the memberId of every update.
     */
    private Long memberId;
    private ImageLoader imageLoader;
    /**
     * Latest member shown in the form; the birthday picker reads its birth to decide whether to
     * open 25 years back.
     */
    private MemberDetailResponse mMember;
    /**
     * DatePicker months count from 0, so month index 2 is written as 3; parts are not zero-padded,
     * giving text like year-3-5.
     */
    private DatePickerDialog.OnDateSetListener setDate = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            tv_birthday.setText(new StringBuilder().append(year).append("-")
                    .append(monthOfYear + 1).append("-").append(dayOfMonth));
        }
    };
    private SYListener req_getmember_success = new SYListener() {
        @Override
        public void onResponse(String code, String msg, Map<String, Object> result) {
            SYUtil.clearLoadDialog();
            // On "000000" the fresh details replace the application's cached member before filling
            // the form; 400000 and 500000 are only logged, and any other code just dismisses the
            // dialog.
            if (code.equals("000000")) {
                MemberDetailResponse item = JsonUtil.getData(
                        result.get("item"), MemberDetailResponse.class);
                SYApplication.getInstance().setMember(item);
                showMember(item);
            } else if (code.equals("400000")
                    || code.equals("500000")) {
                Log.v("dev", "CODE:" + code + "\t\t msg:" + msg);
            }

        }
    };

    /**
     * Checks phone first, then email, stopping at the first problem with an error shown on that
     * field and focus moved to it; only when both pass are all six fields put into req_update and
     * the request queued. Name and birthday are sent as they stand, even empty.
     */
    private void verify() {
        String realname = ed_realname.getText().toString().trim();
        String birth = tv_birthday.getText().toString().trim();
        String tel = ed_tel.getText().toString().trim();
        String email = ed_email.getText().toString().trim();
        String gender = "";
        // Gender is sent as "0" for male and "1" otherwise, matching showMember, which checks the
        // male button when getGender is 0.
        if(radio_male.isChecked()){
        	gender = "0";
        }else{
        	gender = "1";
        }
        if ("".equals(tel)) {
            ed_tel.setError(getText(R.string.no_tel));
            ed_tel.requestFocus();
        } else if (!StringUtils.isMobile(tel)) {
            ed_tel.setError(getText(R.string.wrong_tel));
            ed_tel.requestFocus();
        } else if ("".equals(email)) {
            ed_email.setError(getText(R.string.no_email));
            ed_email.requestFocus();
        } else if (!StringUtils.isEmail(email)) {
            ed_email.setError(getText(R.string.wrong_email));
            ed_email.requestFocus();
        } else {
            req_update.put("memberId", memberId + "");
            req_update.put("name", realname);
            req_update.put("gender", gender);
            req_update.put("birth", birth);
            req_update.put("mobile", tel);
            req_update.put("email", email);
            // The loading dialog stays up until req_editInfo or error_network clears it.
            SYUtil.showLoadDialog(this);
            VolleyUtil.addToRequestQueue(req_update);
        }
    }

    /**
     * Closes the page on "000000"; 400000 and 500000 show a fixed failure toast, and any other
     * code shows the server's message, which arrives here in the result parameter.
     */
    private SYListener req_editInfo = new SYListener() {
        @Override
        public void onResponse(String code, String result, Map<String, Object> map) {
            SYUtil.clearLoadDialog();
            if (code.equals("000000")) {
                finish();
            } else if (code.equals("400000")
                    || code.equals("500000")) {
                Log.v("dev", "CODE:" + code + "\t\t msg:" + result);
                SYUtil.showToast("修改会员信息失败");
            } else {
                SYUtil.showToast(result);
            }
        }
    };

    /**
     * Runs once views are bound and expects the application to already hold a member, whose id is
     * used for both the fetch and later updates. The cached member also backs mMember until the
     * fetch returns, so the birthday picker works before the reply arrives.
     */
    @AfterViews
    void init() {
        imageLoader = VolleyUtil.getImageLoader();
        req_update = new SYRequest(Method.POST, "http://api.mall.example/router.do?service=mobile.member.info.update&version=2.0", req_editInfo, error_network);
        MemberDetailResponse member = SYApplication.getInstance().getMember();
        req_getmember = new SYRequest("http://api.mall.example/router.do?service=mobile.member.info.get&version=2.0",req_getmember_success, error_network);
        req_getmember.put("memberId", member.getId() + "");
        mMember=SYApplication.getInstance().getMember();
        tv_title.setText(R.string.info_edit_title);
        btn_update.setText(R.string.edit);
        memberId = member.getId();
        SYUtil.showLoadDialog(this);
        VolleyUtil.addToRequestQueue(req_getmember);
    }

    /**
     * Copies the member into the form and keeps it as mMember. An empty portrait path shows the
     * default avatar; otherwise the image loader fetches it, showing the same default while
     * loading and on error.
     */
    private void showMember(MemberDetailResponse member) {
        mMember = member;
        tv_username.setText(member.getUsername());
        ed_realname.setText(member.getName());
        tv_birthday.setText(member.getBirth());
        ed_tel.setText(member.getMobile());
        ed_email.setText(member.getEmail());
        member.getGender();
        if(TextUtils.isEmpty(member.getPortraitPath())){
	    	 mportrait.setImageResource(R.drawable.ic_touxiang02);
	     }else{
	    	 ImageLoader.ImageListener listener = ImageLoader.getImageListener(mportrait, R.drawable.ic_touxiang02, R.drawable.ic_touxiang02);
	         imageLoader.get(member.getPortraitPath(), listener);
	     }
        // Only the male button is set here; any other gender value leaves the radio buttons as the
        // layout defines them.
        if(mMember.getGender()==0){
        	radio_male.setChecked(true);
        }
    }

    @Override
    protected void initData() {
    }

    @Click({R.id.head_action, R.id.head_back,R.id.birthday,R.id.portrait})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                finish();
                break;
            case R.id.head_action:
                verify();
                break;
            case R.id.birthday:
                // Starts from today, then switches to the shown birthday when it parses as
                // yyyy-MM-dd; unparseable text is only printed and today is kept.
                final Calendar c = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                try {
            		String date_time  = tv_birthday.getText().toString(); 
            		boolean iscan = StringUtils.isNull(date_time);
            		if(!iscan){
            			Date date = sdf.parse(date_time);
            			c.setTime(date);
            		}
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // 未设置生日时默认往前推 25 年
                int offset = 0;
                // The offset checks mMember's stored birth, not the text field: with none stored,
                // a starting year Y opens the dialog at Y minus 25.
                if (TextUtils.isEmpty(mMember.getBirth())) {
                    offset = 25;
                }
                DatePickerDialog pickDatedialog = new DatePickerDialog(this, setDate, c
                        .get(Calendar.YEAR)-offset, c.get(Calendar.MONTH), c
                        .get(Calendar.DAY_OF_MONTH));
                pickDatedialog.setTitle(R.string.chooseBirth);
                pickDatedialog.show();
                break;
            case R.id.portrait:
            	editPhoto();
                break;
            default:

        }
    }
    /**
     * Offers gallery or camera; both return through onActivityResult, which passes the image on to
     * a crop.
     */
    public void editPhoto() {
        new AlertDialog.Builder(this)
                .setTitle("头像来自...")
                .setItems(items,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                String item = (String) items[which];
                                switch (which) {
                                    case 0:
                                        Intent intent = new Intent(
                                                Intent.ACTION_PICK, null);
                                        intent.setDataAndType(
                                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_UNSPECIFIED);
                                        startActivityForResult(intent,
                                                PHOTOZOOM);
                                        break;
                                    case 1:
                                        Intent intentFromCapture = new Intent(
                                                MediaStore.ACTION_IMAGE_CAPTURE);
                                        // The camera writes its full shot to temp.jpg in external
                                        // storage; onActivityResult reopens that same path for
                                        // cropping, as this request returns no image data of its
                                        // own.
                                        intentFromCapture.putExtra(
                                                MediaStore.EXTRA_OUTPUT,
                                                Uri.fromFile(new File(Environment
                                                        .getExternalStorageDirectory(),
                                                        "temp.jpg")));
                                        startActivityForResult(
                                                intentFromCapture, PHOTOHRAPH);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }).show();
    }

    /**
     * Drives the portrait chain: a camera result crops temp.jpg, a gallery result crops the picked
     * Uri, and a crop result sets the picture and photobyte. The upload block runs after any
     * result that carries data, posting photobyte whenever it has been set.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != NONE) {
            if (requestCode == PHOTOHRAPH) {
                File picture = new File(Environment.getExternalStorageDirectory() + "/temp.jpg");
                startPhotoZoom(Uri.fromFile(picture));
            }
            if (data != null) {
                if (requestCode == PHOTOZOOM) {
                    startPhotoZoom(data.getData());
                }
                if (requestCode == PHOTORESOULT) {
                    setPicToView(data);
                }
                SYUtil.showLoadDialog(this);
                if (photobyte != null) {
                    Log.v("dev", "上传头像 IMAGE");
                    final StringBuffer buffer = new StringBuffer("http://api.mall.example/router.do?service=mobile.member.portrait.upload&version=2.0");
                    // The member id from the application is appended as a query parameter to the
                    // upload address.
                    buffer.append("&").append("memberId").append("=").append(SYApplication.getInstance().getMemberId());
                    // The post runs on its own thread so network work stays off the main thread;
                    // failures are only printed, and the loading dialog is cleared as soon as the
                    // thread starts, not when the post finishes.
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                HttpUtil.httpPostByte(photobyte, buffer.toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    thread.start();
                }
                SYUtil.clearLoadDialog();
                super.onActivityResult(requestCode, resultCode, data);
            }
        }

    }

    /**
     * Reads the cropped bitmap from the "data" extra that the crop request asked for with
     * return-data, shows it with rounded corners of radius 50 and turns it into bytes for upload;
     * without extras nothing changes.
     */
    private void setPicToView(Intent data) {
        Bundle extras = data.getExtras();
        if (extras != null) {
            Bitmap photo = (Bitmap) extras.getParcelable("data");
            bitmap = photo;
            Drawable drawable = new BitmapDrawable(photo);
            mportrait.setImageBitmap(SYUtil.getRoundedCornerBitmap(photo, 50f));
            photobyte = SYUtil.Bitmap2Bytes(photo);
        }
    }

    /**
     * Asks a crop activity for a square 1:1 image scaled to 150 by 150 pixels and returned inline,
     * answered under PHOTORESOULT.
     */
    public void startPhotoZoom(Uri uri) {
        Intent intentCarema = new Intent("com.android.camera.action.CROP");
        intentCarema.setDataAndType(uri, IMAGE_UNSPECIFIED);
        intentCarema.putExtra("crop", true);
        intentCarema.putExtra("aspectX", 1); // aspectX aspectY 是宽高的比例
        intentCarema.putExtra("aspectY", 1); // 1 1
        intentCarema.putExtra("outputX", 150);// outputX outputY 是裁剪图片宽高
        intentCarema.putExtra("outputY", 150);
        intentCarema.putExtra("return-data", true);
        startActivityForResult(intentCarema, PHOTORESOULT);
    }

    /**
     * Shared by both requests: clears the loading dialog and shows a connection failure toast.
     */
    private Response.ErrorListener error_network = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            SYUtil.clearLoadDialog();
            SYUtil.showToast("网络连接失败，请检查网络");
        }
    };
}
