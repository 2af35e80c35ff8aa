/*
 * Renders frames of a template offscreen and turns them into Bitmaps. The constructor builds one
 * VideoProcessor from the model's tracks. createCover and getTemplateFrame then run the same
 * sequence on the calling thread: they check permissions, set the privacy token, create and bind
 * an EGL context, seek, process, draw the texture with a PreviewTextureRenderUnit, and read the
 * pixels back in getFrame. Both methods call finish in a finally block, which releases the
 * processor, the EGL context and the render unit. The videoProcessor is assigned only in the
 * constructor. setFrameSize must be called before a capture for the output to be scaled.
 */
package com.dianping.video.template.process;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.opengl.GLES20;

import com.dianping.video.log.CodeLogProxy;
import com.dianping.video.render.PreviewTextureRenderUnit;
import com.dianping.video.template.constant.TemplateProcessException;
import com.dianping.video.template.model.TemplateModel;
import com.dianping.video.template.utils.EGLHelper;
import com.dianping.video.template.utils.TemplateConstant;
import com.dianping.video.template.utils.TemplateRenderUtils;
import com.dianping.video.util.CommonUtil;
import com.dianping.video.util.FileUtil;
import com.dianping.video.util.VideoUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.IntBuffer;

public class TemplateFrameCreator {
    public PreviewTextureRenderUnit textureRenderUnit;//teture 转 bitmap renderUnit
    public int canvasWidth;
    public int canvasHeight;
    public int frameWidth;
    public int frameHeight;
    public TemplateModel templateModel;

    public EGLHelper eglHelper;//上下文

    public VideoProcessor videoProcessor;

    /**
     * Volatile because cancel may run on another thread while getTemplateFrame loops. The loop
     * reads the flag before each frame and again after rendering.
     */
    public volatile boolean exit;

    public interface OnFrameCallBack {
        void createFrame(Bitmap bitmap, int index);
    }

    public TemplateFrameCreator(TemplateModel templateModel) {
        this(templateModel, null);
    }

    /**
     * The context is stored statically through TemplateRenderUtils. The permission checks later
     * read it back as TemplateRenderUtils.mContext. The end time is duration plus clip start, so a
     * duration of 10000 with a clip start of 2000 gives 12000.
     */
    public TemplateFrameCreator(TemplateModel templateModel, Context context) {
        exit = false;
        this.templateModel = templateModel;
        canvasWidth = templateModel.getCanvasWidth();
        canvasHeight = templateModel.getCanvasHeight();


        TemplateRenderUtils.setContext(context);
        videoProcessor = new VideoProcessor.VideoProcessorBuilder()
                .setCanvas(canvasWidth, canvasHeight)
                .setEndTime(templateModel.getDuration() + templateModel.getClipStartTime())
                .setVideoTrackSegments(templateModel.getVideoTrackSegments())
                .setEffectTrackSegments(templateModel.getEffectTrackSegments())
                .setStickerTrackSegments(templateModel.getStickerTrackSegments())
                .setVideoOverlaySegments(templateModel.getVideoOverlayTrackSegments())
                .setTextureEffectTrackSegments(templateModel.getTextureEffectTrackSegment())
                .setEnableAsyncDecode(false)
                .build();
    }

    /**
     * 设置帧大小
     */
    public void setFrameSize(int frameWidth, int frameHeight) {
        this.frameHeight = frameHeight;
        this.frameWidth = frameWidth;
    }

