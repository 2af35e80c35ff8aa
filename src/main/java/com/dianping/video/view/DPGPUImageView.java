/*
 * Displays one bitmap through an OpenGL ES 2.0 filter chain on a texture-backed view, with
 * optional crop, rotation and aspect-fit sizing. Callers set the bitmap, filter or crop and
 * rotation, and the GL work these need (texture upload, filter rebuild) is queued with runOnDraw,
 * then drained by runAll at the start of each onDrawFrame before the filter group draws. Geometry
 * lives in mVertexData, which setCropRotateParams and rotate rewrite and copy into mGLCubeBuffer
 * once gpuInit has created it in onSurfaceCreated. adjustSurfaceViewSize or fixX compute
 * mSurfaceWidth and mSurfaceHeight, which onMeasure reports after a posted requestLayout.
 */
package com.dianping.video.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.EGLConfig;
import android.opengl.GLES20;
import android.util.AttributeSet;

import com.dianping.video.log.CodeLogProxy;
import com.dianping.video.util.CommonUtil;
import com.dianping.video.videofilter.gpuimage.GPUImageFilter;
import com.dianping.video.videofilter.gpuimage.GPUImageFilterGroup;
import com.dianping.video.videofilter.gpuimage.OpenGlUtils;
import com.dianping.video.videofilter.gpuimage.Rotation;
import com.dianping.video.videofilter.gpuimage.TextureRotationUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class DPGPUImageView extends EGL14TextureView implements EGL14TextureView.Renderer{

    /**
     * Most methods first pass this hook to PatchProxy.isSupport; when that returns true,
     * PatchProxy.accessDispatch runs in place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-5542176555448598184L);
    }
    public static final String TAG = DPGPUImageView.class.getSimpleName();
    public Bitmap mBitmap;

    public GPUImageFilter mCurrentFilter = null;
    /**
     * Texture holding the uploaded bitmap; NO_TEXTURE until the queued upload in setBitmap has run
     * on the draw pass.
     */
    public int mGenTextureID = OpenGlUtils.NO_TEXTURE;
    /**
     * Computed display size of the view; both stay 0 until a sizing pass with a known bitmap size
     * sets them, and onMeasure falls back to the default measurement while either is 0.
     */
    public int mSurfaceWidth, mSurfaceHeight;
    public GPUImageFilterGroup mGpuImageFilterGroup;
    /**
     * Pending GL tasks; every access is synchronized on the queue itself, so tasks may be added
     * from other threads while runAll drains it.
     */
    public Queue<Runnable> mRunOnDraw = new LinkedList<>();
    public FloatBuffer mGLCubeBuffer;
    public FloatBuffer mGLTextureBuffer;
    public Rotation mRotation = Rotation.NORMAL;
    public int mBitmapHeight,mBitmapWidth;
    /**
     * Size of the crop region from setCropRotateParams, swapped for the -90 and 90 inputs; 0 means
     * no crop, and sizing uses the full bitmap size instead.
     */
    public int mCropBitmapHeight,mCropBitmapWidth;
    /**
     * Upper bounds for sizing; 0 means use the view's measured width or height.
     */
    public int mMaxHeight,mMaxWidth;
    /**
     * When true, adjustSurfaceViewSize delegates to fixX, which fills the full width and crops the
     * texture vertically instead of fitting the whole image.
     */
    public boolean mFixX = false;

    public DPGPUImageView(Context context) {
        super(context);
        setEGLContextClientVersion(2);
        setRenderer(this);
        setRenderMode(0);
    }

    public DPGPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEGLContextClientVersion(2);
        setRenderer(this);
        setRenderMode(0);
    }

    public void setMaxSize(int w, int h) {
        mMaxHeight = h;
        mMaxWidth = w;
    }

    /**
     * Same as setBitmap(bitmap, true): the view is resized to the new bitmap's aspect ratio.
     */
    public void setBitmap(Bitmap bitmap) {
        if (PatchProxy.isSupport(new Object[]{bitmap}, this, changeQuickRedirect, false, "93d1e383c8d6f19f3b9587e2cb94a015", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{bitmap}, this, changeQuickRedirect, false, "93d1e383c8d6f19f3b9587e2cb94a015");
        } else {
            setBitmap(bitmap, true);
        }
    }

    /**
     * The bitmap must be non-null, since its size is read at once; the texture buffer is reset to
     * the unrotated coordinates, undoing any vertical crop an earlier fixX applied.
     */
    public void setBitmap(Bitmap bitmap, boolean adjustSize) {
        if (PatchProxy.isSupport(new Object[]{bitmap, new Byte(adjustSize ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0e967965fc84bd067c0032dbe6566001", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{bitmap, new Byte(adjustSize ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0e967965fc84bd067c0032dbe6566001");
        } else {
            this.mBitmap = bitmap;
            this.mBitmapWidth = bitmap.getWidth();
            this.mBitmapHeight = bitmap.getHeight();
            mGLTextureBuffer = ByteBuffer.allocateDirect(TextureRotationUtil.TEXTURE_NO_ROTATION.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
            mGLTextureBuffer.put(TextureRotationUtil.TEXTURE_NO_ROTATION).position(0);
            if (adjustSize) {
                adjustSurfaceViewSize();
            }
            // The upload is deferred to the draw pass so the GL calls run inside onDrawFrame. The
            // old texture is deleted first and the id reset, so loadTexture is always handed
            // NO_TEXTURE; if loading throws, the error is logged and the id stays NO_TEXTURE.
            runOnDraw(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    try {
                        if (mGenTextureID != OpenGlUtils.NO_TEXTURE) {
                            GLES20.glDeleteTextures(1, new int[]{
                                    mGenTextureID
                            }, 0);
                            mGenTextureID = OpenGlUtils.NO_TEXTURE;
                        }
                        mGenTextureID = OpenGlUtils.loadTexture(mBitmap, mGenTextureID, false);
                    } catch (Exception e) {
                        CodeLogProxy.getInstance().e(DPGPUImageView.class, "load bitmap error " + CommonUtil.throwable2string(e));
                    }
                }
            });
        }
    }

    /**
     * gpuInit must run before the filter is built so onDrawFrame has a cube buffer; the buffer
     * copies mVertexData, so crop or rotation set before the surface existed carries over.
     */
    @Override
    public void onSurfaceCreated(EGLConfig config) {
        if (PatchProxy.isSupport(new Object[]{config}, this, changeQuickRedirect, false, "f637abec688bae79e35fe82977187796", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, "f637abec688bae79e35fe82977187796");
        } else {
            GLES20.glClearColor(0, 0, 0, 1);
            gpuInit();
            adjustSurfaceViewSize();
            // Queued rather than called directly; the task reads mSurfaceWidth and mSurfaceHeight
            // when it runs, so it uses the size computed by the adjustSurfaceViewSize call just
            // above.
            runOnDraw(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    initGPUImageFilter(mSurfaceWidth, mSurfaceHeight, mCurrentFilter);
                }
            });
        }
    }

    @Override
    public void onSurfaceChanged(int width, int height) {
        if (PatchProxy.isSupport(new Object[]{new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, "540d2b3e1676cbcf3108b702136165e1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, "540d2b3e1676cbcf3108b702136165e1");
        } else {
            GLES20.glViewport(0, 0, width, height);
        }
    }

    @Override
    public void onDrawFrame() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9230f6400cf94c429518c2bcb7e56bd3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9230f6400cf94c429518c2bcb7e56bd3");
        } else {
            // Pending tasks run after the clear and before drawing, so a bitmap or filter change
            // made since the last frame shows in this frame; nothing is drawn until a queued init
            // has created the filter group.
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            runAll();
            if (mGpuImageFilterGroup != null) {
                mGpuImageFilterGroup.onDraw(mGenTextureID, mGLCubeBuffer, mGLTextureBuffer);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "30a64daf63b2818da16a23b55a5bcdbf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "30a64daf63b2818da16a23b55a5bcdbf");
        } else {
            // Once a sizing pass has chosen a surface size, it overrides the layout's measure
            // specs entirely.
            if (mSurfaceHeight != 0 && mSurfaceWidth != 0) {
                setMeasuredDimension(mSurfaceWidth, mSurfaceHeight);
            } else {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    /**
     * Allocates a direct, native-order buffer (4 bytes per float) as GL needs for vertex data, and
     * rewinds it so drawing reads from the first vertex.
     */
    private void gpuInit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aedf5b9a4a9f9c1f9cdb1f64c39eefce", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aedf5b9a4a9f9c1f9cdb1f64c39eefce");
        } else {
            mGLCubeBuffer = ByteBuffer.allocateDirect(mVertexData.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
            mGLCubeBuffer.put(mVertexData).position(0);
        }
    }

    /**
     * Fits the bitmap to the full width w and derives its height by aspect ratio; when that
     * exceeds h, the view gets height h and the texture is cropped evenly top and bottom. Example:
     * bitmap 1000x2000, w 500, h 800 gives cropH 1000, ratio 0.8, surface 500x800.
     */
    private void fixX() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1df3875164b28728c95f0360a9c499ea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1df3875164b28728c95f0360a9c499ea");
            return;
        }
        // Without a bitmap size the ratio would divide by zero, so nothing is changed.
        if (mBitmapWidth==0||mBitmapHeight==0) {
            return;
        }
        int w = mMaxWidth == 0 ? getMeasuredWidth() : mMaxWidth;
        int h = mMaxHeight == 0 ? getMeasuredHeight() : mMaxHeight;
        int cropH = (int) (mBitmapHeight * w * 1.0f / mBitmapWidth);
        float ratio = cropH <= h ? 1.0f : h * 1.0f / cropH;
        // The layout request is posted to the UI thread because this method can run during
        // onSurfaceCreated.
        if (mSurfaceWidth != w || mSurfaceHeight != (ratio >= 1.0f ? cropH : h)) { // 不相等的时候，才改变高度
            mSurfaceWidth = w;
            mSurfaceHeight = ratio >= 1.0f ? cropH : h;
            ((Activity) getContext()).runOnUiThread(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    requestLayout();
                }
            });
        }
        // With ratio 0.8, distVertical is 0.1: vertical coordinates 0 and 1 become 0.1 and 0.9,
        // showing the middle 80% of the bitmap, while horizontal ones keep 0 and 1 via a distance
        // of 0.
        if (ratio != 1) {
            float distVertical = (1 - ratio) / 2;
            float[] textureCords = TextureRotationUtil.getRotation(Rotation.NORMAL, false, false);
            float[] cube = new float[]{
                    addDistance(textureCords[0], 0.0f), addDistance(textureCords[1], distVertical),
                    addDistance(textureCords[2], 0.0f), addDistance(textureCords[3], distVertical),
                    addDistance(textureCords[4], 0.0f), addDistance(textureCords[5], distVertical),
                    addDistance(textureCords[6], 0.0f), addDistance(textureCords[7], distVertical),

            };
            // clear resets position and limit so put overwrites the eight floats from the start;
            // position(0) rewinds for drawing.
            mGLTextureBuffer.clear();
            mGLTextureBuffer.put(cube).position(0);
        } else {
            mGLTextureBuffer.clear();
            mGLTextureBuffer.put(TextureRotationUtil.TEXTURE_NO_ROTATION).position(0);
        }
    }

    /**
     * Switches sizing mode and recomputes the size at once with the current bitmap and limits.
     */
    public void fixXy(boolean fixx) {
        if (PatchProxy.isSupport(new Object[]{new Byte(fixx ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "79443e8985f60bb1c931cf3e245635fc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(fixx ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "79443e8985f60bb1c931cf3e245635fc");
        } else {
            mFixX = fixx;
            adjustSurfaceViewSize();
        }
    }

    /**
     * Fits the image, or the crop region if one is set, inside w x h keeping its aspect ratio.
     * Example: w 1080, h 1920 (ratio 1.78) and a 1000x3000 bitmap (ratio 3) trim the width to 640,
     * giving 640x1920; a 1000x1000 bitmap instead trims the height to 1080.
     */
    private void adjustSurfaceViewSize() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1fb195c21a6be73fa40ddd247bc9714c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1fb195c21a6be73fa40ddd247bc9714c");
            return;
        }
        if (mFixX) {
            fixX();
            return;
        }
        if (mBitmapWidth==0||mBitmapHeight==0) {
            return;
        }
        final int w = mMaxWidth == 0 ? getMeasuredWidth() : mMaxWidth;
        final int h = mMaxHeight == 0 ? getMeasuredHeight() : mMaxHeight;
        final float screenRatio = h * 1.0f / w;
        int baseW = mCropBitmapWidth == 0 ? mBitmapWidth : mCropBitmapWidth;
        int baseH = mCropBitmapHeight == 0 ? mBitmapHeight : mCropBitmapHeight;
        final float baseCropRatio = baseH * 1.0f / baseW;
        int h2 = h;
        int w2 = w;
        // The image is relatively taller than the box, so height stays h and width shrinks; equal
        // ratios keep w x h unchanged.
        if (screenRatio < baseCropRatio) {
            w2 = (int) (h * 1.0f / baseCropRatio);
        } else if (screenRatio != baseCropRatio) {
            h2 = (int) (baseCropRatio * 1.0f * w);
        }
        // Only a changed size triggers relayout, which avoids repeated layout passes when the same
        // size is recomputed.
        if (mSurfaceHeight != h2 || mSurfaceWidth != w2) { // 不相等的时候，才改变高度
            mSurfaceWidth = w2;
            mSurfaceHeight = h2;
            ((Activity) getContext()).runOnUiThread(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    requestLayout();
                }
            });
        }
    }

    /**
     * The filter is stored immediately but built on the next draw pass, replacing the whole
     * existing chain.
     */
    public void changeGpuImageFilter(GPUImageFilter filter) {
        if (PatchProxy.isSupport(new Object[]{filter}, this, changeQuickRedirect, false, "0f3b40053aa65b29a93d35820aacd27d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{filter}, this, changeQuickRedirect, false, "0f3b40053aa65b29a93d35820aacd27d");
        } else {
            mCurrentFilter = filter;
            runOnDraw(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    initGPUImageFilter(mSurfaceWidth, mSurfaceHeight, mCurrentFilter);
                }
            });
        }
    }

    /**
     * Full-viewport quad in clip space, in the order bottom-left, bottom-right, top-left,
     * top-right; mVertexData starts as a copy of it.
     */
    public static final float CUBE[] = {
            -1.0f, -1.0f,
            1.0f, -1.0f,
            -1.0f, 1.0f,
            1.0f, 1.0f,
    };

    public void runOnDraw(final Runnable runnable) {
        if (PatchProxy.isSupport(new Object[]{runnable}, this, changeQuickRedirect, false, "3707f93ec8be8264740f1c869e67fb6b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{runnable}, this, changeQuickRedirect, false, "3707f93ec8be8264740f1c869e67fb6b");
        } else {
            synchronized (mRunOnDraw) {
                mRunOnDraw.add(runnable);
            }
        }
    }

    /**
     * Runs every queued task on the calling thread while holding the queue lock, so a task that
     * itself calls runOnDraw adds to the queue and is run in the same drain.
     */
    public void runAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8371168fd5546b1dc09525b5e086e255", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8371168fd5546b1dc09525b5e086e255");
        } else {
            synchronized (mRunOnDraw) {
                while (!mRunOnDraw.isEmpty()) {
                    mRunOnDraw.poll().run();
                }
            }
        }
    }

    /**
     * Always builds a fresh group after destroying the previous one. A group argument is flattened
     * by adding its child filters, a single filter is added as is, and null falls back to a
     * default GPUImageFilter, so the chain is never empty.
     */
    private void initGPUImageFilter(int width, int height, GPUImageFilter filter) {
        if (PatchProxy.isSupport(new Object[]{new Integer(width), new Integer(height), filter}, this, changeQuickRedirect, false, "247e3b3eb86de152971f36ec5a6f979a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(width), new Integer(height), filter}, this, changeQuickRedirect, false, "247e3b3eb86de152971f36ec5a6f979a");
        } else {
            if (mGpuImageFilterGroup != null) {
                mGpuImageFilterGroup.destroy();
                mGpuImageFilterGroup = null;
            }

            mGpuImageFilterGroup = new GPUImageFilterGroup();
            if (filter instanceof GPUImageFilterGroup) {
                List<GPUImageFilter> fs = ((GPUImageFilterGroup) filter).getFilters();
                for (GPUImageFilter tmp : fs) {
                    mGpuImageFilterGroup.addFilter(tmp);
                }
            } else if (filter != null) {
                mGpuImageFilterGroup.addFilter(filter);
            } else {
                mGpuImageFilterGroup.addFilter(new GPUImageFilter());
            }

            // Depth testing is disabled since a flat quad is drawn; the output size is set after
            // init so the group is built before it is sized.
            GLES20.glClearColor(0, 0, 0, 1);
            GLES20.glDisable(GLES20.GL_DEPTH_TEST);
            mGpuImageFilterGroup.init();
            GLES20.glUseProgram(mGpuImageFilterGroup.getProgram());
            mGpuImageFilterGroup.onOutputSizeChanged(width, height);
        }
    }

    /**
     * Frees the GL objects for this context and drops the bitmap reference; a texture id of
     * NO_TEXTURE is passed to glDeleteTextures as well.
     */
    @Override
    public void onGLDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "64ae8ffeb25ddc44b69ac11685e3795c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "64ae8ffeb25ddc44b69ac11685e3795c");
        } else {
            mBitmap = null;
            if (mGpuImageFilterGroup != null) {
                mGpuImageFilterGroup.destroy();
            }
            GLES20.glDeleteTextures(1, new int[]{
                    mGenTextureID
            }, 0);
            mGenTextureID = OpenGlUtils.NO_TEXTURE;
        }
    }

    public int getSurfaceWidth() {
        return mSurfaceWidth;
    }

    public int getSurfaceHeight() {
        return mSurfaceHeight;
    }

    /**
     * Rotation currently baked into mVertexData, in degrees; rotate applies only the difference
     * from this value.
     */
    public float mCurrentDegree = 0;
    /**
     * Cloned so rewriting the vertices never changes the shared static CUBE.
     */
    public final float mVertexData[] = CUBE.clone();

    /**
     * Maps the crop rectangle (x, y, w, h in bitmap pixels) onto the viewport by stretching the
     * whole bitmap's quad so the crop spans -1 to 1. Example: bitmap 1000x800, crop x 100, y 50, w
     * 500, h 400 gives left -1.4, right 2.6, top 1.25, bottom -2.75; pixel x 100 lands at -1.4 +
     * 0.4 = -1. Needs a bitmap already set.
     */
    public void setCropRotateParams(int x, int y, int w, int h, double degree) {
        if (PatchProxy.isSupport(new Object[]{new Integer(x), new Integer(y), new Integer(w), new Integer(h), new Double(degree)}, this, changeQuickRedirect, false, "452b4bd072bd52716731fe82d013a0f0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(x), new Integer(y), new Integer(w), new Integer(h), new Double(degree)}, this, changeQuickRedirect, false, "452b4bd072bd52716731fe82d013a0f0");
            return;
        }
        CodeLogProxy.getInstance().i(DPGPUImageView.class, "setCropRotateParams() called with: x = [" + x + "], y = [" + y + "], w = [" + w + "], h = [" + h + "], degree = [" + degree + "]");
        mCropBitmapWidth = w;
        mCropBitmapHeight = h;
        float bitmapw = mBitmap.getWidth();
        float bitmaph = mBitmap.getHeight();
        float left = -1 - x * 2 * 1.0f / w;
        float top = 1 + y * 2 * 1.0f / h;
        float right = left + bitmapw * 2.0f / w;
        float bottom = top - bitmaph * 2.0f / h;
        // Corners are written in the same order as CUBE so the texture buffer lines up with them.
        mVertexData[0] = left;
        mVertexData[1] = bottom;
        mVertexData[2] = right;
        mVertexData[3] = bottom;
        mVertexData[4] = left;
        mVertexData[5] = top;
        mVertexData[6] = right;
        mVertexData[7] = top;
        // The vertices were just rebuilt unrotated, so the stored angle resets to 0 and the rotate
        // call below applies the full angle.
        mCurrentDegree = 0;
        if (mGLCubeBuffer != null) {
            mGLCubeBuffer.put(mVertexData).position(0);
        }

        // Only the -90 and 90 inputs swap the crop width and height, so sizing uses the rotated
        // aspect; -180 becomes 180 without a swap, and any other value passes through unchanged.
        if (degree == -90) {
            degree = 90;
            mCropBitmapWidth = h;
            mCropBitmapHeight = w;
        } else if (degree == -180) {
            degree = 180;
        } else if (degree == 90) {
            degree = 270;
            mCropBitmapWidth = h;
            mCropBitmapHeight = w;
        }
        rotate((float) degree);
        // Runs after rotate so the swapped crop size drives the new view size.
        adjustSurfaceViewSize();
    }

    /**
     * Rotates every vertex about the origin by the difference from mCurrentDegree, so repeating
     * the same target angle changes nothing. With a 90 degree difference, (1, 0) maps to about (0,
     * -1), a clockwise turn; float cosine and sine make the results only approximate.
     */
    public void rotate(float degree) {
        if (PatchProxy.isSupport(new Object[]{new Float(degree)}, this, changeQuickRedirect, false, "2fa54cc1d3cd65ebf68122b81316de15", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Float(degree)}, this, changeQuickRedirect, false, "2fa54cc1d3cd65ebf68122b81316de15");
        } else {
            float repeatDegree = degree - mCurrentDegree;
            CodeLogProxy.getInstance().i(DPGPUImageView.class, "rotate() called with: targetDegree = [" + degree + "],realDegree:" + repeatDegree);
            float radian = repeatDegree * (float) (Math.PI / 180);
            for (int i = 0; i < mVertexData.length; i += 2) {
                float tx = mVertexData[i];
                float ty = mVertexData[i + 1];
                mVertexData[i] = (float) (tx * Math.cos(radian) + ty * Math.sin(radian));
                mVertexData[i + 1] = (float) (-tx * Math.sin(radian) + ty * Math.cos(radian));
            }
            // Before onSurfaceCreated the buffer does not exist; the rotated vertices stay in
            // mVertexData and gpuInit picks them up later.
            if (mGLCubeBuffer != null) {
                mGLCubeBuffer.put(mVertexData).position(0);
            }
            mCurrentDegree = degree;
        }
    }

    /**
     * Treats texture coordinates as 0 or 1: 0 moves inward to distance, and any other value moves
     * to 1 minus distance.
     */
    private float addDistance(float coordinate, float distance) {
        if (PatchProxy.isSupport(new Object[]{new Float(coordinate), new Float(distance)}, this, changeQuickRedirect, false, "e7b7b9faa79f66c656f7e7e3370d8dfc", 4611686018427387904L)) {
            return (Float) PatchProxy.accessDispatch(new Object[]{new Float(coordinate), new Float(distance)}, this, changeQuickRedirect, false, "e7b7b9faa79f66c656f7e7e3370d8dfc");
        } else {
            return coordinate == 0.0f ? distance : 1 - distance;
        }
    }
}
