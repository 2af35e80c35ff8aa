/*
 * Runs a camera screen that records a video clip, optionally beside a looping sample video, and
 * sends the result to a clip editing screen. Nothing is set up until camera, microphone and
 * storage permissions are granted. The grant callback then builds the recording wrapper, reads the
 * request from the intent, sets up the progress controller and wires the camera button. Each tap
 * on the camera button is routed by the controller's state: 0 runs a three-second countdown and
 * then starts recording, 1 pauses, 2 resumes and 3 completes. Completing crops the recording into
 * a file and opens the editor for a result; in template mode an OK result returns the file path
 * and the request position to the caller.
 */
package com.sankuai.wme.video.shoot;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Keep;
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

import com.meituan.android.privacy.interfaces.PrivacyCamera;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.permission.PermissionChecker2;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.video.player.VideoScaleType;
import com.sankuai.meituan.video.view.WMBaseVideoView;
import com.sankuai.meituan.video.view.recorder.VideoRecordView;
import com.sankuai.meituan.video.view.recorder.ExtendedRecordingController;
import com.sankuai.meituan.video.view.recorder.VideoRecordViewWrapper;
import com.sankuai.meituan.video.view.recorder.RecordingController;
import com.sankuai.wme.baseui.activity.FinishDelayedActivity;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.FileUtil2;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.wme.video.util.CameraFlashUtil;
import com.sankuai.wme.video.view.CameraButton;

import java.io.File;

import meituan.permission.PermissionHandler;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;

/**
 * Views are bound from onCreate, but the recorder and the controller exist only after the
 * permission grant. For that reason the lifecycle methods check mIsPassPermission, mIsResumed and
 * null fields before touching them.
 */
@Keep
public class VideoShootActivity extends FinishDelayedActivity {
    /**
     * Request code passed to startForResult in recordFinish and matched again in onActivityResult.
     */
    public static final int KEY_CLIP_VIDEO = 1000;
    public static final String TAG = "VideoShootActivity";
    public static final int MIN_SHOOT_DURATION = 1000;
    @BindView(R.id.shoot_camera_text)
    public TextView mCameraTimerView;
    @BindView(R.id.shoot_camera_complete)
    public View mCompleteButton;
    @BindView(R.id.shoot_count_down_text)
    public TextView mCountDownView;
    @BindView(R.id.shoot_start_reset)
    public View mRetryButton;
    @BindView(R.id.shoot_flash)
    public ImageView mShootFlash;
    @BindView(R.id.shoot_camera_duration)
    public TextView mShootProgressView;
    @BindView(R.id.shoot_camera_duration_suggest)
    public TextView mShootProgressTotal;
    @BindView(R.id.shoot_step_desc)
    public TextView mShootStepDesc;
    @BindView(R.id.shoot_step_time)
    public TextView mShootStepSuggestTime;
    @BindView(R.id.shoot_step_title)
    public TextView mShootStepTitle;
    @BindView(R.id.shoot_back)
    public ImageView mShootBack;
    @BindView(R.id.shoot_camera_view)
    public VideoRecordView mShootCameraPreview;
    @BindView(R.id.shoot_camera_btn)
    public CameraButton mShootCameraBtn;
    @BindView(R.id.shoot_video_big_container)
    public FrameLayout mShootVideoBigContainer;

    @BindView(R.id.shoot_video_small)
    public View mShootVideoSmall;

