/*
 * Pairs an IMMessage with an int type tag. The constructor stores both as given, so message may be
 * null and type has no checked range.
 */
package com.sankuai.wme.im.chat.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.xm.im.message.bean.IMMessage;

public final class IMMessageHolder {

    static
    {
        Paladin.record(-79883601226439359L);
    }
    public static ChangeQuickRedirect changeQuickRedirect;

    public int type;
    public IMMessage message;

    public IMMessageHolder(int type, IMMessage message) {
        this.type = type;
        this.message = message;
    }

}
