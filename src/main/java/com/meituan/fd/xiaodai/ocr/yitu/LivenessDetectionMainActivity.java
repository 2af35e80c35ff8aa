/*
 * Runs the face liveness check screen. It opens the front camera and hands the liveness SDK's
 * verification controller, with a camera-thread Handler, to the camera module. It then reacts on
 * the main thread to the SDK callbacks this class implements. The flow is a pre-start phase, in
 * which the user aligns the face with a pulsing square frame, and then one action chosen from
 * blink, head up or mouth open, under a ten-second limit. On success the frame package is
 * Base64-encoded in an AsyncTask and posted to the server, whose reply opens the demonstration
 * screen, the result screen or a retake dialog. mActionHandler holds the repeating voice and
 * animation tasks, and onPause and onDestroy clear it.
 */
package com.meituan.fd.xiaodai.ocr.yitu;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.fd.xiaodai.base.NetCallback;
import com.meituan.fd.xiaodai.base.AppThemeManager;
import com.meituan.fd.xiaodai.base.model.NetResponse;
import com.meituan.fd.xiaodai.base.ui.BaseActivity;
import com.meituan.fd.xiaodai.base.ui.DialogActivity;
import com.meituan.fd.xiaodai.base.utils.ErrorReporter;
import com.meituan.fd.xiaodai.ocr.R;
import com.meituan.fd.xiaodai.ocr.model.LivenessDetectionConfirmDataBean;
import com.meituan.fd.xiaodai.ocr.utils.ImageSaver;
import com.meituan.fd.xiaodai.ocr.yitu.utils.AudioModule;
import com.cytalin.camerasdk.PhotoModule;
import com.cytalin.camerasdk.utils.CameraUtil;
import com.cytalin.face.livenessdetectionviewsdk.event_interface.ViewUpdateEventHandlerIf;
import com.cytalin.face.livenessdetectionviewsdk.verification_controller.VerificationControllerFactory;
import com.cytalin.face.livenessdetectionviewsdk.verification_controller.VerificationControllerIf;
import com.cytalin.face.livenessdetectorsdk.livenessdetector.IIndependentLivenessStatusListener;
import com.cytalin.face.livenessdetectorsdk.livenessdetector.datatype.FacialActionType;
import com.cytalin.face.livenessdetectorsdk.livenessdetector.datatype.ImageProcessParameter;
import com.cytalin.face.livenessdetectorsdk.livenessdetector.datatype.LivenessDetectionFrames;
import com.cytalin.face.livenessdetectorsdk.livenessdetector.datatype.LivenessDetectorConfig;
import com.cytalin.face.livenessdetectorsdk.livenessdetector.datatype.CytalinFaceInfo;
import com.cytalin.face.livenessdetectorsdk.prestartvalidator.datatype.PrestartDetectionFrame;
import com.cytalin.libcommon.utility.PackageNameManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * LivenessDetectionMainActivity 表示活体检测的主界面，负责SDK调用和UI交互
 */
public class LivenessDetectionMainActivity extends BaseActivity implements View.OnClickListener, ViewUpdateEventHandlerIf, IIndependentLivenessStatusListener {
    /**
     * Pre-start阶段超时提示的延迟时间(以毫秒为单位)
     */
    public static final int PRE_START_TIME_OUT = 5000;
    /**
     * 本activity的用于界面Log追踪的TAG
     */
    public static final String TAG = "aaa";
    /**
     * 重拍的请求码
     */
    public static final int REQ_RETAKE = 50;
    /**
     * 倒计时文字
     */
    private TextView cytalin_count_time_textview;
    /**
     * 关闭按钮
     */
    private ImageView cytalin_close_img;
    /**
     * 音频切换按钮
     */
    private ImageView cytalin_audio_change_img;
    /**
     * 活体检测超时文字
     */
    private TextView cytalin_detected_prestart_timeout_text;
    /**
     * 活体检测提示文字
     */
    private TextView cytalin_detected_hint_text;
    /**
     * 人脸框
     */
    private ImageView cytalin_start_frame;
    /**
     * 人脸图片
     */
    private ImageView cytalin_filter_img;
    /**
     * 活体动作提示动画
     */
    private ImageView cytalin_detected_hint_img;
    /**
     * 当前动作的类型
     */
    private int mCurrentActionType;
    /**
     * 相机
     */
    private PhotoModule mPhotoModule = new PhotoModule();
    /**
     * 隐藏人脸框并恢复人脸图片
     */
    private Runnable oliveappframeTask = new Runnable() {
        @Override
        public void run() {
            // Runs 500 ms after pre-start success has shown the focus frame and the lit face
            // outline. It hides the frame and reloads the normal face image at half the view's
            // layout size, which initViews fixed to the screen width.
            cytalin_start_frame.setVisibility(View.GONE);
            ViewGroup.LayoutParams lp = cytalin_filter_img.getLayoutParams();
            ImageSaver.loadImage(cytalin_filter_img, R.mipmap.xiaodai_ocr_id_card_live_people, lp.width / 2, lp.height / 2);
        }
    };
    /**
     * 显示pre-start超时文字
     */
    private Runnable mPreStartTask = new Runnable() {
        @Override
        public void run() {
            // Only shows the timeout hint. onPrestartSuccess hides it again and removes any
            // pending copies, and clearing the handler drops it too.
            cytalin_detected_prestart_timeout_text.setVisibility(View.VISIBLE);
        }
    };
    /**
     * 活体检测的控制器
     */
    private VerificationControllerIf mVerificationController;
    /**
     * 活体检测的视频帧设置
     */
    private ImageProcessParameter mImageProcessParameter;
    /**
     * 活体检测的音频设置
     */
    private AudioModule mAudioModule = new AudioModule();
    /**
     * 人脸框左上角x方向偏移值(以宽度的百分比表示,取值范围为0.0-1)
     */
    private static final float mXPercent = 0.0933333f;
    /**
     * 人脸框左上角y方向偏移值(以高度的百分比表示,取值范围为0.0-1)
     */
    private static final float mYPercent = 0.238f;
    /**
     * 人脸框宽占屏幕宽的百分比(取值范围为0.0-1)
     */
    private static final float mWidthPercent = 0.8f;
    /**
     * 人脸框高占屏幕高的百分比(取值范围为0.0-1)
     */
    private static final float mHeightPercent = 0.5555556f;
    /**
     * 控制器的类型，WITH_PRESTART表示带pre-Start阶段
     */
    private VerificationControllerFactory.VCType mVerificationControllerType = VerificationControllerFactory.VCType.WITH_PRESTART;
    /**
     * 主线程上执行提示任务的Handler
     */
    private Handler mActionHandler = new Handler(Looper.getMainLooper());
    /**
     * 是否处于pre-start阶段
     */
    private boolean mIsPreStart = false;

