/*
 * Abstract base for a camera scan screen: subclasses supply the preview SurfaceView and the
 * viewfinder view. The camera is opened through CameraManager2 as soon as a preview surface
 * exists. That happens directly in onResume when the surface outlived a pause, or otherwise in the
 * surfaceCreated callback. A CaptureActivityHandler is created at that point to drive decoding.
 * The hasSurface and mIsShow flags, shared across lifecycle and surface callbacks, decide when the
 * camera may be initialised. handleDecode and closeCamera stop the handler, while restartCamera
 * sets things up again while the screen is visible. The inactivity timer is paused and resumed in
 * step with these calls.
 */
package com.sankuai.wme.asg.debug.zxing;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.asg.ASGSmartManager;
import com.sankuai.wme.asg.debug.zxing.decoding.CaptureActivityHandler;
import com.sankuai.wme.asg.debug.zxing.view.AsgScanCommonViewfinderView;
import com.sankuai.wme.qrscan.zxing.camera.CameraManager2;
import com.sankuai.wme.qrscan.zxing.decoding.InactivityTimer;

import java.io.IOException;
import java.util.Vector;

public abstract class AsgMipCaptureActivity extends Activity implements SurfaceHolder.Callback {

    public static final String TAG = AsgMipCaptureActivity.class.getSimpleName();
    public static ChangeQuickRedirect changeQuickRedirect;
    public CameraManager2 mCameraManager;
    public CaptureActivityHandler handler;
    public SurfaceView mSurfaceView;
    /**
     * Set in surfaceCreated and cleared in surfaceDestroyed; onResume reads it to choose between
     * opening the camera now and waiting for the callback.
     */
    public boolean hasSurface;
    public Vector<BarcodeFormat> decodeFormats;
    public String characterSet;
    public InactivityTimer inactivityTimer;
    /**
     * True from onResume until onStop; restartCamera does nothing outside that window.
     */
    public boolean mIsShow = false;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        mCameraManager = new CameraManager2(getApplication());
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mIsShow = true;
        mSurfaceView = getSurfaceView();
        SurfaceHolder surfaceHolder = mSurfaceView.getHolder();
        if (hasSurface) {
            // The activity was paused but not stopped, so the surface still exists. Therefore
            // surfaceCreated() won't be called, so init the camera here.
            initCamera(surfaceHolder);
        } else {
            // Install the callback and wait for surfaceCreated() to init the camera.
            surfaceHolder.addCallback(this);
            // On API level 11 and later setType is ignored because the system sets the surface
            // type itself.
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        // These values are handed to the handler when initCamera creates one; the hasSurface
        // branch above runs before this reset.
        decodeFormats = null;
        characterSet = null;

        inactivityTimer.onResume();
    }

    /**
     * Recreates the manager if the field has been cleared, so callers never get null.
     */
    public CameraManager2 getCameraManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dae59d71819e4270503c488a399afd28", 4611686018427387904L)) {
            return (CameraManager2) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dae59d71819e4270503c488a399afd28");
        }

        if (mCameraManager == null) {
            mCameraManager = new CameraManager2(getApplication());
        }
        return mCameraManager;
    }

    @Override
    public void onPause() {
        super.onPause();
        inactivityTimer.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        mIsShow = false;
    }

    @Override
    public void onDestroy() {
        inactivityTimer.shutdown();
        super.onDestroy();
    }

    /**
     * Subclasses that override this should call it so decoding stops and the timer pauses after a
     * result.
     */
    public void handleDecode(Result result) {
        inactivityTimer.onActivity();
        closeCamera();// If you had more actions to do in sub class, you can rewrite this method.
    }

    public void closeCamera() {
        if (handler != null) {
            // The handler is quit synchronously and cleared, so the next initCamera that opens the
            // driver builds a new one.
            handler.quitSynchronously();
            handler = null;
        }
        inactivityTimer.onPause();
    }

    public void restartCamera() {
        if (mIsShow && mSurfaceView != null) {
            Log.d(TAG, "hasSurface " + hasSurface);
            getViewfinderView().setVisibility(View.VISIBLE);
            SurfaceHolder surfaceHolder = mSurfaceView.getHolder();
            initCamera(surfaceHolder);
            inactivityTimer.onResume();
        }
    }

    /** @return whether the camera is open and ready */
    private boolean initCamera(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        // Returns true early when the camera is already open, and does not create a handler in
        // that case.
        if (mCameraManager.isOpen()) {
            Log.d(TAG, "initCamera() while already open -- late SurfaceView callback?");
            return true;
        }
        try {
            mCameraManager.openDriver(surfaceHolder, ASGSmartManager.privacyToken);
            if (handler == null) {
                handler = new CaptureActivityHandler(this, mCameraManager, decodeFormats,
                        characterSet);
            }

            return true;

        } catch (IOException e) {
            Log.e(TAG, e.toString());
        } catch (RuntimeException e) {
            Log.e(TAG, "Unexpected error initializing camera:" + e.toString());
        }
        // False means the camera could not be opened, so surfaceCreated skips the onSurfaceCreated
        // hook.
        return false;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Guards against a repeated callback so that initialisation runs only once per surface.
        if (!hasSurface) {
            hasSurface = true;
            if (initCamera(holder)) {
                onSurfaceCreated();
            }
        }

    }

    /**
     * Hook for subclasses, run only after the camera opened successfully from surfaceCreated.
     */
    public void onSurfaceCreated() {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
        // The callback is removed so that a later onResume installs it again and waits for a fresh
        // surface.
        holder.removeCallback(this);
        closeCamera();
    }

    public Handler getHandler() {
        return handler;
    }

    public void drawViewfinder() {
        getViewfinderView().drawViewfinder();
    }

    public abstract SurfaceView getSurfaceView();

    public abstract AsgScanCommonViewfinderView getViewfinderView();

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    /**
     * Returns the application label as shown by the package manager.
     */
    public String getAppName() {
        return getApplicationInfo().loadLabel(getPackageManager()).toString();
    }
}
