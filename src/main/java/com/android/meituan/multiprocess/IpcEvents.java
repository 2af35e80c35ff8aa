/*
 * Defines the action and key strings used for IPC events and passes each event to every listener
 * registered in this process, also logging it when ChangeAccountCallback reports debug mode.
 * notifyEvent packs a class name, optional extra text and a time into a string map and hands it to
 * dispatchEvent, which calls the listeners in the order they were registered. Registration and
 * dispatch both lock on the class, so a listener added from another thread during dispatch waits
 * until the loop has finished.
 */
package com.android.meituan.multiprocess;

import android.text.TextUtils;
import android.util.Log;

import com.sankuai.common.utils.ProcessUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class IpcEvents {

    //invoker的binder事件
    public static final String SYNC_INVOKER = "invoker_sync";
    public static final String ASYNC_INVOKER = "invoker_async";
    //invoker的binder事件部分
    public static final String SYNC_INVOKER_IMPL = "invoker_sync_impl";
    public static final String ASYNC_INVOKER_IMPL = "invoker_async_impl";
    //contentProvider执行onCreate的时机
    public static final String CONTENT_PROVIDER_CREATE = "contentprovider_create";
    //事件相关的key
    public static final String EVENT = "event";
    //binder相关key
    public static final String BINDER = "binder";
    //等待timeout的耗时
    public static final String WAIT_TIMEOUT = "wait_timeout";
    //contentProvider执行过程异常
    public static final String PROVIDER_ERROR = "provider_error";
    //class
    public static final String CLAZZ = "clazz";
    public static final String EXTRA = "extra";
    public static final String TIME = "time";
    //process
    public static final String PROCESS = "process";
    public static final String EVENT_TAG = "event_tag";
    public static final String RESULT = "result";
    //contentProvider
    public static final String CP_NAME = "cp_name";
    public static final String AUTHORITIES = "authorities";

    private static final String TAG = "MultiProcess";

    /**
     * Created lazily by the first non-null registration and stays null until then, which is why
     * dispatchEvent checks for null; a listener equal to one already present is not added again.
     */
    private static List<EventListener> listeners;

    /**
     * 当前进程所有的IPC事件都会通过listener机制回掉给业务方。
     */
    static synchronized void registerListener(EventListener listener) {
        if (listener != null) {
            if (listeners == null) {
                listeners = new ArrayList<>();
                listeners.add(listener);
            } else if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    /**
     * Appends the current process name and thread name to the message; nothing is logged when
     * debug mode is off.
     */
    public static void logDebug(String message) {
        if (ChangeAccountCallback.isDebug()) {
            Log.d(TAG, message + " " + ProcessUtils.getCurrentProcessName(ChangeAccountCallback.getContext()) + "  " + Thread.currentThread().getName());
        }
    }

    /**
     * The time is stored as a decimal string, while a null clazz or empty extra leaves its key
     * out, so listeners may see only the time: clazz null, extra "" and time 15 give the map
     * {time=15}.
     */
    static void notifyEvent(String action, Class clazz, String extra, long time) {
        Map<String, String> values = new HashMap<>();
        if (clazz != null) {
            values.put(CLAZZ, clazz.getName());
        }
        if (!TextUtils.isEmpty(extra)) {
            values.put(IpcEvents.EXTRA, extra);
        }
        values.put(IpcEvents.TIME, String.valueOf(time));
        dispatchEvent(action, values);
    }

    /**
     * Listeners run on the caller's thread while the class lock is held, so a slow listener delays
     * every other dispatch and every registration in this process.
     */
    static synchronized void dispatchEvent(String action, Map<String, String> values) {
        if (listeners != null && listeners.size() > 0) {
            for (EventListener listener : listeners) {
                if (listener != null) {
                    listener.onEvent(action, values);
                }
            }
        }
        if (ChangeAccountCallback.isDebug()) {
            Log.d(TAG, action + " values:" + formatValues(values));
        }
    }

    /**
     * Renders the map as braces with comma-separated key=value pairs, for example
     * {clazz=X,time=15}; the order follows HashMap iteration rather than insertion, and null gives
     * "{}".
     */
    private static String formatValues(Map<String, String> values) {
        if (values == null) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder();
        sb.append('{');
        // The flag puts a comma only between entries, never before the first one.
        boolean first = true;
        for (Map.Entry<String, String> entry : values.entrySet()) {
            if (!first) {
                sb.append(',');
            } else {
                first = false;
            }
            sb.append(entry.getKey());
            sb.append('=');
            sb.append(entry.getValue());
        }
        return sb.append('}').toString();
    }
}
