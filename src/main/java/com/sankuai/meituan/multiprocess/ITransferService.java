package com.sankuai.meituan.multiprocess;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of an IPC service. sendSync blocks for the IPCResult; sendAsync replies later
 * through the IIPCCallback; send expects no reply. The two asynchronous calls are one-way.
 */
public interface ITransferService extends IInterface {

    public static abstract class Stub extends Binder implements ITransferService {
        private static final String DESCRIPTOR = "com.sankuai.meituan.multiprocess.ITransferService";
        static final int TRANSACTION_sendSync = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_sendAsync = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_send = (IBinder.FIRST_CALL_TRANSACTION + 2);

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static ITransferService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof ITransferService) {
                return (ITransferService) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_sendSync: {
                    data.enforceInterface(DESCRIPTOR);
                    String action = data.readString();
                    IPCMsg msg = (0 != data.readInt()) ? IPCMsg.CREATOR.createFromParcel(data) : null;
                    IPCResult result = this.sendSync(action, msg);
                    reply.writeNoException();
                    if (result != null) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_sendAsync: {
                    data.enforceInterface(DESCRIPTOR);
                    String action = data.readString();
                    IPCMsg msg = (0 != data.readInt()) ? IPCMsg.CREATOR.createFromParcel(data) : null;
                    IIPCCallback callback = IIPCCallback.Stub.asInterface(data.readStrongBinder());
                    this.sendAsync(action, msg, callback);
                    return true;
                }
                case TRANSACTION_send: {
                    data.enforceInterface(DESCRIPTOR);
                    String action = data.readString();
                    IPCMsg msg = (0 != data.readInt()) ? IPCMsg.CREATOR.createFromParcel(data) : null;
                    this.send(action, msg);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements ITransferService {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            private static void writeMsg(Parcel data, String action, IPCMsg msg) {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(action);
                if (msg != null) {
                    data.writeInt(1);
                    msg.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
            }

            @Override
            public IPCResult sendSync(String action, IPCMsg msg) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    writeMsg(data, action, msg);
                    mRemote.transact(Stub.TRANSACTION_sendSync, data, reply, 0);
                    reply.readException();
                    return (0 != reply.readInt()) ? IPCResult.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void sendAsync(String action, IPCMsg msg, IIPCCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    writeMsg(data, action, msg);
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_sendAsync, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void send(String action, IPCMsg msg) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    writeMsg(data, action, msg);
                    mRemote.transact(Stub.TRANSACTION_send, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }
        }
    }

    public IPCResult sendSync(String action, IPCMsg msg) throws RemoteException;

    public void sendAsync(String action, IPCMsg msg, IIPCCallback callback) throws RemoteException;

    public void send(String action, IPCMsg msg) throws RemoteException;
}
