package com.sankuai.wme.im.utils;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Session helpers; callers only read its patch hook to route the overdue-session checks.
 */
public final class SessionUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
}
