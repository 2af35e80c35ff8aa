/*
 * Three consecutive integer request codes, 1001 through 1003, kept as shared constants so callers
 * can tell their requests apart.
 */
package com.sankuai.meituan.meituanwaimaibusiness.util;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class RequestCodes {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(2194348196957157828L);
    }
    public static final int CODE_FIRST = 1001;
    public static final int CODE_SECOND = 1002;
    public static final int CODE_THIRD = 1003;
}
