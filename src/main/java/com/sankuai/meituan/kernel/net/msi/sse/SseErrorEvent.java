/*
 * Carries an error reported on an SSE connection as a numeric errCode plus a msg text, exposed
 * through MSI support.
 */
package com.sankuai.meituan.kernel.net.msi.sse;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

@MsiSupport
public class SseErrorEvent {

    public int errCode;
    public String msg;

    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-8489917782528760639L);
    }
}
