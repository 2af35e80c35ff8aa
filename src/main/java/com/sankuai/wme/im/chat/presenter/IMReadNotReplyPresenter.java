/*
 * Session presenter that keeps only unreplied sessions and shows them all at once, without paging.
 */
package com.sankuai.wme.im.chat.presenter;

import android.support.v4.app.FragmentActivity;

import com.sankuai.wme.im.chat.model.ChatListItem;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.List;

import rx.functions.Func1;

public class IMReadNotReplyPresenter extends AbstractImSessionPresenter {

    public IMReadNotReplyPresenter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        // With load-more off, every request returns the filtered list to its end, and loadMore
        // throws in debug builds.
        supportsLoadMore = false;
    }

    @Override
    public final List<ChatListItem> filterSessions(List<ChatListItem> wmeSessions) {
        return CollectionUtil.filter(wmeSessions, new Func1<ChatListItem, Boolean>() {
            @Override
            public Boolean call(ChatListItem wmeSession) {
                // Keeps a session only when isUnReplied is true.
                return wmeSession.isUnReplied();
            }
        });
    }
}
