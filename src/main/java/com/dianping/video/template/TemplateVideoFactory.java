/*
 * Builds a template video and its cover image from a TemplateModel. The constructor stores the
 * Context through TemplateRenderUtils.setContext, and the later calls read it back from
 * TemplateRenderUtils.mContext, a static field shared by every factory rather than held per
 * instance. The optional setters record a watermark and a progress listener, and they must run
 * before createTemplateVideo. That method checks read and write permission, passes the model,
 * output path and watermark to a TemplateCompositeProcessor, and turns a throw from processMedia
 * into a TaskState. The cover path asks TemplateFrameCreator first and falls back to the first
 * video segment's material, while cancelTemplateProcessTask reaches the processor only while a
 * composite is running.
 */
package com.dianping.video.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.URLUtil;

import com.dianping.video.log.CodeLogProxy;
import com.dianping.video.monitor.TaskState;
import com.dianping.video.template.model.TemplateModel;
import com.dianping.video.template.model.material.core.VideoMaterial;
import com.dianping.video.template.model.tracksegment.VideoTrackSegment;
import com.dianping.video.template.process.TemplateCompositeProcessor;
import com.dianping.video.template.process.TemplateFrameCreator;
import com.dianping.video.template.utils.TemplateConstant;
import com.dianping.video.template.utils.TemplateRenderUtils;
import com.dianping.video.util.CommonUtil;
import com.dianping.video.util.FileUtil;
import com.dianping.video.util.UnifyCodeLog;
import com.dianping.video.util.VideoUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.Privacy;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * 模版合成
 */
public class TemplateVideoFactory {
    public TemplateModel mTemplateModel;
    public ITemplateVideoProgressListener mProgressListener;
    /**
     * Set only while createTemplateVideo runs, so cancelTemplateProcessTask can reach the running
     * processor; it is null before and after.
     */
    public TemplateCompositeProcessor mCompositeProcessor;
    /**
     * The watermark inputs stay null until setWaterMarkData is called and are handed to the
     * processor when it is created.
     */
    public Bitmap mMarkIcon;
    public String mMarkUserName;

    static {
        Paladin.record(1062421683314534430L);
    }

    /**
     * 模版合成的构造方法
     */
    public TemplateVideoFactory(Context context, TemplateModel model) {
        TemplateRenderUtils.setContext(context);
        this.mTemplateModel = model;
    }

    /**
     * 水印配置，如果需要其他的水印配置需自行确定或升级
     */
    public TemplateVideoFactory setWaterMarkData(Bitmap icon, String usernameStr) {
        this.mMarkIcon = icon;
        this.mMarkUserName = usernameStr;
        // Returns this so the setters can be chained before createTemplateVideo.
        return this;
    }

    public TemplateVideoFactory setProgressListener(ITemplateVideoProgressListener listener) {
        // Read again on each progress callback, so a null listener simply drops progress updates.
        this.mProgressListener = listener;
        return this;
    }

    /**
     * 生成模板视频
     */
    public TaskState createTemplateVideo(String outputPath,String privacyToken) {
        TaskState taskState;
        // The model's inputs must be readable and the output path writable under the privacy
        // token; otherwise nothing is composed and PERMISSION_DENIED is returned.
        if (TemplateConstant.hasPermissionToRead(TemplateRenderUtils.mContext, mTemplateModel, privacyToken) && VideoUtils.hasPermissionToWrite(TemplateRenderUtils.mContext, outputPath, privacyToken)) {
            TemplateRenderUtils.setPrivacyToken(privacyToken);
            // Assigned to the field before processMedia starts, so a cancelTemplateProcessTask
            // call made while processing is still running can find it.
            mCompositeProcessor = new TemplateCompositeProcessor(outputPath,mTemplateModel);
            mCompositeProcessor.setWaterBitmap(mMarkIcon, mMarkUserName);
            mCompositeProcessor.setProgressCallback(new TemplateCompositeProcessor.ProgressCallback() {
                @Override
                public void onProgress(double progress) {
                    if (mProgressListener != null) {
                        mProgressListener.onProgress(progress);
                    }
                }
            });
            try {
                taskState = mCompositeProcessor.processMedia();
            } catch (Exception e) {
                // An Exception maps to -20002 and any other Throwable, such as an Error, maps to
                // -20004, with the stack trace text as the reason, so failures inside processMedia
                // come back as a TaskState instead of a throw.
                String reason = CommonUtil.throwable2string(e);
                UnifyCodeLog.e("TemplateVideoFactory-20002", "createTemplateVideo error :" + reason);
                taskState = new TaskState(-20002, reason);
            } catch (Throwable e) {
                String reason = CommonUtil.throwable2string(e);
                UnifyCodeLog.e("TemplateVideoFactory-20004", "createTemplateVideo error :" + reason);
                taskState = new TaskState(-20004, reason);
            }
            // Cleared after both success and failure, so a cancel call made later does nothing.
            mCompositeProcessor = null;
        } else {
            taskState = TaskState.PERMISSION_DENIED;
        }
        return taskState;
    }

