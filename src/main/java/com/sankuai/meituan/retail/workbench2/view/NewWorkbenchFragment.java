/*
 * Hosts the order workbench screen by adding, or showing again, a Flutter-route order fragment in
 * the new_flutter_container slot each time this fragment becomes visible. Two observers, built in
 * the constructor and registered with SpManager in initData, react to POI data changes on the UI
 * thread. One sends a menu-refresh broadcast; the other refreshes account data and permissions and
 * attaches a RetailPoiPresenter. Lifecycle callbacks bind, enable and cancel NoticeManager2
 * notices and, for POI category 3, switch HealthMsgNoticeManager on and off; onDestroyView
 * releases those bindings. Most methods first ask PatchProxy.isSupport whether a redirect applies,
 * and if it does they hand the call to PatchProxy.accessDispatch instead of running their own
 * body.
 */
package com.sankuai.meituan.retail.workbench2.view;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.audit.ProductPermissionManager;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPFragment;
import com.sankuai.meituan.retail.common.health.notice.HealthMsgNoticeManager;
import com.sankuai.meituan.retail.common.mark.MarkManager;
import com.sankuai.meituan.retail.common.notice.NoticeManager2;
import com.sankuai.meituan.retail.common.notice.NoticeProvider;
import com.sankuai.meituan.retail.common.notice.view.tip.NoticeMultiTip;
import com.sankuai.meituan.retail.common.notice.view.tip.NoticeTipBase;
import com.sankuai.meituan.retail.common.poi.RetailPoiPresenter;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.poi.RetailPoiInfo;
import com.sankuai.meituan.retail.common.screenshot.ScreenShotManager;
import com.sankuai.meituan.retail.workbench2.common.CallbackManager;
import com.sankuai.meituan.retail.workbench2.common.RefreshManager;
import com.sankuai.meituan.retail.workbench2.health.control.HealthPopupController;
import com.sankuai.meituan.retail.workbench2.presenter.TipContract;
import com.sankuai.meituan.retail.workbench2.presenter.WorkbenchPresenter2;
import com.sankuai.meituan.waimaib.account.AccountDataManager;
import com.sankuai.meituan.waimaib.account.PoiCategoryChecker;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.mtflutter.mt_flutter_route.container.FlutterRouteFragment;
import com.sankuai.wme.baseui.fragment.FragmentMonitorObserver;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.order.view.OrderManagerFlutterFragment;
import com.sankuai.wme.orderapi.view.OrderViewCallback;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.BroadcastUtil;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.ObjectIdentity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

public class NewWorkbenchFragment extends RetailMVPFragment<WorkbenchPresenter2> implements TipContract.TipHostView, NoticeProvider, OrderViewCallback {
    /**
     * Registered in initData for RetailPoiInfo changes. Each update posts one runnable to the UI
     * thread, and that runnable sends the menu-refresh broadcast through broadcastRefreshMenu.
     */
    public Observer retailPoiObserver;
    /**
     * Registered in initData for PoiInfo changes. It ignores a null payload; any other payload
     * posts the account, permission, screenshot and presenter refresh to the UI thread.
     */
    public Observer poiInfoObserver;
    public static final String NEW_ORDER_UI = "NewOrderUI";
    public static final String TAG = "NewWorkbenchFragment";
    /**
     * Static redirect slot that every guarded method of this class checks through
     * PatchProxy.isSupport. While no redirect is reported, each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created lazily in initViews from the host activity and set to null in onDestroy. Because of
     * this, repeated initViews calls before a destroy reuse one controller.
     */
    public HealthPopupController healthController;

    static {
        Paladin.record(9109026413241603376L);
    }

