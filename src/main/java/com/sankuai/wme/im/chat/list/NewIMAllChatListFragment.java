/*
 * Shows the full list of IM chat sessions on top of the inherited NewIMChatListFragment views.
 * onCreateView builds the inherited view first, then initPresenter creates an
 * IMAllSessionPresenter, ties it to the fragment lifecycle, starts a load and observes the
 * presenter's session LiveData, switching between the RecyclerView and the empty view for each
 * emitted list. hideLoading and computeVisibility both request data from the same presenter: the
 * first through loadMore with a progress indicator and footer handling, the second through
 * loadFirstPage with header handling. Both return at once until initPresenter has set the
 * presenter.
 */
package com.sankuai.wme.im.chat.list;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.im.chat.model.ChatListItem;
import com.sankuai.wme.im.chat.presenter.IIMPresenter;
import com.sankuai.wme.im.chat.presenter.IMAllSessionPresenter;
import com.sankuai.wme.order.R;
import com.sankuai.wme.utils.LogUtils2;

import java.util.List;

import pnf.this_.object.does.not.Exist;

public class NewIMAllChatListFragment extends NewIMChatListFragment {

    /**
     * Checked by PatchProxy at the top of each method; when isSupport returns true the call goes
     * to accessDispatch and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until initPresenter runs with an attached activity, and replaced by a fresh instance on
     * each later initPresenter call.
     */
    private IMAllSessionPresenter presenter;
    private String tag;

