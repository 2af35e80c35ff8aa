package com.sankuai.meituan.multiprocess.ipc;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.sankuai.meituan.multiprocess.DataCodec;
import com.sankuai.meituan.multiprocess.IIPCCallback;
import com.sankuai.meituan.multiprocess.IPCLog;
import com.sankuai.meituan.multiprocess.IPCMsg;
import com.sankuai.meituan.multiprocess.IPCResult;
import com.sankuai.meituan.multiprocess.ITransferService;
import com.sankuai.meituan.multiprocess.process.IRemoteProcessListener;
import com.sankuai.meituan.multiprocess.process.ProcessManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A binding to one IPC service in another process. The miniappid extra tells that service which
 * mini-app the binding is for. Listeners hear when the remote process dies and, after a rebind,
 * when it is back. Calls made before the binding is up wait for it for a while, except on the main
 * thread, where waiting would block the very callback that completes the binding.
 */
public class IPCConnection implements ServiceConnection {

    private static final String TAG = "MCIPCConnection";
    private static final long CONNECT_WAIT_MS = 3000;

    private final Context context;
    private final Class serviceClass;
    private final String bizId;
    private final String miniAppId;
    private final List<IRemoteProcessListener> listeners = new CopyOnWriteArrayList<>();
    private volatile ITransferService service;
    private volatile CountDownLatch connectLatch;
    private boolean bound;
    private boolean wasDisconnected;

    public IPCConnection(Context context, Class serviceClass, String bizId, String miniAppId) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.serviceClass = serviceClass;
        this.bizId = bizId;
        this.miniAppId = miniAppId;
    }

    public Class getServiceClass() {
        return serviceClass;
    }

    public String getMiniAppId() {
        return miniAppId;
    }

    public boolean isConnected() {
        ITransferService s = service;
        return s != null && s.asBinder().isBinderAlive();
    }

    public synchronized void connect() {
        if (bound) {
            return;
        }
        connectLatch = new CountDownLatch(1);
        Intent intent = new Intent(context, serviceClass);
        if (miniAppId != null) {
            intent.putExtra("miniappid", miniAppId);
        }
        try {
            bound = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            IPCLog.report("BinderFail", e);
        }
    }

    public synchronized void disconnect() {
        if (bound) {
            bound = false;
            try {
                context.unbindService(this);
            } catch (Exception e) {
                IPCLog.error(TAG, e);
            }
        }
        service = null;
    }

    private ITransferService getService() {
        if (isConnected()) {
            return service;
        }
        connect();
        CountDownLatch latch = connectLatch;
        if (latch != null && Looper.myLooper() != Looper.getMainLooper()) {
            try {
                latch.await(CONNECT_WAIT_MS, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return service;
    }

    private IPCMsg buildMsg(String biz, String id, Bundle params) {
        return new IPCMsg(ProcessManager.getCurrentProcessName(), biz, id, DataCodec.encode(params));
    }

    /**
     * Synchronous request; null when the service is not reachable.
     */
    public IPCResult call(String action, String biz, String id, Bundle params) {
        ITransferService s = getService();
        if (s == null) {
            IPCLog.info(TAG, "call without connection: " + action);
            return null;
        }
        try {
            IPCResult result = s.sendSync(action, buildMsg(biz, id, params));
            if (result != null) {
                result.setData(DataCodec.decode(result.getData()));
            }
            return result;
        } catch (RemoteException e) {
            IPCLog.report("BinderFail", e);
            return null;
        }
    }

    public void send(String action, String biz, String id, Bundle params) {
        ITransferService s = getService();
        if (s == null) {
            IPCLog.info(TAG, "send without connection: " + action);
            return;
        }
        try {
            s.send(action, buildMsg(biz, id, params));
        } catch (RemoteException e) {
            IPCLog.report("BinderFail", e);
        }
    }

    public void sendAsync(String action, String biz, String id, Bundle params, IIPCCallback callback) {
        ITransferService s = getService();
        if (s == null) {
            IPCLog.info(TAG, "sendAsync without connection: " + action);
            if (callback != null) {
                try {
                    callback.fail(new IPCResult(-1, "no connection"));
                } catch (RemoteException e) {
                    IPCLog.error(TAG, e);
                }
            }
            return;
        }
        try {
            s.sendAsync(action, buildMsg(biz, id, params), callback);
        } catch (RemoteException e) {
            IPCLog.report("BinderFail", e);
            if (callback != null) {
                try {
                    callback.fail(new IPCResult(-1, "remote call failed"));
                } catch (RemoteException e2) {
                    IPCLog.error(TAG, e2);
                }
            }
        }
    }

    public void addRemoteProcessListener(IRemoteProcessListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeRemoteProcessListener(IRemoteProcessListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        service = ITransferService.Stub.asInterface(binder);
        CountDownLatch latch = connectLatch;
        if (latch != null) {
            latch.countDown();
        }
        IPCLog.info(TAG, "connected: " + name);
        if (wasDisconnected) {
            wasDisconnected = false;
            for (IRemoteProcessListener listener : listeners) {
                listener.onRemoteProcessLived(bizId, miniAppId);
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // The binding stays; Android rebinds when the service process is started again, and
        // onServiceConnected then reports the process as back.
        service = null;
        wasDisconnected = true;
        connectLatch = new CountDownLatch(1);
        IPCLog.info(TAG, "disconnected: " + name);
        for (IRemoteProcessListener listener : listeners) {
            listener.onRemoteProcessDied(bizId, miniAppId);
        }
    }
}
