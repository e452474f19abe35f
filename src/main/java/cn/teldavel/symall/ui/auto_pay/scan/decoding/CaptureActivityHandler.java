/*
 * Splits the scan loop over two threads. This handler runs on the main looper and alone reads and
 * writes scanning, while decodeHandler runs decode on its own HandlerThread with the shared
 * reader. Each round asks CameraManager for one frame addressed to decodeHandler, and decode
 * answers here, so only one frame is ever in flight. CameraManager.openDriver must already have
 * run, or every frame request is ignored. After quitSynchronously the decode thread cannot start
 * again, so scanning again needs a new handler.
 */
package cn.teldavel.symall.ui.auto_pay.scan.decoding;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import cn.teldavel.symall.ui.auto_pay.scan.AutoPayCaptureActivity;
import cn.teldavel.symall.ui.auto_pay.scan.camera.CameraManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;
import java.util.Vector;

/**
 * Runs the scan loop of AutoPayCaptureActivity: preview frames are decoded on a background
 * thread, a failed frame asks for the next one, and the first decoded code goes to
 * handleDecode. The loop then waits for restartPreviewAndDecode.
 */
public final class CaptureActivityHandler extends Handler {

    /**
     * AUTO_FOCUS and the two results arrive at this handler; DECODE goes only to decodeHandler.
     */
    private static final int AUTO_FOCUS = 1;
    private static final int DECODE = 2;
    private static final int DECODE_SUCCEEDED = 3;
    private static final int DECODE_FAILED = 4;

    private final AutoPayCaptureActivity activity;
    private final MultiFormatReader reader = new MultiFormatReader();
    private final HandlerThread decodeThread = new HandlerThread("decode");
    private final Handler decodeHandler;
    /**
     * When false, the loop stops at its next AUTO_FOCUS or DECODE_FAILED instead of asking again.
     */
    private boolean scanning;

    /**
     * @param decodeFormats formats to look for; null looks for all of them
     * @param characterSet  character set of the codes; null lets zxing guess
     */
    public CaptureActivityHandler(AutoPayCaptureActivity activity, Vector<BarcodeFormat> decodeFormats,
                                  String characterSet) {
        super(Looper.getMainLooper());
        this.activity = activity;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // An empty list is treated like null, so all formats are searched.
        if (decodeFormats != null && !decodeFormats.isEmpty()) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        }
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        reader.setHints(hints);
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper()) {
            @Override
            public void handleMessage(Message message) {
                if (message.what == DECODE) {
                    decode((byte[]) message.obj, message.arg1, message.arg2);
                }
            }
        };
        CameraManager.get().startPreview();
        restartPreviewAndDecode();
    }

    /**
     * Runs on the decode thread.
     */
    private void decode(byte[] data, int width, int height) {
        Result result = null;
        try {
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(
                    CameraManager.get().buildLuminanceSource(data, width, height)));
            // decodeWithState reuses the hints set once in the constructor. reset in finally
            // clears the state of each frame, even when decoding throws.
            result = reader.decodeWithState(bitmap);
        } catch (ReaderException | RuntimeException e) {
            // no code in this frame
        } finally {
            reader.reset();
        }
        // Both results are posted to this handler, so they are handled on the main thread, not the
        // decode thread.
        if (result != null) {
            obtainMessage(DECODE_SUCCEEDED, result).sendToTarget();
        } else {
            sendEmptyMessage(DECODE_FAILED);
        }
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case AUTO_FOCUS:
                if (scanning) {
                    CameraManager.get().requestAutoFocus(this, AUTO_FOCUS);
                }
                break;
            case DECODE_SUCCEEDED:
                // Cleared before handleDecode, so an AUTO_FOCUS message still pending ends the
                // focus cycle instead of renewing it.
                scanning = false;
                activity.handleDecode((Result) message.obj, null);
                break;
            case DECODE_FAILED:
                if (scanning) {
                    CameraManager.get().requestPreviewFrame(decodeHandler, DECODE);
                }
                break;
        }
    }

    /**
     * Starts looking for a code again, with the preview running.
     */
    public void restartPreviewAndDecode() {
        CameraManager.get().startPreview();
        scanning = true;
        CameraManager.get().requestPreviewFrame(decodeHandler, DECODE);
        // Starts the focus cycle: each AUTO_FOCUS message arrives 1.5 s after focusing ends and
        // asks for focus again while scanning is true.
        CameraManager.get().requestAutoFocus(this, AUTO_FOCUS);
        activity.drawViewfinder();
    }

    /**
     * Stops the preview and the decode thread and drops pending messages.
     */
    public void quitSynchronously() {
        // Order matters. scanning goes false first; stopPreview drops the pending frame request;
        // quit discards queued DECODE messages; the join waits up to 500 ms for a decode in
        // progress; then removeCallbacksAndMessages drops any results and delayed AUTO_FOCUS
        // messages already posted here.
        scanning = false;
        CameraManager.get().stopPreview();
        decodeThread.quit();
        try {
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            // continue
        }
        removeCallbacksAndMessages(null);
    }
}
