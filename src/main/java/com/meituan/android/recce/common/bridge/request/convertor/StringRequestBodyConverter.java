/*
 * Returns the String it is given unchanged; method a casts its argument to String, so a non-String
 * argument throws ClassCastException.
 */
package com.meituan.android.recce.common.bridge.request.convertor;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retrofit2.j;

import java.io.IOException;

public final class StringRequestBodyConverter implements j {

    static {
        Paladin.record(-342781968546998725L);
    }

    @Override // com.sankuai.meituan.retrofit2.j
    public final Object a(Object obj) throws IOException {
        return (String) obj;
    }

    private String convert(String value) throws IOException {
        return value;
    }
}
