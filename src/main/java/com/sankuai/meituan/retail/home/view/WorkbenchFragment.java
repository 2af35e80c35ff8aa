/*
 * Runs a workbench screen that shows the current store title, a horizontal menu strip, an optional
 * important-message card and an embedded today-orders fragment, driven by a WorkbenchPresenter
 * through the WorkbenchView callbacks. Store changes arrive through two SpHelper observers, which
 * post to the UI thread and then reload the menu or reset and reload everything. Pull-to-refresh
 * on refreshHeader reloads presenter data and hands the list refresh to the today-orders fragment,
 * whose callbacks stop the header again. A one-time tip popup is posted under the menu strip on
 * resume and dismissed when the fragment is hidden or its view destroyed. Most methods use views
 * bound in initViews, so they rely on it having run first.
 */
package com.sankuai.meituan.retail.home.view;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.yoda.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPFragment;
import com.sankuai.meituan.retail.common.poi.RetailMenuConfig;
import com.sankuai.meituan.retail.common.poi.RetailPoiInfo;
import com.sankuai.meituan.retail.common.util.AnalyticsReporter;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailAppInfo;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;
import com.sankuai.meituan.retail.home.presenter.WorkbenchPresenter;
import com.sankuai.meituan.retail.widget.popupwindow.RetailPromptPopupWindow;
import com.sankuai.meituan.retail.workbench2.model.ImportantMsg;
import com.sankuai.meituan.retail.workbench2.view.WorkbenchMenuAdapter;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.waimaib.account.restaurant.ChangePoiUtil;
import com.sankuai.reco.refreshhoverlayout.RefreshHeader;
import com.sankuai.reco.refreshhoverlayout.base.RefreshListener;
import com.sankuai.wme.baseui.fragment.FragmentRefreshCallback;
import com.sankuai.wme.baseui.manager.TopTabType;
import com.sankuai.wme.Router;
import com.sankuai.wme.fragment.refresh.RefreshCompleteListener;
import com.sankuai.wme.fragment.refresh.RefreshProgressListener;
import com.sankuai.wme.sp.SpHelper;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.ContextTagUtils;
import com.sankuai.wme.utils.DensityUtils;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class WorkbenchFragment extends RetailMVPFragment<WorkbenchPresenter> implements com.sankuai.meituan.retail.home.presenter.WorkbenchContract.WorkbenchView, FragmentRefreshCallback {
    // Robust hot-patch redirect; when a patch is loaded, calls are dispatched to it
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Kept after initMenu registers it so updateMenu can resize items to the new item count before
     * the adapter rebinds.
     */
    private WorkbenchMenuAdapter menuBinder;
    @BindView(R.id.tv_tips1)
    public TextView changePoiTV;
    @BindView(R.id.tv_tips2)
    public RecyclerView menuRV;
    @BindView(com.sankuai.meituan.shell.R.id.caption_img)
    public ConstraintLayout msgCL;
    @BindView(com.sankuai.meituan.shell.R.id.img_walkthroughs_step)
    public TextView msgTitleTV;
    @BindView(com.sankuai.meituan.shell.R.id.tips)
    public RefreshHeader refreshHeader;
    /**
     * Holds the latest tip popup so dismissPopup can close it on hide or view destruction; null
     * until WorkbenchTipRunnable first shows one.
     */
    public RetailPromptPopupWindow promptPopupWindow;

    /**
     * Registered for RetailPoiInfo changes in bindObservers and removed in onDestroyView; it
     * reloads only the menu.
     */
    private Observer retailPoiObserver;
    /**
     * Registered for PoiInfo changes; on a non-null change it may trigger a full reset and reload
     * through refreshAll.
     */
    private Observer poiInfoObserver;

    /**
     * Both observers are built once here, so bindObservers and onDestroyView pass the same
     * instances. Removal only works with the reference that was added.
     */
    public WorkbenchFragment() {
        // Each method here opens with this guard: when a patch handles the call it is dispatched
        // there and the rest of the body is skipped.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "005963cb257484f87732fcf2143bc61a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "005963cb257484f87732fcf2143bc61a", new Class[0], Void.TYPE);
            return;
        }
        this.retailPoiObserver = new Observer() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // java.util.Observer
            public final void update(Observable observable, Object obj) {
                if (PatchProxy.isSupport(new Object[]{observable, obj}, this, patchRedirect, false, "f63b6605ec7dd786a172cca868864f93", 4611686018427387904L, new Class[]{Observable.class, Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{observable, obj}, this, patchRedirect, false, "f63b6605ec7dd786a172cca868864f93", new Class[]{Observable.class, Object.class}, Void.TYPE);
                } else {
                    // The SpHelper notification may arrive on any thread, so the reload is posted
                    // to the UI thread, where the presenter updates views.
                    ThreadManager.getInstance().post(ThreadManager.ThreadType.UI, new Runnable() {
                        public static ChangeQuickRedirect patchRedirect;

                        @Override // java.lang.Runnable
                        public final void run() {
                            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b8cc2bf77f78c47fa0ab5bbfef09e1e3", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b8cc2bf77f78c47fa0ab5bbfef09e1e3", new Class[0], Void.TYPE);
                            } else if (WorkbenchFragment.this.getPresenter() != null) {
                                WorkbenchFragment.this.getPresenter().loadMenu();
                            }
                        }
                    });
                }
            }
        };
        this.poiInfoObserver = new Observer() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // java.util.Observer
            public final void update(Observable observable, Object obj) {
                if (!PatchProxy.isSupport(new Object[]{observable, obj}, this, patchRedirect, false, "f4666a6c9f41f4c169034defdfe965d3", 4611686018427387904L, new Class[]{Observable.class, Object.class}, Void.TYPE)) {
                    // A null payload is ignored entirely. Otherwise the payload is not read: the
                    // current POI is fetched again from AccountManager2 inside the posted task.
                    if (obj != null) {
                        ThreadManager.getInstance().post(ThreadManager.ThreadType.UI, new Runnable() {
                            public static ChangeQuickRedirect patchRedirect;

                            @Override // java.lang.Runnable
                            public final void run() {
                                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "1cd5e50f7a786da7c07b7691e80d78cf", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "1cd5e50f7a786da7c07b7691e80d78cf", new Class[0], Void.TYPE);
                                    return;
                                }
                                PoiInfo poiInfo = AccountManager2.getInstance().getCurrentPoi();
                                // Only a retail POI causes a refresh; a null or non-retail current
                                // POI leaves the screen as it is.
                                if (poiInfo != null && poiInfo.isRetail()) {
                                    WorkbenchFragment.refreshAll(WorkbenchFragment.this);
                                }
                            }
                        });
                    }
                } else {
                    PatchProxy.accessDispatch(new Object[]{observable, obj}, this, patchRedirect, false, "f4666a6c9f41f4c169034defdfe965d3", new Class[]{Observable.class, Object.class}, Void.TYPE);
                }
            }
        };
    }

    /**
     * Static entry used by the inner observer to reach the presenter. It resets the POI, then
     * reloads the menu, then refreshes data, in that order, and does nothing when there is no
     * presenter.
     */
    public static void refreshAll(WorkbenchFragment workbenchFragment) {
        if (PatchProxy.isSupport(new Object[0], workbenchFragment, patchRedirect, false, "791bf589ab53fe39f23c8c48a8a391b2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], workbenchFragment, patchRedirect, false, "791bf589ab53fe39f23c8c48a8a391b2", new Class[0], Void.TYPE);
            return;
        }
        if (workbenchFragment.getPresenter() != null) {
            workbenchFragment.getPresenter().resetPoi();
            workbenchFragment.getPresenter().loadMenu();
            workbenchFragment.getPresenter().refreshData();
        }
    }

    /**
     * Static accessor to the private obtainFragmentManager; it returns null when the fragment has
     * no activity.
     */
    public static FragmentManager getFragmentManagerOf(WorkbenchFragment workbenchFragment) {
        return workbenchFragment.obtainFragmentManager();
    }

    /**
     * Stops the pull-to-refresh animation for the today-orders callbacks. The null check covers
     * calls made before ButterKnife has bound refreshHeader.
     */
    public static void refreshHeaderOf(WorkbenchFragment workbenchFragment) {
        if (PatchProxy.isSupport(new Object[0], workbenchFragment, patchRedirect, false, "1903c492f327c9de3f3325b9e418fd2e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], workbenchFragment, patchRedirect, false, "1903c492f327c9de3f3325b9e418fd2e", new Class[0], Void.TYPE);
        } else if (workbenchFragment.refreshHeader != null) {
            workbenchFragment.refreshHeader.stopRefresh();
        }
    }

    @Override
    public final int getLayoutId() {
        return com.sankuai.meituan.retail.R.layout.retail_fragment_workbench_high;
    }

    @Override
    public final void initViews(@NonNull View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "30d9c0f776fad7b407139b07a6d00370", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "30d9c0f776fad7b407139b07a6d00370", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // ButterKnife.bind must come before the three setup calls, because they dereference menuRV
        // and refreshHeader; without it they would throw a NullPointerException.
        super.initViews(view);
        ButterKnife.bind(this, view);
        initMenu();
        setRefreshListener();
        // Runs after setRefreshListener so the embedded fragment's callbacks can stop a header
        // that already has its listener wired.
        initOrderFragment();
    }

    @Override
    public final PresenterProvider2<WorkbenchPresenter> createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "1b8a89ae1fd497941360681ecd178bde", 4611686018427387904L, new Class[0], PresenterProvider2.class)) {
            return (PresenterProvider2) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "1b8a89ae1fd497941360681ecd178bde", new Class[0], PresenterProvider2.class);
        }
        // Each call to getPresenter on this provider builds a new WorkbenchPresenter; any caching
        // is left to the caller.
        return new PresenterProvider2<WorkbenchPresenter>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2
            public final WorkbenchPresenter getPresenter() {
                return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "673dffc6ddfff7ed2bbeb2093da5a86f", 4611686018427387904L, new Class[0], WorkbenchPresenter.class) ? (WorkbenchPresenter) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "673dffc6ddfff7ed2bbeb2093da5a86f", new Class[0], WorkbenchPresenter.class) : new WorkbenchPresenter();
            }
        };
    }

    @Override
    public final void bindObservers() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "600aab2c4319a50709ef7373ed682937", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "600aab2c4319a50709ef7373ed682937", new Class[0], Void.TYPE);
            return;
        }
        // The base registrations run first, then both store observers are added with the instances
        // built in the constructor.
        super.bindObservers();
        SpHelper.getInstance().addObserver(RetailPoiInfo.class, this.retailPoiObserver);
        SpHelper.getInstance().addObserver(PoiInfo.class, this.poiInfoObserver);
    }

    @Override // android.support.v4.app.Fragment
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "8bd525ab32fdd59470e70633970f5199", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "8bd525ab32fdd59470e70633970f5199", new Class[0], Void.TYPE);
        } else {
            super.onDestroyView();
            // Removal uses the same observer references that bindObservers added, so after this no
            // store change can post reloads against a destroyed view.
            SpHelper.getInstance().removeObserver(RetailPoiInfo.class, this.retailPoiObserver);
            SpHelper.getInstance().removeObserver(PoiInfo.class, this.poiInfoObserver);
            // Closes a tip popup that may still be attached to the destroyed view hierarchy.
            dismissPopup();
        }
    }

    private void refreshPresenterData() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "791bf589ab53fe39f23c8c48a8a391b2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "791bf589ab53fe39f23c8c48a8a391b2", new Class[0], Void.TYPE);
            return;
        }
        if (getPresenter() != null) {
            getPresenter().resetPoi();
            getPresenter().loadMenu();
            getPresenter().refreshData();
        }
    }

    private void setRefreshListener() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4eb5df639bce936912ba19065f794b34", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4eb5df639bce936912ba19065f794b34", new Class[0], Void.TYPE);
        } else {
            // The listener first asks the presenter to reload data, then delegates the list
            // refresh to the today-orders fragment, whose completion callback later stops the
            // header.
            this.refreshHeader.setOnRefreshListener(new RefreshListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override // com.sankuai.reco.refreshhoverlayout.base.RefreshListener
                public final void onRefresh() {
                    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e3c0d77f762f47165faf688b352eb9b9", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e3c0d77f762f47165faf688b352eb9b9", new Class[0], Void.TYPE);
                        return;
                    }
                    if (WorkbenchFragment.this.getPresenter() != null) {
                        WorkbenchFragment.this.getPresenter().refreshData();
                    }
                    FragmentManager obtainFragmentManager = WorkbenchFragment.this.obtainFragmentManager();
                    if (obtainFragmentManager == null) {
                        // With no activity there is no fragment to finish the refresh, so the
                        // header is stopped at once instead of spinning indefinitely.
                        WorkbenchFragment.this.refreshHeader.stopRefresh();
                        return;
                    }
                    Fragment findFragmentByTag = obtainFragmentManager.findFragmentByTag(TopTabType.TODAY.name());
                    // The fragment must be a RetailOrderTodayFragment and currently added; a found
                    // but detached instance, or none at all, stops the header straight away.
                    if ((findFragmentByTag instanceof RetailOrderTodayFragment) && findFragmentByTag.isAdded()) {
                        ((RetailOrderTodayFragment) findFragmentByTag).refreshCurrentPage();
                    } else {
                        WorkbenchFragment.this.refreshHeader.stopRefresh();
                    }
                }
            });
        }
    }

    private void initMenu() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "f7620a4c96ea0647ad62f77261a42317", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "f7620a4c96ea0647ad62f77261a42317", new Class[0], Void.TYPE);
            return;
        }
        // Orientation 0 is horizontal and reverse layout is off, so menu items scroll left to
        // right in one row.
        this.menuRV.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
        DefaultMultiTypeAdapter adapter = new DefaultMultiTypeAdapter();
        this.menuBinder = new WorkbenchMenuAdapter();
        // Only RetailMenuConfig items have a binder. updateMenu passes lists of that type.
        adapter.registerViewType(RetailMenuConfig.class, this.menuBinder);
        this.menuRV.setAdapter(adapter);
    }

    private void initOrderFragment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d02d2080ea098e2afe93c629db85a133", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d02d2080ea098e2afe93c629db85a133", new Class[0], Void.TYPE);
            return;
        }
        // The activity's fragment manager is used, not a child manager, so the TODAY tag is looked
        // up and registered across the whole activity.
        FragmentManager obtainFragmentManager = obtainFragmentManager();
        if (obtainFragmentManager != null) {
            Fragment findFragmentByTag = obtainFragmentManager.findFragmentByTag(TopTabType.TODAY.name());
            // An existing tagged fragment, such as one restored by the manager, is reused; a new
            // one is created only when none is found.
            if (findFragmentByTag == null) {
                findFragmentByTag = new RetailOrderTodayFragment();
            }
            if (findFragmentByTag instanceof RetailOrderTodayFragment) {
                // The refresh callbacks are wired on every instance, whether created here or
                // reused, so they always point at this fragment.
                ((RetailOrderTodayFragment) findFragmentByTag).refreshCallback = new RefreshCompleteListener() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override // com.sankuai.wme.fragment.refresh.RefreshCompleteListener
                    public final void onRefreshComplete() {
                        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "13fda46a561de943f36cf137719d4f58", 4611686018427387904L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "13fda46a561de943f36cf137719d4f58", new Class[0], Void.TYPE);
                        } else {
                            WorkbenchFragment.refreshHeaderOf(WorkbenchFragment.this);
                        }
                    }
                };
                ((RetailOrderTodayFragment) findFragmentByTag).setRefreshAdapterListener(new RefreshProgressListener() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override // com.sankuai.wme.fragment.refresh.RefreshProgressListener
                    public final void onRefreshProgress(int i) {
                        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, patchRedirect, false, "2ecee13cab0a638df10b5de28d2fb124", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, patchRedirect, false, "2ecee13cab0a638df10b5de28d2fb124", new Class[]{Integer.TYPE}, Void.TYPE);
                        } else {
                            WorkbenchFragment.refreshHeaderOf(WorkbenchFragment.this);
                        }
                    }
                });
            }
            // Adding only when not yet added prevents a second add of the same instance.
            // commitAllowingStateLoss lets the commit go through even after the activity has saved
            // its state, at the risk of losing it on restore.
            if (!findFragmentByTag.isAdded()) {
                obtainFragmentManager.beginTransaction().add(com.sankuai.meituan.retail.R.id.retail_wb_order, findFragmentByTag, TopTabType.TODAY.name()).commitAllowingStateLoss();
            }
        }
    }

    @Override // android.support.v4.app.Fragment
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "055ba0193df09636b71eb104bf3db958", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "055ba0193df09636b71eb104bf3db958", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // Data reloads on every resume; the tip logic below runs afterwards under its own patch
        // guard.
        if (getPresenter() != null) {
            getPresenter().refreshData();
        }
        if (!PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "8ca3bedc562da643b2847958317db245", 4611686018427387904L, new Class[0], Void.TYPE)) {
            RetailAppInfo appInfo = RetailInfoHelper.getAppInfo();
            // The tip flag is read from stored app info each time. Posting onto menuRV delays the
            // popup until after layout, so the strip's position and height are known when it is
            // placed.
            if (appInfo.isShowWorkbenchTip()) {
                this.menuRV.post(new WorkbenchTipRunnable(appInfo));
                return;
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "8ca3bedc562da643b2847958317db245", new Class[0], Void.TYPE);
    }

    @Override // android.support.v4.app.Fragment
    public void onHiddenChanged(boolean z) {
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "48fd9ef126313d5e7edab4c2d2b93d40", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "48fd9ef126313d5e7edab4c2d2b93d40", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        super.onHiddenChanged(z);
        // Becoming visible again refreshes the presenter data; being hidden closes the tip popup
        // and loads nothing.
        if (!z) {
            if (getPresenter() != null) {
                getPresenter().refreshData();
            }
        } else {
            dismissPopup();
        }
    }

    @Override // com.sankuai.meituan.retail.home.presenter.WorkbenchContract.WorkbenchView
    public final void updateImportantInfo(@Nullable ImportantMsg.ImportantInfo importantInfo) {
        if (PatchProxy.isSupport(new Object[]{importantInfo}, this, patchRedirect, false, "1bfe10a09992c73d09a05468b841ff8e", 4611686018427387904L, new Class[]{ImportantMsg.ImportantInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{importantInfo}, this, patchRedirect, false, "1bfe10a09992c73d09a05468b841ff8e", new Class[]{ImportantMsg.ImportantInfo.class}, Void.TYPE);
        } else if (importantInfo == null) {
            this.msgCL.setVisibility(View.GONE);
        } else {
            this.msgCL.setVisibility(View.VISIBLE);
            this.msgCL.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "e107e9308cec51e75cc358bde48427e4", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "e107e9308cec51e75cc358bde48427e4", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // The click is reported before the link is checked, so it is counted even when
                    // nothing opens.
                    AnalyticsReporter.create("c_ixvoza_online_e_qw7uwbgs", "b_ixvoza_online_e_ip4il1dz_mc").report();
                    if (!TextUtils.isEmpty(importantInfo.link_url)) {
                        // Any link starting with "http", including one starting with "https",
                        // opens through the "/web" route with the link passed as the url extra;
                        // anything else is used directly as the route path.
                        if (importantInfo.link_url.startsWith("http")) {
                            Router.getInstance().build("/web").withString("url", importantInfo.link_url).navigate(view.getContext());
                        } else {
                            Router.getInstance().build(importantInfo.link_url).navigate(view.getContext());
                        }
                        // The card is hidden only after a navigation. With an empty link, a click
                        // just reports the event and the card stays visible.
                        WorkbenchFragment.this.msgCL.setVisibility(View.GONE);
                    }
                }
            });
            this.msgTitleTV.setText(importantInfo.title);
        }
    }

    /**
     * Deferred task that shows the workbench tip under the menu strip once and records that it has
     * been shown.
     */
    public final class WorkbenchTipRunnable implements Runnable {
        public static ChangeQuickRedirect patchRedirect;
        /**
         * The app info read in onResume; it is written back with the tip flag cleared after the
         * popup appears.
         */
        private final RetailAppInfo appInfo;

        WorkbenchTipRunnable(RetailAppInfo retailAppInfo) {
            this.appInfo = retailAppInfo;
        }

        @Override // java.lang.Runnable
        public final void run() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4f08908d6672f094d9fbca5c37701ad6", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4f08908d6672f094d9fbca5c37701ad6", new Class[0], Void.TYPE);
            } else if (WorkbenchFragment.this.getContext() != null && WorkbenchFragment.this.getActivity() != null && !WorkbenchFragment.this.getActivity().isFinishing() && WorkbenchFragment.this.isResumed() && !WorkbenchFragment.this.isHidden()) {
                WorkbenchFragment.this.promptPopupWindow = new RetailPromptPopupWindow(WorkbenchFragment.this.getContext());
                WorkbenchFragment.this.promptPopupWindow.setTipText(com.sankuai.meituan.retail.R.string.retail_workbench_tip);
                WorkbenchFragment.this.promptPopupWindow.initView();
                // The y offset is the strip's top in the window plus its height plus 2dp. With a
                // top of 300px, a height of 200px and 2dp equal to 6px, y is 506, just below the
                // strip, with an 8dp inset from the trailing edge.
                int[] iArr = new int[2];
                WorkbenchFragment.this.menuRV.getLocationInWindow(iArr);
                // 8388661 = Gravity.TOP | Gravity.END
                WorkbenchFragment.this.promptPopupWindow.showAtLocation(WorkbenchFragment.this.menuRV, 8388661, DensityUtils.dp2px(8.0f), iArr[1] + WorkbenchFragment.this.menuRV.getHeight() + DensityUtils.dp2px(2.0f));
                // The flag is cleared and stored only after a successful show. When the guard
                // above fails, the flag stays set and the next resume tries again.
                this.appInfo.setShowWorkbenchTip(false);
                RetailInfoHelper.setAppInfo(this.appInfo);
            }
        }
    }

    private void showWorkbenchTipIfNeeded() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "8ca3bedc562da643b2847958317db245", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "8ca3bedc562da643b2847958317db245", new Class[0], Void.TYPE);
            return;
        }
        RetailAppInfo appInfo = RetailInfoHelper.getAppInfo();
        if (appInfo.isShowWorkbenchTip()) {
            this.menuRV.post(new WorkbenchTipRunnable(appInfo));
        }
    }

    private void dismissPopup() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "7d52fa352f6f89e30685f3d1b540971f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "7d52fa352f6f89e30685f3d1b540971f", new Class[0], Void.TYPE);
        } else if (this.promptPopupWindow != null && this.promptPopupWindow.isShowing()) {
            this.promptPopupWindow.dismiss();
        }
    }

    @Override // com.sankuai.meituan.retail.home.presenter.WorkbenchContract.WorkbenchView
    public final void updatePoiTitle(boolean z, @NonNull String str) {
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0), str}, this, patchRedirect, false, "e987b0dca95e5b15a3c595176054d612", 4611686018427387904L, new Class[]{Boolean.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0), str}, this, patchRedirect, false, "e987b0dca95e5b15a3c595176054d612", new Class[]{Boolean.TYPE, String.class}, Void.TYPE);
            return;
        }
        // When z is true the title gets no click handler and no leading icon below. When z is
        // false, tapping reports a click and opens the store chooser.
        this.changePoiTV.setOnClickListener(z ? null : new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "0b201456381ce59efed8ce3773e6c994", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "0b201456381ce59efed8ce3773e6c994", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                AnalyticsReporter.create("c_ixvoza_online_e_qw7uwbgs", "b_ixvoza_online_e_w86rvif2_mc").report();
                ChangePoiUtil.startPoiChoose(WorkbenchFragment.this.getActivity(), -1);
            }
        });
        // Resource id 0 clears the drawable, so the change icon appears only when the title is
        // clickable.
        this.changePoiTV.setCompoundDrawablesWithIntrinsicBounds(z ? 0 : com.sankuai.meituan.retail.R.drawable.retail_poi_change, 0, 0, 0);
        this.changePoiTV.setText(str);
    }

    @Override // com.sankuai.meituan.retail.home.presenter.WorkbenchContract.WorkbenchView
    public final void updateMenu(@NonNull List<RetailMenuConfig> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, patchRedirect, false, "3e4e03600b67e33f51d1bd70df684206", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, patchRedirect, false, "3e4e03600b67e33f51d1bd70df684206", new Class[]{List.class}, Void.TYPE);
        } else if (this.menuRV.getAdapter() instanceof DefaultMultiTypeAdapter) {
            this.menuBinder.updateItemWidth(list.size(), getContext());
            ((DefaultMultiTypeAdapter) this.menuRV.getAdapter()).setItems(list);
        }
    }

    @Override // com.sankuai.wme.baseui.fragment.FragmentRefreshCallback
    public final void refreshCurrentFragment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "9c36767e7d33cdb1d30ac7030d9ae6da", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "9c36767e7d33cdb1d30ac7030d9ae6da", new Class[0], Void.TYPE);
            return;
        }
        // Forwards the refresh request to the today-orders fragment; nothing happens if it is
        // missing or does not implement FragmentRefreshCallback.
        Fragment findOrderTodayFragment = findOrderTodayFragment();
        if (findOrderTodayFragment instanceof FragmentRefreshCallback) {
            ((FragmentRefreshCallback) findOrderTodayFragment).refreshCurrentFragment();
        }
    }

    @Nullable
    private Fragment findOrderTodayFragment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "985d4bd1d34374066ce5052c05a44b67", 4611686018427387904L, new Class[0], Fragment.class)) {
            return (Fragment) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "985d4bd1d34374066ce5052c05a44b67", new Class[0], Fragment.class);
        }
        // Returns null when the fragment has no activity, and otherwise the fragment tagged TODAY,
        // which may be null if it was never added.
        FragmentManager obtainFragmentManager = obtainFragmentManager();
        if (obtainFragmentManager == null) {
            return null;
        }
        return obtainFragmentManager.findFragmentByTag(TopTabType.TODAY.name());
    }

    @Nullable
    private FragmentManager obtainFragmentManager() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "f08890a3de11522250253311ed6166f9", 4611686018427387904L, new Class[0], FragmentManager.class)) {
            return (FragmentManager) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "f08890a3de11522250253311ed6166f9", new Class[0], FragmentManager.class);
        }
        // A detached fragment has no activity, so null is returned, and callers that get null skip
        // fragment lookups or stop the refresh header.
        if (getActivity() == null) {
            return null;
        }
        return getActivity().getSupportFragmentManager();
    }

    @Override
    public final String getPageName() {
        // The page name comes from ContextTagUtils for this fragment instance unless a patch
        // supplies it.
        return !PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e2d46845d85aba6a941e20b6d8e5b4d9", 4611686018427387904L, new Class[0], String.class) ? ContextTagUtils.getTag(this) : (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e2d46845d85aba6a941e20b6d8e5b4d9", new Class[0], String.class);
    }
}
