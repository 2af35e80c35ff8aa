/*
 * Registers this class with the native side for IBusinessPayPortal objects. It defines only
 * uniffifree, which drops a handle from the handleMap of FfiConverterTypeIBusinessPayPortal when
 * native code releases it.
 */
package com.meituan.android.pay.uniffi.bizpay.bridge;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.belnonex.lib.UniffiKeep;

@UniffiKeep public final class UniffiVTableCallbackInterfaceIBusinessPayPortal {
    public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;
  static {
    Paladin.record(1257427456748515965L);
}public static void register() { UniffiLib.uniffi_bridge_ffi_fn_init_callback_vtable_ibusinesspayportal(UniffiVTableCallbackInterfaceIBusinessPayPortal .class); }
@UniffiKeep public static void uniffifree(long handle) {
          FfiConverterTypeIBusinessPayPortal.INSTANCE.handleMap.remove(handle);
    }
    }
