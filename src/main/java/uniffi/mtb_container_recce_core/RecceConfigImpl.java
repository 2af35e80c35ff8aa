/*
 * Wraps a native config object held by a long handle and exposes its values through Java getters.
 * Every getter brackets its native call between acquireHandle and releaseHandle. These raise and
 * lower refCount and pass a fresh clone of the handle to the native method. refCount starts at 1
 * for the owner, and close drops that one count a single time, guarded by closed. Whichever
 * decrement reaches zero calls cleaner.clean(), the route to NativeFreer, which frees the native
 * object. Native calls report errors through a byte[][] status whose first byte is checked after
 * each call.
 */
package uniffi.mtb_container_recce_core;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class RecceConfigImpl implements AutoCloseable, RecceConfig {
    /**
     * Set once by close, so repeated close calls lower refCount only the first time.
     */
    private AtomicBoolean closed = new AtomicBoolean(false);
    /**
     * Starts at 1 for the owner's reference, and each running getter adds one. For example, a
     * getter running during close raises it to 2, close drops it to 1, and the getter's
     * releaseHandle reaches 0 and triggers the cleaner.
     */
    private AtomicLong refCount = new AtomicLong(1);
    /**
     * Native handle owned by this object. cloneNativeHandle reads it, and NativeFreer gets a copy
     * of the same value at construction.
     */
    protected long handle;
    /**
     * Returned by UniffiLib.bridge.register; its clean() is called once refCount reaches zero.
     */
    protected UniffiCleaner.Cleanable cleaner;

    public RecceConfigImpl(long handle) {
        this.handle = handle;
        // NativeFreer receives the handle value itself rather than a reference to this object, so
        // the registered action holds no link back to the wrapper.
        this.cleaner = UniffiLib.bridge.register(this, new NativeFreer(handle));
    }

    @Override
    public final synchronized void close() {
        // compareAndSet lets only the first of several close calls, even from different threads,
        // drop the owner's count.
        if (this.closed.compareAndSet(false, true)) {
            // If a getter still holds a count, the free is left to that getter's releaseHandle.
            if (this.refCount.decrementAndGet() == 0L) {
                this.cleaner.clean();
            }
        }
    }

    /**
     * Raises refCount by one and returns a cloned native handle for a single native call. A count
     * of zero or below means the object is already freed, and Long.MAX_VALUE stops the counter from
     * wrapping. The compareAndSet loop retries when another thread changed the count in between.
     */
    private long acquireHandle() {
        while (true) {
            long refCount = this.refCount.get();
            if (refCount <= 0L) {
                throw new IllegalStateException("RecceConfigImpl object has already been destroyed");
            } else if (refCount == Long.MAX_VALUE) {
                throw new IllegalStateException("RecceConfigImpl call counter would overflow");
            } else if (this.refCount.compareAndSet(refCount, refCount + 1)) {
                // The counter is raised before the clone, so a clone that reports a failing status
                // gives the count back here before the exception leaves.
                try {
                    return this.cloneNativeHandle();
                } catch (RuntimeException e) {
                    this.releaseHandle();
                    throw e;
                }
            }
        }
    }

    /**
     * Counterpart of acquireHandle. The decrement that reaches zero, whether here or in close, is
     * the one that calls clean.
     */
    private void releaseHandle() {
        if (this.refCount.decrementAndGet() == 0L) {
            this.cleaner.clean();
        }
    }

    /**
     * Asks the native side for a clone of this.handle. It is called only from acquireHandle, after
     * the count has been raised.
     */
    private long cloneNativeHandle() {
        // The status starts as a single zero byte. A zero first byte after the call means success;
        // any other value hands the whole inner array to RustCallStatus.checkCallStatus.
        byte[][] uniffiCallStatus = new byte[][]{new byte[]{0}};
        long res = UniffiLib.uniffi_mtb_container_recce_core_fn_clone_recceconfig(this.handle, uniffiCallStatus);
        byte status = uniffiCallStatus[0][0];

        if (status != 0) {
            RustCallStatus.checkCallStatus(uniffiCallStatus[0]);
        }
        return res;
    }



    @Override
        public final String getAppName() {
            long clonedHandle = this.acquireHandle();
            try {
                byte[][] uniffiCallStatus = new byte[][]{new byte[]{0}};
        
                // acquireHandle runs before the try, so the finally releases only a count it
                // added. This holds also when the native method reports a nonzero status. The
                // method receives the cloned handle, not this.handle.
                byte[] rawResult = UniffiLib.uniffi_mtb_container_recce_core_fn_method_recceconfig_get_app_name(
                    clonedHandle, uniffiCallStatus);
                byte status = uniffiCallStatus[0][0];
                // Check the RustCallStatus
                if (status != 0) {
                    RustCallStatus.checkCallStatus(uniffiCallStatus[0]);
                }
                // Convert the successful result
                    var returnValue_ = rawResult;
        
                    return FfiConverterString.INSTANCE.lift(returnValue_);
            } finally {
                this.releaseHandle();
            }
        
        }
        
    

    /**
     * Follows the same acquire, call, check, lift and release order as getAppName, differing only
     * in the native function it calls.
     */
    @Override
        public final String getRecceRegion() {
            long clonedHandle = this.acquireHandle();
            try {
                byte[][] uniffiCallStatus = new byte[][]{new byte[]{0}};
        
                byte[] rawResult = UniffiLib.uniffi_mtb_container_recce_core_fn_method_recceconfig_get_recce_region(
                    clonedHandle, uniffiCallStatus);
                byte status = uniffiCallStatus[0][0];
                // Check the RustCallStatus
                if (status != 0) {
                    RustCallStatus.checkCallStatus(uniffiCallStatus[0]);
                }
                // Convert the successful result
                    var returnValue_ = rawResult;
        
                    return FfiConverterString.INSTANCE.lift(returnValue_);
            } finally {
                this.releaseHandle();
            }
        
        }
        
    

    /**
     * The native bytes are turned into a String by FfiConverterString only after the status check
     * passes.
     */
    @Override
        public final String getUserId() {
            long clonedHandle = this.acquireHandle();
            try {
                byte[][] uniffiCallStatus = new byte[][]{new byte[]{0}};
        
                byte[] rawResult = UniffiLib.uniffi_mtb_container_recce_core_fn_method_recceconfig_get_user_id(
                    clonedHandle, uniffiCallStatus);
                byte status = uniffiCallStatus[0][0];
                // Check the RustCallStatus
                if (status != 0) {
                    RustCallStatus.checkCallStatus(uniffiCallStatus[0]);
                }
                // Convert the successful result
                    var returnValue_ = rawResult;
        
                    return FfiConverterString.INSTANCE.lift(returnValue_);
            } finally {
                this.releaseHandle();
            }
        
        }
        
    

    /**
     * A nonzero status reaches checkCallStatus before any lift is tried, and the finally still
     * gives back the count.
     */
    @Override
        public final String getCityId() {
            long clonedHandle = this.acquireHandle();
            try {
                byte[][] uniffiCallStatus = new byte[][]{new byte[]{0}};
        
                byte[] rawResult = UniffiLib.uniffi_mtb_container_recce_core_fn_method_recceconfig_get_city_id(
                    clonedHandle, uniffiCallStatus);
                byte status = uniffiCallStatus[0][0];
                // Check the RustCallStatus
                if (status != 0) {
                    RustCallStatus.checkCallStatus(uniffiCallStatus[0]);
                }
                // Convert the successful result
                    var returnValue_ = rawResult;
        
                    return FfiConverterString.INSTANCE.lift(returnValue_);
            } finally {
                this.releaseHandle();
            }
        
        }
        
    

    /**
     * Same acquire and release bracket; the value comes back as bytes and is lifted to a String.
     */
    @Override
        public final String getRecceSdkVersion() {
            long clonedHandle = this.acquireHandle();
            try {
                byte[][] uniffiCallStatus = new byte[][]{new byte[]{0}};
        
                byte[] rawResult = UniffiLib.uniffi_mtb_container_recce_core_fn_method_recceconfig_get_recce_sdk_version(
                    clonedHandle, uniffiCallStatus);
                byte status = uniffiCallStatus[0][0];
                // Check the RustCallStatus
                if (status != 0) {
                    RustCallStatus.checkCallStatus(uniffiCallStatus[0]);
                }
                // Convert the successful result
                    var returnValue_ = rawResult;
        
                    return FfiConverterString.INSTANCE.lift(returnValue_);
            } finally {
                this.releaseHandle();
            }
        
        }
        
    

    @Override
        public final String getUuid() {
            long clonedHandle = this.acquireHandle();
            try {
                byte[][] uniffiCallStatus = new byte[][]{new byte[]{0}};
        
                byte[] rawResult = UniffiLib.uniffi_mtb_container_recce_core_fn_method_recceconfig_get_uuid(
                    clonedHandle, uniffiCallStatus);
                byte status = uniffiCallStatus[0][0];
                // Check the RustCallStatus
                if (status != 0) {
                    RustCallStatus.checkCallStatus(uniffiCallStatus[0]);
                }
                // Convert the successful result
                    var returnValue_ = rawResult;
        
                    return FfiConverterString.INSTANCE.lift(returnValue_);
            } finally {
                this.releaseHandle();
            }
        
        }
        
    

    /**
     * Same shape as the other String getters.
     */
    @Override
        public final String getDeviceModel() {
            long clonedHandle = this.acquireHandle();
            try {
                byte[][] uniffiCallStatus = new byte[][]{new byte[]{0}};
        
                byte[] rawResult = UniffiLib.uniffi_mtb_container_recce_core_fn_method_recceconfig_get_device_model(
                    clonedHandle, uniffiCallStatus);
                byte status = uniffiCallStatus[0][0];
                // Check the RustCallStatus
                if (status != 0) {
                    RustCallStatus.checkCallStatus(uniffiCallStatus[0]);
                }
                // Convert the successful result
                    var returnValue_ = rawResult;
        
                    return FfiConverterString.INSTANCE.lift(returnValue_);
            } finally {
                this.releaseHandle();
            }
        
        }
        
    

    /**
     * Unlike the String getters, the native call returns one byte, which is boxed with
     * Byte.valueOf before FfiConverterBoolean lifts it to a Boolean.
     */
    @Override
        public final Boolean isDebug() {
            long clonedHandle = this.acquireHandle();
            try {
                byte[][] uniffiCallStatus = new byte[][]{new byte[]{0}};
        
                byte rawResult = UniffiLib.uniffi_mtb_container_recce_core_fn_method_recceconfig_is_debug(
                    clonedHandle, uniffiCallStatus);
                byte status = uniffiCallStatus[0][0];
                // Check the RustCallStatus
                if (status != 0) {
                    RustCallStatus.checkCallStatus(uniffiCallStatus[0]);
                }
                // Convert the successful result
                    var returnValue_ = rawResult;
        
                    return FfiConverterBoolean.INSTANCE.lift(Byte.valueOf(returnValue_));
            } finally {
                this.releaseHandle();
            }
        
        }
        
    
        
        /**
         * Free action given to the cleaner. It holds only the raw handle, so freeing needs nothing
         * from the wrapper object.
         */
        private static final class NativeFreer implements Runnable {
            private long handle;

            public NativeFreer(long handle) {
                this.handle = handle;
            }

            @Override
            public final void run() {
                long handle = this.handle;
                // A zero handle is skipped. Because the field is zeroed after a free whose status
                // check passes, running this action again does nothing.
                if (handle != 0L) {
                    byte[][] uniffiCallStatus = new byte[][]{new byte[]{0}};
                    UniffiLib.uniffi_mtb_container_recce_core_fn_free_recceconfig(handle, uniffiCallStatus);
                    byte status = uniffiCallStatus[0][0];
                    if (status != 0) {
                        RustCallStatus.checkCallStatus(uniffiCallStatus[0]);
                    }
                    this.handle = 0L;
                }
            }
        }
    }
