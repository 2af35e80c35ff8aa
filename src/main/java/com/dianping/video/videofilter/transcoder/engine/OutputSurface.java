package com.dianping.video.videofilter.transcoder.engine;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.view.Surface;

import com.dianping.video.model.TranscodeVideoModel;
import com.dianping.video.videofilter.gpuimage.GPUImageExtTexFilter;
import com.dianping.video.videofilter.gpuimage.GPUImageFilter;
import com.dianping.video.videofilter.gpuimage.GPUImageFilterGroup;
import com.dianping.video.videofilter.gpuimage.OpenGlUtils;
import com.dianping.video.videofilter.gpuimage.Rotation;
import com.dianping.video.videofilter.gpuimage.TextureRotationUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Decoder output target: a SurfaceTexture on an external texture, drawn through the model's
 * GPUImageFilterGroup (its first filter samples the external texture) into the EGL surface that
 * is current, at the model's output size and turned by its rotationDegree. The EGL context must be
 * current when this is created and when frames are drawn.
 */
public class OutputSurface implements SurfaceTexture.OnFrameAvailableListener {
    public static final String TAG = "OutputSurface";
    public static final long FRAME_WAIT_TIMEOUT_MS = 10000;

    public TranscodeVideoModel mVideoModel;
    public SurfaceTexture mSurfaceTexture;
    public Surface mSurface;
    public int mTextureId = OpenGlUtils.NO_TEXTURE;
    public GPUImageFilterGroup mFilterGroup;
    public FloatBuffer mGLCubeBuffer;
    public FloatBuffer mGLTextureBuffer;
    public final float[] mSTMatrix = new float[16];
    public final Object mFrameSyncObject = new Object();
    public boolean mFrameAvailable;
    public float mStickerAlpha = 1.0f;

    public OutputSurface(TranscodeVideoModel videoModel) {
        mVideoModel = videoModel;
        setup();
    }

    private void setup() {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        mTextureId = textures[0];
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, mTextureId);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);

        mSurfaceTexture = new SurfaceTexture(mTextureId);
        mSurfaceTexture.setOnFrameAvailableListener(this);
        mSurface = new Surface(mSurfaceTexture);

        if (mVideoModel.gpuImageFilterGroup == null) {
            mVideoModel.gpuImageFilterGroup = new GPUImageFilterGroup();
            mVideoModel.gpuImageFilterGroup.addFilter(new GPUImageExtTexFilter());
        }
        mFilterGroup = mVideoModel.gpuImageFilterGroup;
        mFilterGroup.init();
        mFilterGroup.onOutputSizeChanged(mVideoModel.outputVideoWidth, mVideoModel.outputVideoHeight);

        mGLCubeBuffer = ByteBuffer.allocateDirect(TextureRotationUtil.CUBE.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        mGLCubeBuffer.put(TextureRotationUtil.CUBE).position(0);

        int rotation = mVideoModel.rotationDegree < 0 ? 0 : mVideoModel.rotationDegree % 360;
        // SurfaceTexture 坐标系原点在左下，需要垂直翻转
        float[] textureCords = TextureRotationUtil.getRotation(Rotation.fromInt(rotation), false, true);
        mGLTextureBuffer = ByteBuffer.allocateDirect(textureCords.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        mGLTextureBuffer.put(textureCords).position(0);
    }

    public Surface getSurface() {
        return mSurface;
    }

    /**
     * Inserts a filter into the render group at position; the first argument selects the group
     * and only the main group (0) exists here.
     */
    public void addFilter(int groupIndex, int position, GPUImageFilter filter) {
        mFilterGroup.addFilter(position, filter);
    }

    public void removeFilter(GPUImageFilter filter) {
        mFilterGroup.removeFilter(filter);
    }

    /**
     * Opacity of the sticker overlay, from 0 (hidden) to 1.
     */
    public void setStickerAni(float alpha) {
        mStickerAlpha = alpha;
    }

    /**
     * Waits for the decoder's next frame and latches it into the external texture. Throws when
     * no frame arrives within FRAME_WAIT_TIMEOUT_MS.
     */
    public void awaitNewImage() {
        synchronized (mFrameSyncObject) {
            long deadline = System.currentTimeMillis() + FRAME_WAIT_TIMEOUT_MS;
            while (!mFrameAvailable) {
                long wait = deadline - System.currentTimeMillis();
                if (wait <= 0) {
                    throw new RuntimeException("Surface frame wait timed out");
                }
                try {
                    mFrameSyncObject.wait(wait);
                } catch (InterruptedException ie) {
                    throw new RuntimeException(ie);
                }
            }
            mFrameAvailable = false;
        }
        mSurfaceTexture.updateTexImage();
        mSurfaceTexture.getTransformMatrix(mSTMatrix);
        for (GPUImageFilter filter : mFilterGroup.getFilters()) {
            if (filter instanceof GPUImageExtTexFilter) {
                ((GPUImageExtTexFilter) filter).setSTMatrix(mSTMatrix);
            }
        }
    }

    /**
     * Draws the latest frame through the filters into the current EGL surface.
     */
    public void drawImage() {
        GLES20.glViewport(0, 0, mVideoModel.outputVideoWidth, mVideoModel.outputVideoHeight);
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        mFilterGroup.onDraw(mTextureId, mGLCubeBuffer, mGLTextureBuffer);
    }

    /**
     * Reads the frame just drawn back as a bitmap of the output size.
     */
    public Bitmap getFrame() {
        return OpenGlUtils.readDataFromGPU(mVideoModel.outputVideoWidth, mVideoModel.outputVideoHeight);
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        synchronized (mFrameSyncObject) {
            if (mFrameAvailable) {
                throw new RuntimeException("mFrameAvailable already set, frame could be dropped");
            }
            mFrameAvailable = true;
            mFrameSyncObject.notifyAll();
        }
    }

    public void release() {
        if (mFilterGroup != null) {
            mFilterGroup.destroy();
            mFilterGroup = null;
        }
        if (mTextureId != OpenGlUtils.NO_TEXTURE) {
            GLES20.glDeleteTextures(1, new int[]{mTextureId}, 0);
            mTextureId = OpenGlUtils.NO_TEXTURE;
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        if (mSurfaceTexture != null) {
            mSurfaceTexture.release();
            mSurfaceTexture = null;
        }
    }
}