    @BindView(R.id.shoot_zoom_out)
    public ImageView mShootZoomOut;
    /**
     * Set on the first zoom-out attempt and never cleared, so the sample video is shrunk at most
     * once per screen instance.
     */
    public boolean hasZoomOut = false;
    /**
     * 相机拍摄控制
     */
    public ExtendedRecordingController mVideoRecordViewWrapper;
    /**
     * Position taken from the request intent, -1 when absent, and echoed back unchanged in
     * completeClip.
     */
    public int mPosition;
    public AnimatorSet mCurrentAnimator;
    /**
     * Cropping subscription started in recordFinish. Unsubscribing it in onDestroy also hides the
     * progress dialog through doOnUnsubscribe.
     */
    @Nullable
    public Subscription mSubscription;
    public TemplateShootVO mTemplateShootVO;
    public ShootProgressController mCameraButtonViewController;
    public ValueAnimator mCountDownAnimator;
    /**
     * Every delayed post goes through this main-thread handler, so onDestroy can drop all of them
     * with a single removeCallbacksAndMessages(null).
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * True between a permitted onResume and the next onPause. The countdown's end listener checks
     * it, so recording is not started while the screen is in the background.
     */
    public boolean mIsResumed = false;
    /**
     * Set by start() and not cleared in this class. Once it is true, toggleFlash locks the camera
     * before changing the flash.
     */
    public boolean mIsStarted = false;
    /**
     * Controller duration saved when recording starts or resumes. A failed pause or stop writes it
     * back, e.g. resuming at 4.0 and then failing to pause shows 4.0 again.
     */
    public float mLastTime = 0.f;
    /**
     * Stays false until the grant callback finishes, so system calls to onResume before that do
     * nothing beyond super.
     */
    public boolean mIsPassPermission = false;
    public boolean isFromFlutter = false;
    public boolean isFromH5 = false;

