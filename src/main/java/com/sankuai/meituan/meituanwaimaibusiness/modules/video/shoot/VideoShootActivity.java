/*
 * Runs a camera recording screen driven by a four-state shoot button: state 0 starts a
 * three-second countdown and then begins recording, 1 pauses, 2 resumes, and 3 or the complete
 * button finishes. ShootProgressController holds that state and the recorded duration, and its
 * state listener switches the retry and complete buttons. The recording wrapper does the camera
 * work, and every step checks its boolean replies before the state moves on. In template mode a
 * muted, looping sample video plays and shrinks into a corner once shooting begins. A finished
 * file goes to the clip screen, whose OK result ends this activity.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.video.shoot;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sankuai.meituan.base.activity.FinishDelayedActivity;
import com.meituan.android.privacy.interfaces.PrivacyCamera;
import com.sankuai.wme.video.util.CameraFlashUtil;
import com.sankuai.wme.video.shoot.ShootProgressController;
import com.sankuai.wme.video.view.CameraButton;
import com.sankuai.wme.utils.text.ResourceUtils;
import com.sankuai.meituan.shell.R;
import com.sankuai.meituan.video.player.VideoScaleType;
import com.sankuai.meituan.video.view.WMBaseVideoView;
import com.sankuai.meituan.video.view.recorder.RecordingController;
import com.sankuai.meituan.video.view.recorder.VideoRecordView;
import com.sankuai.meituan.video.view.recorder.ExtendedRecordingController;
import com.sankuai.meituan.video.view.recorder.VideoRecordViewWrapper;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.DensityUtils;
import com.sankuai.wme.utils.FileUtils;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.ToastUtils;

import java.io.File;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;

public class VideoShootActivity extends FinishDelayedActivity {
    /**
     * Request code for the clip screen; onActivityResult acts only on a result with this code and
     * RESULT_OK.
     */
    public static final int KEY_CLIP_VIDEO = 1000;
    private static final String TAG = "VideoShootActivity";
    private static final int MIN_SHOOT_DURATION = 1000;

    /**
     * Owns the button state (0 idle, 1 recording, 2 paused, 3 finishing) and the running duration
     * that the back, pause and finish checks read.
     */
    private ShootProgressController mCameraButtonViewController;

    /**
     * Holds the save stream from recordFinish so that onDestroy can unsubscribe it.
     */
    @Nullable
    private Subscription mSubscription;
    @BindView(R.id.txt_my_account_name)
    public TextView mShootProgressTotal;
    @BindView(R.id.txt_my_account_bind_status)
    public TextView mShootStepDesc;
    @BindView(R.id.ll_my_account_bind_phone)
    public TextView mShootStepSuggestTime;
    @BindView(R.id.ll_my_account_modify_password)
    public TextView mShootStepTitle;
    /**
     * Slot index read from the launching intent, -1 if absent, and handed back unchanged in the
     * template-mode result.
     */
    private int mPosition;
    private TemplateShootVO mTemplateShootVO;
    @BindView(R.id.ll_setting_vibrator)
    public TextView mShootProgressView;
    @BindView(com.sankuai.meituan.meituanwaimaibusiness.R.id.diagnostic_main)
    public TextView mCountDownView;
    @BindView(R.id.login_history_container)
    public FrameLayout mShootVideoBigContainer;
    @BindView(R.id.switch_check_device_setting)
    public View mShootVideoSmall;
    @BindView(R.id.txt_my_account_bind_phone)
    public VideoRecordView mShootCameraPreview;
    @BindView(R.id.ll_open_hours_update_open_day)
    public CameraButton mShootCameraBtn;
    /**
     * Created only in template mode with a non-empty sample URI, so it stays null otherwise.
     */
    public WMBaseVideoView mShootVideoBigView;
    @BindView(R.id.btn_open_hours_add_open_hour)
    public View mCompleteButton;
    @BindView(R.id.list_open_hours_open_hours)
    public View mRetryButton;
    @BindView(R.id.txt_open_hours_open_day)
    public TextView mCameraTimerView;
    @BindView(com.sankuai.meituan.meituanwaimaibusiness.R.id.tv_get_mobile_captcha)
    public ImageView mShootBack;
    @BindView(com.sankuai.meituan.meituanwaimaibusiness.R.id.et_login_mobile_captcha)
    public ImageView mShootFlash;
    @BindView(R.id.login_history_time)
    public ImageView mShootZoomOut;
    /**
     * One-way flag: after the first zoom attempt the sample video is never animated again.
     */
    private boolean hasZoomOut = false;
    private AnimatorSet mCurrentAnimator;
    /**
     * Kept in a field so that onPause can cancel a countdown that is still running.
     */
    private ValueAnimator mCountDownAnimator;

    /**
     * Camera preview wrapper; every record, pause, resume and finish call goes through it.
     */
    private ExtendedRecordingController mVideoRecordViewWrapper;
    /**
     * Main-thread handler for the delayed button re-enable and preview reveal; onDestroy clears
     * everything it still holds.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_template_shoot);
        ButterKnife.bind(this);
        mVideoRecordViewWrapper = VideoRecordViewWrapper.create(mShootCameraPreview);
        // An error from the recorder drops the screen back to state 0 and passes true to the
        // wrapper's setPaused.
        mVideoRecordViewWrapper.setInfoListener(new RecordingController.InfoListener() {
            @Override
            public void onProgress(int error) {
                showToast(com.sankuai.meituan.meituanwaimaibusiness.R.string.video_record_died_error);
                reset(true);//不等回调 直接重置录制状态
            }
        });

        Intent intent = getIntent();
        // Without the shoot extra the screen cannot work: debug builds crash at once, release
        // builds show a toast, finish and log the intent.
        if (intent != null && intent.hasExtra("request_shoot_vo")) {
            mTemplateShootVO = intent.getParcelableExtra("request_shoot_vo");
            mPosition = intent.getIntExtra("request_shoot_position", -1);
        } else {
            if (AppEnv.isDebug()) {
                throw new RuntimeException("VideoShootActivity mTemplateShootVO not valid");
            }
            showToastAndFinish(com.sankuai.meituan.meituanwaimaibusiness.R.string.load_data_error);
            LogUtils.logError(TAG, "TemplateShootActivity init error getIntent=" + intent);
            return;
        }

        if (mTemplateShootVO == null) {
            showToastAndFinish(com.sankuai.meituan.meituanwaimaibusiness.R.string.alert_data_error_exit);
            return;
        }
        // Template mode fills in title, suggested length, step counter such as "2" and "/5", and
        // description before any sample video is set up.
        if (mTemplateShootVO.isTemplateMode()) {
            SeedManager.getInstance().getSeedStore().savePmLog("50009946", "a_page_template_video_shoot", "view", new String[0]);
            mShootStepTitle.setText(mTemplateShootVO.videoName);
            mShootStepSuggestTime.setText(ResourceUtils.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.shoot_suggest_length_format,
                    mTemplateShootVO.suggestDuration));
            mShootProgressView.setText(String.valueOf(mTemplateShootVO.currentStep));
            mShootProgressTotal.setText("/" + mTemplateShootVO.totalStep);
            mShootStepDesc.setText(mTemplateShootVO.videoDesc);
            if (!TextUtils.isEmpty(mTemplateShootVO.templateVideoUri)) {
                WMBaseVideoView.VideoViewOptions videoViewOptions = WMBaseVideoView.VideoViewOptions.create();
                videoViewOptions.hideControls = true;
                videoViewOptions.autoPlay = true;
                videoViewOptions.loop = true;//循环播放
                videoViewOptions.keepScreenOn = true;
                videoViewOptions.scaleType = VideoScaleType.FIT_XY;
                videoViewOptions.videoPath = mTemplateShootVO.templateVideoUri;
                // The sample video plays muted, looped and full-size, with no controls.
                mShootVideoBigView = new WMBaseVideoView(this, com.sankuai.meituan.meituanwaimaibusiness.R.layout.panel_simple_seekbar, videoViewOptions);
                mShootVideoBigView.setMute(true);//静音
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                // A 2 dp margin on every side; index 0 places the player beneath the container's
                // other children.
                int gap = DensityUtils.dp2px(2F);
                lp.setMargins(gap, gap, gap, gap);
                mShootVideoBigContainer.addView(mShootVideoBigView, 0, lp);
                mShootVideoBigView.start();
            }
        } else {//自由拍视频
            SeedManager.getInstance().getSeedStore().savePmLog("50009945", "a_page_free_video_shoot", "view", new String[0]);
            // Free shooting has no sample, so the container and its zoom control are hidden.
            mShootVideoBigContainer.setVisibility(View.GONE);
            mShootZoomOut.setVisibility(View.GONE);
        }

        // Limits come from the shoot data: the suggested length and the maximum length, which is
        // cast to long.
        mCameraButtonViewController = new ShootProgressController(mShootCameraBtn, mCameraTimerView);
        mCameraButtonViewController.setSuggestDuration(mTemplateShootVO.suggestDuration);
        mCameraButtonViewController.setMaxDuration((long) mTemplateShootVO.maxDuration);

        mShootCameraBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button state is logged before the switch acts on it, so the log shows the
                // state that was clicked.
                SeedManager.getInstance().getSeedStore().savePmLog("50009942", "a_video_shoot_camera_button_click", "click",
                        new String[]{String.valueOf(mCameraButtonViewController.getState())});
                switch (mCameraButtonViewController.getState()) {
                    case 0:
                        //开始录制
                        mCountDownView.setVisibility(View.VISIBLE);
                        // Counts 3 to 0 linearly over 3000 ms, so the label shows 3, 2, 1 and then
                        // 0 as recording starts.
                        mCountDownAnimator = ValueAnimator.ofInt(3, 0);
                        mCountDownAnimator.setDuration(3000);
                        mCountDownAnimator.setInterpolator(new LinearInterpolator());
                        // The button stays unclickable for the whole countdown so a second tap
                        // cannot start another countdown.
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
                                // ValueAnimator.cancel also calls onAnimationEnd, so a countdown
                                // cancelled by onPause ends here without starting to record.
                                if (!mIsResumed) {
                                    return;//仍在后台 直接返回
                                }
                                // If start() fails and the countdown field is set, the screen is
                                // reset to 0; otherwise the button is locked for a second and the
                                // state moves to recording.
                                if (!start() && mCountDownAnimator != null) {
                                    resetShoot();//开始录制失败 重置
                                } else {
                                    setShootButtonStatus();
                                    mCameraButtonViewController.setState(1);
                                }
                            }
                        });
                        mCountDownAnimator.start();
                        break;
                    case 1:
                        //暂停录制
                        pauseRecord();
                        break;
                    case 2:
                        //继续录制
                        resumeRecord();
                        break;
                    case 3:
                        //完成录制
                        completeShoot();
                        break;
                    default:
                        LogUtils.logError(TAG, "不能处理的状态" + mCameraButtonViewController.getState());
                }
                // Every tap, whatever the state, tries to shrink the sample video; after the first
                // attempt the call does nothing.
                zoomOutVideo();
            }
        });
        mCameraButtonViewController.setListener(new ShootProgressController.StateListener() {
            @Override
            public void onStateChanged(int mode) {
                // Retry shows in every state but idle; complete shows only while paused.
                mRetryButton.setVisibility(mode == 0 ? View.GONE : View.VISIBLE);
                //完成按钮
                mCompleteButton.setVisibility(mode == 2 ? View.VISIBLE : View.GONE);
                if (mode == 3) {
                    mVideoRecordViewWrapper.isFocusLocked();//到时间 停止录制
                }
            }
        });
        // The flash is switched off at start and the icon matched to it, so the later toggle
        // begins from a known off state.
        if (CameraFlashUtil.isFlashSupported()) {
            PrivacyCamera camera = mShootCameraPreview.getMtCamera();
            CameraFlashUtil.turnOffFlash(camera);
            mShootFlash.setImageResource(com.sankuai.meituan.meituanwaimaibusiness.R.drawable.ic_flash_close);
        }
    }

    /**
     * True between onResume and onPause; the countdown end reads it to avoid recording while in
     * the background.
     */
    private boolean mIsResumed = false;
    private Runnable mSetEnableRunnable = new Runnable() {
        @Override
        public void run() {
            mShootCameraBtn.setEnabled(true);
        }
    };

    /**
     * Turns the button off for 1000 ms after a start or resume, so a quick second tap cannot pause
     * at once.
     */
    private void setShootButtonStatus() {
        mShootCameraBtn.setEnabled(false);
        mHandler.postDelayed(mSetEnableRunnable, 1000);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The flag is cleared before the countdown is cancelled because the cancel runs
        // onAnimationEnd at once, and that handler reads the flag.
        mIsResumed = false;
        if (mCountDownAnimator != null && mCountDownAnimator.isRunning()) {
            mCountDownAnimator.cancel();
        }
        // Only an active recording (state 1) is paused; a paused or idle screen is left as is.
        if (mCameraButtonViewController != null && mCameraButtonViewController.getState() == 1) {
            pauseRecord();//后台录制 暂停录制
        }
        if (mVideoRecordViewWrapper != null) {
            mVideoRecordViewWrapper.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mIsResumed = true;
        if (mVideoRecordViewWrapper != null) {
            mVideoRecordViewWrapper.onResume();
        }
        // The preview is shown 100 ms after resuming instead of straight away.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mShootCameraPreview.setVisibility(View.VISIBLE);
            }
        }, 100L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCurrentAnimator != null) {
            mCurrentAnimator.cancel();
        }

        if (mVideoRecordViewWrapper != null) {
            // Cancels the zoom animation, stops recording, drops any save in progress and stops
            // the controller before clearing the handler queue.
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


    @OnClick(R.id.iv_shoot_back)
    public void onBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Any recorded time asks first: confirm finishes and loses the footage, and the negative
        // button only closes the dialog.
        if (mCameraButtonViewController.getCurrentDuration() > 0) {
            new CommonDialog.Builder(this)
                    .setMessage(com.sankuai.meituan.meituanwaimaibusiness.R.string.alert_clip_back_content)
                    .setPositiveButton(com.sankuai.meituan.meituanwaimaibusiness.R.string.confirm_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .setNegativeButton(com.sankuai.meituan.meituanwaimaibusiness.R.string.continue_edit, null)
                    .create()
                    .show();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.iv_shoot_flash)
    public void onFlashClicked() {
        if (!CameraFlashUtil.isFlashSupported()) {
            ToastUtils.showToastRes(com.sankuai.meituan.meituanwaimaibusiness.R.string.flash_not_supported);
        } else {
            PrivacyCamera camera = mShootCameraPreview.getMtCamera();
            toggleFlash(camera);
        }
    }

    private void toggleFlash(PrivacyCamera camera) {
        try {
            // Once recording has been started, the underlying android.hardware.Camera is
            // reconnected before its flash state is read.
            if (mIsStarted) {
                camera.camera.reconnect();
            }
            // The icon is set before the flash call; any exception from either step is logged and
            // the toggle is dropped.
            if (CameraFlashUtil.isFlashOn(camera)) {
                mShootFlash.setImageResource(com.sankuai.meituan.meituanwaimaibusiness.R.drawable.ic_flash_close);
                CameraFlashUtil.turnOffFlash(camera);
            } else {
                mShootFlash.setImageResource(com.sankuai.meituan.meituanwaimaibusiness.R.drawable.ic_flash_on);
                CameraFlashUtil.turnOnFlash(camera);
            }
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    @OnClick(R.id.switch_check_device_setting)
    public void zoomOutVideo() {
        // A running zoom is cancelled first, even when the flag below makes this call return.
        if (mCurrentAnimator != null) {
            mCurrentAnimator.cancel();
        }
        if (hasZoomOut) {
            return;
        }
        // The flag is set before the width check, so a call made while either view still has zero
        // width also uses up the single zoom.
        hasZoomOut = true;

        // Zero width means layout has not run yet, so no scale can be worked out.
        if (mShootVideoBigContainer.getWidth() == 0 || mShootVideoSmall.getWidth() == 0) {
            return;
        }
        mShootZoomOut.setVisibility(View.GONE);
        mShootVideoBigContainer.setPivotX(0);
        mShootVideoBigContainer.setPivotY(0);
        // Scale is small width over big width; for example 300 px over 1000 px gives 0.3. The
        // pivot at the top-left corner keeps the shrunk view's corner on the X and Y targets.
        float scale = (float) mShootVideoSmall.getWidth() / mShootVideoBigContainer.getWidth();
        mCurrentAnimator = new AnimatorSet();
        mCurrentAnimator.play(ObjectAnimator.ofFloat(mShootVideoBigContainer, View.X, mShootVideoBigContainer.getLeft(), mShootVideoSmall.getLeft()))
                .with(ObjectAnimator.ofFloat(mShootVideoBigContainer, View.Y, mShootVideoBigContainer.getTop(), mShootVideoSmall.getTop()))
                .with(ObjectAnimator.ofFloat(mShootVideoBigContainer, View.SCALE_X, 1f, scale))
                .with(ObjectAnimator.ofFloat(mShootVideoBigContainer, View.SCALE_Y, 1f, scale));
        mCurrentAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Clearing the field on end means later cancels in this method and in onDestroy
                // see null.
                mCurrentAnimator = null;
            }
        });
        mCurrentAnimator.start();
    }

    @OnClick(R.id.iv_shoot_reset)
    public void resetShoot() {
        SeedManager.getInstance().getSeedStore().savePmLog("50009932", "click_shoot_page_reset_button", "click", new String[0]);
        // A user reset passes false to setPaused, while the recorder error path passes true.
        reset(false);
    }

    /**
     * Duration when the last recording stretch began: 0 at start and reset, the controller's
     * duration at each resume. A failed pause or finish puts the controller back to this value.
     */
    private float mLastTime = 0;

    private void reset(boolean force) {
        mLastTime = 0;
        mCameraButtonViewController.setState(0);
        // The pending re-enable from setShootButtonStatus is removed so it cannot fire after the
        // reset; the button is enabled right away instead.
        mHandler.removeCallbacks(mSetEnableRunnable);
        mShootCameraBtn.setEnabled(true);
        if (mVideoRecordViewWrapper != null) {
            mVideoRecordViewWrapper.setPaused(force);
        }
    }

    private void recordFinish() {
        showProgress(com.sankuai.meituan.meituanwaimaibusiness.R.string.video_saving);
        // Durations under 3 never reach the save step; progress is hidden again and a too-short
        // toast is shown.
        if (mCameraButtonViewController.getCurrentDuration() < 3) {
            hideProgress();
            ToastUtils.showToastRes(com.sankuai.meituan.meituanwaimaibusiness.R.string.video_too_small_toast);//视频内容过短
        } else {
            mSubscription = mVideoRecordViewWrapper.getCroppedVideoFile()
                    .doOnUnsubscribe(new Action0() {
                        @Override
                        public void call() {
                            hideProgress();
                        }
                    })
                    .subscribe(new Subscriber<File>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.logTaggedException(TAG, e);
                            ToastUtils.showToastRes(com.sankuai.meituan.meituanwaimaibusiness.R.string.video_save_fail);
                        }

                        @Override
                        public void onNext(File file) {
                            handleFile(file);
                        }

                        // The clip screen opens only for a file that exists; the deal option shows
                        // only in free mode, and re-shooting is allowed.
                        private void handleFile(File file) {
                            ToastUtils.showToastRes(com.sankuai.meituan.meituanwaimaibusiness.R.string.shoot_complete);
                            if (file != null && file.exists()) {
                                Router.getInstance().build("/video/clip")
                                        .withString("key_video_uri", file.getAbsolutePath())
                                        .withBoolean("key_show_deal", !mTemplateShootVO.isTemplateMode())
                                        .withBoolean("request_can_re_shoot", true)
                                        .startForResult(VideoShootActivity.this, KEY_CLIP_VIDEO);
                            }
                            // The button goes back to idle even when no file came through.
                            mCameraButtonViewController.setState(0);
                        }
                    });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent gives completeClip a null URI, not an exception.
        if (resultCode == Activity.RESULT_OK && requestCode == KEY_CLIP_VIDEO) {
            completeClip(data == null ? null : data.getStringExtra("result_shoot_file_uri"));
        }
    }

    private void completeClip(@Nullable String uri) {
        // Only template mode returns the position and clipped file URI; free mode just finishes
        // with no result set.
        if (mTemplateShootVO.isTemplateMode()) {
            Intent intent = new Intent();
            intent.putExtra("request_shoot_position", mPosition);
            intent.putExtra("result_shoot_file_uri", uri);
            setResult(Activity.RESULT_OK, intent);
        }
        finish();
    }

    private void resumeRecord() {
        // Resuming goes ahead only when the wrapper's isCompleted() returns true; the current
        // duration becomes the new mLastTime before the state returns to recording.
        if (mVideoRecordViewWrapper.isCompleted()) {
            mLastTime = mCameraButtonViewController.getCurrentDuration();
            mCameraButtonViewController.setState(1);
            setShootButtonStatus();
        } else {
            ToastUtils.showToastRes(com.sankuai.meituan.meituanwaimaibusiness.R.string.video_record_resume_failed);
        }
    }

    private void pauseRecord() {
        // A false reply from the wrapper's isTranscoding() shows a failure toast and rolls the
        // duration back to mLastTime, but the state still moves to paused.
        if (!mVideoRecordViewWrapper.isTranscoding()) {
            ToastUtils.showToastRes(com.sankuai.meituan.meituanwaimaibusiness.R.string.video_record_pause_failed);
            mCameraButtonViewController.setCurrentDuration(mLastTime);
        }
        mCameraButtonViewController.setState(2);
    }


    private boolean mIsStarted = false;

    private boolean start() {
        // The flag is set before any check, so even a failed start makes the flash toggle
        // reconnect the camera.
        mIsStarted = true;
        boolean result = false;
        // With no output file nothing reaches the wrapper; the failure shows a toast, is logged
        // and returns false.
        File file = FileUtils.createVideoFile(this);
        if (file == null) {
            ToastUtils.showToastRes(com.sankuai.meituan.meituanwaimaibusiness.R.string.create_video_file_fail);
            LogUtils.logErrorMessage(ResourceUtils.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.create_video_file_fail));
            return result;
        }
        mVideoRecordViewWrapper.setVideoPath(file.getAbsolutePath());
        // After the path is set, the wrapper's isPrepared() reply decides success, and only
        // success resets mLastTime to 0.
        if (mVideoRecordViewWrapper.isPrepared()) {
            mLastTime = 0;
            result = true;
        } else {
            ToastUtils.showToast(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.video_record_start_failed));
        }
        return result;
    }

    @OnClick(R.id.btn_open_hours_add_open_hour)
    public void onCompleteBtnClicked() {
        SeedManager.getInstance().getSeedStore().savePmLog("50009941", "a_video_shoot_complete_click", "click", new String[0]);
        completeShoot();
    }

    public void completeShoot() {
        // Reached from the complete button and from a state-3 tap. A true isFocusLocked() moves on
        // to saving; false shows a toast, rolls back to mLastTime and stays paused.
        if (mVideoRecordViewWrapper.isFocusLocked()) {
            recordFinish();
        } else {
            ToastUtils.showToastRes(com.sankuai.meituan.meituanwaimaibusiness.R.string.video_record_stop_failed);
            mCameraButtonViewController.setCurrentDuration(mLastTime);
            mCameraButtonViewController.setState(2);
        }
    }
}
