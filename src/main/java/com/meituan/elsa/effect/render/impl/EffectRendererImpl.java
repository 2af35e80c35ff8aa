/*
 * Adapts an effect GL view to the renderer API: most calls forward to the view stored by
 * setGLView, and do nothing or log an error while it is null. Effects arrive in two ways. Work
 * mode 0 goes straight to the view through addEffect, while modes 1 and 2 send the current bitmap
 * to the resource manager and receive the processed image in onProcessImageResult. Incoming
 * textures pass through setTexture2, which can hold frames while an effect is rendering before
 * forwarding them to the chained image input. The rendering flag, renderNum and requestCount are
 * shared state changed by the start, stop, pause and destroy calls.
 */
package com.meituan.elsa.effect.render.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.meituan.android.paladin.Paladin;
import com.meituan.elsa.bean.config.ElsaInitConfig;
import com.meituan.elsa.bean.effect.ElsaEffectInfo;
import com.meituan.elsa.bean.effect.ElsaImageBuffer;
import com.meituan.elsa.bean.effect.ElsaModel;
import com.meituan.elsa.bean.egl.EglVersion;
import com.meituan.elsa.constants.EffectType;
import com.meituan.elsa.effect.constants.CropMode;
import com.meituan.elsa.effect.glview.EffectGLView;
import com.meituan.elsa.effect.render.EffectRenderer;
import com.meituan.elsa.effect.render.IFaceDetectCallback;
import com.meituan.elsa.effect.render.ImageInput;
import com.meituan.elsa.effect.render.RenderSize;
import com.meituan.elsa.effect.resource.EffectItem;
import com.meituan.elsa.effect.resource.EffectResourceManager;
import com.meituan.elsa.effect.resource.ProcessImageCallback;
import com.meituan.elsa.netservice.entity.RenderResult;
import com.meituan.elsa.statistics.ElsaLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Acts as the renderer facade, as a texture input in a chain of inputs, and as the listener for
 * server-side image processing results.
 */
public class EffectRendererImpl implements EffectRenderer, ImageInput, ProcessImageCallback {

    /**
     * Shared by every PatchProxy guard below; when PatchProxy reports support for a call, the
     * dispatched call runs instead of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG;

    public EffectGLView glView;
    public ImageInput imageInput;

    public ElsaEffectInfo currentEffect;
    public Context context;
    public EffectItem effectItem;
    public ResultCallback resultCallback;
    public Bitmap image;
    public RenderSize renderConfig;
    public ElsaEffectInfo defaultEffect;
    /**
     * The default of -1 makes the hold condition in setTexture2 true on every frame while an
     * effect is set and rendering is on. A value of 0 means frames are never held.
     */
    public int targetRenderNum = -1;
    /**
     * Delay in milliseconds for the runnable posted when setTexture2 holds a frame.
     */
    public int frameDelay = 30;
    /**
     * Counts frames seen by setTexture2 since the last forwarded one; it is reset to 0 on
     * forwarding and by startRendering.
     */
    public int renderNum = 0;
    /**
     * Post-incremented on each flag request, so the view receives 0, 1, 2 and so on, a distinct
     * number per request.
     */
    public int requestCount = 0;
    /**
     * Starts true, so frame holding is active from construction until pauseRendering or
     * stopRendering.
     */
    public boolean rendering = true;
    
    /**
     * Bound to the looper of the thread that constructs this object. release clears every pending
     * callback on it.
     */
    public Handler handler = new Handler(
            Looper.myLooper()); //创建于当前所在的线程

    static {
        Paladin.record(1097972536808518334L);
        TAG = EffectRendererImpl.class.getSimpleName();
    }
    
    public EffectRendererImpl(Context context) {
        this.context = context;
        // Placeholder effect that reset installs in place of the current one.
        this.defaultEffect = new ElsaEffectInfo();
    }

