/*
 * Parse result for one template: optional is set by a trailing ?, and defaultValue holds the ??
 * text, or null when there is none.
 */
package com.meituan.msc.modules.engine.dataprefetch;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class TemplateSpec {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1201685542544389961L);
    }

    public boolean optional = false;
    public String defaultValue = null;
}
