/*
 * Draws an input texture to a fixed-size canvas through a filter group that can be rebuilt, then
 * optionally blends a watermark sticker on top. Callers on other threads change the filters or the
 * watermark. Those methods only update shared fields and queue a rebuild through runOnDraw. render
 * runs on the GL thread and drains that queue before drawing, so the rebuild work, including
 * destroying and creating filters, runs there. The filter group is also created on the first
 * render if no rebuild was queued, and destroy releases whichever group and watermark filter
 * exist.
 */
package com.dianping.video.render;

import android.opengl.GLES20;

import com.dianping.video.template.utils.TemplateConstant;
import com.dianping.video.videofilter.gpuimage.GPUImageFilter;
import com.dianping.video.videofilter.gpuimage.GPUImageFilterGroupNew;
import com.dianping.video.videofilter.gpuimage.Rotation;
import com.dianping.video.videofilter.gpuimage.TextureRotationUtil;
import com.dianping.video.videofilter.sticker.GPUImageStickerFilter;
import com.dianping.video.videofilter.sticker.StickerInfo;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

public class PreviewTextureRenderUnit {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5398702101862939288L);
    }

    public int mCanvasWidth;
    public int mCanvasHeight;
    /**
     * Tasks queued by any thread and drained at the start of render on the GL thread; both sides
     * lock on the queue object itself.
     */
    public final Queue<Runnable> taskBeforeDraw = new ConcurrentLinkedQueue<>();
    public GPUImageFilterGroupNew mFilterGroup;
    /**
     * A copy-on-write list, so initFilterGroup can iterate it on the GL thread while other threads
     * add or remove entries.
     */
    public List<GPUImageFilter> mExtraFilter;
    public FloatBuffer mCubeBuffer;
    public FloatBuffer mTextureBuffer;
    /**
     * Same quad texture coordinates as mTextureBuffer but built with the opposite flip value; used
     * only for the watermark draw.
     */
    public FloatBuffer mWaterMaskTextureBuffer;
    public GPUImageStickerFilter waterMarkFilter;
    public StickerInfo waterMarkInfo;

    public PreviewTextureRenderUnit(int width, int height, boolean flip) {
        mCanvasHeight = height;
        mCanvasWidth = width;
        mExtraFilter = new CopyOnWriteArrayList<>();

        // Each float takes 4 bytes; the buffers are direct and native-ordered for GL, and are
        // rewound to position 0 after the put so GL reads from the first coordinate.
        float[] texture = TextureRotationUtil.getRotation(Rotation.NORMAL, false, flip);
        mTextureBuffer = ByteBuffer.allocateDirect(texture.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        ((Buffer) mTextureBuffer.put(texture)).position(0);

        // Passes !flip, so with flip true the main coordinates are built with true and the
        // watermark coordinates with false, and the other way round.
        texture = TextureRotationUtil.getRotation(Rotation.NORMAL, false, !flip);
        mWaterMaskTextureBuffer = ByteBuffer.allocateDirect(texture.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        ((Buffer) mWaterMaskTextureBuffer.put(texture)).position(0);

        mCubeBuffer = ByteBuffer.allocateDirect(TemplateConstant.RENDER_CUBE.length * 4).order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        ((Buffer) mCubeBuffer.put(TemplateConstant.RENDER_CUBE)).position(0);
    }

    public void setWaterMarkInfo(StickerInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false,
                "a5a4256343f074451942173b2f545423", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, false,
                    "a5a4256343f074451942173b2f545423");
            return;
        }
        // The info is stored now, but the sticker filter is rebuilt only at the next render,
        // because creating it needs the GL context.
        waterMarkInfo = info;
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                initWaterMark();
            }
        });
    }

    public void addFilter(GPUImageFilter filter) {
        // Each add, remove or clear queues its own full rebuild; three changes before one frame
        // give three rebuilds in a row, and the last one reflects the final list.
        mExtraFilter.add(filter);
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                initFilterGroup();
            }
        });
    }

    public void removeFilter(GPUImageFilter filter) {
        mExtraFilter.remove(filter);
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                initFilterGroup();
            }
        });
    }

    public void removeAllFilter() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false,
                "3829643cefc6963580b0a08bfc171be5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    "3829643cefc6963580b0a08bfc171be5");
            return;
        }
        mExtraFilter.clear();
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                initFilterGroup();
            }
        });
    }

    /**
     * Must run on the GL thread. It destroys the previous group, builds a new one from the current
     * mExtraFilter contents with off-screen rendering off and VBOs on, then initializes it at the
     * canvas size.
     */
    private void initFilterGroup() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false,
                "90bd6181239b885d2e5b2c05cb130ab3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    "90bd6181239b885d2e5b2c05cb130ab3");
            return;
        }
        if (mFilterGroup != null) {
            mFilterGroup.destroy();
        }
        mFilterGroup = new GPUImageFilterGroupNew();
        mFilterGroup.useOffScreenRender(false);
        mFilterGroup.setEnableVBO(true);
        for (GPUImageFilter filter : mExtraFilter) {
            mFilterGroup.addFilter(filter);
        }
        // fall back to a pass-through filter so the group always draws something
        if (mFilterGroup.getFilters().size() == 0) {
            mFilterGroup.addFilter(new GPUImageFilter());
        }
        // Opaque black clear colour and no depth test for the group's passes.
        GLES20.glClearColor(0, 0, 0, 1);
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        mFilterGroup.init();
        mFilterGroup.onOutputSizeChanged(mCanvasWidth, mCanvasHeight);
    }

    private void initWaterMark() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false,
                "3e715bf82dd702b95172063bbb113e47", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    "3e715bf82dd702b95172063bbb113e47");
            return;
        }
        if (waterMarkFilter != null) {
            waterMarkFilter.destroy();
        }
        // Built from waterMarkInfo as it is when the task runs, so if setWaterMarkInfo is called
        // twice before a frame, both queued tasks use the second info.
        waterMarkFilter = new GPUImageStickerFilter(waterMarkInfo);
        waterMarkFilter.init();
        waterMarkFilter.onOutputSizeChanged(mCanvasWidth, mCanvasHeight);
    }

    public void render(int texture) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(texture)}, this, changeQuickRedirect, false,
                "9b1fda560ab37d685f680dfdf3d0cb33", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(texture)}, this, changeQuickRedirect, false,
                    "9b1fda560ab37d685f680dfdf3d0cb33");
            return;
        }
        // Pending rebuilds run first, so filter and watermark changes take effect in this same
        // frame.
        runTask();
        GLES20.glClearColor(0, 0, 0, 1);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        // Creates the group when no rebuild was queued before the first frame; with an empty
        // filter list this gives the pass-through group.
        if (mFilterGroup == null) {
            initFilterGroup();
        }
        mFilterGroup.onDraw(texture, mCubeBuffer, mTextureBuffer);
        if (waterMarkFilter != null) {
            GLES20.glEnable(GLES20.GL_BLEND);
            // Premultiplied-alpha blending: result = source + destination × (1 − source alpha),
            // which lays the watermark over the filtered frame. Blending is turned off afterwards
            // so later draws are unaffected.
            GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
            waterMarkFilter.draw(mWaterMaskTextureBuffer);
            GLES20.glDisable(GLES20.GL_BLEND);
        }
    }

    public void destroy() {
        // Calls destroy on the group and the watermark filter where they exist; the field
        // references stay set.
        if (mFilterGroup != null) {
            mFilterGroup.destroy();
        }
        if (waterMarkFilter != null) {
            waterMarkFilter.destroy();
        }
    }

    private void runTask() {
        synchronized (taskBeforeDraw) {
            // Loops until the queue is empty, so a task that itself calls runOnDraw on this thread
            // (the lock is reentrant) also runs in this pass.
            while (!taskBeforeDraw.isEmpty()) {
                Runnable runnable = taskBeforeDraw.poll();
                if (runnable != null) {
                    runnable.run();
                }
            }
        }
    }

    public void runOnDraw(Runnable runnable) {
        synchronized (taskBeforeDraw) {
            // Blocks while runTask is draining, so a task added from another thread during a draw
            // runs at the next render.
            taskBeforeDraw.add(runnable);
        }
    }
}
