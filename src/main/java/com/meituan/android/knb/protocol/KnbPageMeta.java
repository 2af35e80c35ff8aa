/*
 * A plain mutable record of a page's title, URL and whether it can be reloaded; the fields start
 * as null and false.
 */
package com.meituan.android.knb.protocol;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class KnbPageMeta {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(583098117039782022L);
    }

    public String title;

    public String url;

    public boolean reloadable;
}
