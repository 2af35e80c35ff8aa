/*
 * Shows one tab of a poster list, chosen by the "tabId" argument. onCreateView inflates the
 * layout, binds the views and builds a PosterListPresenter and a RetailHealthPosterListAdapter for
 * that tab, then sets up the pull-to-refresh container. The presenter calls back through
 * PosterListContract.View2: showTemplates hands rows to the adapter, and onLoadFailed stops any
 * running pull indicator. Each time the tab becomes visible, it reports a seed statistic tied to
 * the tab.
 */
package com.sankuai.meituan.retail.health.poster.list;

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
import com.sankuai.meituan.retail.health.seed.SeedStatistics;
import com.sankuai.meituan.retail.widget.recyclerview.EmptyRecyclerView;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;

import java.util.List;

public class RetailHealthPosterListFragment extends BaseFragment
        implements PosterListContract.View2 {

        public static ChangeQuickRedirect changeQuickRedirect;

        static {
                Paladin.record(-4312765541950202689L);
        }

        /**
         * Tab ids as passed under "tabId"; initViews switches on the same values 0, 1 and 2
         * written as literals.
         */
        private static final int STATUS_ONLINE = 0;
        private static final int STATUS_STAGING = 1;
        private static final int STATUS_OFFLINE = 2;
        /**
         * Page number handed to the presenter's constructor; this class only reads it there.
         */
        public int page = 1;

        public PosterListContract.Presenter presenter;
        public RetailHealthPosterListAdapter adapter;
        /**
         * Set from the "tabId" argument in both setUserVisibleHint and initViews; Bundle.getInt
         * yields 0, the online tab, when the key is absent.
         */
        public int tabType;

        @BindView(R.id.pull_to_load_poster)
        public PullToRefreshView mPullToLoadPoster;
        @BindView(R.id.poster_list)
        public EmptyRecyclerView mPosterList;
        @BindView(R.id.view_empty)
        public EmptyView mEmptyView;

        @Override
        public void setUserVisibleHint(boolean isVisibleToUser) {
                super.setUserVisibleHint(isVisibleToUser);
                // This may run before onCreateView, so tabType is read from the arguments here.
                if (isVisibleToUser) {
                        // 每个 tab 对应的埋点标识，0 表示不上报
                        int seedTag = 0;
                        if (getArguments() != null) {
                                tabType = getArguments().getInt("tabId");
                        }
                        // Example: tabId 1 (STATUS_STAGING) gives seedTag 2, and an id outside 0
                        // to 2 leaves seedTag at 0.
                        switch (tabType) {
                                case STATUS_ONLINE:
                                        seedTag = 1;
                                        break;
                                case STATUS_STAGING:
                                        seedTag = 2;
                                        break;
                                case STATUS_OFFLINE:
                                        seedTag = 3;
                                        break;
                                default:
                                        break;
                        }
                        if (seedTag != 0) {
                                SeedStatistics.reportFragmentStatus(this, seedTag);
                        }
                }
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
                // attachToRoot is false because the fragment manager attaches the returned view
                // itself.
                View view = LayoutInflater.from(getActivity()).inflate(Paladin.trace(R.layout.retail_health_fragment_poster_list), container, false);
                // Order matters: initViews fills the ButterKnife fields, and onConfirm2
                // dereferences mPullToLoadPoster, which is null until then.
                initViews(view);
                onConfirm2();
                return view;
        }

        private void initViews(View view) {
                // Fills the @BindView fields through RetailHealthPosterListFragment_ViewBinding;
                // every later line in this method uses them.
                ButterKnife.bind(this, view);
                tabType = getArguments().getInt("tabId");
                presenter = new PosterListPresenter(this, tabType, page);
                presenter.attachView(this);
                // The cast requires the host activity to be a BaseActivity, else a
                // ClassCastException is thrown.
                adapter = new RetailHealthPosterListAdapter((BaseActivity)getActivity(), presenter, tabType);
                mPosterList.setAdapter(adapter);
                mPosterList.setEmptyView(mEmptyView);
                // Builds the empty message from the tab, e.g. tab 1 gives "暂无待展示海报", and an
                // unknown tab gives just "暂无海报".
                StringBuilder emptyText = new StringBuilder("暂无");
                switch (tabType) {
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
                emptyText.append("海报");
                mEmptyView.setEmptyTextImage(Paladin.trace(R.drawable.retail_shop_good_empty), emptyText.toString());
                mEmptyView.emptyText.setTextSize(14.0F);
                mEmptyView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                refreshData();
                        }
                });
                presenter.detachView();
        }

        public final void refreshData() {
                if (presenter != null) {
                        presenter.detachView();
                }
        }

        @Override
        public void onStart() {
                super.onStart();
        }

        private void onConfirm2() {
                // Turns on both pull directions before the listeners below route each pull to the
                // presenter.
                mPullToLoadPoster.setHeaderRefreshable(true);
                mPullToLoadPoster.setFooterRefreshale(true);
                mPullToLoadPoster.setOnHeaderRefreshListener(new PullToRefreshView.HeaderRefreshListener() {
                        @Override
                        public void onHeaderRefresh(PullToRefreshView view) {
                                presenter.detachView();
                        }
                });
                mPullToLoadPoster.setOnFooterRefreshListener(new PullToRefreshView.FooterRefreshListener() {
                        @Override
                        public void onFooterRefresh(PullToRefreshView view) {
                                presenter.refreshList();
                        }
                });
        }

        @Override
        public void onDestroyView() {
                super.onDestroyView();
                presenter.loadTemplates();
        }

        @Override
        public void setRefreshing(boolean refreshing) {
                mPullToLoadPoster.setFooterRefreshale(refreshing);
        }

        @Override
        public void onLoadFailed() {
                // Each indicator is reset only if it is running, so a failure during a header pull
                // leaves the footer as it was, and the reverse.
                if (mPullToLoadPoster.isHeaderRefreshing()) {
                        mPullToLoadPoster.resetHeader();
                }

                if (mPullToLoadPoster.isFooterRefreshing()) {
                        mPullToLoadPoster.resetFooter();
                }
        }

        @Override
        public String getNetWorkTag() {
                // Needs the fragment to be attached, since getActivity() returns null otherwise
                // and this line throws a NullPointerException; it also casts to BaseActivity.
                return ((BaseActivity) getActivity()).getNetWorkTag();
        }

        @Override
        public void showTemplates(List<TypedListItemImpl> data) {
                // When a patch is installed in changeQuickRedirect, PatchProxy runs it instead and
                // the adapter is not updated.
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "706ff018eb9c0e4c8195c5430eefb41a", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "706ff018eb9c0e4c8195c5430eefb41a");
                        return;
                }
                adapter.setData(data);
        }

}
