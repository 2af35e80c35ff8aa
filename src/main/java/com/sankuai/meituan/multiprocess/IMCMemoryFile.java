/*
 * Defines a Binder interface for handing a shared memory region to another process. getShareFile
 * returns an android.os.SharedMemory (a platform class from API level 27), fileLength returns an
 * int, and release is a one-way notice. The owning process subclasses Stub; clients obtain a Proxy
 * through asInterface. getShareFile and fileLength are two-way: the Proxy blocks until the owner
 * replies and rethrows any exception the owner reported, while release does not wait. Every
 * patched method checks PatchProxy.isSupport first and, when it is true, delegates to
 * accessDispatch.
 */
package com.sankuai.meituan.multiprocess;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public interface IMCMemoryFile extends IInterface {
    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends Binder implements IMCMemoryFile {
        /**
         * Interface token checked by enforceInterface on every call. Proxy and Stub must use the
         * same string.
         */
        private static final java.lang.String DESCRIPTOR = "com.sankuai.meituan.multiprocess.IMCMemoryFile";
        /**
         * Three transaction codes, one per method, that must match between Proxy and onTransact.
         */
        public static final int TRANSACTION_getShareFile = (IBinder.FIRST_CALL_TRANSACTION + 0);
        public static final int TRANSACTION_fileLength = (IBinder.FIRST_CALL_TRANSACTION + 1);
        public static final int TRANSACTION_release = (IBinder.FIRST_CALL_TRANSACTION + 2);
        public static ChangeQuickRedirect changeQuickRedirect;

        public Stub() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "85ee12545c22e35fdd50b9d19b4c88c9", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "85ee12545c22e35fdd50b9d19b4c88c9");
            } else {
                // Lets queryLocalInterface return this Stub for same-process callers, so they skip
                // parceling entirely.
                this.attachInterface(this, DESCRIPTOR);
            }
        }

        /**
         * Cast an IBinder object into an com.sankuai.meituan.multiprocess.IMCMemoryFile interface,
         * generating a proxy if needed.
         */
        public static com.sankuai.meituan.multiprocess.IMCMemoryFile asInterface(android.os.IBinder obj) {
            if (PatchProxy.isSupport(new Object[] {obj}, null, changeQuickRedirect, true, "cc1fe97750dddf441fc3bc7d2e4be100", 4611686018427387904L)) {
                return (com.sankuai.meituan.multiprocess.IMCMemoryFile) PatchProxy.accessDispatch(new Object[] {obj}, null, changeQuickRedirect, true, "cc1fe97750dddf441fc3bc7d2e4be100");
            } else {
                if ((obj == null)) {
                    return null;
                }
                // Same-process callers get the Stub directly, and their getShareFile returns the
                // owner's own SharedMemory object. Remote callers get a Proxy and receive a
                // SharedMemory rebuilt from the parcel.
                android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                if (((iin != null) && (iin instanceof com.sankuai.meituan.multiprocess.IMCMemoryFile))) {
                    return ((com.sankuai.meituan.multiprocess.IMCMemoryFile) iin);
                }
                return new com.sankuai.meituan.multiprocess.IMCMemoryFile.Stub.Proxy(obj);
            }
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            if (PatchProxy.isSupport(new Object[] {new Integer(code), data, reply, new Integer(flags)}, this, changeQuickRedirect, false, "87528a51da68050c8695fd1e3ecc465f", 4611686018427387904L)) {
                return (Boolean)PatchProxy.accessDispatch(new Object[] {new Integer(code), data, reply, new Integer(flags)}, this, changeQuickRedirect, false, "87528a51da68050c8695fd1e3ecc465f");
            } else {
                switch (code) {
                    case INTERFACE_TRANSACTION: {
                        reply.writeString(DESCRIPTOR);
                        return true;
                    }
                    case TRANSACTION_getShareFile: {
                        data.enforceInterface(DESCRIPTOR);
                        // The no-exception header must be written before the result, because Proxy
                        // calls readException before it reads the flag.
                        android.os.SharedMemory _result = this.getShareFile();
                        reply.writeNoException();
                        // A 1 followed by the parcelled SharedMemory means a region exists; a 0
                        // means the owner returned null.
                        if ((_result != null)) {
                            reply.writeInt(1);
                            _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }
                    case TRANSACTION_fileLength: {
                        data.enforceInterface(DESCRIPTOR);
                        // The length is written as a bare int with no null flag, right after the
                        // no-exception header.
                        int _result = this.fileLength();
                        reply.writeNoException();
                        reply.writeInt(_result);
                        return true;
                    }
                    case TRANSACTION_release: {
                        data.enforceInterface(DESCRIPTOR);
                        // No reply is written, because Proxy sends release oneway with a null
                        // reply parcel.
                        this.release();
                        return true;
                    }
                }
                return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy implements com.sankuai.meituan.multiprocess.IMCMemoryFile {
            public static ChangeQuickRedirect changeQuickRedirect;
            /**
             * Remote binder that every transaction goes through.
             */
            private android.os.IBinder mRemote;

            public Proxy(android.os.IBinder remote) {
                if (PatchProxy.isSupport(new Object[]{remote}, this, changeQuickRedirect, false, "42e9787983cddf2b4123c58e058e1d4b", 6917529027641081856L)) {
                    PatchProxy.accessDispatch(new Object[]{remote}, this, changeQuickRedirect, false, "42e9787983cddf2b4123c58e058e1d4b");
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
            public android.os.SharedMemory getShareFile() throws android.os.RemoteException {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "275cd5c6a78694c336c879063c4b0426", 4611686018427387904L)) {
                    return (android.os.SharedMemory) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "275cd5c6a78694c336c879063c4b0426");
                } else {
                    // Two parcels are needed: _data carries the request out, and _reply is filled
                    // by transact with the owner's answer.
                    android.os.Parcel _data = android.os.Parcel.obtain();
                    android.os.Parcel _reply = android.os.Parcel.obtain();
                    android.os.SharedMemory _result;
                    try {
                        _data.writeInterfaceToken(DESCRIPTOR);
                        // Flag 0 makes this a blocking call. It returns only after the owner's
                        // onTransact has finished writing _reply.
                        mRemote.transact(Stub.TRANSACTION_getShareFile, _data, _reply, 0);
                        // Rethrows any exception the owner recorded instead of writeNoException.
                        // It must run before readInt, or the header would be misread as the flag.
                        _reply.readException();
                        if ((0 != _reply.readInt())) {
                            // Rebuilds a SharedMemory in this process from the reply. It stays
                            // null when the owner returned none.
                            _result = android.os.SharedMemory.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }
                    } finally {
                        // The result has already been read out of _reply before both parcels are
                        // recycled, even on the exception path.
                        _reply.recycle();
                        _data.recycle();
                    }
                    return _result;
                }
            }

            @Override
            public int fileLength() throws android.os.RemoteException {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f56acdd5f784a6ff9bc88123115876bb", 4611686018427387904L)) {
                    return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f56acdd5f784a6ff9bc88123115876bb"));
                } else {
                    android.os.Parcel _data = android.os.Parcel.obtain();
                    android.os.Parcel _reply = android.os.Parcel.obtain();
                    int _result;
                    try {
                        _data.writeInterfaceToken(DESCRIPTOR);
                        mRemote.transact(Stub.TRANSACTION_fileLength, _data, _reply, 0);
                        _reply.readException();
                        // Reads back the bare int written after the no-exception header. No null
                        // case exists for this value.
                        _result = _reply.readInt();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                    return _result;
                }
            }

            @Override
            public void release() throws android.os.RemoteException {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d0f47ae6bbb3d8fa628e51a72cce7506", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d0f47ae6bbb3d8fa628e51a72cce7506");
                } else {
                    android.os.Parcel _data = android.os.Parcel.obtain();
                    try {
                        _data.writeInterfaceToken(DESCRIPTOR);
                        // The oneway release returns before the owner has run release, so the
                        // caller cannot tell when, or whether, it completed.
                        mRemote.transact(Stub.TRANSACTION_release, _data, null, android.os.IBinder.FLAG_ONEWAY);
                    } finally {
                        _data.recycle();
                    }
                }
            }
        }
    }

    /**
     * Through Proxy it returns null when the owner reports no region. Otherwise it returns a
     * SharedMemory received over Binder.
     */
    public android.os.SharedMemory getShareFile() throws android.os.RemoteException;

    /**
     * Returns the int the owner computes in its own fileLength. The Proxy does not check it.
     */
    public int fileLength() throws android.os.RemoteException;

    /**
     * Through Proxy this is fire-and-forget. Exceptions raised by the owner's release are not
     * reported back.
     */
    public void release() throws android.os.RemoteException;
}
