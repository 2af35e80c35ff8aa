/*
 * Runs a camera preview for barcode scanning: it opens the camera on a surface the subclass
 * provides, builds a CaptureActivityHandler to decode frames, and on a result beeps, vibrates and
 * closes the camera. onCreate builds the camera manager and inactivity timer. onResume either
 * opens the camera at once or registers for surface callbacks so surfaceCreated opens it. The
 * hasSurface flag, shared by the lifecycle and surface callbacks, decides which path runs.
 * handleDecode, onPause and surfaceDestroyed all go through closeCamera, and restartCamera or the
 * next onResume reopens the camera.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.setting.qrscan.zxing;

import android.app.AlertDialog;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.base.activity.BaseTitleBackActivity;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.qrscan.zxing.CaptureActivityHandler;
import com.sankuai.wme.qrscan.zxing.decoding.DecodeCallback;
import com.sankuai.wme.qrscan.zxing.decoding.InactivityTimer;
import com.sankuai.wme.qrscan.zxing.decoding.DialogActionListener;
import com.sankuai.wme.qrscan.zxing.view.ViewfinderView;

import java.io.IOException;
import java.util.Vector;

import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.qrscan.zxing.camera.CameraManager2;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;

/**
 * Subclasses supply the preview surface, the viewfinder overlay and the camera scene token. The
 * class passes itself, as a DecodeCallback, to each CaptureActivityHandler it builds.
 */
