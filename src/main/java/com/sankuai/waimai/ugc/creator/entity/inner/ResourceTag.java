/*
 * A plain holder pairing a text label with an integer type, with no behaviour of its own.
 */
package com.sankuai.waimai.ugc.creator.entity.inner;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class ResourceTag {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String label;
    public int type;
    static {
        Paladin.record(7851908234524237560L);
    }


}
