// Stand-in for Edfu camera's EdfuCameraView (com.meituan.android.edfu.edfucamera.cameraview, not in the build): written from the app's calls (not the original).
package com.meituan.android.edfu.edfucamera.cameraview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.meituan.android.edfu.camerainterface.camera.AspectRatio;
import com.meituan.android.edfu.camerainterface.camera.CameraSize;
import com.meituan.android.edfu.edfucamera.argorithm.CameraDataProcessor;
import com.meituan.android.edfu.edfupreviewer.api.Previewer;
import com.meituan.android.edfu.camerainterface.cameraDevice.CameraCallbacks;
import com.meituan.android.edfu.edfupreviewer.api.AlgorithmRender;
import com.meituan.android.edfu.edfupreviewer.surface.PreviewSurface;

/** The Edfu camera preview view: it keeps the camera settings it is given; no camera is opened, so nothing is captured. */
public class EdfuCameraView extends FrameLayout {

    public EdfuCameraView(Context context) {
        super(context);
    }

    public EdfuCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static final int FACING_BACK = 0;
    public static final int FACING_FRONT = 1;

    private int flash;
    private int facing = FACING_BACK;
    private boolean adjustViewBounds;
    private boolean autoFocus;
    private AspectRatio aspectRatio;
    private CameraSize previewSize;
    private String privacyToken;

    public EdfuCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** 0 off, 2 torch (as the card scanner uses it). */
    public void setFlash(int flash) {
        this.flash = flash;
    }

    public int getFlash() {
        return flash;
    }

    public void setFacing(int facing) {
        this.facing = facing;
    }

    public int getFacing() {
        return facing;
    }

    public void setAdjustViewBounds(boolean adjustViewBounds) {
        this.adjustViewBounds = adjustViewBounds;
    }

    /** The second flag (continuous focus while previewing) is kept with the first; no camera focuses here. */
    public void setAutoFocus(boolean autoFocus, boolean continuous) {
        this.autoFocus = autoFocus;
    }

    public void setAspectRatio(AspectRatio aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public void setPreviewSize(CameraSize previewSize) {
        this.previewSize = previewSize;
    }

    public CameraSize getPreviewSize() {
        return previewSize;
    }

    /** The privacy token the camera would be opened under. */
    public void setPrivacyToken(String privacyToken) {
        this.privacyToken = privacyToken;
    }

    /** The camera device's controller; no camera is opened here, so it only keeps the settings. */
    public EdfuCameraController getCameraController() {
        return cameraController;
    }

    private final EdfuCameraController cameraController = new EdfuCameraController();

    /** Hook for subclasses to give the previewer the view draws with; the base has none (null). */
    public Previewer createPreviewer(Context context) {
        return null;
    }

    private CameraDataProcessor cameraDataProcessor;

    /** The processor that would get each preview frame; no camera runs here, so it gets none. */
    public void setCameraDataProcessor(CameraDataProcessor cameraDataProcessor) {
        this.cameraDataProcessor = cameraDataProcessor;
    }

    public static final int CAMERA_BACK = FACING_BACK;

    private Previewer previewer;
    private boolean renderEnable = true;
    private boolean orientationSensitive;
    private boolean previewStart;
    private AlgorithmRender algorithmRender;
    private CameraCallbacks.CameraDataCallback cameraDataCallback;
    private PreviewSurface renderCallback;

    /** The previewer from createPreviewer, made once and kept. */
    public Previewer getPreviewer() {
        if (previewer == null) {
            previewer = createPreviewer(getContext());
        }
        return previewer;
    }

    /** Hook run once the camera's preview surface is ready; no camera opens here, so nothing calls it. */
    public void onSurfaceReady(Object surface, CameraSize surfaceSize) {
    }

    public void setRenderEnable(boolean renderEnable) {
        this.renderEnable = renderEnable;
    }

    public void setOrientationSensitive(boolean orientationSensitive) {
        this.orientationSensitive = orientationSensitive;
    }

    public void setAgorithmsRender(AlgorithmRender algorithmRender) {
        this.algorithmRender = algorithmRender;
    }

    /** Would get each preview frame's bytes; no camera runs here, so it gets none. */
    public void setCameraDataCallback(CameraCallbacks.CameraDataCallback cameraDataCallback) {
        this.cameraDataCallback = cameraDataCallback;
    }

    public void setRenderCallback(PreviewSurface renderCallback) {
        this.renderCallback = renderCallback;
    }

    public boolean getPreviewStart() {
        return previewStart;
    }

    /** Marks the preview started; no camera is opened. */
    public void startPreview() {
        previewStart = true;
    }

    public void stopPreview() {
        previewStart = false;
    }

    public void release() {
        previewStart = false;
        previewer = null;
    }

    /** Obfuscated lifecycle calls as the card scanner makes them: b() on resume (open), c() on pause (stop), a() on destroy (release); no camera to drive here. */
    public void a() {
    }

    public void b() {
    }

    public void c() {
    }
}