    public NewIMAllChatListFragment() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "81292a00a75b165464f6f8f5b5c73623", 6917529027641081856L, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "81292a00a75b165464f6f8f5b5c73623", new Class[]{}, Void.TYPE);
            return;
        }
        // Used as the log tag in the error callbacks of both hideLoading and computeVisibility.
        tag = NewIMAllChatListFragment.class.getSimpleName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "fb7bb9a5e93d8566afe6c24939a67abb", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "fb7bb9a5e93d8566afe6c24939a67abb", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // initPresenter is called only after the inherited view is built, because it reads view
        // fields such as mEmptyTv2 and mEmptyBt.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initPresenter();
        return view;
    }


    /**
     * Creates the presenter, starts the first load and renders each session list it emits. If the
     * fragment has no activity, this returns early and presenter stays null, so hideLoading and
     * computeVisibility then do nothing.
     */
    private void initPresenter() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "d31efce528b476a91cd80529c8c1fba5", 4611686018427387904L, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "d31efce528b476a91cd80529c8c1fba5", new Class[]{}, Void.TYPE);
            return;
        }

        if (getActivity() == null) {
            return;
        }

        // The observer below toggles only mSvEmpty and mRecycleView, so these secondary
        // empty-state views are hidden once here.
        mEmptyTv2.setVisibility(View.GONE);
        mEmptyBt.setVisibility(View.GONE);

        // On a repeat call the old presenter is detached from the lifecycle, destroyed and its
        // observers for this fragment removed, so only one presenter feeds the list.
        if (presenter != null) {
            getLifecycle().removeObserver(presenter);
            presenter.onDestroy();
            presenter.getSessionsLiveData().removeObservers(this);
        }
        presenter = new IMAllSessionPresenter(getActivity());

        // As a lifecycle observer the presenter receives the fragment's lifecycle events.
        getLifecycle().addObserver(presenter);

        // Must follow the presenter assignment, because hideLoading returns early while presenter is
        // null.
        hideLoading();

        // With this fragment as LifecycleOwner, the callback fires only while the fragment is at
        // least started and is removed when it is destroyed.
        presenter.getSessionsLiveData().observe(this, new Observer<List<ChatListItem>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onChanged(@Nullable List<ChatListItem> cancelListeners) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{cancelListeners}, this, changeQuickRedirect, false, "67b360eef9079157e8cce19d842a6185", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{cancelListeners}, this, changeQuickRedirect, false, "67b360eef9079157e8cce19d842a6185", new Class[]{List.class}, Void.TYPE);
                } else if (cancelListeners != null && cancelListeners.size() > 0) {
                    // Reached for a list with at least one item; the list is handed to the adapter
                    // and the empty view is hidden.
                    mRecycleView.setVisibility(View.VISIBLE);
                    mSvEmpty.setVisibility(View.GONE);
                    adapter.setData(cancelListeners);
                } else {
                    // A null or empty list (size 0) lands here and shows the empty view with the
                    // chat_all_empty text instead of the list.
                    mEmptyTv.setText(getResources().getString(R.string.chat_all_empty));
                    mRecycleView.setVisibility(View.GONE);
                    mSvEmpty.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    /**
     * Shows the R.string.loading progress, then asks the presenter for more sessions through
     * loadMore. The callback receives only a hasMore flag and touches no list data; it ends the
     * progress on both result and error.
     */
    @Override
    public final void hideLoading() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "526228d415b8f3e1d9ee8874647bb3b5", 4611686018427387904L, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "526228d415b8f3e1d9ee8874647bb3b5", new Class[]{}, Void.TYPE);
            return;
        }
        if (presenter == null) {
            return;
        }
        showProgress(R.string.loading);
        presenter.loadMore(new IIMPresenter.LoadCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    // Does nothing; progress and footer state are handled in onResult and onError.
                    @Override
                    public final void onLoaded() {

                    }

                    @Override
                    public final void onResult(boolean hasMore) {
                        Exist.b(Exist.a() ? 1 : 0);
                        if (PatchProxy.isSupport(new Object[]{(byte) (hasMore ? 1 : 0)}, this, changeQuickRedirect, false, "5e2c2f5327af28fc27677a29d23248b9", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{(byte) (hasMore ? 1 : 0)}, this, changeQuickRedirect, false, "5e2c2f5327af28fc27677a29d23248b9", new Class[]{Boolean.TYPE}, Void.TYPE);
                            return;
                        }
                        hideProgress();
                        adapter.setHasMore(hasMore);
                        // With a null mRefreshView footer handling is skipped. Otherwise a running
                        // footer refresh is completed and footer refresh is enabled again after
                        // every result.
                        if (mRefreshView != null) {
                            if (mRefreshView.isFooterRefreshing()) {
                                mRefreshView.onFooterRefreshComplete();
                            }
                            mRefreshView.setFooterRefreshale(true);
                        }
                    }

                    @Override
                    public final void onError(Throwable throwable) {
                        Exist.b(Exist.a() ? 1 : 0);
                        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "e519c06834bf0667fb30026d068d501f", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "e519c06834bf0667fb30026d068d501f", new Class[]{Throwable.class}, Void.TYPE);
                            return;
                        }
                        // On failure the adapter's hasMore flag and footer enablement stay as they
                        // were; only the progress and a running footer refresh are ended.
                        LogUtils2.error(tag, throwable);
                        hideProgress();
                        if (mRefreshView != null && mRefreshView.isFooterRefreshing()) {
                            mRefreshView.onFooterRefreshComplete();
                        }
                    }
                }

        );
    }



    /**
     * Delegates to computeVisibility, so both entry points run the same first-page reload.
     */
    @Override
    public final void computeVisibilityPlaceholder() {
        computeVisibility();
    }

    /**
     * 开始刷新
     */
    @Override
    public final void computeVisibility() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "3a5670a608260d6ed59329b9c5bafbe2", 4611686018427387904L, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "3a5670a608260d6ed59329b9c5bafbe2", new Class[]{}, Void.TYPE);
            return;
        }

        // Pull-to-refresh from the header. Unlike hideLoading, it shows no progress indicator and
        // leaves the footer alone.
        if (presenter == null) {
            return;
        }
        // Reloads from the first page. The callback only ends a running header refresh and updates
        // the adapter's hasMore flag.
        presenter.loadFirstPage(new IIMPresenter.LoadCallback() {
            @Override
            public final void onLoaded() {

            }

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onResult(boolean hasMore) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{(byte) (hasMore ? 1 : 0)}, this, changeQuickRedirect, false, "d906cc4aaf43e01cc31e2cc349f41a81", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{(byte) (hasMore ? 1 : 0)}, this, changeQuickRedirect, false, "d906cc4aaf43e01cc31e2cc349f41a81", new Class[]{Boolean.TYPE}, Void.TYPE);
                    return;
                }
                // The header is completed only if it is actually refreshing, and before the
                // adapter gets the new hasMore value.
                if (mRefreshView != null && mRefreshView.isHeaderRefreshing()) {
                    mRefreshView.onHeaderRefreshComplete();
                }
                adapter.setHasMore(hasMore);
            }

            @Override
            public final void onError(Throwable throwable) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "e5dfbe9bc3570bdff1739deed6f8b727", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "e5dfbe9bc3570bdff1739deed6f8b727", new Class[]{Throwable.class}, Void.TYPE);
                    return;
                }
                // On error the adapter's hasMore flag is kept; only logging and ending a running
                // header refresh happen.
                LogUtils2.error(tag, throwable);
                if (mRefreshView != null && mRefreshView.isHeaderRefreshing()) {
                    mRefreshView.onHeaderRefreshComplete();
                }
            }
        });
    }

}
