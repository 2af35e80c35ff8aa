/*
 * Shows a task pack as a list with a title, subtitle and arc progress, and picks an expanded,
 * collapsed or loading layout from the POI's novice flag and the tasks' finish state. Task data
 * comes from HomeTaskPresenter through the refresh callbacks, and audit status comes from
 * AuditStatusFetcher; getPageParams needs both before the mission-complete dialog can show. Button
 * taps, activity results, broadcasts and the state listener set pendingTaskIndex and the pending
 * flags, which the next refresh reads to open the following task's dialog. initViews must run
 * before refreshes, and onActivityCreated before reloadTasks. Most methods first let PatchProxy
 * take the call and then skip their own body.
 */
package com.sankuai.meituan.retail.home.task.view.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.retail.bean.SGPoiAuditStatusVo;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPFragment;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.poi.RetailPoiInfo;
import com.sankuai.meituan.retail.common.poi.RetailPoiPresenter;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.home.task.OceanStatistics;
import com.sankuai.meituan.retail.home.task.TaskActionHandler;
import com.sankuai.meituan.retail.home.task.TaskRefreshContract;
import com.sankuai.meituan.retail.home.task.domain.bean.TaskBean;
import com.sankuai.meituan.retail.home.task.domain.bean.TaskNewBtn;
import com.sankuai.meituan.retail.home.task.domain.bean.TaskPack;
import com.sankuai.meituan.retail.home.task.presenter.HomeTaskPresenter;
import com.sankuai.meituan.retail.home.task.view.adapter.TaskListAdapter;
import com.sankuai.meituan.retail.home.task.view.widget.RetailArcProgressBarView;
import com.sankuai.meituan.retail.widget.DividerItemDecoration2;
import com.sankuai.meituan.retail.loader.AuditStatusFetcher;
import com.sankuai.meituan.retail.product.util.RetailRouter;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.ObjectIdentity;

import de.greenrobot.event.EventBus;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collections;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Serves as the presenter's refresh view, the adapter's click listener and the audit fetcher's
 * listener, so all three sources feed the same shared fields below.
 */
