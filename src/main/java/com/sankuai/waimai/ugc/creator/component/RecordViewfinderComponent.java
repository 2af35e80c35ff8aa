/*
 * Hosts a camera viewfinder: it inflates a layout, fills its container with an ElsaRecordView, and
 * offers camera switching, video recording and picture capture. Results flow back as events: the
 * recorder listener, a 50 ms progress timer and the picture callback call the static dispatch
 * methods, which reach private notify methods; most of these post a dispatch task through
 * TaskRunner that finds handlers of one type and calls them. Recording state is shared across
 * recording, startTime, progressFuture and executor. The view lives from onViewCreated to
 * onRelease, and the camera and recording calls do nothing while it is null.
 */
package com.sankuai.waimai.ugc.creator.component;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.meituan.android.edfu.camerainterface.camera.AspectRatio;
import com.meituan.android.elsa.clipper.core.view.ElsaRecordView;
import com.meituan.android.paladin.Paladin;
import com.meituan.elsa.bean.config.ElsaInitConfig;
import com.meituan.elsa.bean.record.RecordConfig2;
import com.meituan.elsa.intf.cameracontrol.CameraFrameCallback;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.waimai.ugc.creator.base.ComponentBase;
import com.sankuai.waimai.ugc.creator.entity.inner.ImageData;
import com.sankuai.waimai.ugc.creator.entity.inner.VideoData;
import com.sankuai.waimai.ugc.creator.handler.ComponentHandler;
import com.sankuai.waimai.ugc.creator.handler.RecordLifecycleHandler;
import com.sankuai.waimai.ugc.creator.manager.ElsaClipperHelper;
import com.sankuai.waimai.ugc.creator.utils.ActivityChecker;
import com.sankuai.waimai.ugc.creator.utils.MediaFileUtils;
import com.sankuai.waimai.ugc.creator.utils.task.TaskRunner;