    /**
     * 模板视频封面
     * xxx.jpg
     */
    public boolean createTemplateVideoCover(String coverPath,String privacyToken) throws IOException {
        boolean result = false;
        TemplateFrameCreator creator = new TemplateFrameCreator(mTemplateModel);
        // The creator gets the first attempt; anything it throws is only logged, which leaves
        // result false so the fallback below runs.
        try {
            result = creator.createCover(coverPath,privacyToken);
        } catch (Exception e) {
            e.printStackTrace();
            CodeLogProxy.getInstance().e(TemplateVideoFactory.class, "createTemplateVideoCover error", CommonUtil.throwable2string(e));
        } catch (Throwable thrime_) {
            CodeLogProxy.getInstance().e(TemplateVideoFactory.class, "createTemplateVideoCover error : " + CommonUtil.throwable2string(thrime_));
        }
        // This fallback runs when createCover returned false or threw. It assumes the
        // first video track segment exists and is a VideoTrackSegment; an empty list or another
        // type throws out of this method uncaught.
        if (!result) {
            //第一个素材
            VideoTrackSegment firstTrack = mTemplateModel.getVideoTrackSegments().get(0);
            VideoMaterial material = firstTrack.getRelatedMaterial();
            //如果是图片的话，直接拷贝
            if (material.isPhoto()) {
                // Content URIs are opened through the privacy content resolver with the caller's
                // token; any other path is treated as a plain file and copied directly.
                if (URLUtil.isContentUrl(material.getPath())) {
                    try {
                        InputStream in = Privacy.createContentResolver(TemplateRenderUtils.mContext,privacyToken).openInputStream(
                                Uri.parse(material.getPath()));
                        result = FileUtil.copyFile(in, coverPath);
                    } catch (Exception e) {
                        CodeLogProxy.getInstance().e(TemplateVideoFactory.class, "createTemplateVideoCover copyFile error : " + CommonUtil.throwable2string(e));
                    }
                } else {
                    result = FileUtil.copyFile(material.getPath(), coverPath);
                }
            } else {//视频的话，取第一帧
                // Takes the frame at time 0 and writes it to coverPath as a JPEG at quality 70.
                Bitmap frame = VideoUtils.getVideoFrame(TemplateRenderUtils.mContext, material.getPath(), 0);
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                frame.compress(Bitmap.CompressFormat.JPEG, 70, outputStream);
                byte[] data = outputStream.toByteArray();
                result = FileUtil.put(new File(coverPath), data);
            }
        }
        return result;
    }

    /**
     * 取消模版合成任务
     */
    public void cancelTemplateProcessTask() {
        //取消模版合成任务，请将视频工程结束～
        TemplateCompositeProcessor processor = this.mCompositeProcessor;
        if (processor != null) {
            processor.cancelTask();
        }
    }

    //模版的进度
    public interface ITemplateVideoProgressListener {
        /**
         * Receives the processor's progress value exactly as the processor reports it.
         */
        void onProgress(double process);
    }

}
