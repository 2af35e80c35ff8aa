/*
 * Chat list tab that shows every session. onCreateView hides the secondary empty text and button,
 * creates the IMAllSessionPresenter once and ties it to the fragment lifecycle. It then starts the
 * first-page load and attaches the observer that renders the session LiveData. computeVisibility
 * loads the first page behind a progress indicator and scrolls to the top; hideLoading asks the
 * presenter for the next page. presenter stays null until onCreateView runs with an attached
 * activity, and both loads do nothing before then.
 */
package com.sankuai.wme.im.chat.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.im.chat.presenter.IIMPresenter;
import com.sankuai.wme.im.chat.presenter.IMAllSessionPresenter;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.utils.AppLogger;

public class IMAllChatListFragment extends NewIMChatListFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1414349056513133616L);
    }

    public IMAllSessionPresenter presenter;

    @Override
    public final void computeVisibilityPlaceholder() {
        // Delegates to computeVisibility, so both entry points run the same first-page load.
        computeVisibility();
    }

    public String TAG = IMAllChatListFragment.class.getSimpleName();

    // Accessors used by the session observer class
    public static IMAllSessionPresenter getPresenter(IMAllChatListFragment fragment) {
        return fragment.presenter;
    }

    public static String getTag(IMAllChatListFragment fragment) {
        return fragment.TAG;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Without an attached activity no presenter is built, no load starts and no observer is
        // attached.
        if (getActivity() != null) {
            mEmptyTv2.setVisibility(View.GONE);
            mEmptyBt.setVisibility(View.GONE);
            // A recreated view keeps the existing presenter, so it is added as a lifecycle
            // observer only once.
            if (presenter == null) {
                presenter = new IMAllSessionPresenter(getActivity());
                getLifecycle().addObserver(presenter);
            }
            computeVisibility();
            // Removing earlier observers first keeps a single observer when the view is recreated.
            // Without this, each pass would add another observer and every list would be rendered
            // once per observer.
            presenter.sessionsLiveData.removeObservers(this);
            presenter.sessionsLiveData.observe(this, new IMAllChatListFragment$1(this));
        }
        // Runs whether or not an activity is attached.
        MonitorManager2.getInstance().trackFragment(this);
        return view;
    }

    @Override
    public final void computeVisibility() {
        if (presenter == null) {
            return;
        }
        // The progress indicator appears before the request; both onResult and onError hide it.
        showProgress(R.string.loading);
        presenter.loadFirstPage(new IIMPresenter.LoadCallback() {
            @Override
            public final void onResult(boolean ok) {
                hideProgress();
                // ok goes to setHasMore, so it decides whether the adapter offers more items.
                scrollToTop();
                adapter.setHasMore(ok);
                // The pull-to-refresh header is closed only if it is still refreshing, that is,
                // only if the user's pull started this load.
                if (mRefreshView != null) {
                    if (mRefreshView.isHeaderRefreshing()) {
                        mRefreshView.onHeaderRefreshComplete();
                    }
                } else {
                    return;
                }
            }

            @Override
            public final void onLoaded() {
            }

            @Override
            public final void onError(Throwable t) {
                AppLogger.logExceptionTagged(getTag(IMAllChatListFragment.this), t);
                hideProgress();
                // A failed first page replaces the list with the error state, after the progress
                // indicator is hidden.
                showErrorState();
                if (mRefreshView != null) {
                    if (mRefreshView.isHeaderRefreshing()) {
                        mRefreshView.onHeaderRefreshComplete();
                    }
                }
            }
        });
    }

    @Override
    public final void hideLoading() {
        if (presenter == null) {
            return;
        }
        // Unlike the first-page load, there is no progress indicator and no scroll reset. The
        // footer spinner stops on both outcomes, and an error leaves hasMore unchanged.
        presenter.loadMore(new IIMPresenter.LoadCallback() {
            @Override
            public final void onResult(boolean ok) {
                if (mRefreshView != null) {
                    if (mRefreshView.isFooterRefreshing()) {
                        mRefreshView.onFooterRefreshComplete();
                    }
                }
                adapter.setHasMore(ok);
            }

            @Override
            public final void onLoaded() {
            }

            @Override
            public final void onError(Throwable t) {
                AppLogger.logExceptionTagged(getTag(IMAllChatListFragment.this), t);
                if (mRefreshView != null) {
                    if (mRefreshView.isFooterRefreshing()) {
                        mRefreshView.onFooterRefreshComplete();
                    }
                }
            }
        });
    }

	/**
	 * Builds a new presenter on every call, without the null check or observer removal that
	 * onCreateView performs.
	 */
	private void initViews() {
		if (getActivity() == null) {
			return;
		}
		mEmptyTv2.setVisibility(View.GONE);
		mEmptyBt.setVisibility(View.GONE);
		presenter = new IMAllSessionPresenter(getActivity());
		getLifecycle().addObserver(presenter);
		computeVisibility();
		presenter.sessionsLiveData.observe(this, new IMAllChatListFragment$1(this));
	}
}