    @Override
    public final void setGLView(EffectGLView glView) {
        Object[] objArr = new Object[]{glView};
        ChangeQuickRedirect changeQuickRedirect = EffectRendererImpl.changeQuickRedirect;
        // When the patch dispatcher takes the call, the body is skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3af4e3d71cfd01842495429e32e54554", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3af4e3d71cfd01842495429e32e54554");
            return;
        }
        this.glView = glView;
        // glView is dereferenced without a null check, so a null argument fails here. Call this
        // before the other setters, which silently skip while the view is null.
        this.glView.setCallback(this);
        ElsaLogger.info(TAG, "initGLContext");
    }

    @Override
    public final void setImageSource(ImageInput imageInput) {
        this.imageInput = imageInput;
    }

    @Override
    public final void setImageBufferReadyListener(EffectGLView.ImageBufferReadyListener listener) {
        Object[] objArr = new Object[]{listener};
        ChangeQuickRedirect changeQuickRedirect = EffectRendererImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "fac1e80d9f90d63df80fe4eb86934d17", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "fac1e80d9f90d63df80fe4eb86934d17");
            return;
        }
        if (glView != null) {
            // The listener is dropped if no view has been set yet; it is not kept for later.
            glView.setImageBufferReadyCallback(listener);
        }
    }

    @Override
    public int init(ElsaInitConfig config) {

        if (glView != null) {
            glView.init(config);
        }

        // Runs even when glView is null, handing the manager a null view; init always returns 0.
        EffectResourceManager.getInstance(context).init(glView, config);
        return 0;
    }

    @Override
    public int setModel(ElsaModel elsaModel) {
        if (glView != null) {
            glView.setModel(elsaModel);
        } else {
            ElsaLogger.error(TAG, "setModel failed");
        }
        return 0;
    }

    @Override
    public int setRenderConfig(RenderSize renderConfig) {
        this.renderConfig = renderConfig;
        return 0;
    }

    @Override
    public int addEffect(ElsaEffectInfo effectInfo) {
        if (glView != null) {
            ElsaLogger.debug(TAG, "addEffect mEffectGLView != null");
            // Remembered so that setTexture2 knows an effect is active and may hold frames.
            currentEffect = effectInfo;
            glView.addEffect(effectInfo);
            glView.clearRenderFlag();
            glView.resetRenderFlag();
        } else {
            ElsaLogger.error(TAG, "mEffectGLView == null");
        }
        return 0;
    }

    @Override
    public void deleteFilter(ElsaEffectInfo effectInfo) {
        if (glView != null) {
            ElsaLogger.info(TAG, "deleteFilter");
            // Always deletes under the beauty-effect type code, keyed only by the effect's
            // shaderId.
            glView.deleteEffect(EffectType.BeautyEffect.getCode(), effectInfo.shaderId);
        }
    }

    @Override
    public void setImage(Bitmap bitmap) {
        // This bitmap is what addEffectItem sends for server processing and what the imageEnhance
        // failure path restores.
        this.image = bitmap;
    }

    @Override
    public void setImageBuffer(ElsaImageBuffer imageBuffer) {
        if (glView != null) {
            ElsaLogger.info(TAG, "setImageBuffer");
            glView.setImageWrapper(imageBuffer);
        }
    }

    @Override
    public void setImageWithName(String name, ElsaImageBuffer elsaImageBuffer) {

    }

    @Override
    public void setTexture(EglVersion eglVersion) {
        if (glView != null) {
            glView.setTexture(eglVersion);
        }
    }


    @Override
    public int updateParam(ElsaEffectInfo effectInfo) {
        if (glView != null) {
            glView.updateEffect(effectInfo);
        }
        return 0;
    }

    @Override
    public void release() {
        if (glView != null) {
            // Releases the view's renderer first, then drops any delayed runnables posted by
            // setTexture2.
            glView.releaseRender();
        }
        if (handler != null){
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void setFaceCallback(IFaceDetectCallback callback) {
        if (glView != null) {
            glView.setFaceCallback(callback);
        }
    }

    @Override
    public final void clearEffects() {
        if (glView != null) {
            // Passes the current count and then increments it, so repeated calls never reuse a
            // number.
            glView.setRenderFlag(requestCount++);
        }
    }

    @Override
    public final int addEffectItem(EffectItem effectItem, ResultCallback resultCallback) {
        Object[] objArr = new Object[]{effectItem, resultCallback};
        ChangeQuickRedirect changeQuickRedirect = EffectRendererImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c7be1a242702804bcf68376b9a0da48a", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c7be1a242702804bcf68376b9a0da48a")).intValue();
        }
        // Both are stored before dispatch, even for work modes that match neither branch.
        this.resultCallback = resultCallback;
        this.effectItem = effectItem;
        // Only modes 0, 1 and 2 act; any other mode returns 0 without effect.
        if (effectItem.workMode == 0) {
            addEffect(effectItem.generateEffectRes());
        } else if (effectItem.workMode == 1
                || effectItem.workMode == 2) {
            // 去水印 以及图片增强需要调用服务端接口
            ElsaLogger.info(TAG, "applyAsyncEffect called effectItem.shaderId: " + effectItem.shaderId);
            // Registering this as the listener routes the result to onProcessImageResult; the
            // image sent is whatever setImage last stored.
            EffectResourceManager.getInstance(context).mProcessImageListener = this;
            EffectResourceManager.getInstance(context).requestProcessImage(effectItem.shaderId, image);
        }

        return 0;
    }

    @Override
    public final void removeEffectItem(EffectItem effectItem) {

    }

    @Override
    public void reset() {
        if (glView != null) {
            // currentEffect becomes non-null after a reset, so holding in setTexture2 then depends
            // only on the rendering flag.
            currentEffect = defaultEffect;
            glView.addEffect(currentEffect);
            glView.clearRenderFlag();
        }
        ElsaLogger.debug(TAG, "reset");
    }

    @Override
    public final void setOrientation(int rotation) {
        if (glView != null) {
            glView.setRotation(rotation);
        }
    }

    @Override
    public final void setCropRect(Rect cropRect) {
        if (glView != null) {
            glView.setCropRect(cropRect);
        }
    }

    @Override
    public final void setCropMode(CropMode cropMode) {
        if (glView != null) {
            glView.setCropMode(cropMode);
        }
    }

    @Override
    public final void setRgbGain(float r, float g, float b) {
        if (glView != null) {
            glView.setScale(r, g, b);
        }
    }

    @Override
    public final void setSurfaceTexture(SurfaceTexture surfaceTexture) {
        Object[] objArr = new Object[]{surfaceTexture};
        ChangeQuickRedirect changeQuickRedirect = EffectRendererImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ab8177054dc70e83654f605a518b6750", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ab8177054dc70e83654f605a518b6750");
            return;
        }

        if (imageInput != null) {
            imageInput.setSurfaceTexture(surfaceTexture);
        }
    }

    @Override
    public final void setTexture2(EglVersion eglVersion) {
        Object[] objArr = new Object[]{eglVersion};
        ChangeQuickRedirect changeQuickRedirect = EffectRendererImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ed525f319d28c18b7f2b73ae803594fa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ed525f319d28c18b7f2b73ae803594fa");
            return;
        }
        // patch is logged here as the texture id.
        ElsaLogger.info(TAG, "glTexture id: " + eglVersion.patch + " mRenderNum: " + renderNum);
        // Incremented before the hold check, so the first frame after a reset counts as 1.
        renderNum = renderNum + 1;

        // while an effect is rendering, hold the frame until the target render count is reached
        if (currentEffect != null && rendering) {
            // Parsed as (renderNum < target && target > 0) || target < 0. With targetRenderNum 3,
            // frames 1 and 2 are held, frame 3 passes, resets the count and is forwarded. With -1,
            // every frame is held.
            if (renderNum < targetRenderNum && targetRenderNum > 0 || targetRenderNum < 0) {
                // The posted runnable is empty; the held frame itself is not forwarded to
                // imageInput.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, frameDelay);
                return;
            }
        }
        // Reached when not rendering, when no effect is set, or when the target count has been
        // reached.
        renderNum = 0;
        if (imageInput != null) {
            imageInput.setTexture2(eglVersion);
        }
    }

    @Override
    public final void setImage2(Bitmap image) {

    }

    @Override
    public final void startRendering() {
        rendering = true;
        // Clears the frame count so that holding restarts from the first frame.
        renderNum = 0;
        if (glView != null) {
            glView.setRenderFlag(requestCount++);
        }
    }

    @Override
    public final void stopRendering() {
        rendering = false;
        // rendering is cleared before reset installs the default effect, so later frames pass
        // straight through setTexture2.
        reset();
        if (glView != null) {
            glView.setRenderFlag(requestCount++);
        }
    }

    @Override
    public final void pauseRendering() {
        // Unlike stopRendering, the current effect is kept and the view receives no flag request.
        rendering = false;
    }

    @Override
    public final void destroy() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = EffectRendererImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "58019effc952ff799a0bc534c352a14d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "58019effc952ff799a0bc534c352a14d");
            return;
        }

        // Sets rendering back to true, as startRendering does, but leaves renderNum unchanged.
        rendering = true;
        if (glView != null) {
            glView.setRenderFlag(requestCount++);
        }
    }

    @Override
    public final void onProcessImageResult(int resultCode, String shaderId, String processType, RenderResult renderResult) {
        Object[] objArr = new Object[]{resultCode, shaderId, processType, renderResult};
        ChangeQuickRedirect changeQuickRedirect = EffectRendererImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "529536dd309a98ff806eea5a01f270a5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "529536dd309a98ff806eea5a01f270a5");
            return;
        }
        ElsaLogger.info(TAG, "code:" + resultCode + " processType: " + processType);
        // A code of 0 means success; the result carries the processed image as a Base64 string,
        // which is decoded to bytes and then to a bitmap.
        if (resultCode == 0) {
            Bitmap bitmap;
            byte[] decode = Base64.decode(renderResult.getImg(), Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
            switch (processType) {
                case "imageEnhance":
                    // For enhancement, the result is bound as the named mask texture rather than
                    // replacing the main image.
                    glView.setImageWithName("maskTexture", bitmap);
                    glView.resetRenderFlag();
                    break;
                case "deWatermark":
                    // For watermark removal, the result replaces the view's main image.
                    glView.setImage(bitmap);
                    glView.resetRenderFlag();
                    break;
                default:
                    break;
            }
        } else {
            // Only enhancement has a fallback: the original bitmap becomes the mask texture. A
            // failed deWatermark leaves the view unchanged.
            if (processType.equals("imageEnhance")) {
                glView.setImageWithName("maskTexture", this.image);
            }
        }
    }

    public interface ResultCallback {
        void onResult(String shaderId, boolean isApplied);
    }
}
