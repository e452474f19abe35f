/*
 * Keeps one shared camera for the scan screen and passes its output to Handlers. openDriver must
 * run first and startPreview next: startPreview and both request methods do nothing while camera
 * is null, and the requests also do nothing while previewing is false. Each request arms a single
 * callback, so the caller asks again for every frame or focus round it wants. closeDriver stops
 * the preview and releases the camera, so the next openDriver opens a fresh one.
 */
package cn.teldavel.symall.ui.auto_pay.scan.camera;

import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;

/**
 * Opens the back camera for the scan screen, shows its preview on the given surface and hands
 * single preview frames and auto-focus results to a handler.
 */
public final class CameraManager {

    /**
     * Created on the first get and never cleared, so camera and previewing last as long as the
     * process.
     */
    private static CameraManager cameraManager;

    private Camera camera;
    private boolean previewing;

    public static CameraManager get() {
        if (cameraManager == null) {
            cameraManager = new CameraManager();
        }
        return cameraManager;
    }

    private CameraManager() {
    }

    /**
     * Opens the camera once and shows its preview on the holder's surface.
     *
     * @throws IOException when the camera cannot be opened or the surface cannot take the preview
     */
    public void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("No camera");
            }
            // Turns only the on-screen preview to portrait. The frame bytes stay landscape, which
            // is why buildLuminanceSource rotates them.
            camera.setDisplayOrientation(90);
        }
        // Runs on every call, so a screen that comes back can attach its new surface to a camera
        // that is already open.
        camera.setPreviewDisplay(holder);
    }

    public Camera getCamera() {
        return camera;
    }

    public void closeDriver() {
        if (camera != null) {
            stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            // Drops a pending one-shot frame request, so no frame is delivered after the preview
            // stops.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /**
     * The next preview frame is sent to handler as message what, with the frame's bytes as obj
     * and its width and height as arg1 and arg2.
     */
    public void requestPreviewFrame(Handler handler, int what) {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback((data, cam) -> {
                Camera.Size size = cam.getParameters().getPreviewSize();
                handler.obtainMessage(what, size.width, size.height, data).sendToTarget();
            });
        }
    }

    /**
     * When focusing finishes, message what is sent to handler.
     */
    public void requestAutoFocus(Handler handler, int what) {
        if (camera != null && previewing) {
            try {
                // The message goes out 1.5 seconds after focusing ends, whether focusing succeeded
                // or not. The handler's reaction to that message decides whether focus runs again.
                camera.autoFocus((success, cam) -> handler.sendEmptyMessageDelayed(what, 1500L));
            } catch (RuntimeException e) {
                // Cameras without auto-focus decode whatever they see.
            }
        }
    }

    /**
     * Wraps a YUV preview frame, whole and turned to match the portrait preview, for the decoder.
     */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        byte[] rotated = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Rotates the luminance plane, the first width*height bytes, a quarter turn
                // clockwise: pixel (x, y) goes to row x, column height-1-y. For a 4x2 frame, (1,
                // 0) lands at 1*2+2-0-1 = 3.
                rotated[x * height + height - y - 1] = data[x + y * width];
            }
        }
        // Width and height are swapped, so a 640x480 frame decodes as a whole 480x640 portrait
        // image.
        return new PlanarYUVLuminanceSource(rotated, height, width, 0, 0, height, width, false);
    }
}
