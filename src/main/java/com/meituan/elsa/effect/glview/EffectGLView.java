/*
 * Displays image effects on a GLSurfaceView that is also its own renderer and draws only on
 * request. Images come in through setImage, setImageWrapper or setImageWithName and reach
 * effectRender. On each requested frame, onDrawFrame runs effectRender.render with renderFlag and
 * stores the result in eglTexture. That result goes to textureRender, which draws to the screen,
 * and to resultCallback. Most setters queue their work onto the GL thread with queueEvent, but
 * setImage, setImageWrapper, setScale, setRotation, setFaceCallback and init touch the renderers
 * on the caller's thread. releaseRender, queued from surfaceDestroyed, nulls both renderers, and
 * the next onSurfaceCreated and onSurfaceChanged rebuild them and re-apply the stored callback and
 * buffer.
 */
package com.meituan.elsa.effect.glview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLES30;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import com.meituan.android.paladin.Paladin;
import com.meituan.elsa.bean.config.ElsaInitConfig;
import com.meituan.elsa.bean.effect.ElsaEffectInfo;
import com.meituan.elsa.bean.effect.ElsaImageBuffer;
import com.meituan.elsa.bean.effect.ElsaModel;
import com.meituan.elsa.bean.egl.EglVersion;
import com.meituan.elsa.effect.constants.CropMode;
import com.meituan.elsa.effect.preview.TextureRender;
import com.meituan.elsa.effect.preview.TextureRenderer;
import com.meituan.elsa.effect.render.ElsaRenderer;
import com.meituan.elsa.effect.render.IFaceDetectCallback;
import com.meituan.elsa.effect.render.ImageInput;
import com.meituan.elsa.effect.render.RenderFactory;
import com.meituan.elsa.effect.render.RenderSize;
import com.meituan.elsa.effect.resource.EffectItem;
import com.meituan.elsa.statistics.ElsaLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.nio.ByteBuffer;
import java.util.concurrent.ConcurrentHashMap;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The view registers itself through setRenderer(this) in initView, so the three Renderer callbacks
 * run on the same GL thread that executes queueEvent work.
 */
public class EffectGLView extends GLSurfaceView implements GLSurfaceView.Renderer {

    static {
        Paladin.record(-9195833623301781538L);
    }

    /**
     * Passed to each PatchProxy.isSupport guard below; when a guard reports support,
     * accessDispatch handles the call and the rest of the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = EffectGLView.class.getSimpleName();
    /**
     * Created by initRender and set to null by releaseRender on the GL thread, so code may find it
     * null between a release and the next onSurfaceChanged.
     */
    public ElsaRenderer effectRender;
    /**
     * Created lazily in onSurfaceCreated or onSurfaceChanged; draws each rendered result into the
     * view and holds its scale, rotation and crop settings.
     */
    public TextureRender textureRender;
    /**
     * Holds the result of the last render call; getResultImage uses its major and minor as the
     * bitmap width and height.
     */
    public EglVersion eglTexture;
    /**
     * viewWidth and viewHeight keep the last size passed to onSurfaceChanged.
     */
    public int viewWidth = 0, viewHeight = 0, pendingHeight = 0;
    public Context context;
    /**
     * Receives the new SurfaceTexture at each surface creation, every rendered texture and the
     * bitmaps from getResultImage.
     */
    public ImageInput resultCallback;
    /**
     * Set only by setImageWrapper and re-applied in onSurfaceChanged, so a renderer rebuilt after
     * releaseRender shows that image again.
     */
    public ElsaImageBuffer imageBuffer;
    /**
     * Wraps the external texture made by createTexture; it is replaced at each surface creation
     * and stays null before the first one.
     */
    public SurfaceTexture surfaceTexture;
    public IFaceDetectCallback faceCallback;
    /**
     * Passed to effectRender.render on every frame; resetRenderFlag sets it to 0 and requests a
     * frame, while clearRenderFlag sets it to 0 without one.
     */
    public int renderFlag = 0;
    // Set by ElsaViewManager: renderPending once the dish segmentation model has arrived,
    // released once an effect bundle has arrived; the view reports loaded when both are set.
    public boolean renderPending;
    public boolean released;
    /**
     * Called from EffectGLView$8.run after a buffer has been applied.
     */
    public ImageBufferReadyListener imageBufferReadyListener;

