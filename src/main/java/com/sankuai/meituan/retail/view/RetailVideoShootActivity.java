/*
 * Drives a timed video-shooting screen: it asks for camera, microphone and storage permission, and
 * only once that is granted does it build the recording wrapper and the record-button timer
 * controller and run the resume logic. Taps on the record button move the controller through
 * numbered states. State 0 starts a three-second countdown, 1 pauses, 2 resumes and 3 completes.
 * Completing crops the recording through an Rx stream and hands the file path to the presenter.
 * Closing either broadcasts a local refresh notification or routes back to the presenter's
 * videoPath. Lifecycle callbacks pause recording, cancel the countdown and release the handler,
 * subscription and recorder.
 */
package com.sankuai.meituan.retail.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.privacy.interfaces.PrivacyCamera;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.permission.PermissionChecker2;
import com.sankuai.meituan.retail.VideoRecordContract;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity;
import com.sankuai.meituan.retail.domain.bean.ProductVideoBean;
import com.sankuai.meituan.retail.presenter.VideoUploadPresenter2;
import com.sankuai.meituan.retail.utils.FlashlightUtils;
import com.sankuai.meituan.retail.widget.RetailCameraButton;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.video.view.recorder.ExtendedRecordingController;
import com.sankuai.meituan.video.view.recorder.RecordingController;
import com.sankuai.meituan.video.view.recorder.VideoRecordView;
import com.sankuai.meituan.video.view.recorder.VideoRecordViewWrapper;
import com.sankuai.wme.RouteBuilder;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.FileUtil2;
import com.sankuai.wme.utils.text.ResourceText;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import meituan.permission.PermissionHandler;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;

@Keep
public class RetailVideoShootActivity extends RetailMVPActivity<VideoUploadPresenter2> implements VideoRecordContract.View2 {
    public static final String TAG = "RetailVideoShootActivity";

    /**
     * Not read by any code in this class.
     */
    public static final int KEY_CLIP_VIDEO = 1000;
    /**
     * Used as the delay in milliseconds that keeps the record button disabled after recording
     * starts or resumes.
     */
    public static final int MIN_SHOOT_DURATION = 1000;
    /**
     * Applied as both the suggested and the maximum duration of the camera button and its timer
     * controller; the unit is whatever those components use.
     */
    public static final int FREE_MODE_DURATION = 60;

    @BindView(R.id.retail_shoot_video_preview)
    public VideoRecordView mShootCameraPreview;
    @BindView(R.id.retail_shoot_video_back)
    public ImageView      mShootBack;
    @BindView(R.id.retail_shoot_video_camera)
    public RetailCameraButton mShootCameraBtn;
    @BindView(R.id.timer_tv)
    public TextView       mCameraTimerView;
    @BindView(R.id.retail_shoot_video_ok)
    public View           mCompleteButton;
    @BindView(R.id.retail_shoot_video_up)
    public TextView       mCountDownView;
    @BindView(R.id.retail_shoot_video_reset)
    public View           mRetryButton;
    @BindView(R.id.video_flash)
    public ImageView      mShootFlash;

    /**
     * Created only in the permission-granted callback, so it stays null until the user grants
     * access; every lifecycle method null-checks it for that reason.
     */
    public com.sankuai.meituan.retail.view.RecordTimerController                   mCameraButtonViewController;
    /**
     * Also created only after permission is granted; methods reached from button taps use it
     * without a null check because the controller they depend on is built in the same callback.
     */
    public ExtendedRecordingController                                              mVideoRecordViewWrapper;
    /**
     * Bound to the main looper so the delayed runnables touch views on the UI thread; onDestroy
     * clears every pending message.
     */
    public Handler                                                                  mHandler                  = new Handler(Looper.getMainLooper());
    /**
     * Set false in onPause before the countdown is cancelled, so the countdown's end listener sees
     * false and skips starting a recording.
     */
    public boolean                                                                  mIsResumed                = false;
    /**
     * Set by start() even when starting then fails, and read by toggleFlash to decide whether to
     * lock the camera first.
     */
    public boolean                                                                  mIsStarted                = false;
    /**
     * Snapshot of the controller's duration at the last start (0) or resume; when a pause or stop
     * check fails, the timer is rewound to this value.
     */
    public float                                                                    mLastTime                 = 0f;
    @Nullable
    public Subscription mSubscription;

