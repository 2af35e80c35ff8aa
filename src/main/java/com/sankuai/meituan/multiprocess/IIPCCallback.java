/*
 * Defines a Binder callback with two one-way notifications, success and fail, each carrying an
 * IPCResult that may be null. The receiving process subclasses Stub, whose onTransact reads the
 * parcel and calls its own success or fail. The sending process wraps a remote IBinder with
 * asInterface and gets a Proxy whose methods write the argument and fire a oneway transaction.
 * Both sides must agree on DESCRIPTOR, on the transaction codes, and on a leading int flag (1 for
 * present, 0 for null) before the result. Each patched method first asks PatchProxy.isSupport and,
 * when it answers true, runs accessDispatch instead of its own body.
 */
package com.sankuai.meituan.multiprocess;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public interface IIPCCallback extends IInterface {
    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends Binder implements IIPCCallback {
        /**
         * Interface token written by Proxy and checked by enforceInterface in onTransact. Both
         * processes must use the same value, or every success and fail call is rejected.
         */
        private static final java.lang.String DESCRIPTOR = "com.sankuai.meituan.multiprocess.IIPCCallback";
        /**
         * Transaction codes shared by Proxy and onTransact. Swapping or renumbering them on one
         * side only would deliver a success as a fail.
         */
        public static final int TRANSACTION_success = (IBinder.FIRST_CALL_TRANSACTION + 0);
        public static final int TRANSACTION_fail = (IBinder.FIRST_CALL_TRANSACTION + 1);
        /**
         * Patch hook passed to every PatchProxy.isSupport check in Stub.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        public Stub() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f67298d27e01399ca5e39bccabacee31", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f67298d27e01399ca5e39bccabacee31");
            } else {
                // Registers this object under DESCRIPTOR so that queryLocalInterface in
                // asInterface can hand it back directly to callers in the same process.
                this.attachInterface(this, DESCRIPTOR);
            }
        }

        /**
         * Cast an IBinder object into an com.sankuai.meituan.multiprocess.IIPCCallback interface,
         * generating a proxy if needed.
         */
        public static com.sankuai.meituan.multiprocess.IIPCCallback asInterface(android.os.IBinder obj) {
            if (PatchProxy.isSupport(new Object[] {obj}, null, changeQuickRedirect, true, "02eb2ab87294cfa00bbe1c79fb544bae", 4611686018427387904L)) {
                return (com.sankuai.meituan.multiprocess.IIPCCallback) PatchProxy.accessDispatch(new Object[] {obj}, null, changeQuickRedirect, true, "02eb2ab87294cfa00bbe1c79fb544bae");
            } else {
                // A null binder yields null rather than a Proxy wrapping null.
                if ((obj == null)) {
                    return null;
                }
                // If the binder lives in this process, the Stub itself is returned and calls
                // become plain Java calls with no parceling. Otherwise a Proxy is created that
                // marshals every call.
                android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                if (((iin != null) && (iin instanceof com.sankuai.meituan.multiprocess.IIPCCallback))) {
                    return ((com.sankuai.meituan.multiprocess.IIPCCallback) iin);
                }
                return new com.sankuai.meituan.multiprocess.IIPCCallback.Stub.Proxy(obj);
            }
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            if (PatchProxy.isSupport(new Object[] {new Integer(code), data, reply, new Integer(flags)}, this, changeQuickRedirect, false, "c708b3e7a459c8e906aafe50ed6f51b9", 4611686018427387904L)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[] {new Integer(code), data, reply, new Integer(flags)}, this, changeQuickRedirect, false, "c708b3e7a459c8e906aafe50ed6f51b9"));
            } else {
                switch (code) {
                    // Answers the standard descriptor query with this interface's token.
                    case INTERFACE_TRANSACTION: {
                        reply.writeString(DESCRIPTOR);
                        return true;
                    }
                    case TRANSACTION_success: {
                        data.enforceInterface(DESCRIPTOR);
                        com.sankuai.meituan.multiprocess.IPCResult _arg0;
                        // Mirrors the flag Proxy writes. Nonzero means an IPCResult follows; zero
                        // means the sender passed null, so success may be called with null.
                        if ((0 != data.readInt())) {
                            _arg0 = com.sankuai.meituan.multiprocess.IPCResult.CREATOR.createFromParcel(data);
                        } else {
                            _arg0 = null;
                        }
                        // Nothing is written to reply, because Proxy sends this code oneway with a
                        // null reply parcel.
                        this.success(_arg0);
                        return true;
                    }
                    case TRANSACTION_fail: {
                        data.enforceInterface(DESCRIPTOR);
                        com.sankuai.meituan.multiprocess.IPCResult _arg0;
                        if ((0 != data.readInt())) {
                            _arg0 = com.sankuai.meituan.multiprocess.IPCResult.CREATOR.createFromParcel(data);
                        } else {
                            _arg0 = null;
                        }
                        // Same unmarshalling as success. The only difference is the callback that
                        // is invoked.
                        this.fail(_arg0);
                        return true;
                    }
                }
                // Unknown codes fall back to Binder's default handling.
                return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy implements com.sankuai.meituan.multiprocess.IIPCCallback {
            public static ChangeQuickRedirect changeQuickRedirect;
            /**
             * Remote binder that every call is sent through. asBinder returns it, so the Proxy can
             * be passed on as a binder again.
             */
            private android.os.IBinder mRemote;

            public Proxy(android.os.IBinder remote) {
                if (PatchProxy.isSupport(new Object[] {remote}, this, changeQuickRedirect, false, "96a3875b753252062b469eca519afec4", 6917529027641081856L)) {
                    PatchProxy.accessDispatch(new Object[] {remote}, this, changeQuickRedirect, false, "96a3875b753252062b469eca519afec4");
                } else {
                    mRemote = remote;
                }
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void success(com.sankuai.meituan.multiprocess.IPCResult iResult) throws android.os.RemoteException {
                if (PatchProxy.isSupport(new Object[]{iResult}, this, changeQuickRedirect, false, "d7fff83213bdf0031461385cd271478f", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{iResult}, this, changeQuickRedirect, false, "d7fff83213bdf0031461385cd271478f");
                } else {
                    android.os.Parcel _data = android.os.Parcel.obtain();
                    try {
                        // The token goes first, then the flag, then the payload. This is the exact
                        // order in which onTransact reads them back.
                        _data.writeInterfaceToken(DESCRIPTOR);
                        if ((iResult != null)) {
                            _data.writeInt(1);
                            iResult.writeToParcel(_data, 0);
                        } else {
                            _data.writeInt(0);
                        }
                        // With FLAG_ONEWAY and a null reply, the call returns without waiting for
                        // the other process. Exceptions thrown inside the remote success never
                        // reach this caller.
                        mRemote.transact(Stub.TRANSACTION_success, _data, null, android.os.IBinder.FLAG_ONEWAY);
                    } finally {
                        // The parcel is recycled in finally, so it is returned to the pool even
                        // when transact throws RemoteException.
                        _data.recycle();
                    }
                }
            }

            @Override
            public void fail(com.sankuai.meituan.multiprocess.IPCResult iResult) throws android.os.RemoteException {
                if (PatchProxy.isSupport(new Object[]{iResult}, this, changeQuickRedirect, false, "c213c63bc8c1b01af6e166d1bb673be5", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{iResult}, this, changeQuickRedirect, false, "c213c63bc8c1b01af6e166d1bb673be5");
                } else {
                    android.os.Parcel _data = android.os.Parcel.obtain();
                    try {
                        _data.writeInterfaceToken(DESCRIPTOR);
                        if ((iResult != null)) {
                            _data.writeInt(1);
                            iResult.writeToParcel(_data, 0);
                        } else {
                            _data.writeInt(0);
                        }
                        // Identical to success except for the transaction code, so the remote side
                        // runs fail instead.
                        mRemote.transact(Stub.TRANSACTION_fail, _data, null, android.os.IBinder.FLAG_ONEWAY);
                    } finally {
                        _data.recycle();
                    }
                }
            }
        }
    }

    /**
     * Implemented by the receiver. Through Proxy it is delivered asynchronously, and the argument
     * may be null.
     */
    public void success(com.sankuai.meituan.multiprocess.IPCResult iResult) throws android.os.RemoteException;

    public void fail(com.sankuai.meituan.multiprocess.IPCResult iResult) throws android.os.RemoteException;
}
