/*
 * Abstract AppCompat base activity for camera barcode scanning. It also sets up the support action
 * bar with a back arrow that finishes the activity. Once a preview surface exists, it opens the
 * camera through CameraManager2 and creates a QrScanCommonHandler that runs decoding on a decode
 * thread. handleDecode gives beep or vibration feedback and closes the camera, and restartCamera
 * reopens it while the activity is visible. mHasSurface, mHandler and mIsShow tie the lifecycle
 * and surface callbacks together. Camera failures are reported with a toast. Subclasses provide
 * the SurfaceView, the ViewfinderView and the camera business id.
 */
package com.sankuai.wme.qrscan.zxing;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.qrscan.zxing.camera.CameraManager2;
import com.sankuai.wme.qrscan.zxing.decoding.DecodeCallback;
import com.sankuai.wme.qrscan.zxing.decoding.InactivityTimer;
import com.sankuai.wme.qrscan.zxing.view.ViewfinderView;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ToastUtils2;

import java.io.IOException;
import java.util.Vector;

public abstract class QrScanCommonActivity extends AppCompatActivity implements SurfaceHolder.Callback, DecodeCallback {

    public static final String TAG = "QrScanCommonActivity";

    /**
     * Beep volume for both channels, on MediaPlayer's 0.0–1.0 scale.
     */
    public static final float BEEP_VOLUME = 0.10f;
    /**
     * Milliseconds passed to Vibrator.vibrate after a decode.
     */
    public static final long VIBRATE_DURATION = 200L;

    /**
     * Non-null only while scanning; set in initCamera and cleared in closeCamera.
     */
    public QrScanCommonHandler mHandler;
    /**
     * Tells onResume whether the surface still exists, so the camera can open without waiting for
     * surfaceCreated.
     */
    public boolean mHasSurface;
    public Vector<BarcodeFormat> mDecodeFormats;
    public MediaPlayer mMediaPlayer;
    public CameraManager2 mCameraManager;
    public SurfaceView mSurfaceView;
    /**
     * Null when the theme provides no support action bar; initActionBar then leaves the bar alone.
     */
    public ActionBar mActionBar;

    public boolean mPlayBeep;
    public boolean mVibrate;
    public InactivityTimer mInactivityTimer;

    public String mCharacterSet;

