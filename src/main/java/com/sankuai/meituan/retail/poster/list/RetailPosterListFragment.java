/*
 * Shows one tab of a poster list, picked by the "tabId" argument. The view is inflated and bound
 * first, then a PosterListPresenter is built for the tab and shared with a
 * RetailPosterListAdapter, and the first load starts at once. The presenter answers through the
 * PosterContract.View methods: showPosters fills the adapter, setFooterRefreshable toggles
 * load-more, and finishRefresh stops whichever pull is running. Pull-down, pull-up and tapping the
 * empty view lead back to the presenter's reload or loadMore, and onDestroyView detaches it.
 */
package com.sankuai.meituan.retail.poster.list;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.seed.SeedTracker;
import com.sankuai.meituan.retail.widget.recyclerview.EmptyRecyclerView;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;

import java.util.List;

public class RetailPosterListFragment extends BaseFragment implements PosterContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.pull_to_load_poster)
    public PullToRefreshView mPullToLoadPoster;
    @BindView(R.id.poster_list)
    public EmptyRecyclerView mPosterList;
    @BindView(R.id.view_empty)
    public EmptyView mEmptyView;
    public RetailPosterListAdapter adapter;
    /**
     * Tab index read from the arguments; only 0, 1 and 2 choose a tracking status and empty-state
     * wording, and any other value leaves both at their defaults.
     */
    public int tabId;
    public PosterContract.Presenter presenter;
    /**
     * Starting page handed to the presenter's constructor; nothing in this class changes it after
     * that.
     */
    public int pageIndex = 1;

    static {
        Paladin.record(-2814891208283258353L);
    }

    /**
     * Static accessor the pull listeners use to reach the presenter; it returns null until
     * initView has run.
     */
    public static PosterContract.Presenter getPresenter(RetailPosterListFragment fragment) {
        return fragment.presenter;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // tabId is read again here because this callback can arrive before onCreateView. For
        // example, tabId 1 reports status 2, while tabId 7 keeps status 0 and reports nothing.
        if (isVisibleToUser) {
            int status = 0;
            if (getArguments() != null) {
                tabId = getArguments().getInt("tabId");
            }
            switch (tabId) {
                case 0:
                    status = 1;
                    break;
                case 1:
                    status = 2;
                    break;
                case 2:
                    status = 3;
                    break;
                default:
                    break;
            }
            if (status != 0) {
                SeedTracker.reportFragmentStatus(this, status);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity())
                .inflate(Paladin.trace(R.layout.retail_fragment_poster_list), container, false);
        // initView must run before initRefresh so the presenter exists before any pull listener
        // can call it.
        initView(view);
        initRefresh();
        return view;
    }

    private void initView(View view) {
        ButterKnife.bind(this, view);
        // Unlike setUserVisibleHint, this path does not check getArguments for null, so the
        // fragment needs arguments by this point.
        tabId = getArguments().getInt("tabId");
        presenter = new PosterListPresenter(this, tabId, pageIndex);
        // This attach is paired with detachView in onDestroyView.
        presenter.attachView(this);
        adapter = new RetailPosterListAdapter((BaseActivity) getActivity(), presenter, tabId);
        mPosterList.setAdapter(adapter);
        mPosterList.setEmptyView(mEmptyView);
        // The empty text is a fixed prefix, a word for the tab and a fixed suffix; tabId 1 gives
        // "暂无待展示海报", and an unknown tab gives just "暂无海报".
        StringBuilder emptyText = new StringBuilder("暂无");
        switch (tabId) {
            case 0:
                emptyText.append("展示中");
                break;
            case 1:
                emptyText.append("待展示");
                break;
            case 2:
                emptyText.append("未上架");
                break;
            default:
                break;
        }
        mEmptyView.setEmptyTextImage(Paladin.trace(R.drawable.retail_shop_good_empty), emptyText.append("海报").toString());
        mEmptyView.emptyText.setTextSize(14);
        mEmptyView.setOnClickListener(new RetailPosterListFragment$1(this));
        // Starts the first load as soon as the views and adapter are ready.
        presenter.reload();
    }

    public final void refresh() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = RetailPosterListFragment.changeQuickRedirect;
        // If a registered redirect supports this call, it handles it and the method returns early;
        // the other PatchProxy checks in these files work the same way.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3e40f05506c58fce76ada0c696c2f8e4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3e40f05506c58fce76ada0c696c2f8e4");
            return;
        }
        // The null guard lets an empty-view tap that comes before initView do nothing instead of
        // throwing.
        if (presenter != null) {
            presenter.reload();
        }
    }

    private void initRefresh() {
        //加载和刷新
        mPullToLoadPoster.setHeaderRefreshable(true);
        mPullToLoadPoster.setFooterRefreshale(true);

        mPullToLoadPoster.setOnHeaderRefreshListener(new RetailPosterListFragment$2(this));
        mPullToLoadPoster.setOnFooterRefreshListener(new RetailPosterListFragment$3(this));
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public final void finishRefresh() {
        // Only the header or footer that is actually refreshing gets reset, so one callback serves
        // both the end of a reload and the end of a load-more.
        if (mPullToLoadPoster.isHeaderRefreshing()) {
            mPullToLoadPoster.resetHeader();
        }
        if (mPullToLoadPoster.isFooterRefreshing()) {
            mPullToLoadPoster.resetFooter();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public String getNetWorkTag() {
        // The hosting activity must be a BaseActivity, or this cast throws.
        return ((BaseActivity) getActivity()).getNetWorkTag();
    }

    @Override
    public final void setFooterRefreshable(boolean has) {
        Object[] objArr = {new Byte(has ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = RetailPosterListFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "044382455a405d8e53af9494cac6d058", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "044382455a405d8e53af9494cac6d058");
            return;
        }
        // Passing false turns off pull-up load-more, and passing true turns it back on.
        mPullToLoadPoster.setFooterRefreshale(has);
    }

    @Override
    public final void showPosters(List<SimpleTypedItem> posters) {
        Object[] objArr = {posters};
        ChangeQuickRedirect changeQuickRedirect = RetailPosterListFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9db13958dcff4984e1fecca0ab98f19d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9db13958dcff4984e1fecca0ab98f19d");
            return;
        }
        adapter.setData(posters);
    }
}
