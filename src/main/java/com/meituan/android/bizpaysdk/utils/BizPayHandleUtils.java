/*
 * Hands load-failure and arbiter-error events to delegates on the main thread, whatever thread
 * reports them. getInstance creates one shared object, starts a background HandlerThread and binds
 * one handler to the main looper and one to that thread. The notify methods pack failure data into
 * Messages for the main handler, and MainHandler dispatches on the message code to the
 * per-instance resource delegate or the static arbiter delegate. Because delegates are read only
 * when a message is handled, events that arrive while no delegate is set are silently dropped. The
 * worker handler only runs posted Runnables.
 */
package com.meituan.android.bizpaysdk.utils;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.meituan.android.bizpaysdk.delegate.ArbiterErrorDelegate;
import com.meituan.android.bizpaysdk.delegate.MTBizPayResourceLoadFailedDelegate;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;

/* MTBizPayHandleUtils
*
* MTBizPay 用于处理异步逻辑的工具类
* 保证主线程不被阻塞
*
* */
public final class BizPayHandleUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4439741510119763262L);
    }


    /**
     * Codes sit above the low byte: 1 << 8 is 256, and because shift binds tighter than |, the
     * others are 257, 258 and 259. MainHandler switches on these exact values, so any new code
     * needs a matching case there.
     */
    public static final int MSG_CORE_RESOURCE_LOAD_FAILED = 1 << 8;
    public static final int MSG_NORMAL_RESOURCE_LOAD_FAILED = 1 << 8 | 1;
    public static final int MSG_MAIN_FRAME_LOAD_FAILED = 1 << 8 | 2;
    public static final int MSG_ARBITER_ERROR = 1 << 8 | 3;

    // message data key
    public static String DATA_KEY = "rawData";
    // get Message data by key
    private String getRawData(Message msg) {
        // Yields null when there is no bundle or no DATA_KEY entry; main-frame messages carry
        // their data in obj instead.
        Bundle bundle = msg.getData();
        if (bundle != null) {
            return bundle.getString(DATA_KEY);
        } else {
            return null;
        }
    }

    public Handler mainHandler;
    public Handler workerHandler;
    public HandlerThread handlerThread;

    public MTBizPayResourceLoadFailedDelegate resourceLoadFailedDelegate;

    /**
     * Static, so it is shared by every instance and read by MainHandler through getDelegate rather
     * than through its own handleUtils reference.
     */
    public static ArbiterErrorDelegate delegate = null;

    /**
     * Volatile so the double-checked read in getInstance never sees a half-built object.
     */
    public static volatile BizPayHandleUtils instance = null;


    public static MTBizPayResourceLoadFailedDelegate getResourceLoadFailedDelegate(BizPayHandleUtils bizPayHandleUtils) {
        return bizPayHandleUtils.resourceLoadFailedDelegate;
    }


    private static final class MainHandler extends Handler {

        private final BizPayHandleUtils handleUtils;

        private MainHandler(BizPayHandleUtils handleUtils, Looper looper) {
            super(looper);
            this.handleUtils = handleUtils;
        }

        @SuppressWarnings("unchecked")
        @Override
        public final void handleMessage(Message msg) {
            // The casts are unchecked: obj must be an ArrayList<String> for the two resource codes
            // and a String for the main-frame code, or a ClassCastException is thrown on the main
            // thread.
            switch (msg.what) {
                case MSG_CORE_RESOURCE_LOAD_FAILED: {
                    BizPayHandleUtils bizPayHandleUtils = handleUtils;
                    if (BizPayHandleUtils.getResourceLoadFailedDelegate(bizPayHandleUtils) != null) {
                        BizPayHandleUtils.getResourceLoadFailedDelegate(handleUtils).coreResourceLoadFailed(
                                (ArrayList<String>) msg.obj,
                                handleUtils.getRawData(msg));
                    }
                    break;
                }
                case MSG_NORMAL_RESOURCE_LOAD_FAILED: {
                    BizPayHandleUtils bizPayHandleUtils = handleUtils;
                    if (BizPayHandleUtils.getResourceLoadFailedDelegate(bizPayHandleUtils) != null) {
                        BizPayHandleUtils.getResourceLoadFailedDelegate(handleUtils).normalResourceLoadFailed((ArrayList<String>) msg.obj,
                                handleUtils.getRawData(msg));
                    }
                    break;

                }
                case MSG_MAIN_FRAME_LOAD_FAILED: {
                    BizPayHandleUtils bizPayHandleUtils = handleUtils;
                    if (BizPayHandleUtils.getResourceLoadFailedDelegate(bizPayHandleUtils) != null) {
                        BizPayHandleUtils.getResourceLoadFailedDelegate(handleUtils).mainFrameLoadFailed((String) msg.obj);
                    }
                    break;

                }
                case MSG_ARBITER_ERROR: {
                    if (BizPayHandleUtils.getDelegate() != null) {
                        // Only the message bundle is forwarded; the first three arguments are
                        // always null.
                        BizPayHandleUtils.getDelegate().arbiterOnErrorListener(null, null, null, msg.getData());
                    }
                }
                default:
                    break;
            }
        }

    }

    private static final class WorkerHandler extends Handler {

        private final BizPayHandleUtils handleUtils;

        private WorkerHandler(BizPayHandleUtils handleUtils, Looper looper) {
            super(looper);
            this.handleUtils = handleUtils;
        }

        @Override
        public final void handleMessage(Message msg) {
            // With no cases, messages sent to this handler have no effect; only Runnables from
            // postOnWorker and postDelayedOnWorker run on the worker thread.
            switch (msg.what) {

            }

        }

    }

    public static ArbiterErrorDelegate getDelegate() {
        return delegate;
    }

    public static BizPayHandleUtils getInstance() {
        // The first check skips locking once the object exists; the second, under the class lock,
        // stops two threads from both creating it. Handlers are built before instance is assigned,
        // so anyone who sees a non-null instance also sees its handlers.
        if (instance == null) {
            synchronized (BizPayHandleUtils.class) {
                if (instance == null) {
                    BizPayHandleUtils created = new BizPayHandleUtils();
                    created.initThreadAndHandlers();
                    instance = created;
                }
            }
        }
        return instance;
    }

    private void initThreadAndHandlers() {
        handlerThread = new HandlerThread("MTBizPayHandleUtils");
        // The thread must be started before getLooper() is called below, because a looper exists
        // only for a running HandlerThread.
        handlerThread.start();

        // Binding to the main looper is what makes every delegate callback run on the UI thread.
        mainHandler = new MainHandler(this, Looper.getMainLooper());
        workerHandler = new WorkerHandler(this, handlerThread.getLooper());
    }

    /**
     * The resource delegate belongs to this instance, but the arbiter delegate is static, so
     * setting it replaces it for every instance.
     */
    private void setDelegates(MTBizPayResourceLoadFailedDelegate delegate, ArbiterErrorDelegate errorDelegate) {
        this.resourceLoadFailedDelegate = delegate;
        BizPayHandleUtils.delegate = errorDelegate;
    }

    public final void notifyCoreResourceLoadFailed(ArrayList<String> failedResources, String loadRawData) {
        if (mainHandler != null) {
            Message message = obtainMessage(loadRawData, MSG_CORE_RESOURCE_LOAD_FAILED);
            if (message != null) {
                message.obj = failedResources;
                mainHandler.sendMessage(message);
            }
        }
    }

    private Message obtainMessage(String loadRawData, int what) {
        Message message = Message.obtain();
        if (message == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        bundle.putString(DATA_KEY, loadRawData);
        message.what = what;
        message.setData(bundle);
        return message;
    }

    public final void notifyNormalResourceLoadFailed(ArrayList<String> failedResources, String loadRawData) {
        if (mainHandler != null) {
            Message message = obtainMessage(loadRawData, MSG_NORMAL_RESOURCE_LOAD_FAILED);
            if (message != null) {
                message.obj = failedResources;
                mainHandler.sendMessage(message);
            }
        }
    }

    public final void notifyMainFrameLoadFailed(String mainFrameRawData) {
        if (mainHandler != null) {
            // Unlike the resource notifications, the raw data goes into obj with no bundle,
            // matching the String cast in MainHandler.
            Message message = Message.obtain();
            message.what = MSG_MAIN_FRAME_LOAD_FAILED;
            message.obj = mainFrameRawData;
            mainHandler.sendMessage(message);
        }
    }

    public void postDelayedOnMain(Runnable runnable, int delayMils) {
        try {
            if (runnable != null && mainHandler != null) {
                // The delay is in milliseconds; a null runnable or missing handler does nothing,
                // and any exception from posting is swallowed.
                mainHandler.postDelayed(runnable, delayMils);
            }
        } catch (Exception ignored) {
        }
    }

    private void postAtFrontOfMainQueue(Runnable runnable) {
        try {
            if (runnable != null && mainHandler != null) {
                // The runnable goes ahead of every message already waiting in the main queue,
                // including pending failure notifications.
                mainHandler.postAtFrontOfQueue(runnable);
            }
        } catch (Exception ignored) {
        }
    }

    private void sendArbiterError(Bundle bundle) {
        Message message = Message.obtain();
        message.what = MSG_ARBITER_ERROR;
        // A null bundle leaves the message without data of its own, and MainHandler forwards
        // whatever getData() then returns.
        if (bundle != null) {
            message.setData(bundle);
        }
        mainHandler.sendMessage(message);
    }

    private void postOnWorker(Runnable runnable) {
        if (workerHandler != null && runnable != null) {
            workerHandler.post(runnable);
        }
    }

    private void postDelayedOnWorker(Runnable runnable, int delayMils) {
        if (workerHandler != null && runnable != null) {
            workerHandler.postDelayed(runnable, delayMils);
        }
    }
}
