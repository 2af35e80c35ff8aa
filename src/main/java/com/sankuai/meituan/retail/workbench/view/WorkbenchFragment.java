/*
 * Hosts the retail workbench screen, made up of a header with the current store name and a
 * switch-store action, a horizontal menu strip, a message banner, a notice tip area and a
 * RetailOrderTodayFragment placed in retail_wb_order under the TODAY tag. Lifecycle events,
 * pull-to-refresh and store changes call WorkbenchPresenter load methods, while showPoi, showMenus
 * and showMessage implement the view side of WorkbenchContract and render what they are given. Two
 * SpHelper observers are built in the constructor, registered in initData and removed in
 * onDestroyView, and each does its reload on the UI thread through ThreadManager. initViews binds
 * the views and wires listeners $6 to $9, which let the header and the child fragment drive each
 * other's refresh state. Most methods start with a PatchProxy check; when it reports a redirect,
 * the call goes to accessDispatch and the body is skipped.
 */
package com.sankuai.meituan.retail.workbench.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.cb.WorkbenchTipHelper;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPFragment;
import com.sankuai.meituan.retail.common.notice.NoticeManager2;
import com.sankuai.meituan.retail.common.notice.NoticeProvider;
import com.sankuai.meituan.retail.common.notice.view.tip.NoticeMultiTip;
import com.sankuai.meituan.retail.common.notice.view.tip.NoticeTipBase;
import com.sankuai.meituan.retail.common.poi.RetailMenuConfig;
import com.sankuai.meituan.retail.common.poi.RetailPoiInfo;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;
import com.sankuai.meituan.retail.workbench.presenter.WorkbenchContract;
import com.sankuai.meituan.retail.workbench.presenter.WorkbenchPresenter;
import com.sankuai.meituan.retail.workbench2.view.WorkbenchMenuAdapter;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.waimaib.account.restaurant.ChangePoiUtil;
import com.sankuai.reco.refreshhoverlayout.RefreshHeader;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.fragment.FragmentMonitorObserver;
import com.sankuai.wme.baseui.fragment.FragmentVisibilityCallback;
import com.sankuai.wme.baseui.manager.TopTabType;
import com.sankuai.wme.common.AppContext;
import com.sankuai.wme.sp.SpHelper;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.RequestTagUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

public class WorkbenchFragment extends RetailMVPFragment<WorkbenchPresenter> implements NoticeProvider, WorkbenchContract.WorkbenchView, FragmentVisibilityCallback {
    /**
     * Redirect hook shared by every PatchProxy check in this class; each anonymous class below
     * declares its own separate hook.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Shows the current store name; showPoi gives it a click action and a change icon only when
     * singlePoi is false.
     */
    @BindView(R.id.meituan_manager_poi_change_textView)
    public TextView changePoiTV;
    /**
     * Created in initViews and null before that, which is why updateTip checks it before
     * refreshing.
     */
    public WorkbenchTipHelper workbenchTip;
    /**
     * Message banner; showMessage hides it when the link is empty, and a click hides it again
     * after following the link.
     */
    @BindView(R.id.retail_workbench_msg_cl)
    public ConstraintLayout msgCL;
    @BindView(R.id.retail_workbench_msg_title_tv)
    public TextView msgTitleTV;
    /**
     * Horizontal menu strip whose DefaultMultiTypeAdapter is set in initViews; showMenus checks
     * for that adapter type before filling it.
     */
    @BindView(R.id.retail_workbench_menu_rv)
    public RecyclerView menuRV;
    /**
     * Pull-to-refresh header. $6 handles the pull, and the spinner is stopped either by $6 itself
     * or by $7/$8 once the today child reports completion.
     */
    @BindView(R.id.refresh_header)
    public RefreshHeader refreshHeader;
    /**
     * Reacts to RetailPoiInfo changes in SpHelper by asking the presenter to reload the store.
     */
    private Observer retailPoiObserver;
    /**
     * Reacts to non-null PoiInfo changes and, for a retail store only, runs the full reset and
     * reload.
     */
    private Observer poiInfoObserver;
    /**
     * Binder for RetailMenuConfig rows, kept as a field so showMenus can resize items to the list
     * length before the items are set.
     */
    private WorkbenchMenuAdapter menuAdapter;

