/*
 * Event carrying an integer code fixed at construction, plus a payload that starts null and can be
 * set afterwards.
 */
package com.sankuai.wme.remoteassistance.event;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class CodeEvent {

    static {
        Paladin.record(-7111593770661021371L);
    }
    public static ChangeQuickRedirect changeQuickRedirect;
    public int eventCode;
    public Object payload;

    public CodeEvent(int eventCode) {
        this.eventCode = eventCode;
    }
}
