/*
 * Defines a binder interface with five calls, along with both ends of the marshalling for those
 * calls. A caller turns an IBinder into an ISlice with Stub.asInterface, which returns the object
 * itself when it lives in the same process and otherwise wraps the binder in a Proxy. Each Proxy
 * method writes the interface token and its arguments into a Parcel, sends them under a
 * transaction code, and rethrows any exception the far side wrote back; Stub.onTransact reads the
 * same values in the same order and calls the implementing method. When transact reports that the
 * code was not handled, the Proxy hands the call to a process-wide default set once through
 * setDefaultImpl, and Default is a do-nothing implementation.
 */
package com.meituan.android.common.weaver.dev.debugcenter;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Every call is sent with flags 0, so a Proxy caller blocks until the remote method returns, and
 * each method declares RemoteException for a failed or dead binder.
 */
public interface ISlice extends IInterface {
    /**
     * Local-side IPC implementation stub class.
     */
    abstract class Stub extends Binder implements com.meituan.android.common.weaver.dev.debugcenter.ISlice {
        /**
         * Serves three purposes that must agree: the key attachInterface registers under, the
         * token each Proxy writes first into its Parcel, and the value enforceInterface checks in
         * onTransact, which throws when the token differs.
         */
        public static final String DESCRIPTOR = "com.meituan.android.common.weaver.dev.debugcenter.ISlice";
        /**
         * Starts null; it is only passed to PatchProxy.isSupport and accessDispatch by the static
         * methods of Stub.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Registering under DESCRIPTOR makes queryLocalInterface on this binder return the
            // stub itself, so same-process callers of asInterface get it without a Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.meituan.android.common.weaver.dev.debugcenter.ISlice interface,
         * generating a proxy if needed.
         */
        public static com.meituan.android.common.weaver.dev.debugcenter.ISlice asInterface(android.os.IBinder obj) {
            Object[] args = {obj};
            // When PatchProxy.isSupport accepts these arguments, the value from accessDispatch is
            // returned and the lookup below never runs.
            if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "c6acde0b8f114d281b840f1cd110e812",
                    4611686018427387904L)) {
                return (com.meituan.android.common.weaver.dev.debugcenter.ISlice) PatchProxy.accessDispatch(args, null,
                        changeQuickRedirect, true, "c6acde0b8f114d281b840f1cd110e812");
            }
            // A null binder yields null rather than a Proxy, so callers must null-check the
            // result.
            if ((obj == null)) {
                return null;
            }
            // Returns the stub registered by the constructor when the binder lives in this
            // process; for a remote binder it returns null and the code falls through to a Proxy.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.meituan.android.common.weaver.dev.debugcenter.ISlice))) {
                return ((com.meituan.android.common.weaver.dev.debugcenter.ISlice) iin);
            }
            // A fresh Proxy is built on each call and nothing is cached, so two calls give two
            // distinct objects over the same binder.
            return new com.meituan.android.common.weaver.dev.debugcenter.ISlice.Stub.Proxy(obj);
        }

        public static com.meituan.android.common.weaver.dev.debugcenter.ISlice getDefaultImpl() {
            // Null until setDefaultImpl has stored a non-null value.
            return com.meituan.android.common.weaver.dev.debugcenter.ISlice.Stub.Proxy.sDefaultImpl;
        }

        public static boolean setDefaultImpl(com.meituan.android.common.weaver.dev.debugcenter.ISlice impl) {
            Object[] args = {impl};
            if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "e647a1682968c8bb3b4409a9dc1cee27",
                    4611686018427387904L)) {
                return (Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                        "e647a1682968c8bb3b4409a9dc1cee27");
            }
            // The first non-null value wins: once one is stored, later calls return false and
            // leave it in place, and a null argument always returns false.
            if ((com.meituan.android.common.weaver.dev.debugcenter.ISlice.Stub.Proxy.sDefaultImpl == null) && (impl != null)) {
                com.meituan.android.common.weaver.dev.debugcenter.ISlice.Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        @Override
        public android.os.IBinder asBinder() {
            // The stub is its own binder; SliceService.onBind returns such a stub directly.
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            // Runs on a binder thread of the receiving process; each method case checks the token,
            // reads arguments in the order the Proxy wrote them, calls the method and marks the
            // reply as successful.
            switch (code) {
                // Answers the framework's interface-descriptor query by writing DESCRIPTOR, with
                // no token check, since that request carries no token.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_show: {
                    // The token sits at the front of the Parcel, so it must be consumed here
                    // before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    this.show();
                    // Writing the no-exception marker lets the Proxy's readException return
                    // normally.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_hide: {
                    data.enforceInterface(DESCRIPTOR);
                    this.hide();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_updateStartEvent: {
                    data.enforceInterface(DESCRIPTOR);
                    long _arg0;
                    _arg0 = data.readLong();
                    this.updateStartEvent(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_updateGrids: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    boolean _arg1;
                    // Booleans travel as ints: the Proxy sends 1 or 0, and any non-zero value
                    // reads back as true.
                    _arg1 = (0!=data.readInt());
                    this.updateGrids(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_update18Grids: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    // Five ints arrive as left, top, right, bottom, gravity, the order the Proxy
                    // writes them; swapping any read would shift the coordinates without an error.
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    int _arg2;
                    _arg2 = data.readInt();
                    int _arg3;
                    _arg3 = data.readInt();
                    int _arg4;
                    _arg4 = data.readInt();
                    this.update18Grids(_arg0, _arg1, _arg2, _arg3, _arg4);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Codes not listed here are passed to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Both Stub and Proxy read these codes, so both ends must be built with the same
         * numbering; renumbering one side routes calls to the wrong method.
         */
        public static final int TRANSACTION_show = 1;
        public static final int TRANSACTION_hide = 2;
        public static final int TRANSACTION_updateStartEvent = 3;
        public static final int TRANSACTION_updateGrids = 4;
        public static final int TRANSACTION_update18Grids = 5;

        /**
         * Proxy implementation
         */
        private static class Proxy implements com.meituan.android.common.weaver.dev.debugcenter.ISlice {
            public static ChangeQuickRedirect changeQuickRedirect;
            /**
             * The binder every transaction goes to, set by the constructor.
             */
            public android.os.IBinder mRemote;

            public Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                // Returns the wrapped binder, not this Proxy, so passing it to asInterface builds
                // another Proxy over the same remote.
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }


            @Override
            public void show() throws android.os.RemoteException {
                // Both Parcels come from the shared pool, and the finally block returns them on
                // every exit, including the early return after the default fallback and any thrown
                // exception.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // transact returns false when the far side did not handle the code; the caller
                    // blocks here until the reply arrives.
                    boolean _status = mRemote.transact(com.meituan.android.common.weaver.dev.debugcenter.ISlice.Stub.TRANSACTION_show, _data, _reply, 0);
                    // Only in that false case, and only if a default has been registered, is the
                    // call redirected to the default, skipping readException.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().show();
                        return;
                    }
                    // Rethrows any exception the remote side wrote into the reply; after
                    // writeNoException it returns quietly.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void hide() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(com.meituan.android.common.weaver.dev.debugcenter.ISlice.Stub.TRANSACTION_hide, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().hide();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void updateStartEvent(long startMs) throws android.os.RemoteException {
                Object[] args = {startMs};
                // When PatchProxy.isSupport accepts the call, accessDispatch handles it and
                // nothing is sent over the binder.
                if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "221911d4899a4e5035e37cf5515bbad7",
                        4611686018427387904L)) {
                    PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "221911d4899a4e5035e37cf5515bbad7");
                    return;
                }
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // One long follows the token, matching the single readLong in onTransact.
                    _data.writeLong(startMs);
                    boolean _status = mRemote.transact(com.meituan.android.common.weaver.dev.debugcenter.ISlice.Stub.TRANSACTION_updateStartEvent, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().updateStartEvent(startMs);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void updateGrids(int status, boolean reachBottom) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(status);
                    // reachBottom is sent as 1 or 0 after status; onTransact reads it back as a
                    // non-zero test.
                    _data.writeInt(((reachBottom) ? (1) : (0)));
                    boolean _status = mRemote.transact(com.meituan.android.common.weaver.dev.debugcenter.ISlice.Stub.TRANSACTION_updateGrids, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().updateGrids(status, reachBottom);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void update18Grids(int left, int top, int right, int bottom, int gravity) throws android.os.RemoteException {
                Object[] args = {left, top, right, bottom, gravity};
                // As in updateStartEvent, an accepted PatchProxy redirect replaces the whole
                // transaction.
                if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "b4717ad9976fdc81f5317a8c7bafa2da",
                        4611686018427387904L)) {
                    PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "b4717ad9976fdc81f5317a8c7bafa2da");
                    return;
                }
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The write order here defines the wire layout that onTransact reads: left,
                    // top, right, bottom, then gravity.
                    _data.writeInt(left);
                    _data.writeInt(top);
                    _data.writeInt(right);
                    _data.writeInt(bottom);
                    _data.writeInt(gravity);
                    boolean _status = mRemote.transact(com.meituan.android.common.weaver.dev.debugcenter.ISlice.Stub.TRANSACTION_update18Grids, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().update18Grids(left, top, right, bottom, gravity);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Static, so one default is shared by every Proxy in the process; it is read through
             * Stub.getDefaultImpl and written by setDefaultImpl.
             */
            public static com.meituan.android.common.weaver.dev.debugcenter.ISlice sDefaultImpl;
        }
    }

    /**
     * 显示悬浮窗
     */
    void show() throws android.os.RemoteException;

    /**
     * 隐藏悬浮窗
     */
    void hide() throws android.os.RemoteException;

    /**
     * 更新开始时间
     */
    void updateStartEvent(long startMs) throws android.os.RemoteException;

    /**
     * 更新栅格和bottomLine的高亮状态
     */
    void updateGrids(int status, boolean reachBottom) throws android.os.RemoteException;

    /**
     * 更新悬浮窗的位置和大小
     */
    void update18Grids(int left, int top, int right, int bottom, int gravity) throws android.os.RemoteException;

    /**
     * Default implementation for com.meituan.android.common.weaver.dev.debugcenter.ISlice.
     */
    class Default implements com.meituan.android.common.weaver.dev.debugcenter.ISlice {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void show() throws android.os.RemoteException {
        }

        @Override
        public void hide() throws android.os.RemoteException {
        }

        @Override
        public void updateStartEvent(long startMs) throws android.os.RemoteException {
        }

        @Override
        public void updateGrids(int status, boolean reachBottom) throws android.os.RemoteException {
        }

        @Override
        public void update18Grids(int left, int top, int right, int bottom, int gravity) throws android.os.RemoteException {
        }

        @Override
        public android.os.IBinder asBinder() {
            // With no binder behind it, a Default can be the local fallback given to
            // setDefaultImpl but cannot be sent across processes; every call on it does nothing.
            return null;
        }
    }
}
