package com.sankuai.wm.webview.multipro.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface between the main process and the web process: listener registration,
 * class descriptions for sync checks, and remote method calls carried as ParamMap.
 * Stub is the receiving side, Proxy the calling side.
 */
public interface IPCHandler extends IInterface {

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends Binder implements IPCHandler {
        public static final String DESCRIPTOR = "com.sankuai.wm.webview.multipro.core.IPCHandler";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IPCHandler interface, generating a proxy if needed.
         */
        public static IPCHandler asInterface(IBinder obj) {
            if ((obj==null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin!=null)&&(iin instanceof IPCHandler))) {
                return ((IPCHandler)iin);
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
                case TRANSACTION_registerListener: {
                    data.enforceInterface(descriptor);
                    IPCHandler _arg0 = IPCHandler.Stub.asInterface(data.readStrongBinder());
                    String _arg1 = data.readString();
                    this.registerListener(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregisterListener: {
                    data.enforceInterface(descriptor);
                    IPCHandler _arg0 = IPCHandler.Stub.asInterface(data.readStrongBinder());
                    String _arg1 = data.readString();
                    this.unregisterListener(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onReceive: {
                    data.enforceInterface(descriptor);
                    ParamMap _arg0;
                    if ((0!=data.readInt())) {
                        _arg0 = ParamMap.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg0 = null;
                    }
                    this.onReceive(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_syncData: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    ParamMap _result = this.syncData(_arg0);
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
                case TRANSACTION_handleAction: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    ParamMap _arg2;
                    if ((0!=data.readInt())) {
                        _arg2 = ParamMap.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg2 = null;
                    }
                    IStartActivityListener _arg3 = IStartActivityListener.Stub.asInterface(data.readStrongBinder());
                    ParamMap _result = this.handleAction(_arg0, _arg1, _arg2, _arg3);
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
                case TRANSACTION_handleActionWithListener: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    ParamMap _arg2;
                    if ((0!=data.readInt())) {
                        _arg2 = ParamMap.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg2 = null;
                    }
                    IStartActivityListener _arg3 = IStartActivityListener.Stub.asInterface(data.readStrongBinder());
                    IMultiProListener _arg4 = IMultiProListener.Stub.asInterface(data.readStrongBinder());
                    ParamMap _result = this.handleActionWithListener(_arg0, _arg1, _arg2, _arg3, _arg4);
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
                case TRANSACTION_disConnectMain: {
                    data.enforceInterface(descriptor);
                    boolean _result = this.disConnectMain();
                    reply.writeNoException();
                    reply.writeInt(((_result)?(1):(0)));
                    return true;
                }
                case TRANSACTION_isConnect: {
                    data.enforceInterface(descriptor);
                    boolean _result = this.isConnect();
                    reply.writeNoException();
                    reply.writeInt(((_result)?(1):(0)));
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements IPCHandler {
            public IBinder mRemote;
            public Proxy(IBinder remote) {
                mRemote = remote;
            }
            @Override public IBinder asBinder() {
                return mRemote;
            }
            @Override public void registerListener(IPCHandler listener, String module) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(((((listener!=null))?(listener.asBinder()):(null))));
                    _data.writeString(module);
                    mRemote.transact(Stub.TRANSACTION_registerListener, _data, _reply, 0);
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override public void unregisterListener(IPCHandler listener, String module) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(((((listener!=null))?(listener.asBinder()):(null))));
                    _data.writeString(module);
                    mRemote.transact(Stub.TRANSACTION_unregisterListener, _data, _reply, 0);
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override public void onReceive(ParamMap msg) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((msg!=null)) {
                        _data.writeInt(1);
                        msg.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_onReceive, _data, _reply, 0);
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override public ParamMap syncData(String param) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ParamMap _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(param);
                    mRemote.transact(Stub.TRANSACTION_syncData, _data, _reply, 0);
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
            @Override public ParamMap handleAction(String module, String action, ParamMap param, IStartActivityListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ParamMap _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(module);
                    _data.writeString(action);
                    if ((param!=null)) {
                        _data.writeInt(1);
                        param.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    _data.writeStrongBinder(((((listener!=null))?(listener.asBinder()):(null))));
                    mRemote.transact(Stub.TRANSACTION_handleAction, _data, _reply, 0);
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
            @Override public ParamMap handleActionWithListener(String module, String action, ParamMap param, IStartActivityListener listener, IMultiProListener callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ParamMap _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(module);
                    _data.writeString(action);
                    if ((param!=null)) {
                        _data.writeInt(1);
                        param.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    _data.writeStrongBinder(((((listener!=null))?(listener.asBinder()):(null))));
                    _data.writeStrongBinder(((((callback!=null))?(callback.asBinder()):(null))));
                    mRemote.transact(Stub.TRANSACTION_handleActionWithListener, _data, _reply, 0);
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
            @Override public boolean disConnectMain() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_disConnectMain, _data, _reply, 0);
                    _reply.readException();
                    _result = (0!=_reply.readInt());
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
            @Override public boolean isConnect() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isConnect, _data, _reply, 0);
                    _reply.readException();
                    _result = (0!=_reply.readInt());
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }

        public static final int TRANSACTION_registerListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        public static final int TRANSACTION_unregisterListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        public static final int TRANSACTION_onReceive = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        public static final int TRANSACTION_syncData = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        public static final int TRANSACTION_handleAction = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        public static final int TRANSACTION_handleActionWithListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
        public static final int TRANSACTION_disConnectMain = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
        public static final int TRANSACTION_isConnect = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
    }

    public void registerListener(IPCHandler listener, String module) throws RemoteException;
    public void unregisterListener(IPCHandler listener, String module) throws RemoteException;
    public void onReceive(ParamMap msg) throws RemoteException;
    public ParamMap syncData(String param) throws RemoteException;
    public ParamMap handleAction(String module, String action, ParamMap param, IStartActivityListener listener) throws RemoteException;
    public ParamMap handleActionWithListener(String module, String action, ParamMap param, IStartActivityListener listener, IMultiProListener callback) throws RemoteException;
    public boolean disConnectMain() throws RemoteException;
    public boolean isConnect() throws RemoteException;
}
