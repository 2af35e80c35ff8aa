/*
 * Lets native code request environment information from a Java ContextProvider2 object registered
 * under a handle. register() passes this class to the native vtable initializer. get_env_info then
 * calls getContext, lowers the result with FfiConverterTypeEnvInfo and places it in
 * uniffiOutReturn[0]. On failure it writes an error status to uniffiCallStatus[0] instead, and
 * uniffifree drops the handle's map entry.
 */
package com.meituan.android.pay.uniffi.kernel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.belnonex.lib.UniffiKeep;

@UniffiKeep
public final class UniffiVTableCallbackInterfaceIEnvInfo {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static void register() {
        UniffiLib.uniffi_kernel_rust_fn_init_callback_vtable_ienvinfo(UniffiVTableCallbackInterfaceIEnvInfo.class);
    }

    @UniffiKeep
    public static void get_env_info(long uniffiHandle, byte[][] uniffiOutReturn, byte[][] uniffiCallStatus) {
        if (PatchProxy.isSupport(new Object[]{new Long(uniffiHandle), uniffiOutReturn, uniffiCallStatus}, null, changeQuickRedirect, true, "5ced4167c3fd874963d1a7b17eed7f00", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uniffiHandle), uniffiOutReturn, uniffiCallStatus}, null, changeQuickRedirect, true, "5ced4167c3fd874963d1a7b17eed7f00");
            return;
        }
        ContextProvider2 uniffiObj = FfiConverterTypeIEnvInfo.INSTANCE.handleMap.get(uniffiHandle);
        try {
            // Call the method, write to uniffiOutReturn.
            var uniffiResult = uniffiObj.getContext();
            var uniffiReturnValue = FfiConverterTypeEnvInfo.INSTANCE.lower(uniffiResult);
            // Written only after lowering succeeds, so a failure in either getContext or lower
            // leaves uniffiOutReturn[0] unset and sets uniffiCallStatus[0] instead.
            uniffiOutReturn[0] = uniffiReturnValue;
        } catch (Exception e) {
            // Exception while handling call, write to the uniffiCallStatus and return.
            byte[] tmp = FfiConverterString.INSTANCE.lower(e.toString());
            // The error buffer is byte 2, followed by the lowered exception string.
            byte[] buf = new byte[tmp.length + 1];
            buf[0] = 2;
            System.arraycopy(tmp, 0, buf, 1, tmp.length);
            uniffiCallStatus[0] = buf;
            return;
        }
    }

    @UniffiKeep
    public static void uniffifree(long uniffiHandle) {
        FfiConverterTypeIEnvInfo.INSTANCE.handleMap.remove(uniffiHandle);
    }

    static {
        Paladin.record(-5850221577202285054L);
    }
}