    /**
     * 活体检测配置信息
     */
    private LivenessDetectorConfig mLivenessDetectorConfig = new LivenessDetectorConfig();
    /**
     * 相机处理线程
     */
    private HandlerThread mCameraHandlerThread;
    /**
     * 相机的线程handler
     */
    private Handler mCameraHandler;
    /**
     * 人脸框缩放动画
     */
    private AnimatorSet mApertureAnimator;

    /**
     * 每4秒播放一次当前动作的语音提示
     */
    private Runnable mActionTask = new Runnable() {
        @Override
        public void run() {
            // The null check ends this self-reposting loop once onDestroy has nulled mAudioModule.
            // Until then it runs until removeCallbacks or removeCallbacksAndMessages drops the
            // pending post.
            if (mAudioModule != null) {
                mAudioModule.playAudio(LivenessDetectionMainActivity.this, FacialActionType.getStringResourceName(mCurrentActionType));
                // Reposting itself gives a prompt every 4000 ms, e.g. at 0, 4 s and 8 s of a 10 s
                // action. onActionChanged removes and reposts it so that a new action is announced
                // at once.
                mActionHandler.postDelayed(this, 4000);
            }
        }
    };
    /**
     * 每3秒播放一次pre-start提示音频和人脸框动画
     */
    private Runnable mPreHintAnimationTask = new Runnable() {
        @Override
        public void run() {
            if (mAudioModule != null) {
                // Uses the fixed action code 50 for the pre-start prompt. The loop repeats every
                // 3000 ms and each round starts the 1000 ms pulse in playAperture, so the frame
                // rests for about 2 s between pulses.
                mAudioModule.playAudio(LivenessDetectionMainActivity.this, FacialActionType.getStringResourceName(50));
                playAperture();
                mActionHandler.postDelayed(this, 3000);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.i(TAG, "[BEGIN] LivenessDetectionMainActivity::onCreate()");

        // Falls back to the app's own package name only when none was set earlier, so a name set
        // elsewhere is kept.
        if (PackageNameManager.isPackageNameSet() == false) {
            PackageNameManager.setPackageName(getPackageName());
        }
        //SDK必须先调用设置PackageName的函数之后再进入后续流程
        PackageNameManager.setPackageName(PackageNameManager.getPackageName());

        //没有标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //没有通知栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The no-title request and the full-screen flag come before super.onCreate because window
        // features must be requested before any content is set on the window.
        super.onCreate(savedInstanceState);
        // Order matters. setDetectionParameter, reached through initControllers, may hide
        // cytalin_count_time_textview, so the views must exist first. initCamera creates
        // mCameraHandler, which onResume passes with the controller to the camera.
        initViews();
        initCamera();
        initControllers();

        // 判断是否需要进入pre-start阶段
        mIsPreStart = mVerificationControllerType == VerificationControllerFactory.VCType.WITH_PRESTART ? true : false;

        Log.i(TAG, "[END] LivenessDetectionMainActivity::onCreate()");
    }

    /**
     * 本界面的布局文件
     */
    @Override
    public int getLayoutId() {
        // initViews and initCamera look their views up in this layout, so every id they use must
        // exist in it.
        return R.layout.xoaodai_ocr_cytalin_liveness_detection_main;
    }

    @Override
    public void onResume() {
        Log.i(TAG, "[BEGIN] LivenessDetectionMainActivity::onResume()");
        super.onResume();
        mPhotoModule.onResume();
        // Attaches the current controller on every resume, so a controller rebuilt by
        // restartDetection is the one the camera is given. A NullPointerException here is only
        // logged and the screen keeps running.
        try {
            // 设置相机上下文和视频帧处理回调
            mPhotoModule.setPreviewDataCallback(mVerificationController, mCameraHandler);
        } catch (NullPointerException e) {
            Log.e(TAG, "PhotoModule set callback failed", e);
        }


        // onActivityResult is delivered before onResume, so after a retake restartDetection has
        // already posted these tasks. Removing them first leaves exactly one copy of each
        // self-reposting loop.
        if (mActionHandler != null) {
            mActionHandler.removeCallbacks(mPreStartTask);
            mActionHandler.removeCallbacks(mPreHintAnimationTask);
            mActionHandler.removeCallbacks(mActionTask);
            // mIsPreStart stays true until onPrestartSuccess. Resuming during the action phase
            // restarts only the voice prompt.
            if (mIsPreStart) {
                // 5秒后显示超时提示，并开始提示动画
                mActionHandler.postDelayed(mPreStartTask, PRE_START_TIME_OUT);
                mActionHandler.post(mPreHintAnimationTask);
            } else {
                // 播放当前动作的语音提示
                mActionHandler.post(mActionTask);
            }
        }
        Log.i(TAG, "[END] LivenessDetectionMainActivity::onResume()");
    }

    @Override
    public void onPause() {
        Log.i(TAG, "[BEGIN] LivenessDetectionMainActivity::onPause()");

        super.onPause();

        if (mPhotoModule != null) {
            mPhotoModule.onPause();
        }

        if (mActionHandler != null) {
            // Drops every pending task on the main handler, including both self-reposting prompts.
            // onResume posts again only what mIsPreStart calls for.
            mActionHandler.removeCallbacksAndMessages(null);
        }

        // 停止活体检测提示动画
        Drawable statusDrawable = cytalin_detected_hint_img.getDrawable();
        // The hint image may hold a frame animation started in onActionChanged. It is stopped here
        // while the screen is not visible, and the same block appears in both liveness callbacks.
        if (statusDrawable instanceof AnimationDrawable) {
            AnimationDrawable animDrawable = (AnimationDrawable) statusDrawable;
            if (animDrawable.isRunning()) {
                animDrawable.stop();
            }
        }

        Log.i(TAG, "[END] LivenessDetectionMainActivity::onPause()");
    }

    @Override
    public void onDestroy() {
        Log.i(TAG, "[BEGIN] LivenessDetectionMainActivity::onDestroy()");

        super.onDestroy();

        if (mPhotoModule != null) {
            mPhotoModule.onStop();
        }
        // Clears the static context reference held by CameraUtil, so the destroyed activity is no
        // longer reachable through it.
        CameraUtil.sContext = null;
        mPhotoModule = null;
        if (mActionHandler != null) {
            mActionHandler.removeCallbacksAndMessages(null);
        }

        if (!(mAudioModule == null)) {
            mAudioModule.release();
            mAudioModule = null;
        }
        if (mCameraHandlerThread != null) {
            try {
                // quit drops queued camera-thread messages and join waits for the thread to end,
                // so no work on mCameraHandler is still running when the controller is
                // uninitialised below. An interrupt is only logged, and the thread reference is
                // cleared regardless.
                mCameraHandlerThread.quit();
                mCameraHandlerThread.join();
            } catch (InterruptedException e) {
                Log.e(TAG, "Fail to join CameraHandlerThread", e);
            }
        }
        mCameraHandlerThread = null;
        // 销毁SDK和释放资源

        if (mVerificationController != null) {
            // uninit releases the SDK side. restartDetection also calls it on the old controller
            // before creating a new one.
            mVerificationController.uninit();
            mVerificationController = null;
        }

        Log.i(TAG, "[END] LivenessDetectionMainActivity::onDestroy()");
    }

    /**
     * 初始化相机
     */
    private void initCamera() {
        Log.i(TAG, "[BEGIN] initCamera");
        // 设置前向摄像头
        int cameraNum = Camera.getNumberOfCameras();
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        // The loop does not break, so with several front cameras the last one found wins, and with
        // none no extras are written. The extras go into this activity's own intent before
        // mPhotoModule.init receives the activity.
        for (int index = 0; index < cameraNum; ++index) {
            Camera.getCameraInfo(index, cameraInfo);
            Log.i(TAG, "camera id: " + index + ", facing: " + cameraInfo.facing + ", expect facing: " + Camera.CameraInfo.CAMERA_FACING_FRONT);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                // 此处设置选择前向摄像头
                getIntent().putExtra("android.intent.extras.CAMERA_FACING", index);
                // The requested preview ratio of 1.77 is about 16:9.
                getIntent().putExtra("target-preview-ratio", 1.77f);
            }
        }

        mPhotoModule.init(this, findViewById(R.id.cytalin_cameraPreviewView));
        mPhotoModule.setPlaneMode(false, false);
        mPhotoModule.onStart();
        // 创建相机处理线程
        mCameraHandlerThread = new HandlerThread("CameraHandlerThread");
        mCameraHandlerThread.start();
        // Work posted to mCameraHandler runs on the new thread's looper, off the main thread.
        // onResume and restartDetection pass this handler to the camera module, so it must exist
        // before either runs.
        mCameraHandler = new Handler(mCameraHandlerThread.getLooper());
        Log.i(TAG, "[END] initCamera");
    }

    /**
     * 初始化页面
     */
    private void initViews() {
        cytalin_count_time_textview = (TextView) findViewById(R.id.cytalin_count_time_textview);
        cytalin_close_img = (ImageView) findViewById(R.id.cytalin_close_img);
        cytalin_audio_change_img = (ImageView) findViewById(R.id.cytalin_audio_change_img);
        cytalin_detected_prestart_timeout_text = (TextView) findViewById(R.id.cytalin_detected_prestart_timeout_text);
        cytalin_detected_hint_text = (TextView) findViewById(R.id.cytalin_detected_hint_text);
        cytalin_start_frame = (ImageView) findViewById(R.id.cytalin_start_frame);
        cytalin_filter_img = (ImageView) findViewById(R.id.cytalin_filter_img);
        cytalin_detected_hint_img = (ImageView) findViewById(R.id.cytalin_detected_hint_img);
        WindowManager manager = getWindowManager();
        // The default display's pixel width and height drive every layout figure below.
        int showWidth = manager.getDefaultDisplay().getWidth();
        int showHeight = manager.getDefaultDisplay().getHeight();
        //按屏幕宽度等比缩放背景图片
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inJustDecodeBounds fills only outWidth and outHeight and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), R.mipmap.xiaodai_ocr_id_card_live_people, options);
        ViewGroup.LayoutParams lp;
        lp = cytalin_filter_img.getLayoutParams();
        lp.width = showWidth;
        // Scales to the screen width while keeping the aspect ratio. A 750x1334 image on a
        // 1080-wide screen gives widthScale 750/1080 ≈ 0.694 and a height of 1334/0.694 ≈ 1920
        // after the cast.
        float widthScale = (float) options.outWidth / (float) lp.width;
        lp.height = (int) ((float) options.outHeight / widthScale);
        cytalin_filter_img.setLayoutParams(lp);
        // Loads at half the laid-out size, e.g. 540x960 for 1080x1920. Every ImageSaver.loadImage
        // call in this class halves the layout size the same way.
        ImageSaver.loadImage(cytalin_filter_img, R.mipmap.xiaodai_ocr_id_card_live_people, showWidth / 2, lp.height / 2);
        cytalin_close_img.setOnClickListener(this);
        cytalin_audio_change_img.setOnClickListener(this);

