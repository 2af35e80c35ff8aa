/*
 * Exposes the shared message utility class under this package, adding no behavior.
 */
package com.sankuai.xm.ui.util;

import com.meituan.robust.ChangeQuickRedirect;

public class IMKitMessageUtils extends com.sankuai.xm.imui.common.util.IMKitMessageUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
}
