/*
 * Unchecked exception for map creation failures, built from either a message or a wrapped cause.
 */
package com.meituan.qcs.android.map.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class MapCreateException extends RuntimeException {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record("a5beefa42f9f412c585514f3f53670df");
    }

    public MapCreateException(String str) {
        super(str);
    }

    public MapCreateException(Throwable th) {
        super(th);
    }
}
