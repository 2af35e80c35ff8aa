/*
 * Declares only the PatchProxy redirect field and a static Paladin.record call; it has no methods.
 */
package com.sankuai.wme.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class ResourceRecorder {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(9083153698115740283L);
    }

}
