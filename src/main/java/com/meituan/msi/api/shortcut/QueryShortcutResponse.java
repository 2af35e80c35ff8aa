/*
 * Result of a shortcut query holding a single flag, set through the constructor, that tells
 * whether the shortcut exists.
 */
package com.meituan.msi.api.shortcut;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

@MsiSupport
public class QueryShortcutResponse {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6199026996978687913L);
    }

    public QueryShortcutResponse(boolean exists) {
        this.exists = exists;
    }

    /**
     * Public and not final, so code holding the response can still change it after construction.
     */
    public boolean exists;
}
