/*
 * Drives a camera scan screen. When the preview surface exists, initCamera opens the camera
 * through CameraManager2 and creates a CaptureActivityHandler that runs decoding. handleDecode
 * reacts to a result by beeping, vibrating and shutting that handler and its decode thread down
 * through closeCamera. onResume and the surface callbacks share hasSurface to decide whether the
 * camera opens at once or when surfaceCreated fires. mIsShow, set in onResume and cleared in
 * onStop, lets restartCamera reopen scanning only while the screen is visible.
 */
package com.sankuai.meituan.retail.common.zxing;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.RetailBaseActivity;
import com.sankuai.meituan.retail.common.zxing.camera.CameraManager2;
import com.sankuai.meituan.retail.common.zxing.decoding.CaptureActivityHandler;
import com.sankuai.meituan.retail.common.zxing.view.RetailCommonViewfinderView;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.qrscan.zxing.decoding.DialogActionListener;
import com.sankuai.wme.qrscan.zxing.decoding.InactivityTimer;
import com.sankuai.wme.utils.AppLogger;

import java.io.IOException;
import java.util.Vector;

/**
 * 零售扫码基类，承载了扫码-解码的流程
 * <p>
 * 主要功能如下：
 * 1. 相机预览
 * 2. 关闭相机后提供继续扫码的能力
 */
public abstract class RetailMipCaptureActivity extends RetailBaseActivity implements SurfaceHolder.Callback {
    /**
     * Length in milliseconds of the vibration in playBeepSoundAndVibrate.
     */
    public static final long VIBRATE_DURATION = 200L;
    public static final String TAG = "RetailMipCaptureActivity";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 相机管理
     */
    public CameraManager2 mCameraManager;

    /**
     * 扫码过程中的activity主handler，其他handler需要与此handler通信
     */
    public CaptureActivityHandler handler;

    /**
     * True between surfaceCreated and surfaceDestroyed; onResume reads it to choose between
     * opening the camera now and waiting for the callback, and surfaceCreated uses it to ignore a
     * repeated call.
     */
    public boolean hasSurface;

    /**
     * Formats passed to each new CaptureActivityHandler; onResume resets it to null, so handlers
     * created after that receive null.
     */
    public Vector<BarcodeFormat> decodeFormats;

    public InactivityTimer inactivityTimer;

    /**
     * Beep player, created by initBeepSound only when playBeep is set and released in onDestroy;
     * stays null if loading or preparing fails.
     */
    public MediaPlayer mediaPlayer;
    public boolean playBeep;
    public boolean vibrate;

