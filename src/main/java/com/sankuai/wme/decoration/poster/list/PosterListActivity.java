/*
 * Hosts the poster list screen: a RecyclerView inside a pull-to-refresh container, plus a bottom
 * button that opens the add-poster page. It creates the presenter and attaches itself as the view
 * before building the adapter, which also receives the presenter. The presenter drives loading. It
 * is asked to refresh on every start and on pull-down, and to load more on pull-up. It reports
 * back through setData, setFooterRefreshable and onLoadComplete. The view is detached again in
 * onDestroy.
 */
package com.sankuai.wme.decoration.poster.list;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.ocean.OceanTracker;

import java.util.List;

public class PosterListActivity extends BaseTitleBackActivity implements PosterActions.PosterListView {

    @BindView(R.id.poster_list)
    public RecyclerView mPosterList;

    @BindView(R.id.pull_to_load_poster)
    public PullToRefreshView mPullToLoadPosterView;

    private PosterListAdapter mPosterListAdapter;

    private PosterActions.Listener mPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poster_list);
        // Must follow setContentView, because binding looks up views in the content layout; the
        // bound fields stay null until then.
        ButterKnife.bind(this);
        mPresenter = new PosterListPresenterImpl();
        mPresenter.attachView(this);
        mPosterListAdapter = new PosterListAdapter(this, mPresenter);
        mPosterList.setAdapter(mPosterListAdapter);
        initPullToRefreshView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart also runs when the screen becomes visible again, for example after coming back
        // from the add-poster page, so the list is reloaded each time.
        mPresenter.refresh();
    }

    @Override
    public void onResume() {
        // page view tracking
        OceanTracker.trackPageView(this, "c_x6bhvw6y");
        super.onResume();
    }


    private void initPullToRefreshView() {
        mPullToLoadPosterView.setHeaderRefreshable(true);
        // Pull-up loading starts enabled, and the presenter can turn it off later through
        // setFooterRefreshable.
        mPullToLoadPosterView.setFooterRefreshale(true);
        mPullToLoadPosterView.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(PullToRefreshView view) {
                mPresenter.refresh();
            }
        });
        mPullToLoadPosterView.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
            @Override
            public void onFooterRefresh(PullToRefreshView view) {
                mPresenter.loadMore();
            }
        });
    }

    @OnClick(R.id.bottom_add_poster)
    public void navigateToAddPosterPage() {
        // Navigation is started first, and the click is tracked under the same page ID used for
        // the page view in onResume.
        Router.getInstance().build("/shopDecoration/addPoster").navigate(this);

        OceanTracker.event(this,"c_x6bhvw6y", "b_lpcnmexu").click().send();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    @Override
    public void onLoadComplete() {
        // Each state is checked separately. A completion that arrives when neither gesture is
        // active, as after the refresh started in onStart, changes nothing.
        if (mPullToLoadPosterView.isHeaderRefreshing()) {
            mPullToLoadPosterView.onHeaderRefreshComplete();
        }
        if (mPullToLoadPosterView.isFooterRefreshing()) {
            mPullToLoadPosterView.onFooterRefreshComplete();
        }
    }

    @Override
    public void setFooterRefreshable(boolean isRefresable) {
        mPullToLoadPosterView.setFooterRefreshale(isRefresable);
    }

    @Override
    public void setData(List<ListItem> data) {
        mPosterListAdapter.setData(data);
    }
}
