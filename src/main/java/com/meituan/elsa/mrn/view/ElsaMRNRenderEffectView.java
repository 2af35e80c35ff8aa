/*
 * Adds React Native hooks to EffectGLView: it remembers the last model and effect passed to
 * setModel and addEffect. onImageUpdated re-applies them after the image changes and then notifies
 * the surface listener. sendEvent wraps event data in an ElsaViewEvent keyed by this view's id and
 * dispatches it through the UI manager's event dispatcher. The stored React context must be set
 * before any event can be sent.
 */
package com.meituan.elsa.mrn.view;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.events.EventDispatcher;
import com.meituan.android.paladin.Paladin;
import com.meituan.elsa.bean.effect.ElsaEffectInfo;
import com.meituan.elsa.bean.effect.ElsaModel;
import com.meituan.elsa.effect.glview.EffectGLView;
import com.meituan.elsa.statistics.ElsaLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ElsaMRNRenderEffectView extends EffectGLView {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG;

    /**
     * Only the most recent effect is kept, so re-application in onImageUpdated restores that one
     * effect, not all effects ever added.
     */
    public ElsaEffectInfo effectInfo;
    public ElsaModel model;
    public ElsaViewManager.SurfaceChangeListener surfaceChangeListener;

    static {
        Paladin.record(8876635840440283625L);
        TAG = ElsaMRNRenderEffectView.class.getSimpleName();
    }

    public ElsaMRNRenderEffectView(Context context) {
        super(context);
    }

    public ElsaMRNRenderEffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Volatile so a context set on one thread is seen by sendEvent on another; the setter is also
     * synchronized.
     */
    public volatile ReactContext reactContext;

    public synchronized void setReactContext(ReactContext context) {
        this.reactContext = context;
    }


    public final void sendEvent(ElsaEventType eventType, WritableMap nativeEventData) {
        Object[] os = {eventType, nativeEventData};
        ChangeQuickRedirect changeQuickRedirect = ElsaMRNRenderEffectView.changeQuickRedirect;
        // When the patch proxy reports support for this call, the call is handed to it and no
        // event is built here.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "d8ed2689f175236d2854750720c3b39b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "d8ed2689f175236d2854750720c3b39b");
            return;
        }
        // The instanceof test also fails for null, so events sent before setReactContext are
        // dropped silently.
        if (reactContext instanceof ReactContext) {
            try {
                // The view id becomes the event's view tag, which is how JS routes the event to
                // this component.
                ElsaViewEvent event = ElsaViewEvent.obtain(getId(), eventType, nativeEventData);
                UIManagerModule uiManagerModule = reactContext.getNativeModule(UIManagerModule.class);
                EventDispatcher dispatcher = uiManagerModule.getEventDispatcher();
                dispatcher.dispatchEvent(event);
            } catch (Exception e) {
                ElsaLogger.error(TAG, "ElsaViewManager:" + e);
            }
        }
    }

    @Override
    public final int addEffect(ElsaEffectInfo effectInfo) {
        // Record first, then delegate; the return value is the superclass's own result.
        this.effectInfo = effectInfo;
        return super.addEffect(effectInfo);
    }

    @Override
    public final int setModel(ElsaModel model) {
        this.model = model;
        return super.setModel(model);
    }

    public void setOnSurfaceChange(ElsaViewManager.SurfaceChangeListener listener) {
        this.surfaceChangeListener = listener;
    }

    // 重新应用已保存的模型和效果，并通知监听方
    @Override
    public final void onImageUpdated() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ElsaMRNRenderEffectView.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "a0fc001261758df5c5e1f1925849e2f0",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "a0fc001261758df5c5e1f1925849e2f0");
            return;
        }
        // The model goes back first and the effect after it, in the same order a caller would
        // normally apply them. Both calls pass through the overrides, which just store the same
        // object again.
        if (this.model != null) {
            setModel(model);
        }

        if(this.effectInfo != null) {
            addEffect(this.effectInfo);
        }

        // Notified last, after the model and effect are back in place, so the listener sees the
        // restored view.
        if(this.surfaceChangeListener != null) {
            this.surfaceChangeListener.onSurfaceChange(this);
        }
    }
}
