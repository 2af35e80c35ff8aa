/*
 * Observer that IMAllChatListFragment attaches to its presenter's session LiveData. Each emitted
 * list updates the fragment's views directly through its public fields: either the list with a
 * footer setting, or the empty state.
 */
package com.sankuai.wme.im.chat.list;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.im.chat.model.ChatListItem;

import java.util.List;

public final class IMAllChatListFragment$1 implements Observer<List<ChatListItem>> {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Owning fragment whose adapter, refresh view and empty text are driven from here.
	 */
	public final IMAllChatListFragment fragment;

	public IMAllChatListFragment$1(IMAllChatListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onChanged(@Nullable List<ChatListItem> sessions) {
		if (PatchProxy.isSupport(new Object[]{sessions}, this, changeQuickRedirect, false, "8bc51957d0f4e2de5ae4e2af3261165e", 4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[]{sessions}, this, changeQuickRedirect, false, "8bc51957d0f4e2de5ae4e2af3261165e");
			return;
		}
		// A null or empty list switches to the empty state with the all-chats message. A non-empty
		// list goes to the adapter, and then the code decides whether the footer may load more.
		if (sessions != null && sessions.size() > 0) {
			fragment.showListState();
			fragment.adapter.setData(sessions);
			// With no presenter the footer setting is left as it was.
			if (IMAllChatListFragment.getPresenter(fragment) != null) {
				// While inUserFirst is set, footer loading is turned off whatever the list size.
				if (IMAllChatListFragment.getPresenter(fragment).inUserFirst) {
					fragment.mRefreshView.setFooterRefreshale(false);
				} else {
					// Otherwise a list shorter than 20 is treated as complete. For example, 19
					// items disables footer loading, while 20 or more enables it.
					fragment.mRefreshView.setFooterRefreshale(sessions.size() < 20 ? false : true);
				}
			}
		} else {
			fragment.mEmptyTv.setText(fragment.getResources().getString(R.string.chat_all_empty));
			fragment.showEmptyState();
		}
	}

	/**
	 * Runs the same display steps as onChanged for a given list.
	 */
	private void showSessions(@Nullable List<ChatListItem> sessions) {
		if (PatchProxy.isSupport(new Object[]{sessions}, this, changeQuickRedirect, false, "8bc51957d0f4e2de5ae4e2af3261165e", 4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[]{sessions}, this, changeQuickRedirect, false, "8bc51957d0f4e2de5ae4e2af3261165e");
		} else {
			if (sessions != null && sessions.size() > 0) {
				fragment.showListState();
				fragment.adapter.setData(sessions);
				if (IMAllChatListFragment.getPresenter(fragment) != null) {
					if (IMAllChatListFragment.getPresenter(fragment).inUserFirst) {
						fragment.mRefreshView.setFooterRefreshale(false);
					} else {
						fragment.mRefreshView.setFooterRefreshale(sessions.size() < 20 ? false : true);
					}
				}
			} else {
				fragment.mEmptyTv.setText(fragment.getResources().getString(R.string.chat_all_empty));
				fragment.showEmptyState();
			}
		}
	}
}
