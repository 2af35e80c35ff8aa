/*
 * A Binder interface with two one-way calls. registerClientDispatcher (code 1) sends a name and a
 * binder, and notifyDataChanged (code 2) sends a name plus two strings. Proxy packs the interface
 * token and the fields in declaration order. Stub's onTransact checks the token, reads the fields
 * back in the same order and calls the subclass's method. asInterface returns the attached local
 * Stub when there is one and wraps the binder in a Proxy otherwise, so callers use the same
 * interface either way.
 */
package com.meituan.banma.module;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public interface IServiceDispatcher extends IInterface {
    void notifyDataChanged(String str, String str2, String str3) throws RemoteException;

    void registerClientDispatcher(String str, IBinder iBinder) throws RemoteException;

    abstract class Stub extends Binder implements IServiceDispatcher {
        /**
         * The same token is written by Proxy and enforced by onTransact. Changing it on one side
         * only makes every call fail the enforceInterface check.
         */
        public static final String DESCRIPTOR = "com.meituan.banma.module.IServiceDispatcher";

        /**
         * Proxy sends the literals 1 and 2 and onTransact compares against those literals, so
         * these constants, both Proxy methods and the dispatch must all agree.
         */
        public static final int TRANSACTION_notifyDataChanged = 2;
        public static final int TRANSACTION_registerClientDispatcher = 1;
        public static ChangeQuickRedirect changeQuickRedirect;

        private static class Proxy implements IServiceDispatcher {
            public static ChangeQuickRedirect changeQuickRedirect;
            public IBinder mRemote;

            public Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            /**
             * writeStrongBinder passes a binder reference, so the receiving side gets an IBinder
             * it can call back through, not a copy of the data.
             */
            @Override // com.meituan.banma.module.IServiceDispatcher
            public void registerClientDispatcher(String dispatcherName, IBinder binderDispatcher) throws RemoteException {
                Object[] objArr = {dispatcherName, binderDispatcher};
                ChangeQuickRedirect changeQuickRedirect = Proxy.changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "44451d37833ad030640b83015afe5200",
                        4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                            "44451d37833ad030640b83015afe5200");
                    return;
                }
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(dispatcherName);
                    _data.writeStrongBinder(binderDispatcher);
                    // Flag 1 (IBinder.FLAG_ONEWAY) with a null reply makes the registration
                    // one-way. The caller does not wait, and the receiver's exceptions are not
                    // returned.
                    this.mRemote.transact(1, _data, null, 1);
                } finally {
                    // The pooled parcel is recycled in finally so it is released even if transact
                    // throws.
                    _data.recycle();
                }
            }

            @Override // com.meituan.banma.module.IServiceDispatcher
            public void notifyDataChanged(String dispatcherName, String dataKey, String dataJson) throws RemoteException {
                Object[] objArr = {dispatcherName, dataKey, dataJson};
                ChangeQuickRedirect changeQuickRedirect = Proxy.changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ca99239a317b1a99095c96da8c68cc91",
                        4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                            "ca99239a317b1a99095c96da8c68cc91");
                    return;
                }
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(dispatcherName);
                    _data.writeString(dataKey);
                    _data.writeString(dataJson);
                    // Code 2 must match TRANSACTION_notifyDataChanged and the code 2 branch in
                    // onTransact. The call is one-way, like registration.
                    this.mRemote.transact(2, _data, null, 1);
                } finally {
                    _data.recycle();
                }
            }
        }

        public Stub() {
            // attachInterface lets queryLocalInterface return this object, so in-process callers
            // of asInterface get it directly instead of a Proxy.
            attachInterface(this, DESCRIPTOR);
        }

        public static IServiceDispatcher asInterface(IBinder obj) {
            Object[] objArr = {obj};
            ChangeQuickRedirect changeQuickRedirect = Stub.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "0565ca93b21df78119f37a48d3032eba",
                    4611686018427387904L)) {
                return (IServiceDispatcher) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true,
                        "0565ca93b21df78119f37a48d3032eba");
            } else if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                // Without a local implementation of this interface, a new Proxy wraps the binder,
                // and every call becomes a parcel transaction.
                if (iin == null || !(iin instanceof IServiceDispatcher)) {
                    return new Proxy(obj);
                }
                return (IServiceDispatcher) iin;
            }
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                if (code == 2) {
                    // A token mismatch throws SecurityException before reading. The three strings
                    // are read as name, key, then value, matching Proxy's write order.
                    data.enforceInterface(DESCRIPTOR);
                    notifyDataChanged(data.readString(), data.readString(), data.readString());
                    return true;
                } else if (code != 1598968902) {
                    return super.onTransact(code, data, reply, flags);
                } else {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
            } else {
                data.enforceInterface(DESCRIPTOR);
                // The name is read before the binder, mirroring writeString and then
                // writeStrongBinder in Proxy.registerClientDispatcher.
                registerClientDispatcher(data.readString(), data.readStrongBinder());
                return true;
            }
        }
    }
}
