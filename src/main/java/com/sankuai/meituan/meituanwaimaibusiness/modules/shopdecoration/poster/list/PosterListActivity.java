/*
 * Shows a pull-to-refresh list of posters and hands user actions to a presenter created in
 * onCreate. onCreate binds the views, builds the presenter, attaches itself as the presenter's
 * view, and gives the adapter the same presenter so list items reach it too. Pull-down and each
 * onStart call refresh, and pull-up calls loadMore. The presenter answers through setData,
 * setFooterRefreshable and onLoadComplete. The bottom button opens the add-poster route and logs a
 * click, and onDestroy detaches the presenter.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.list;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.shell.R;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.decoration.poster.list.ListItem;
import com.sankuai.wme.decoration.poster.list.PosterActions;
import com.sankuai.wme.decoration.poster.list.PosterListPresenterImpl;
import com.sankuai.wme.ocean.OceanTracker;

import java.util.List;

import pnf.this_.object.does.not.Exist;

public class PosterListActivity extends BaseTitleBackActivity implements PosterActions.PosterListView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled by ButterKnife.bind in onCreate and set to null again when the binding is unbound.
     */
    @BindView(R.id.boss_question_list)
    public RecyclerView mPosterList;
    /**
     * Null until onCreate creates it, so setData must not be reached before onCreate.
     */
    private PosterListAdapter mPosterListAdapter;
    /**
     * One presenter shared by the adapter and the pull gestures; it is attached in onCreate and
     * detached in onDestroy.
     */
    private PosterActions.Listener mPresenter;
    @BindView(R.id.tv_choose_food_count)
    public PullToRefreshView mPullToLoadPosterView;

    public PosterListActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6e88f110075ab265695735ef60f57e05", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6e88f110075ab265695735ef60f57e05", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Exist.record(Exist.isPresent() ? 1 : 0);
        // If a redirect takes over here, super.onCreate and all setup below are skipped along with
        // the rest.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "c9feaae1ad6b46e3caa406d39e9a90df", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "c9feaae1ad6b46e3caa406d39e9a90df", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_poster_list);
        // Must follow setContentView, because the views it looks up exist only once the layout is
        // inflated.
        ButterKnife.bind(this);
        this.mPresenter = new PosterListPresenterImpl();
        // Attached before the adapter and listeners are set up, so anything they trigger already
        // has a view to report to.
        this.mPresenter.attachView(this);
        this.mPosterListAdapter = new PosterListAdapter(this, this.mPresenter);
        this.mPosterList.setAdapter(this.mPosterListAdapter);
        // Listeners are installed last, since both of them call into mPresenter, which must exist
        // by then.
        initPullToRefreshView();
    }

    @Override
    public void onStart() {
        Exist.record(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ad6bf1d0a01c3fdaf4b3cfb4418105a6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ad6bf1d0a01c3fdaf4b3cfb4418105a6", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // Refreshing on every onStart reloads the list each time the screen returns to the
        // foreground, for example after coming back from the add-poster page.
        this.mPresenter.refresh();
    }

    @Override
    public void onResume() {
        Exist.record(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eb3db930d96dae4b8061c9bdf4b47383", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eb3db930d96dae4b8061c9bdf4b47383", new Class[0], Void.TYPE);
            return;
        }
        // Reports a page view on every resume, with the same page id used by the click event in
        // navigateToAddPosterPage.
        OceanTracker.trackPageView(this, "c_x6bhvw6y");
        super.onResume();
    }

    private void initPullToRefreshView() {
        Exist.record(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "66614739366be6e829b8c254488bc63d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "66614739366be6e829b8c254488bc63d", new Class[0], Void.TYPE);
            return;
        }
        // Both directions start enabled; setFooterRefreshable(false) can later turn pull-up off.
        this.mPullToLoadPosterView.setHeaderRefreshable(true);
        this.mPullToLoadPosterView.setFooterRefreshale(true);
        this.mPullToLoadPosterView.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onHeaderRefresh(PullToRefreshView pullToRefreshView) {
                Exist.record(Exist.isPresent() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{pullToRefreshView}, this, changeQuickRedirect, false, "9936bf742c8e96b2c7dccc86b751f815", 4611686018427387904L, new Class[]{PullToRefreshView.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{pullToRefreshView}, this, changeQuickRedirect, false, "9936bf742c8e96b2c7dccc86b751f815", new Class[]{PullToRefreshView.class}, Void.TYPE);
                    return;
                }
                // Pull-down starts a fresh load, and the header indicator stays until
                // onLoadComplete closes it.
                PosterListActivity.this.mPresenter.refresh();
            }
        });
        this.mPullToLoadPosterView.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onFooterRefresh(PullToRefreshView pullToRefreshView) {
                Exist.record(Exist.isPresent() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{pullToRefreshView}, this, changeQuickRedirect, false, "479082311778e5dff53f46f14b5405df", 4611686018427387904L, new Class[]{PullToRefreshView.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{pullToRefreshView}, this, changeQuickRedirect, false, "479082311778e5dff53f46f14b5405df", new Class[]{PullToRefreshView.class}, Void.TYPE);
                    return;
                }
                // Pull-up asks for the next page, and the footer indicator stays until
                // onLoadComplete closes it.
                PosterListActivity.this.mPresenter.loadMore();
            }
        });
    }

    @OnClick({R.id.bottom_add_poster})
    public void navigateToAddPosterPage() {
        Exist.record(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a7782015289c501021e2b4a9e8e1b642", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a7782015289c501021e2b4a9e8e1b642", new Class[0], Void.TYPE);
            return;
        }
        // Opens the add-poster screen by its router path, then sends a click event tied to this
        // page's id.
        Router.getInstance().build("/shopDecoration/addPoster").navigate(this);
        OceanTracker.trackClick(this, "c_x6bhvw6y", "b_lpcnmexu").build().send();
    }

    @Override
    public void onDestroy() {
        Exist.record(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4d4f83cd575f0617a4bc25f5a9f16166", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4d4f83cd575f0617a4bc25f5a9f16166", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Runs after super.onDestroy, so the presenter is told that its view is gone.
        this.mPresenter.detachView();
    }

    @Override // com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.list.PosterListContract.View
    public void onLoadComplete() {
        Exist.record(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cb30ee5f070c78139bd4429760de888e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cb30ee5f070c78139bd4429760de888e", new Class[0], Void.TYPE);
            return;
        }
        // One completion call cannot tell whether the load came from pull-down or pull-up, so each
        // indicator is checked and closed only if it is running. A load started by onStart with no
        // gesture active leaves both indicators untouched.
        if (this.mPullToLoadPosterView.isHeaderRefreshing()) {
            this.mPullToLoadPosterView.onHeaderRefreshComplete();
        }
        if (this.mPullToLoadPosterView.isFooterRefreshing()) {
            this.mPullToLoadPosterView.onFooterRefreshComplete();
        }
    }

    @Override // com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.list.PosterListContract.View
    public void setFooterRefreshable(boolean canLoadMore) {
        Exist.record(Exist.isPresent() ? 1 : 0);
        // The boolean is passed to the dispatch as a Byte, 1 for true and 0 for false.
        if (PatchProxy.isSupport(new Object[]{new Byte(canLoadMore ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "8de97ff56b355ade0e954a0ad13124c0", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(canLoadMore ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "8de97ff56b355ade0e954a0ad13124c0", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.mPullToLoadPosterView.setFooterRefreshale(canLoadMore);
    }

    @Override // com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.list.PosterListContract.View
    public void setData(List<ListItem> data) {
        Exist.record(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "574f98c07dcdf04aa1cf65e9fa4f50bd", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "574f98c07dcdf04aa1cf65e9fa4f50bd", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Hands the whole list to the adapter; whether it replaces or appends is decided there.
        this.mPosterListAdapter.setData(data);
    }
}
