/*
 * Binds this process to LeaderService and exposes the resulting IDataSender. connect starts a bind
 * only when no other bind is in progress and blocks on bindCondition for up to one second.
 * LeaderConnection then links a death recipient, publishes the service and wakes the waiter. The
 * volatile service field is the shared state: it is set on a successful connection and cleared on
 * disconnection or binder death, after which non-leader processes bind again.
 */
package com.meituan.android.common.statistics.ipc;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.meituan.android.common.statistics.utils.LogUtil;
import com.meituan.android.common.statistics.utils.ProcessUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class LeaderServiceClient {
    public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;

    public final AtomicBoolean connecting = new AtomicBoolean(false);
    public final Lock lock = new ReentrantLock();
    public final Condition bindCondition = lock.newCondition();

    public volatile IDataSender service;
    public IBinder.DeathRecipient deathRecipient;

    /**
     * 连接上Leader，成功为true，失败为false
     */
    public boolean connect(Context context, ConnectionCallback connectionCallback) {
        Object[] args = new Object[]{context, connectionCallback};
        // When PatchProxy.isSupport reports true, the call goes to PatchProxy.accessDispatch and
        // its Boolean result is returned, skipping the body below.
        if (com.meituan.robust.PatchProxy.isSupport(
                args, this, changeQuickRedirect, false,
                "206add332069528e3be32b7e9e32f492", 6917529027641081856L)) {
            return (Boolean) com.meituan.robust.PatchProxy.accessDispatch(
                    args, this, changeQuickRedirect, false,
                    "206add332069528e3be32b7e9e32f492");
        }
        if(context == null) {
            return false;
        }
        try {
            lock.lock();
            // Only the caller that flips connecting from false to true starts a bind; concurrent
            // callers skip it, take the lock once the waiter releases it, and just report the
            // current service state.
            if (connecting.compareAndSet(false, true) && !isConnected()) {
                Context appContext = context.getApplicationContext();
                Intent intent = new Intent(appContext, LeaderService.class);
                ServiceConnection mConnection = new LeaderConnection(appContext, connectionCallback);
                appContext.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
                // await releases the lock while waiting, so notifyWaiters can take it and signal;
                // if no connection arrives within 1000 ms, false is returned even though the bind
                // may still complete later.
                bindCondition.await(1000, TimeUnit.MILLISECONDS);
            }
        } catch (Throwable th) {
            LogUtil.logE(th);
        } finally {
            lock.unlock();
        }
        return service != null;
    }

    public boolean isConnected() {
        try {
            // Any exception from the binder calls counts as not connected.
            return service != null && service.asBinder() != null && service.asBinder().isBinderAlive();
        } catch (Throwable th) {
            return false;
        }
    }

    public IDataSender getService() {
        return service;
    }

    /**
     * A Condition can only be signalled while its lock is held, so the lock is taken here just to
     * wake every thread blocked in connect.
     */
    private void notifyWaiters() {
        try {
            lock.lock();
            bindCondition.signalAll();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Registers a new recipient only when the binder is alive and reports whether it did; the new
     * recipient replaces the one binderDied later unlinks.
     */
    private boolean linkDeathRecipient(Context context, IBinder binder) throws RemoteException {
        if (binder.isBinderAlive()) {
            deathRecipient = new BinderDeathRecipient(context);
            binder.linkToDeath(deathRecipient, 0);
            return true;
        }
        return false;
    }

    private final class BinderDeathRecipient implements IBinder.DeathRecipient {
        public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;
        public Context context;

        public BinderDeathRecipient(Context context) {
            Object[] args = new Object[]{LeaderServiceClient.this, context};
            if (com.meituan.robust.PatchProxy.isSupport(
                    args, this, changeQuickRedirect, false,
                    "59e579d609b33c7f8e64221537942516", 6917529027641081856L)) {
                // On dispatch the body is skipped, so context stays unset.
                com.meituan.robust.PatchProxy.accessDispatch(
                        args, this, changeQuickRedirect, false,
                        "59e579d609b33c7f8e64221537942516");
                return;
            }
            this.context = context;
        }

        @Override
        public void binderDied() {
            try {
                // Unlinking is best effort; any failure is ignored so that service is still
                // cleared.
                if (service != null && service.asBinder() != null
                        && deathRecipient != null) {
                    service.asBinder().unlinkToDeath(deathRecipient, 0);
                }
            } catch (Throwable ignored) {
            }
            service = null;
            if (!ProcessUtil.isLeaderProcess()) {
                //防止Service断掉没有重定向
                connect(context, null);
            }
        }
    }

    private final class LeaderConnection implements ServiceConnection {
        public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;
        public Context appContext;
        public ConnectionCallback callback;

        public LeaderConnection(Context appContext, ConnectionCallback callback) {
            Object[] args = new Object[]{LeaderServiceClient.this, appContext, callback};
            if (com.meituan.robust.PatchProxy.isSupport(
                    args, this,
                    changeQuickRedirect, false,
                    "f01a061272e8986a75ca42b00b566819", 6917529027641081856L)) {
                com.meituan.robust.PatchProxy.accessDispatch(
                        args, this,
                        changeQuickRedirect, false,
                        "f01a061272e8986a75ca42b00b566819");
                return;
            }
            this.callback = callback;
            this.appContext = appContext.getApplicationContext();
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // Clearing connecting first lets a later connect start a fresh bind.
            connecting.compareAndSet(true, false);
            boolean success = false;
            try {
                success = linkDeathRecipient(appContext, binder);
            } catch (RemoteException e) {
                LogUtil.logE(e);
            }
            // A dead binder leaves service null, yet waiters are still signalled and onConnected
            // still fires.
            if (success) {
                service = LeaderServiceBinder.asInterface(binder);
            }
            // Wakes connect before its 1000 ms wait runs out.
            notifyWaiters();
            if (callback != null) {
                callback.onConnected();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            connecting.compareAndSet(true, false);
            // Until onServiceConnected sets it again, connect and isConnected report false.
            service = null;
            if (callback != null) {
                callback.onDisconnected(-1, "onServiceDisconnected");
            }
        }

    }
}
