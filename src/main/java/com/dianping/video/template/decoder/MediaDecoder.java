/*
 * Base for the template's media sources. Callers run init, then stepPipeline once per frame, and
 * finally release. Subclasses put their output into mDecodeTargetTextureId and report to the
 * listener through IMediaDecoderListener.
 */
package com.dianping.video.template.decoder;

import android.graphics.SurfaceTexture;
import android.media.MediaFormat;
import android.opengl.GLES20;
import android.view.Surface;

import java.util.concurrent.ThreadPoolExecutor;

public abstract class MediaDecoder {

    public ThreadPoolExecutor mExecutor;
    public SurfaceTexture mSurfaceTexture;
    public Surface mOutSurface;
    /**
     * -1 marks that no texture has been created yet; subclasses test it before creating one.
     */
    public int mDecodeTargetTextureId = -1;
    public String mPath;
    public IMediaDecoderListener mListener;
    public String mId;
    public boolean mReleased;

    public MediaDecoder(String path, String id) {
        this.mPath = path;
        this.mId = id;
    }

    public abstract void init();

    public abstract void stepPipeline();

    public void seekTo(long timeUs, boolean isSeekTail) {
    }

    public abstract void seekTo(long timeStampUs);

    public void release() {
        // mReleased makes repeated calls harmless. The delete needs the GL context that owns the
        // texture to be current on the calling thread.
        if (mReleased) {
            return;
        }
        mReleased = true;
        int[] textures = new int[1];
        textures[0] = mDecodeTargetTextureId;
        GLES20.glDeleteTextures(1, textures, 0);
    }

    public void updateMatrix(float[] matrix) {
        // With no SurfaceTexture the matrix is left as the caller passed it.
        if (mSurfaceTexture != null) {
            mSurfaceTexture.getTransformMatrix(matrix);
        }
    }

    public void setMediaDecoderListener(IMediaDecoderListener listener) {
        this.mListener = listener;
    }

    public void setThreadPoolExecutor(ThreadPoolExecutor mExecutor) {
        this.mExecutor = mExecutor;
    }

    public interface IMediaDecoderListener {

        /**
         * 视频的宽度高度旋转角度
         * @param id player 创建时候传递的id
         * @param width 存在码率的宽高度
         * @param height 存在码率的宽高度
         * @param rotation 旋转角度
         * @param framerate 视频默认帧率
         */
        void onRenderInfo(String id, int width, int height, int rotation, int framerate, long duration, long videoDuration);

        void onParseEnd(String id);

        void onFormatChanged(String id, MediaFormat format);

        void doRender(String id, int decodeTargetTextureId, long timeStampUs);
    }
}
