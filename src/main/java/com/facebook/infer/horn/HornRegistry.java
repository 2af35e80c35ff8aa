/*
 * Holds the process-wide HornFlags, starting with the disabled one; setFlags replaces it but
 * ignores null, so getFlags never returns null.
 */
package com.facebook.infer.horn;

import com.meituan.android.paladin.Paladin;

public final class HornRegistry {
    private static HornFlags flags;

    static {
        Paladin.record(1343878488384921677L);
        flags = DisabledHornFlags.getInstance();
    }

    public static void setFlags(HornFlags newFlags) {
        if (newFlags != null) {
            flags = newFlags;
        }

    }

    public static HornFlags getFlags() {
        return flags;
    }
}