    public ValueAnimator mCountDownAnimator;
    //权限授予后才执行onResume中的逻辑
    public boolean mIsPassPermission = false;

    /**
     * A null context is ignored silently; the path goes into the "path_key" extra, which the
     * presenter reads in handleIntent.
     */
    public static void jump2RetailVideoShootActivity(Context context, String path) {
        if (context != null) {
            Intent intent = new Intent(context, RetailVideoShootActivity.class);
            intent.putExtra("path_key", path);
            context.startActivity(intent);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstance) {
        super.onActivityCreated(savedInstance);
        // Views must be bound before onCreateImpl, because the permission callback reads the bound
        // preview, button and text views.
        ButterKnife.bind(this);
        onCreateImpl(this);
        if (getPresenter() != null) {
            getPresenter().handleIntent(getIntent());
        }
    }

    public void onCreateImpl(Activity activity) {
        // The callback runs only on grant; with no grant none of the recording objects exist and
        // mIsPassPermission stays false.
        PermissionChecker2.checkWithAction(activity, new String[]{
                        "Camera",
                        "Microphone",
                        "Storage.write"
                },
                "拍摄视频前需要您授予相机和麦克风权限，否则应用不可录制视频，请开启权限后再使用\n\n设置路径：系统设置—>示例应用—>权限",
                "dj-76a766ed67daa751", true, new PermissionHandler.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        mVideoRecordViewWrapper = VideoRecordViewWrapper.create(mShootCameraPreview);
                        mVideoRecordViewWrapper.setInfoListener(new RecordingController.InfoListener() {
                            @Override
                            public void onProgress(int i) {
                                // 录制异常终止
                                if (i == 100) {
                                    showToast(R.string.retail_video_record_died_error);
                                    reset(true);
                                }
                            }
                        });
                        mCameraButtonViewController = new com.sankuai.meituan.retail.view.RecordTimerController(
                                mShootCameraBtn, mCameraTimerView);

                        mCameraButtonViewController.cameraButton.setSuggestDuration(FREE_MODE_DURATION);
                        mCameraButtonViewController.suggestDuration = FREE_MODE_DURATION;
                        mCameraButtonViewController.maxDuration = FREE_MODE_DURATION;
                        mCameraButtonViewController.cameraButton.setMaxDuration(FREE_MODE_DURATION);

                        mCameraButtonViewController.listener = new com.sankuai.meituan.retail.view.RecordTimerController.StateListener() {
                            @Override
                            public void onStateChanged(int newState) {
                                // Retry is hidden only in state 0, and complete is shown only in
                                // state 2.
                                mRetryButton.setVisibility(newState == 0 ? View.GONE : View.VISIBLE);
                                mCompleteButton.setVisibility(newState == 2 ? View.VISIBLE : View.GONE);
                                if (newState == 3) {
                                    mVideoRecordViewWrapper.isFocusLocked();
                                }
                            }
                        };

                        // Devices without flash skip this, so the flash icon keeps its layout
                        // default.
                        if (FlashlightUtils.hasFlashFeature()) {
                            FlashlightUtils.turnOffFlash(mShootCameraPreview.getMtCamera());
                            mShootFlash.setImageResource(R.drawable.retail_ic_flash_close);
                        }
                        // The flag is set before onResume is called so that the gate at the top of
                        // onResume lets the deferred setup run now.
                        mIsPassPermission = true;
                        onResume();
                    }
                }, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.retail_product_video_shoot;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Must happen before the cancel below: cancelling fires onAnimationEnd, which checks this
        // flag and would otherwise start recording while paused.
        this.mIsResumed = false;

        if (mCountDownAnimator != null && mCountDownAnimator.isRunning()) {
            mCountDownAnimator.cancel();
        }

        if (mCameraButtonViewController != null) {
            // Only state 1 needs a pause; the other states have no active segment.
            if (mCameraButtonViewController.state == 1) {
                pauseRecord();
            }
        }
        if (mVideoRecordViewWrapper != null) {
            mVideoRecordViewWrapper.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Before permission is granted the recorder does not exist, so resume logic waits until
        // onGranted calls onResume itself.
        if (!mIsPassPermission) {
            return;
        }
        this.mIsResumed = true;

        if (mVideoRecordViewWrapper != null) {
            mVideoRecordViewWrapper.onResume();
        }

        // The preview is shown 100 ms after resume; if the activity is destroyed first, onDestroy
        // removes this runnable.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mShootCameraPreview != null) {
                    mShootCameraPreview.setVisibility(View.VISIBLE);
                }
            }
        }, 100);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Teardown runs in this order: stop the recorder, drop the save subscription (which also
        // hides the progress dialog via doOnUnsubscribe), stop the timer, then clear pending
        // runnables.
        if (mVideoRecordViewWrapper != null) {
            mVideoRecordViewWrapper.stopRecording();
        }
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        if (mCameraButtonViewController != null) {
            mCameraButtonViewController.stop();
        }
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onBackPressed() {
        // Once any duration has been recorded, back asks for confirmation. The negative button
        // leaves through closeActivity(null), and the positive button just dismisses the dialog so
        // shooting can continue.
        if (mCameraButtonViewController != null && mCameraButtonViewController.currentDuration > 0) {
            new WmAlertDialog.Builder(this)
                    .setMessageRes(R.string.retail_alert_clip_back_content)
                    .setNegativeButtonRes(R.string.retail_confirm_cancel, (dialog, which) -> RetailVideoShootActivity.this.closeActivity(null))
                    .setPositiveButtonRes(R.string.retail_continue_edit, null)
                    .create().show();
        } else {
            // With nothing recorded, only a manage-page origin gets the refresh broadcast before
            // the normal back handling.
            if (getPresenter() != null && !TextUtils.isEmpty(getPresenter().videoPath) &&
                    getPresenter().videoPath.equals("/retail/video/manage")) {
                Intent localIntent = new Intent("com.meituan.waimai.e.retailVideoFreeShootNotification");
                // The package restriction keeps the broadcast inside this app's own package.
                localIntent.setPackage(getPageContext().getPackageName());
                LocalBroadcastManager.getInstance(getPageContext()).sendBroadcast(localIntent);
            }
            super.onBackPressed();
        }

    }

    @OnClick(R.id.retail_shoot_video_back)
    public void onBack() {
        getPresenter().startRecord();
    }

    @OnClick(R.id.video_flash)
    public void onFlashClicked() {
        getPresenter().getView();
    }

    @OnClick(R.id.retail_shoot_video_camera)
    public void clickCameraButton() {
        getPresenter().resetRecord();
    }

    @OnClick(R.id.retail_shoot_video_reset)
    public void resetShoot() {
        getPresenter().setFlashOn(false);
    }

    @OnClick(R.id.retail_shoot_video_ok)
    public void onCompleteBtnClicked() {
        getPresenter().completeRecord();
    }

    @Override
    public Context getPageContext() {
        return getContext();
    }

    @Override
    public void closeActivity(ProductVideoBean video) {
        // Without a presenter or a source path this returns without calling finish, so the screen
        // stays open.
        if (getPresenter() == null || TextUtils.isEmpty(getPresenter().videoPath)) {
            return;
        }
        String path = getPresenter().videoPath;
        // 视频管理页或选择页：发送刷新通知；其余页面：路由跳回来源页
        if ("/retail/video/manage".equals(path) || "retail/video/choose".equals(path)) {
            Intent localIntent = new Intent("com.meituan.waimai.e.retailVideoFreeShootNotification");
            localIntent.setPackage(getPageContext().getPackageName());
            LocalBroadcastManager.getInstance(getPageContext()).sendBroadcast(localIntent);
        } else {
            RouteBuilder routeBuilder = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), getPresenter().videoPath);
            if (video != null) {
                // The selected video is attached only when present; closeActivity(null) from the
                // back dialog routes without it.
                routeBuilder.withParcelable("local_video_select_key", (Parcelable) video);
            }
            routeBuilder.launch(this);
        }
        finish();
    }

    @Override
    public void doClickBack() {
        onBackPressed();
    }

    @Override
    public void doClickFlash() {
        // Without flash hardware the user gets a toast and the camera is left untouched.
        if (!FlashlightUtils.hasFlashFeature()) {
            ToastUtils2.showToastRes(R.string.retail_flash_not_supported);
            return;
        }

        toggleFlash(mShootCameraPreview.getMtCamera());
    }

    @Override
    public void doClickRecordBtn() {
        if (mCameraButtonViewController == null) {
            return;
        }

        // Any state outside 0 to 3 is only logged; nothing changes.
        switch (mCameraButtonViewController.state) {
            case 0:

                mCountDownView.setVisibility(View.VISIBLE);
                // Counts 3 down to 0 linearly over 3000 ms, so the label shows 3, 2, 1 and finally
                // 0, about one step per second.
                mCountDownAnimator = ValueAnimator.ofInt(3, 0);
                mCountDownAnimator.setDuration(3000);
                mCountDownAnimator.setInterpolator(new LinearInterpolator());
                // Taps are blocked during the countdown so a second countdown cannot start; the
                // end listener restores clickability, including when onPause cancels it.
                mShootCameraBtn.setClickable(false);
                mCountDownAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        mCountDownView.setText(String.valueOf(animation.getAnimatedValue()));
                    }
                });
                mCountDownAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        mCountDownView.setVisibility(View.GONE);
                        mShootCameraBtn.setClickable(true);
                        if (!mIsResumed) {
                            return;
                        }
                        // If start() fails, the reset handler runs. On success the button is
                        // disabled for MIN_SHOOT_DURATION and the controller enters state 1.
                        boolean result = start();
                        if (!result && mCountDownAnimator != null) {
                            resetShoot();
                        } else {
                            setShootButtonStatus();
                            mCameraButtonViewController.setState(1);
                        }
                    }
                });
                mCountDownAnimator.start();
                break;
            case 1:
                pauseRecord();
                break;
            case 2:
                resumeRecord();
                break;
            case 3:
                completeShoot();
                break;
            default:
                AppLogger.logError(TAG, getString(R.string.retail_free_shoot_unknown_status) + mCameraButtonViewController.state,
                        new Object[0]);
        }
    }

    @Override
    public void doClickReset(boolean isDied) {
        reset(isDied);
    }

    @Override
    public void doClickCompleteBtn() {
        completeShoot();
    }

    private void toggleFlash(PrivacyCamera camera) {
        // Any exception from locking or switching the flash is logged and swallowed, so a tap
        // never crashes the screen.
        try {
            // The camera is locked first only after a recording has been started on this screen.
            if (mIsStarted) {
                camera.lock();
            }
            if (FlashlightUtils.isFlashOn(camera)) {
                mShootFlash.setImageResource(R.drawable.retail_ic_flash_close);
                FlashlightUtils.turnOffFlash(camera);
            } else {
                mShootFlash.setImageResource(R.drawable.retail_ic_flash_on);
                FlashlightUtils.turnOnFlash(camera);
            }
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
    }

    /**
     * 重新拍摄
     */
    private void reset(boolean isDied) {
        // Returning to state 0 also hides the retry and complete buttons through the state
        // listener.
        mLastTime = 0;
        mCameraButtonViewController.setState(0);
        // A pending re-enable is removed and the button enabled at once, so a leftover delayed
        // runnable cannot interfere after the reset.
        mHandler.removeCallbacks(mSetEnableRunnable);
        mShootCameraBtn.setEnabled(true);
        if (mVideoRecordViewWrapper != null) {
            mVideoRecordViewWrapper.setPaused(isDied);
        }
    }

    /**
     * 拍摄按钮在一段时间内不可点击
     */
    private void setShootButtonStatus() {
        // Paired with mSetEnableRunnable: the button comes back after MIN_SHOOT_DURATION
        // milliseconds unless reset() cancels the runnable and enables it directly.
        mShootCameraBtn.setEnabled(false);
        mHandler.postDelayed(mSetEnableRunnable, MIN_SHOOT_DURATION);
    }

    public Runnable mSetEnableRunnable = new Runnable() {
        @Override
        public void run() {
            mShootCameraBtn.setEnabled(true);
        }
    };

    /*
     * 开始录像
     */
    private boolean start() {
        mIsStarted = true;
        File videoFile = null;
        File videoDir = FileUtil2.getTempVideoDir();
        if (videoDir != null) {
            try {
                // The file name is the current time to the second plus ".mp4" in the temp video
                // directory, so two starts within the same second produce the same name.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                String videoName = dateFormat.format(new Date(com.sankuai.meituan.retail.common.util.DateUtils2.getCurrentTime()));
                videoFile = new File(videoDir + "/" + videoName + ".mp4");
            } catch (Exception e) {
                AppLogger.logThrowableWithTag(e);
            }
        }
        // The file is null when no temp directory is available or formatting threw; either way the
        // user sees a toast, the failure is logged, and false tells the countdown listener to
        // reset.
        if (videoFile == null) {
            ToastUtils2.showToastRes(R.string.retail_create_video_file_fail);
            AppLogger.logError(ResourceText.getString(R.string.retail_create_video_file_fail));
            return false;
        }

        mVideoRecordViewWrapper.setVideoPath(videoFile.getAbsolutePath());
        if (mVideoRecordViewWrapper.isPrepared()) {
            // A fresh recording starts its rewind point at zero.
            mLastTime = 0;
        } else {
            ToastUtils2.showToast(getString(R.string.retail_video_record_start_failed));
            return false;
        }
        return true;
    }

    /*
     * 恢复录像
     */
    private void resumeRecord() {
        // On success the rewind point moves to the current duration before entering state 1; on
        // failure the state is left as it was.
        if (mVideoRecordViewWrapper.isCompleted()) {
            mLastTime = mCameraButtonViewController.currentDuration;
            mCameraButtonViewController.setState(1);
            setShootButtonStatus();
        } else {
            ToastUtils2.showToastRes(R.string.retail_video_record_resume_failed);
        }
    }

    /*
     * 暂停录像
     */
    private void pauseRecord() {
        // When this check fails, the timer is rewound to mLastTime, but the state still becomes 2
        // either way.
        if (!mVideoRecordViewWrapper.isTranscoding()) {
            ToastUtils2.showToastRes(R.string.retail_video_record_pause_failed);
            mCameraButtonViewController.setCurrentDuration(mLastTime);
        }
        mCameraButtonViewController.setState(2);
    }

    /*
     * 完成拍摄
     */
    public void completeShoot() {
        // On failure the timer is rewound to mLastTime and the screen is put in state 2 so the
        // user can try again.
        boolean result = mVideoRecordViewWrapper.isFocusLocked();
        if (result) {
            recordFinish();
        } else {
            ToastUtils2.showToastRes(R.string.retail_video_record_stop_failed);
            mCameraButtonViewController.setCurrentDuration(mLastTime);
            mCameraButtonViewController.setState(2);
        }
    }

    /*
    * 录像完成：保存并上传视频
    */
    private void recordFinish() {
        showProgress(R.string.retail_video_saving);
        // The progress dialog is shown first and hidden again here when the recorded duration is
        // below 3 in the controller's units.
        if (mCameraButtonViewController.currentDuration < 3) {
            hideProgress();
            ToastUtils2.showToastRes(R.string.retail_video_too_small_toast);
            return;
        }
        mSubscription = mVideoRecordViewWrapper.getCroppedVideoFile()
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                        hideProgress();
                    }
                })
                .subscribe(new Subscriber<File>() {
                    @Override
                    public void onNext(File file) {
                        handleSavedFile(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only a log entry and a toast are produced; the controller
                        // keeps its state, so the recording is still there to retry.
                        AppLogger.logExceptionTagged(TAG, e);
                        ToastUtils2.showToastRes(R.string.retail_video_save_fail);
                    }

                    private void handleSavedFile(File file) {
                        ToastUtils2.showToastRes(R.string.retail_shoot_complete);
                        // The path is passed on only for an existing file, but the controller
                        // returns to state 0 in every case.
                        if (file != null && file.exists()) {
                            upLoadVideo(file.getAbsolutePath());
                        }
                        mCameraButtonViewController.setState(0);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * 上传视频文件
     *
     * @param videoPath 视频文件路径
     */
    private void upLoadVideo(String videoPath) {
        // The path is passed to the presenter's setVideoPath.
        getPresenter().setVideoPath(videoPath);
    }

    @Override
    public PresenterProvider2<VideoUploadPresenter2> getPresenterFactory() {
        // Each call builds a new presenter instance with no arguments.
        return new PresenterProvider2<VideoUploadPresenter2>() {
            @Override
            public VideoUploadPresenter2 getPresenter() {
                return new VideoUploadPresenter2();
            }
        };
    }

    @Override
    public String reportOceanCid() {
        // A fixed identifier string returned as-is for page reporting.
        return "c_ixvoza_online_e_i0lmivis";
    }
}
