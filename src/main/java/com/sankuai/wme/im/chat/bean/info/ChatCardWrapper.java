/*
 * Pairs an IM message with the dynamic-card platform entry that describes its card, plus an
 * integer pair for position that the constructor leaves null. The constructor first asks the patch
 * proxy whether a replacement body is registered, and only when none is does it store the message
 * and platform.
 */
package com.sankuai.wme.im.chat.bean.info;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.im.message.bean.IMMessage;

public final class ChatCardWrapper {
    public static ChangeQuickRedirect changeQuickRedirect;
    public IMMessage message;
    public IntPair position;
    public WMCommonDataInfo.IMDynamicCardPlatform cardPlatform;

    static {
        Paladin.record(4725248760150499735L);
    }

    public ChatCardWrapper(IMMessage message, WMCommonDataInfo.IMDynamicCardPlatform cardPlatform) {
        Object[] args = {message, cardPlatform};
        // Reads the static hook once so that the support check and the dispatch both receive the
        // same value.
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // hot-patch hook: a patched implementation replaces this constructor body
        if (PatchProxy.isSupport(args, this, redirect, false, "030941384f002b25be275a0b86f596c2",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "030941384f002b25be275a0b86f596c2");
            return;
        }
        this.message = message;
        this.cardPlatform = cardPlatform;
    }

    private void setPosition(IntPair position) {
       this.position = position;
    }
}