        RelativeLayout.LayoutParams rl_param = (RelativeLayout.LayoutParams) cytalin_start_frame.getLayoutParams();
        // On a 1080x1920 screen the casts truncate: leftMargin is 1080*0.0933333 ≈ 100, topMargin
        // is 1920*0.238 ≈ 456 and width is 1080*0.8 = 864.
        rl_param.leftMargin = (int) (showWidth * mXPercent);
        rl_param.topMargin = (int) (showHeight * mYPercent);
        rl_param.width = (int) (showWidth * mWidthPercent);
        //人脸框为正方形
        rl_param.height = rl_param.width;
        Log.d(TAG, showWidth + "," + showHeight + "," + rl_param.width + "," + rl_param.height + "," + rl_param.leftMargin + "," + rl_param.topMargin);
        // 设置开始时候缩放框的尺寸和位置
        cytalin_start_frame.setLayoutParams(rl_param);

    }

    /**
     * 设置自定义的检测策略参数
     *
     * @throws Exception
     */
    private void setDetectionParameter() throws Exception {
        // The four arguments go to the SDK as given. The field is assigned before validate runs,
        // so it is set even if validation throws.
        mImageProcessParameter = new ImageProcessParameter(
                false,
                1f,
                0,
                90);
        // 本次检测的活体动作个数
        this.mLivenessDetectorConfig.totalActions = 1;
        // 候选的活体动作列表: 眨眼(3) 抬头(53) 张嘴(1)
        this.mLivenessDetectorConfig.candidateActionList = Arrays.asList(3, 53, 1);
        // 设置随机种子, 该值用于在随机选取活体检测动作的时候使用.
        this.mLivenessDetectorConfig.actionOrderSeed = 0;
        // These values, along with totalActions 1 out of three candidates, reach the SDK only
        // through mLivenessDetectorConfig when initControllers builds the controller.
        this.mLivenessDetectorConfig.minPass = 1;
        this.mLivenessDetectorConfig.maxFail = 0;
        // 活体检测的超时时间设置
        this.mLivenessDetectorConfig.timeoutMs = 10000;

        // validate may throw. initControllers catches the exception, reports it and still builds
        // the controller from this config.
        if (this.mLivenessDetectorConfig != null) {
            // 参数合法性校验
            this.mLivenessDetectorConfig.validate();
        }
        //如果超时时间过长则不显示倒计时
        if (this.mLivenessDetectorConfig.timeoutMs >= 1000000) {
            // Reached only when timeoutMs is 1,000,000 ms or more. With the 10000 set above it is
            // not reached, and onFrameDetected alone shows or hides the countdown.
            cytalin_count_time_textview.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 初始化控制器
     */
    private void initControllers() {
        // A failure here is logged and reported but not rethrown, so the controller is still
        // created with whatever was set before the throw.
        try {
            // 初始化检测参数
            setDetectionParameter();
        } catch (Exception e) {
            Log.e(TAG, "初始化参数失败", e);
            ErrorReporter.report(this.getClass(), e);
        }
        // The activity is passed twice, once as the view-update handler and once as the liveness
        // status listener, and the last argument is a main-looper Handler. Each call replaces
        // mVerificationController with a fresh controller.
        mVerificationController = VerificationControllerFactory.createVerificationController(mVerificationControllerType, this, mImageProcessParameter, mLivenessDetectorConfig, this, new Handler(Looper.getMainLooper()));
        // 设置人脸框的参数
        mVerificationController.SetFaceLocation(mXPercent, mYPercent, mWidthPercent, mHeightPercent);
    }

    public void startVerification() {
        // Only step 0 advances, so a repeat call after the flow has started does nothing. Its
        // caller is onInitializeSucc, and an exception is logged and reported rather than closing
        // the screen.
        try {
            // 处于初始步骤(0)时开始检测流程
            if (mVerificationController.getCurrentStep() == 0) {
                mVerificationController.nextVerificationStep();
            }

        } catch (Exception e) {
            Log.e(TAG, "无法开始活体检测...", e);
            ErrorReporter.report(this.getClass(), e);
        }
    }


    /**
     * 重新开始活体检测
     */
    private void restartDetection() {
        // Clears the previous action type before the new controller reports one through
        // onActionChanged.
        mCurrentActionType = 0;
        // 释放语音资源
        releaseAudioAnimination();
        cytalin_count_time_textview.setVisibility(View.GONE);
        cytalin_detected_hint_text.setVisibility(View.GONE);
        cytalin_detected_hint_img.setVisibility(View.GONE);
        // The old controller is uninitialised before initControllers replaces it. The new one is
        // then attached to the camera below so that it receives frames.
        mVerificationController.uninit();
        //SDK中视频检测的所使用的参数初始化
        initControllers();
        // With pre-start, the face image is reloaded because onPrestartSuccess may have left the
        // lit outline, and the pre-start phase begins again.
        if (mVerificationControllerType == VerificationControllerFactory.VCType.WITH_PRESTART) {
            ViewGroup.LayoutParams lp;
            lp = cytalin_filter_img.getLayoutParams();
            ImageSaver.loadImage(cytalin_filter_img, R.mipmap.xiaodai_ocr_id_card_live_people, lp.width / 2, lp.height / 2);
            mIsPreStart = true;
        } else {
            mIsPreStart = false;
        }
        try {
            // 设置相机上下文和视频帧处理回调
            mPhotoModule.setPreviewDataCallback(mVerificationController, mCameraHandler);
        } catch (NullPointerException e) {
            Log.e(TAG, "PhotoModule set callback failed", e);
        }
        // These posts are repeated by onResume, which removes them first when the retake dialog
        // returns.
        if (mIsPreStart) {
            //5000毫秒后显示超时提示
            mActionHandler.postDelayed(mPreStartTask, PRE_START_TIME_OUT);
            //开始pre-start提示动画
            mActionHandler.post(mPreHintAnimationTask);
        } else {
            //播放当前动作的语音提示
            mActionHandler.post(mActionTask);
        }
    }

    /**
     * 过程callback PRESTART成功
     *
     * @param framePkg
     * @param faceInfo
     */
    @Override
    public void onPrestartSuccess(LivenessDetectionFrames framePkg, CytalinFaceInfo faceInfo) {
        Log.i(TAG, "[BEGIN] " + "onPrestartSuccess");
        // 在prestart成功的时候要移除检测超时和动画的任务
        mActionHandler.removeCallbacks(mPreStartTask);
        // Removing a pending oliveappframeTask from an earlier success leaves only the one posted
        // below.
        mActionHandler.removeCallbacks(oliveappframeTask);
        cytalin_detected_prestart_timeout_text.setVisibility(View.GONE);
        mActionHandler.removeCallbacks(mPreHintAnimationTask);
        // With this cleared, a later onResume restarts the action voice prompt instead of the
        // pre-start loop.
        mIsPreStart = false;
        // 停止脸边框特效
        stopAperture();
        // 修改两个view 一个是白色聚焦另外一个是灰色的
        ViewGroup.LayoutParams lp;
        lp = cytalin_start_frame.getLayoutParams();
        // The start frame switches to the focus image and the face outline to the lit image, and
        // oliveappframeTask reverts both 500 ms later.
        ImageSaver.loadImage(cytalin_start_frame, R.mipmap.xiaodai_ocr_id_card_live_auto_focus, lp.width / 2, lp.height / 2, false);
        ViewGroup.LayoutParams lp2;
        lp2 = cytalin_filter_img.getLayoutParams();
        ImageSaver.loadImage(cytalin_filter_img, R.mipmap.xiaodai_ocr_id_card_live_people_light, lp2.width / 2, lp2.height / 2, false);
        //500毫秒后隐藏人脸框并恢复人脸图片
        mActionHandler.postDelayed(oliveappframeTask, 500);
        // Called only after the pre-start tasks are removed and the UI is switched, so no
        // pre-start prompt or pulse is still queued when the action phase starts.
        mVerificationController.enterLivenessDetection();
        Log.i(TAG, "[END] " + "onPrestartSuccess");
        eventStatByKey("evt_prestart_success_id");
    }

    @Override
    public void onPrestartFrameDetected(PrestartDetectionFrame frame, int state, CytalinFaceInfo faceInfo, ArrayList<Integer> actionList) {

    }

    /**
     * 过程callback PRESTART验证失败
     */
    @Override
    public void onPrestartFail(int reason) {
        // Only logs. The screen keeps running and any scheduled pre-start tasks stay in place.
        Log.wtf(TAG, "[END] " + "onPrestartFail");
    }

    @Override
    public void onLivenessSuccess(LivenessDetectionFrames framePkg, CytalinFaceInfo faceInfo) {

    }

    /**
     * 当活体检测通过时回调
     * faceInfo 成功活体检测的原始人脸信息
     */
    @Override
    public void onLivenessSuccess(CytalinFaceInfo faceInfo) {
        // Calls the empty two-argument overload with a null package. The frame package is read
        // later from the controller by CheckImagePackage.
        onLivenessSuccess(null, faceInfo);
        Log.d(TAG, "onLivenessSuccess2222");
        eventStatByKey("evt_action_success_id");
        releaseAudioAnimination();
        if (mPhotoModule != null) {
            // Pauses the camera module as onPause does, and clears every pending prompt before the
            // upload starts.
            mPhotoModule.onPause();
        }
        if (mActionHandler != null) {
            mActionHandler.removeCallbacksAndMessages(null);
        }

        // 停止活体检测提示动画
        Drawable statusDrawable = cytalin_detected_hint_img.getDrawable();
        if (statusDrawable instanceof AnimationDrawable) {
            AnimationDrawable animDrawable = (AnimationDrawable) statusDrawable;
            if (animDrawable.isRunning()) {
                animDrawable.stop();
            }
        }
        // The AsyncTask reads and encodes the package off the main thread, then passes the string
        // to checkImagePackage.
        new CheckImagePackage().execute();
    }

    /**
     * 活体检测失败时回调; retCode为4(超时)时提示重拍，否则跳转结果页
     */
    @Override
    public void onLivenessFail(int retCode, LivenessDetectionFrames framePkg) {
        Log.d(TAG, "onLivenessFail:" + retCode);
        // Clearing the handler stops the voice loop and any pre-start tasks before the dialog or
        // the result screen appears.
        mActionHandler.removeCallbacksAndMessages(null);

        Drawable statusDrawable = cytalin_detected_hint_img.getDrawable();
        if (statusDrawable instanceof AnimationDrawable) {
            AnimationDrawable animDrawable = (AnimationDrawable) statusDrawable;
            if (animDrawable.isRunning()) {
                animDrawable.stop();
            }
        }

        // Code 4 keeps this activity alive behind the retake dialog under REQ_RETAKE, which
        // onActivityResult answers. Any other code opens the result screen and finishes. The fail
        // event is logged in both cases.
        if (retCode == 4) {
            cytalin_count_time_textview.setVisibility(View.GONE);
            DialogActivity.startActivity(this, null, "您的操作时间过长,请重新拍摄", "取消", "重拍", REQ_RETAKE);
        } else {
            LivenessDetectionResultActivity.startActivity(this, null);
            finish();
        }
        eventStatByKey("evt_action_fail_id");
    }

    /**
     * 帧检测回调，剩余时间不超过3秒时显示倒计时
     *
     * @param lastFrameState
     * @param occlusionState
     * @param faceMatchState
     * @param timeLeftInMillisecond 距离超时剩余时间
     * @param mFaceInfo
     * @param mFaceRects
     */
    @Override
    public void onFrameDetected(int lastFrameState, int occlusionState, int faceMatchState, int timeLeftInMillisecond,
                                CytalinFaceInfo mFaceInfo,
                                ArrayList<Integer> mFaceRects) {
        // Integer division truncates, so 2500 ms gives 2+1 = 3 and shows "倒计时 3 秒", while 3000 ms
        // gives 3+1 = 4 and hides the text. The countdown therefore appears only in the last 3 s
        // and reads 3, 2, 1.
        if (timeLeftInMillisecond / 1000 + 1 <= 3) {
            cytalin_count_time_textview.setVisibility(View.VISIBLE);
            cytalin_count_time_textview.setText("倒计时 " + (timeLeftInMillisecond / 1000 + 1) + " 秒");
        } else {
            cytalin_count_time_textview.setVisibility(View.GONE);
        }
    }

    /**
     * 视频采集资源初始化完毕
     */
    @Override
    public void onInitializeSucc() {
        //5000毫秒后显示超时提示
        mActionHandler.postDelayed(mPreStartTask, PRE_START_TIME_OUT);
        // The timeout hint may also have been posted by onResume, and removeCallbacks in
        // onPrestartSuccess drops both copies. startVerification then moves the controller out of
        // step 0.
        startVerification();
    }

    /**
     * 视频采集资源初始化失败
     */
    @Override
    public void onInitializeFail(Throwable e) {
        Log.e(TAG, "无法初始化活体检测...", e);
        showToast("无法初始化活体检测");
        // Finishing leads to onDestroy, which releases the camera, the camera thread and the
        // controller.
        finish();
    }

    /**
     * 得到当前的活体检测数据包
     */
    public LivenessDetectionFrames getLivenessDetectionPackage() {
        // Called from CheckImagePackage.doInBackground, so it runs on a background thread.
        return mVerificationController.getLivenessDetectionPackage();
    }

    /**
     * 释放音频资源
     */
    private void releaseAudioAnimination() {
        // Releases the audio but keeps the module, unlike onDestroy, which also nulls it.
        if (mAudioModule != null)
            mAudioModule.release();
    }

    /**
     * 活体动作变化时更新提示
     *
     * @param livenessIndex 当前活体动作的序号
     * @param livenessCount 总共的活体动作的个数
     * @param actionType    当前活体动作的类型
     * @param timeoutSeg
     * @param mFaceInfo     包含人脸坐标信息的类
     */
    @Override
    public void onActionChanged(int livenessIndex,
                                int livenessCount,
                                int actionType,
                                int timeoutSeg,
                                CytalinFaceInfo mFaceInfo) {
        Log.d(TAG, livenessIndex + "," + livenessCount + "," + actionType + "," + timeoutSeg);

        //显示提示动画
        String actionHint = "";
        try {
            cytalin_detected_hint_img.setVisibility(View.VISIBLE);
            cytalin_detected_hint_text.setVisibility(View.VISIBLE);

            // The case codes match candidateActionList in setDetectionParameter. Any other code
            // shows the focus hint text with the image hidden.
            switch (actionType) {
                // 眨眼
                case 3:
                    actionHint = getString(R.string.cytalin_step_hint_eyeclose);
                    cytalin_detected_hint_img.setImageResource(R.drawable.xiaodai_ocr_cytalin_detected_eye_open);
                    break;
                // 抬头
                case 53:
                    actionHint = getString(R.string.cytalin_step_hint_headup);
                    cytalin_detected_hint_img.setImageResource(R.drawable.xiaodai_ocr_cytalin_detected_header_up);
                    break;
                // 张嘴
                case 1:
                    actionHint = getString(R.string.cytalin_step_hint_mouthopen);
                    cytalin_detected_hint_img.setImageResource(R.drawable.xiaodai_ocr_cytalin_detected_mouth_open);
                    break;
                default:
                    actionHint = getString(R.string.cytalin_step_hint_focus);
                    cytalin_detected_hint_img.setVisibility(View.GONE);
                    cytalin_detected_hint_text.setVisibility(View.VISIBLE);
                    break;
            }
            // setImageResource has just installed this action's drawable. If it is a frame
            // animation it starts here, and it is stopped again in onPause and in the liveness
            // callbacks.
            Drawable statusDrawable = cytalin_detected_hint_img.getDrawable();
            if (statusDrawable instanceof AnimationDrawable) {
                AnimationDrawable animDrawable = (AnimationDrawable) statusDrawable;
                animDrawable.start();
            }
            cytalin_detected_hint_text.setText(actionHint);
            // mCurrentActionType feeds mActionTask. Removing and then posting the task announces
            // the new action at once and restarts the 4000 ms cycle from now.
            mCurrentActionType = actionType;
            //语音提示
            mActionHandler.removeCallbacks(mActionTask);
            mActionHandler.post(mActionTask);
        } catch (Exception e) {
            // A failure while updating the hint is logged and reported, and detection keeps
            // running.
            Log.i(TAG, "changeToNextAction interrupt");
            ErrorReporter.report(this.getClass(), e);
        }
    }

    /**
     * 人脸框缩放动画
     */
    public void playAperture() {
        // 显示白色聚焦框并播放缩放动画
        ViewGroup.LayoutParams lp;
        lp = cytalin_start_frame.getLayoutParams();
        ImageSaver.loadImage(cytalin_start_frame, R.mipmap.xiaodai_ocr_id_card_live_auto_focus_white, lp.width / 2, lp.height / 2);
        cytalin_start_frame.setVisibility(View.VISIBLE);
        AnimatorSet animatorSet = new AnimatorSet();
        mApertureAnimator = animatorSet;
        // The scale goes 1.0 → 1.2 → 1.0 on both axes over 1000 ms, around the view's default
        // centre pivot. Each call builds a new set, and mApertureAnimator keeps only the latest
        // one for stopAperture.
        ObjectAnimator scaleX1 = ObjectAnimator.ofFloat(cytalin_start_frame, "scaleX", 1.00f, 1.20f, 1.00f);
        ObjectAnimator scaleY1 = ObjectAnimator.ofFloat(cytalin_start_frame, "scaleY", 1.00f, 1.20f, 1.00f);
        animatorSet.setDuration(1000);
        animatorSet.playTogether(scaleX1, scaleY1);
        animatorSet.start();

    }

    /**
     * 脸框缩放的结束
     */
    public void stopAperture() {
        // Cancels any view Animation and ends the AnimatorSet. end jumps to the final values, so
        // the frame is left at scale 1.0 rather than mid-pulse.
        Animation anim = cytalin_start_frame.getAnimation();
        if (anim != null)
            anim.cancel();
        if (mApertureAnimator != null)
            mApertureAnimator.end();
    }

    @Override
    public void onClick(View v) {
        boolean isShowVoice;
        if (v.getId() == R.id.cytalin_close_img) {
            onBackPressed();
            goBackStat();
        } else if (v.getId() == R.id.cytalin_audio_change_img) {
            //音频设置
            isShowVoice = mAudioModule.getFlag();
            //用户埋点
            if (isShowVoice)
                eventStatByKey("evt_mute_id");
            else
                eventStatByKey("evt_unmute_id");
            //音频设置
            mAudioModule.enable(!isShowVoice);
            // isShowVoice holds the state before the toggle, so true means sound was on and is now
            // off, which is why the closed-audio icon is shown.
            if (isShowVoice) {
                cytalin_audio_change_img.setImageResource(R.mipmap.xiaodai_ocr_id_card_icon_audio_close);
            } else {
                cytalin_audio_change_img.setImageResource(R.mipmap.xiaodai_ocr_id_card_icon_audio_open);
            }
        }
    }

    /**
     * 监控用户重拍操作
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // REQ_RETAKE results come from the dialogs opened by onLivenessFail on timeout and by
        // getErrorData on server errors.
        super.onActivityResult(requestCode, resultCode, data);
        // 重拍对话框返回
        if (requestCode == REQ_RETAKE) {
            // 用户选择重拍
            if (resultCode == RESULT_OK) {
                // 重新开始活体检测
                restartDetection();
                restartTakePhotoStat();
                // 用户放弃重拍 返回人脸识别演示界面
            } else {
                // Any other result, including the default RESULT_CANCELED when the dialog is
                // closed without a choice, returns to the demonstration screen with false and
                // finishes this one.
                LivenessDetectionDemonstrationActivity.startActivity(this, null, false);
                finish();
                goBackStat();
            }
        }
    }

    private void restartTakePhotoStat() {
        eventStatByKey("evt_restart_take_id");
    }

    /**
     * onCompareSuccess and onCompareFail only log events, and the server callbacks in
     * checkImagePackage call them.
     */
    private void onCompareSuccess() {
        //对比照片成功
        eventStatByKey("evt_compare_success_id");
    }

    private void onCompareFail() {
        //对比照片失败
        eventStatByKey("evt_compare_fail_id");
    }

    /**
     * 将活体检测数据包提交服务器校验
     *
     * @param img
     */
    public void checkImagePackage(String img) {
        String fdToken = AppThemeManager.getInstance().getFdToken();
        // Without a token no request is sent. The progress dialog opened by CheckImagePackage is
        // hidden and the screen closes.
        if (TextUtils.isEmpty(fdToken)) {
            showToast("登录失效，请重新登录");
            hideProgressDialog();
            finish();
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("imagePackage", img);
            map.put("fdToken", fdToken);
            // Every path in the callback below hides the progress dialog opened in
            // CheckImagePackage.onPreExecute.
            AppThemeManager.getInstance().request(LivenessDetectionMainActivity.this,  //activity
                    LivenessDetectionConfirmDataBean.class, //返回的数据类型
                    "api/v1/user/realname/liveness-detection-sdk/confirm",//url
                    map, //请求参数
                    new NetCallback<LivenessDetectionConfirmDataBean>(LivenessDetectionMainActivity.this) {
                        @Override
                        public void getSuccessData(LivenessDetectionConfirmDataBean t) {
                            super.getSuccessData(t);
                            LivenessDetectionMainActivity.this.hideProgressDialog();
                            // A positive result returns to the demonstration screen with the JSON
                            // {"result":true} and a true flag, and otherwise the result screen
                            // opens. The activity finishes either way.
                            if (t.isRealNameResult()) {
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("result", true);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ErrorReporter.report(this.getClass(), e);
                                }
                                LivenessDetectionDemonstrationActivity.startActivity(LivenessDetectionMainActivity.this, jsonObject.toString(), true);
                                LivenessDetectionMainActivity.this.onCompareSuccess();
                            } else {
                                LivenessDetectionResultActivity.startActivity(LivenessDetectionMainActivity.this, null);
                                LivenessDetectionMainActivity.this.onCompareFail();
                            }
                            LivenessDetectionMainActivity.this.finish();
                        }

                        @Override
                        public void getErrorData(NetResponse.ErrorBean t) {
                            super.getErrorData(t);
                            // errmsg falls back to a default when the error or its message is
                            // missing, so the contains check below never sees null.
                            String errmsg = null;
                            if (t != null) {
                                errmsg = t.getMessage();
                            }
                            LivenessDetectionMainActivity.this.hideProgressDialog();
                            if (TextUtils.isEmpty(errmsg)) {
                                errmsg = "网络错误,请重新拍摄";
                            }
                            // A message containing 已实名 is routed like a positive result: the
                            // demonstration screen gets {"result":true} and this activity
                            // finishes.
                            if (errmsg.contains("已实名")) {
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("result", true);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ErrorReporter.report(this.getClass(), e);
                                }
                                LivenessDetectionDemonstrationActivity.startActivity(LivenessDetectionMainActivity.this, jsonObject.toString(), true);
                                LivenessDetectionMainActivity.this.finish();
                            } else {
                                // Other errors keep this activity open behind the retake dialog,
                                // whose answer arrives in onActivityResult under REQ_RETAKE.
                                DialogActivity.startActivity(LivenessDetectionMainActivity.this, null, errmsg, "取消", "重拍", REQ_RETAKE);
                                LivenessDetectionMainActivity.this.onCompareFail();
                            }
                        }

                        @Override
                        public void onCommonHandler(NetResponse.ErrorBean t) {

                        }
                    });
        }
    }

    /**
     * 在后台将活体检测数据包编码为Base64后提交校验
     */
    private class CheckImagePackage extends AsyncTask<Void, Void, String> {

        @Override
        public void onPreExecute() {
            // Runs on the main thread before the background work, and every later path hides the
            // dialog again.
            showProgressDialog("身份验证中...");
        }

        @Override
        public String doInBackground(Void... params) {
            LivenessDetectionFrames pkg = getLivenessDetectionPackage();
            // NO_WRAP yields a single line with no line breaks, which goes into the request map as
            // it is. A null package returns null, which onPostExecute handles.
            return pkg == null ? null : Base64.encodeToString(pkg.verificationData, Base64.NO_WRAP);
        }

        @Override
        public void onPostExecute(String img) {
            // An empty or null string means no package could be read. The dialog is hidden and the
            // screen closes without sending a request.
            if (TextUtils.isEmpty(img)) {
                hideProgressDialog();
                showToast("获取大礼包失败");
                finish();
            } else {
                checkImagePackage(img);
            }
        }

        @Override
        public void onCancelled() {
            // When the task is cancelled onPostExecute does not run, so hiding the dialog is all
            // that is left to do.
            super.onCancelled();
            hideProgressDialog();
        }
    }
}