    /**
     * 生成封面
     */
    public boolean createCover(String path, String videoPath) {
        try {
            if (!TemplateConstant.hasPermissionToRead(TemplateRenderUtils.mContext, templateModel, videoPath) ||
                    !VideoUtils.hasPermissionToWrite(TemplateRenderUtils.mContext, path, videoPath)) {
                return false;
            }
            TemplateRenderUtils.setPrivacyToken(videoPath);
            // The EGL context must be current before findCover issues GL calls and before getFrame
            // reads pixels.
            initEGL();
            findCover();
            Bitmap bmp = getFrame();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.JPEG, 70, baos);
            byte[] jdata = baos.toByteArray();
            FileUtil.put(new File(path), jdata);
        } catch (TemplateProcessException e) {
            CodeLogProxy.getInstance().e(TemplateFrameCreator.class, "createCover error ", "error code = " + e.getErrorCode() + " : error message = " + e.getMessage());
            return false;
        } finally {
            try {
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * The model's cover timestamp is multiplied by 1000 before seeking, matching the start * 1000
     * used in getTemplateFrame. The render unit is created lazily at canvas size, and it draws
     * into the surface that getFrame reads.
     */
    private void findCover() {
        long timestamp = templateModel.getExpectCoverTimestamp();
        videoProcessor.seekTo(timestamp * 1000L);

        int textureWillDraw = videoProcessor.process();
        if (textureRenderUnit == null) {
            textureRenderUnit = new PreviewTextureRenderUnit(canvasWidth, canvasHeight, false);
        }
        textureRenderUnit.render(textureWillDraw);
    }

    public void cancel() {
        exit = true;
    }

    /**
     *
     * @param start 起始时间 ms
     * @param interval 帧间隔 ms
     * @param videoPath 视频路径
     * @param callBack 回调
     */
    public void getTemplateFrame(long start, long interval, String videoPath, OnFrameCallBack callBack) {
        try {
            if (!TemplateConstant.hasPermissionToRead(TemplateRenderUtils.mContext, templateModel, videoPath)) {
                return;
            }
            TemplateRenderUtils.setPrivacyToken(videoPath);
            initEGL();
            int index = 0;
            while (start <= templateModel.getDuration() && !exit) {
                videoProcessor.seekTo(start * 1000);
                int textureWillDraw = videoProcessor.process();
                if (textureRenderUnit == null) {
                    textureRenderUnit = new PreviewTextureRenderUnit(canvasWidth, canvasHeight, false);
                }
                textureRenderUnit.render(textureWillDraw);
                // This second check keeps a run cancelled during rendering from delivering one
                // more frame.
                if (exit) {
                    break;
                }

                //callback.createFrame要执行的内容为： 从FBO获取bitmap并保存图片。为了防止出现地址复用的情况，在这里执行完从fbo获取字节码的过程。
                callBack.createFrame(getFrame(), index);
                start += interval;
                index++;
            }
        } catch (Throwable e) {
            CodeLogProxy.getInstance().e(TemplateFrameCreator.class, "getTemplateFrame error ", "error message = " + CommonUtil.throwable2string(e));
            e.printStackTrace();
        } finally {
            try {
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 初始化EGL环境
     */
    private void initEGL() {
        eglHelper = new EGLHelper(canvasWidth, canvasHeight);
        eglHelper.makeCurrent();
    }

    /**
     * 从fbo中获取帧
     */
    private Bitmap getFrame() {
        IntBuffer ib = IntBuffer.allocate(canvasWidth * canvasHeight);
        GLES20.glReadPixels(0, 0, canvasWidth, canvasHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, ib);
        Bitmap bitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
        if (bitmap != null) {
            bitmap.copyPixelsFromBuffer(IntBuffer.wrap(ib.array()));
        }
        if (frameWidth != 0 && frameHeight != 0) {
            try {
                Bitmap newBitMap = bitmap;
                Matrix matrix = new Matrix();
                // The larger ratio is used so the result is at least the requested size in both
                // dimensions, and it only ever shrinks. For example, canvas 720x1280 with frame
                // 180x240 gives max(0.25, 0.1875) = 0.25, which yields 180x320. A scale of 1 or
                // more keeps the original.
                float scale = Math.max((float) frameWidth / canvasWidth, (float) frameHeight / canvasHeight);
                if (scale < 1) {
                    matrix.postScale(scale, scale);
                    newBitMap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                }
                // The source is recycled only when a scaled copy replaced it. If scaling throws,
                // the unscaled bitmap is returned instead.
                if (newBitMap != bitmap) {
                    bitmap.recycle();
                }
                return newBitMap;
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * 释放GL资源
     */
    private void finish() {
        videoProcessor.release();
        eglHelper.release();
        if (textureRenderUnit != null) {
            textureRenderUnit.destroy();
            textureRenderUnit = null;
        }
    }
}
