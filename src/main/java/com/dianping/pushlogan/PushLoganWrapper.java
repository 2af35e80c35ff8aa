/*
 * Adapts the push service's ILogWrapper to Logan, writing each message with Logan log type 6,
 * optionally tagged; send does nothing.
 */
package com.dianping.pushlogan;

import com.dianping.base.push.pushservice.ILogWrapper;
import com.dianping.networklog.Logan;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class PushLoganWrapper implements ILogWrapper {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5652036594300985016L);
    }
    @Override
    public void write(String tag, String s) {
        // The tag is passed as a one-element array alongside the message.
        Logan.w(s, 6, new String[]{tag});
    }

    @Override
    public void write(String s) {
        Logan.w(s, 6);
    }

    @Override
    public void send() {

    }
}
