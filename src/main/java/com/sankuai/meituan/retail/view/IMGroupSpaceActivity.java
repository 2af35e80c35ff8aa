/*
 * Lists a group's files in a RecyclerView inside a pull-to-refresh container, and offers a logout
 * button that acts on the group. Views are bound in onActivityCreated, after which initView sets
 * up the list and the refresh listeners. Data comes from a GroupFilesPresenter built by
 * getPresenterFactory. The View2 methods are the presenter's way back into the screen, to show
 * loading states, set the adapter and report paging progress. Pulling the footer asks the
 * presenter for more items until loadPageEnd turns footer refresh off. The logout click hands the
 * intent's group id to the presenter, and finishPageWithResult closes the screen with RESULT_OK.
 */
package com.sankuai.meituan.retail.view;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.GroupSpaceFileContract;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity;
import com.sankuai.meituan.retail.presenter.GroupFilesPresenter;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.utils.ObjectIdentity;

@Deprecated
public class IMGroupSpaceActivity extends RetailMVPActivity<GroupFilesPresenter> implements GroupSpaceFileContract.View2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * ButterKnife.bind fills these in during onActivityCreated; they are null and unusable before
     * that.
     */
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    @BindView(R.id.refreshView)
    public PullToRefreshView mRefreshView;

    static {
        Paladin.record(1264325200317802655L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // When PatchProxy reports support, a patch registered via changeQuickRedirect takes over
        // the whole method; the same guard opens the other methods here.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "113e983deeee514030a256d528bacb8d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "113e983deeee514030a256d528bacb8d");
            return;
        }
        getWindow().setBackgroundDrawableResource(R.color.white);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "548482595c1a239092de71d9fff5488f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "548482595c1a239092de71d9fff5488f");
            return;
        }

        super.onActivityCreated(savedInstanceState);
        // Binding must come before initView, because initView dereferences mRecyclerView and
        // mRefreshView.
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "47f411a6e0c0ef22d80d5c7969cb3b33", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "47f411a6e0c0ef22d80d5c7969cb3b33");
            return;
        }
        // This is a vertical linear layout manager; without a layout manager the RecyclerView lays
        // out no children.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);

        mRecyclerView.setLayoutManager(layoutManager);
        // Only the footer can trigger loading. Header pulls are disabled here, and
        // HeaderRefreshListener checks the same flag, so a pull never reaches presenter.refresh
        // while it stays false.
        mRefreshView.setHeaderRefreshable(false);
        mRefreshView.setFooterRefreshale(true);
        mRefreshView.setOnHeaderRefreshListener(new HeaderRefreshListener());
        mRefreshView.setOnFooterRefreshListener(new FooterRefreshListener());

        setTitle(R.string.retail_im_group_space_title_text);
    }

    @Override
    public void showNewLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ffa9d2bc30843d387f637cf65fb005a8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ffa9d2bc30843d387f637cf65fb005a8");
            return;
        }
        showProgressDialog();
    }

    @Override
    public void hiddenNewLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f07c4d730c754c231772ea5b398ef72f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f07c4d730c754c231772ea5b398ef72f");
            return;
        }
        hiddenProgressDialog();
    }

    @Override
    public void showLoadingProgress() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7952d1536f1296128415160acdc24f96", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7952d1536f1296128415160acdc24f96");
            return;
        }
        showProgress("");
    }

    @Override
    public void hiddenLoadingProgress() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ab9e960b6e3e980bc2799378083b306c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ab9e960b6e3e980bc2799378083b306c");
            return;
        }
        hideProgress();
    }

    @Override
    public void setRecyclerViewAdapter(RecyclerView.Adapter adapter) {
        if (PatchProxy.isSupport(new Object[]{adapter}, this, changeQuickRedirect, false, "f99bd28ba6619b12f5bc95a856b883a3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{adapter}, this, changeQuickRedirect, false, "f99bd28ba6619b12f5bc95a856b883a3");
            return;
        }
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public String getPageTag() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2634d8d00ff8dae0aba5726ab286db7d", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2634d8d00ff8dae0aba5726ab286db7d");
        }
        return ObjectIdentity.identityOf(this);
    }

    @Override
    public void loadPageEnd() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "245ed8e652adc5189e531fbff4b6f2c8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "245ed8e652adc5189e531fbff4b6f2c8");
            return;
        }
        mRefreshView.setFooterRefreshale(false);
    }

    @Override
    public void loadPageComplete() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "91a024044fac1db44eb2fc3de17a80fa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "91a024044fac1db44eb2fc3de17a80fa");
            return;
        }
        mRefreshView.resetFooter();
    }

    @Override
    public void refreshPageComplete() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9dbff45d61f5953db5a3ef7a3fec7b63", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9dbff45d61f5953db5a3ef7a3fec7b63");
            return;
        }
        mRefreshView.resetHeader();
    }

    @Override
    public long getGroupId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9dbc644b100e50ae689055ca153d7d14", 4611686018427387904L)) {
            return (long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9dbc644b100e50ae689055ca153d7d14");
        }
        return getIntent().getLongExtra("groupId", 0);
    }

    @Override
    public PresenterProvider2<GroupFilesPresenter> getPresenterFactory() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "71a62f1087c9d62234cd4b89d3bb9485", 4611686018427387904L)) {
            return (PresenterProvider2) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "71a62f1087c9d62234cd4b89d3bb9485");
        }
        // The provider builds a new GroupFilesPresenter on every getPresenter call.
        return new PresenterProvider2() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final BasePresenter2 getPresenter() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5ac26655d07765b20268c6460bd3e7e7", 4611686018427387904L)) {
                    return (GroupFilesPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5ac26655d07765b20268c6460bd3e7e7");
                }
                return new GroupFilesPresenter();
            }
        };
    }

    @Override
    public int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3fb89d88ccb6171f683918e2150e2552", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3fb89d88ccb6171f683918e2150e2552");
        }
        return Paladin.trace(R.layout.retail_im_group_space_layout);
    }

    /**
     * The binding class's debounced listener on the logout view calls this; the view argument is
     * not used.
     */
    @OnClick(R.id.logout)
    public void logoutGroup(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "b4e3b4e1ebe168634ad647baf1b0712a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "b4e3b4e1ebe168634ad647baf1b0712a");
            return;
        }
        getPresenter().selectGroup(getGroupId());
    }

    @Override
    public void finishPageWithResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b6f78732db6feb2b777671a6023e43b8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b6f78732db6feb2b777671a6023e43b8");
            return;
        }
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public Activity getPageActivity() {
        return this;
    }

    @Override
    public android.arch.lifecycle.LifecycleOwner getPageLifecycleOwner() {
        return this;
    }

    @Override
    public String reportOceanCid() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b2555d39ed22455bff724c6a15d6aea8", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b2555d39ed22455bff724c6a15d6aea8");
        }
        return "c_ixvoza_online_e_mu7e52hj";
    }

    /**
     * Guarded by headerRefreshable, which initView sets to false, so as configured here a header
     * pull does nothing.
     */
    private final class HeaderRefreshListener implements PullToRefreshView.OnHeaderRefreshListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void onHeaderRefresh(PullToRefreshView refreshView) {
            if (refreshView != null && refreshView.headerRefreshable) {
                getPresenter().refresh();
            }
        }
    }

    /**
     * Requests the next page only while footerRefreshable is true; that flag is cleared once
     * loadPageEnd runs.
     */
    private final class FooterRefreshListener implements PullToRefreshView.OnFooterRefreshListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        private FooterRefreshListener() {
            if (PatchProxy.isSupport(new Object[]{IMGroupSpaceActivity.this}, this, changeQuickRedirect, false, "03ae7391748d1ab30c55cbda9140f4cd", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{IMGroupSpaceActivity.this}, this, changeQuickRedirect, false, "03ae7391748d1ab30c55cbda9140f4cd");
            }
        }

        @Override
        public final void onFooterRefresh(PullToRefreshView refreshView) {
            if (refreshView == null || !refreshView.footerRefreshable) {
                return;
            }
            getPresenter().loadMore();
        }
    }
}
