/*
 * Lowers an optional loader creator, passes it to the native function, and lifts the returned byte
 * to a Boolean. The status array starts as a single zero byte and is read back from status[0]
 * after the call. It is only checked when the first byte is nonzero, in which case checkCallStatus
 * throws.
 */
package uniffi.offline_rs;

import com.belnonex.lib.SimpleOptional;
import uniffi.offline_rs_ffi.FfiConverterBoolean;
import uniffi.offline_rs.FfiConverterOptionalTypeOfflineLoaderCreator;

public final class OfflineFunctionsKt {
    public static Boolean setCreateOfflineCreator(SimpleOptional<OfflineLoaderCreator> impl) {
        byte[][] status = {new byte[]{0}};
        byte liftedReturnValue = UniffiLib.uniffi_offline_rs_fn_func_set_create_offline_creator(FfiConverterOptionalTypeOfflineLoaderCreator.INSTANCE.lower(impl), status);
        byte[] statusBuf = status[0];
        if (statusBuf[0] != 0) {
            RustCallStatus.checkCallStatus(statusBuf);
        }

        return FfiConverterBoolean.INSTANCE.lift(liftedReturnValue);
    }

}
