/*
 * Sizes a value with its FfiConverter and allocates a RustBuffer of exactly that many bytes, so
 * the buffer is ready for the converter's write of the same value.
 */
package com.meituan.android.pay.uniffi.kernel;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AllocationHelper<JavaType,FfiType> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static RustBuffer.ByReference allocationFor(FfiConverter converter, Object value) {
        Object[] objArr = { converter, value };
        ChangeQuickRedirect changeQuickRedirect = AllocationHelper.changeQuickRedirect;
        // When PatchProxy reports a registered patch, the patch produces the buffer and the
        // allocation below is skipped.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "b777e5c153448cb5b919ce869d4dc847", 4611686018427387904L)) {
            return (RustBuffer.ByReference) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "b777e5c153448cb5b919ce869d4dc847");
        }
        // With CallbackHandleConverter, allocationSize is always 8, so this yields an 8-byte
        // buffer holding one handle.
        return RustBuffer.allocate(converter.allocationSize(value));
    }
}
