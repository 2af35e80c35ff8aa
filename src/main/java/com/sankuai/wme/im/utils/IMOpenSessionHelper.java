/*
 * Implements the session-opening interface by forwarding the session type, chat id and peer id to
 * SessionOpenUtil.openUserSession, with null and false for its remaining arguments.
 */
package com.sankuai.wme.im.utils;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.im.IIMOpenSessionHelper;

public class IMOpenSessionHelper implements IIMOpenSessionHelper {

    static {
        Paladin.record(3606548463305204315L);
    }

    @Override
    public final void openSession(Context context, long sessionType, long chatId, long peerUid) {
        SessionOpenUtil.openUserSession(context, sessionType, chatId, peerUid, null, false, null);
    }
}