    public ConcurrentHashMap<String, EffectItem> effectItems = new ConcurrentHashMap<>();

    /**
     * Callback without arguments that signals an image buffer has been handed to the renderer.
     */
    public interface ImageBufferReadyListener {
        void onImageBufferReady();
    }

    /**
     * Runs initView, which sets up GL and creates the first effectRender before any surface
     * exists.
     */
    public EffectGLView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public EffectGLView(Context context) {
        this(context, null);
    }

    /**
     * Called when the surface is created or recreated.
     *
     * @param gl     The associated GL interface
     * @param config The EGLConfig of the created surface.
     */
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // When the patch proxy supports this call, the dispatched call replaces the whole body;
        // most methods below open with the same guard.
        if (PatchProxy.isSupport(new Object[]{gl, config}, this, changeQuickRedirect, false, "c05b00c44c8552427a5a577d1698cee5",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{gl, config}, this, changeQuickRedirect, false, "c05b00c44c8552427a5a577d1698cee5");
            return;
        }
        ElsaLogger.info(TAG, "onSurfaceCreated");
        // Releases the SurfaceTexture of an earlier surface before a new one is built on a fresh
        // texture id, so only one is held at a time.
        if (surfaceTexture != null) {
            surfaceTexture.release();
        }
        int id = createTexture();
        surfaceTexture = new SurfaceTexture(id);
        // A callback set later through setCallback gets no SurfaceTexture until the next surface
        // creation.
        if (resultCallback != null) {
            resultCallback.setSurfaceTexture(surfaceTexture);
        }
        // Built here if this is the first surface or releaseRender cleared it; init runs once per
        // new instance.
        if (textureRender == null) {
            textureRender = new TextureRenderer(context);
            textureRender.init();
        }
    }

    /**
     * Called when the surface changed size.
     *
     * @param gl     The associated GL interface
     * @param width  new surface width
     * @param height new surface height
     */
    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        if (PatchProxy.isSupport(new Object[]{gl, width, height}, this, changeQuickRedirect, false, "ebc59cc98d55f1b67a0be4d831ac2921",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{gl, width, height}, this, changeQuickRedirect, false, "ebc59cc98d55f1b67a0be4d831ac2921");
            return;
        }
        ElsaLogger.info(TAG, "onSurfaceChanged width: " + width + " height: " + height);
        viewWidth = width;
        viewHeight = height;
        // Rebuilds effectRender and eglTexture if releaseRender cleared them, which is why the
        // face callback and the stored buffer are applied again after this call.
        initRender();
        if (faceCallback != null) {
            effectRender.setFaceCallback(faceCallback);
        }
        // Covers a release queued between onSurfaceCreated and this call, which would leave
        // textureRender null.
        if (textureRender == null) {
            textureRender = new TextureRenderer(context);
            textureRender.init();
        }
        if (textureRender != null) {
            textureRender.setSize(width, height);
        }
        // Only a buffer given through setImageWrapper is restored here; images from setImage or
        // setImageWithName are not stored and are not re-applied.
        if (imageBuffer != null) {
            effectRender.setImageBuffer(imageBuffer);
        }
        // 触发图片更新，使用继承onImageUpdated方法
        onImageUpdated();
    }

    /**
     * Empty hook, called at the end of every onSurfaceChanged, after the renderer has been rebuilt
     * and the stored buffer re-applied; subclasses override it.
     */
    public void onImageUpdated() {
        //使用继承onImageUpdated方法触发图片更新
    }

    /**
     * 0 means no frame has been drawn yet; onDrawFrame uses it to work out the frame rate.
     */
    public long lastFrameNanos = 0;

    @Override
    public void onDrawFrame(GL10 gl) {
        if (PatchProxy.isSupport(new Object[]{gl}, this, changeQuickRedirect, false, "22d2ef16d65fe924f35b0e331a92bcf9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{gl}, this, changeQuickRedirect, false, "22d2ef16d65fe924f35b0e331a92bcf9");
            return;
        }
        ElsaLogger.info(TAG, "onDrawFrame");
        if (effectRender != null) {
            // The returned EglVersion replaces eglTexture, so the next getResultImage sees the
            // latest result.
            eglTexture = effectRender.render(renderFlag);
            if (textureRender != null) {
                textureRender.setEglContext(eglTexture);
                textureRender.drawFrame(System.currentTimeMillis(), false, false);
            }
            if (resultCallback != null) {
                resultCallback.setTexture2(eglTexture);
            }
        }

        long now = System.nanoTime();
        // On the first frame delta becomes 0, so no rate is logged until the second frame.
        if (lastFrameNanos == 0) lastFrameNanos = now;
        long delta = now - lastFrameNanos;
        if (delta > 0) {
            // The nanosecond gap is turned into frames per second; for example, a delta of
            // 16,666,667 ns logs about 60.0.
            ElsaLogger.info(TAG, "elsa render fps cost time " + (1_000_000_000.0 / delta));
        }

        lastFrameNanos = now;
    }

    /**
     * Runs on the caller's thread and always returns 0; a missing renderer is only logged.
     */
    public final int init(ElsaInitConfig config) {
        if (PatchProxy.isSupport(new Object[]{config}, this, changeQuickRedirect, false, "281bd43672389d72b22c342ce9568d9b", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, "281bd43672389d72b22c342ce9568d9b");
        }
        if (effectRender != null) {
            effectRender.init(config);
        } else {
            ElsaLogger.error(TAG, "init mEffectRender == null");
        }
        return 0;
    }


    private int applyRenderConfig(RenderSize renderSize) {
        if (PatchProxy.isSupport(new Object[]{renderSize}, this, changeQuickRedirect, false, "c94e7b6ba5c387785eb10b57b6ff52b9", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{renderSize}, this, changeQuickRedirect, false, "c94e7b6ba5c387785eb10b57b6ff52b9");
        }
        if (effectRender != null) {
            effectRender.setRenderConfig(renderSize);
        }
        return 0;
    }

    /**
     * Returns 0 at once, before the queued work runs; if effectRender is null when it runs, the
     * effect is dropped.
     */
    public int addEffect(final ElsaEffectInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, "d8c24158c4b258ab20a7e8cd42a57734", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, false, "d8c24158c4b258ab20a7e8cd42a57734");
        }

        queueEvent(() -> {
            ElsaLogger.info(getTagName(), "addEffect");
            if (effectRender != null) {
                effectRender.addEffect(info);
            }
        });
        return 0;
    }

    public int deleteEffect(final int id, final String shaderId) {
        if (PatchProxy.isSupport(new Object[]{id, shaderId}, this, changeQuickRedirect, false, "0151efbe02a9fbf9f8e5318c05c51b4f", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{id, shaderId}, this, changeQuickRedirect, false, "0151efbe02a9fbf9f8e5318c05c51b4f");
        }

        // Builds a new ElsaEffectInfo that carries only shaderId, and deleteFilter uses that to
        // find the filter.
        queueEvent(() -> {
            if (effectRender != null) {
                ElsaEffectInfo info = new ElsaEffectInfo();
                info.shaderId = shaderId;
                effectRender.deleteFilter(info);
            }
        });
        return 0;
    }


    private int resize(final int width, final int height) {
        if (PatchProxy.isSupport(new Object[]{width, height}, this, changeQuickRedirect, false, "f6f49a067f2633094e296463317f4eff", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{width, height}, this, changeQuickRedirect, false, "f6f49a067f2633094e296463317f4eff");
        }

        queueEvent(() -> {
            if (effectRender != null) {
                effectRender.resize(width, height);
            }
        });
        return 0;
    }

    /**
     * Stores the buffer and applies it at once on the caller's thread without requesting a frame.
     */
    public void setImageWrapper(final ElsaImageBuffer imageWrapper) {
        if (PatchProxy.isSupport(new Object[]{imageWrapper}, this, changeQuickRedirect, false, "e1f39ea0b793ebe2bcf8c91419554089", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{imageWrapper}, this, changeQuickRedirect, false, "e1f39ea0b793ebe2bcf8c91419554089");
            return;
        }

        imageBuffer = imageWrapper;
        if (effectRender != null) {
            effectRender.setImageBuffer(imageWrapper);
        }
    }

    public void setTexture(final EglVersion imageTexture) {
        if (PatchProxy.isSupport(new Object[]{imageTexture}, this, changeQuickRedirect, false, "ae143f33da3d7e2fa11e04dd23a58c0a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{imageTexture}, this, changeQuickRedirect, false, "ae143f33da3d7e2fa11e04dd23a58c0a");
            return;
        }

        queueEvent(() -> {
            if (effectRender != null) {
                effectRender.setTexture(imageTexture);
            }
        });
    }

    /**
     * The bitmap is read later on the GL thread, so it must stay usable until the queued work
     * runs.
     */
    public void setImageWithName(final String name, final Bitmap bitmap) {
        if (PatchProxy.isSupport(new Object[]{name, bitmap}, this, changeQuickRedirect, false, "814f8829591d3ee4a39d83d66022019c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{name, bitmap}, this, changeQuickRedirect, false, "814f8829591d3ee4a39d83d66022019c");
            return;
        }
        queueEvent(() -> {
            if (effectRender != null) {
                // The buffer holds getByteCount bytes; for example, a 100x50 ARGB_8888 bitmap
                // gives 100*50*4 = 20,000 bytes.
                ByteBuffer byteBuffer = ByteBuffer.allocate(bitmap.getByteCount());
                bitmap.copyPixelsToBuffer(byteBuffer);


                ElsaImageBuffer elsaImageBuffer = new ElsaImageBuffer();
                elsaImageBuffer.width = bitmap.getWidth();
                // stride is set to the width in pixels, and channel is fixed at 4 whatever the
                // bitmap's config.
                elsaImageBuffer.stride = bitmap.getWidth();
                elsaImageBuffer.height = bitmap.getHeight();
                elsaImageBuffer.format = 0;
                elsaImageBuffer.orientation = 0;
                elsaImageBuffer.channel = 4;
                elsaImageBuffer.isMirror = false;
                elsaImageBuffer.data = byteBuffer.array();
                effectRender.setImageWithName(name, elsaImageBuffer);
            }
        });
    }

    /**
     * Writes the fields directly on the caller's thread without requesting a frame, so the change
     * shows on the next requested frame.
     */
    public void setScale(float scaleX, float scaleY, float scaleZ) {
        if (PatchProxy.isSupport(new Object[]{scaleX, scaleY, scaleZ}, this, changeQuickRedirect, false, "00cc86b67a46b547adc5a78e00f2d4a8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{scaleX, scaleY, scaleZ}, this, changeQuickRedirect, false, "00cc86b67a46b547adc5a78e00f2d4a8");
            return;
        }
        if (textureRender != null) {
            textureRender.scaleX = scaleX;
            textureRender.scaleY = scaleY;
            textureRender.scaleZ = scaleZ;
        }
    }

    /**
     * 快速生效 直接在当前线程中调用
     *
     * @param image
     */
    public void setImage(final Bitmap image) {
        if (PatchProxy.isSupport(new Object[]{image}, this, changeQuickRedirect, false, "a5860d45dbdd34d58813a0250da20583", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{image}, this, changeQuickRedirect, false, "a5860d45dbdd34d58813a0250da20583");
            return;
        }
        // Runs on the caller's thread, as the note above says. The image is dropped if no
        // renderer exists.
        ByteBuffer byteBuffer = ByteBuffer.allocate(image.getByteCount());
        image.copyPixelsToBuffer(byteBuffer);

        ElsaImageBuffer elsaImageBuffer = new ElsaImageBuffer();
        elsaImageBuffer.width = image.getWidth();
        elsaImageBuffer.stride = image.getWidth();
        elsaImageBuffer.height = image.getHeight();
        elsaImageBuffer.format = 0;
        elsaImageBuffer.orientation = 0;
        elsaImageBuffer.channel = 4;
        elsaImageBuffer.isMirror = false;
        elsaImageBuffer.data = byteBuffer.array();

        ElsaLogger.info(TAG, "before set input image buffer size: " + byteBuffer.array().length);

        // The field is read once into a local, so the null check and the call use the same object
        // even if releaseRender clears the field on the GL thread in the meantime.
        ElsaRenderer renderer = effectRender;
        if (renderer != null) {
            renderer.setImageBuffer(elsaImageBuffer);
        }
    }


    public final void resetRenderFlag() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "fbd11d40d9a28c8de24d81eba759665e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "fbd11d40d9a28c8de24d81eba759665e");
            return;
        }

        setRenderFlag(0);
    }

    /**
     * The flag is written on the caller's thread and read by onDrawFrame on the GL thread;
     * requestRender is needed because the view draws only on request.
     */
    public final void setRenderFlag(int flag) {
        if (PatchProxy.isSupport(new Object[]{flag}, this, changeQuickRedirect, false, "0809a4bc25274a2279ce2d4310b9823d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{flag}, this, changeQuickRedirect, false, "0809a4bc25274a2279ce2d4310b9823d");
            return;
        }

        renderFlag = flag;
        ElsaLogger.info(TAG, "requestRender");
        requestRender();
    }

    /**
     * Like addEffect, this returns 0 before the queued update has run.
     */
    public int updateEffect(final ElsaEffectInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, "8c095fcab3460f4e11455fa142c6ec70", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, false, "8c095fcab3460f4e11455fa142c6ec70");
        }

        queueEvent(() -> {
            if (effectRender != null) {
                effectRender.updateParam(info);
            }
        });
        return 0;
    }

    public final void clearRenderFlag() {
        // only resets the flag on the GL thread, without requesting a render
        queueEvent(() -> {
            // The next frame, whenever one is requested, renders with flag 0.
            renderFlag = 0;
        });
    }

    public int setModel(final ElsaModel model) {
        if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, "bf5fb76e8733ce0c8fb41e82c84dee9b", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{model}, this, changeQuickRedirect, false, "bf5fb76e8733ce0c8fb41e82c84dee9b");
        }
        queueEvent(() -> {
            if (effectRender != null) {
                effectRender.setModel(model);
            }
        });
        return 0;
    }

    /**
     * Applied directly on the caller's thread, with no guard and no queueing.
     */
    public void setRotation(int rotation) {
        if (textureRender != null) {
            textureRender.setRotation(rotation);
        }
    }

    public void setCropRect(Rect rect) {
        if (PatchProxy.isSupport(new Object[]{rect}, this, changeQuickRedirect, false, "3f3bde2561b4c8912665a6be9247ab1e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{rect}, this, changeQuickRedirect, false, "3f3bde2561b4c8912665a6be9247ab1e");
            return;
        }
        queueEvent(() -> {
            if (textureRender != null) {
                // Stores the caller's Rect object itself, so later changes the caller makes to it
                // also reach textureRender.
                textureRender.cropRect = rect;
            }
        });
    }


    /**
     * Queued onto the GL thread like setCropRect, but without a patch guard.
     */
    public void setCropMode(CropMode cropMode) {
        queueEvent(() -> {
            if (textureRender != null) {
                textureRender.setCropMode(cropMode);
            }
        });
    }


    public void setFaceCallback(IFaceDetectCallback faceCallback) {
        if (PatchProxy.isSupport(new Object[]{faceCallback}, this, changeQuickRedirect, false, "6e0b58b921617aaae6ea4c2e030cdbd3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{faceCallback}, this, changeQuickRedirect, false, "6e0b58b921617aaae6ea4c2e030cdbd3");
            return;
        }
        // Kept in faceCallback so that a renderer rebuilt by initRender after releaseRender also
        // gets this callback.
        this.faceCallback = faceCallback;
        if (effectRender != null) {
            effectRender.setFaceCallback(faceCallback);
        }
    }

    /**
     * Queued so the GL objects are freed on the GL thread; eglTexture is cleared as well, so
     * getResultImage sends null until a new frame is rendered.
     */
    public final void releaseRender() {
        queueEvent(() -> {
            if (textureRender != null) {
                textureRender.release();
                textureRender = null;
            }

            if (effectRender != null) {
                effectRender.release();
                effectRender = null;
            }

            eglTexture = null;
        });
    }

    /**
     * Plain assignment; the SurfaceTexture reaches this callback only at the next
     * onSurfaceCreated.
     */
    public void setCallback(ImageInput resultCallback) {
        this.resultCallback = resultCallback;
    }

    /**
     * Initializes the view; only called from the constructor.
     *
     * @param context the view's context
     */
    private void initView(Context context) {
        this.context = context;
        // GLSurfaceView requires the client version before setRenderer and allows setRenderMode
        // only after it, so this order must stay.
        this.setEGLContextClientVersion(3);
        // The transparent pixel format and background let content behind the view show through
        // wherever the effect draws nothing.
        this.getHolder().setFormat(PixelFormat.TRANSPARENT);
        this.setBackgroundResource(android.R.color.transparent);
        this.setDebugFlags(android.opengl.GLSurfaceView.DEBUG_CHECK_GL_ERROR);
        this.setRenderer(this);
        this.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        // Creates effectRender on the constructing thread, before any GL context exists.
        initRender();
    }

    /**
     * 对应变量初始化
     */
    private void initRender() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "557d49452b8f64bbf63e4bbd6356a8fd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "557d49452b8f64bbf63e4bbd6356a8fd");
            return;
        }

        // Each null check keeps existing objects, so repeated calls from onSurfaceChanged do not
        // replace a working renderer.
        if (null == effectRender) {
            effectRender = RenderFactory.createBasicRenderer(context);
        }
        if (null == eglTexture) {
            eglTexture = new EglVersion();
        }
    }

    /**
     * Must run on the GL thread with a current context, as it does from onSurfaceCreated; it makes
     * one external texture with linear filtering and clamped edges.
     */
    private int createTexture() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "ab47a55378b1c4a79b10a284cc6734df", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "ab47a55378b1c4a79b10a284cc6734df");
        }
        int[] texture = new int[1];

        GLES30.glGenTextures(1, texture, 0);
        GLES30.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texture[0]);
        GLES30.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GL10.GL_TEXTURE_MIN_FILTER,
                GL10.GL_LINEAR);
        GLES30.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GL10.GL_TEXTURE_MAG_FILTER,
                GL10.GL_LINEAR);
        GLES30.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GL10.GL_TEXTURE_WRAP_S,
                GL10.GL_CLAMP_TO_EDGE);
        GLES30.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GL10.GL_TEXTURE_WRAP_T,
                GL10.GL_CLAMP_TO_EDGE);

        // Unbinds the target so later GL code does not find this texture still bound.
        GLES30.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
        return texture[0];
    }

    /**
     * Returns null until the first onSurfaceCreated.
     */
    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }

    /**
     * Returns nothing directly; the result, or null, arrives later through
     * resultCallback.setImage2 on the GL thread.
     */
    public void getResultImage() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "27f564b6a8532593b1a4b61819e180f4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "27f564b6a8532593b1a4b61819e180f4");
            return;
        }
        queueEvent(() -> {
            if (eglTexture == null) {
                if (resultCallback != null) {
                    resultCallback.setImage2(null);
                }
                return;
            }
            // Sized at 4 bytes per pixel; for example, major 720 and minor 1280 give 3,686,400
            // bytes.
            ByteBuffer buffer = ByteBuffer.allocate(eglTexture.major * eglTexture.minor * 4);
            buffer.rewind();
            // glGetError returns one pending error flag and clears it; any pending error leads to
            // a null image.
            int err = GLES20.glGetError();
            if (err == GLES20.GL_NO_ERROR) {
                Bitmap bitmap = Bitmap.createBitmap(eglTexture.major, eglTexture.minor, Bitmap.Config.ARGB_8888);
                bitmap.copyPixelsFromBuffer(buffer);
                Matrix matrix = new Matrix();
                // Scaling y by -1 flips the rows, turning GL's bottom-left origin into the
                // Bitmap's top-left.
                matrix.setScale(1, -1);
                Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                if (resultCallback != null)
                    resultCallback.setImage2(bitmap1);
            } else {
                if (resultCallback != null)
                    resultCallback.setImage2(null);
            }
        });
    }

    /**
     * Static access to TAG, used for logging in addEffect's queued work.
     */
    public static String getTagName() {
        return TAG;
    }


    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The release is queued before GLSurfaceView's own teardown runs; a later surface rebuilds
        // both renderers in onSurfaceCreated and onSurfaceChanged.
        releaseRender();
        super.surfaceDestroyed(holder);
    }


    /**
     * The stored listener is called by EffectGLView$8.run, with no thread switch of its own.
     */
    public void setImageBufferReadyCallback(ImageBufferReadyListener imageBufferReadyListener) {
        this.imageBufferReadyListener = imageBufferReadyListener;
    }
}
