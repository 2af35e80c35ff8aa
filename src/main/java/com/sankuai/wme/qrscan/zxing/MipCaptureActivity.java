/*
 * Abstract base activity for camera barcode scanning. It opens the camera through CameraManager2
 * once a preview surface exists, either at once on resume if the surface is already live, or later
 * in surfaceCreated. A CaptureActivityHandler then drives decoding on a separate decode thread. A
 * decode reaches handleDecode, which beeps and/or vibrates and closes the camera, and
 * restartCamera reopens it while the activity is visible. mHasSurface, mHandler and mIsShow link
 * the lifecycle callbacks, the surface callbacks and close/restart. Subclasses supply the
 * SurfaceView, the ViewfinderView and the business id passed to the camera driver.
 */
package com.sankuai.wme.qrscan.zxing;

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
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.qrscan.zxing.camera.CameraManager2;
import com.sankuai.wme.qrscan.zxing.decoding.DecodeCallback;
import com.sankuai.wme.qrscan.zxing.decoding.DialogActionListener;
import com.sankuai.wme.qrscan.zxing.decoding.InactivityTimer;
import com.sankuai.wme.qrscan.zxing.view.ViewfinderView;
import com.sankuai.wme.utils.AppLogger;

import java.io.IOException;
import java.util.Vector;

/*
 * This activity opens the camera and does the actual scanning on a background
 * thread. It draws a viewfinder to help the user place the barcode correctly,
 * and gives feedback when a scan is successful.
 */
public abstract class MipCaptureActivity extends BaseTitleBackActivity implements SurfaceHolder.Callback, DecodeCallback {

    public static final String TAG = "MipCaptureActivity";

    /**
     * Applied to both channels of the beep player, on MediaPlayer's 0.0–1.0 volume scale.
     */
    public static final float BEEP_VOLUME = 0.10f;
    /**
     * Vibration length in milliseconds passed to Vibrator.vibrate.
     */
    public static final long VIBRATE_DURATION = 200L;

    /**
     * Non-null only while a scan session runs: initCamera creates it and closeCamera sets it back
     * to null.
     */
    public CaptureActivityHandler mHandler;
    /**
     * True between surfaceCreated and surfaceDestroyed, so onResume knows whether it can open the
     * camera without waiting for a callback.
     */
    public boolean mHasSurface;
    public Vector<BarcodeFormat> mDecodeFormats;
    /**
     * Created by initBeepSound only when beeping is allowed, and null again if preparing the sound
     * fails.
     */
    public MediaPlayer mMediaPlayer;
    public CameraManager2 mCameraManager;
    public SurfaceView mSurfaceView;

    public boolean mPlayBeep;
    public boolean mVibrate;
    public InactivityTimer mInactivityTimer;

    public String mCharacterSet;
    /**
     * Built on the first camera failure and reused for later ones; dismissed on a successful open
     * or on destroy.
     */
    public WmAlertDialog mWmDialog;

