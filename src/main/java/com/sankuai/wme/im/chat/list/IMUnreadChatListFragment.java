package com.sankuai.wme.im.chat.list;

import com.sankuai.wme.im.chat.model.ChatListItem;
import com.sankuai.wme.im.chat.presenter.AbstractImSessionPresenter;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.List;

import rx.functions.Func1;

/**
 * The unread chats, all in one list without paging.
 */
public class IMUnreadChatListFragment extends IMUnReplyChatListFragment {

    @Override
    public AbstractImSessionPresenter createPresenter() {
        AbstractImSessionPresenter unreadPresenter = new AbstractImSessionPresenter(getActivity()) {
            @Override
            public List<ChatListItem> filterSessions(List<ChatListItem> wmeSessions) {
                return CollectionUtil.filter(wmeSessions, new Func1<ChatListItem, Boolean>() {
                    @Override
                    public Boolean call(ChatListItem wmeSession) {
                        return !wmeSession.isRead();
                    }
                });
            }
        };
        unreadPresenter.supportsLoadMore = false;
        return unreadPresenter;
    }
}