    /**
     * Builds both observers once per fragment, so the instances that initData registers are the
     * same instances that onDestroyView later removes.
     */
    public WorkbenchFragment() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6a5ef0da690873b3c3b370f1a28f4684", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6a5ef0da690873b3c3b370f1a28f4684");
            return;
        }
        // Any notification starts a reload; neither the observable nor the obj argument is read.
        this.retailPoiObserver = new Observer() {
            public static ChangeQuickRedirect quickRedirect;

            @Override // java.util.Observer
            public final void update(Observable observable, Object obj) {
                Object[] objArr2 = {observable, obj};
                ChangeQuickRedirect changeQuickRedirect2 = quickRedirect;
                // The test is inverted compared with the other checks: with no redirect the work
                // is posted, and the dispatch sits in the else branch.
                if (!PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "317567c6ea828ccc7c3c73e061e42d4c", 4611686018427387904L)) {
                    // The presenter call is posted to the UI thread through ThreadManager instead
                    // of running inside update, so it runs on the UI thread whichever thread
                    // notifies.
                    ThreadManager.getInstance().post(ThreadManager.ThreadType.UI, new Runnable() {
                        public static ChangeQuickRedirect quickRedirect;

                        @Override // java.lang.Runnable
                        public final void run() {
                            Object[] objArr3 = new Object[0];
                            ChangeQuickRedirect changeQuickRedirect3 = quickRedirect;
                            if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect3, false, "47e09b5af8a615bea41324933b2e0154", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect3, false, "47e09b5af8a615bea41324933b2e0154");
                            } else if (WorkbenchFragment.this.getPresenter() != null) {
                                WorkbenchFragment.this.getPresenter().loadPoi();
                            }
                        }
                    });
                } else {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "317567c6ea828ccc7c3c73e061e42d4c");
                }
            }
        };
        this.poiInfoObserver = new Observer() {
            public static ChangeQuickRedirect quickRedirect;

            @Override // java.util.Observer
            public final void update(Observable observable, Object obj) {
                Object[] objArr2 = {observable, obj};
                ChangeQuickRedirect changeQuickRedirect2 = quickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "2e6723d21878c6e1384f703e7fbba837", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "2e6723d21878c6e1384f703e7fbba837");
                } else if (obj == null) {
                } else {
                    // Only a non-null obj gets this far; a null one ends update without posting
                    // anything.
                    ThreadManager.getInstance().post(ThreadManager.ThreadType.UI, new Runnable() {
                        public static ChangeQuickRedirect quickRedirect;

                        @Override // java.lang.Runnable
                        public final void run() {
                            Object[] objArr3 = new Object[0];
                            ChangeQuickRedirect changeQuickRedirect3 = quickRedirect;
                            if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect3, false, "7fa81da4db289ee2feb14e34d4a0ae80", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect3, false, "7fa81da4db289ee2feb14e34d4a0ae80");
                                return;
                            }
                            // The store is read again from AccountManager2 when the task runs
                            // instead of being taken from obj; an absent or non-retail store stops
                            // the reload here.
                            PoiInfo poiInfo = AccountManager2.getInstance().getCurrentPoi();
                            if (poiInfo == null || !poiInfo.isRetail()) {
                                return;
                            }
                            // Full reset and reload of store, menus and tip; see reloadAllTabsOf.
                            WorkbenchFragment.reloadAllTabsOf(WorkbenchFragment.this);
                        }
                    });
                }
            }
        };
    }

    // Accessors for the listener classes of this package.
    public static View rootViewOf(WorkbenchFragment fragment) {
        // getView() is null before the view is created and after onDestroyView, so callers get
        // null outside that window.
        return fragment.getView();
    }

    /**
     * Full reload used after a store change, run in the order reset, loadPoi, loadMenus, then the
     * tip. Unlike refreshTabs it does not call loadMessage or loadStatus, and it does nothing when
     * there is no presenter.
     */
    public static void reloadAllTabsOf(WorkbenchFragment fragment) {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        // The redirect check is made against the fragment argument, because this static helper has
        // no instance of its own.
        if (PatchProxy.isSupport(objArr, fragment, changeQuickRedirect, false, "531f178135d51b4544eee0d91c5f8789", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, fragment, changeQuickRedirect, false, "531f178135d51b4544eee0d91c5f8789");
        } else if (fragment.getPresenter() != null) {
            fragment.getPresenter().reset();
            fragment.getPresenter().loadPoi();
            fragment.getPresenter().loadMenus();
            fragment.updateTip();
        }
    }

    /**
     * refreshTabs dereferences getPresenter() without a check, so callers such as $6 must confirm
     * the presenter is non-null first.
     */
    public static void refreshTabsOf(WorkbenchFragment fragment) {
        fragment.refreshTabs();
    }

    /**
     * Does nothing until initViews has created the tip helper.
     */
    public static void updateTipOf(WorkbenchFragment fragment) {
        fragment.updateTip();
    }

    /**
     * Gives $6 the activity's fragment manager, or null when the fragment has no activity.
     */
    public static FragmentManager fragmentManagerOf(WorkbenchFragment fragment) {
        return fragment.getSupportFragmentManager2();
    }

    /**
     * Called by $7 and $8; the refreshHeader null check lets it run even when the views were never
     * bound.
     */
    public static void stopRefreshOf(WorkbenchFragment fragment) {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, fragment, changeQuickRedirect, false, "3f01c286fe9654491edaeaaab4443257", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, fragment, changeQuickRedirect, false, "3f01c286fe9654491edaeaaab4443257");
        } else if (fragment.refreshHeader != null) {
            fragment.refreshHeader.stopRefresh();
        }
    }

    @Override
    public final int getLayoutId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1a4bc00e7134b73187d32c64343947f4", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1a4bc00e7134b73187d32c64343947f4")).intValue() : PaladinResolver.resolve(R.layout.retail_fragment_workbench_high);
    }

    @Override // android.support.v4.app.Fragment
    public void onAttach(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3f5f7f7ea7dca76d117a52af00a7c3e4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3f5f7f7ea7dca76d117a52af00a7c3e4");
            return;
        }
        super.onAttach(context);
        getLifecycle().addObserver(new FragmentMonitorObserver(this));
    }

    @Override
    public final void initViews(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f39ae2d96167cd15ca363169f6c16c42", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f39ae2d96167cd15ca363169f6c16c42");
            return;
        }
        super.initViews(view);
        // Fills the @BindView fields from view; the steps below would hit null fields if this
        // moved after them.
        ButterKnife.bind(this, view);
        Object[] objArr2 = {view};
        ChangeQuickRedirect changeQuickRedirect2 = quickRedirect;
        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "b77271a7bfb007ee2dbb2ede4356e4b0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "b77271a7bfb007ee2dbb2ede4356e4b0");
        } else {
            this.workbenchTip = new WorkbenchTipHelper(view, this);
            // The request tag is set on the helper before its first refresh(true) call.
            this.workbenchTip.setRequestTag(getRequestTag());
            this.workbenchTip.refresh(true);
        }
        Object[] objArr3 = new Object[0];
        ChangeQuickRedirect changeQuickRedirect3 = quickRedirect;
        if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect3, false, "72b05f0aa570579c7210485d26b3b750", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect3, false, "72b05f0aa570579c7210485d26b3b750");
        } else {
            // Orientation 0 is LinearLayoutManager.HORIZONTAL and false means not reversed, so
            // menu items run left to right.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), 0, false);
            this.menuRV.setLayoutManager(linearLayoutManager);
            DefaultMultiTypeAdapter multiTypeAdapter = new DefaultMultiTypeAdapter();
            this.menuAdapter = new WorkbenchMenuAdapter();
            // Only RetailMenuConfig items have a registered binder, and menuAdapter is the one
            // showMenus later resizes.
            multiTypeAdapter.registerViewType(RetailMenuConfig.class, this.menuAdapter);
            this.menuRV.setAdapter(multiTypeAdapter);
        }
        Object[] objArr4 = new Object[0];
        ChangeQuickRedirect changeQuickRedirect4 = quickRedirect;
        if (PatchProxy.isSupport(objArr4, this, changeQuickRedirect4, false, "88813442717653da6284c4eadbe09872", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr4, this, changeQuickRedirect4, false, "88813442717653da6284c4eadbe09872");
        } else {
            // $6 handles a pull by refreshing this fragment and then the today child.
            this.refreshHeader.setOnRefreshListener(new WorkbenchFragment$6(this));
        }
        Object[] objArr5 = new Object[0];
        ChangeQuickRedirect changeQuickRedirect5 = quickRedirect;
        if (PatchProxy.isSupport(objArr5, this, changeQuickRedirect5, false, "f42bfc77f8dcc9625512059e0e1b213b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr5, this, changeQuickRedirect5, false, "f42bfc77f8dcc9625512059e0e1b213b");
        } else {
            // Without an activity the child can be neither found nor added, so the whole step is
            // skipped.
            FragmentManager supportFragmentManager22 = getSupportFragmentManager2();
            if (supportFragmentManager22 != null) {
                // The TODAY tag is searched first, so an existing child is reused and a second one
                // is not added under the same tag.
                Fragment findFragmentByTag = supportFragmentManager22.findFragmentByTag(TopTabType.TODAY.name());
                if (findFragmentByTag == null) {
                    findFragmentByTag = new RetailOrderTodayFragment();
                }
                if (findFragmentByTag instanceof RetailOrderTodayFragment) {
                    // Refresh and visibility callbacks are wired on every instance, whether created
                    // here or found by tag, so they always point at this fragment.
                    RetailOrderTodayFragment retailOrderTodayFragment = (RetailOrderTodayFragment) findFragmentByTag;
                    // The child gets a completion listener both through its field and through
                    // setRefreshHandler; $7 and $8 act the same, so whichever one the child calls
                    // ends in stopRefreshOf.
                    retailOrderTodayFragment.refreshHandler = new WorkbenchFragment$7(this);
                    retailOrderTodayFragment.setRefreshHandler(new WorkbenchFragment$8(this));
                    // $9 lets the child ask whether this workbench fragment is visible.
                    retailOrderTodayFragment.pageListener = new WorkbenchFragment$9(this);
                }
                // A child that is already added stays where it is. Otherwise it is added to
                // retail_wb_order in the activity's fragment manager under the TODAY tag, the same
                // tag that $6 and findTodayFragment search. commitAllowingStateLoss lets the
                // commit go through even after the activity has saved its state, at the risk of
                // the add being lost on restore.
                if (!findFragmentByTag.isAdded()) {
                    supportFragmentManager22.beginTransaction().add(R.id.retail_wb_order, findFragmentByTag, TopTabType.TODAY.name()).commitAllowingStateLoss();
                }
            }
        }
        // Registers this fragment as notice provider and enables notices; onHiddenChanged toggles
        // the enabled flag and onDestroyView unbinds.
        NoticeManager2.getInstance().bind(this, this);
        NoticeManager2.getInstance().updateEnabled(true, this);
    }

    @Override // android.support.v4.app.Fragment
    public void onStart() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "50e8f62bb06bbba285f3f42c480b0647", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "50e8f62bb06bbba285f3f42c480b0647");
            return;
        }
        super.onStart();
    }

    @Override // android.support.v4.app.Fragment
    public void onStop() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5ef935ca08c7f3b7a5496f1bd25b69c7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5ef935ca08c7f3b7a5496f1bd25b69c7");
            return;
        }
        super.onStop();
    }

    @Override
    public Set<Integer> supportTypes() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "0292d3622f076d440e1846608bbfd785", 4611686018427387904L) ? (Set) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0292d3622f076d440e1846608bbfd785") : new HashSet(Arrays.asList(3, 2, 1));
    }

    @Override
    public NoticeTipBase getTipViewAdapter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "89cc561085fca075a3a3236c8a8eb3cf", 4611686018427387904L) ? (NoticeTipBase) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "89cc561085fca075a3a3236c8a8eb3cf") : new NoticeMultiTip() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final ViewGroup findContainer(View view) {
                Object[] objArr2 = {view};
                ChangeQuickRedirect changeQuickRedirect2 = quickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "6535720302c78713f64dd8f2646496f7", 4611686018427387904L)) {
                    return (ViewGroup) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "6535720302c78713f64dd8f2646496f7");
                }
                // The root view is read when findContainer runs, not when the adapter is created,
                // so this fragment's view must exist at that moment.
                LinearLayout linearLayout = (LinearLayout) WorkbenchFragment.rootViewOf(WorkbenchFragment.this).findViewById(R.id.notice_tip_layout);
                // The tip view is appended as the last child; addView throws if the view already
                // has a parent.
                linearLayout.addView(view);
                return linearLayout;
            }
        };
    }

    @Override
    public final void initData() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "fab238a49aa2035580c1d09fdbdac69d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "fab238a49aa2035580c1d09fdbdac69d");
            return;
        }
        super.initData();
        // RetailPoiInfo changes only reload the store, while PoiInfo changes below can trigger the
        // full reset.
        SpHelper.getInstance().addObserver(RetailPoiInfo.class, this.retailPoiObserver);
        SpHelper.getInstance().addObserver(PoiInfo.class, this.poiInfoObserver);
    }

    @Override // android.support.v4.app.Fragment
    public void onDestroyView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d32b6d901a3b27ed75e27178fa96f821", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d32b6d901a3b27ed75e27178fa96f821");
            return;
        }
        super.onDestroyView();
        // Removal uses the same observer instances the constructor built; a task already posted to
        // the UI thread can still run afterwards.
        SpHelper.getInstance().removeObserver(RetailPoiInfo.class, this.retailPoiObserver);
        SpHelper.getInstance().removeObserver(PoiInfo.class, this.poiInfoObserver);
        NoticeManager2.getInstance().unBind(this);
    }

    @Override // android.support.v4.app.Fragment
    public void onDestroy() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "206bd9e5ffdddb666f4ddbf410d6cbb8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "206bd9e5ffdddb666f4ddbf410d6cbb8");
        } else {
            super.onDestroy();
        }
    }

    private void initTipView(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b77271a7bfb007ee2dbb2ede4356e4b0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b77271a7bfb007ee2dbb2ede4356e4b0");
            return;
        }
        this.workbenchTip = new WorkbenchTipHelper(view, this);
        this.workbenchTip.setRequestTag(getRequestTag());
        this.workbenchTip.refresh(true);
    }

    /**
     * Re-requests tip content with refresh(true), the same call initViews makes; $6,
     * onHiddenChanged and the full reload all come through here.
     */
    private void updateTip() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "648a44b6f39bc8d667d911cb4ba2d6ef", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "648a44b6f39bc8d667d911cb4ba2d6ef");
            return;
        }
        WorkbenchTipHelper workbenchTipHelper = this.workbenchTip;
        if (workbenchTipHelper == null) {
            return;
        }
        workbenchTipHelper.refresh(true);
    }

    private void setupRefreshHeader() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "88813442717653da6284c4eadbe09872", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "88813442717653da6284c4eadbe09872");
        } else {
            this.refreshHeader.setOnRefreshListener(new WorkbenchFragment$6(this));
        }
    }

    private void initMenu() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "72b05f0aa570579c7210485d26b3b750", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "72b05f0aa570579c7210485d26b3b750");
            return;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), 0, false);
        this.menuRV.setLayoutManager(linearLayoutManager);
        DefaultMultiTypeAdapter multiTypeAdapter = new DefaultMultiTypeAdapter();
        this.menuAdapter = new WorkbenchMenuAdapter();
        multiTypeAdapter.registerViewType(RetailMenuConfig.class, this.menuAdapter);
        this.menuRV.setAdapter(multiTypeAdapter);
    }

    private void addTodayFragment() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f42bfc77f8dcc9625512059e0e1b213b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f42bfc77f8dcc9625512059e0e1b213b");
            return;
        }
        FragmentManager supportFragmentManager2 = getSupportFragmentManager2();
        if (supportFragmentManager2 == null) {
            return;
        }
        Fragment findFragmentByTag = supportFragmentManager2.findFragmentByTag(TopTabType.TODAY.name());
        if (findFragmentByTag == null) {
            RetailOrderTodayFragment retailOrderTodayFragment = new RetailOrderTodayFragment();
            retailOrderTodayFragment.refreshHandler = new WorkbenchFragment$7(this);
            retailOrderTodayFragment.setRefreshHandler(new WorkbenchFragment$8(this));
            retailOrderTodayFragment.pageListener = new WorkbenchFragment$9(this);
            findFragmentByTag = retailOrderTodayFragment;
        }
        if (findFragmentByTag.isAdded()) {
            return;
        }
        supportFragmentManager2.beginTransaction().add(R.id.retail_wb_order, findFragmentByTag, TopTabType.TODAY.name()).commitAllowingStateLoss();
    }

    private void stopRefreshSafely() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3f01c286fe9654491edaeaaab4443257", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3f01c286fe9654491edaeaaab4443257");
        } else if (this.refreshHeader == null) {
        } else {
            this.refreshHeader.stopRefresh();
        }
    }

    @Nullable
    private FragmentManager getSupportFragmentManager2() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a5fdb428df2d3ac1075762128356b31d", 4611686018427387904L)) {
            return (FragmentManager) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a5fdb428df2d3ac1075762128356b31d");
        }
        if (getActivity() == null) {
            return null;
        }
        return getActivity().getSupportFragmentManager();
    }

    @Override
    public final PresenterProvider2<WorkbenchPresenter> createPresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "eb860f478b7ecd2be8ef65f8f036da07", 4611686018427387904L) ? (PresenterProvider2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "eb860f478b7ecd2be8ef65f8f036da07") : new PresenterProvider2<WorkbenchPresenter>() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final WorkbenchPresenter getPresenter() {
                Object[] objArr2 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = quickRedirect;
                return PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "ae2fee4afb2befe4e6b7786f692276d1", 4611686018427387904L) ? (WorkbenchPresenter) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "ae2fee4afb2befe4e6b7786f692276d1") : new WorkbenchPresenter();
            }

            private WorkbenchPresenter newPresenter() {
                Object[] objArr2 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = quickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "ae2fee4afb2befe4e6b7786f692276d1", 4611686018427387904L)) {
                    return (WorkbenchPresenter) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "ae2fee4afb2befe4e6b7786f692276d1");
                }
                return new WorkbenchPresenter();
            }
        };
    }

    @Override
    public final String getRequestTag() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6c1b69260e826dfebd3bb105087d798d", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6c1b69260e826dfebd3bb105087d798d") : RequestTagUtils.getTag(this);
    }

    @Override // android.support.v4.app.Fragment
    public void onResume() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "64ce4154eef51eda25eff74eafeb6c5f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "64ce4154eef51eda25eff74eafeb6c5f");
            return;
        }
        super.onResume();
        if (getPresenter() == null) {
            return;
        }
        refreshTabs();
    }

    /**
     * Three loads in a fixed order of menus, message and status. The presenter must be non-null,
     * and onResume and refreshTabsOf's caller both check that first.
     */
    private void refreshTabs() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "94899d2caf2bab0a5dc0b02edb8234d0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "94899d2caf2bab0a5dc0b02edb8234d0");
            return;
        }
        getPresenter().loadMenus();
        getPresenter().loadMessage();
        getPresenter().loadStatus();
    }

    @Override // android.support.v4.app.Fragment
    public void onHiddenChanged(boolean hidden) {
        Object[] objArr = {Byte.valueOf(hidden ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "70f829d85a2749ab89c30dd3f30ca895", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "70f829d85a2749ab89c30dd3f30ca895");
            return;
        }
        super.onHiddenChanged(hidden);
        if (!hidden && getPresenter() != null) {
            getPresenter().loadMenus();
            updateTip();
        }
        // The notice flag is applied whether or not a presenter exists.
        if (hidden) {
            NoticeManager2.getInstance().updateEnabled(false, this);
        } else {
            NoticeManager2.getInstance().updateEnabled(true, this);
        }
    }

    private void reloadAllTabs() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "531f178135d51b4544eee0d91c5f8789", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "531f178135d51b4544eee0d91c5f8789");
        } else if (getPresenter() == null) {
        } else {
            getPresenter().reset();
            getPresenter().loadPoi();
            getPresenter().loadMenus();
            updateTip();
        }
    }

    @Override
    public final void showPoi(boolean singlePoi, @NonNull String poiName) {
        Object[] objArr = {Byte.valueOf(singlePoi ? (byte) 1 : (byte) 0), poiName};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "247c7d1c5b44bb31d2a40b02484ff0c2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "247c7d1c5b44bb31d2a40b02484ff0c2");
            return;
        }
        // Passing null removes a listener set by an earlier call, so going from several stores to
        // one also drops the click action.
        this.changePoiTV.setOnClickListener(singlePoi ? null : new View.OnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                Object[] objArr2 = {view};
                ChangeQuickRedirect changeQuickRedirect2 = quickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "58e7eba6c1622350f5c42b90fcc71f83", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "58e7eba6c1622350f5c42b90fcc71f83");
                    return;
                }
                AnalyticsHelper.createBuilder("c_ixvoza_online_e_qw7uwbgs", "b_ixvoza_online_e_w86rvif2_mc").sendClick();
                ChangePoiUtil.startPoiChoose(WorkbenchFragment.this.getActivity(), 0);
            }
        });
        // Only debug builds get the long press, which opens the /retail/test route; returning true
        // consumes the long press so no click follows it.
        if (AppContext.isDebug()) {
            this.changePoiTV.setOnLongClickListener(new View.OnLongClickListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override // android.view.View.OnLongClickListener
                public final boolean onLongClick(View view) {
                    Object[] objArr2 = {view};
                    ChangeQuickRedirect changeQuickRedirect2 = quickRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "20960341b5b5ca8ce6b0c2ee0f733cc0", 4611686018427387904L)) {
                        return ((Boolean) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "20960341b5b5ca8ce6b0c2ee0f733cc0")).booleanValue();
                    }
                    Router.getInstance().build("/retail/test").navigate(WorkbenchFragment.this.getActivity());
                    return true;
                }
            });
        }
        // A drawable id of 0 means no drawable, so the change icon appears only when a click can
        // switch stores.
        this.changePoiTV.setCompoundDrawablesWithIntrinsicBounds(singlePoi ? 0 : PaladinResolver.resolve(R.drawable.retail_poi_change), 0, 0, 0);
        this.changePoiTV.setText(poiName);
    }

    @Override
    public final void showMenus(@NonNull List<RetailMenuConfig> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "56ee2b1429e0693b628aa06626ad3175", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "56ee2b1429e0693b628aa06626ad3175");
        } else if (!(this.menuRV.getAdapter() instanceof DefaultMultiTypeAdapter)) {
        } else {
            this.menuAdapter.updateItemWidth(list.size(), getContext());
            ((DefaultMultiTypeAdapter) this.menuRV.getAdapter()).setItems(list);
        }
    }

    @Override
    public final void showMessage(String title, final String link) {
        Object[] objArr = {title, link};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c3191fe84304e28aa101d4709ab626e2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c3191fe84304e28aa101d4709ab626e2");
            return;
        }
        if (TextUtils.isEmpty(link)) {
            this.msgCL.setVisibility(View.GONE);
            return;
        }
        AnalyticsHelper.createBuilder("c_ixvoza_online_e_qw7uwbgs", "b_ixvoza_online_e_ip4il1dz_mv").sendView();
        this.msgCL.setVisibility(View.VISIBLE);
        // The listener captures this call's link, so each new message replaces the click target of
        // the one before it.
        this.msgCL.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                Object[] objArr2 = {view};
                ChangeQuickRedirect changeQuickRedirect2 = quickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "6f3e22ae6c1887335aa44ef1c7188fd7", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "6f3e22ae6c1887335aa44ef1c7188fd7");
                    return;
                }
                AnalyticsHelper.createBuilder("c_ixvoza_online_e_qw7uwbgs", "b_ixvoza_online_e_ip4il1dz_mc").sendClick();
                if (TextUtils.isEmpty(link)) {
                    return;
                }
                // Web links open in the web page, anything else is taken as a router path.
                if (link.startsWith("http")) {
                    // startsWith("http") also matches https, so both kinds of link go to /web with
                    // the link passed as its url extra.
                    Router.getInstance().build("/web").with("url", link).navigate(view.getContext());
                } else {
                    Router.getInstance().build(link).navigate(view.getContext());
                }
                // The banner stays hidden after a click until showMessage is called again with a
                // non-empty link.
                WorkbenchFragment.this.msgCL.setVisibility(View.GONE);
            }
        });
        this.msgTitleTV.setText(title);
    }

    @Nullable
    private Fragment findTodayFragment() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "295dfc70943628ec620572e7ab1e88fb", 4611686018427387904L)) {
            return (Fragment) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "295dfc70943628ec620572e7ab1e88fb");
        }
        FragmentManager supportFragmentManager2 = getSupportFragmentManager2();
        if (supportFragmentManager2 == null) {
            return null;
        }
        return supportFragmentManager2.findFragmentByTag(TopTabType.TODAY.name());
    }

    @Nullable
    public final String getPageCid() {
        return "c_ixvoza_online_e_qw7uwbgs";
    }

    @Override
    public int pageId() {
        return 2;
    }

    @Override
    public final void onPageVisible() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5f3e7d3209f41ef243ccbbe71ab3b02b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5f3e7d3209f41ef243ccbbe71ab3b02b");
            return;
        }
        Fragment findTodayFragment = findTodayFragment();
        if (findTodayFragment instanceof FragmentVisibilityCallback) {
            ((FragmentVisibilityCallback) findTodayFragment).onPageVisible();
        }
        if (getPresenter() == null) {
            return;
        }
        getPresenter().loadMessage();
    }

    static {
        // Runs once when the class loads, so this registration comes before any
        // PaladinResolver.resolve call the class makes.
        PaladinResolver.register("2d95b298e82a7b67d51ae8cb5871c3c8");
    }
}
