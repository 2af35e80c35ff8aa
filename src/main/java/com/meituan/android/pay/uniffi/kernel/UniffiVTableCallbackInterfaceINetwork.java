/*
 * Forwards native network requests to a Java EventSink stored in FfiConverterTypeINetwork's
 * handleMap. request lifts a UrlRequest, a UrlRequestConfig and a request-callback handle, then
 * calls onEvent with all three. Exceptions become an error buffer in uniffiCallStatus[0].
 * register() passes this class to the native vtable initializer, and uniffifree removes the
 * handle's entry.
 */
package com.meituan.android.pay.uniffi.kernel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.belnonex.lib.UniffiKeep;

@UniffiKeep
public final class UniffiVTableCallbackInterfaceINetwork {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static void register() {
        UniffiLib.uniffi_kernel_rust_fn_init_callback_vtable_inetwork(UniffiVTableCallbackInterfaceINetwork.class);
    }

    @UniffiKeep
    public static void request(long uniffiHandle, byte[] request, byte[] c, long rc, Void uniffiOutReturn, byte[][] uniffiCallStatus) {
        if (PatchProxy.isSupport(new Object[]{new Long(uniffiHandle), request, c, new Long(rc), uniffiOutReturn, uniffiCallStatus}, null, changeQuickRedirect, true, "cc74060f710c603d38a280482c5ca21d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uniffiHandle), request, c, new Long(rc), uniffiOutReturn, uniffiCallStatus}, null, changeQuickRedirect, true, "cc74060f710c603d38a280482c5ca21d");
            return;
        }
        EventSink uniffiObj = FfiConverterTypeINetwork.INSTANCE.handleMap.get(uniffiHandle);
        try {
            // rc is a handle rather than data: FfiConverterTypeIRequestCallback lifts it to a
            // callback object, and nothing is returned through uniffiOutReturn.
            uniffiObj.onEvent(FfiConverterTypeUrlRequest.INSTANCE.lift(request), FfiConverterTypeUrlRequestConfig.INSTANCE.lift(c), FfiConverterTypeIRequestCallback.INSTANCE.lift(rc));
        } catch (Exception e) {
            // Exception while handling call, write to the uniffiCallStatus and return.
            byte[] tmp = FfiConverterString.INSTANCE.lower(e.toString());
            // buf holds status byte 2, then the exception text lowered by FfiConverterString.
            byte[] buf = new byte[tmp.length + 1];
            buf[0] = 2;
            System.arraycopy(tmp, 0, buf, 1, tmp.length);
            uniffiCallStatus[0] = buf;
            return;
        }
    }

    @UniffiKeep
    public static void uniffifree(long uniffiHandle) {
        FfiConverterTypeINetwork.INSTANCE.handleMap.remove(uniffiHandle);
    }

    static {
        Paladin.record(6625416248970546136L);
    }
}