    /**
     * When the beep has finished playing, rewind to queue up another one.
     */
    public final MediaPlayer.OnCompletionListener mBeepListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public final void onCompletion(MediaPlayer mediaPlayer) {
            // Rewinding lets the next start() replay the prepared beep from the beginning.
            mediaPlayer.seekTo(0);
        }
    };

    /**
     * Set in onResume and cleared in onStop; restartCamera does nothing while false.
     */
    public boolean mIsShow = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCameraManager = new CameraManager2(getApplication());
        mHasSurface = false;
        mInactivityTimer = new InactivityTimer(this);
        // The action bar is configured once per creation, right after the camera manager and timer
        // exist.
        initActionBar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home/up arrow set up in initActionBar finishes the activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void initActionBar() {
        this.mActionBar = getSupportActionBar();
        if (this.mActionBar == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //去除actionbar的底部阴影线
            this.getSupportActionBar().setElevation(0);
        }
        // Enables the home button and shows it as an up arrow with a custom icon and the scan
        // title.
        this.mActionBar.setHomeButtonEnabled(true);
        this.mActionBar.setDisplayHomeAsUpEnabled(true);
        this.mActionBar.setHomeAsUpIndicator(Paladin.trace(R.drawable.ic_actionbar_back_scan));
        this.mActionBar.setTitle(R.string.scan_title_text);
        this.mActionBar.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        mIsShow = true;
        mSurfaceView = getSurfaceView();
        SurfaceHolder surfaceHolder = mSurfaceView.getHolder();
        // A surface that survived the pause triggers no new surfaceCreated, so the camera opens
        // here. Otherwise opening waits for the callback registered below.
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
        // Any ringer mode other than normal disables the beep, so initBeepSound creates no player.
        // Vibration stays enabled.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            mPlayBeep = false;
        }
        initBeepSound();
        mVibrate = true;

        mInactivityTimer.onResume();
    }

    @Override
    public CameraManager2 getCameraManager() {

        // Re-creates the manager if the field is null.
        if (mCameraManager == null) {
            mCameraManager = new CameraManager2(getApplication());
        }

        return mCameraManager;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The camera is not released here; surfaceDestroyed does that through closeCamera.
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
        // The player is stopped only while playing, then released and set to null.
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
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

        // After closing, scanning stays stopped until restartCamera is called.
        closeCamera();
    }


    /**
     * 关闭相机和工作线程
     */
    public void closeCamera() {
        // Stop the handler
        if (mHandler != null) {
            // DONE is set before anything else; teardown then stops the preview, ends and joins
            // the decode thread, and purges queued results. A null handler skips all of it, so
            // repeated calls only pause the timer.
            mHandler.state = QrScanCommonHandler.State.DONE;
            mHandler.cameraManager.stopPreview();
            // The quit goes to the decode thread's handler. Joining afterwards makes sure no
            // result is posted after the removeMessages calls below.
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
            // Lets the next initCamera create a new handler.
            mHandler = null;
        }
        // The inactivity timer stays paused while no scan is running.
        mInactivityTimer.onPause();
    }

    public void restartCamera() {
        if (mIsShow) {
            AppLogger.logDebug("MipCaptureActivity", "hasSurface " + mHasSurface);
            getViewfinderView().setVisibility(View.VISIBLE);

            // initCamera returns early when the camera is already open.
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

        // A late surface callback after the camera already opened is still reported as success.
        if (mCameraManager.isOpen()) {
            AppLogger.logDebug(TAG, "initCamera() while already open -- late SurfaceView callback?");
            return true;
        }

        try {
            mCameraManager.openDriver(surfaceHolder, getCameraBusinessId());
            // A handler is reused if one exists and created only after closeCamera has cleared it.
            if (mHandler == null) {
                mHandler = new QrScanCommonHandler(QrScanCommonActivity.this, mCameraManager, mDecodeFormats, mCharacterSet);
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
     * 展示错误信息
     */
    private void displayFrameworkBugMessageAndExit() {
        // Don't show the message if already finishing
        if (isFinishing()) {
            return;
        }
        ToastUtils2.showToast("\u626b\u63cf\u6444\u50cf\u5934\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u624b\u673a\u7684\u6444\u50cf\u5934\u662f\u5426\u5f00\u542f\uff0c\u5e94\u7528\u7684\u76f8\u5173\u6743\u9650\u662f\u5426\u6253\u5f00\uff1f");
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
        // Ignores repeated callbacks; the hook runs only if the camera opened.
        if (!mHasSurface) {
            mHasSurface = true;
            if (initCamera(holder)) {
                onSurfaceCreated();
            }
        }
    }

    /**
     * Handed to openDriver on every camera open.
     */
    public abstract String getCameraBusinessId();

    public void onSurfaceCreated() {
        // sub class may override this method.
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Resets the flag and unregisters, so the next onResume waits for a new surface.
        mHasSurface = false;
        holder.removeCallback(this);
        closeCamera();
    }

    @Override
    public Handler getHandler() {
        // Null while no scan session is running.
        return mHandler;
    }

    public void drawViewfinder() {
        // Clears the result image so the live preview shows again.
        getViewfinderView().clearResultBitmap();
    }

    private void initBeepSound() {
        // Builds the beep player once per activity instance, and only when beeping is allowed.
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
                // The descriptor is closed after use. If setup throws IOException, the player is
                // released and set to null, so no beep plays.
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
     * Sound requires an allowed and prepared player; vibration depends only on mVibrate.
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
