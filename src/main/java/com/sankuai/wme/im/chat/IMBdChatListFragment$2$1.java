/*
 * Runs on the UI thread with a session list delivered by IMBdChatListFragment$2. It filters the
 * list through the fragment, stores the result as the fragment's sessions and then redraws the
 * fragment's views.
 */
package com.sankuai.wme.im.chat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class IMBdChatListFragment$2$1 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final IMBdChatListFragment$2 callback;
    public final List sessionList;

    public IMBdChatListFragment$2$1(IMBdChatListFragment$2 anonymousClass2, List list) {
        this.callback = anonymousClass2;
        this.sessionList = list;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "09f1899710878bb21ca3007428e5dfd8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "09f1899710878bb21ca3007428e5dfd8", new Class[0], Void.TYPE);
            return;
        }
        // Filtering must come before storing, because the adapter reads the stored list directly.
        // The filter yields null when the list or the BD condition is null, and refreshView treats
        // that as no sessions.
        IMBdChatListFragment.setSessions(this.callback.fragment, IMBdChatListFragment.applySessionFilter(this.callback.fragment, this.sessionList));
        IMBdChatListFragment.updateViewState(this.callback.fragment);
    }
}