    /**
     * When the beep has finished playing, rewind to queue up another one.
     */
    public final MediaPlayer.OnCompletionListener mBeepListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public final void onCompletion(MediaPlayer mediaPlayer) {
            // Rewinding keeps the prepared player ready, so the next start() replays from the
            // beginning without another prepare().
            mediaPlayer.seekTo(0);
        }
    };

    /**
     * True from onResume until onStop; restartCamera does nothing outside this window.
     */
    public boolean mIsShow = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCameraManager = new CameraManager2(getApplication());
        mHasSurface = false;
        mInactivityTimer = new InactivityTimer(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mIsShow = true;
        mSurfaceView = getSurfaceView();
        SurfaceHolder surfaceHolder = mSurfaceView.getHolder();
        // A surface that survived the pause gets no new surfaceCreated call, so the camera must be
        // opened here. Otherwise registering the callback defers opening until the surface exists.
        if (mHasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        mDecodeFormats = null;
        mCharacterSet = null;

        mPlayBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        // The sound is only allowed in normal ringer mode, so in silent or vibrate mode no player
        // is created and no beep plays. mVibrate is still set to true.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            mPlayBeep = false;
        }
        initBeepSound();
        mVibrate = true;

        mInactivityTimer.onResume();
    }

    @Override
    public CameraManager2 getCameraManager() {
        // Rebuilds the manager if the field is null, so callers always get an instance.
        if (mCameraManager == null) {
            mCameraManager = new CameraManager2(getApplication());
        }

        return mCameraManager;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the timer is paused here; the camera is released through surfaceDestroyed calling
        // closeCamera.
        mInactivityTimer.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        mIsShow = false;
    }

    @Override
    public void onDestroy() {
        mInactivityTimer.shutdown();
        // The player is stopped only if it is playing, then released and set to null so no later
        // call touches a released player.
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }

        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed before super.onDestroy.
        if (mWmDialog != null && mWmDialog.isShowing()) {
            mWmDialog.dismiss();
        }

        super.onDestroy();
    }

    /**
     * A valid barcode has been found, so give an indication of success and
     * close the camera.
     *
     * @param rawResult The contents of the barcode.
     */
    public void handleDecode(Result rawResult) {

        mInactivityTimer.onActivity();

        playBeepSoundAndVibrate();

        // No further frames are decoded after this; scanning resumes only through restartCamera.
        closeCamera();
    }


    /**
     * Teardown order matters: mark the handler DONE, stop the preview so no new frames arrive,
     * make the decode thread quit and wait for it, then drop queued results. A null handler means
     * the session is already closed, so a second call only pauses the timer.
     */
    public void closeCamera() {
        // Stop the handler
        if (mHandler != null) {
            mHandler.state = CaptureActivityHandler.State.DONE;
            mHandler.cameraManager.stopPreview();
            // The quit message goes to the decode thread's own handler to end its loop. The join
            // below makes sure it has posted its last result before those results are removed.
            Message quit = Message.obtain(mHandler.decodeThread.getHandler(), R.id.quit);
            quit.sendToTarget();
            try {
                // Wait for the decode thread to finish
                mHandler.decodeThread.join();
            } catch (InterruptedException e) {
                // continue
            }

            // Be absolutely sure we don't send any queued up messages
            mHandler.removeMessages(R.id.decode_succeeded);
            mHandler.removeMessages(R.id.decode_failed);

            mHandler.sendEmptyMessage(R.id.quit);
            // Clearing the field lets the next initCamera build a fresh handler.
            mHandler = null;
        }
        mInactivityTimer.onPause();
    }

    public void restartCamera() {
        if (mIsShow) {
            AppLogger.logDebug(TAG, "hasSurface " + mHasSurface);
            getViewfinderView().setVisibility(View.VISIBLE);

            // mSurfaceView was set in onResume, and initCamera returns early if the camera is
            // still open.
            initCamera(mSurfaceView.getHolder());

            mInactivityTimer.onResume();
        }
    }

    /**
     * 初始化摄像头
     *
     * @param surfaceHolder surface holder
     * @return 是否初始化成功
     */
    private boolean initCamera(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }

        // A late surfaceCreated after onResume has already opened the camera still counts as
        // success, so onSurfaceCreated runs.
        if (mCameraManager.isOpen()) {
            AppLogger.logDebug(TAG, "initCamera() while already open -- late SurfaceView callback?");
            return true;
        }

        try {
            mCameraManager.openDriver(surfaceHolder, getCameraBusinessId());
            // A handler is created only when none exists: after closeCamera a new one is built,
            // and a repeated open keeps the current one.
            if (mHandler == null) {
                mHandler = new CaptureActivityHandler(MipCaptureActivity.this, mCameraManager, mDecodeFormats, mCharacterSet);
            }

            // A successful open hides an error dialog left over from an earlier failure.
            if (mWmDialog != null && mWmDialog.isShowing()) {
                mWmDialog.dismiss();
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
     * Shows the camera error dialog, titled with the app label. Its button and cancel both go to
     * DialogActionListener with this activity.
     */
    private void displayFrameworkBugMessageAndExit() {

        // Don't show the dialog if already finishing
        if (isFinishing()) {
            return;
        }
        if (mWmDialog == null) {
            WmAlertDialog.Builder builder = new WmAlertDialog.Builder(this);
            builder.setTitle(getAppName());
            builder.setMessage("\u626b\u63cf\u6444\u50cf\u5934\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u624b\u673a\u7684\u6444\u50cf\u5934\u662f\u5426\u5f00\u542f\uff0c\u5e94\u7528\u7684\u76f8\u5173\u6743\u9650\u662f\u5426\u6253\u5f00\uff1f");
            builder.setNegativeButtonRes(android.R.string.yes, new DialogActionListener(this));
            mWmDialog = builder.create();
            mWmDialog.setOnCancelListener(new DialogActionListener(this));
        }
        mWmDialog.show();
    }

    public String getAppName() {
        // 取得应用程序的名字，即AndroidManifest.xml中<application>标签的android:label属性
        return getApplicationInfo().loadLabel(getPackageManager()).toString();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Repeated callbacks are ignored, and the onSurfaceCreated hook runs only after the camera
        // opened.
        if (!mHasSurface) {
            mHasSurface = true;
            if (initCamera(holder)) {
                onSurfaceCreated();
            }
        }
    }

    /**
     * Passed to openDriver each time the camera is opened.
     */
    public abstract String getCameraBusinessId();

    public void onSurfaceCreated() {
        // sub class may override this method.
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the flag and the callback makes the next onResume register for surface creation
        // again.
        mHasSurface = false;
        holder.removeCallback(this);
        closeCamera();
    }

    @Override
    public Handler getHandler() {
        // Returns null while no scan session is active.
        return mHandler;
    }

    public void drawViewfinder() {
        // Removes the frozen result image, so the viewfinder shows the live preview again.
        getViewfinderView().clearResultBitmap();
    }

    private void initBeepSound() {
        // Runs on every resume but builds the player at most once, and only when beeping is
        // allowed.
        if (mPlayBeep && mMediaPlayer == null) {
            // play the beep on the music stream
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setOnCompletionListener(mBeepListener);

            AssetFileDescriptor file = getResources().openRawResourceFd(
                    R.raw.beep);
            try {
                mMediaPlayer.setDataSource(file.getFileDescriptor(),
                        file.getStartOffset(), file.getLength());
                // The raw resource descriptor is closed once its data source is set. On
                // IOException the player is released and set to null, so the beep is skipped.
                file.close();
                mMediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                mMediaPlayer.prepare();
            } catch (IOException e) {
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
        }
    }

    /**
     * The beep needs both permission and a ready player; vibration depends only on mVibrate.
     */
    private void playBeepSoundAndVibrate() {
        if (mPlayBeep && mMediaPlayer != null) {
            mMediaPlayer.start();
        }
        if (mVibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    /**
     * 获得SurfaceView控件
     *
     * @return surfaceview
     */
    public abstract SurfaceView getSurfaceView();

    /**
     * 获取viewfinderView控件
     *
     * @return viewfinderView
     */
    public abstract ViewfinderView getViewfinderView();

}
