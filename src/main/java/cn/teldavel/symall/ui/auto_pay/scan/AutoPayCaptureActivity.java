/*
 * Runs the in-store barcode/QR scanner for auto-pay: a camera preview feeds
 * CaptureActivityHandler, and decoded text, a typed code or a code decoded from an album image is
 * sent to the presenter to look up a product, which is then shown in ScanProductFragment.
 * isLoading, scanFailed and failedTime gate new scans: one lookup runs at a time, and a failed
 * lookup starts a 3-second cooldown. Lifecycle order matters: onResume starts scanning, the
 * surface callbacks open the camera once a surface exists, and onPause dismisses the fragment and
 * closes the camera. A light-sensor listener shows the torch checkbox only in dim light while a
 * camera is open, and the cart badge is refreshed on resume and after each add.
 */
package cn.teldavel.symall.ui.auto_pay.scan;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;
import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.auto_pay.entity.AutoPayScanProduct;
import cn.teldavel.symall.ui.auto_pay.frg.ScanProductFragment;
import cn.teldavel.symall.ui.auto_pay.scan.camera.CameraManager;
import cn.teldavel.symall.ui.auto_pay.scan.decoding.CaptureActivityHandler;
import cn.teldavel.symall.ui.auto_pay.scan.decoding.InactivityTimer;
import cn.teldavel.symall.ui.auto_pay.scan.view.ViewfinderView;
import cn.teldavel.symall.ui.auto_pay.shopping_cart.ShoppingCartActivity;
import cn.teldavel.symall.util.EditTextUtils;
import cn.teldavel.symall.utils.CameraUtil;
import cn.teldavel.symall.utils.FileUtil;
import cn.teldavel.symall.utils.ImageUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

public class AutoPayCaptureActivity extends BaseActivity<AutoPayCapturePresenter> implements SurfaceHolder.Callback, AutoPayCaptureContract.IAutoPayCaptureView {

    RelativeLayout layoutCart;
    TextView tvCartCount;
    EditText etBarCode;
    ImageView ivScanLine;
    LinearLayout layoutCaptureBottom;
    CheckBox cbLight;
    SurfaceView surfaceView;
    ImageButton ibClear;
    ViewfinderView viewfinderView;

    private Bitmap bitmap;
    /**
     * Applied to both channels in initBeepSound, on MediaPlayer's 0 to 1 volume scale.
     */
    private static final float BEEP_VOLUME = 0.10f;
    /**
     * Milliseconds passed to Vibrator.vibrate on each decode.
     */
    private static final long VIBRATE_DURATION = 200L;
    private CaptureActivityHandler handler;
    private InactivityTimer inactivityTimer;
    /**
     * True between surfaceCreated and surfaceDestroyed. It decides whether startScan opens the
     * camera at once or waits for the surface callback.
     */
    private boolean hasSurface = false;
    /**
     * Reset to null in startScan and passed as they stand to a newly created
     * CaptureActivityHandler.
     */
    private Vector<BarcodeFormat> decodeFormats;
    private String characterSet;
    private MediaPlayer mediaPlayer;
    private boolean playBeep;
    private boolean vibrate;
    /**
     * Set in initCamera and cleared in closeCamera. While null, the torch methods only revert the
     * checkbox.
     */
    private android.hardware.Camera camera;
    private CameraManager cameraManager;
    private boolean isFromAutoPay = false;//是否来自无人值守界面
    private SensorManager mSensorManager;
    private Sensor mSensor;
    private float mLux;
    private MyHandler myHandler;