    @Override
    public boolean isNewTheme() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any surface exists because initCamera dereferences mCameraManager without
        // a null check.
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
            // The activity was paused but not stopped, so the surface still
            // exists. Therefore
            // surfaceCreated() won't be called, so init the camera here.
            initCamera(surfaceHolder);
        } else {
            // Install the callback and wait for surfaceCreated() to init the
            // camera.
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }

        decodeFormats = null;
        characterSet = null;

        // The beep is enabled only in normal ringer mode; in silent or vibrate mode initBeepSound
        // creates no player and playBeepSoundAndVibrate plays no sound.
        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeepSound();
        vibrate = true;
        //resume打开监听
        inactivityTimer.onResume();
    }


    /**
     * Returns the camera manager, creating it again if it was cleared; when a patch redirect
     * supports this method, its result is returned instead.
     */
    public CameraManager2 getCameraManager() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = RetailMipCaptureActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "8790c3d59c2facdc83c51012de82151a",
                4611686018427387904L)) {
            return (CameraManager2) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "8790c3d59c2facdc83c51012de82151a");
        }
        if (mCameraManager == null) {
            mCameraManager = new CameraManager2(getApplication());
        }
        return mCameraManager;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the inactivity timer is paused here; the camera is closed from surfaceDestroyed or
        // closeCamera, not on pause.
        inactivityTimer.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing mIsShow makes restartCamera do nothing until the next onResume.
        mIsShow = false;
    }

    @Override
    public void onDestroy() {
        // Stops the timer and releases the beep player before the base class teardown.
        inactivityTimer.shutdown();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }


    /**
     * Stops scanning after each result; scanning resumes only through restartCamera.
     */
    public void handleDecode(Result rawResult) {
        inactivityTimer.onActivity();
        playBeepSoundAndVibrate();
        closeCamera();
    }

    /**
     * Stops scanning in a fixed order: mark the handler DONE, stop the preview, ask the decode
     * thread to quit and join it so no decode is still running, discard queued result messages so
     * none reach the activity after stopping, then post a final quit and drop the handler. With a
     * null handler, as on a second call, only the timer is paused.
     */
    public void closeCamera() {
        if (handler != null) {
            handler.state = CaptureActivityHandler.State.DONE;
            handler.cameraManager.stopPreview();
            // Ask the decode thread to quit and wait for it to finish
            Message.obtain(handler.decodeThread.getHandler(), R.id.retail_common_quit).sendToTarget();
            try {
                handler.decodeThread.join();
            } catch (InterruptedException e) {
            }
            handler.removeMessages(R.id.retail_common_decode_succeeded);
            handler.removeMessages(R.id.retail_common_decode_failed);
            handler.removeMessages(R.id.retail_common_weak_light);
            handler.sendEmptyMessage(R.id.retail_common_quit);
            handler = null;
        }
        inactivityTimer.onPause();
    }

    /**
     * Reopens scanning after closeCamera, only while the screen is shown and onResume has stored a
     * surface view; initCamera builds a fresh handler because closeCamera set it to null.
     */
    public void restartCamera() {
        if (mIsShow && mSurfaceView != null) {
            AppLogger.logDebug(TAG, "hasSurface " + hasSurface);
            getViewfinderView().setVisibility(View.VISIBLE);
            initCamera(mSurfaceView.getHolder());
            //resume打开监听
            inactivityTimer.onResume();
        }
    }

    /**
     * initialize camera
     *
     * @param surfaceHolder surface holder
     * @return If initCamera success or not.
     */
    private boolean initCamera(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        // A camera that is already open, as when a surface callback arrives after onResume opened
        // it, counts as success and no handler is created.
        if (mCameraManager.isOpen()) {
            AppLogger.logDebug(TAG, "initCamera() while already open -- late SurfaceView callback?");
            return true;
        }
        try {
            mCameraManager.openDriver(surfaceHolder);
            // A handler is created only when none exists, so reopening after closeCamera gets a
            // new one while a live one is kept.
            if (handler == null) {
                handler = new CaptureActivityHandler(this, mCameraManager, decodeFormats, characterSet);
            }
            return true;
        } catch (IOException ioe) {
            AppLogger.logError(TAG, ioe.toString());
            displayFrameworkBugMessageAndExit();
        } catch (RuntimeException e) {
            AppLogger.logError(TAG, "Unexpected error initializing camera:" + e.toString());
            displayFrameworkBugMessageAndExit();
        }
        return false;
    }

    /**
     * No dialog is shown once the activity is finishing; both the button and cancelling go to
     * DialogActionListener.
     */
    private void displayFrameworkBugMessageAndExit() {
        if (isFinishing()) {
            return;
        }
        String appName = getAppName();
        WmAlertDialog.Builder builder = new WmAlertDialog.Builder(this);
        builder.setTitle(appName);
        builder.setMessage("扫描摄像头异常，请检查手机的摄像头是否开启，应用的相关权限是否打开？");
        builder.setNegativeButtonRes(android.R.string.yes, new DialogActionListener(this));
        WmAlertDialog dialog = builder.create();
        dialog.setOnCancelListener(new DialogActionListener(this));
        dialog.show();
    }

    public void surfaceCreated(SurfaceHolder holder) {
        // Ignores a second callback for the same surface; onSurfaceCreated runs only when
        // initCamera returned true.
        if (!hasSurface) {
            hasSurface = true;
            if (initCamera(holder)) {
                onSurfaceCreated();
            }
        }
    }

    /**
     * Empty hook for subclasses, called after the camera opens on a newly created surface.
     */
    public void onSurfaceCreated() {

    }

    /**
     * Clearing hasSurface and removing the callback makes the next onResume register again and
     * wait for surfaceCreated; scanning is stopped because the preview target is gone.
     */
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
        holder.removeCallback(this);
        closeCamera();
    }

    public void surfaceChanged(SurfaceHolder holder, int format,
                               int width, int height) {

    }


    /**
     * Current decode handler, null while scanning is closed.
     */
    public Handler getHandler() {
        return handler;
    }


    public void drawViewfinder() {
        getViewfinderView().drawViewfinder();

    }

    /**
     * Initialize the {@link MediaPlayer} for barcode beep sound.
     */
    private void initBeepSound() {
        // The player is created once and reused later. Any failure loading or preparing the raw
        // beep releases it and leaves mediaPlayer null, so no beep plays; the asset descriptor is
        // closed in every case.
        if (playBeep && mediaPlayer == null) {
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepListener);

            AssetFileDescriptor file = getResources().openRawResourceFd(
                    R.raw.retail_beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(),
                        file.getStartOffset(), file.getLength());
                mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                mediaPlayer.prepare();
            } catch (Exception e) {
                mediaPlayer.release();
                mediaPlayer = null;
            } finally {
                try {
                    file.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * When the beep has finished playing, rewind to queue up another one.
     */
    public final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public final void onCompletion(MediaPlayer mediaPlayer) {
            // Rewinding lets the next start() play the beep from its beginning.
            mediaPlayer.seekTo(0);
        }
    };

    private void playBeepSoundAndVibrate() {
        // Sound needs both the ringer check and a prepared player; vibration depends only on
        // vibrate, which onResume sets to true.
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    /**
     * Character set passed to each new CaptureActivityHandler; onResume resets it to null.
     */
    public String characterSet;
    public boolean mIsShow = false;
    public SurfaceView mSurfaceView;

    /**
     * 刷新界面的亮度
     *
     * @param weakLight 亮或暗
     */
    public abstract void handleWeakLight(boolean weakLight);

    /**
     * Title for the camera error dialog: the application label as resolved by the package manager.
     */
    public String getAppName() {
        return getApplicationInfo().loadLabel(getPackageManager()).toString();
    }

    /**
     * 获取预览图
     *
     * @return 预览图
     */
    public abstract RetailCommonViewfinderView getViewfinderView();

    /**
     * 获取预览SurfaceView
     *
     * @return SurfaceView
     */
    public abstract SurfaceView getSurfaceView();

    /**
     * Applied to both channels of the beep player, on the 0 to 1 scale of MediaPlayer.setVolume.
     */
    public static final float BEEP_VOLUME = 0.10f;
}