public abstract class MipCaptureActivity extends BaseTitleBackActivity implements
        SurfaceHolder.Callback, DecodeCallback {

    /**
     * Passed to every PatchProxy.isSupport and accessDispatch call below. Each guarded method runs
     * its own body only when isSupport returns false; otherwise accessDispatch is called and, in
     * most methods, the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String TAG = MipCaptureActivity.class.getSimpleName();

    /**
     * Built by initCamera only when null, and stopped and set to null by closeCamera, so
     * getHandler returns null while the camera is closed.
     */
    private CaptureActivityHandler handler;
    /**
     * Set true in surfaceCreated and false in onCreate and surfaceDestroyed; onResume uses it to
     * choose between opening the camera now and waiting for the surface callback.
     */
    private boolean hasSurface;
    private InactivityTimer inactivityTimer;
    private MediaPlayer mediaPlayer;
    /**
     * Reset to true on every onResume, then cleared unless the ringer is in normal mode, so silent
     * and vibrate modes suppress the beep while vibration stays on.
     */
    private boolean playBeep;
    /**
     * Used for both the left and right channel volumes of the beep player, a tenth of full scale
     * on the music stream.
     */
    private static final float BEEP_VOLUME = 0.10f;
    private boolean vibrate;
    /**
     * Milliseconds passed to Vibrator.vibrate after each decode.
     */
    private static final long VIBRATE_DURATION = 200L;

    /**
     * Reset to null on each onResume and handed as is to a newly built CaptureActivityHandler.
     */
    private String characterSet;

    /**
     * Created in onCreate; getCameraManager creates it lazily if it is still null.
     */
    protected CameraManager2 mCameraManager;
    /**
     * Refreshed from getSurfaceView on every onResume; restartCamera reuses its holder.
     */
    public SurfaceView mSurfaceView;

    abstract public SurfaceView getSurfaceView();

    abstract public ViewfinderView getViewfinderView();

    /**
     * Camera scene token the camera is opened with.
     */
    abstract public String getCameraBusinessId();

    public MipCaptureActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ed27f16bcd52b3b7379c7c3e3a9c6f30", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ed27f16bcd52b3b7379c7c3e3a9c6f30", new Class[0], Void.TYPE);
            return;
        }
    }

    /**
     * Like characterSet, reset in onResume and passed unchanged to the CaptureActivityHandler
     * constructor.
     */
    private Vector<BarcodeFormat> decodeFormats;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "fd979e8ab6c9a127a28da2075dfac8db", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "fd979e8ab6c9a127a28da2075dfac8db", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Built from the Application rather than the activity.
        mCameraManager = new CameraManager2(getApplication());
        // No surface exists yet, so the first onResume takes the callback path.
        this.hasSurface = false;
        this.inactivityTimer = new InactivityTimer(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "814f84cdd08bd3fc831a91b55b6f95ce", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "814f84cdd08bd3fc831a91b55b6f95ce", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        mSurfaceView = getSurfaceView();
        SurfaceHolder surfaceHolder = this.mSurfaceView.getHolder();
        // If the surface survived the pause, surfaceCreated will not fire again, so the camera has
        // to be opened here directly.
        if (this.hasSurface) {
            initCamera(surfaceHolder);
        } else {
            // 重置 callback，等待surfaceCreated()来初始化camera
            surfaceHolder.addCallback(this);
            // Camera preview on older Android versions needs this surface type; newer versions set
            // it automatically.
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        this.decodeFormats = null;
        this.characterSet = null;

        this.playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Any ringer mode other than normal, such as silent or vibrate, turns the beep off for
        // this resume.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        // Builds a player only when the beep is on and none exists yet; a player kept from an
        // earlier resume is reused until onDestroy.
        initBeepSound();
        vibrate = true;

        // Pairs with the inactivityTimer.onPause call in closeCamera.
        inactivityTimer.onResume();
    }

    public CameraManager2 getCameraManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "12b8e20aab99bc3e91eb988762973520", 4611686018427387904L, new Class[0], CameraManager2.class)) {
            return (CameraManager2) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "12b8e20aab99bc3e91eb988762973520", new Class[0], CameraManager2.class);
        }
        // Covers calls made before onCreate has built the manager.
        if (mCameraManager == null) {
            mCameraManager = new CameraManager2(getApplication());
        }
        return mCameraManager;
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "86fa69b53ea55a8082b5314fa8b6fd1f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "86fa69b53ea55a8082b5314fa8b6fd1f", new Class[0], Void.TYPE);
            return;
        }
        super.onPause();
        // The camera and timer are released here and started again in onResume.
        closeCamera();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dfd991a30cd672d70e393579f9f010bc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dfd991a30cd672d70e393579f9f010bc", new Class[0], Void.TYPE);
            return;
        }
        // The timer and beep player are released before the superclass teardown; mediaPlayer is
        // set to null so later beep checks skip it.
        inactivityTimer.shutdown();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * Handle scan result
     *
     * @param result
     */
    public void handleDecode(Result result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "d6e1a3e0ea38ab1cd0847e5e8f28c679", 4611686018427387904L, new Class[]{Result.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "d6e1a3e0ea38ab1cd0847e5e8f28c679", new Class[]{Result.class}, Void.TYPE);
            return;
        }
        // The camera is closed right after a result, so no further frames are decoded until
        // restartCamera or the next onResume opens it again.
        inactivityTimer.onActivity();

        playBeepSoundAndVibrate();
        closeCamera();
    }

    public void closeCamera() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d2c9cf2355033f261b3a361579469dca", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d2c9cf2355033f261b3a361579469dca", new Class[0], Void.TYPE);
            return;
        }
        // The handler is stopped and dropped before the driver closes, so the next initCamera
        // builds a fresh handler for the reopened camera.
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        mCameraManager.closeDriver();
        inactivityTimer.onPause();
    }

    public void restartCamera() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7e5db289c160bc44f24591a3270d002b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7e5db289c160bc44f24591a3270d002b", new Class[0], Void.TYPE);
            return;
        }
        // Acts only when this activity is the one ActivityStackTracker reports as current, so a
        // call made while another screen is on top is ignored.
        if (this.equals(ActivityStackTracker.getCurrentActivity())) {
            AppLogger.i("MipCaptureActivity", "hasSurface " + hasSurface);
            // Makes the viewfinder overlay visible again before the camera reopens.
            getViewfinderView().setVisibility(View.VISIBLE);
            initCamera(mSurfaceView.getHolder());
            inactivityTimer.onResume();
        }
    }

    /**
     * 初始化相机
     *
     * @param surfaceHolder
     */
    private boolean initCamera(SurfaceHolder surfaceHolder) {
        // Stays false only when opening fails; it becomes true both when the camera was already
        // open and when it opens now, and surfaceCreated uses it to decide whether to call
        // onSurfaceCreated.
        boolean result = false;
        if (PatchProxy.isSupport(new Object[]{surfaceHolder}, this, changeQuickRedirect, false, "843e31370f6558c7e6d13f3ee6493a50", 4611686018427387904L, new Class[]{SurfaceHolder.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{surfaceHolder}, this, changeQuickRedirect, false, "843e31370f6558c7e6d13f3ee6493a50", new Class[]{SurfaceHolder.class}, Boolean.TYPE);
        }
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        // A late surface callback can arrive after onResume has already opened the camera;
        // reporting success here avoids opening it twice.
        if (mCameraManager.isOpen()) {
            AppLogger.i(TAG, "initCamera() while already open -- late SurfaceView callback?");
            result = true;
        } else {
            try {
                mCameraManager.openDriver(surfaceHolder, getCameraBusinessId());
                // A handler left from before is kept, so only one exists per open camera.
                if (handler == null) {
                    handler = new CaptureActivityHandler(this, mCameraManager, decodeFormats, characterSet);
                }
                result = true;
            } catch (IOException ioe) {
                AppLogger.e(TAG, ioe.toString());
                displayFrameworkBugMessageAndExit();
            } catch (RuntimeException e) {
                AppLogger.e(TAG, "Unexpected error initializing camera:" + e.toString());
                displayFrameworkBugMessageAndExit();
            }
        }
        return result;
    }

    private void displayFrameworkBugMessageAndExit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "303c19ab3150d5dd8022dcd30354fbb8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "303c19ab3150d5dd8022dcd30354fbb8", new Class[0], Void.TYPE);
        } else if (!isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.app_name));
            builder.setMessage("扫描摄像头异常，请检查手机的摄像头是否开启，应用的相关权限是否打开？");
            builder.setPositiveButton(android.R.string.yes, new DialogActionListener(this));
            builder.setOnCancelListener(new DialogActionListener(this));
            builder.show();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
        // Size or format changes are ignored; the camera stays as opened in surfaceCreated.
        return;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, "3c454f767fb8a0cabab87ba26d5895bf", 4611686018427387904L, new Class[]{SurfaceHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, false, "3c454f767fb8a0cabab87ba26d5895bf", new Class[]{SurfaceHolder.class}, Void.TYPE);
            return;
        }
        // A repeated surfaceCreated while hasSurface is already true does nothing.
        if (!hasSurface) {
            hasSurface = true;
            if (initCamera(holder)) {
                onSurfaceCreated();
            }
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, "424fd21c0b5dc8b87ccf499372e8a999", 4611686018427387904L, new Class[]{SurfaceHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, false, "424fd21c0b5dc8b87ccf499372e8a999", new Class[]{SurfaceHolder.class}, Void.TYPE);
            return;
        }
        // Removing the callback lets onResume add it again without registering twice, and the
        // camera is closed because its surface is gone.
        hasSurface = false;
        holder.removeCallback(this);
        closeCamera();
    }

    /**
     * Hook for subclasses, called only after surfaceCreated opens the camera successfully, not
     * when onResume or restartCamera opens it.
     */
    public void onSurfaceCreated() {
        //placeHolder
    }

    /**
     * Returns null whenever the camera is closed.
     */
    public Handler getHandler() {
        return handler;
    }

    public void drawViewfinder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5ddef69ec832de1ed861f914e3e4d6fc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5ddef69ec832de1ed861f914e3e4d6fc", new Class[0], Void.TYPE);
        } else {
            // Clears any result bitmap from the overlay so it shows the live viewfinder again.
            getViewfinderView().clearResultBitmap();
        }
    }

    private void initBeepSound() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9894dd7ed2928c5392cef3772a24da2f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9894dd7ed2928c5392cef3772a24da2f", new Class[0], Void.TYPE);
            return;
        }
        if (playBeep && mediaPlayer == null) {
            // While this activity is in front, the hardware volume keys control the music stream
            // that plays the beep.
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepListener);

            // The raw resource sits inside the app package, so the player needs its file
            // descriptor plus start offset and length, not a path.
            AssetFileDescriptor file = getResources().openRawResourceFd(
                    R.raw.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(),
                        file.getStartOffset(), file.getLength());
                file.close();
                mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                mediaPlayer.prepare();
            } catch (IOException e) {
                // If loading fails, the player is released and set to null, so
                // playBeepSoundAndVibrate skips the beep but still vibrates.
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }

    private void playBeepSoundAndVibrate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e53dcc25d023fd76102c904f5f52129e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e53dcc25d023fd76102c904f5f52129e", new Class[0], Void.TYPE);
            return;
        }
        // Plays only when the beep is on and its player loaded; vibration depends only on the
        // vibrate flag.
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    /**
     * When the beep has finished playing, rewind to queue up another one.
     */
    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {

        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            if (PatchProxy.isSupport(new Object[]{mediaPlayer}, this, changeQuickRedirect, false, "064d3446b74ed640210584122774a7fa", 4611686018427387904L, new Class[]{MediaPlayer.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{mediaPlayer}, this, changeQuickRedirect, false, "064d3446b74ed640210584122774a7fa", new Class[]{MediaPlayer.class}, Void.TYPE);
            } else {
                // Rewinds to the start so the next start() plays the whole beep again.
                mediaPlayer.seekTo(0);
            }
        }
    };
}
