/*
 * Maps an integer session type to the chat fragment the session UI hosts. The type is fixed at
 * construction, and each call to createSessionFragment returns a new fragment instance for it.
 */
package com.sankuai.wme.im.utils;

import com.sankuai.wme.im.chat.detail.info.IMAnonymousChatFragment;
import com.sankuai.wme.im.chat.detail.info.IMBDChatFragment;
import com.sankuai.wme.im.chat.detail.info.IMBDGroupChatFragment;
import com.sankuai.wme.im.chat.detail.info.IMFansGroupChatFragment;
import com.sankuai.wme.im.chat.detail.info.IMFoodSafetyChatFragment;
import com.sankuai.wme.im.chat.detail.info.IMThreeChatFragment;
import com.sankuai.wme.im.chat.detail.info.IMUserChatFragment;
import com.sankuai.xm.imui.session.SessionFragment;
import com.sankuai.xm.imui.session.SessionProvider;

class ChatSessionProvider extends SessionProvider {

    private final int sessionType;

    ChatSessionProvider(int sessionType) {
        super();
        this.sessionType = sessionType;
    }

    @Override
    public SessionFragment createSessionFragment() {
        switch (sessionType) {
            case 1025:
                return new IMThreeChatFragment();
            case 1026:
                return new IMAnonymousChatFragment();
            case 1036:
                return new IMFansGroupChatFragment();
            case 1016:
                return new IMBDChatFragment();
            case 1050:
                return new IMFoodSafetyChatFragment();
            case 1059:
                return new IMBDGroupChatFragment();
            // Any type not listed falls through to IMUserChatFragment. This includes 1001, the
            // type SessionOpenUtil uses for user sessions.
            default:
                return new IMUserChatFragment();
        }
    }
}
