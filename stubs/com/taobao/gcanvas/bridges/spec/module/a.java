// Stand-in for GCanvas's abstract bridge module (obfuscated "a"): loads and draws nothing (not the original).
package com.taobao.gcanvas.bridges.spec.module;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class a implements IGBridgeModule {
    /** image loader adapter */
    public com.taobao.gcanvas.adapters.img.a f;

    /** Hands a result to the callback object. */
    public abstract void a(Object callback, Object result);

    /** Data factory of the bridge. */
    public abstract com.taobao.gcanvas.bridges.spec.bridge.b a();

    public abstract Context b();

    public abstract void a(String canvasId, ContextType type);

    public abstract void a(String canvasId, double ratio);

    public abstract void a(String canvasId);

    public abstract String a(String canvasId, String func, int render);

    /** Renders the command string on the canvas. */
    public abstract void a(String canvasId, String jsFunc);

    /** Enables a canvas with the given options. */
    public abstract String a(JSONObject dict);

    public void setLogLevel(int level) {
    }

    /** The stand-in loads no images and reports back at once with no result. */
    public void preLoadImage(JSONArray images, Object callback) {
        a(callback, null);
    }

    public void bindImageTexture(String canvasId, JSONArray images) {
    }
}
