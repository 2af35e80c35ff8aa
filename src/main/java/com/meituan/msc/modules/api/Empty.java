/*
 * Declares a model type whose only field is the patch hook, tagged with ModelMarker; loading the
 * class records a Paladin identifier.
 */
package com.meituan.msc.modules.api;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.model.ModelMarker;
import com.meituan.robust.ChangeQuickRedirect;

public class Empty implements ModelMarker {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1304509011361019144L);
    }
}
