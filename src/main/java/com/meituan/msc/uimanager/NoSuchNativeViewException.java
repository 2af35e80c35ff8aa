/*
 * Thrown with a message alone, so no View is attached at construction.
 */
package com.meituan.msc.uimanager;

import com.meituan.android.paladin.Paladin;

public class NoSuchNativeViewException extends IllegalViewOperationException {
    static {
        Paladin.record(-4347037472272532114L);
    }

    public NoSuchNativeViewException(String message) {
        super(message);
    }
}
