/*
 * Gives callers static access to the app context, task posting, process checks, JSON conversion,
 * the uuid, foreground state and dex loading, mostly by forwarding to ClueUtils, ProcessUtils or
 * DexLoadTracker. Four methods first ask PatchProxy whether the redirect held in
 * changeQuickRedirect supports them: runOnExecutorDelay, getCurrentProcessName, getUuid and load.
 * If it does, they return whatever it dispatches and skip their own body. load wraps
 * DexLoadTracker's LoadCallback so that callers implement the local IDexCallBackAdapter instead.
 */
package com.meituan.android.qqclue.dyadapter;

import android.content.Context;
import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.qq.dylib.DexLoadTracker;
import com.meituan.android.qq.dylib.LoadCallback;
import com.meituan.android.qqclue.baselib.ClueUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ProcessUtils;

import java.util.HashMap;

@SuppressWarnings({"WeakerAccess", "unused"})
@Keep
public class ClueUtilAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(793050590776845094L);
    }


    public static Context getContext() {
        return ClueUtils.getAppContext();
    }

    public static void runOnExecutor(Runnable task) {
        ClueUtils.post(task);
    }

    public static void runOnWorkThread(Runnable task) {
        ClueUtils.postToBackground(task);
    }

    // Uses the application context from ClueUtils rather than one passed in, so callers that hold
    // no Context can still use it.
    public static boolean isMainProcess() {
        return ProcessUtils.isMainProcess(ClueUtils.getAppContext());
    }

    public static void runOnExecutorDelay(Runnable task, long delayMillis) {
        // If a redirect is installed and claims this method, it receives the task and delay, and
        // the delayed post below never happens.
        if (PatchProxy.isSupport(new Object[]{task, delayMillis}, null, changeQuickRedirect, true,
                "cfa36224bd0b005ca144aefd09ccfabb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{task, delayMillis}, null, changeQuickRedirect, true,
                    "cfa36224bd0b005ca144aefd09ccfabb");
            return;
        }
        ClueUtils.postDelayed(task, delayMillis);
    }

    public static String getCurrentProcessName() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "a95eb356812e97239f22cf134d8cb80f", 4611686018427387904L)) {
            // The redirect's result is cast to String; a redirect that returned any other type
            // would throw ClassCastException here.
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "a95eb356812e97239f22cf134d8cb80f");
        }
        return ProcessUtils.getCurrentProcessName();
    }

    public static <T> T fromJson(String content, Class<T> type) {
        return ClueUtils.fromJson(content, type);
    }

    public static String toJson(Object object) {
        return ClueUtils.toJson(object);
    }

    public static String getUuid() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "c8f391a4485d6b17e5e9a09dda3fc5bc", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "c8f391a4485d6b17e5e9a09dda3fc5bc");
        }
        return ClueUtils.getUuid();
    }

    public static boolean isAppForeground() {
        return ClueUtils.isAppForeground();
    }

    public static void load(String appatchId, HashMap<String, Object> dypatchHashMap, String hadesTagName,
                            final IDexCallBackAdapter callback) {
        if (PatchProxy.isSupport(new Object[]{appatchId, dypatchHashMap, hadesTagName, callback}, null,
                changeQuickRedirect, true, "26b5ee72fa8f0c0c0bc39bc208b7e022", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{appatchId, dypatchHashMap, hadesTagName, callback}, null,
                    changeQuickRedirect, true, "26b5ee72fa8f0c0c0bc39bc208b7e022");
            return;
        }
        // Loads with the app context from getContext, so the caller supplies only the ids, the map
        // and the tag name.
        DexLoadTracker.loadDex(getContext(), appatchId, dypatchHashMap, hadesTagName, new LoadCallback() {
            @Override
            public final void onSuccess(Object data) {
                // A null callback is accepted: the load still runs and its outcome is simply
                // discarded.
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public final void onError(int code, String message) {
                if (callback != null) {
                    // DexLoadTracker's onError is mapped onto onFail, passing the code and message
                    // through unchanged.
                    callback.onFail(code, message);
                }
            }
        });
    }

    // Public, like the callbacks in LxAdapter and RetrofitAdapter, so code outside this package
    // can implement it.
    @Keep
    public interface IDexCallBackAdapter {
        /**
         * Receives the object that DexLoadTracker passes to onSuccess, without casting or wrapping
         * it.
         */
        void onSuccess(Object data);

        void onFail(int code, String message);
    }
}