    /**
     * Below 10 lux the torch checkbox shows, but only while a camera is open. At 10 lux or more it
     * is hidden and unchecked. For example, 5.0 lux with an open camera makes it visible, while
     * 12.0 lux hides and unchecks it.
     */
    private SensorEventListener listener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent sensorEvent) {
            if (sensorEvent.sensor.getType() == Sensor.TYPE_LIGHT) {
                mLux = sensorEvent.values[0];
                if (camera == null) {
                    cbLight.setVisibility(View.GONE);
                } else {
                    cbLight.setVisibility(mLux >= 10.0f ? View.GONE : View.VISIBLE);
                }
                if (mLux >= 10.0f) {
                    cbLight.setChecked(false);
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {
        }
    };

    private FragmentManager fragmentManager;
    private ScanProductFragment scanProductFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.auto_pay_capture;
    }

    @Override
    protected AutoPayCapturePresenter getPresenter() {
        return new AutoPayCapturePresenter(mContext, this);
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        Intent intent = getIntent();
        // Without the "from" extra the flag stays false, and the cart and bottom bar are hidden.
        if (intent != null && getIntent().hasExtra("from")) {
            isFromAutoPay = getIntent().getBooleanExtra("from", false);
        }
        layoutCart.setVisibility(isFromAutoPay ? View.VISIBLE : View.GONE);
        layoutCaptureBottom.setVisibility(isFromAutoPay ? View.VISIBLE : View.GONE);
        fragmentManager = getSupportFragmentManager();
        // Shut down in onDestroy and notified through onActivity on every decode.
        inactivityTimer = new InactivityTimer(this);
        EditTextUtils.cleaner(etBarCode, ibClear, 1);
        cameraManager = CameraManager.get();
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // Registered here and unregistered only in onDestroy, so readings keep arriving while the
        // activity is paused.
        mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        // 注册传感器，注册监听器
        mSensorManager.registerListener(listener, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    /**
     * Switches the torch and sets the label to the action the next tap will perform.
     */
    void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            openLight();
            cbLight.setText("轻点关闭");
        } else {
            closeLight();
            cbLight.setText("轻点开启");
        }
    }

    private void openLight() {
        // With no open camera the checkbox is reverted to unchecked and the flash is not touched.
        if (camera == null) {
            cbLight.setChecked(false);
            return;
        }
        // Parameters are read, changed and written back, so only the flash mode changes and the
        // other camera settings are kept.
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        camera.setParameters(parameters);
    }

    private void closeLight() {
        // Mirrors openLight: with no camera the checkbox is put back to checked.
        if (camera == null) {
            cbLight.setChecked(true);
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Order on resume: refresh the badge, start scanning, then check the camera permission.
        getCartCount();//获取数量
        startScan();//开启扫描
        CameraUtil.checkCameraPermission(this);
    }

    /**
     * If the surface already exists the camera opens immediately. Otherwise this activity
     * registers as the surface callback, and surfaceCreated opens the camera later.
     */
    public void startScan() {
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        decodeFormats = null;
        characterSet = null;
        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        // In silent or vibrate ringer mode playBeep is false, so initBeepSound builds no player
        // and only vibration remains.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeepSound();
        vibrate = true;
    }

    /**
     * Reopens the driver through initCamera and then has the existing handler restart preview and
     * decoding. Used after a failed lookup and at the end of the cooldown.
     */
    public void restartCamera() {
        if (viewfinderView != null) {
            viewfinderView.setVisibility(View.VISIBLE);
        }
        if (surfaceView != null) {
            initCamera(surfaceView.getHolder());
        }
        if (handler != null) {
            handler.restartPreviewAndDecode();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // closeFragment also clears isLoading, so scanning is not blocked when the activity
        // resumes.
        closeFragment();//关闭弹窗
        closeCamera();//关闭摄像头
    }

    /**
     * The handler is stopped synchronously before the driver closes, and then set to null so that
     * initCamera creates a fresh one. The surface callback is removed only when no surface exists,
     * and the next startScan adds it again.
     */
    public void closeCamera() {
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        cbLight.setChecked(false);
        cameraManager.closeDriver();
        camera = null;
        if (!hasSurface) {
            if (surfaceView == null) {
                throw new RuntimeException("SurfaceView can not be null");
            }
            surfaceView.getHolder().removeCallback(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the timer, the surface callback and the sensor listener before the superclass
        // teardown.
        inactivityTimer.shutdown();
        if (surfaceView != null) {
            surfaceView.getHolder().removeCallback(this);
        }
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(listener);
        }
        super.onDestroy();
    }

    private void playBeepSoundAndVibrate() {
        // The beep needs both permission and a prepared player. Vibration follows the vibrate
        // flag, which startScan always sets true.
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    private void initBeepSound() {
        // The player is built once and reused. If preparing it throws IOException it is set back
        // to null, so a later startScan tries again.
        if (playBeep && mediaPlayer == null) {
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepListener);
            AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                file.close();
                mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                mediaPlayer.prepare();
            } catch (IOException e) {
                mediaPlayer = null;
            }
        }
    }

    /**
     * Rewinds the finished beep so that the next start plays it from the beginning.
     */
    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.seekTo(0);
        }
    };

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Only the first creation opens the camera. Later calls are ignored until surfaceDestroyed
        // clears the flag.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only the flag is cleared here; the camera itself is closed in onPause.
        hasSurface = false;
    }

    private void initCamera(SurfaceHolder surfaceHolder) {
        // Open failures, whether IOException or RuntimeException, end the method without creating
        // a handler. A null holder, however, throws.
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        try {
            cameraManager.openDriver(surfaceHolder);
            camera = cameraManager.getCamera();
            // The flash is forced off after every open, so a torch never carries over from an
            // earlier session.
            closeLight();//关闭闪光灯
        } catch (IOException | RuntimeException ioe) {
            return;
        }
        // Created once per open session and reused by restartCamera until closeCamera nulls it.
        if (handler == null) {
            handler = new CaptureActivityHandler(this, decodeFormats, characterSet);
        }
    }

    /**
     * Returns null while the camera is closed or failed to open.
     */
    public Handler getHandler() {
        return handler;
    }

    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    public void setViewfinderView(ViewfinderView viewfinderView) {
        this.viewfinderView = viewfinderView;
    }

    /**
     * 接收到扫描结果的回调
     * @param result 扫描的结果
     * @param barcode 扫描的图片
     */
    public void handleDecode(Result result, Bitmap barcode) {
        // The inactivity timer is told about activity before the result is checked, so even an
        // empty decode counts.
        inactivityTimer.onActivity();
        String txtResult = result.getText();
        if (txtResult.equals("")) {
            Toast.makeText(AutoPayCaptureActivity.this, "Scan failed!", Toast.LENGTH_SHORT).show();
        } else {
            handleResult(txtResult);
        }
    }

    private void handleResult(String result) {
        // A scan that arrives while a lookup is in flight is dropped. During the cooldown a worker
        // thread spins until 3000 ms have passed since failedTime and then posts message 1. For
        // example, with a failure at T and a scan at T+1000, the thread waits about 2000 ms.
        if (!isLoading) {//非加载中
            if (scanFailed) {//上次扫描失败后的3s冷却期间不响应本次扫描
                // The no-argument Handler binds to the looper of the thread that calls
                // handleResult, so handleMessage runs there.
                myHandler = new MyHandler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        long currentTime = System.currentTimeMillis();//记录当前事件
                        while (Math.abs(Math.abs(currentTime - failedTime)) <= 3000) {
                            currentTime = System.currentTimeMillis();
                        }
                        Message msg = myHandler.obtainMessage();
                        msg.what = 1;
                        msg.obj = result;
                        myHandler.sendMessage(msg);
                    }
                };
                new Thread(runnable).start();
            } else {
                getProduct(result);
            }
        }
    }

    /**
     * Message 1 ends the cooldown. It restarts the camera only while a CaptureActivityHandler
     * exists, so a paused activity is not reopened.
     */
    private class MyHandler extends Handler {

        public MyHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                scanFailed = false;
                if (handler != null) {
                    restartCamera();
                }
            }
        }
    }

    @Override
    public File getExternalCacheDir() {
        return super.getExternalCacheDir();
    }

    /**
     * When offline, the badge is hidden and no request is sent.
     */
    private void getCartCount() {
        if(!NetWorkUtil.isNetworkAvailable(mContext)){
            tvCartCount.setVisibility(View.GONE);
            return;
        }
        mPresenter.getCartCount(CoreApplication.getStoreId(), CoreApplication.getSyMemberId());
    }

    @Override
    public void getCount(String autoUserCount) {
        // Counts above 99 show as "99+", so "120" becomes "99+" and "5" stays "5". An empty count
        // or "0" hides the badge.
        if(!TextUtils.isEmpty(autoUserCount) && Integer.parseInt(autoUserCount) > 99){
            tvCartCount.setText("99+");
        }else{
            tvCartCount.setText(autoUserCount);
        }
        if(!TextUtils.isEmpty(autoUserCount) && !"0".equals(autoUserCount)){
            tvCartCount.setVisibility(View.VISIBLE);
        }else{
            tvCartCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void getCartCountSuccessful() {
        // Shows the badge whatever count was last set.
        tvCartCount.setVisibility(View.VISIBLE);
    }

    @Override
    public void getCartCountFailed(String message) {
        MyUtil.showToast(message);
        tvCartCount.setVisibility(View.GONE);
    }

    /**
     * showLoading sets isLoading, and closeFragment and scanFailed clear it. scanFailed and
     * failedTime define the 3-second cooldown read by handleResult.
     */
    private boolean isLoading = false;
    private boolean scanFailed = false;
    private long failedTime;

    @Override
    public void showLoading() {
        isLoading = true;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    /**
     * Does nothing when offline, so the scan is neither looked up nor reported.
     */
    private void getProduct(String result) {
        if(!NetWorkUtil.isNetworkAvailable(mContext)){
            return;
        }
        mPresenter.getProductInfo(CoreApplication.getSyMemberId(), CoreApplication.getStoreId(), CoreApplication.getAutoCartId(),result);
    }

    public void addProduct(String memberId, String cartId, String store, String sn, String quantity) {
        mPresenter.addProduct(memberId, cartId, store, sn, quantity);
    }


    /**
     * Uses the same badge rule as getCount, then closeFragment clears isLoading so the next scan
     * is accepted.
     */
    @Override
    public void addSuccessful(String cartCount) {
        if(!TextUtils.isEmpty(cartCount) && Integer.parseInt(cartCount) > 99){
            tvCartCount.setText("99+");
        }else{
            tvCartCount.setText(cartCount);
        }
        if(!TextUtils.isEmpty(cartCount) && !"0".equals(cartCount)){
            tvCartCount.setVisibility(View.VISIBLE);
        }else{
            tvCartCount.setVisibility(View.GONE);
        }
        closeFragment();
    }

    @Override
    public void addFailed() {
    }

    private void closeFragment(){
        // The fragment is dismissed only when visible, but isLoading is cleared in every case.
        if (scanProductFragment != null && scanProductFragment.isVisible()) {
            scanProductFragment.dismiss();
        }
        isLoading = false;
    }

    @Override
    public void showContent() {
    }

    @Override
    public void showError(String errorMsg) {
    }

    @Override
    public void showAutoPayProduct(AutoPayScanProduct product) {
        scanProductFragment = ScanProductFragment.newInstance(product);
        // showAllowingStateLoss lets the dialog appear even after the activity state has been
        // saved.
        scanProductFragment.showAllowingStateLoss(fragmentManager, "ScanProductFragment");
    }

    @Override
    public void scanFailed() {
        isLoading = false;
        restartCamera();
        scanFailed = true;
        failedTime = System.currentTimeMillis();
    }

    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_chose_picture:
                CameraUtil.albumChoose(this);
                break;
            case R.id.iv_scan_cart:
                startActivity(new Intent(AutoPayCaptureActivity.this, ShoppingCartActivity.class));
                break;
            case R.id.tv_look_for_code:
                // A typed code goes straight to getProduct, so neither isLoading nor the cooldown
                // applies to it.
                String barCode = etBarCode.getText().toString().trim();
                if (TextUtils.isEmpty(barCode)) {
                    MyUtil.showToast("输入的商品条码/货号不能为空");
                    return;
                }
                getProduct(barCode);
                break;
        }
    }

    private Uri uri;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored. The album case runs first and stores the
        // crop target in uri, which the crop case reads later.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // cropped image returned
            case CameraUtil.CODE_CROP:
                try {
                    // The cropped image at uri is read into a bitmap and compressed. Read errors
                    // are only printed.
                    bitmap = ImageUtil.getPicFromBytes(FileUtil.readStream(getContentResolver()
                            .openInputStream(Uri.parse(uri.toString()))), null);
                    if (bitmap != null) {
                        bitmap = ImageUtil.compressImage(bitmap);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (bitmap == null) {
                    return;
                }
                // Decodes the code from the bitmap. An empty result shows a toast, and any other
                // text goes to getProduct.
                String path = QRCodeDecoder.syncDecodeQRCode(bitmap);
                if (TextUtils.isEmpty(path)) {
                    MyUtil.showToast("获取图片二维码/条形码失败");
                } else {
                    getProduct(path);
                }
                break;
            // image picked from the album
            case CameraUtil.CODE_ALBUM_CHOOSE:
                if (data == null) {
                    return;
                }
                // The crop target returned by zoomPhoto is kept in the uri field for the CODE_CROP
                // result.
                uri = CameraUtil.zoomPhoto(this, data.getData(), CameraUtil.TYPE_CAPTURE);

                break;
        }
    }
}
