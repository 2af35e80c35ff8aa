/*
 * Holds one named request body part as raw bytes and exposes it through the PostData interface,
 * decoding the bytes as UTF-8 text each time the value is read and reporting a fixed type code and
 * a non-file flag.
 */
package com.meituan.msc.dev.devtools.inspector.network;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.UnsupportedEncodingException;

public final class RawPostData implements PostData {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3153262378747142718L);
    }

    public final String name;
    public final byte[] bytes;

    private RawPostData(String name, byte[] bytes) {
        this.name = name;
        this.bytes = bytes;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final String getValue() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = RawPostData.changeQuickRedirect;
        // When a hot patch is registered for this method, its result is returned and the bytes are
        // not decoded here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6fbbb797f4febe160d111e6e69e4476b", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6fbbb797f4febe160d111e6e69e4476b");
        }
        try {
            return new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this only turns the checked exception
            // into an unchecked one.
            throw new RuntimeException(e);
        }
    }

    @Override
    public final int getType() {
        // Type 2 separates raw byte parts from StringPostData, which reports 1.
        return 2;
    }

    @Override
    public final boolean isFile() {
        return false;
    }
}
