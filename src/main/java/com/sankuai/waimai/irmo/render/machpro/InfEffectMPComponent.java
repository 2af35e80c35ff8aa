/*
 * A MachPro view component that hosts an effect renderer inside an MPInfView, so script code can
 * set the effect source as attributes, listen for effect lifecycle events and call play, cancel,
 * pause and resume. Creating the view builds a fresh MPInfView, EffectRenderer, RenderConfig and
 * EffectAttrs. Each attribute update is stored in effectAttrs, and an effectUrl or effectJson
 * update starts a render and posts autoPlayTask to the main thread. Renderer events reach
 * eventCallback, which moves them onto the main thread and dispatches them only under names that
 * script registered through addEventListener. viewDelegate resolves each layer's targetViewId to a
 * view of another component in the same instance, and onDestroy releases the renderer, clears
 * listeners and drops any pending autoplay.
 */
package com.sankuai.waimai.irmo.render.machpro;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.singleton.ContextHolder;
import com.sankuai.waimai.foundation.utils.CollectionUtils;
import com.sankuai.waimai.foundation.utils.MainThreadUtils;
import com.sankuai.waimai.irmo.render.EffectAttrs;
import com.sankuai.waimai.irmo.render.EffectInfo;
import com.sankuai.waimai.irmo.render.EffectRenderer;
import com.sankuai.waimai.irmo.render.EventCallback;
import com.sankuai.waimai.irmo.render.LayerRenderer;
import com.sankuai.waimai.irmo.render.RenderConfig;
import com.sankuai.waimai.irmo.render.ViewDelegate;
import com.sankuai.waimai.irmo.render.bean.layers.Layer;
import com.sankuai.waimai.irmo.utils.AppInfo2;
import com.sankuai.waimai.machpro.base.JSMethod;
import com.sankuai.waimai.machpro.base.MachArray;
import com.sankuai.waimai.machpro.component.MPComponent;
import com.sankuai.waimai.machpro.component.view.MPContainerLayout;
import com.sankuai.waimai.machpro.component.view.MPViewComponent;
import com.sankuai.waimai.machpro.instance.MPContext;
import com.sankuai.waimai.machpro.util.CssValueParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InfEffectMPComponent extends MPViewComponent {

    public static final String EFFECT_START_EVENT = "effectStart";
    public static final String EFFECT_STOP_EVENT = "effectStop";
    public static final String EFFECT_CANCEL_EVENT = "effectCancel";
    public static final String EFFECT_FAILED_EVENT = "effectFailed";
    public static final String EFFECT_FINISHED_EVENT = "effectFinished";
    public static final String PLAY_METHOD = "play";
    public static final String CANCEL_METHOD = "cancel";
    public static final String PAUSE_METHOD = "pause";
    public static final String RESUME_METHOD = "resume";
    public MPInfView infView;
    public EffectAttrs effectAttrs;
    /**
     * Taken once from toString() at construction and prefixed to every log line, so output from
     * several component instances can be told apart.
     */
    public final String logTag = toString();

    /**
     * Each of these stays null until addEventListener receives the matching constant.
     * onEffectEvent dispatches only events whose field is set, so events the script never
     * subscribed to are logged but not sent.
     */
    public String startEventName;
    public String cancelEventName;
    public String finishedEventName;
    public String failedEventName;
    public String stopEventName;

    static {
        Paladin.record(-7521430377144141944L);
    }

    public static final int RENDER_STATE_NONE = 0;
    public static final int RENDER_STATE_URL = 1;
    public static final int RENDER_STATE_JSON = 2;
    /**
     * Records which source last drove a render, and renderEffectView reads it to decide whether a
     * later effectJson update may replace the current effect.
     */
    public int renderState = RENDER_STATE_NONE;


    public InfEffectMPComponent(MPContext context) {
        super(context);
    }

    /**
     * Both factory methods build a brand-new MPInfView, and each call replaces infView and
     * effectAttrs, so whichever call runs last owns these fields.
     */
    @Override
    public final MPContainerLayout createContainerLayout() {
        return createInfView();
    }

    @Override
    public View createView() {
        return createInfView();
    }

    private MPInfView createInfView() {
        AppInfo2.log(logTag + " createView()");
        Context context;
        // Falls back to the application-wide context when the MachPro context is missing. The
        // initial render below needs an Activity, so in that case it is skipped.
        if (mMachContext != null && mMachContext.getContext() != null) {
            context = mMachContext.getContext();
        } else {
            context = ContextHolder.getContext();
        }

        // The renderer and config go straight into the view's public fields, and observeRender
        // links the renderer to this view before anything is rendered.
        infView = new MPInfView(context, mYogaNode);
        effectAttrs = new EffectAttrs();
        infView.renderer = new EffectRenderer();
        infView.renderConfig = new RenderConfig();
        infView.renderer.platform = "mach_pro";
        infView.renderer.observeRender(infView);
        // Does an initial render with the still-empty EffectAttrs, clearing any listeners first as
        // MPInfView.render does.
        if (context instanceof Activity) {
            if (!CollectionUtils.isEmpty(infView.playStateListeners)) {
                infView.playStateListeners.clear();
            }
            if (infView.renderer != null) {
                infView.renderer.render((Activity) context, effectAttrs, infView.renderConfig);
            }
        }
        return infView;
    }

    /**
     * 更新属性的时候触发
     */
    @Override
    public void updateAttribute(String attr, Object value) {
        // Every attribute is copied into effectAttrs, but only the two source attributes start a
        // render. If the view has not been created yet, effectAttrs is null and the value is not
        // recorded here.
        super.updateAttribute(attr, value);
        AppInfo2.log(logTag + " InfEffectComponent()  updateAttribute , attr: " + attr +
                " value: " + value);
        if (effectAttrs != null) {
            effectAttrs.setAttr(attr, value);
            if ("effectUrl".equals(attr) || "effectJson".equals(attr)) {
                renderEffectView(attr);
            }
        }
    }

    /**
     * Rendering only goes ahead once the view, the attributes and mMachContext all exist. A URL
     * render takes priority: after one, later effectJson updates are ignored while effectUrl is
     * still set. A JSON render, however, is replaced by a later URL render. Each call makes sure
     * eventCallback is in the listener list exactly once.
     */
    private void renderEffectView(String attr) {
        if (infView == null || effectAttrs == null ||
                mMachContext == null) {
            AppInfo2.log(logTag + " InfEffectComponent()  setNeedUpdateEffectView  " +
                    "failed , view: " + infView + " attr: " + effectAttrs);
            return;
        }
        // Created lazily, because the view starts without a listener list.
        if (infView.playStateListeners == null) {
            infView.playStateListeners = new ArrayList<>();
        }
        if (!infView.playStateListeners.contains(eventCallback)) {
            infView.playStateListeners.add(eventCallback);
        }
        // The delegate and bundle name are reapplied on every render, so layer lookups and source
        // resolution use this component's current MachPro context.
        infView.setViewDelegate(viewDelegate);
        effectAttrs.bundleName = mMachContext.getBundleName();

        if ("effectUrl".equals(attr) && !TextUtils.isEmpty(effectAttrs.effectUrl) &&
                isHttpUrl(effectAttrs.effectUrl)) {
            infView.renderFromSource(RENDER_STATE_URL, effectAttrs.effectUrl);
            renderState = RENDER_STATE_URL;
            resetAutoPlayTask();
            AppInfo2.log(logTag + " InfEffectComponent()  setNeedUpdateEffectView, DSL方式渲染视图");
            return;
        }
        if ("effectJson".equals(attr) && !TextUtils.isEmpty(effectAttrs.effectJson)) {
            // Example: if effectUrl rendered first and effectJson arrives later, the JSON is
            // ignored. If effectUrl holds a non-http value, renderState never becomes URL, so the
            // JSON still renders.
            if (!TextUtils.isEmpty(effectAttrs.effectUrl) && renderState == RENDER_STATE_URL) {
                AppInfo2.log(logTag + " InfEffectComponent()  setNeedUpdateEffectView, URL方式已经渲染 ，JSON方式渲染失败");
                return;
            }
            infView.renderFromSource(RENDER_STATE_JSON, effectAttrs.effectJson);
            renderState = RENDER_STATE_JSON;
            resetAutoPlayTask();
            AppInfo2.log(logTag + " InfEffectComponent()  setNeedUpdateEffectView, JSON方式渲染视图");

        }
    }
    /**
     * Runs on the main thread after a render and reads autoplay when it runs, not when it is
     * posted. An autoplay update that lands before the posted task runs is therefore still
     * honoured.
     */
    public final Runnable autoPlayTask = new Runnable() {
        @Override
        public final void run() {
            if (effectAttrs == null) {
                return;
            }
            if (effectAttrs.autoplay) {
                AppInfo2.log(logTag + " InfEffectComponent()  autoPlay  task run");
                play();
            }
        }
    };

    /**
     * Removing before posting leaves at most one pending autoplay run. A burst of renders
     * therefore triggers play once, after the last of them.
     */
    private void resetAutoPlayTask() {
        MainThreadUtils.removeCallbacks(autoPlayTask);
        MainThreadUtils.post(autoPlayTask);
    }

    private boolean isHttpUrl(String effectAttrs) {
        if (TextUtils.isEmpty(effectAttrs)) {
            return false;
        }
        return effectAttrs.startsWith("http") || effectAttrs.startsWith("https");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppInfo2.log(logTag + " onDestroy() ");
        if (infView != null) {
            if (infView.renderer != null) {
                infView.renderer.release();
            }
            if (!CollectionUtils.isEmpty(infView.playStateListeners)) {
                infView.playStateListeners.clear();
            }
        }
        // Dropping the pending task keeps autoplay from calling play on a renderer that has just
        // been released.
        MainThreadUtils.removeCallbacks(autoPlayTask);
    }

    @Override
    public void addEventListener(String eventName) {
        super.addEventListener(eventName);
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        AppInfo2.log(logTag + " InfEffectComponent()  addEventListener, event " + eventName);
        // Names other than the five effect events are passed to super but leave all the name
        // fields unchanged.
        switch (eventName) {
            case EFFECT_START_EVENT:
                startEventName = EFFECT_START_EVENT;
                break;
            case EFFECT_CANCEL_EVENT:
                cancelEventName = EFFECT_CANCEL_EVENT;
                break;
            case EFFECT_STOP_EVENT:
                stopEventName = EFFECT_STOP_EVENT;
                break;
            case EFFECT_FAILED_EVENT:
                failedEventName = EFFECT_FAILED_EVENT;
                break;
            case EFFECT_FINISHED_EVENT:
                finishedEventName = EFFECT_FINISHED_EVENT;
                break;
            default:
                break;
        }
    }

    private void onEffectEvent(@NonNull EventCallback.EventName eventName, @Nullable Map<String, Object> para) {
        // Starts as "" and becomes null when the matching event was never registered.
        // TextUtils.isEmpty treats both as empty, so dispatch is skipped in either case.
        String name = "";
        switch (eventName) {
            case effect_start:
                name = startEventName;
                break;
            case effect_stop:
                name = stopEventName;
                break;
            case effect_cancel:
                name = cancelEventName;
                break;
            case effect_failed:
                name = failedEventName;
                break;
            case effect_finished:
                name = finishedEventName;
                break;
            default:
                break;
        }

        // The event carries a single argument: the renderer's parameter map converted to a
        // MachMap.
        MachArray args = new MachArray();
        args.add(CssValueParser.toMachMap(para));
        if (!TextUtils.isEmpty(name)) {
            dispatchEvent(name, args);
        }
        AppInfo2.log(logTag + " InfEffectComponent()  dispatchEvent, event " + name + " para: " + args);

    }

    /**
     * Registered in the view's listener list by renderEffectView. The renderer may report from any
     * thread, so events from other threads are posted to the main thread before dispatchEvent
     * runs.
     */
    public final EventCallback eventCallback = new EventCallback() {
        @Override
        public void onEvent(@NonNull final EventName eventName, @Nullable final Map<String, Object> para) {
            AppInfo2.log(logTag + " InfEffectComponent()  onEvent, eventName " + eventName);
            if (Looper.myLooper() == Looper.getMainLooper()) {
                onEffectEvent(eventName, para);
            } else {
                MainThreadUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        onEffectEvent(eventName, para);
                    }
                });
            }
        }
    };

    @JSMethod(methodName = PLAY_METHOD)
    @Keep
    public void play() {
        AppInfo2.log(logTag + " InfEffectComponent()  play");
        if (infView != null && infView.renderer != null) {
            infView.renderer.play();
        }
    }

    @JSMethod(methodName = CANCEL_METHOD)
    @Keep
    public void cancel() {
        AppInfo2.log(logTag + " InfEffectComponent()  cancel");
        if (infView != null && infView.renderer != null) {
            infView.renderer.cancel();
        }
    }

    @JSMethod(methodName = PAUSE_METHOD)
    @Keep
    public void pause() {
        AppInfo2.log(logTag + " InfEffectComponent()  pause");
        if (infView != null && infView.renderer != null) {
            infView.renderer.pause();
        }
    }

    @JSMethod(methodName = RESUME_METHOD)
    @Keep
    public void resume() {
        AppInfo2.log(logTag + " InfEffectComponent()  resume");
        if (infView != null && infView.renderer != null) {
            infView.renderer.resume();
        }
    }

    /**
     * Lets the renderer attach layers to other components' views. Every layer that has a non-empty
     * targetViewId gets a setTargetView call, with null when no component or view matches the id
     * in this MachPro instance.
     */
    public final ViewDelegate viewDelegate = new ViewDelegate() {
        @Override
        public void layerViewProvider(PlayStateProvider playStateProvider, EffectInfo info, LayerRenderer renderer) {
            // Any missing context, instance, effect info, params or renderer skips every layer, so
            // no targets are set at all.
            if (mMachContext == null || mMachContext.getInstance() == null ||
                    info == null || info.effectParams == null || renderer == null) {
                return;
            }
            AppInfo2.log(logTag + " IrmoViewDelegate() " + "  ");
            List<Layer> layers = info.effectParams.layerAttrs;
            if (layers == null) {
                return;
            }
            for (Layer layer : layers) {
                if (layer == null || TextUtils.isEmpty(layer.targetViewId)) {
                    continue;
                }
                String targetViewId = layer.targetViewId;
                MPComponent targetComponent = mMachContext.getInstance().findComponentById(targetViewId);
                if (targetComponent != null && targetComponent.getView() != null) {
                    renderer.setTargetView(layer, targetComponent.getView());
                } else {
                    renderer.setTargetView(layer, null);
                }
                AppInfo2.log(logTag + " InfEffectComponent()  getTargetComponent , targetViewId: " + targetViewId +
                        " targetComponent: " + targetComponent);
            }
        }
    };
}