    public NewWorkbenchFragment() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = NewWorkbenchFragment.changeQuickRedirect;
        // When a redirect is reported, the dispatch replaces the rest of the constructor, and the
        // two observer fields are not assigned here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8d37fb2a1dbd62b272e5e4610ad1ab31", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8d37fb2a1dbd62b272e5e4610ad1ab31");
            return;
        }
        // Both observers are built in the constructor, so they already exist when initData
        // registers them and when onDestroyView passes them to SpManager again.
        this.retailPoiObserver = new Observer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void update(Observable observable, Object obj) {
                // The broadcast is not sent on the notifying thread; it is posted to
                // ThreadManager's UI thread.
                ThreadManager.getInstance().post(ThreadManager.ThreadType.UI, new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void run() {
                        LogUtils.log("---ztl1---Native-poiChange");
                        NewWorkbenchFragment.broadcastRefreshMenu(NewWorkbenchFragment.this);
                    }
                });
            }
        };
        this.poiInfoObserver = new Observer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void update(Observable observable, Object obj) {
                // Only a non-null payload posts the refresh sequence; the payload's content is not
                // read beyond this check.
                if (obj == null) {
                    return;
                }
                ThreadManager.getInstance().post(ThreadManager.ThreadType.UI, new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void run() {
                        // These steps run in order on the UI thread when the runnable executes.
                        // getContext() is read at that moment, not when the change was first
                        // observed.
                        AccountDataManager.getInstance().refresh();
                        ProductPermissionManager.getInstance().syncPermissions(NewWorkbenchFragment.this.getContext());
                        ScreenShotManager.getInstance().init();
                        NewWorkbenchFragment.requestPoiUpdate(NewWorkbenchFragment.this);
                    }
                });
            }
        };
    }

    /**
     * Static helper called by retailPoiObserver. It sends ACTION_REFRESH_RETAIL_MENU with a null
     * map. It uses the same redirect key as refreshMenu, so a single redirect covers both.
     */
    public static void broadcastRefreshMenu(NewWorkbenchFragment newWorkbenchFragment) {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = NewWorkbenchFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, newWorkbenchFragment, changeQuickRedirect, false, "62a57a958fcac534035039a13e269f48", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, newWorkbenchFragment, changeQuickRedirect, false, "62a57a958fcac534035039a13e269f48");
        } else {
            BroadcastUtil.sendMapBroadcast("ACTION_REFRESH_RETAIL_MENU", null);
        }
    }

    /**
     * Does nothing when the fragment has no presenter. Otherwise it runs a second redirect check
     * against WorkbenchPresenter2's own slot, then attaches a new RetailPoiPresenter. Example:
     * when the presenter's view is this fragment, the title is
     * ObjectIdentity.identityOf(fragment); when the view is null, the title is "".
     */
    public static void requestPoiUpdate(NewWorkbenchFragment newWorkbenchFragment) {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = NewWorkbenchFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, newWorkbenchFragment, changeQuickRedirect, false, "4b95fb81831ba108ba99b651e35fc454", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, newWorkbenchFragment, changeQuickRedirect, false, "4b95fb81831ba108ba99b651e35fc454");
        } else if (newWorkbenchFragment.getPresenter() != null) {
            BasePresenter2 presenter = (WorkbenchPresenter2) newWorkbenchFragment.getPresenter();
            Object[] presenterArgs = new Object[0];
            ChangeQuickRedirect presenterRedirect = WorkbenchPresenter2.changeQuickRedirect;
            // This check uses WorkbenchPresenter2's redirect slot rather than this class's, so a
            // redirect there replaces only the attach step.
            if (PatchProxy.isSupport(presenterArgs, presenter, presenterRedirect, false, "5d1f145327136e64a3e6a1b2225755af", 4611686018427387904L)) {
                PatchProxy.accessDispatch(presenterArgs, presenter, presenterRedirect, false, "5d1f145327136e64a3e6a1b2225755af");
            } else {
                // presenter.view is cast to TipHostView, and the tip title is taken from it. This
                // fragment implements that interface, so getTipTitle below supplies the value.
                PresenterManager.getInstance().attach(new RetailPoiPresenter(presenter.view == null ? "" : ((TipContract.TipHostView) presenter.view).getTipTitle()));
            }
        }
    }

    @Override
    public final int getLayoutId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = NewWorkbenchFragment.changeQuickRedirect;
        // Returns the workbench layout resource id, passed through Paladin.trace, which the base
        // fragment inflates.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "41e3a01ef4f59bc5bf7f3af966d1f8fc", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "41e3a01ef4f59bc5bf7f3af966d1f8fc")).intValue() : Paladin.trace(com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_order_new_workbench);
    }

    @Override
    public void onAttach(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = NewWorkbenchFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "21b8d8d6d1ab014c9da72e8ee53822cc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "21b8d8d6d1ab014c9da72e8ee53822cc");
            return;
        }
        super.onAttach(context);
        // Each attach adds a new FragmentMonitorObserver to this fragment's Lifecycle.
        getLifecycle().addObserver(new FragmentMonitorObserver(this));
    }

    @Override
    public final void initData() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = NewWorkbenchFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "02cc429f8096fdd72061edd138742247", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "02cc429f8096fdd72061edd138742247");
            return;
        }
        super.initData();
        // Registration happens here rather than in the constructor. The same two instances are
        // handed back to SpManager in onDestroyView.
        SpManager.getInstance().addObserver(RetailPoiInfo.class, this.retailPoiObserver);
        SpManager.getInstance().addObserver(PoiInfo.class, this.poiInfoObserver);
    }

    @Override
    public final void initViews(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = NewWorkbenchFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1d2b0a307571d9d78480d0e449dde107", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1d2b0a307571d9d78480d0e449dde107");
            return;
        }
        super.initViews(view);
        // The Flutter order fragment is added or shown before notices are bound and permissions
        // synced.
        switchFlutterFragment();
        MarkManager.getInstance();
        // This fragment is passed as both arguments. It implements NoticeProvider, and
        // supportTypes and getTipViewAdapter below are its answers.
        NoticeManager2.getInstance().bind(this, this);
        // Health notices are bound only when PoiCategoryChecker.isPoiCategory(3) holds.
        // onDestroyView unbinds under the same check, and startHealthNotice and stopHealthNotice
        // use it as well.
        if (PoiCategoryChecker.isPoiCategory(3)) {
            HealthMsgNoticeManager.getInstance().bind(this);
            HealthMsgNoticeManager.getInstance().attached = true;
        }
        // initViews passes true to updateEnabled, while onResume and the show path of
        // onHiddenChanged pass false.
        NoticeManager2.getInstance().updateEnabled(true, this);
        ProductPermissionManager.getInstance().syncPermissions(getContext());
        ScreenShotManager.getInstance().init();
        // The null check keeps one controller for as long as the field is set. loadPopupInfo still
        // runs on every initViews call.
        if (this.healthController == null) {
            this.healthController = new HealthPopupController(getActivity());
        }
        this.healthController.loadPopupInfo();
    }

    @Override
    public void onResume() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = NewWorkbenchFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3f5cd19d89ce63721e12718fb9f1a87b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3f5cd19d89ce63721e12718fb9f1a87b");
            return;
        }
        super.onResume();
        // Both conditions must hold. A fragment that resumes while hidden, or while its
        // user-visible hint is false, neither refreshes the Flutter fragment nor calls
        // updateEnabled.
        if (isVisible() && getUserVisibleHint()) {
            updateFlutterFragment();
            NoticeManager2.getInstance().updateEnabled(false, this);
        }
    }

    /**
     * Thin wrapper: every visibility-driven refresh in this class goes through
     * switchFlutterFragment.
     */
    private void updateFlutterFragment() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = NewWorkbenchFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "243e4c81eebfc8ae2b13e7e5d597716c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "243e4c81eebfc8ae2b13e7e5d597716c");
        } else {
            switchFlutterFragment();
        }
    }

    @Override
    public void onStart() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = NewWorkbenchFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b16288a2c9be226b2001c3e54d49dad4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b16288a2c9be226b2001c3e54d49dad4");
            return;
        }
        super.onStart();
        // Health notices start here only when the fragment is visible. A fragment that starts
        // hidden gets them later, from onHiddenChanged(false).
        if (isVisible() && getUserVisibleHint()) {
            startHealthNotice();
        }
    }

    @Override
    public void onPause() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = NewWorkbenchFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9d26ef5a5cefa21496ea72aa13425a5e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9d26ef5a5cefa21496ea72aa13425a5e");
            return;
        }
        super.onPause();
        // Leaving the foreground sends the same selection-clear broadcast that hiding the fragment
        // does.
        clearSelection();
    }

    /**
     * Sends the same broadcast as the static broadcastRefreshMenu, under the same redirect key.
     */
    private void refreshMenu() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = NewWorkbenchFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "62a57a958fcac534035039a13e269f48", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "62a57a958fcac534035039a13e269f48");
        } else {
            BroadcastUtil.sendMapBroadcast("ACTION_REFRESH_RETAIL_MENU", null);
        }
    }

    @Override
    public void onHiddenChanged(boolean z) {
        // The boolean is boxed as a Byte (1 for true, 0 for false) so it can travel in the
        // Object[] handed to PatchProxy.
        Object[] objArr = {new Byte(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = NewWorkbenchFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "97a7285f538714e199390f05f43ac4bd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "97a7285f538714e199390f05f43ac4bd");
            return;
        }
        super.onHiddenChanged(z);
        // Shown (z false): the Flutter fragment is refreshed first, and notices and health notices
        // are re-enabled below.
        if (!z) {
            updateFlutterFragment();
        }
        // Hidden (z true): the selection is cleared, NoticeManager2 notices are cancelled and
        // health notices are marked detached. The return skips the show-path calls that follow.
        if (z) {
            clearSelection();
            NoticeManager2.getInstance().cancelNotices(this);
            stopHealthNotice();
            return;
        }
        NoticeManager2.getInstance().updateEnabled(false, this);
        startHealthNotice();
    }

    /**
     * Instance counterpart of requestPoiUpdate. It uses the same two redirect keys and the same
     * title rule: "" when the presenter has no view.
     */
    private void dispatchPoiChange() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = NewWorkbenchFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4b95fb81831ba108ba99b651e35fc454", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4b95fb81831ba108ba99b651e35fc454");
            return;
        }
        if (getPresenter() == null) {
            return;
        }
        BasePresenter2 presenter = (WorkbenchPresenter2) getPresenter();
        Object[] presenterArgs = new Object[0];
        ChangeQuickRedirect presenterRedirect = WorkbenchPresenter2.changeQuickRedirect;
        if (PatchProxy.isSupport(presenterArgs, presenter, presenterRedirect, false, "5d1f145327136e64a3e6a1b2225755af", 4611686018427387904L)) {
            PatchProxy.accessDispatch(presenterArgs, presenter, presenterRedirect, false, "5d1f145327136e64a3e6a1b2225755af");
        } else {
            PresenterManager.getInstance().attach(new RetailPoiPresenter(presenter.view == null ? "" : ((TipContract.TipHostView) presenter.view).getTipTitle()));
        }
    }

    @Override
    public final PresenterProvider2<WorkbenchPresenter2> createPresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = NewWorkbenchFragment.changeQuickRedirect;
        // The provider builds a new WorkbenchPresenter2 on each getPresenter call, unless a
        // redirect returns one instead.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "555e37d7ad6e881f0b79dda20f160061", 4611686018427387904L) ? (PresenterProvider2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "555e37d7ad6e881f0b79dda20f160061") : new PresenterProvider2() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final BasePresenter2 getPresenter() {
                Object[] objArr2 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                return PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "3a0277cea74ffca788d589df4840ae1a", 4611686018427387904L) ? (WorkbenchPresenter2) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "3a0277cea74ffca788d589df4840ae1a") : new WorkbenchPresenter2();
            }

            private WorkbenchPresenter2 createWorkbenchPresenter() {
                Object[] objArr2 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                return PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "3a0277cea74ffca788d589df4840ae1a", 4611686018427387904L) ? (WorkbenchPresenter2) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "3a0277cea74ffca788d589df4840ae1a") : new WorkbenchPresenter2();
            }
        };
    }

    @Override
    public final String getTipTitle() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = NewWorkbenchFragment.changeQuickRedirect;
        // The tip title is the identity string of this fragment instance. requestPoiUpdate passes
        // it to each RetailPoiPresenter it attaches.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3f67bb6e336724720c982925131088c2", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3f67bb6e336724720c982925131088c2") : ObjectIdentity.identityOf(this);
    }

    /**
     * Builds a FlutterRouteFragment with OrderManagerFlutterFragment as its class, routed by the
     * fixed URI set on the builder. Each call produces a new instance.
     */
    private Fragment createOrderFlutterFragment() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = NewWorkbenchFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d4f050ae5b0ef7107c3d828e26061c6d", 4611686018427387904L)) {
            return (Fragment) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d4f050ae5b0ef7107c3d828e26061c6d");
        }
        FlutterRouteFragment.FlutterRouteFragmentBuilder flutterRouteFragmentBuilder = new FlutterRouteFragment.FlutterRouteFragmentBuilder(OrderManagerFlutterFragment.class);
        flutterRouteFragmentBuilder.uri = Uri.parse("itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=order/entry&moduleName=waimai_e_flutter_order");
        return flutterRouteFragmentBuilder.build();
    }

    /**
     * Works through the host's FragmentManager (getFragmentManager), not a child manager, and
     * returns early when there is none. An existing fragment in new_flutter_container gets hide
     * and then show queued in one transaction. When the slot is empty, a newly built order
     * fragment is added instead.
     */
    private void switchFlutterFragment() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = NewWorkbenchFragment.changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "627064fff2283285ea6ce2e87f610c6e", 4611686018427387904L)) {
            if (getFragmentManager() == null) {
                return;
            }
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
            // The lookup by container id returns the fragment placed in new_flutter_container by
            // an earlier call, if any, so repeated calls do not stack instances.
            Fragment findFragmentById = fragmentManager.findFragmentById(com.sankuai.meituan.meituanwaimaibusiness.R.id.new_flutter_container);
            if (findFragmentById != null) {
                beginTransaction.hide(findFragmentById);
            } else {
                findFragmentById = createOrderFlutterFragment();
            }
            // A newly created fragment is not yet added, so it takes the add branch. A found
            // fragment that is already added gets show after the hide queued above.
            if (findFragmentById.isAdded()) {
                LogUtils.log("NewWorkbenchFragment", findFragmentById + "执行transaction show");
                beginTransaction.show(findFragmentById);
            } else {
                LogUtils.log("NewWorkbenchFragment", findFragmentById + "执行transaction add");
                beginTransaction.add(com.sankuai.meituan.meituanwaimaibusiness.R.id.new_flutter_container, findFragmentById);
            }
            // commitAllowingStateLoss does not throw once the host state has been saved, where
            // commit would. The trade-off is that this transaction can be lost if that saved state
            // is later restored.
            beginTransaction.commitAllowingStateLoss();
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "627064fff2283285ea6ce2e87f610c6e");
    }

    @Override
    public void onStop() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = NewWorkbenchFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2e7254f9624974f181479c1a3147715f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2e7254f9624974f181479c1a3147715f");
            return;
        }
        super.onStop();
        // Stopping cancels notices and detaches health notices, like the hide path of
        // onHiddenChanged. The selection broadcast is sent earlier, in onPause.
        NoticeManager2.getInstance().cancelNotices(this);
        stopHealthNotice();
    }

    @Override
    public void onDestroy() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = NewWorkbenchFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c218096ff3d284692dd1061172a4287c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c218096ff3d284692dd1061172a4287c");
            return;
        }
        super.onDestroy();
        // Drops the controller and the activity it was built with; initViews creates a new one if
        // it runs again.
        this.healthController = null;
    }

    @Override
    public void onDestroyView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = NewWorkbenchFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "615a96de219ace815efb218b205fd65c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "615a96de219ace815efb218b205fd65c");
            return;
        }
        super.onDestroyView();
        // The same observer instances registered in initData are passed to SpManager.observeList,
        // one call per data class.
        SpManager.getInstance().observeList(RetailPoiInfo.class, this.retailPoiObserver);
        SpManager.getInstance().observeList(PoiInfo.class, this.poiInfoObserver);
        // Sets the shared callback and refreshView fields of two singletons to null; neither field
        // is assigned in this class.
        CallbackManager.getInstance().callback = null;
        RefreshManager.getInstance().refreshView = null;
        NoticeManager2.getInstance().unBind(this);
        // The same category check as in initViews, so unbind runs exactly when bind ran there.
        if (PoiCategoryChecker.isPoiCategory(3)) {
            HealthMsgNoticeManager.getInstance().unbind();
        }
        // ScreenShotManager is given the application context from AppEnv, not this fragment's
        // context.
        ScreenShotManager.getInstance().unregisterObserver(AppEnv.getApplication());
    }

    @Override
    public Set<Integer> supportTypes() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = NewWorkbenchFragment.changeQuickRedirect;
        // Returns a new mutable set containing 1, 2, 3 and 4 on every call. The order given to
        // Arrays.asList does not matter once the values are in a HashSet.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "08155e54136fce40c090ae397fa6e0fc", 4611686018427387904L) ? (Set) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "08155e54136fce40c090ae397fa6e0fc") : new HashSet<>(Arrays.asList(3, 2, 1, 4));
    }

    @Override
    public NoticeTipBase getTipViewAdapter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = NewWorkbenchFragment.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "24be6e8f13e70cf10ae21ba349a52ed8", 4611686018427387904L) ? (NoticeTipBase) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "24be6e8f13e70cf10ae21ba349a52ed8") : new NoticeMultiTip() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final ViewGroup findContainer(View view) {
                // The context falls back from the tip's activity, to its fragment's context, to
                // null. Each call returns a fresh LinearLayout that has no parent.
                Context activity = this.activity != null ? this.activity : this.fragment != null ? this.fragment.getContext() : null;
                return new LinearLayout(activity);
            }
        };
    }

    @Override
    public final int mapOrderStatus(int i) {
        // Returns 0 for every input code.
        return 0;
    }

    @Override
    public int pageId() {
        // Constant page id 2, independent of any state.
        return 2;
    }

    @Override
    public final void setOrderStatus(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect = NewWorkbenchFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3f3bc88c06e58f46258c1593b2bdf221", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3f3bc88c06e58f46258c1593b2bdf221");
            return;
        }
        // Logs the raw code under TAG before it is mapped, including codes that select nothing.
        LogUtils.log(TAG, "闪购新链路 selectPage code = " + i);
        // Maps a code to a tab key. Example: 17 gives "processing_order", which selectOrderTab
        // broadcasts as {type=processing_order}. Codes 13, 14, 16 and 20, and any code below 11 or
        // above 22, reach a return and send nothing.
        switch (i) {
            case 11:
                selectOrderTab("new_order");
                return;
            case 12:
                selectOrderTab("unhandled_order");
                return;
            case 13:
            case 14:
            case 16:
            case 20:
            default:
                return;
            case 15:
                selectOrderTab("refund_order");
                return;
            case 17:
                selectOrderTab("processing_order");
                return;
            case 18:
                selectOrderTab("all_complete_order");
                return;
            case 19:
                selectOrderTab("all_cancel_order");
                return;
            case 21:
                selectOrderTab("exception_order");
                return;
            case 22:
                selectOrderTab("pre_order");
                return;
        }
    }

    private void selectOrderTab(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect = NewWorkbenchFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "40148bfa50fd591b55fa29c642ae86f4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "40148bfa50fd591b55fa29c642ae86f4");
            return;
        }
        // Each call builds a new one-entry map from "type" to the tab key. That map is sent on the
        // fixed retail_index broadcast action.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("type", str);
        BroadcastUtil.sendMapBroadcast("waimai_e_flutter_order/retail_index", hashMap);
    }

    @Override
    @Nullable
    public final String getPageName() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = NewWorkbenchFragment.changeQuickRedirect;
        // The category check runs on every call, so the page name follows the current POI category
        // rather than the category at creation.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1968d1815792761234331beda8b18866", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1968d1815792761234331beda8b18866") : PoiCategoryChecker.isPoiCategory(3) ? "c_medicine_health_e_ehg5colo" : "c_ixvoza_online_e_qw7uwbgs";
    }

    @Override
    @Nullable
    public final String getChannelName() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = NewWorkbenchFragment.changeQuickRedirect;
        // Category 3 gets a fixed channel name; every other category falls back to the base
        // class's channel name.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c3ea93934050d825fb90efd8ff97222b", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c3ea93934050d825fb90efd8ff97222b") : PoiCategoryChecker.isPoiCategory(3) ? "medicine_health_e" : super.getChannelName();
    }

    @Override
    public final boolean isForceVisible() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = NewWorkbenchFragment.changeQuickRedirect;
        // True only while the fragment is added and not hidden. Unlike onStart and onResume, this
        // ignores getUserVisibleHint.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a2a9671e92847d7570f24d122f1e3832", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a2a9671e92847d7570f24d122f1e3832")).booleanValue() : isAdded() && !isHidden();
    }

    private void startHealthNotice() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = NewWorkbenchFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b09261f75e75a9cc3936cc767efe4e90", 4611686018427387904L)) {
            // A no-op outside category 3. Inside it, attached is set to true before loadNoticeData
            // runs.
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b09261f75e75a9cc3936cc767efe4e90");
        } else if (!PoiCategoryChecker.isPoiCategory(3)) {
        } else {
            HealthMsgNoticeManager.getInstance().attached = true;
            HealthMsgNoticeManager.getInstance().loadNoticeData();
        }
    }

    private void stopHealthNotice() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = NewWorkbenchFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1b8c14432af0de8e562802c025de3c95", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1b8c14432af0de8e562802c025de3c95");
        } else if (!PoiCategoryChecker.isPoiCategory(3)) {
        } else {
            // Only clears the attached flag. Unlike onStop's notice handling, nothing is cancelled
            // or unbound here.
            HealthMsgNoticeManager.getInstance().attached = false;
        }
    }

    private void clearSelection() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = NewWorkbenchFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "51bd335a5d6120421e510fcd7393d9cb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "51bd335a5d6120421e510fcd7393d9cb");
            return;
        }
        Map<String, Object> hashMap = new HashMap<>();
        // The event value is the string "1", not a number. The broadcast is sent both from onPause
        // and when the fragment is hidden.
        hashMap.put("event", "1");
        BroadcastUtil.sendMapBroadcast("kRetailReachNotification", hashMap);
    }
}
