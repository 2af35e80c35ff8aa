/*
 * Session presenter that applies no filter, so every session the model returns is paged as is.
 */
package com.sankuai.wme.im.chat.presenter;

import android.support.v4.app.FragmentActivity;

import com.sankuai.wme.im.chat.model.ChatListItem;

import java.util.List;

public class IMAllSessionPresenter extends AbstractImSessionPresenter {

    public IMAllSessionPresenter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public final List<ChatListItem> filterSessions(List<ChatListItem> wmeSessions) {
        return wmeSessions;
    }


}
