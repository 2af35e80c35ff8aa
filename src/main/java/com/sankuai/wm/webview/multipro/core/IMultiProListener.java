/*
 * Binder interface with three callbacks, onSuccess, onFail and onComplete, each taking and
 * returning a nullable ParamMap across processes. Stub is the receiving side: it decodes a
 * transaction code and parcel, calls the implementation and writes the reply. Proxy is the sending
 * side and encodes the same layout. Each ParamMap travels as an int flag followed by the parcel,
 * or 0 for null. Both sides must agree on the descriptor and on the order of transaction codes.
 * Default answers null everywhere and can be installed as a fallback for proxies.
 */
package com.sankuai.wm.webview.multipro.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMultiProListener extends IInterface{
    /**
     *Default implementation for IMultiProListener. An example of a default implementation
     *for new methods in AIDL.
     */
    public static class Default implements IMultiProListener {
        @Override
        public IBinder asBinder() {
            return null;
        }
        @Override public ParamMap onSuccess(ParamMap map) throws RemoteException {
            return null;
        }
        @Override public ParamMap onFail(ParamMap map) throws RemoteException {
            return null;
        }
        @Override public ParamMap onComplete(ParamMap map) throws RemoteException {
            return null;
        }
    }

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends Binder implements IMultiProListener {
        public static final String DESCRIPTOR = "com.sankuai.wm.webview.multipro.core.IMultiProListener";
        /** Construct the stub at attach it to the interface. */
        public Stub() {
            // Registering itself under DESCRIPTOR lets queryLocalInterface in the same process
            // return this object directly.
            this.attachInterface(this, DESCRIPTOR);
        }
        /**
         * Cast an IBinder object into an com.sankuai.wm.webview.multipro.core.IMultiProListener interface,
         * generating a proxy if needed.
         */
        public static IMultiProListener asInterface(IBinder obj) {
            // A null binder yields a null interface rather than a proxy.
            if ((obj==null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // A binder from the same process is used as is, so calls skip parceling and run
            // directly on the object.
            if (((iin!=null)&&(iin instanceof IMultiProListener))) {
                return ((IMultiProListener)iin);
            }
            // Otherwise every call goes through Proxy and a real Binder transaction.
            return new Proxy(obj);
        }
        @Override public IBinder asBinder() {
            return this;
        }
        @Override public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            switch (code) {
                // Answers the system's interface query with the descriptor string, without calling
                // any callback.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_onSuccess: {
                    // enforceInterface checks the token that Proxy wrote with writeInterfaceToken
                    // and throws SecurityException on a mismatch.
                    data.enforceInterface(descriptor);
                    ParamMap _arg0;
                    // A leading 0 means the caller passed null; a nonzero int means a ParamMap
                    // follows.
                    if ((0!=data.readInt())) {
                        _arg0 = ParamMap.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg0 = null;
                    }
                    ParamMap _result = this.onSuccess(_arg0);
                    // The no-exception marker must come before the result, because Proxy calls
                    // readException before reading the flag.
                    reply.writeNoException();
                    if ((_result!=null)) {
                        reply.writeInt(1);
                        // PARCELABLE_WRITE_RETURN_VALUE tells the ParamMap it is being written as
                        // a return value.
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    }
                    else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_onFail: {
                    // onFail uses the same request and reply layout as onSuccess.
                    data.enforceInterface(descriptor);
                    ParamMap _arg0;
                    if ((0!=data.readInt())) {
                        _arg0 = ParamMap.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg0 = null;
                    }
                    ParamMap _result = this.onFail(_arg0);
                    reply.writeNoException();
                    if ((_result!=null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    }
                    else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_onComplete: {
                    // onComplete follows the same layout again, under its own code.
                    data.enforceInterface(descriptor);
                    ParamMap _arg0;
                    if ((0!=data.readInt())) {
                        _arg0 = ParamMap.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg0 = null;
                    }
                    ParamMap _result = this.onComplete(_arg0);
                    reply.writeNoException();
                    if ((_result!=null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    }
                    else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                default: {
                    // Unknown codes fall through to Binder, which handles its own system codes and
                    // returns false for the rest.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }
        /**
         * Sending side held by callers in another process. mRemote is the binder passed from
         * asInterface, and each call is one synchronous transact with flags 0.
         */
        private static class Proxy implements IMultiProListener {
            /**
             * This field is static, so one fallback is shared by every proxy of this interface,
             * and it is set only through setDefaultImpl.
             */
            public static IMultiProListener sDefaultImpl;
            public IBinder mRemote;
            public Proxy(IBinder remote) {
                mRemote = remote;
            }
            @Override public IBinder asBinder() {
                return mRemote;
            }
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
            @Override public ParamMap onSuccess(ParamMap msg) throws RemoteException {
                // Both parcels come from the pool and are recycled in the finally block on every
                // exit, including the early fallback return and any thrown RemoteException.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ParamMap _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((msg!=null)) {
                        _data.writeInt(1);
                        msg.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    // Uses TRANSACTION_onSuccess, which must match the code that Stub switches on.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onSuccess, _data, _reply, 0);
                    // When the remote side did not handle the code and a fallback exists, the call
                    // is answered locally with the original msg.
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().onSuccess(msg);
                    }
                    // Rethrows any exception the remote wrote before the result flag; otherwise a
                    // flag of 0 yields null.
                    _reply.readException();
                    if ((0!=_reply.readInt())) {
                        _result = ParamMap.CREATOR.createFromParcel(_reply);
                    }
                    else {
                        _result = null;
                    }
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
            @Override public ParamMap onFail(ParamMap msg) throws RemoteException {
                // Same steps as onSuccess, sent with TRANSACTION_onFail and falling back to the
                // default's onFail.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ParamMap _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((msg!=null)) {
                        _data.writeInt(1);
                        msg.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onFail, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().onFail(msg);
                    }
                    _reply.readException();
                    if ((0!=_reply.readInt())) {
                        _result = ParamMap.CREATOR.createFromParcel(_reply);
                    }
                    else {
                        _result = null;
                    }
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
            @Override public ParamMap onComplete(ParamMap msg) throws RemoteException {
                // Same steps again, with TRANSACTION_onComplete and the default's onComplete.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ParamMap _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((msg!=null)) {
                        _data.writeInt(1);
                        msg.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onComplete, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().onComplete(msg);
                    }
                    _reply.readException();
                    if ((0!=_reply.readInt())) {
                        _result = ParamMap.CREATOR.createFromParcel(_reply);
                    }
                    else {
                        _result = null;
                    }
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
        /**
         * Codes count up from FIRST_CALL_TRANSACTION in declaration order: onSuccess is +0, onFail
         * +1 and onComplete +2. Reordering or inserting a method shifts them, so both processes
         * must use the same build of this interface.
         */
        public static final int TRANSACTION_onSuccess = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        public static final int TRANSACTION_onFail = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        public static final int TRANSACTION_onComplete = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        /**
         * A null impl is refused as well, and the boolean reports whether this call installed the
         * fallback.
         */
        public static boolean setDefaultImpl(IMultiProListener impl) {
            //Ensure the default impl is setted only once.
            if (Stub.Proxy.sDefaultImpl == null && impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }
        public static IMultiProListener getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }
    }

    /**
     * Each callback may receive null and may return null, and Stub and Proxy encode either case
     * with the 0 flag.
     */
    public ParamMap onSuccess(ParamMap param) throws RemoteException;
    public ParamMap onFail(ParamMap param) throws RemoteException;
    public ParamMap onComplete(ParamMap param) throws RemoteException;
}
