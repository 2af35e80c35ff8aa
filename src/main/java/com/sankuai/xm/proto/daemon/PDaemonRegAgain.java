/*
 * Reuses the whole field set and wire layout of PDaemonRegFirst and differs only in the uri.
 * marshall passes 65538 to the inherited marshall(int), which pushes every registration field.
 * unmarshall(byte[]) forwards to the parent's reader, so the fields are decoded exactly as for the
 * first registration.
 */
package com.sankuai.xm.proto.daemon;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PDaemonRegAgain extends PDaemonRegFirst {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PDaemonRegAgain() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1f8d0bd784abdb533640a4ae550f1288", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1f8d0bd784abdb533640a4ae550f1288", new Class[0], Void.TYPE);
        }
    }

    @Override
    public byte[] marshall() {
        // When no patch is installed, this call is marshall(65538). PDaemonRegFirst.marshall()
        // passes 65537 to the same body, so both packets carry identical payloads under different
        // uris.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "50af6df436e17726f4265f829873fa56", 4611686018427387904L, new Class[0], byte[].class) ? (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "50af6df436e17726f4265f829873fa56", new Class[0], byte[].class) : marshall(65538);
    }

    @Override
    public void unmarshall(byte[] bs) {
        if (PatchProxy.isSupport(new Object[]{bs}, this, changeQuickRedirect, false, "33935b558c890f3cabd4bd65bac7613d", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bs}, this, changeQuickRedirect, false, "33935b558c890f3cabd4bd65bac7613d", new Class[]{byte[].class}, Void.TYPE);
        } else {
            super.unmarshall(bs);
        }
    }
}
