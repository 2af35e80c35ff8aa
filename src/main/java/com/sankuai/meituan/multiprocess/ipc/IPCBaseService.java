/*
 * An Android bound service that receives requests from other processes through an ITransferService
 * binder stub, decodes their parameters and hands them to chains of IPCProcessor objects. onCreate
 * must run before any request arrives, because it fills both processor chains according to whether
 * this is the main process. Synchronous calls run on the caller's binder thread through handlers
 * and then the ProcessManager sync processors, and the first result with code 0 is returned.
 * Asynchronous and one-way calls are queued as RequestTask jobs on a two-thread pool with a
 * main-thread timeout. Processors get this service as the IPCNotifier and report back through
 * notifySuccess or notifyFailure.
 */
package com.sankuai.meituan.multiprocess.ipc;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.sankuai.meituan.multiprocess.DataCodec;
import com.sankuai.meituan.multiprocess.EventReporter;
import com.sankuai.meituan.multiprocess.IIPCCallback;
import com.sankuai.meituan.multiprocess.IPCLog;
import com.sankuai.meituan.multiprocess.IPCMsg;
import com.sankuai.meituan.multiprocess.IPCResult;
import com.sankuai.meituan.multiprocess.ITransferService;
import com.sankuai.meituan.multiprocess.MultiProcessConfig;
import com.sankuai.meituan.multiprocess.ServiceRegistry;
import com.sankuai.meituan.multiprocess.event.LocalEventHandler;
import com.sankuai.meituan.multiprocess.event.RemoteEventHandler;
import com.sankuai.meituan.multiprocess.process.ProcessManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Subclasses supply only getServiceClass. Every processor receives this instance, so its notify
 * methods are the path back to the calling process.
 */
public abstract class IPCBaseService extends Service implements IPCNotifier {

    private static final String TAG = "MCIPCBaseService";
    /**
     * Milliseconds before a queued request's timeout posts a "time out" failure. RequestTask.run
     * also compares elapsed time against it to decide whether to cancel that timeout.
     */
    private static final int timeOutMs = 15000;
    private List<IPCProcessor> handlers;
    private List<IPCProcessor> secondaryHandlers;
    private RemoteCallbackList<IIPCCallback> callbacks;
    /**
     * With two fixed threads, at most two async requests are processed at once, and later ones
     * wait in the executor's queue.
     */
    private ExecutorService executor;
    /**
     * Bound to the main looper, so timeout runnables run on the main thread, apart from the
     * workers that may still be processing.
     */
    private Handler mainHandler;

