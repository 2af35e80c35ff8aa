/*
 * Abstract test that a subclass implements to decide whether a given, possibly null, Uri matches.
 */
package com.sankuai.waimai.foundation.router.interfaces;

import android.net.Uri;
import android.support.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;

public abstract class RouterUriMatcher {

    public static ChangeQuickRedirect changeQuickRedirect;

    public abstract boolean matches(@Nullable Uri uri);

}