public class TaskInfoFragment extends RetailMVPFragment<HomeTaskPresenter>
        implements TaskRefreshContract.TaskRefreshView,
        TaskListAdapter.TaskClickListener, AuditStatusFetcher.AuditStatusListener {

    /**
     * Values of currentState. setTaskState changes the layout only for 0 and 1. Both broadcast
     * receivers drop their events while the state is STATE_LOADING (2).
     */
    public static final int STATE_EXPANDED = 0;
    public static final int STATE_COLLAPSED = 1;
    public static final int STATE_LOADING = 2;

    public static ChangeQuickRedirect changeQuickRedirect;

    public DialogKNBReceiver knbReceiver;
    public DialogPrinterReceiver printerReceiver;
    public Observer poiInfoObserver;
    public RetailPoiInfo poiInfo;
    public RecyclerView recyclerView;
    public TextView headerTitleView;
    public TextView subtitleView;
    public TextView progressDescView;
    public RetailArcProgressBarView progressBar;
    public TaskListAdapter taskAdapter;
    public TaskHostCallback listener;
    public View taskNewContainer;
    public View rootView;
    public Fragment hostFragment;
    public TaskPack taskPack;
    public SGPoiAuditStatusVo auditStatus;
    public AuditStatusFetcher taskLoader;
    /**
     * Starts at STATE_LOADING, so broadcasts are ignored until dispatchTaskList or setTaskState
     * picks a layout.
     */
    public int currentState = STATE_LOADING;
    /**
     * changeShop and userActive come from the last refreshTaskAll. If either is true, a novice
     * with unfinished tasks gets the collapsed layout instead of the expanded one.
     */
    public boolean changeShop = false;
    public boolean userActive = false;
    /**
     * Set only by newInstanceWithHeaderHidden. When true, dispatchTaskList always picks
     * STATE_EXPANDED, bindViews hides the title and swaps the background, and the value is passed
     * to every statistics report here.
     */
    public boolean headerHidden = false;
    /**
     * Makes the collapsed-state auto scroll in onBusySelected happen only once. resetTaskState
     * clears it, so the next POI change scrolls again.
     */
    public boolean scrolledToCurrent = false;
    /**
     * Start index handed to findNextUnfinishedTaskIndex when the next task dialog is shown. Each
     * handler sets it to one less than the task id it handles, so task 4 sets 3. refreshTaskAll
     * sets it to the last index instead.
     */
    public int pendingTaskIndex = -1;
    /**
     * One-shot flags, set when task 2, 6 or 4 was still unfinished at the moment its page was
     * opened. handlePendingTasks reads and clears each one on the next full refresh.
     */
    public boolean pendingTaskTwo = false;
    public boolean pendingTaskSix = false;
    public boolean pendingTaskFour = false;
    /**
     * Passed to TaskActionHandler.handleTaskClick with each task dialog. State changes go into the
     * adapter selection, actions 4 and 6 arm the matching pending flags, and any other action id
     * changes nothing.
     */
    public TaskStateListener taskStateListener = new TaskStateListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void onTaskStateChanged(int state) {
            if (PatchProxy.isSupport(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, "5b94cad928742340c303657c82f2f5f1", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, "5b94cad928742340c303657c82f2f5f1");
            } else {
                TaskInfoFragment.this.updateAdapterState(state);
            }
        }

        @Override
        public final void onTaskAction(int actionId) {
            if (PatchProxy.isSupport(new Object[]{new Integer(actionId)}, this, changeQuickRedirect, false, "f157389b0fd37eca1b40c9b574a6d425", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(actionId)}, this, changeQuickRedirect, false, "f157389b0fd37eca1b40c9b574a6d425");
                return;
            }
            if (actionId == 4) {
                TaskInfoFragment.this.scheduleTaskFour();
            }
            if (actionId == 6) {
                TaskInfoFragment.this.scheduleTaskSix();
            }
        }
    };

    static {
        Paladin.record(-52687804479123118L);
    }

    /**
     * Fields keep their initializers here. The two factories below are what set listener or
     * headerHidden.
     */
    public TaskInfoFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4371cf51c6abe451745d4ceb3c3167a6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4371cf51c6abe451745d4ceb3c3167a6");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "7a5470c420250d16a36a4811cefa62df", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "7a5470c420250d16a36a4811cefa62df");
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // The fetcher is created only here, once the activity exists, and reports back to this
        // fragment. reloadTasks reuses this instance, so it must not run before this method.
        this.taskLoader = new AuditStatusFetcher(getNetTag());
        this.taskLoader.setListener(this);
        this.taskLoader.fetch();
    }

    /**
     * Creates an instance whose host receives onNoviceChanged and onRefreshRequested, with
     * headerHidden left false. Neither factory sets both fields, so an instance gets a listener or
     * a hidden header, not both.
     */
    public static TaskInfoFragment newInstanceWithListener(TaskHostCallback listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, null, changeQuickRedirect, true, "c8e73b5f499866b82b4ff8e04d01b084", 4611686018427387904L)) {
            return (TaskInfoFragment) PatchProxy.accessDispatch(new Object[]{listener}, null, changeQuickRedirect, true, "c8e73b5f499866b82b4ff8e04d01b084");
        }
        TaskInfoFragment fragment = new TaskInfoFragment();
        fragment.setListener(listener);
        return fragment;
    }

    /**
     * Creates an instance with no host listener, so notifyNoviceChanged and the refresh request in
     * resetTaskState do nothing for it.
     */
    public static TaskInfoFragment newInstanceWithHeaderHidden(boolean headerHidden) {
        if (PatchProxy.isSupport(new Object[]{new Byte(headerHidden ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "80ec5a75ade8a3fc0ae334310c4827c3", 4611686018427387904L)) {
            return (TaskInfoFragment) PatchProxy.accessDispatch(new Object[]{new Byte(headerHidden ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "80ec5a75ade8a3fc0ae334310c4827c3");
        }
        TaskInfoFragment fragment = new TaskInfoFragment();
        fragment.setHeaderHidden(headerHidden);
        return fragment;
    }

    private void setListener(TaskHostCallback listener) {
        this.listener = listener;
    }

    private void setHeaderHidden(boolean headerHidden) {
        this.headerHidden = headerHidden;
    }

    /**
     * Order matters here. bindViews must find the views before dispatchTaskList sets a state. The
     * empty list then picks the first layout: expanded when headerHidden, otherwise loading. The
     * two receivers and the POI observer are registered last.
     */
    @Override
    public final void initViews(@NonNull View rootView) {
        if (PatchProxy.isSupport(new Object[]{rootView}, this, changeQuickRedirect, false, "60949367d29eb3ae8dcf2d812396931d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{rootView}, this, changeQuickRedirect, false, "60949367d29eb3ae8dcf2d812396931d");
            return;
        }
        super.initViews(rootView);
        // Always this fragment; it is the host passed to the TaskActionHandler calls that open
        // pages and dialogs.
        this.hostFragment = this;
        // Snapshot of the POI info taken at view creation. refreshTaskAll reads it again, while
        // refreshTaskSingle and resetTaskState keep the old snapshot.
        this.poiInfo = RestaurantManager.getRetailPoiInfo();
        bindViews(rootView);
        dispatchTaskList(Collections.emptyList());
        clearSelection();
        getCategoryId();
        registerPoiObserver();
    }

    /**
     * Forwards the task type to the presenter and does nothing when there is none. Callers set
     * pendingTaskIndex first, so any later showCurrentTaskDialog starts searching from that index.
     */
    public final void loadTaskType(int type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, "4ff752f94bcc3b64854c20bdb8698c11", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, "4ff752f94bcc3b64854c20bdb8698c11");
        } else if (getPresenter() != null) {
            getPresenter().setTaskType(type);
        }
    }

    /**
     * Registers an observer for PoiInfo through the object that SpManager.clearObservers()
     * returns; each update resets the task state. The same observer field is handed back to
     * SpManager in onDestroy.
     */
    private void registerPoiObserver() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c63f9f1c40877e0ceb01b9bb121edbcb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c63f9f1c40877e0ceb01b9bb121edbcb");
            return;
        }
        this.poiInfoObserver = new Observer() {
            @Override
            public final void update(Observable observer, Object data) {
                TaskInfoFragment.this.resetTaskState();
            }
        };
        SpManager.clearObservers().observe(PoiInfo.class, this.poiInfoObserver);
    }

    /**
     * Runs on each PoiInfo change. It passes -2 as the adapter's selected id, re-arms the one-time
     * scroll and the mission-complete dialog, refetches the audit status and asks the host to
     * refresh.
     */
    private void resetTaskState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "26d262ef62c665ac7ea5dd0fb8f188ee", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "26d262ef62c665ac7ea5dd0fb8f188ee");
            return;
        }
        taskAdapter.setSelectedTaskId(-2);
        scrolledToCurrent = false;
        TaskActionHandler.getInstance().setMissionCompleteShown(false);
        reloadTasks();
        if (listener != null) {
            listener.onRefreshRequested();
        }
    }

    /**
     * Picks the layout state and novice visibility from the POI snapshot and the list. Example: a
     * novice POI with three tasks, one of them status 0, and userActive and changeShop both false
     * gives STATE_EXPANDED and onNoviceChanged(false). The same input with changeShop true gives
     * STATE_COLLAPSED.
     */
    private void dispatchTaskList(@Nullable List<TaskBean> tasks) {
        if (PatchProxy.isSupport(new Object[]{tasks}, this, changeQuickRedirect, false, "58835327676981b1515205ffebbfde9c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tasks}, this, changeQuickRedirect, false, "58835327676981b1515205ffebbfde9c");
            return;
        }
        // A null list leaves the state and the host untouched, while an empty list still goes
        // through the choice below.
        if (tasks == null) {
            return;
        }
        int targetState;
        // A hidden header always shows the full list, whatever the POI or task state, and the host
        // is not notified.
        if (headerHidden) {
            setTaskState(STATE_EXPANDED);
            return;
        }
        RetailPoiInfo poiInfo = this.poiInfo;
        // Without a POI snapshot the list stays in the loading state, and the host is told the
        // novice view is off.
        if (poiInfo == null) {
            setTaskState(STATE_LOADING);
            notifyNoviceChanged(false);
            return;
        }
        if (poiInfo.isNovice()) {
            // A novice with no tasks yet stays in the loading state. This check also keeps the
            // empty list away from allTasksFinished, which returns true for it.
            if (CollectionUtil.isEmpty(tasks)) {
                setTaskState(STATE_LOADING);
                notifyNoviceChanged(false);
            } else if (allTasksFinished(tasks)) {
                // When every task is done, no state is set here and currentState keeps its old
                // value. Instead a RetailPoiPresenter is attached under this fragment's net tag,
                // and the poiInfo of its result is posted on the default EventBus.
                PresenterManager.getInstance().attach(new RetailPoiPresenter(getNetTag()), new LifecycleCallback<RetailPoiPresenter.PoiDisplayState>(this) {
                    @Override
                    public final void handleResult(@NonNull RetailPoiPresenter.PoiDisplayState result) {
                        EventBus.getDefault().post(result.poiInfo);
                    }

                    @Override
                    public final void handleComplete() {
                    }
                });
            } else {
                if (userActive || changeShop) {
                    targetState = STATE_COLLAPSED;
                } else {
                    targetState = STATE_EXPANDED;
                }
                setTaskState(targetState);
                notifyNoviceChanged(false);
            }
            return;
        }
        // A POI that is not a novice keeps the loading layout and tells the host the novice view
        // is on. This is the only path that passes true.
        setTaskState(STATE_LOADING);
        notifyNoviceChanged(true);
    }

    /**
     * Static test that needs no instance and reads the POI from RestaurantManager, not from the
     * snapshot. It returns true only for a novice POI whose pack has at least one task with status
     * 0. Example: statuses 1,1,0 give true, while 1,1,1 or an empty or null list give false.
     */
    public static boolean shouldShowNoviceTasks(TaskPack taskPack) {
        if (PatchProxy.isSupport(new Object[]{taskPack}, null, changeQuickRedirect, true, "a71e1857bfc3021ab647d725b794efdd", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{taskPack}, null, changeQuickRedirect, true, "a71e1857bfc3021ab647d725b794efdd")).booleanValue();
        } else {
            RetailPoiInfo poiInfo = RestaurantManager.getRetailPoiInfo();
            if (poiInfo != null && poiInfo.isNovice() && taskPack != null && !CollectionUtil.isEmpty(taskPack.tasks)) {
                return !allTasksFinished(taskPack.tasks);
            }
            return false;
        }
    }

    /**
     * Returns false at the first task with status 0 and true otherwise, so an empty list returns
     * true; every caller here checks for an empty list first. The progress count in bindTaskPack
     * uses isFinished() instead of this status test.
     */
    private static boolean allTasksFinished(@NonNull List<TaskBean> tasks) {
        if (PatchProxy.isSupport(new Object[]{tasks}, null, changeQuickRedirect, true, "beef2ac8e842230598f449efb8c81c4c", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{tasks}, null, changeQuickRedirect, true, "beef2ac8e842230598f449efb8c81c4c")).booleanValue();
        } else {
            for (TaskBean task : tasks) {
                if (task.status == 0) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Looks up the views under rootView. A null root, or a layout without the task container,
     * stops here before any list field is set.
     */
    private void bindViews(View rootView) {
        if (PatchProxy.isSupport(new Object[]{rootView}, this, changeQuickRedirect, false, "5811e1ad7883528dcddbe9359a14381e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{rootView}, this, changeQuickRedirect, false, "5811e1ad7883528dcddbe9359a14381e");
            return;
        }
        this.rootView = rootView;
        if (this.rootView == null) {
            return;
        }
        this.taskNewContainer = findViewById(R.id.retail_task_new_container);
        if (this.taskNewContainer == null) {
            return;
        }
        this.recyclerView = (RecyclerView) findViewById(R.id.retail_recycler_view_task_new);
        this.subtitleView = (TextView) findViewById(R.id.retail_text_header_subtitle);
        this.headerTitleView = (TextView) findViewById(R.id.retail_text_task_new_header_title);
        this.progressDescView = (TextView) findViewById(R.id.retail_text_task_progress_des);
        this.progressBar = (RetailArcProgressBarView) findViewById(R.id.retail_view_task_new_progress);
        // scrollToPosition casts the list's layout manager to this LinearLayoutManager.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Created but never attached to the list.
        new DividerItemDecoration2(getContext(), 1);
        // The adapter gets this fragment as its click listener, so button taps arrive in
        // onTaskButtonClick.
        this.taskAdapter = new TaskListAdapter(this);
        this.recyclerView.setAdapter(this.taskAdapter);
        View myRewardView = findViewById(R.id.retail_task_center_my_reward);
        View titleView = findViewById(R.id.title_root);
        // The reward entry is optional in the layout; when present, tapping it opens the task
        // center.
        if (myRewardView != null) {
            myRewardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    RetailRouter.openTaskCenter(TaskInfoFragment.this.getContext());
                }
            });
        }
        // headerHidden decides both whether the title bar is visible and which background drawable
        // the container gets.
        if (headerHidden) {
            if (titleView != null) {
                titleView.setVisibility(View.GONE);
            }
            this.taskNewContainer.setBackgroundResource(Paladin.trace(R.drawable.retail_task_header_bg));
        } else {
            if (titleView != null) {
                titleView.setVisibility(View.VISIBLE);
            }
            this.taskNewContainer.setBackgroundResource(Paladin.trace(R.drawable.retail_task_center_bg));
        }
        // Resets to loading after each bind, so broadcasts stay ignored until a task list is
        // dispatched.
        setTaskState(STATE_LOADING);
    }

    /**
     * Generic lookup that returns null rather than throwing when no root is bound yet. The cast to
     * T is unchecked, so a view of the wrong type fails at the caller's assignment.
     */
    private <T extends View> T findViewById(@IdRes int id) {
        if (PatchProxy.isSupport(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, "e59879cee741ff7db593fb7d781d659b", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, "e59879cee741ff7db593fb7d781d659b");
        } else if (this.rootView == null) {
            return null;
        } else {
            return this.rootView.findViewById(id);
        }
    }

    @Override
    public final int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "41d0abb5a7a4f07d5b1a7abc8274eba7", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "41d0abb5a7a4f07d5b1a7abc8274eba7")).intValue();
        }
        return Paladin.trace(R.layout.retail_product_fragment_taskinfo);
    }

    @Override
    public final PresenterProvider2<HomeTaskPresenter> createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c1b02f32e46eb878f0041b2f1801c0c7", 4611686018427387904L)) {
            return (PresenterProvider2) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c1b02f32e46eb878f0041b2f1801c0c7");
        }
        return new PresenterProvider2<HomeTaskPresenter>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final HomeTaskPresenter getPresenter() {
                return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "083e867e899603432ce8353f3a6aa459", 4611686018427387904L) ? (HomeTaskPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "083e867e899603432ce8353f3a6aa459") : new HomeTaskPresenter();
            }
        };
    }

    /**
     * Stores the state before the root check, so the receivers' loading check sees it even without
     * views. Only 0 and 1 change the layout; STATE_LOADING keeps the current size and visibility.
     * Every call that gets past the root check then tries the collapsed auto scroll.
     */
    private void setTaskState(int state) {
        if (PatchProxy.isSupport(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, "aa7dfac1bb6aed20cdfce8d2e8405259", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, "aa7dfac1bb6aed20cdfce8d2e8405259");
            return;
        }
        this.currentState = state;
        if (this.rootView == null) {
            return;
        }
        switch (currentState) {
            case STATE_EXPANDED /*0*/:
                applyExpandedLayout();
                break;
            case STATE_COLLAPSED /*1*/:
                applyCollapsedLayout();
                break;
            default:
                break;
        }
        onBusySelected();
    }

    /**
     * Collapsed layout: the container gets the fixed collapse height from resources, and the list
     * over-scrolls only when its content can scroll.
     */
    private void applyCollapsedLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "668c8c7723cd549ce0e2b4da05975a7e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "668c8c7723cd549ce0e2b4da05975a7e");
            return;
        }
        this.rootView.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams params = this.taskNewContainer.getLayoutParams();
        params.height = getResources().getDimensionPixelSize(R.dimen.retail_home_task_new_collapse_height);
        this.taskNewContainer.setLayoutParams(params);
        this.recyclerView.setOverScrollMode(View.OVER_SCROLL_IF_CONTENT_SCROLLS);
    }

    /**
     * Expanded layout: a height of -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the container
     * grows to fit the whole list, and mode 2 is View.OVER_SCROLL_NEVER.
     */
    private void applyExpandedLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "62810bc719d0cf5d24484ee540a207d1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "62810bc719d0cf5d24484ee540a207d1");
            return;
        }
        this.rootView.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams params = this.taskNewContainer.getLayoutParams();
        params.height = -2;
        this.taskNewContainer.setLayoutParams(params);
        this.recyclerView.setOverScrollMode(2);
    }

    /**
     * Identity string of this instance. The audit fetcher, RetailPoiPresenter and the
     * mission-complete dialog are all tagged with it.
     */
    @Override
    public String getNetTag() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "68451acd5dbaa1dda4c944015f50fd37", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "68451acd5dbaa1dda4c944015f50fd37");
        }
        return ObjectIdentity.identityOf(this);
    }

    @Override
    public void refreshTaskAll(TaskPack taskPack, boolean isChangeShop, boolean userActive) {
        if (PatchProxy.isSupport(new Object[]{taskPack, new Byte(isChangeShop ? (byte) 1 : (byte) 0), new Byte(userActive ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "365a25bb195ac622e894151b1816e8ee", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{taskPack, new Byte(isChangeShop ? (byte) 1 : (byte) 0), new Byte(userActive ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "365a25bb195ac622e894151b1816e8ee");
            return;
        }
        this.poiInfo = RestaurantManager.getRetailPoiInfo();
        this.changeShop = isChangeShop;
        this.userActive = userActive;
        // bindTaskPack works on the argument, not the field. It runs first so the adapter has
        // already received the new list through setData by the time handlePendingTasks queries it.
        bindTaskPack(taskPack);
        this.taskPack = taskPack;
        if (this.poiInfo != null && this.poiInfo.isNovice() && taskPack != null && !CollectionUtil.isEmpty(taskPack.tasks)) {
            if (!TaskActionHandler.getInstance().hasShownMissionComplete() && isVisible()) {
                // Example: five tasks give a start index of 4, the last task.
                this.pendingTaskIndex = taskPack.tasks.size() - 1;
                try {
                    showCurrentTaskDialog(taskPack);
                    // The flag is set only while some task is unfinished. A fully done pack
                    // therefore still leaves the mission-complete dialog available to
                    // triggerAuditLoad.
                    if (!allTasksFinished(taskPack.tasks)) {
                        TaskActionHandler.getInstance().setMissionCompleteShown(true);
                    }
                } catch (IllegalStateException e) {
                    AppLogger.logThrowableWithTag(e);
                }
            }
        }
        // This call or onLoadCompelete may come second; whichever does will find both taskPack and
        // auditStatus set.
        getPageParams();
        handlePendingTasks(taskPack);
    }

    @Override
    public void refreshTaskSingle(TaskPack taskPack) {
        if (PatchProxy.isSupport(new Object[]{taskPack}, this, changeQuickRedirect, false, "aa4c4895a3f00abb69654aad562bb5ea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{taskPack}, this, changeQuickRedirect, false, "aa4c4895a3f00abb69654aad562bb5ea");
            return;
        }
        bindTaskPack(taskPack);
        showCurrentTaskDialog(taskPack);
        this.taskPack = taskPack;
        reloadTasks();
    }

    @Override
    public void refreshTaskAfterFinish() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "75ae328ce34887827f2818a456091f30", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "75ae328ce34887827f2818a456091f30");
        } else {
            notifyPresenterRefresh();
        }
    }

    /**
     * A null pack or null list changes nothing. Example: five tasks with three isFinished() gives
     * progress 3 of 5 and the doing text, while five of five gives the done text. An empty list
     * sets the titles but leaves the progress bar and its text as they were.
     */
    private void bindTaskPack(TaskPack taskPack) {
        if (PatchProxy.isSupport(new Object[]{taskPack}, this, changeQuickRedirect, false, "ea1ef81c9d748b25a16f6581b443a453", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{taskPack}, this, changeQuickRedirect, false, "ea1ef81c9d748b25a16f6581b443a453");
            return;
        }
        if (taskPack != null) {
            if (taskPack.tasks != null) {
                this.taskAdapter.setData(taskPack.tasks);
                this.headerTitleView.setText(taskPack.generalTaskTitle);
                this.subtitleView.setText(taskPack.generalTaskDescribe);
                if (!taskPack.tasks.isEmpty()) {
                    int finished = countFinishedTasks(taskPack.tasks);
                    int total = taskPack.tasks.size();
                    this.progressBar.setCurrentValue(finished);
                    this.progressBar.setMaxValue(total);
                    this.progressDescView.setText(finished < total ? R.string.retail_home_task_doing : R.string.retail_home_task_done);
                }
                // The layout choice runs after the adapter and header are filled, using the same
                // list.
                dispatchTaskList(taskPack.tasks);
            }
        }
    }


    @Override
    public void onLoadCompelete(SGPoiAuditStatusVo data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "dde2f9fb48e136fd21b441e20d094524", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "dde2f9fb48e136fd21b441e20d094524");
            return;
        }
        this.auditStatus = data;
        getPageParams();
    }

    /**
     * Both inputs must be present, and the list must be non-empty with no status-0 task, before
     * the mission-complete check runs. Otherwise it waits for the other source to arrive.
     */
    private void getPageParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f05b433383174209d25d93e52a91349a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f05b433383174209d25d93e52a91349a");
        } else if (this.taskPack != null && this.auditStatus != null) {
            if (!CollectionUtil.isEmpty(this.taskPack.tasks) && allTasksFinished(taskPack.tasks)) {
                triggerAuditLoad();
            }
        }
    }

    /**
     * Each pending flag means that task was unfinished when its page opened. If the adapter now
     * reports it finished, the next task's dialog is shown, the audit status is refetched and the
     * entry is reported. The flag is cleared either way, so one refresh uses it up. Flags are
     * checked in the order 6, 2, 4, all with the same pendingTaskIndex.
     */
    private void handlePendingTasks(TaskPack taskPack) {
        if (PatchProxy.isSupport(new Object[]{taskPack}, this, changeQuickRedirect, false, "98eef5acd74db0610273fc5f5bf75916", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{taskPack}, this, changeQuickRedirect, false, "98eef5acd74db0610273fc5f5bf75916");
            return;
        }
        if (pendingTaskSix) {
            if (taskAdapter.isTaskFinished(6)) {
                showCurrentTaskDialog(taskPack);
                reloadTasks();
                OceanStatistics.reportNewOceanEntry(getContext(), 6, headerHidden);
            }
            pendingTaskSix = false;
        }
        if (pendingTaskTwo) {
            if (taskAdapter.isTaskFinished(2)) {
                showCurrentTaskDialog(taskPack);
                reloadTasks();
                OceanStatistics.reportNewOceanEntry(getContext(), 2, headerHidden);
            }
            pendingTaskTwo = false;
        }
        if (pendingTaskFour) {
            if (taskAdapter.isTaskFinished(4)) {
                showCurrentTaskDialog(taskPack);
                reloadTasks();
                OceanStatistics.reportNewOceanEntry(getContext(), 4, headerHidden);
            }
            pendingTaskFour = false;
        }
    }

    /**
     * Does nothing for a null pack or a null list; otherwise it searches from the current
     * pendingTaskIndex, which starts at -1.
     */
    private void showCurrentTaskDialog(@Nullable TaskPack pack) {
        if (PatchProxy.isSupport(new Object[]{pack}, this, changeQuickRedirect, false, "e1392c07bd7c71f3485ce9bbdf4ddfa8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{pack}, this, changeQuickRedirect, false, "e1392c07bd7c71f3485ce9bbdf4ddfa8");
        } else if (pack != null && pack.tasks != null) {
            showTaskDialog(pack, pendingTaskIndex);
        }
    }

    /**
     * Asks TaskActionHandler for an index, starting from taskIndex; a result of -1 or less shows
     * nothing. The chosen task's click handling gets taskStateListener, which sends selection and
     * pending flags back to this fragment.
     */
    private void showTaskDialog(TaskPack taskPackToUse, int taskIndex) {
        if (PatchProxy.isSupport(new Object[]{taskPackToUse, new Integer(taskIndex)}, this, changeQuickRedirect, false, "28d29d72b85cb6bd4b9f5149a1d72cd8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{taskPackToUse, new Integer(taskIndex)}, this, changeQuickRedirect, false, "28d29d72b85cb6bd4b9f5149a1d72cd8");
            return;
        }
        int index = TaskActionHandler.getInstance().findNextUnfinishedTaskIndex(taskPackToUse.tasks, taskIndex);
        if (index > -1) {
            TaskActionHandler.getInstance().handleTaskClick(this.hostFragment, taskPackToUse.tasks.get(index), taskStateListener);
        }
    }

    /**
     * Marks the given id as selected, redraws the whole list, and scrolls so that the position
     * returned by the adapter's clearData is at the top.
     */
    private void updateAdapterState(int selectedTaskId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(selectedTaskId)}, this, changeQuickRedirect, false, "7af2a500017c73a47620305d530c920a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(selectedTaskId)}, this, changeQuickRedirect, false, "7af2a500017c73a47620305d530c920a");
            return;
        }
        if (taskAdapter != null) {
            taskAdapter.setSelectedTaskId(selectedTaskId);
            taskAdapter.notifyDataSetChanged();
            scrollToPosition(taskAdapter.clearData());
        }
    }

    /**
     * Auto scroll for the collapsed layout. It runs only when currentState is collapsed, the
     * scroll has not happened yet, and clearData returns 0 or more. scrolledToCurrent is set
     * before scrolling, so later state changes don't scroll again until resetTaskState clears it.
     */
    private void onBusySelected() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2e6aaabc56101b2f1cc8a6f19b169103", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2e6aaabc56101b2f1cc8a6f19b169103");
        } else if (taskAdapter != null && recyclerView != null) {
            int position = taskAdapter.clearData();
            if (currentState == STATE_COLLAPSED && !scrolledToCurrent && position >= 0) {
                scrolledToCurrent = true;
                scrollToPosition(position);
            }
        }
    }

    /**
     * An offset of 0 lines the row up with the top of the list. The cast relies on the
     * LinearLayoutManager that bindViews installed.
     */
    private void scrollToPosition(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "be7035e0c13e644463353729c8e6ca5b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "be7035e0c13e644463353729c8e6ca5b");
            return;
        }
        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
    }

    /**
     * Counts tasks whose isFinished() is true, and a null list gives 0. The count is used only for
     * the progress bar.
     */
    private int countFinishedTasks(@Nullable List<TaskBean> tasks) {
        if (PatchProxy.isSupport(new Object[]{tasks}, this, changeQuickRedirect, false, "8019f7922e1dea0341435b5a3f37f8d4", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{tasks}, this, changeQuickRedirect, false, "8019f7922e1dea0341435b5a3f37f8d4")).intValue();
        }
        if (tasks == null) {
            return 0;
        }
        int count = 0;
        for (TaskBean task : tasks) {
            if (task.isFinished()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Does nothing without a host listener, as with instances made by newInstanceWithHeaderHidden.
     */
    private void notifyNoviceChanged(boolean visible) {
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "a950b3ae18aea3de12cfc1e418565130", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "a950b3ae18aea3de12cfc1e418565130");
        } else if (this.listener != null) {
            this.listener.onNoviceChanged(visible);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fff683550f943dbb783b7d85dce9aaa1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fff683550f943dbb783b7d85dce9aaa1");
            return;
        }
        super.onDestroy();
        if (getActivity() != null) {
            getActivity().unregisterReceiver(knbReceiver);
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(printerReceiver);
            SpManager.clearObservers().observeList(PoiInfo.class, this.poiInfoObserver);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (PatchProxy.isSupport(new Object[]{new Byte(hidden ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f17b9a2e6679944bfbc39698e17a1309", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(hidden ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f17b9a2e6679944bfbc39698e17a1309");
            return;
        }
        super.onHiddenChanged(hidden);
        if (isVisible() && getUserVisibleHint()) {
            notifyPresenterRefresh();
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1ca1b95cda7111faec12ffb86c70b6e1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1ca1b95cda7111faec12ffb86c70b6e1");
            return;
        }
        super.onResume();
        if (isVisible() && getUserVisibleHint()) {
            notifyPresenterRefresh();
        }
    }

    /**
     * Does nothing when the base class has no presenter.
     */
    private void notifyPresenterRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ab89c64483d6a43d8d06335020f57ebb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ab89c64483d6a43d8d06335020f57ebb");
        } else if (getPresenter() != null) {
            getPresenter().onRefreshClick();
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1317c8d771d9f41734e63a40210c1a95", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1317c8d771d9f41734e63a40210c1a95");
            return;
        }
        super.onPause();
    }

    @Override
    public final void onTaskButtonClick(TaskBean task, TaskNewBtn button) {
        if (PatchProxy.isSupport(new Object[]{task, button}, this, changeQuickRedirect, false, "26f1ffa890e756d2fb40791d69e32d8a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{task, button}, this, changeQuickRedirect, false, "26f1ffa890e756d2fb40791d69e32d8a");
            return;
        }
        if (TextStyleUtils.isEmptyOrNull(button.url)) {
            return;
        }
        switch (button.buttonType) {
            case 0:
                openTaskUrl(task, button.url);
                return;
            case 1:
                openTaskUrlAndExpand(task, button.url);
                return;
            default:
                return;
        }
    }

    /**
     * Routes by task id. Tasks 1 and 5 open a page for a result, tasks 2, 3, 4 and 6 open a plain
     * page, and any other id goes through the router with the url. Task 5 also asks the presenter
     * to load its type right away.
     */
    private void openTaskUrl(TaskBean task, @NonNull String url) {
        if (PatchProxy.isSupport(new Object[]{task, url}, this, changeQuickRedirect, false, "85a8d60d4d082f817a7d9f4c5e7ac921", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{task, url}, this, changeQuickRedirect, false, "85a8d60d4d082f817a7d9f4c5e7ac921");
            return;
        }
        switch (task.taskId) {
            case 1:
                TaskActionHandler.getInstance().openWebForResult(this.hostFragment, url);
                return;
            case 2:
            case 3:
            case 4:
            case 6:
                TaskActionHandler.getInstance().openWebPage(this.hostFragment, url);
                return;
            case 5:
                TaskActionHandler.getInstance().openWebPageForResult(this.hostFragment, url);
                loadTaskType(5);
                return;
            default:
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), url).open(getActivity());
                return;
        }
    }

    /**
     * Task 2 opens products for a result and reports the click, and task 3 opens the printer
     * scheme using the url's path. Tasks 4 and 6 arm their pending flag before opening, so the
     * next full refresh can check whether they finished. Other ids go through the router.
     */
    private void openTaskUrlAndExpand(TaskBean task, @NonNull String url) {
        if (PatchProxy.isSupport(new Object[]{task, url}, this, changeQuickRedirect, false, "8277c1b92d3eeb5ab42e2cfb8fb5d5f8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{task, url}, this, changeQuickRedirect, false, "8277c1b92d3eeb5ab42e2cfb8fb5d5f8");
            return;
        }
        switch (task.taskId) {
            case 2:
                TaskActionHandler.getInstance().openProductsForResult(this.hostFragment);
                OceanStatistics.reportIxvozaOnline(headerHidden);
                return;
            case 3:
                TaskActionHandler.getInstance().openPrinterScheme(getContext(), TaskActionHandler.getUriPath(url));
                return;
            case 4:
                scheduleTaskFour();
                TaskActionHandler.getInstance().openAutoAcceptReceiverScheme(getContext(), TaskActionHandler.getUriPath(url));
                return;
            case 6:
                scheduleTaskSix();
                TaskActionHandler.getInstance().openShellSchemeForResult(this.hostFragment, url);
                return;
            default:
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), url).open(getActivity());
                return;
        }
    }

    /**
     * Sets the dialog start to index 3 and arms the task-4 flag only if the adapter does not
     * already report task 4 as finished, so a task that is already done brings no follow-up
     * dialog. It is also reached through taskStateListener for action 4.
     */
    private void scheduleTaskFour() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7dfb058903c1d8cd507148918a168dc6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7dfb058903c1d8cd507148918a168dc6");
            return;
        }
        pendingTaskIndex = 3;
        pendingTaskFour = !taskAdapter.isTaskFinished(4);
    }

    /**
     * Works like scheduleTaskFour for task 6, with a start index of 5; it is also reached through
     * taskStateListener for action 6.
     */
    private void scheduleTaskSix() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "af45b0e02cd3c1a7ea4de963933bbcd2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "af45b0e02cd3c1a7ea4de963933bbcd2");
            return;
        }
        pendingTaskIndex = 5;
        pendingTaskSix = !taskAdapter.isTaskFinished(6);
    }

    /**
     * Refetches the audit status through taskLoader, whose listener is this fragment. taskLoader
     * is created in onActivityCreated, so that must have run first.
     */
    private void reloadTasks() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "49cc2ac248699e609c6e780d300eed49", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "49cc2ac248699e609c6e780d300eed49");
            return;
        }
        taskLoader.fetch();
    }

    /**
     * Shows the mission-complete dialog once until the flag is reset. It needs a POI whose valid
     * field is 2 or 3, an audit poiStatus of 3, and the flag unset. Example: valid 3, poiStatus 3
     * and flag false show the dialog and set the flag, while valid 1 shows nothing. The dialog
     * gets the net tag and taskLoader.
     */
    private void triggerAuditLoad() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9c901f8365db620856e234c44f7cd3fd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9c901f8365db620856e234c44f7cd3fd");
            return;
        }
        if (this.auditStatus != null) {
            if (PoiManager.getInstance().getPoiInfo() != null) {
                boolean poiValid = 3 == PoiManager.getInstance().getPoiInfo().valid || 2 == PoiManager.getInstance().getPoiInfo().valid;
                boolean auditPassed = this.auditStatus.poiStatus == 3;
                if (poiValid && auditPassed && !TaskActionHandler.getInstance().hasShownMissionComplete()) {
                    TaskActionHandler.getInstance().showMissionCompleteDialog(this.hostFragment, getNetTag(), this.taskLoader);
                    TaskActionHandler.getInstance().setMissionCompleteShown(true);
                }
            }
        }
    }

    /**
     * Registers the return-action receiver with the activity for both custom_return actions.
     * Without an activity nothing is registered. The receiver object is created once and reused on
     * later calls.
     */
    private void clearSelection() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ca4c69fcf9718a88488b922663cc89bb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ca4c69fcf9718a88488b922663cc89bb");
        } else if (getActivity() != null) {
            if (this.knbReceiver == null) {
                this.knbReceiver = new DialogKNBReceiver();
            }
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("custom_return");
            intentFilter.addAction("custom_return_school");
            getActivity().registerReceiver(this.knbReceiver, intentFilter);
        }
    }

    /**
     * Registers the printer receiver with the activity's LocalBroadcastManager for the
     * printer-connected and auto-accept completion actions, so only in-process broadcasts reach
     * it. Without an activity nothing is registered.
     */
    private void getCategoryId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "abad88e14a1a9e625a482c4f366ef604", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "abad88e14a1a9e625a482c4f366ef604");
        } else if (getActivity() != null) {
            if (this.printerReceiver == null) {
                this.printerReceiver = new DialogPrinterReceiver();
            }
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action.printer.connected.task.complete");
            intentFilter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action.auto.accept.task.complete");
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(this.printerReceiver, intentFilter);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "99550fd260ffec77e5f878d5dea66070", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "99550fd260ffec77e5f878d5dea66070");
            return;
        }
        // The two PrivacyAspect calls wrap the whole handling, so both run whatever the result
        // code is.
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == -1) {
            switch (requestCode) {
                case 30001:
                    this.pendingTaskIndex = 0;
                    loadTaskType(1);
                    OceanStatistics.reportNewOceanEntry(getContext(), 1, headerHidden);
                    break;
                case 30002:
                    this.pendingTaskIndex = 1;
                    this.pendingTaskTwo = !taskAdapter.isTaskFinished(2);
                    break;
                case 30003:
                    this.pendingTaskIndex = 4;
                    loadTaskType(5);
                    OceanStatistics.reportNewOceanEntry(getContext(), 5, headerHidden);
                    break;
            }
        }
        PrivacyAspect.afterActivityResult();
    }

    /**
     * Marker annotation kept only in source. It has no members and is not applied to the state
     * fields here.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TaskNewState {
    }

    /**
     * Shows the exit-confirm dialog on the activity returned by ActivityStackTracker, passing 7
     * for custom_return and 8 for custom_return_school. Other actions and null arguments are
     * ignored.
     */
    private class DialogKNBReceiver extends BroadcastReceiver {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && context != null) {
                // Nothing is shown while the fragment is still in the loading state (2).
                if (TaskInfoFragment.this.currentState == 2) {
                    return;
                }
                String action = intent.getAction();
                if ("custom_return".equals(action)) {
                    TaskActionHandler.getInstance().showExitConfirmDialog(ActivityStackTracker.getCurrentActivityIfIncluded(), 7);
                } else if ("custom_return_school".equals(action)) {
                    TaskActionHandler.getInstance().showExitConfirmDialog(ActivityStackTracker.getCurrentActivityIfIncluded(), 8);
                }
            }
        }
    }

    /**
     * When the printer-connected completion arrives, it starts dialogs at index 2, loads task type
     * 3 and reports the entry. The auto-accept action is received but not acted on.
     */
    private class DialogPrinterReceiver extends BroadcastReceiver {
        public static ChangeQuickRedirect changeQuickRedirect;

        private DialogPrinterReceiver() {
            if (PatchProxy.isSupport(new Object[]{TaskInfoFragment.this}, this, changeQuickRedirect, false, "d941185f1aeeb231333930c91dc4ddd0", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{TaskInfoFragment.this}, this, changeQuickRedirect, false, "d941185f1aeeb231333930c91dc4ddd0");
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && context != null) {
                // As in the other receiver, events that arrive during STATE_LOADING are dropped
                // rather than queued.
                if (TaskInfoFragment.this.currentState == 2) {
                    return;
                }
                String action = intent.getAction();
                if ("com.sankuai.meituan.meituanwaimaibusiness.action.printer.connected.task.complete".equals(action)) {
                    TaskInfoFragment.this.pendingTaskIndex = 2;
                    TaskInfoFragment.this.loadTaskType(3);
                    OceanStatistics.reportNewOceanEntry(TaskInfoFragment.this.getContext(), 3, TaskInfoFragment.this.headerHidden);
                } else if ("com.sankuai.meituan.meituanwaimaibusiness.action.auto.accept.task.complete".equals(action)) {
                    // Auto-accept completion needs no handling here.
                }
            }
        }
    }

    /**
     * Host hooks. onNoviceChanged comes from dispatchTaskList, with true only for a POI that is
     * not a novice, and onRefreshRequested comes from each POI change.
     */
    public interface TaskHostCallback {
        void onNoviceChanged(boolean visible);

        void onRefreshRequested();
    }

    /**
     * Implemented by taskStateListener. The value given to onTaskStateChanged becomes the
     * adapter's selected task id, and onTaskAction acts only on 4 and 6.
     */
    public interface TaskStateListener {
        void onTaskAction(int i);

        void onTaskStateChanged(int i);
    }

    /**
     * The audit loading and failure callbacks do nothing. A failed load leaves auditStatus as it
     * was, so getPageParams keeps waiting while it is null.
     */
    @Override
    public void onLoading() {
    }

    @Override
    public void onLoadFailed() {
    }
}
