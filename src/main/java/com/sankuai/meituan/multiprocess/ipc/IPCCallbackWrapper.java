/*
 * Adapts a local IPCCallback to the IIPCCallback binder stub, so that a result sent from another
 * process reaches local code. success decodes the result's payload in place with DataCodec, logs
 * the decoding time in elapsed-realtime milliseconds, then passes the same IPCResult object to the
 * wrapped callback. fail forwards the result without decoding. Incoming binder calls run on a
 * binder thread, so the wrapped callback is invoked there rather than on the main thread.
 */
package com.sankuai.meituan.multiprocess.ipc;

import android.os.RemoteException;
import android.os.SystemClock;
import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.multiprocess.DataCodec;
import com.sankuai.meituan.multiprocess.IIPCCallback;
import com.sankuai.meituan.multiprocess.IPCLog;
import com.sankuai.meituan.multiprocess.IPCResult;

public class IPCCallbackWrapper extends IIPCCallback.Stub {

    public static ChangeQuickRedirect changeQuickRedirect;

    private IPCCallback callback;

    static {
        com.meituan.android.paladin.b.a("9a08105ccb18d92b731baa3ca2a903fd");
    }

    public IPCCallbackWrapper(@NonNull IPCCallback callback) {
        // If a patch takes over the constructor, the assignment below is skipped and callback
        // stays null unless the patch sets it.
        if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, false, "01ba48366e4abe5f88528dec494585eb", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect, false, "01ba48366e4abe5f88528dec494585eb");
            return;
        }

        this.callback = callback;
    }

    @Override
    public void success(IPCResult result) throws RemoteException {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "a0bda49bb0b78db8cece57d9abd2ed35", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "a0bda49bb0b78db8cece57d9abd2ed35");
            return;
        }

        long startTime = SystemClock.elapsedRealtime();
        // The decoded value overwrites the encoded one on the same object before the callback sees
        // it. A null result throws NullPointerException here.
        result.setData(DataCodec.decode(result.getData()));
        // For example, if decoding starts at 1000 ms and ends at 1003 ms, the log reads "receiver
        // cost:3".
        IPCLog.debug("IPCCallbackWrapper", "receiver cost:" + (SystemClock.elapsedRealtime() - startTime));
        callback.success(result);
    }

    @Override
    public void fail(IPCResult result) throws RemoteException {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "5d17613d5215f155b1bac5240453fa93", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "5d17613d5215f155b1bac5240453fa93");
            return;
        }

        // No decoding happens on this path, so the callback receives the data exactly as the
        // sender set it.
        callback.fail(result);
    }
}
