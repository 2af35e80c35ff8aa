/*
 * Declares no constants; loading the class only runs its static Paladin.record call.
 */
package com.sankuai.wme.polling;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class PollingConstants {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8375124921370947839L);
    }
}
