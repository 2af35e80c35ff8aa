/*
 * Exposes the native bridge's top-level functions to Java. Each method first asks PatchProxy
 * whether a replacement is installed and, if so, forwards to it and returns. Otherwise it lowers
 * its arguments with the matching FfiConverter and calls the UniffiLib entry point with a fresh
 * status array. It hands a non-zero status byte to RustCallHelper.checkCallStatus. The first
 * native call initialises UniffiLib, whose static block loads the library and registers the
 * callback vtables.
 */
package com.meituan.android.pay.uniffi.bizpay.bridge;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

final public class PayPortalFunctions {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2860916247071679135L);
    }    @SuppressWarnings("unchecked")
    public static void callBusinessPayPortal(BusinessPayParams params, BusinessPayPortalListener page, BusinessPayPortalCallback callback) {
        // When PatchProxy reports a replacement, the call goes there and returns before any
        // argument is lowered or native code runs.
        if (PatchProxy.isSupport(new Object[]{params, page, callback}, null, changeQuickRedirect, true, "769fbf4dc7cfc984c68fd71074fed11e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{params, page, callback}, null, changeQuickRedirect, true, "769fbf4dc7cfc984c68fd71074fed11e");
            return;
        }byte[][] _status =  new byte[][] {new byte[] {0,}};
            // params is lowered to a byte array, while page and callback become long handles that
            // the native side later passes back to the vtable classes.
            UniffiLib.uniffi_bridge_ffi_fn_func_call_business_pay_portal(FfiConverterTypeBusinessPayPortalParams.INSTANCE.lower(params),FfiConverterTypePayBridgePage.INSTANCE.lower(page),FfiConverterTypeBusinessPayPortalCallback.INSTANCE.lower(callback),
    _status
    );
            // The status starts as a single zero byte, so RustCallHelper is consulted only when
            // native code leaves a non-zero first byte.
            if (_status[0][0] != (byte) 0) {
                RustCallHelper.checkCallStatus(_status[0]);
            }
    }public static void initPayPortal(Long params) {
        if (PatchProxy.isSupport(new Object[]{params}, null, changeQuickRedirect, true, "9b95619beec66b17276527b6516f1aaf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{params}, null, changeQuickRedirect, true, "9b95619beec66b17276527b6516f1aaf");
            return;
        }byte[][] _status =  new byte[][] {new byte[] {0,}};
            UniffiLib.uniffi_bridge_ffi_fn_func_init_pay_portal(FfiConverterLong.INSTANCE.lower(params),
    _status
    );
            if (_status[0][0] != (byte) 0) {
                RustCallHelper.checkCallStatus(_status[0]);
            }
    }@SuppressWarnings("unchecked")
    private static void setBusinessPayPortalTrait(IBusinessPayPortal portal) {
        if (PatchProxy.isSupport(new Object[]{portal}, null, changeQuickRedirect, true, "302dce1349af963c17d9ae7f9df9dcec", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{portal}, null, changeQuickRedirect, true, "302dce1349af963c17d9ae7f9df9dcec");
            return;
        }byte[][] _status =  new byte[][] {new byte[] {0,}};
            // The portal travels as a long handle from FfiConverterTypeIBusinessPayPortal, which
            // UniffiVTableCallbackInterfaceIBusinessPayPortal.uniffifree later drops.
            UniffiLib.uniffi_bridge_ffi_fn_func_set_business_pay_portal_trait(FfiConverterTypeIBusinessPayPortal.INSTANCE.lower(portal),
    _status
    );
            if (_status[0][0] != (byte) 0) {
                RustCallHelper.checkCallStatus(_status[0]);
            }
    }}
