/*
 * Holds one named request body part whose value is already text and returns it unchanged through
 * the PostData interface, with type code 1 and a non-file flag.
 */
package com.meituan.msc.dev.devtools.inspector.network;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class StringPostData implements PostData {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6539889320500791725L);
    }

    public final String name;
    public final String value;

    private StringPostData(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final String getValue() {
        return value;
    }

    @Override
    public final int getType() {
        // Type 1 separates text parts from RawPostData, whose getType returns 2.
        return 1;
    }

    @Override
    public final boolean isFile() {
        return false;
    }
}
