/*
 * Contract for a JavaScript engine that is initialized, loads a cached bundle with an activity and
 * binding data, calls functions, evaluates JSON into a view tree and follows appear, disappear,
 * pause and destroy calls. isReady reports whether initialize has finished.
 */
package com.sankuai.waimai.mach.jsv8;

import android.app.Activity;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;

import com.sankuai.waimai.mach.manager.cache.CacheItem;
import com.sankuai.waimai.mach.model.data.BindingData;

import java.util.List;
import java.util.Map;

public interface MachJSEngine {

    /**
     * Initialize the engine.
     */
    void initialize();

    /**
     * Load files and necessary js script for the render engine to work.
     */
    void loadBundle(@NonNull CacheItem bundleFile,
                    @NonNull Activity activity, @NonNull BindingData bindData);

    void callFunction(String method, List<Object> arguments);

    /**
     * The return value arrives later through ResultCallback.onResult, which is marked for the UI
     * thread.
     */
    void callFunctionWithResult(String method, List<Object> arguments, ResultCallback callback);

    void setGlobalValue(String key, Map<String, Object> value);

    /**
     * Run with json object.
     */
    void evaluate(Map<String, Object> jsonObject, EvaluateCallback callback, Handler handler);

    /**
     * Hands back the result directly instead of through a callback.
     */
    Object invokeFunction(final String name, final List<Object> argments);

    void onAppear();

    void dispatchEvent(final String namespace, final Map<String, Object> event);

    void onDisappear();

    void destroy();

    void pause();

    /**
     * 判断engine是否initialize完成
     */
    boolean isReady();

    interface ResultCallback {
        @UiThread
        void onResult(Object retValue);
    }

    interface EvaluateCallback {
        /**
         * Success gives the view root, a view count map and the binding data; failure gives
         * onError an Exception.
         */
        void onSuccess(Map<String, Object> viewRoot, Map<String, Object> viewCount, BindingData bindingData);

        void onError(Exception exception);
    }

}
