/*
 * Passes a String through unchanged; the factory returns it only when the target type is exactly
 * String.
 */
package com.meituan.android.recce.bridge.parallel.networkrequest.convertor;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retrofit2.j;

import java.io.IOException;

public final class StringBodyConverter implements j<String, String> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3009733151380038314L);
    }

    private String identity(String value) throws IOException {
        return value;
    }

    @Override
    public String a(String value) throws IOException {
        // Returns the same reference, so null in gives null out.
        return identity(value);
    }

}
