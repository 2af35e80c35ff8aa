/*
 * Forwards canvas settings and render commands to GCanvasJNI, keyed by canvas ID, and hands
 * results coming back to a DataCallback. The constructor stores the Context and bridge object that
 * the two accessor overrides return. On the result path, the first argument is cast to
 * DataCallback and run, then an error string is logged if the result has an "error" key.
 */
package com.sankuai.wme.machpro.canvas.render;

import android.content.Context;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.machpro.canvas.data.DataCallback;
import com.sankuai.wme.machpro.canvas.util.CanvasLog;
import com.taobao.gcanvas.GCanvasJNI;
import com.taobao.gcanvas.bridges.spec.module.IGBridgeModule;

import org.json.JSONObject;

public final class CanvasRenderModule extends com.taobao.gcanvas.bridges.spec.module.a {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;

    static {
        Paladin.record(-5108506845249985112L);
    }

    /**
     * 将结果回调给 callback，结果中带有 error 时打印错误日志。
     *
     * @param context callback 对象
     * @param result  结果
     */
    @Override
    public final void a(Object context, Object result) {
        // The cast happens before handleCallback's try block, so a non-DataCallback argument
        // throws ClassCastException to the caller. A null argument passes the cast and is ignored.
        handleCallback((DataCallback) context, result);
    }

    public com.taobao.gcanvas.bridges.spec.bridge.b bridge;

    public CanvasRenderModule(Context context, com.taobao.gcanvas.bridges.spec.bridge.b bridge) {
        super();
        this.context = context;
        this.bridge = bridge;
        // 设置图片加载的适配器
        super.f = new com.taobao.gcanvas.adapters.img.impl.picasso.a();
    }

    /**
     * 返回 bridge 对象
     *
     * @return bridge
     */
    @Override
    public final com.taobao.gcanvas.bridges.spec.bridge.b a() {
        return bridge;
    }

    /**
     * 返回上下文对象
     *
     * @return Context.
     */
    @Override
    public final Context b() {
        return context;
    }

    /**
     * The callback runs before the result is checked, so it also receives error results. A null
     * callback skips both the callback and the log.
     */
    private void handleCallback(DataCallback callbackInfo, Object result) {
        try {
            if (callbackInfo != null) {
                callbackInfo.process(result);
                // Only results of bridge type c are checked for an "error" key; other result types
                // are never logged.
                if (result instanceof com.taobao.gcanvas.bridges.spec.bridge.c
                        && ((com.taobao.gcanvas.bridges.spec.bridge.c) result).hasKey("error")) {
                    CanvasLog.log(Log.ERROR, "INFEBridge callback error: %s",
                            ((com.taobao.gcanvas.bridges.spec.bridge.c) result).getString("error"));
                }
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void a(String id, IGBridgeModule.ContextType type) {
        GCanvasJNI.setContextType(id, type.value(), false);
    }

    /**
     * 设置 devicePixelRatio 变量
     *
     * @param id    画布ID
     * @param ratio devicePixelRatio
     */
    @Override
    public final void a(String id, double ratio) {
        GCanvasJNI.setDevicePixelRatio(id, ratio);
    }

    @Override
    public final void a(String id) {

    }

    @Override
    public final String a(String id, String func, int render) {
        return null;
    }

    /**
     * JS Render
     */
    @Override
    public final void a(String canvasId, String jsFunc) {
        // The JNI call takes the script first and the canvas ID second, plus a fixed 1.
        GCanvasJNI.render(jsFunc, canvasId, 1);
    }

    @Override
    public final String a(JSONObject dict) {
        return null;
    }
}
