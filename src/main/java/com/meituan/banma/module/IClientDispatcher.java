/*
 * A one-method Binder interface that carries two strings from a caller to a receiver, possibly in
 * another process. Stub is the receiving end: onTransact unpacks each incoming parcel and calls
 * the subclass's notifyDataChanged. Proxy is the sending end: it writes the interface token and
 * both strings into a parcel and sends it as a one-way transaction. asInterface picks between
 * them, returning the local object when one is attached and a Proxy otherwise. The write order in
 * Proxy and the read order in onTransact must match.
 */
package com.meituan.banma.module;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public interface IClientDispatcher extends IInterface {
    void notifyDataChanged(String s, String s2) throws RemoteException;

    abstract class Stub extends Binder implements IClientDispatcher {
        /**
         * Proxy writes this token and onTransact checks it. Both ends must use the same string, or
         * enforceInterface rejects the call.
         */
        public static final String DESCRIPTOR = "com.meituan.banma.module.IClientDispatcher";

        /**
         * Proxy and onTransact use the literal 1 rather than this constant, so all three must stay
         * equal.
         */
        public static final int TRANSACTION_notifyDataChanged = 1;
        public static ChangeQuickRedirect changeQuickRedirect;

        private static class Proxy implements IClientDispatcher {
            public static ChangeQuickRedirect changeQuickRedirect;
            public IBinder mRemote;

            public Proxy(IBinder iBinder) {
                Object[] objArr = new Object[]{iBinder};
                ChangeQuickRedirect changeQuickRedirect = Proxy.changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2b210819b0b11b7f401c11901d571a42",
                        6917529027641081856L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                            "2b210819b0b11b7f401c11901d571a42");
                    return;
                }
                this.mRemote = iBinder;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect = Proxy.changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ee40bd5a0fc9549002e7176ba9a393c3",
                        4611686018427387904L)) {
                    return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                            "ee40bd5a0fc9549002e7176ba9a393c3");
                }
                return Stub.DESCRIPTOR;
            }

            public void notifyDataChanged(String dataKey, String dataJson) throws RemoteException {
                Object[] objArr = new Object[]{dataKey, dataJson};
                ChangeQuickRedirect changeQuickRedirect = Proxy.changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c2038cac1ff4d61c79aaacedd4d5bc32",
                        4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                            "c2038cac1ff4d61c79aaacedd4d5bc32");
                    return;
                }
                // Parcel.obtain takes a pooled parcel. It must be recycled exactly once, which the
                // finally block does.
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(dataKey);
                    _data.writeString(dataJson);
                    // Flag 1 (IBinder.FLAG_ONEWAY) with a null reply makes the call one-way.
                    // transact returns without waiting for the receiver, and exceptions thrown in
                    // the receiver do not come back to the caller.
                    this.mRemote.transact(1, _data, null, 1);
                } finally {
                    // Recycling in finally returns the parcel to the pool even when transact
                    // throws RemoteException.
                    _data.recycle();
                }
            }
        }

        public Stub() {
            // attachInterface registers this object under DESCRIPTOR, so queryLocalInterface
            // returns it directly. asInterface then skips the Proxy for an in-process caller.
            attachInterface(this, DESCRIPTOR);
        }

        public static IClientDispatcher asInterface(IBinder obj) {
            Object[] objArr = new Object[]{obj};
            ChangeQuickRedirect changeQuickRedirect = Stub.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "616759cb183f06ea6c70b7446e05af04",
                    4611686018427387904L)) {
                return (IClientDispatcher) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true,
                        "616759cb183f06ea6c70b7446e05af04");
            } else if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                // A null result or an object of another type means no local implementation is
                // attached. Calls then go through a new Proxy that wraps the raw binder.
                if (iin == null || !(iin instanceof IClientDispatcher)) {
                    return new Proxy(obj);
                }
                return (IClientDispatcher) iin;
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            if (i == 1) {
                // The token is checked first, and a mismatch throws SecurityException before any
                // string is read. The two strings are read in the same order Proxy wrote them.
                parcel.enforceInterface(DESCRIPTOR);
                notifyDataChanged(parcel.readString(), parcel.readString());
                return true;
            } else if (i != 1598968902) {
                return super.onTransact(i, parcel, parcel2, i2);
            } else {
                parcel2.writeString(DESCRIPTOR);
                return true;
            }
        }
    }
}
