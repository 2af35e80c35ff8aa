/*
 * Runs one composition job. processVideo checks read permission on the template and write
 * permission on the target path, stores the privacy token, then builds an async or generic
 * processor based on the config. It runs processMedia on the calling thread. The context and token
 * are set through static TemplateRenderUtils methods, so they are shared by all producers.
 * Progress goes to whichever listener is set when each callback fires. cancelTask reaches the
 * processor through a volatile field that is non-null only while a run is active.
 */
package com.dianping.video;

import android.content.Context;

import com.dianping.video.model.CompositeVideoModel;
import com.dianping.video.monitor.TaskState;
import com.dianping.video.template.process.AsyncCompositeProcessor;
import com.dianping.video.template.process.BaseCompositeProcessor;
import com.dianping.video.template.process.GenericCompositeProcessor;
import com.dianping.video.template.utils.TemplateConstant;
import com.dianping.video.template.utils.TemplateRenderUtils;
import com.dianping.video.util.CommonUtil;
import com.dianping.video.util.UnifyCodeLog;
import com.dianping.video.util.VideoUtils;
import com.meituan.android.paladin.Paladin;

/**
 * 视频生产者.
 */
public class VideoProducer {
    public CompositeVideoModel videoModel;
    /**
     * Volatile so that cancelTask on another thread sees the processor created by processVideo. It
     * is null before a run and after it.
     */
    public volatile BaseCompositeProcessor compositeProcessor;
    public IProcessVideoProgressListener progressListener;

    static {
        Paladin.record(3325068091721215619L);
    }

    public VideoProducer(Context context, CompositeVideoModel model) {
        TemplateRenderUtils.setContext(context);
        videoModel = model;
    }

    /**
     * 生产视频
     * @param privacyToken: 隐私权限验证token
     * @return: 状态信息
     */
    public TaskState processVideo(String privacyToken) {
        TaskState state;
        boolean isReadPermission = TemplateConstant.hasPermissionToRead(TemplateRenderUtils.mContext, videoModel.templateModel, privacyToken);

        // 读权限不满足时不再检查写权限
        if (!(isReadPermission && VideoUtils.hasPermissionToWrite(TemplateRenderUtils.mContext, videoModel.targetVideoPath, privacyToken))) {
            // Returns before any processor exists, so a cancelTask call at this point does
            // nothing.
            return TaskState.PERMISSION_DENIED;
        }

        TemplateRenderUtils.setPrivacyToken(privacyToken);

        if (videoModel.videoConfigInfo.enableAsyncProcessor) {
            compositeProcessor = new AsyncCompositeProcessor(videoModel);
        } else {
            compositeProcessor = new GenericCompositeProcessor(videoModel);
        }

        // The listener field is read on every callback, so setProgressListener can swap or clear
        // it during a run.
        compositeProcessor.setProgressCallback(new BaseCompositeProcessor.ProgressCallback() {
            @Override
            public void onProgress(double progress) {
                if (progressListener != null) {
                    progressListener.onProgress(progress);
                }
            }
        });

        // OutOfMemoryError is caught before the broader Throwable clause so it gets its own code,
        // -20036. Other Exceptions map to -20002 and all remaining Throwables to -20004.
        try {
            state = compositeProcessor.processMedia();
        } catch (OutOfMemoryError e) {
            String message = CommonUtil.throwable2string(e);
            UnifyCodeLog.e("VideoProducerOOM-20036", "process error :" + message);

            state =  new TaskState(-20036, message);
        } catch (Exception e) {
            String message = CommonUtil.throwable2string(e);

            UnifyCodeLog.e("VideoProducer-20002", "process error :" + message);
            state = new TaskState(-20002, message);
        } catch (Throwable t) {
            String message = CommonUtil.throwable2string(t);

            UnifyCodeLog.e("VideoProducer-20004", "process error :" + message);
            state = new TaskState(-20004, message);
        }

        // Reached after every outcome of processMedia, because every Throwable is caught, so a
        // later cancelTask becomes a no-op.
        compositeProcessor = null;

        return state;
    }

    public void cancelTask() {
        // Copied to a local so the null check and the call use the same processor, even if
        // processVideo clears the field in between.
        BaseCompositeProcessor processor = compositeProcessor;
        if (processor != null) {
            processor.cancelTask();
        }
    }

    /**
     * 设置视频生产过程中的进度
     * @param progressListener: 进度回调
     * @return: 生产者本身
     */
    public VideoProducer setProgressListener(IProcessVideoProgressListener progressListener) {
        // Returns this so the setter can be chained after the constructor.
        this.progressListener = progressListener;

        return this;
    }

    /**
     * 视频生产过程中的进度回调
     */
    public interface IProcessVideoProgressListener {
        void onProgress(double progress);
    }
}
