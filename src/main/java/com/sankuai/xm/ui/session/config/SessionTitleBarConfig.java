package com.sankuai.xm.ui.session.config;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Declares only the static field below and no instance state.
 */
public class SessionTitleBarConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
}
