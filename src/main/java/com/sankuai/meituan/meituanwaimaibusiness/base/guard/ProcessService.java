/*
 * Defines a Binder call that returns a service name string across processes, with a serving side
 * (Stub) and a calling side (Proxy). A caller turns an IBinder into a ProcessService through
 * Stub.asInterface. That gives the local object when it lives in the same process, or a Proxy
 * otherwise. Proxy.getServiceName sends a parcel tagged with DESCRIPTOR under code 1, and
 * Stub.onTransact on the serving side checks the tag, calls the implementation, and writes back a
 * status followed by the string. A single process-wide fallback, stored through setDefaultImpl,
 * answers when a transaction reports failure.
 */
package com.sankuai.meituan.meituanwaimaibusiness.base.guard;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public interface ProcessService extends IInterface {
    public String getServiceName() throws RemoteException;

    public static abstract class Stub extends Binder implements ProcessService {
        /**
         * Written as the interface token by Proxy, checked by enforceInterface, and used as the
         * lookup key for queryLocalInterface, so both sides must use the same value.
         */
        public static final String DESCRIPTOR = "com.sankuai.meituan.meituanwaimaibusiness.base.guard.ProcessService";
        /**
         * Proxy and onTransact must agree on this code.
         */
        public static final int TRANSACTION_getServiceName = 1;
        public static ChangeQuickRedirect changeQuickRedirect;

        public Stub() {
            // Registering this object lets queryLocalInterface return it directly, so same-process
            // callers skip the Proxy.
            attachInterface(this, DESCRIPTOR);
        }

        public static ProcessService asInterface(IBinder obj) {
            Object[] args = {obj};
            // When PatchProxy reports support for this call, its dispatched result replaces the
            // body below.
            if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "df91c7211faa4f62b4751ac35f341745", 4611686018427387904L)) {
                return (ProcessService) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "df91c7211faa4f62b4751ac35f341745");
            }
            // A null binder gives null rather than a Proxy.
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && (iin instanceof ProcessService)) {
                return (ProcessService) iin;
            }
            return new ProcessService.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers a query for which interface this binder implements.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_getServiceName: {
                    // Reads the token Proxy wrote and throws SecurityException on a mismatch.
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getServiceName();
                    // The status goes before the string because Proxy calls readException before
                    // readString.
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
            }
            // Unknown codes fall back to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements ProcessService {
            public static ChangeQuickRedirect changeQuickRedirect;
            /**
             * Static, so one fallback is shared by every Proxy; it is written only through
             * Stub.setDefaultImpl.
             */
            public static ProcessService sDefaultImpl;
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public String getServiceName() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flags of 0 make this a blocking call that waits for the reply.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getServiceName, _data, _reply, 0);
                    // A false status sends the call to the fallback, if one is set.
                    if (!_status && ProcessService.Stub.getDefaultImpl() != null) {
                        return ProcessService.Stub.getDefaultImpl().getServiceName();
                    }
                    // Rethrows any exception the remote side wrote.
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }

        public static boolean setDefaultImpl(ProcessService impl) {
            Object[] args = {impl};
            if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "443af2d12dfe5d76b8408a2d6545a823", 4611686018427387904L)) {
                return (Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "443af2d12dfe5d76b8408a2d6545a823");
            }
            // Only the first non-null impl is kept; later calls return false.
            if (Proxy.sDefaultImpl == null && impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static ProcessService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    class Default implements com.sankuai.meituan.meituanwaimaibusiness.base.guard.ProcessService {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public String getServiceName() throws RemoteException {
            // Both methods return null, so callers of the fallback must handle a null name.
            return null;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
