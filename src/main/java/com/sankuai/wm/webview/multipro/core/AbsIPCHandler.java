/*
 * Binder-side handler for calls from another process. syncData and both handleAction variants go
 * to a RemoteWorker, which answers with a ParamMap; listener registration and onReceive do
 * nothing, disConnectMain reports false and isConnect reports true. Every incoming transaction
 * first passes the caller check in onTransact, and onTrimMemory empties the worker's caches.
 */
package com.sankuai.wm.webview.multipro.core;

import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;

import com.sankuai.wme.utils.AppLogger;

public abstract class AbsIPCHandler extends IPCHandler.Stub {
    public Context mContext;
    public RemoteWorker mRemoteWorker;

    public AbsIPCHandler(Context context){
        // Keeping the application context rather than the given one avoids holding an Activity for
        // as long as the Binder lives.
        mContext = context.getApplicationContext();
        mRemoteWorker = new RemoteWorker();
    }

    @Override
    public void registerListener(IPCHandler listener, String module) throws RemoteException {

    }

    @Override
    public void unregisterListener(IPCHandler listener, String module) throws RemoteException {

    }

    @Override
    public void onReceive(ParamMap msg) throws RemoteException {

    }

    @Override
    public ParamMap syncData(String param) throws RemoteException {
        return mRemoteWorker.describeClass(param);
    }

    @Override
    public ParamMap handleAction(String module, String action, ParamMap param, IStartActivityListener listener) throws RemoteException {
        // With no callback, the worker receives null in its place.
        return mRemoteWorker.dispatchCall(module, action, param, listener, null);
    }

    @Override
    public ParamMap handleActionWithListener(String module, String action, ParamMap param, IStartActivityListener listener, IMultiProListener callback) throws RemoteException {
        return mRemoteWorker.dispatchCall(module, action, param, listener, callback);
    }

    @Override
    public boolean disConnectMain() throws RemoteException {
        return false;
    }

    @Override
    public boolean isConnect() throws RemoteException {
        return true;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // getCallingUid is only meaningful inside a transaction. The lookup can return null, an
        // empty array, or several packages for a shared uid, and only the first package is
        // compared.
        String[] callingPkgs = mContext.getPackageManager().getPackagesForUid(getCallingUid());
        if (callingPkgs == null || callingPkgs.length == 0 || !callingPkgs[0].equals(mContext.getPackageName())) {
            // Returning false makes the caller's transact fail instead of reaching the generated
            // dispatch.
            return false;
        }
        return super.onTransact(code, data, reply, flags);
    }

    public void onTrimMemory() {
        RemoteWorker remoteWorker = mRemoteWorker;
        AppLogger.d("RemoteWorker", "onTrimMemory");
        // Drops both worker caches, instances and methods, when memory is trimmed.
        remoteWorker.objectCache.clear();
        remoteWorker.methodCache.clear();
    }
}
