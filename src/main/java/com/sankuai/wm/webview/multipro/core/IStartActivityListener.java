package com.sankuai.wm.webview.multipro.core;

import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface through which the process that owns a Context starts activities asked for by
 * the other process. Stub is the receiving side, Proxy the calling side.
 */
public interface IStartActivityListener extends IInterface {

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends Binder implements IStartActivityListener {
        public static final String DESCRIPTOR = "com.sankuai.wm.webview.multipro.core.IStartActivityListener";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IStartActivityListener interface, generating a proxy if
         * needed.
         */
        public static IStartActivityListener asInterface(IBinder obj) {
            if ((obj==null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin!=null)&&(iin instanceof IStartActivityListener))) {
                return ((IStartActivityListener)iin);
            }
            return new Proxy(obj);
        }

        @Override public IBinder asBinder() {
            return this;
        }

        @Override public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_startActivityForResult: {
                    data.enforceInterface(descriptor);
                    Intent _arg0;
                    if ((0!=data.readInt())) {
                        _arg0 = Intent.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg0 = null;
                    }
                    int _arg1 = data.readInt();
                    Bundle _arg2;
                    if ((0!=data.readInt())) {
                        _arg2 = Bundle.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg2 = null;
                    }
                    this.startActivityForResult(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements IStartActivityListener {
            public IBinder mRemote;
            public Proxy(IBinder remote) {
                mRemote = remote;
            }
            @Override public IBinder asBinder() {
                return mRemote;
            }
            @Override public void startActivityForResult(Intent intent, int requestCode, Bundle options) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((intent!=null)) {
                        _data.writeInt(1);
                        intent.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    _data.writeInt(requestCode);
                    if ((options!=null)) {
                        _data.writeInt(1);
                        options.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_startActivityForResult, _data, _reply, 0);
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        public static final int TRANSACTION_startActivityForResult = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    }

    public void startActivityForResult(Intent intent, int requestCode, Bundle options) throws RemoteException;
}
