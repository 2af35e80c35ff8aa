/*
 * Carries one received SSE message as three strings, its event name, its data payload and its id,
 * exposed through MSI support.
 */
package com.sankuai.meituan.kernel.net.msi.sse;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

@MsiSupport
public class SseMessageEvent {
    public String event;
    public String data;
    public String id;

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7181004767005982049L);
    }
}
