/*
 * Empty marker event types posted on the shared bus by DebugComponent's delayed callbacks; they
 * carry no data, so subscribers react to the type alone.
 */
package com.meituan.banma.base.common.debug;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class DebugEvents {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6772867798513505657L);
    }

    public static final class InitEvent {
        public static ChangeQuickRedirect changeQuickRedirect;
    }

    public static final class ReadSpEvent {
        public static ChangeQuickRedirect changeQuickRedirect;
    }
}
