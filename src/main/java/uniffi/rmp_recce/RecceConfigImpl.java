/*
 * Java proxy for a native RecceConfig object held by a long handle. Every getter brackets its
 * native call with acquireHandle and releaseHandle: the first raises callCount and clones the
 * handle, the getter passes that clone and a status slot to UniffiLib, checks the status and lifts
 * the result with a converter, and the finally lowers the count again. close drops the reference
 * the object starts with, and whichever decrement brings callCount to 0 runs the cleanable, whose
 * FreeHandleRunnable frees the native handle.
 */
package uniffi.rmp_recce;

import com.belnonex.lib.SimpleOptional;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class RecceConfigImpl implements AutoCloseable, RecceConfig {

    /**
     * Makes close take effect once: only the first call flips it and drops the starting reference.
     */
    private AtomicBoolean closed = new AtomicBoolean(false);

    /**
     * Starts at 1 for the object's own reference; each running call adds one, and 0 means freed.
     * Example: with one getter running the count is 2, close makes it 1, and that getter's release
     * makes it 0 and runs the cleanup.
     */
    private AtomicLong callCount = new AtomicLong(1);

    /**
     * Native handle from the constructor; getters never pass it directly but clone it first, and
     * the cleanup frees its own copy.
     */
    protected long handle;

    /**
     * Created with a FreeHandleRunnable for the handle; clean is called once callCount reaches 0.
     */
    protected Cleaner.Cleanable cleanable;

    public RecceConfigImpl(long handle) {
        this.handle = handle;
        // The static runnable holds only the long handle, not a reference to this instance.
        this.cleanable = UniffiLib.cleaner.register(this, new RecceConfigImpl.FreeHandleRunnable(handle));
    }


    /**
     * The compare-and-set keeps a repeated close from decrementing again; if getters are still
     * running the count stays above 0, and the free waits for the last releaseHandle.
     */
    @Override
    public final synchronized void close() {
        if (closed.compareAndSet(false, true)) {
            if (callCount.decrementAndGet() == 0L) {
                cleanable.clean();
            }
        }
    }

    /**
     * Raises callCount before cloning, so the handle cannot be freed mid-call. A count of 0 means
     * the object is already destroyed, and Long.MAX_VALUE is refused so the increment cannot wrap.
     * A failed clone undoes the increment before rethrowing.
     */
    private final long acquireHandle() {
        long count = 0;
        long next = 0;
        do {
            count = callCount.get();
            if (count == 0L) {
                throw new IllegalStateException("RecceConfigImpl object has already been destroyed");
            }
            if (count == Long.MAX_VALUE) {
                throw new IllegalStateException("RecceConfigImpl call counter would overflow");
            }
            // If another thread changed the count since the get, compareAndSet fails and the loop
            // reads it again.
            next = count + 1;
        } while (!callCount.compareAndSet(count, next));

        try {
            return cloneHandle();
        } catch (Throwable t) {
            releaseHandle();
            throw t;
        }
    }

    private final void releaseHandle() {
        if (callCount.decrementAndGet() == 0L) {
            cleanable.clean();
        }
    }

    /**
     * Gets a fresh native handle from this.handle for one call; a nonzero first status byte sends
     * the status bytes to RustCallStatus.checkCallStatus.
     */
    private long cloneHandle() {
        // One-slot status holder whose first byte is 0 before the call; any other value afterwards
        // is treated as a failure.
        byte[][] callStatus = {{0}};
        var handle = UniffiLib.uniffi_rmp_recce_fn_clone_recceconfig(this.handle, callStatus);
        if (callStatus[0][0] != 0) {
            RustCallStatus.checkCallStatus(callStatus[0]);
        }

        return handle;
    }
    /**
     * The getters below share this order: acquire a counted handle, call the native method with
     * it, check the status, lift the result. The finally releases the count even when the native
     * call, the status check or the lift throws.
     */
    @Override
    public final String getAppName()  {
       var callHandle = acquireHandle();
       try {
           byte[][] callStatus = {{0}};
           byte[] returnValue = UniffiLib.uniffi_rmp_recce_fn_method_recceconfig_get_app_name(callHandle, callStatus);
           if (callStatus[0][0] != 0) {
               RustCallStatus.checkCallStatus(callStatus[0]);
           }
           return FfiConverterString.INSTANCE.lift(returnValue);
           
       } finally{
            releaseHandle();
        }
    }
    /**
     * Lifted with FfiConverterOptionalString, so the result is a SimpleOptional<String> rather
     * than a plain String.
     */
    @Override
    public final SimpleOptional<String> getRecceRegion()  {
       var callHandle = acquireHandle();
       try {
           byte[][] callStatus = {{0}};
           byte[] returnValue = UniffiLib.uniffi_rmp_recce_fn_method_recceconfig_get_recce_region(callHandle, callStatus);
           if (callStatus[0][0] != 0) {
               RustCallStatus.checkCallStatus(callStatus[0]);
           }
           return FfiConverterOptionalString.INSTANCE.lift(returnValue);
           
       } finally{
            releaseHandle();
        }
    }
    @Override
    public final String getUserId()  {
       var callHandle = acquireHandle();
       try {
           byte[][] callStatus = {{0}};
           byte[] returnValue = UniffiLib.uniffi_rmp_recce_fn_method_recceconfig_get_user_id(callHandle, callStatus);
           if (callStatus[0][0] != 0) {
               RustCallStatus.checkCallStatus(callStatus[0]);
           }
           return FfiConverterString.INSTANCE.lift(returnValue);
           
       } finally{
            releaseHandle();
        }
    }
    @Override
    public final String getCityId()  {
       var callHandle = acquireHandle();
       try {
           byte[][] callStatus = {{0}};
           byte[] returnValue = UniffiLib.uniffi_rmp_recce_fn_method_recceconfig_get_city_id(callHandle, callStatus);
           if (callStatus[0][0] != 0) {
               RustCallStatus.checkCallStatus(callStatus[0]);
           }
           return FfiConverterString.INSTANCE.lift(returnValue);
           
       } finally{
            releaseHandle();
        }
    }
    @Override
    public final String getRecceSdkVersion()  {
       var callHandle = acquireHandle();
       try {
           byte[][] callStatus = {{0}};
           byte[] returnValue = UniffiLib.uniffi_rmp_recce_fn_method_recceconfig_get_recce_sdk_version(callHandle, callStatus);
           if (callStatus[0][0] != 0) {
               RustCallStatus.checkCallStatus(callStatus[0]);
           }
           return FfiConverterString.INSTANCE.lift(returnValue);
           
       } finally{
            releaseHandle();
        }
    }
    @Override
    public final String getPropMajorVersion()  {
       var callHandle = acquireHandle();
       try {
           byte[][] callStatus = {{0}};
           byte[] returnValue = UniffiLib.uniffi_rmp_recce_fn_method_recceconfig_get_prop_major_version(callHandle, callStatus);
           if (callStatus[0][0] != 0) {
               RustCallStatus.checkCallStatus(callStatus[0]);
           }
           return FfiConverterString.INSTANCE.lift(returnValue);
           
       } finally{
            releaseHandle();
        }
    }
    @Override
    public final String getPropMinorVersion()  {
       var callHandle = acquireHandle();
       try {
           byte[][] callStatus = {{0}};
           byte[] returnValue = UniffiLib.uniffi_rmp_recce_fn_method_recceconfig_get_prop_minor_version(callHandle, callStatus);
           if (callStatus[0][0] != 0) {
               RustCallStatus.checkCallStatus(callStatus[0]);
           }
           return FfiConverterString.INSTANCE.lift(returnValue);
           
       } finally{
            releaseHandle();
        }
    }
    @Override
    public final String getUuid()  {
       var callHandle = acquireHandle();
       try {
           byte[][] callStatus = {{0}};
           byte[] returnValue = UniffiLib.uniffi_rmp_recce_fn_method_recceconfig_get_uuid(callHandle, callStatus);
           if (callStatus[0][0] != 0) {
               RustCallStatus.checkCallStatus(callStatus[0]);
           }
           return FfiConverterString.INSTANCE.lift(returnValue);
           
       } finally{
            releaseHandle();
        }
    }
    @Override
    public final String getDeviceModel()  {
       var callHandle = acquireHandle();
       try {
           byte[][] callStatus = {{0}};
           byte[] returnValue = UniffiLib.uniffi_rmp_recce_fn_method_recceconfig_get_device_model(callHandle, callStatus);
           if (callStatus[0][0] != 0) {
               RustCallStatus.checkCallStatus(callStatus[0]);
           }
           return FfiConverterString.INSTANCE.lift(returnValue);
           
       } finally{
            releaseHandle();
        }
    }
    /**
     * The native call returns one byte instead of a byte array, and FfiConverterBoolean lifts it
     * to a Boolean.
     */
    @Override
    public final Boolean isDebug()  {
       var callHandle = acquireHandle();
       try {
           byte[][] callStatus = {{0}};
           byte returnValue = UniffiLib.uniffi_rmp_recce_fn_method_recceconfig_is_debug(callHandle, callStatus);
           if (callStatus[0][0] != 0) {
               RustCallStatus.checkCallStatus(callStatus[0]);
           }
           return FfiConverterBoolean.INSTANCE.lift(returnValue);
           
       } finally{
            releaseHandle();
        }
    }
    /**
     * Owns its own copy of the handle so the free needs nothing from the proxy object.
     */
    private static final class FreeHandleRunnable implements Runnable {
        private long handle;
        public FreeHandleRunnable(long handle) {
            this.handle = handle;
        }
        @Override
        public final void run() {
            var h = handle;
            if(h != 0L) {
                byte[][] callStatus = {{0}};
                UniffiLib.uniffi_rmp_recce_fn_free_recceconfig(h, callStatus);
                if (callStatus[0][0] != 0) {
                    RustCallStatus.checkCallStatus(callStatus[0]);
                }
                // Zeroing after the free makes a second run skip the native call.
                handle = 0L;
            }
        }
    }

}