    public IPCBaseService() {
        callbacks = new RemoteCallbackList<IIPCCallback>();
        executor = Executors.newFixedThreadPool(2);
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        IPCLog.log("service onCreate");
        handlers = new ArrayList<>();
        secondaryHandlers = new ArrayList<>();

        // In the main process, both chains start with a LocalEventHandler. In other processes, the
        // configured default handler is added when present, and only the async chain ends with a
        // RemoteEventHandler. With no default handler there, the sync chain is empty and
        // dispatchRequest relies on the ProcessManager sync processors alone.
        if (ProcessManager.isMainProcess(this)) {
            handlers.add(new LocalEventHandler());
            secondaryHandlers.add(new LocalEventHandler());
        } else {
            if (MultiProcessConfig.getInstance().getDefaultMainProcessEventHandler() != null) {
                handlers.add(MultiProcessConfig.getInstance().getDefaultMainProcessEventHandler());
                secondaryHandlers.add(MultiProcessConfig.getInstance().getDefaultMainProcessEventHandler());
            }
            secondaryHandlers.add(new RemoteEventHandler());
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent skips the foreground notification and returns the superclass value
        // unchanged.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        // The service goes foreground when it was started with a non-empty miniappid extra or runs
        // outside the main process. Exceptions from building the notification are only printed, so
        // the start still completes.
        if (!TextUtils.isEmpty(intent.getStringExtra("miniappid"))
                || !ProcessManager.isMainProcess(this)) {
            try {
                showForegroundNotification();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 显示前台通知
     */
    private void showForegroundNotification() throws NullPointerException {
        // On API 26 and later, the notification must name a channel, so the group and the
        // "doraemon" channel are created first. If the NotificationManager is null, that step is
        // skipped but the builder still targets the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                NotificationChannelGroup group = new NotificationChannelGroup("Service", "Service");
                notificationManager.createNotificationChannelGroup(group);
                NotificationChannel notificationChannel = new NotificationChannel("doraemon", "Foreground Service", NotificationManager.IMPORTANCE_LOW);
                notificationChannel.setDescription("由示例公司技术提供服务");
                // 关闭角标显示
                notificationChannel.setShowBadge(false);
                notificationChannel.setGroup(group.getId());
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ?
                new Notification.Builder(this, "doraemon") : new Notification.Builder(this);
        builder.setAutoCancel(false).setWhen(System.currentTimeMillis());
        // The fixed id 1001 means repeated starts reuse one foreground notification.
        startForeground(1001, builder.build());
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        if (intent == null) {
            return null;
        }
        // A non-empty miniappid is bound in ProcessManager before the stub is handed back, so it
        // is recorded before the client can send anything.
        final String appId = intent.getStringExtra("miniappid");
        if (!TextUtils.isEmpty(appId)) {
            ProcessManager.getInstance().bindAppId(appId);
            IPCLog.log("bind-id=" + appId);
        }
        // All three methods decode the message parameters in place before routing. sendSync blocks
        // the calling thread until dispatchRequest returns, and it returns null when no processor
        // produced code 0. send carries no callback, so its timeout does nothing and processors
        // have no one to notify.
        return new ITransferService.Stub() {
            @Override
            public IPCResult sendSync(String action, IPCMsg msg) throws RemoteException {
                IPCLog.debug(TAG, "process=" + msg.getFromProcess() + ";sendSync=" + Thread.currentThread().getName());
                msg.setParams(DataCodec.decode(msg.getParams()));
                return dispatchRequest(new WorkerInfo(action, msg));
            }

            @Override
            public void sendAsync(String action, IPCMsg msg, IIPCCallback callback) throws RemoteException {
                IPCLog.debug(TAG, "process=" + msg.getFromProcess() + ";sendAsync=" + Thread.currentThread().getName());
                msg.setParams(DataCodec.decode(msg.getParams()));
                enqueueRequest(new WorkerInfo(action, msg, callback));
            }

            @Override
            public void send(String action, IPCMsg msg) throws RemoteException {
                IPCLog.debug(TAG, "process=" + msg.getFromProcess() + ";send=" + Thread.currentThread().getName());
                msg.setParams(DataCodec.decode(msg.getParams()));
                enqueueRequest(new WorkerInfo(action, msg));
            }
        };
    }

    public abstract Class getServiceClass();

    @Override
    public final boolean notifyFailure(IIPCCallback callback, IPCResult result) {
        if (!callback.asBinder().isBinderAlive()) {
            //binder has been dead
            IPCLog.info(TAG, "notifyFail: receiving party is dead");
            return false;
        }
        synchronized (callbacks) {
            callbacks.register(callback);
            int N = callbacks.beginBroadcast();
            IPCLog.info(TAG, "notifyFail-size=" + N);
            while (N > 0) {
                N--;
                try {
                    IIPCCallback broadCastItem = callbacks.getBroadcastItem(N);
                    if (broadCastItem == callback) {
                        broadCastItem.fail(result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            callbacks.finishBroadcast();
            callbacks.unregister(callback);
        }
        return true;
    }

    @Override
    public final boolean notifySuccess(IIPCCallback callback, IPCResult result) {
        if (!callback.asBinder().isBinderAlive()) {
            //binder has been dead
            IPCLog.info(TAG, "notifySuccess: receiving party is dead");
            return false;
        }
        synchronized (callbacks) {
            callbacks.register(callback);
            int N = callbacks.beginBroadcast();
            IPCLog.info(TAG, "notifySuccess-size=" + N);
            while (N > 0) {
                N--;
                try {
                    IIPCCallback broadCastItem = callbacks.getBroadcastItem(N);
                    if (broadCastItem == callback) {
                        long x = System.currentTimeMillis();
                        result.setData(DataCodec.encode(result.getData()));
                        String string = "send cost:" + (System.currentTimeMillis() - x);
                        IPCLog.debug(TAG, string);
                        broadCastItem.success(result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            callbacks.finishBroadcast();
            callbacks.unregister(callback);
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // stopForeground removes the notification. shutdown lets queued tasks finish but
            // refuses new ones, and kill drops every registered callback. Any Throwable is
            // reported under "BinderFail" instead of propagating.
            stopForeground(true);
            executor.shutdown();
            callbacks.kill();
            EventReporter.getInstance().event("MP_PROCESS_CONNECTION", 1)
                    .put("MP_PROCESS_CONNECTION_PARAMS1", ProcessManager.getCurrentProcessName())
                    .put("MP_PROCESS_CONNECTION_STATE", "onDestroy").send();
        } catch (Throwable e) {
            IPCLog.report("BinderFail", e);
        }
    }

    /**
     * Each handler is tried in order, then each ProcessManager sync processor. The first non-null
     * result with code 0 wins. For example, if a handler returns code -1 and a sync processor
     * returns code 0, the sync processor's result is returned. An exception in any processor ends
     * the search, its cause (or a Throwable built from its message) is logged, and null is
     * returned.
     */
    private IPCResult dispatchRequest(WorkerInfo info) {
        try {
            for (IPCProcessor processor : handlers) {
                IPCResult result = processor.process(info, this);
                if (result != null && result.getCode() == 0) {
                    return result;
                }
            }
            if (ProcessManager.getInstance().getSyncProcessors() != null) {
                for (IPCProcessor processor : ProcessManager.getInstance().getSyncProcessors()) {
                    IPCResult result = processor.process(info, this);
                    if (result != null && result.getCode() == 0) {
                        return result;
                    }
                }
            }
        } catch (Exception e) {
            IPCLog.error(TAG, e.getCause() == null ? new Throwable(e.getMessage()) : e.getCause());
        }
        return null;
    }

    private void enqueueRequest(WorkerInfo request) {
        // After onDestroy has shut the executor down, execute throws RejectedExecutionException to
        // the binder caller.
        executor.execute(new RequestTask(request));
    }

    /**
     * 将请求包交给对应的进程处理
     */
    public final class RequestTask implements Runnable {

        private WorkerInfo request;
        private Runnable timeoutCallback;

        public RequestTask(WorkerInfo request) {
            // The timeout reports IPCResult(-1, "time out") to the request's callback, and does
            // nothing for one-way requests.
            timeoutCallback = new Runnable() {
                @Override
                public void run() {
                    if (request.getCallback() != null) {
                        notifyFailure(request.getCallback(), new IPCResult(-1, "time out"));
                    }
                }
            };
            this.request = request;
        }

        @Override
        public void run() {
            try {
                // The timer starts when a worker picks the task up, so time spent waiting in the
                // executor queue is not counted.
                mainHandler.postDelayed(timeoutCallback, timeOutMs);
                long s0 = System.currentTimeMillis();
                IPCResult result = null;
                for (IPCProcessor processor :
                        secondaryHandlers) {
                    IPCResult temp = processor.process(request, IPCBaseService.this);
                    if (temp != null && temp.getCode() == 0) {
                        result = temp;
                        break;
                    }
                }
                // The async processors run only when no secondary handler returned code 0. Their
                // results only stop the loop: delivering a reply is left to processors calling
                // notifySuccess or notifyFailure.
                if (result == null) {
                    if (ProcessManager.getInstance().getAsyncProcessors() != null) {
                        for (IPCProcessor processor : ProcessManager.getInstance().getAsyncProcessors()) {
                            IPCResult processResult = processor.process(request, IPCBaseService.this);
                            if (processResult != null && processResult.getCode() == 0) {
                                break;
                            }
                        }
                    }
                }
                // The timeout is cancelled only when processing took less than 15000 ms. If
                // processing took longer, the timeout has already been posted to run. If a
                // processor throws, the catch skips this removal, so the caller receives the
                // time-out failure.
                if (System.currentTimeMillis() - s0 < timeOutMs) {
                    if (timeoutCallback != null) {
                        mainHandler.removeCallbacks(timeoutCallback);
                    }
                }

            } catch (Throwable e) {
                IPCLog.report("BinderFail", e);
            }
        }
    }

    /**
     * Carries a request's action, its decoded message and an optional callback. The callback is
     * null when the two-argument constructor is used. Its setters are private, so values are fixed
     * after construction. toString leaves out the callback.
     */
    public static final class WorkerInfo {

        private String action;
        private IPCMsg msg;
        private IIPCCallback callback;

        public WorkerInfo(String action, IPCMsg msg, IIPCCallback callback) {
            this.action = action;
            this.msg = msg;
            this.callback = callback;
        }

        public WorkerInfo(String action, IPCMsg msg) {
            this.action = action;
            this.msg = msg;
        }

        public final String getAction() {
            return action;
        }

        private void setAction(String action) {
            this.action = action;
        }

        public final IPCMsg getMsg() {
            return msg;
        }

        private void setMsg(IPCMsg msg) {
            this.msg = msg;
        }

        public final IIPCCallback getCallback() {
            return callback;
        }

        private void setCallback(IIPCCallback callback) {
            this.callback = callback;
        }

        @Override
        public final String toString() {
            return "WorkerInfo{" +
                    "action='" + action + '\'' +
                    ", msg=" + msg +
                    '}';
        }
    }

    /**
     * The subclasses differ only in which class from ServiceRegistry they return. This one returns
     * the main-process activity from the registry's config, and the numbered ones return the
     * matching numbered service class.
     */
    public static class IPCService extends IPCBaseService {

        @Override
        public final Class getServiceClass() {
            return ServiceRegistry.getConfig().getMainProcessActivity();
        }
    }

    public static class IPCService1 extends IPCBaseService {

        @Override
        public final Class getServiceClass() {
            return ServiceRegistry.getService1Class();
        }
    }

    public static class IPCService2 extends IPCBaseService {

        @Override
        public final Class getServiceClass() {
            return ServiceRegistry.getService2Class();
        }
    }

    public static class IPCService3 extends IPCBaseService {

        @Override
        public final Class getServiceClass() {
            return ServiceRegistry.getService3Class();
        }
    }

    public static class IPCService4 extends IPCBaseService {

        @Override
        public final Class getServiceClass() {
            return ServiceRegistry.getService4Class();
        }
    }

    public static class IPCService5 extends IPCBaseService {

        @Override
        public final Class getServiceClass() {
            return ServiceRegistry.getService5Class();
        }
    }
}
