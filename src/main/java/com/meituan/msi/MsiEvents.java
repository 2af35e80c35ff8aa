/*
 * Static front door that forwards three kinds of calls to shared singletons: storage checks and
 * reads go to CipStorageUtil, event publish, register and unregister go to the EventCenter
 * instance, and activity results go to the PageResultStore instance. The class keeps no state of
 * its own, so all stored data, listeners and results live in those singletons. Many public methods
 * are extra names for the same few forwarders, so every name reaches one code path.
 */
package com.meituan.msi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.api.result.PageResult;
import com.meituan.msi.api.result.PageResultStore;
import com.meituan.msi.event.EventCenter;
import com.meituan.msi.event.EventListener;
import com.meituan.msi.util.cipStorage.CipStorageUtil;

/**
 * <p>
 * 实现Event注册，分发 <br/>
 * <p>
 */
public final class MsiEvents {

    static {
        Paladin.record(-3640947692383895104L);
    }

    /**
     * dataId is passed through unchanged; the two-key and tag-only overloads below pass 0 in its
     * place.
     */
    public static boolean checkStorage(String jsApiId, String jsApiKey, int dataId) {
        return CipStorageUtil.checkStorage(jsApiId, jsApiKey, dataId);
    }

    private static boolean checkStorage(String jsApiId, String jsApiKey) {
        return CipStorageUtil.checkStorage(jsApiId, jsApiKey, 0);
    }

    /**
     * Tag variants call the four-argument CipStorageUtil.checkStorage, with dataId forced to 0
     * when the caller gives none.
     */
    private static boolean checkStorage(String jsApiId, String jsApiKey, int mDataId, String mTag) {
        return CipStorageUtil.checkStorage(jsApiId, jsApiKey, mDataId, mTag);
    }

    private static boolean checkStorage(String jsApiId, String jsApiKey, String mTag) {
        return CipStorageUtil.checkStorage(jsApiId, jsApiKey, 0, mTag);
    }

    public static String getStorage(String key) {
        return CipStorageUtil.getStorage(key);
    }

    public static String getStorage(String jsApiId, String jsApiKey) {
        return CipStorageUtil.getStorage(jsApiId, jsApiKey);
    }

    public static boolean containsStorage(String key) {
        return CipStorageUtil.containsStorage(key);
    }

    public static boolean containsStorage(String jsApiId, String jsApiKey) {
        return CipStorageUtil.containsStorage(jsApiId, jsApiKey);
    }

    /**
     * Non-sticky publish: identical to publishEventSticky with isSticky set to false.
     */
    public static void publishEvent(String pageName, String eventName, JsonObject data) {
        publishEventSticky(pageName, eventName, data, false);
    }

    /**
     * 提供针对粘性事件的支持。
     *
     * @param pageName
     * @param eventName
     * @param eventData
     * @param isSticky
     */
    public static void publishEventSticky(String pageName, String eventName, JsonObject eventData, boolean isSticky) {
        // isSticky is handed to EventCenter unchanged; how a sticky event is kept or replayed is
        // decided there.
        EventCenter.getInstance().publish(pageName, eventName, eventData, isSticky);
    }

    /**
     * Uses a null Context, so EventCenter.getInstance(Context) always receives null on this public
     * path.
     */
    public static boolean registerEventListener(String pageName, String eventName, EventListener listener) {
        return registerEventListener(null, pageName, eventName, listener);
    }

    private static boolean registerEventListener(Context context, String pageName, String eventName, EventListener listener) {
        // The boolean result is whatever EventCenter.register returns; nothing here changes it.
        return EventCenter.getInstance(context).register(pageName, eventName, listener);
    }

    public static void unregisterEventListener(String pageName, String eventName, EventListener listener) {
        // Takes the same page name, event name and listener keys as registration, but fetches
        // EventCenter without a Context.
        EventCenter.getInstance().unregister(pageName, eventName, listener);
    }

    // The names below are the forms other modules call; each is the method it forwards to.

    public static String getStorageWithDefault(String jsApiId, String jsApiKey) {
        // No default value is supplied here; the result is exactly getStorage(jsApiId, jsApiKey).
        return getStorage(jsApiId, jsApiKey);
    }

    public static boolean containsStorageKey(String jsApiId, String jsApiKey) {
        return containsStorage(jsApiId, jsApiKey);
    }

    public static void publishEvent(String pageName, String eventName, JsonObject data, boolean isSticky) {
        // Same as publishEventSticky; this overload differs from the three-argument publishEvent
        // only in letting the caller choose stickiness.
        publishEventSticky(pageName, eventName, data, isSticky);
    }

    /**
     * register, registerListener and addEventListener all end in registerEventListener with a null
     * Context.
     */
    public static boolean register(String pageName, String eventName, EventListener listener) {
        return registerEventListener(pageName, eventName, listener);
    }

    public static boolean registerListener(String pageName, String eventName, EventListener listener) {
        return registerEventListener(pageName, eventName, listener);
    }

    public static boolean addEventListener(String pageName, String eventName, EventListener listener) {
        return registerEventListener(pageName, eventName, listener);
    }

    /**
     * unregister, unregisterListener and removeEventListener all reach unregisterEventListener.
     */
    public static void unregister(String pageName, String eventName, EventListener listener) {
        unregisterEventListener(pageName, eventName, listener);
    }

    public static void unregisterListener(String pageName, String eventName, EventListener listener) {
        unregisterEventListener(pageName, eventName, listener);
    }

    public static void removeEventListener(String pageName, String eventName, EventListener listener) {
        unregisterEventListener(pageName, eventName, listener);
    }

    /**
     * activity and data may be null; both are passed with requestCode to
     * PageResultStore.saveResultFromIntent.
     */
    public static void onActivityResult(@Nullable Activity activity, int requestCode, @Nullable Intent data) {
        PageResultStore.getInstance().saveResultFromIntent(activity, requestCode, data);
    }

    private static void storeActivityResult(Activity activity, PageResult result) {
        // Results are stored and removed per Activity in the shared PageResultStore.
        PageResultStore.getInstance().storeActivityResult(activity, result);
    }

    /**
     * 从内存中删除清理<br>
     */
    private static void removeActivityResult(Activity activity) {
        PageResultStore.getInstance().removeActivityResult(activity);
    }
}