    /**
     * Posted one second after a record tap by setShootButtonStatus, and removed again by reset.
     */
    public Runnable mSetEnableRunnable = new Runnable() {
        @Override
        public final void run() {
            mShootCameraBtn.setEnabled(true);
        }
    };
    /**
     * Created only in template mode when the template video URI is non-empty; otherwise it stays
     * null.
     */
    public WMBaseVideoView mShootVideoBigView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template_shoot);
        // The grant callback reads the bound views, so binding has to come before the permission
        // check.
        ButterKnife.bind(this);
        onCreateImpl(this);
    }

    public void onCreateImpl(Activity activity) {
        // The grant callback does all the setup. If permission is refused, the recorder and the
        // controller stay null, and onPause, onDestroy and onBackPressed handle that case.
        PermissionChecker2.checkWithAction(activity, new String[]{"Camera", "Microphone", "Storage.write"} ,"上传/拍摄视频前需要您授予相机、麦克风、存储权限,否则功能不可用，请开启权限后再使用\n\n设置路径：系统设置—>示例应用—>权限", "PRIVACY_TOKEN_PLACEHOLDER", true, new PermissionHandler.SimpleCallback() {
            @Override
            public final void onGranted() {
                mVideoRecordViewWrapper = VideoRecordViewWrapper.create(mShootCameraPreview);
                // A progress report of exactly 100 is treated as the recorder dying: an error
                // toast is shown and the shoot is force-reset through reset(true).
                mVideoRecordViewWrapper.setInfoListener(new RecordingController.InfoListener() {
                    @Override
                    public final void onProgress(int percent) {
                        if (percent == 100) {
                            showToast(R.string.video_record_died_error);
                            reset(true);
                        }
                    }
                });
                Intent intent = getIntent();
                // When the request extra is missing, a debug build crashes on purpose, while other
                // builds show a toast, log the intent and close the screen.
                if (intent == null || !intent.hasExtra("request_shoot_vo")) {
                    if (AppEnv.isDebug()) {
                        throw new RuntimeException("VideoShootActivity mTemplateShootVO not valid");
                    } else {
                        showToastAndFinish(R.string.load_data_error);
                        AppLogger.logError(TAG, "TemplateShootActivity init error getIntent=" + intent);
                        return;
                    }
                }
                mTemplateShootVO = intent.getParcelableExtra("request_shoot_vo");
                mPosition = intent.getIntExtra("request_shoot_position", -1);
                isFromFlutter = intent.getBooleanExtra("isFromFlutter", false);
                isFromH5 = intent.getBooleanExtra("isFromH5", false);
                // The extra can be present but unparcel to null, so this second check is needed as
                // well.
                if (mTemplateShootVO == null) {
                    showToastAndFinish(R.string.alert_data_error_exit);
                    return;
                }
                // Template mode fills in the step header, e.g. currentStep 2 and totalStep 5 show
                // as "2" and "/5", and can play the sample video; free mode hides the sample
                // container and its zoom button.
                if (mTemplateShootVO.isTemplateMode()) {
                    SeedManager.getInstance().seedStore.savePmLog("50009946", "a_page_template_video_shoot", "view");
                    mShootStepTitle.setText(mTemplateShootVO.videoName);
                    mShootStepSuggestTime.setText(TextResources.getFormattedString(R.string.shoot_suggest_length_format, mTemplateShootVO.suggestDuration));
                    mShootProgressView.setText(String.valueOf(mTemplateShootVO.currentStep));
                    mShootProgressTotal.setText("/" + mTemplateShootVO.totalStep);
                    mShootStepDesc.setText(mTemplateShootVO.videoDesc);

                    if (!TextUtils.isEmpty(mTemplateShootVO.templateVideoUri)) {
                        WMBaseVideoView.VideoViewOptions options = WMBaseVideoView.VideoViewOptions.create();
                        options.hideControls = true;
                        options.autoPlay = true;
                        options.loop = true;
                        options.keepScreenOn = true;
                        options.scaleType = VideoScaleType.FIT_XY;
                        options.videoPath = mTemplateShootVO.templateVideoUri;
                        // The sample plays muted, looping and stretched to fit. It is added at
                        // index 0 so it sits beneath the container's other children, with a 2dp
                        // margin that leaves a border visible around it.
                        mShootVideoBigView = new WMBaseVideoView(VideoShootActivity.this, R.layout.panel_simple_seekbar, options);
                        mShootVideoBigView.setMute(true);
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                        int borderWith = DisplayUtil2.dpToPx(2.0F);
                        layoutParams.setMargins(borderWith, borderWith, borderWith, borderWith);
                        mShootVideoBigContainer.addView(mShootVideoBigView, 0, layoutParams);
                        mShootVideoBigView.start();
                    }
                } else {
                    SeedManager.getInstance().seedStore.savePmLog("50009945", "a_page_free_video_shoot", "view");
                    mShootVideoBigContainer.setVisibility(View.GONE);
                    mShootZoomOut.setVisibility(View.GONE);
                }
                // Both local variables alias the same controller. The suggested and maximum
                // durations are each written to the controller field and to the camera button, so
                // the two stay in agreement.
                mCameraButtonViewController = new ShootProgressController(mShootCameraBtn, mCameraTimerView);
                ShootProgressController suggestController = mCameraButtonViewController;
                long suggestDuration = mTemplateShootVO.suggestDuration;
                suggestController.cameraButton.setSuggestDuration(suggestDuration);
                suggestController.suggestDuration = suggestDuration;
                ShootProgressController maxController = mCameraButtonViewController;
                long maxDuration = maxController.maxDuration = mTemplateShootVO.maxDuration;
                maxController.cameraButton.setMaxDuration(maxDuration);
                mShootCameraBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The logged state is the one before this tap; the switch below acts on
                        // that same state.
                        SeedManager.getInstance().seedStore.savePmLog("50009942", "a_video_shoot_camera_button_click", "click", String.valueOf(mCameraButtonViewController.state));
                        switch (mCameraButtonViewController.state) {
                            case 0:
                                mCountDownView.setVisibility(View.VISIBLE);
                                // Counts 3 down to 0 linearly over 3000 ms, so the text shows
                                // roughly one number per second. The button is made unclickable
                                // until the count ends, which blocks a second countdown.
                                mCountDownAnimator = ValueAnimator.ofInt(3, 0);
                                mCountDownAnimator.setDuration(3000);
                                mCountDownAnimator.setInterpolator(new LinearInterpolator());
                                mShootCameraBtn.setClickable(false);
                                mCountDownAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                    @Override
                                    public void onAnimationUpdate(ValueAnimator animation) {
                                        mCountDownView.setText(String.valueOf(animation.getAnimatedValue()));
                                    }
                                });
                                // onAnimationEnd also runs after cancel(); onPause sets mIsResumed
                                // to false before cancelling, so in that case this returns without
                                // starting to record.
                                mCountDownAnimator.addListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        mCountDownView.setVisibility(View.GONE);
                                        mShootCameraBtn.setClickable(true);
                                        if (!mIsResumed) {
                                            return;
                                        }
                                        // When start() fails, the shoot returns to state 0 through
                                        // resetShoot. Otherwise the button is locked for a second
                                        // and the controller moves to state 1.
                                        if (!start() && null != mCountDownAnimator) {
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
                                AppLogger.logError(TAG, "不能处理的状态" + mCameraButtonViewController.state);
                                break;
                        }
                        // Every tap also shrinks the sample video. After the first time this only
                        // cancels a running zoom animation.
                        zoomOutVideo();
                    }
                });
                // The retry button is shown in every state except 0, and the complete button only
                // in state 2.
                mCameraButtonViewController.listener = new ShootProgressController.StateListener() {
                    @Override
                    public final void onStateChanged(int newState) {
                        mRetryButton.setVisibility(newState == 0 ? View.GONE : View.VISIBLE);
                        mCompleteButton.setVisibility(newState == 2 ? View.VISIBLE : View.GONE);
                        if (newState == 3) {
                            mVideoRecordViewWrapper.isFocusLocked();
                        }
                    }
                };
                // On devices with flash support, the flash is forced off at start so the icon and
                // the camera begin in the same state.
                if (CameraFlashUtil.isFlashSupported()) {
                    CameraFlashUtil.turnOffFlash(mShootCameraPreview.getMtCamera());
                    mShootFlash.setImageResource(R.drawable.ic_flash_close);
                }
                // onResume has already run and returned early, so it is called again here to
                // resume the recorder and reveal the preview now that permission is granted.
                mIsPassPermission = true;
                onResume();
            }
        },null);
    }

    /**
     * Disables the camera button for 1000 ms after a record or resume tap; mSetEnableRunnable
     * turns it back on.
     */
    private void setShootButtonStatus() {
        mShootCameraBtn.setEnabled(false);
        mHandler.postDelayed(mSetEnableRunnable, 1000);
    }


    @Override
    public void onPause() {
        super.onPause();
        mIsResumed = false;
        // mIsResumed is cleared first, so the countdown's end listener, which runs on cancel, does
        // not start recording.
        if (null != mCountDownAnimator && mCountDownAnimator.isRunning()) {
            mCountDownAnimator.cancel();
        }
        if (mCameraButtonViewController != null) {
            // An active recording (state 1) is paused before the wrapper itself pauses.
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
        if (!mIsPassPermission) {
            return;
        }
        mIsResumed = true;
        if (mVideoRecordViewWrapper != null) {
            mVideoRecordViewWrapper.onResume();
        }
        // The preview is made visible 100 ms after the recorder resumes rather than immediately.
        mHandler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                if (mShootCameraPreview != null) {
                    mShootCameraPreview.setVisibility(View.VISIBLE);
                }
            }
        }, 100);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Teardown order: cancel the zoom animation, stop the recorder, drop the crop
        // subscription, stop the controller, then clear every pending handler post, including the
        // button re-enable and the preview reveal.
        if (mCurrentAnimator != null) {
            mCurrentAnimator.cancel();
        }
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

    @OnClick(R.id.shoot_back)
    public void onBack() {
        onBackPressed();
    }


    @Override
    public void onBackPressed() {
        // Back leaves at once when setup never ran or nothing has been recorded yet. Otherwise a
        // dialog asks first: its negative button finishes the screen and its positive button only
        // dismisses it.
        if (mCameraButtonViewController == null || mCameraButtonViewController.currentDuration <= 0) {
            super.onBackPressed();
            return;
        }
        new WmAlertDialog.Builder(this)
                .setMessageRes(R.string.alert_clip_back_content)
                .setNegativeButtonRes(R.string.confirm_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).setPositiveButtonRes(R.string.continue_edit, null)
                .create()
                .show();
    }

    @OnClick(R.id.shoot_flash)
    public void onFlashClicked() {
        // Devices without flash get a toast and nothing else. Any exception from the camera while
        // toggling is logged and swallowed.
        if (!CameraFlashUtil.isFlashSupported()) {
            ToastUtils2.showToastRes(R.string.flash_not_supported);
            return;
        }
        toggleFlash(mShootCameraPreview.getMtCamera());
    }

    private void toggleFlash(PrivacyCamera camera) {
        try {
            // After recording has started, the camera is locked before its flash parameters are
            // read and changed.
            if (mIsStarted) {
                camera.lock();
            }
            if (CameraFlashUtil.isFlashOn(camera)) {
                mShootFlash.setImageResource(R.drawable.ic_flash_close);
                CameraFlashUtil.turnOffFlash(camera);
            } else {
                mShootFlash.setImageResource(R.drawable.ic_flash_open);
                CameraFlashUtil.turnOnFlash(camera);
            }
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
    }

    @OnClick(R.id.shoot_zoom_out)
    public void zoomOutVideo() {
        if (mCurrentAnimator != null) {
            mCurrentAnimator.cancel();
        }
        if (hasZoomOut) {
            return;
        }
        hasZoomOut = true;
        // hasZoomOut is already set at this point, so a call made before the views are laid out,
        // when their widths are 0, leaves the sample at full size from then on.
        if (mShootVideoBigContainer.getWidth() == 0 || mShootVideoSmall.getWidth() == 0) {
            return;
        }

        mShootZoomOut.setVisibility(View.GONE);
        mShootVideoBigContainer.setPivotX(0f);
        mShootVideoBigContainer.setPivotY(0f);
        // The pivot is at the top-left, so moving X and Y onto the small view's left and top
        // aligns the corners. One width ratio scales both axes, e.g. 270 / 1080 gives 0.25.
        float scaleX = (float) mShootVideoSmall.getWidth() / mShootVideoBigContainer.getWidth();
        mCurrentAnimator = new AnimatorSet();
        mCurrentAnimator.play(ObjectAnimator.ofFloat(mShootVideoBigContainer, View.X,
                mShootVideoBigContainer.getLeft(), mShootVideoSmall.getLeft()))
                .with(ObjectAnimator.ofFloat(mShootVideoBigContainer, View.Y,
                        (mShootVideoBigContainer.getTop()), (mShootVideoSmall.getTop())))
                .with(ObjectAnimator.ofFloat(mShootVideoBigContainer, View.SCALE_X, 1, scaleX))
                .with(ObjectAnimator.ofFloat(mShootVideoBigContainer, View.SCALE_Y, 1, scaleX));

        // Clears the field when the zoom animation ends, so later calls find nothing to cancel.
        mCurrentAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mCurrentAnimator = null;
            }
        });

        mCurrentAnimator.start();
    }

    @OnClick(R.id.shoot_start_reset)
    public void resetShoot() {
        SeedManager.getInstance().seedStore.savePmLog("50009932", "click_shoot_page_reset_button", "click");
        // A user reset passes false to the wrapper's setPaused, while the recorder-death path in
        // the info listener passes true.
        reset(false);
    }

    private void reset(boolean force) {
        mLastTime = 0.f;
        // Returns to state 0 and cancels any pending delayed re-enable before enabling the camera
        // button at once, so a stale runnable cannot act on the new shoot.
        mCameraButtonViewController.setState(0);
        mHandler.removeCallbacks(mSetEnableRunnable);
        mShootCameraBtn.setEnabled(true);
        if (mVideoRecordViewWrapper != null) {
            mVideoRecordViewWrapper.setPaused(force);
        }
    }

    private void recordFinish() {
        // A recording shorter than 3.0, in the controller's duration units, hides the progress
        // again and shows a toast; the state is left unchanged so the user can keep recording.
        showProgress(R.string.video_saving);
        if (mCameraButtonViewController.currentDuration < 3.0F) {
            hideProgress();
            ToastUtils2.showToastRes(R.string.video_too_small_toast);
            return;
        }
        // RxJava 1 unsubscribes after onCompleted or onError, so doOnUnsubscribe hides the
        // progress after success, after failure, and after the unsubscribe in onDestroy.
        mSubscription = mVideoRecordViewWrapper.getCroppedVideoFile()
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public final void call() {
                        hideProgress();
                    }
                })
                .subscribe(new Subscriber<File>() {
                    @Override
                    public final void onCompleted() {

                    }

                    @Override
                    public final void onError(Throwable throwable) {
                        AppLogger.logExceptionTagged(TAG, throwable);
                        ToastUtils2.showToastRes(R.string.video_save_fail);
                    }

                    @Override
                    public final void onNext(File file) {
                        ToastUtils2.showToastRes(R.string.shoot_complete);
                        // The editor opens only for an existing file. key_show_deal is true only
                        // in free mode. The controller is reset to state 0 whether or not the
                        // editor was opened.
                        if (file != null && file.exists()) {
                            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/video/clip")
                                    .putExtra("key_video_uri", file.getAbsolutePath())
                                    .putExtra("key_show_deal", !mTemplateShootVO.isTemplateMode())
                                    .putExtra("request_can_re_shoot", true)
                                    .putExtra("isFromFlutter", isFromFlutter)
                                    .putExtra("isFromH5", isFromH5)
                                    .startForResult(VideoShootActivity.this, KEY_CLIP_VIDEO);
                        }
                        mCameraButtonViewController.setState(0);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result for KEY_CLIP_VIDEO is handled; a missing data intent passes a null URI
        // on to completeClip.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case KEY_CLIP_VIDEO:
                    completeClip(data == null ? null : data.getStringExtra("result_shoot_file_uri"));
                    break;
            }
        }
    }

    private void completeClip(@Nullable String fileUri) {
        // Only template mode sets a result, carrying the request position and the edited file URI.
        // Free mode just closes the screen.
        if (mTemplateShootVO.isTemplateMode()) {
            Intent intent = new Intent();
            intent.putExtra("request_shoot_position", mPosition);
            intent.putExtra("result_shoot_file_uri", fileUri);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    private void resumeRecord() {
        // Resuming goes ahead when the wrapper's isCompleted() returns true. It saves the current
        // duration in mLastTime, enters state 1 and locks the button for a second.
        if (mVideoRecordViewWrapper.isCompleted()) {
            mLastTime = mCameraButtonViewController.currentDuration;
            mCameraButtonViewController.setState(1);
            setShootButtonStatus();
        } else {
            ToastUtils2.showToastRes(R.string.video_record_resume_failed);
        }
    }

    private void pauseRecord() {
        // When the wrapper's isTranscoding() returns false, a failure toast is shown and the
        // duration rolls back to mLastTime. State 2 is entered either way.
        if (!mVideoRecordViewWrapper.isTranscoding()) {
            ToastUtils2.showToastRes(R.string.video_record_pause_failed);
            mCameraButtonViewController.setCurrentDuration(mLastTime);
        }
        mCameraButtonViewController.setState(2);
    }

    private boolean start() {
        mIsStarted = true;
        // Each start records into a new temporary file; if that file cannot be created, the toast
        // and log follow and false makes the countdown handler reset the shoot.
        File file = FileUtil2.createTempVideoFile(this);
        if (file == null) {
            ToastUtils2.showToastRes(R.string.create_video_file_fail);
            AppLogger.logError(TextResources.getString(R.string.create_video_file_fail));
            return false;
        }
        mVideoRecordViewWrapper.setVideoPath(file.getAbsolutePath());
        // The wrapper's isPrepared() result after the path is set decides whether recording counts
        // as started.
        boolean successful = mVideoRecordViewWrapper.isPrepared();
        if (!successful) {
            ToastUtils2.showToast(getString(R.string.video_record_start_failed));
            return false;
        }
        // A fresh recording starts its saved duration at 0.
        mLastTime = 0.f;
        return true;
    }

    @OnClick(R.id.shoot_camera_complete)
    public void onCompleteBtnClicked() {
        SeedManager.getInstance().seedStore.savePmLog("50009941", "a_video_shoot_complete_click", "click");
        completeShoot();
    }

    public void completeShoot() {
        // When the wrapper's isFocusLocked() returns true, the clip is saved. Otherwise the
        // duration rolls back to mLastTime and the controller stays in the paused state 2.
        if (mVideoRecordViewWrapper.isFocusLocked()) {
            recordFinish();
        } else {
            ToastUtils2.showToastRes(R.string.video_record_stop_failed);
            mCameraButtonViewController.setCurrentDuration(mLastTime);
            mCameraButtonViewController.setState(2);
        }
    }
}