import java.io.File;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class RecordViewfinderComponent extends ComponentBase implements ComponentHandler {

    static {
        Paladin.record(2427572000356114321L);
    }

    /**
     * Created in setUpRecordView and set to null in onRelease; each camera and recording method
     * checks it first.
     */
    public ElsaRecordView recordView;
    /**
     * Created by the first startProgressTimer and reused across recordings; onRelease shuts it
     * down and clears it, so a later start builds a new one.
     */
    public ScheduledExecutorService executor;
    /**
     * Handle of the repeating progress timer; null whenever no timer is scheduled.
     */
    public ScheduledFuture progressFuture;
    /**
     * Wall-clock milliseconds taken when the progress timer starts; every progress value is
     * measured from it.
     */
    public long startTime;
    /**
     * Set only after startRecord hands a config to the view, and cleared by stopRecord and
     * cancelRecord; recorder callbacks do not change it.
     */
    public boolean recording = false;

    // 录制视频比例
    public int aspectHeight = 9;
    /**
     * Stored as height 9 and width 16 but passed to AspectRatio.of as width then height, giving a
     * 16:9 preview at setup.
     */
    public int aspectWidth = 16;

    @Override
    public final View createView(LayoutInflater inflater, @Nullable ViewGroup container) {
        // attachToRoot is false, so the inflated view is returned without being added to
        // container.
        return inflater.inflate(Paladin.trace(R.layout.wm_ugc_camera_viewfinder_block), container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view) {
        super.onViewCreated(view);
        // Setup must follow the base call because it looks up the container inside the inflated
        // view.
        setUpRecordView();
    }

    private void setUpRecordView() {
        FrameLayout viewContainer = (FrameLayout) findViewById(R.id.viewfinder_view_container);

        recordView = new ElsaRecordView(getContext());
        // 宽高铺满容器
        viewContainer.addView(recordView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        ElsaInitConfig initConfig = ElsaClipperHelper.createInitConfig(CameraConfigKeys.ELSA_INIT);

        // Uses the current aspect fields, so a setAspectRatio call made before the view exists
        // takes effect here.
        recordView.initWithRatio(initConfig, AspectRatio.of(aspectWidth, aspectHeight));
        recordView.setEncoderCallback(new RecorderCallback(this));
    }

    /**
     * Parameters are height then width, the reverse of AspectRatio.of: setAspectRatio(9, 16) keeps
     * the 16:9 default. The fields update even with no view, and a live view is updated at once.
     */
    public final void setAspectRatio(int height, int width) {
        aspectHeight = height;
        aspectWidth = width;

        if (recordView != null) {
            recordView.setPreviewRatio(AspectRatio.of(aspectWidth, aspectHeight), false);
        }
    }

    @Override
    public final void switchCamera() {
        if (recordView != null) {
            recordView.getCameraController().switchCamera();
        }
    }

    @Override
    public final void startRecord() {
        if (recordView != null) {
            // If no output file can be created, nothing starts: no recording, no timer, and
            // recording stays false.
            File outFile = MediaFileUtils.createVideoFile();
            if (outFile != null) {
                RecordConfig2.RecordConfigBuilder builder = new RecordConfig2.RecordConfigBuilder();
                builder.outputFile = outFile;
                // Output size is fixed at 540x960 with audio, whatever the preview aspect ratio
                // is.
                builder.width = 540;
                builder.height = 960;
                builder.audioEnabled = true;
                RecordConfig2 recordConfig = builder.build();
                recordView.startRecord(recordConfig);
                startProgressTimer();
                recording = true;
            }
        }
    }

    @Override
    public final void stopRecord() {
        if (recordView != null) {
            // The timer is cancelled and the flag cleared at once; stop, release and video events
            // arrive later through RecorderCallback.
            recordView.stopRecord();
            cancelProgressTimer();
            recording = false;
        }
    }

    @Override
    public final void cancelRecord() {
        if (recordView != null) {
            // Same local cleanup as stopRecord; onPause also calls this, even when nothing is
            // recording.
            recordView.cancelRecord();
            cancelProgressTimer();
            recording = false;
        }
    }

    @Override
    public final boolean isRecording() {
        // Reports the local flag only, not the recorder's own state.
        return recording;
    }

    @Override
    public final void takePicture() {
        if (recordView != null) {
            // Handlers get onPrepare before capture begins. When no frame can be captured, neither an
            // image nor a failure follows it.
            notifyPrepare();
            CameraFrameCallback captureCallback = new CameraFrameCallback() {
                @Override
                public void onFrameCaptured(final Bitmap bitmap) {
                    // 处理bitmap后分发给各子模块
                    if (!ActivityChecker.isAlive(getContext())) {
                        return;
                    }
                    TaskRunner.post(new Runnable() {
                        @Override
                        public void run() {
                            // Saving runs in a posted task rather than inside the camera callback.
                            ImageData imageData = MediaFileUtils.saveBitmap(getContext(), bitmap);
                            // Success needs a non-null result with a non-empty raw path; knbUri is
                            // then derived from that path before the image is dispatched.
                            if (imageData != null && !TextUtils.isEmpty(imageData.rawPath)) {
                                imageData.knbUri = MediaFileUtils.toKnbUri(imageData.rawPath);
                                RecordViewfinderComponent.dispatchImage(RecordViewfinderComponent.this, imageData);
                                return;
                            }
                            // 图片处理失败，分发错误码
                            RecordViewfinderComponent.dispatchFailure(RecordViewfinderComponent.this, -210);
                        }
                    });
                }
            };
            // 交给相机控制对象截取画面
            recordView.takePicture(captureCallback);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (recordView != null) {
            // Preview restarts on each resume, paired with stopPreview in onPause.
            recordView.startPreview();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Any recording is cancelled before preview stops, so leaving the screen discards it and
        // stops its timer.
        cancelRecord();

        if (recordView != null) {
            recordView.stopPreview();
        }
    }

    @Override
    public final void onRelease() {
        super.onRelease();
        if (recordView != null) {
            recordView.release();
            // With the view dropped, later control calls do nothing.
            recordView = null;
        }

        if (executor != null) {
            // The executor takes no new tasks after shutdown; the next startProgressTimer makes a
            // fresh one.
            executor.shutdown();
            executor = null;
        }
    }

    private void notifyPrepare() {
        TaskRunner.post(new PrepareDispatchTask(this));
    }

    private void startProgressTimer() {
        // Cancelling first keeps at most one progress timer running, even if startRecord is called
        // twice.
        cancelProgressTimer();
        if (executor == null) {
            executor = Jarvis.newSingleThreadScheduledExecutor("waimai-creator");
        }
        // Ticks start with no delay and repeat every 50 ms, about 20 progress events a second, all
        // on one executor thread.
        progressFuture = executor.scheduleAtFixedRate(new ProgressTimerTask(this), 0, 50, TimeUnit.MILLISECONDS);
        startTime = System.currentTimeMillis();
    }

    private void cancelProgressTimer() {
        if (progressFuture != null) {
            // cancel(true) may interrupt a tick that is running on the executor thread.
            progressFuture.cancel(true);
            progressFuture = null;
        }
    }

    private void notifyImageData(final ImageData imageData) {
        TaskRunner.post(new ImageDataDispatchTask(this, imageData));
    }

    private void notifyStop() {
        TaskRunner.post(new StopDispatchTask(this));
    }

    private void notifyRelease() {
        TaskRunner.post(new ReleaseDispatchTask(this));
    }

    private void notifyProgress(final long progress) {
        TaskRunner.post(new ProgressDispatchTask(this, progress));
    }

    private void notifyPause() {
        TaskRunner.post(new PauseDispatchTask(this));
    }

    private void notifyVideoData(final VideoData videoData) {
        // Unlike the other notify methods this does not post: handlers get the video synchronously
        // on the thread that called dispatchVideo.
        findHandlers(RecordLifecycleHandler.class).each(new VideoDataDispatchTask(this, videoData));
    }

    private void notifyErrorCode(final int errorCode) {
        TaskRunner.post(new ErrorCodeDispatchTask(this, errorCode));
    }

    private void notifyFailure(final int errorCode) {
        TaskRunner.post(new FailureDispatchTask(this, errorCode));
    }

    /**
     * These static entry points let the package's task and callback classes reach the private
     * notify methods.
     */
    public static void dispatchStop(RecordViewfinderComponent component) {
        component.notifyStop();
    }

    public static void dispatchErrorCode(RecordViewfinderComponent component, int errorCode) {
        component.notifyErrorCode(errorCode);
    }

    public static void dispatchPause(RecordViewfinderComponent component) {
        component.notifyPause();
    }

    public static void dispatchVideo(RecordViewfinderComponent component, VideoData data) {
        component.notifyVideoData(data);
    }

    public static void dispatchRelease(RecordViewfinderComponent component) {
        component.notifyRelease();
    }

    public static void dispatchFailure(RecordViewfinderComponent component, int errorCode) {
        component.notifyFailure(errorCode);
    }

    public static void dispatchImage(RecordViewfinderComponent component, ImageData data) {
        component.notifyImageData(data);
    }

    public static void dispatchProgress(RecordViewfinderComponent component, long progress) {
        component.notifyProgress(progress);
    }

    public static long getStartTime(RecordViewfinderComponent component) {
        // Read by ProgressUpdateTask on each timer tick.
        return component.startTime;
    }
}
