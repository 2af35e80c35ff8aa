package com.sankuai.wme.im.chat.list;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.im.chat.model.ChatListItem;
import com.sankuai.wme.im.chat.presenter.AbstractImSessionPresenter;
import com.sankuai.wme.im.chat.presenter.IIMPresenter;
import com.sankuai.wme.im.chat.presenter.IMReadNotReplyPresenter;
import com.sankuai.wme.utils.AppLogger;

import java.util.List;

/**
 * The unreplied chats, all in one list without paging (IMReadNotReplyPresenter).
 */
public class IMUnReplyChatListFragment extends NewIMChatListFragment {

    public AbstractImSessionPresenter presenter;

    /** The presenter that picks this page's sessions. */
    public AbstractImSessionPresenter createPresenter() {
        return new IMReadNotReplyPresenter(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (getActivity() != null) {
            mEmptyTv2.setVisibility(View.GONE);
            mEmptyBt.setVisibility(View.GONE);
            if (presenter == null) {
                presenter = createPresenter();
                getLifecycle().addObserver(presenter);
            }
            computeVisibility();
            presenter.sessionsLiveData.removeObservers(this);
            presenter.sessionsLiveData.observe(this, new Observer<List<ChatListItem>>() {
                @Override
                public void onChanged(@Nullable List<ChatListItem> sessions) {
                    if (sessions != null && sessions.size() > 0) {
                        showListState();
                        adapter.setData(sessions);
                    } else {
                        mEmptyTv.setText(getResources().getString(R.string.chat_all_empty));
                        showEmptyState();
                    }
                }
            });
        }
        return view;
    }

    @Override
    public final void computeVisibilityPlaceholder() {
        computeVisibility();
    }

    /** Loads the whole list behind a progress indicator. */
    @Override
    public final void computeVisibility() {
        if (presenter == null) {
            return;
        }
        showProgress(R.string.loading);
        presenter.loadFirstPage(new IIMPresenter.LoadCallback() {
            @Override
            public void onResult(boolean hasMore) {
                hideProgress();
                scrollToTop();
                adapter.setHasMore(false);
            }

            @Override
            public void onLoaded() {
            }

            @Override
            public void onError(Throwable error) {
                AppLogger.logExceptionTagged(tag, error);
                hideProgress();
                showErrorState();
            }
        });
    }

    /** The list is never paged, so there is nothing more to load. */
    @Override
    public final void hideLoading() {
        if (mRefreshView != null) {
            mRefreshView.onFooterRefreshComplete();
        }
    }
}
