/*
 * Drives a two-stage task screen by connecting the presenter's LiveData streams and view callbacks
 * to views bound with ButterKnife. initViews binds the views and builds five RecyclerViews with
 * their delegates. bindObservers then subscribes to the presenter and hands it to the delegates
 * registered in those lists, so it relies on initViews having run first. Pull-to-refresh, becoming
 * visible, resuming and task-change events reload data through loadData. The presenter answers
 * through methods such as showActivity, showError and showUnusedAwardCount, which switch the same
 * shared containers on and off. One-time tips record that they were shown in the LocalSP from
 * RetailInfoHelper.getLocalSPForPoi.
 */
package com.sankuai.meituan.retail.home.taskcenter.view;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.bean.ExpandableBean;
import com.sankuai.meituan.retail.cb.WorkbenchTipHelper;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPFragment;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.util.AnalyticsReporter;
import com.sankuai.meituan.retail.common.util.sharepreference.LocalSP;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.common.widget.recyclerview.ListDividerDecoration;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;
import com.sankuai.meituan.retail.home.task.domain.bean.BadgeNumBean;
import com.sankuai.meituan.retail.home.taskcenter.dialog.TaskAwardDisplayDialog;
import com.sankuai.meituan.retail.home.taskcenter.domain.bean.StayTaskBean;
import com.sankuai.meituan.retail.home.taskcenter.domain.bean.TaskAward;
import com.sankuai.meituan.retail.home.taskcenter.domain.bean.TaskBean;
import com.sankuai.meituan.retail.home.taskcenter.domain.bean.TaskCenterParamKeys;
import com.sankuai.meituan.retail.home.taskcenter.domain.bean.TaskDetailBean;
import com.sankuai.meituan.retail.home.taskcenter.domain.bean.TaskDividerBean;
import com.sankuai.meituan.retail.home.taskcenter.domain.bean.TaskFinishBean;
import com.sankuai.meituan.retail.home.taskcenter.domain.bean.TaskGiftBean;
import com.sankuai.meituan.retail.home.taskcenter.presenter.TaskCenterContract;
import com.sankuai.meituan.retail.home.taskcenter.presenter.TaskCenterPresenter;
import com.sankuai.meituan.retail.product.util.RetailRouter;
import com.sankuai.meituan.retail.view.ExpandableDelegate;
import com.sankuai.reco.refreshhoverlayout.HeaderBehavior;
import com.sankuai.reco.refreshhoverlayout.PullRefreshHoverHeaderBehavior;
import com.sankuai.reco.refreshhoverlayout.PullRefreshHoverLayout;
import com.sankuai.reco.refreshhoverlayout.base.RefreshListener;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.baseui.dialog.BaseDialog;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.RequestTagUtils;
import com.sankuai.wme.utils.ToastUtils2;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * getPresenter() is typed to TaskCenterPresenter through the RetailMVPFragment type parameter.
 * Most callbacks null-check it before use; bindObservers and its observers dereference it
 * directly.
 */
@PresenterProvider(value = TaskCenterPresenter.class)
public class TaskCenterFragment extends RetailMVPFragment<TaskCenterPresenter> implements TaskCenterContract.TaskCenterView {

    /**
     * Static redirect consulted at the top of most methods here. While PatchProxy.isSupport
     * accepts it for a method's key, the method's own body is skipped and
     * PatchProxy.accessDispatch runs instead. Anonymous listeners carry their own
     * changeQuickRedirect field for the same check.
     */
    public static ChangeQuickRedirect quickRedirect;

    static {
        // Runs once when the class loads, passing a fixed key string to PaladinResolver.trace.
        PaladinResolver.trace("97a412db9bdd035f7d317e95cdc860a7");
    }

    /**
     * First-stage not-ready container. showUnusedAwardCount shows it; setTaskVisible(true) and
     * showError(true, …) hide it.
     */
    @BindView(R.id.cl_not_ready)
    public ConstraintLayout notReadyCL;
    @BindView(R.id.pb_content)
    public ProgressBar contentProgressBar;
    /**
     * Error container. Only showError toggles it, and the retry button inside it is rebound on
     * every showError(true, …) call.
     */
    @BindView(R.id.cl_error)
    public ConstraintLayout errorCL;
    /**
     * Header group whose visibility gates the back-to-top button in the hover listener. A click on
     * a non-placeholder first-stage group hides it.
     */
    @BindView(R.id.task_header_group)
    public Group taskHeaderGroup;
    /**
     * The three first-stage step tips are filled by the group click listener: the step text, a
     * line built from the subtitle or title, and a line built from bottomTipTV's text.
     */
    @BindView(2131496929)
    public TextView taskGroupStepTip;
    @BindView(2131496930)
    public TextView taskGroupStepTip1;
    @BindView(2131496932)
    public TextView taskGroupStepTip2;
    /**
     * Its text and visibility are copied into taskGroupStepTip2 when a first-stage group is
     * clicked.
     */
    @BindView(R.id.tv_bottom_tip)
    public TextView bottomTipTV;
    /**
     * Outer scroll view. Back-to-top and placeholder clicks scroll it directly, and its top offset
     * drives the back-to-top check.
     */
    @BindView(R.id.nsv_content)
    public NestedScrollView contentNSV;
    @BindView(R.id.iv_back_to_top)
    public ImageView back2TopIV;
    /**
     * Second-stage content container. setSecondActivityVisible shows it and secondNotReadyCL in
     * opposite states, and hideSecondActivity hides both.
     */
    @BindView(R.id.cl_activity)
    public ConstraintLayout secondActivityCL;
    @BindView(2131494110)
    public ImageView secondActivityIV;
    @BindView(2131496381)
    public TextView secondActivityLabelTV;
    @BindView(2131496383)
    public TextView secondActivityNameTV;
    @BindView(2131495831)
    public RecyclerView secondTaskDetailRV;
    @BindView(2131493450)
    public ConstraintLayout secondGroupTip;
    @BindView(2131495833)
    public RecyclerView secondTaskGroupRV;
    /**
     * Passed to the second-stage TaskGroupDelegate in initSecondTaskGroupRV, just as underlineView
     * is for the first stage.
     */
    @BindView(2131497147)
    public UnderlineView secondUnderlineView;
    @BindView(2131496934)
    public TextView secondTaskGroupStepTip;
    @BindView(2131496931)
    public TextView secondTaskGroupStepTip1;
    @BindView(2131496933)
    public TextView secondTaskGroupStepTip2;
    /**
     * Second-stage not-ready container, filled by showSecondUnusedAwardCount.
     */
    @BindView(R.id.cl_not_ready2)
    public ConstraintLayout secondNotReadyCL;

    /**
     * First-stage banner image. Its height is used both in the placeholder-click scroll offset and
     * in the back-to-top threshold.
     */
    @BindView(2131494109)
    public ImageView activityIV;
    @BindView(2131496380)
    public TextView activityLabelTV;
    @BindView(2131496382)
    public TextView activityNameTV;
    /**
     * Pull-to-refresh host. Its header offset is reset by back-to-top, and it carries the hover
     * listener registered in initViews.
     */
    @BindView(R.id.pull_hover_layout)
    public PullRefreshHoverLayout hoverLayout;
    @BindView(R.id.refresh_header)
    public TaskRefreshHeader refreshHeader;
    /**
     * Horizontal list of StayTaskBean items; the stay-task observer recomputes item width from
     * this view's width.
     */
    @BindView(R.id.stay_task_rv)
    public RecyclerView stayTaskRV;
    @BindView(2131497146)
    public UnderlineView underlineView;
    @BindView(R.id.cl_task_content)
    public ConstraintLayout taskContentCL;
    /**
     * First-stage group strip. Its height is subtracted from contentNSV's top when deciding
     * whether back-to-top shows.
     */
    @BindView(2131493326)
    public ConstraintLayout taskGroupCL;
    /**
     * Its height is part of the scroll target computed for placeholder group clicks.
     */
    @BindView(2131493449)
    public ConstraintLayout groupTip;
    @BindView(2131495832)
    public RecyclerView taskGroupRV;
    @BindView(2131495830)
    public RecyclerView taskDetailRV;
    /**
     * One-time award tip. initAwardTip shows it, and hideAwardTip or setTaskVisible(false) hide
     * it.
     */
    @BindView(R.id.tv_first_award_tip)
    public TextView firstAwardTip;

    /**
     * Created in initTaskDetailRV and initSecondTaskDetailRV. Group clicks call selectTask on
     * them, and bindObservers gives them the presenter.
     */
    private TaskDetailDelegate detailDelegate;
    private TaskDetailDelegate secondDetailDelegate;

    /**
     * Kept so onDestroyView can remove the same instance from hoverLayout.hoverListeners.
     */
    private PullRefreshHoverLayout.HoverScrollListener hoverListener;

    /**
     * Created in initTipHelper. hideTip and showError null-check it because they can run before
     * initViews.
     */
    public WorkbenchTipHelper tipHelper;

    /**
     * Holds the last runnable posted by initAwardTip so onDestroyView can cancel it. It stays null
     * if the tip was already marked shown.
     */
    private Runnable delayedTipRunnable;
    /**
     * Last contentNSV.getTop() seen by the hover listener. onScrolled has a parameter with the
     * same name, which is why the listener writes TaskCenterFragment.this.scrollY.
     */
    private int scrollY;
    /**
     * Task activity shown by this page, kept in the arguments so it survives recreation; set by the
     * host before the fragment is added. 0 means the current one.
     */
    public final void setActivityId(long activityId) {
        // Reuses any existing bundle, so other argument keys are kept; a new bundle is created
        // only when none is set.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        args.putLong(TaskCenterParamKeys.activityId, activityId);
        setArguments(args);
    }

    @Override
    public final long getActivityId() {
        // Bundle.getLong returns 0 for an absent key, so arguments without this key also yield 0L,
        // the same as having no arguments at all.
        return getArguments() != null ? getArguments().getLong(TaskCenterParamKeys.activityId) : 0L;
    }

    @Override
    public final int getLayoutId() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        // If PatchProxy accepts the redirect for this method key, the layout id comes from
        // accessDispatch and the line below is skipped. The same guard opens most methods and
        // listeners in this class.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "bb7388494657c792e13e224cbe408d02", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "bb7388494657c792e13e224cbe408d02");
        }
        // The layout resource id is passed through PaladinResolver.trace, and that call's return
        // value is what the base fragment receives.
        return PaladinResolver.trace(R.layout.retail_task_center);
    }

    @Override
    public final String getPageName() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "74bd9dbf096c269c20094ad2ef2e4c93", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "74bd9dbf096c269c20094ad2ef2e4c93");
        }
        // The request tag for this fragment doubles as the page tag given to tipHelper in
        // initTipHelper.
        return RequestTagUtils.getTag(this);
    }

    @Override
    public final void bindObservers() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "522c085f1ca0a9496d3243259c1a918b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "522c085f1ca0a9496d3243259c1a918b");
            return;
        }
        super.bindObservers();
        // getPresenter() is used without a null check here. The observers below are bound to this
        // fragment as lifecycle owner, so they stop delivering when the fragment's lifecycle ends.
        final TaskCenterPresenter presenter = getPresenter();
        // The first-stage and second-stage detail streams are handled by the TaskCenterFragment$4
        // and TaskCenterFragment$5 observers, each constructed with this fragment.
        presenter.getFirstTaskDetail().observe(this, new TaskCenterFragment$4(this));
        presenter.getSecondTaskDetail().observe(this, new TaskCenterFragment$5(this));
        // The detail delegates are assigned only in the initViews helpers, so these checks skip
        // the presenter hand-off if this runs before them.
        if (detailDelegate != null) {
            detailDelegate.setPresenter(presenter);
        }
        if (secondDetailDelegate != null) {
            secondDetailDelegate.setPresenter(presenter);
        }
        presenter.getStayTaskList().observe(this, new android.arch.lifecycle.Observer<List<StayTaskBean>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(@Nullable List<StayTaskBean> stayTaskBeans) {
                Object[] objArr = {stayTaskBeans};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d7c3a510f348ae336112e4982c24da68", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d7c3a510f348ae336112e4982c24da68");
                } else {
                    // Assumes stayTaskRV holds the DefaultMultiTypeAdapter from initStayTaskRV.
                    // Item width is updated before setItems passes on the new list. A null list
                    // counts as 0 items, and getWidth() is 0 until the list has been laid out.
                    DefaultMultiTypeAdapter adapter = (DefaultMultiTypeAdapter) stayTaskRV.getAdapter();
                    StayTaskAdapter taskAdapter = (StayTaskAdapter) adapter.findViewBinder(StayTaskBean.class);
                    if (taskAdapter != null) {
                        taskAdapter.updateItemWidth(stayTaskBeans != null ? stayTaskBeans.size() : 0, getContext(), stayTaskRV.getWidth());
                    }
                    adapter.setItems(stayTaskBeans);
                }
            }
        });
        //任务列表
        presenter.getTaskList().observe(this, new android.arch.lifecycle.Observer<List<TaskBean>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(@Nullable List<TaskBean> taskBeans) {
                Object[] objArr = {taskBeans};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c18ebc7899e03c568b866c4787d380cb", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c18ebc7899e03c568b866c4787d380cb");
                    return;
                }
                // Builds the adapter list by adding a TaskDividerBean after each non-null group,
                // except at the last index; dividers are numbered i + 1. Example: groups A, B, C
                // give [A, D1, B, D2, C]. A null bean is skipped together with its divider, so [A,
                // null, C] gives [A, D1, C].
                final List<Object> newTaskBeans = new ArrayList<>();
                String taskCompleteTip = "";
                final LocalSP localSP = RetailInfoHelper.getLocalSPForPoi();
                // A null map is replaced so the lookups below work. It is written back only
                // through the apply() call further down.
                if (localSP.taskFinishedTipMap == null) {
                    localSP.taskFinishedTipMap = new HashMap<>();
                }
                if (taskBeans != null) {
                    for (int i = 0, len = taskBeans.size(); i < len; ++i) {
                        final TaskBean bean = taskBeans.get(i);
                        if (bean != null) {
                            newTaskBeans.add(bean);
                            if (i != taskBeans.size() - 1) {
                                newTaskBeans.add(new TaskDividerBean(i + 1));
                            }
                            // Placeholders still get their slot and divider, but they never
                            // produce a completion tip or an entry in the map.
                            if (bean.isPlaceholder()) {
                                continue;
                            }
                            // bean.id keys the stored map, and an absent or false entry means the
                            // tip was not shown yet. If several groups become finished in one
                            // update, each is marked shown, but only the last one's text is kept
                            // in taskCompleteTip and shown as a toast.
                            Boolean showed = localSP.taskFinishedTipMap.get(bean.id);
                            if (bean.isFinished()
                                    && (showed == null || !showed)) {
                                // 最后两组使用另一条完成提示
                                boolean isSecondLast = i == len - 1 || i == len - 2;
                                taskCompleteTip = isSecondLast ? getString(R.string.retail_task_center_group_finish_tip2, bean.getName()) : getString(R.string.retail_task_center_group_finish_tip, bean.getName());
                                localSP.taskFinishedTipMap.put(bean.id, true);
                            }
                        }
                    }
                }
                // The instanceof check is false for a null adapter, so this step is skipped rather
                // than throwing if the list was never set up.
                if (taskGroupRV.getAdapter() instanceof DefaultMultiTypeAdapter) {
                    ((DefaultMultiTypeAdapter) taskGroupRV.getAdapter()).setItems(newTaskBeans);
                }
                // The map changes only in the branch that sets the tip, so an update with no newly
                // finished group writes nothing back.
                if (!TextUtils.isEmpty(taskCompleteTip)) {
                    ToastUtils2.show(taskCompleteTip);
                    localSP.apply();
                }
            }
        });
        //第二阶段任务列表
        presenter.getSecondTaskList().observe(this, new android.arch.lifecycle.Observer<List<TaskBean>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(@Nullable List<TaskBean> taskBeans) {
                Object[] objArr = {taskBeans};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2eefa887e30186bd4ce045b3834d8c72", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2eefa887e30186bd4ce045b3834d8c72");
                    return;
                }
                final List<Object> newTaskBeans = new ArrayList<>();
                String taskCompleteTip = "";
                final LocalSP localSP = RetailInfoHelper.getLocalSPForPoi();
                if (localSP.taskFinishedTipMap == null) {
                    localSP.taskFinishedTipMap = new HashMap<>();
                }
                if (taskBeans != null) {
                    for (int i = 0, len = taskBeans.size(); i < len; ++i) {
                        final TaskBean bean = taskBeans.get(i);
                        if (bean != null) {
                            newTaskBeans.add(bean);
                            if (i != taskBeans.size() - 1) {
                                newTaskBeans.add(new TaskDividerBean(i + 1));
                            }
                            if (bean.isPlaceholder()) {
                                continue;
                            }
                            Boolean showed = localSP.taskFinishedTipMap.get(bean.id);
                            if (bean.isFinished() && (showed == null || !showed)) {
                                // 最后两组使用另一条完成提示
                                boolean isSecondLast = i == len - 1 || i == len - 2;
                                taskCompleteTip = isSecondLast ? getString(R.string.retail_task_center_group_finish_tip2, bean.getName()) : getString(R.string.retail_task_center_group_finish_tip, bean.getName());
                                localSP.taskFinishedTipMap.put(bean.id, true);
                            }
                        }
                    }
                }
                if (secondTaskGroupRV.getAdapter() instanceof DefaultMultiTypeAdapter) {
                    ((DefaultMultiTypeAdapter) secondTaskGroupRV.getAdapter()).setItems(newTaskBeans);
                }
                if (!TextUtils.isEmpty(taskCompleteTip)) {
                    ToastUtils2.show(taskCompleteTip);
                    localSP.apply();
                }
            }
        });
        presenter.getTaskChangedEvent().observe(this, new android.arch.lifecycle.Observer<Void>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(@Nullable Void aVoid) {
                Object[] objArr = {aVoid};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b60f5db0da2ac388c9a0cfd8aa97e6e9", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b60f5db0da2ac388c9a0cfd8aa97e6e9");
                    return;
                }
                // A task-change event reloads both the activity info and the task list through
                // loadData.
                loadData();
            }
        });
        // Gets the TaskBean delegate registered in initTaskGroupRV. The cast and call assume
        // taskGroupRV already holds its DefaultMultiTypeAdapter, which initViews sets up.
        TaskGroupDelegate taskGroupDelegate = (TaskGroupDelegate) ((DefaultMultiTypeAdapter) taskGroupRV.getAdapter()).findViewBinder(TaskBean.class);
        if (taskGroupDelegate != null) {
            taskGroupDelegate.setPresenter(presenter);
        }
        presenter.getSecondTaskChangedEvent().observe(this, new android.arch.lifecycle.Observer<Void>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(@Nullable Void aVoid) {
                Object[] objArr = {aVoid};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "969d80eb70e9671d15f9903aa433d118", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "969d80eb70e9671d15f9903aa433d118");
                }
            }
        });
        // Same lookup for the second-stage list; it relies on initSecondTaskGroupRV having
        // installed the adapter.
        TaskGroupDelegate secondTaskGroupDelegate = (TaskGroupDelegate) ((DefaultMultiTypeAdapter) secondTaskGroupRV.getAdapter()).findViewBinder(TaskBean.class);
        if (secondTaskGroupDelegate != null) {
            secondTaskGroupDelegate.setPresenter(presenter);
        }
    }

    @Override
    public final void initViews(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5d424e7f3dde1896d3422a601917e4b3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5d424e7f3dde1896d3422a601917e4b3");
            return;
        }
        super.initViews(view);
        // Binding must come before the init helpers below, because they dereference the bound
        // fields straight away.
        ButterKnife.bind(this, view);
        // Pulling the header reloads through loadData; the presenter ends the header animation by
        // calling stopRefresh.
        this.refreshHeader.setOnRefreshListener(new RefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh() {
                Object[] objArr = {};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f4bb59762197accdc598da676ce64783", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f4bb59762197accdc598da676ce64783");
                } else {
                    loadData();
                }
            }
        });
        // Builds the adapters and delegates that bindObservers later looks up and hands the
        // presenter to.
        initStayTaskRV();
        initTaskGroupRV();
        initSecondTaskGroupRV();
        initTaskDetailRV();
        initSecondTaskDetailRV();
        view.findViewById(R.id.tv_task_rule).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                Object[] objArr = {v};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f4df44c0b9a016ce2810eeb3b268beef", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f4df44c0b9a016ce2810eeb3b268beef");
                    return;
                }
                // Reports the rule-click analytics event, then asks the presenter to show the
                // rules for the first-stage task id.
                AnalyticsReporter.create("c_ixvoza_online_e_yz950tha", "b_shangou_online_e_3hyr4he3_mc").report();
                if (getPresenter() != null) {
                    getPresenter().showTaskRule(getPresenter().getTaskId(), false);
                }
            }
        });
        view.findViewById(R.id.tv_my_award).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                Object[] objArr = {view};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a280d7f7fd15c94694098e887f3859d6", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a280d7f7fd15c94694098e887f3859d6");
                    return;
                }
                // Hides the first-award tip, which also stores it as shown, before leaving for the
                // product page.
                AnalyticsReporter.create("c_ixvoza_online_e_yz950tha", "b_ixvoza_online_e_6jfrjflh_mc").report();
                hideAwardTip();
                openProductPage();
            }
        });
        view.findViewById(R.id.tv_task_rule2).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                Object[] objArr = {view};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "be20f8793742e1e94b0e786e4a38f4a5", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "be20f8793742e1e94b0e786e4a38f4a5");
                    return;
                }
                AnalyticsReporter.create("c_ixvoza_online_e_yz950tha", "b_shangou_online_e_3hyr4he3_mc").report();
                if (getPresenter() != null) {
                    // Same rule display as the first-stage button, but for the presenter's
                    // second-stage task id.
                    getPresenter().showTaskRule(getPresenter().getSecondTaskId(), false);
                }
            }
        });
        view.findViewById(R.id.tv_my_award2).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                Object[] objArr = {view};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c293a50be09b6d4fcb7d538061306bf5", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c293a50be09b6d4fcb7d538061306bf5");
                    return;
                }
                AnalyticsReporter.create("c_ixvoza_online_e_yz950tha", "b_ixvoza_online_e_6jfrjflh_mc").report();
                // Unlike the first-stage button, this does not hide the first-award tip.
                openProductPage();
            }
        });
        back2TopIV.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                Object[] objArr = {view};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2eca98bed42d67b1c2c57ec1eea34a39", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2eca98bed42d67b1c2c57ec1eea34a39");
                    return;
                }
                // The hover header has its own offset apart from the scroll view, so both are
                // reset to reach the top.
                PullRefreshHoverHeaderBehavior behavior = hoverLayout.headerBehavior;
                if (behavior.getTopAndBottomOffset() != 0) {
                    ((HeaderBehavior) behavior).setTopAndBottomOffset(0);
                }
                contentNSV.scrollTo(0, 0);
                back2TopIV.setVisibility(View.GONE);
            }
        });
        // Created before the hover listener; the tip helper receives the root view and this
        // fragment.
        initTipHelper(view);
        // The listener is stored in the field as it is added, so onDestroyView can remove exactly
        // this instance.
        hoverLayout.addHoverListener(hoverListener = new PullRefreshHoverLayout.HoverScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrolled(PullRefreshHoverLayout layout, int scrollX, int scrollY) {
                Object[] objArr = {layout, Integer.valueOf(scrollX), Integer.valueOf(scrollY)};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7646ef7fdcceef9b1b8cb0c86a892a01", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7646ef7fdcceef9b1b8cb0c86a892a01");
                } else if (taskHeaderGroup.getVisibility() != View.VISIBLE) {
                    back2TopIV.setVisibility(View.GONE);
                } else {
                    // Re-evaluated only when contentNSV's top has grown since the last event. The
                    // button then shows if top minus the group strip height is below the banner
                    // height. Example: top 500, strip 200, banner 400 gives 300 < 400, so visible;
                    // top 700 gives 500, so gone.
                    if (TaskCenterFragment.this.scrollY < contentNSV.getTop()) {
                        back2TopIV.setVisibility(contentNSV.getTop() - taskGroupCL.getHeight() < activityIV.getHeight() ? View.VISIBLE : View.GONE);
                    }
                    // Stored in this branch on every scroll event, whether or not the check above
                    // ran.
                    TaskCenterFragment.this.scrollY = contentNSV.getTop();
                }
            }

            @Override
            public void onHoverStateChanged(boolean top) {
                Object[] objArr = {Byte.valueOf(top ? (byte) 1 : (byte) 0)};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "69fe140aeca421991adc9aeff3ad39d4", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "69fe140aeca421991adc9aeff3ad39d4");
                } else if (taskHeaderGroup.getVisibility() != View.VISIBLE) {
                    back2TopIV.setVisibility(View.GONE);
                } else if (top) {
                    back2TopIV.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    // 首次展示奖励时显示提示，5秒后自动隐藏
    private void initAwardTip() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "fef48a4d65a71235730d9e19f2ecb490", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "fef48a4d65a71235730d9e19f2ecb490");
            return;
        }
        final LocalSP localSP = RetailInfoHelper.getLocalSPForPoi();
        // The flag is set and applied before the timer starts, so the tip will not reappear even
        // if the view is destroyed before the runnable fires.
        if (!localSP.taskAwardTipShowed) {
            firstAwardTip.setVisibility(View.VISIBLE);
            localSP.taskAwardTipShowed = true;
            localSP.apply();
            // After 5000 ms the runnable calls hideAwardTip. onDestroyView removes it through
            // delayedTipRunnable if the view goes away first.
            firstAwardTip.postDelayed(delayedTipRunnable = new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    Object[] objArr = {};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6c61ba6661a3dc6666bf348c48aa7b44", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6c61ba6661a3dc6666bf348c48aa7b44");
                    } else {
                        hideAwardTip();
                    }
                }
            }, 5000);
        }
    }

    public void hideAwardTip() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9c2fb6f1dcdc91495cbfd3f419f57bf5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9c2fb6f1dcdc91495cbfd3f419f57bf5");
            return;
        }
        // Writing taskAwardTipShowed again here keeps the tip one-time when it is closed through
        // the my-award button before the timer.
        firstAwardTip.setVisibility(View.GONE);
        final LocalSP localSP = RetailInfoHelper.getLocalSPForPoi();
        localSP.taskAwardTipShowed = true;
        localSP.apply();
    }

    // 初始化 stayTaskRV 横向列表
    private void initStayTaskRV() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a03e05319a9c9bcd741ccdf0e047d216", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a03e05319a9c9bcd741ccdf0e047d216");
            return;
        }
        // A single view type is registered, so stayTaskRV rows come only from StayTaskBean items.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        StayTaskAdapter taskAdapter = new StayTaskAdapter();
        DefaultMultiTypeAdapter adapter = new DefaultMultiTypeAdapter();
        adapter.registerViewType(StayTaskBean.class, taskAdapter);
        stayTaskRV.setLayoutManager(layoutManager);
        stayTaskRV.setAdapter(adapter);
    }

    // 初始化第一阶段任务列表
    private void initTaskGroupRV() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "66407cfbec5f02ed4b6ccc995ce590ba", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "66407cfbec5f02ed4b6ccc995ce590ba");
            return;
        }
        // Registers a divider binder and a group binder, matching the interleaved list the
        // task-list observer builds.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        taskGroupRV.setLayoutManager(layoutManager);
        DefaultMultiTypeAdapter adapter = new DefaultMultiTypeAdapter();
        adapter.registerViewType(TaskDividerBean.class, new TaskDividerAdapter());
        TaskGroupDelegate taskGroupDelegate = new TaskGroupDelegate();
        taskGroupDelegate.setUnderlineView(underlineView);
        taskGroupDelegate.setClickListener(new TaskGroupDelegate.OnTaskClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTaskClick(TaskBean taskBean, int position) {
                Object[] objArr = {taskBean, Integer.valueOf(position)};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1d889a4ec5c7292ecfa2c6b1d7520efa", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1d889a4ec5c7292ecfa2c6b1d7520efa");
                    return;
                }
                // position indexes the flattened list with dividers. isSecondLast holds for the
                // last three slots, which hold the last two groups and the divider between them.
                // Example: 3 groups give 5 items, and 5 - 3 = 2, so positions 2 and 4 count.
                List<Object> items = adapter.getItems();
                boolean isSecondLast = position >= items.size() - 3;
                if (taskBean.isPlaceholder()) {
                    // Scrolls past the banner, group tip and detail list to the content padding.
                    // Example: 300 + 80 + 600 + 20 scrolls to y = 1000 px.
                    contentNSV.scrollTo(0, activityIV.getHeight() + groupTip.getHeight() + taskDetailRV.getHeight() + taskContentCL.getPaddingTop());
                } else {
                    // Hiding the header group also keeps back-to-top hidden through the hover
                    // listener checks.
                    taskHeaderGroup.setVisibility(View.GONE);
                    taskGroupStepTip.setText(taskBean.getStepTip());
                    // The subtitle is used when it is non-empty; otherwise the title fills the
                    // template.
                    String string = getString(R.string.retail_task_center_task_step_tip1, TextUtils.isEmpty(taskBean.subTitle) ? taskBean.title : taskBean.subTitle);
                    taskGroupStepTip1.setText(string);
                    taskGroupStepTip1.setVisibility(TextUtils.isEmpty(string) ? View.GONE : View.VISIBLE);
                    String string2 = getString(R.string.retail_task_center_task_step_tip2, bottomTipTV.getText().toString());
                    taskGroupStepTip2.setText(string2);
                    // tip2 mirrors bottomTipTV only for GONE, so an INVISIBLE bottom tip still
                    // leaves tip2 visible.
                    taskGroupStepTip2.setVisibility(bottomTipTV.getVisibility() == View.GONE ? View.GONE : View.VISIBLE);
                    // Passes the group id and the isSecondLast flag to the first-stage detail
                    // delegate.
                    detailDelegate.selectTask(taskBean.id, isSecondLast);
                }
                // Selects the clicked position and clears the other TaskBean items, with dividers
                // skipped by the instanceof check. Only the beans' isSelected values change here;
                // the list is not resubmitted.
                for (int i = 0, len = items.size(); i < len; ++i) {
                    if (items.get(i) instanceof TaskBean) {
                        TaskBean bean = (TaskBean) items.get(i);
                        if (i == position) {
                            bean.isSelected.set(true);
                        } else {
                            bean.isSelected.set(false);
                        }
                    }
                }
            }
        });
        // Registered after its click listener is set, so bound rows carry the listener from the
        // first bind.
        adapter.registerViewType(TaskBean.class, taskGroupDelegate);
        taskGroupRV.setAdapter(adapter);
    }

    // 初始化第二阶段任务列表
    private void initSecondTaskGroupRV() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "30d06b2798d8abb3bd184400bfcf6840", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "30d06b2798d8abb3bd184400bfcf6840");
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        secondTaskGroupRV.setLayoutManager(layoutManager);
        DefaultMultiTypeAdapter adapter = new DefaultMultiTypeAdapter();
        adapter.registerViewType(TaskDividerBean.class, new TaskDividerAdapter());
        TaskGroupDelegate taskGroupDelegate = new TaskGroupDelegate();
        taskGroupDelegate.setUnderlineView(secondUnderlineView);
        // Second-stage clicks skip the placeholder scroll and the step tips, and go straight to
        // the second detail delegate plus selection.
        taskGroupDelegate.setClickListener(new TaskGroupDelegate.OnTaskClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTaskClick(TaskBean taskBean, int position) {
                Object[] objArr = {taskBean, Integer.valueOf(position)};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "10b9e757490fb589534a5186531b2b40", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "10b9e757490fb589534a5186531b2b40");
                    return;
                }
                List<Object> items = adapter.getItems();
                boolean isSecondLast = position >= items.size() - 3;
                secondDetailDelegate.selectTask(taskBean.id, isSecondLast);
                for (int i = 0, len = items.size(); i < len; ++i) {
                    if (items.get(i) instanceof TaskBean) {
                        TaskBean bean = (TaskBean) items.get(i);
                        if (i == position) {
                            bean.isSelected.set(true);
                        } else {
                            bean.isSelected.set(false);
                        }
                    }
                }
            }
        });
        adapter.registerViewType(TaskBean.class, taskGroupDelegate);
        secondTaskGroupRV.setAdapter(adapter);
    }

    // 初始化第一阶段任务详情列表
    private void initTaskDetailRV() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8da65e0f27e1fa12e6d6d573983c5000", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8da65e0f27e1fa12e6d6d573983c5000");
            return;
        }
        DefaultMultiTypeAdapter adapter = new DefaultMultiTypeAdapter();
        // The detail delegate is built with the child fragment manager, the same manager
        // provideFragmentManager returns.
        detailDelegate = new TaskDetailDelegate(getChildFragmentManager());
        adapter.registerViewType(TaskDetailBean.class, detailDelegate);
        ExpandableDelegate expandableDelegate = new ExpandableDelegate();
        expandableDelegate.setClickListener(new ExpandableDelegate.OnExpandableClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onExpandableClick(String spuId) {
                Object[] objArr = {spuId};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fb7080231c1715340fd2d18d5b01e078", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fb7080231c1715340fd2d18d5b01e078");
                    return;
                }
                // Expanding or collapsing any row rebinds the whole detail list.
                adapter.notifyDataSetChanged();
            }
        });
        adapter.registerViewType(ExpandableBean.class, expandableDelegate);
        ListDividerDecoration decoration = new ListDividerDecoration(getContext());
        // The divider colour is set only when a context is attached; the divider size is 12 dp
        // converted to pixels in either case.
        if (getContext() != null) {
            decoration.setColor(Color.parseColor("#CCCCCC"));
        }
        decoration.dividerSize = DisplayUtil2.dpToPx(12.0F);
        taskDetailRV.addItemDecoration(decoration);
        taskDetailRV.setAdapter(adapter);
        // With nested scrolling off, the detail list does not scroll by itself, and the outer
        // NestedScrollView scrolls the page.
        taskDetailRV.setHasFixedSize(true);
        taskDetailRV.setNestedScrollingEnabled(false);
    }

    // 初始化第二阶段任务详情列表
    private void initSecondTaskDetailRV() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e862ab9b27379f81f22763d6c158d00a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e862ab9b27379f81f22763d6c158d00a");
            return;
        }
        DefaultMultiTypeAdapter adapter = new DefaultMultiTypeAdapter();
        // Mirrors initTaskDetailRV for the second stage, with its own delegate and adapter.
        secondDetailDelegate = new TaskDetailDelegate(getChildFragmentManager());
        adapter.registerViewType(TaskDetailBean.class, secondDetailDelegate);
        ExpandableDelegate expandableDelegate = new ExpandableDelegate();
        expandableDelegate.setClickListener(new ExpandableDelegate.OnExpandableClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onExpandableClick(String spuId) {
                Object[] objArr = {spuId};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f5e90bdeb756d262a181307fc06286ae", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f5e90bdeb756d262a181307fc06286ae");
                    return;
                }
                adapter.notifyDataSetChanged();
            }
        });
        adapter.registerViewType(ExpandableBean.class, expandableDelegate);
        ListDividerDecoration decoration = new ListDividerDecoration(getContext());
        if (getContext() != null) {
            decoration.setColor(Color.parseColor("#CCCCCC"));
        }
        decoration.dividerSize = DisplayUtil2.dpToPx(12.0F);
        secondTaskDetailRV.addItemDecoration(decoration);
        secondTaskDetailRV.setAdapter(adapter);
        secondTaskDetailRV.setHasFixedSize(true);
        secondTaskDetailRV.setNestedScrollingEnabled(false);
    }

    @Override
    public final void showUnusedAwardCount(int unusedCount) {
        Object[] objArr = {Integer.valueOf(unusedCount)};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f0c9ae14dc5427622b4d7b1dcb5d1c9d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f0c9ae14dc5427622b4d7b1dcb5d1c9d");
            return;
        }
        // Switches the first stage to its not-ready state. Task views and the error view are
        // hidden before notReadyCL is shown, and showError(false, …) also calls hideTip.
        setTaskVisible(false);
        showError(false, false);
        notReadyCL.setVisibility(View.VISIBLE);
        View viewNotReady = notReadyCL.findViewById(R.id.view_new_task_not_ready);
        // The not-ready image depends on whether the retail info reports a customized activity.
        viewNotReady.setBackgroundResource(PaladinResolver.trace(RestaurantManager.getRetailPoiInfo().hasCustomizedActivity() ? R.drawable.retail_task_center_over : R.drawable.retail_task_center_preparing));
        TextView text = notReadyCL.findViewById(R.id.tv_award_count);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF8D62"));
        String s = getString(R.string.retail_task_center_unused_award_count, unusedCount);
        SpannableString spanText = new SpannableString(s);
        // Colours the single character at index 4 of the formatted text. SpannableString.setSpan
        // throws IndexOutOfBoundsException if the string is shorter than 5 characters.
        spanText.setSpan(span, 4, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setText(spanText);
        // A count of 0 hides both the count line and the "more" link.
        text.setVisibility(unusedCount == 0 ? View.GONE : View.VISIBLE);
        View tip = notReadyCL.findViewById(R.id.tv_more);
        tip.setVisibility(unusedCount == 0 ? View.GONE : View.VISIBLE);
        // The click listener is replaced on each call, and it opens the same page as the award
        // buttons.
        tip.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                Object[] objArr = {v};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fa79a53cc2f1c5d537a19b9f6283ab07", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fa79a53cc2f1c5d537a19b9f6283ab07");
                } else {
                    openProductPage();
                }
            }
        });
    }

    @Override
    public final void showSecondUnusedAwardCount(int unusedCount) {
        Object[] objArr = {Integer.valueOf(unusedCount)};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "952c7fac11e2cdc9eca431564d82a699", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "952c7fac11e2cdc9eca431564d82a699");
            return;
        }
        // Touches only second-stage views; the first stage's task and error views are left as they
        // are.
        secondActivityCL.setVisibility(View.GONE);
        secondNotReadyCL.setVisibility(View.VISIBLE);
        View viewNotReady = secondNotReadyCL.findViewById(R.id.view_new_task_not_ready2);
        viewNotReady.setBackgroundResource(PaladinResolver.trace(RestaurantManager.getRetailPoiInfo().hasCustomizedActivity() ? R.drawable.retail_task_center_over : R.drawable.retail_task_center_preparing));
        TextView text = secondNotReadyCL.findViewById(R.id.tv_award_count2);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF8D62"));
        String s = getString(R.string.retail_task_center_unused_award_count, unusedCount);
        SpannableString spanText = new SpannableString(s);
        spanText.setSpan(span, 4, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setText(spanText);
        text.setVisibility(unusedCount == 0 ? View.GONE : View.VISIBLE);
        View tip = secondNotReadyCL.findViewById(R.id.tv_more2);
        tip.setVisibility(unusedCount == 0 ? View.GONE : View.VISIBLE);
        tip.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                Object[] objArr = {v};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "12f0fc76334012c288164e90154bd687", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "12f0fc76334012c288164e90154bd687");
                } else {
                    openProductPage();
                }
            }
        });
    }

    /**
     * Shows or hides the three first-stage task views together. showError(false, …) does not call
     * back into this method, so the two do not loop.
     */
    private void setTaskVisible(boolean visible) {
        Object[] objArr = {Byte.valueOf(visible ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "716c80be784294f5dc227477a54b8b4d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "716c80be784294f5dc227477a54b8b4d");
            return;
        }
        taskHeaderGroup.setVisibility(visible ? View.VISIBLE : View.GONE);
        taskDetailRV.setVisibility(visible ? View.VISIBLE : View.GONE);
        taskGroupCL.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            showError(false, false);
            notReadyCL.setVisibility(View.GONE);
            if (getPresenter() != null) {
                // Exposure is reported with the current task id each time the task views are shown
                // while a presenter exists.
                AnalyticsReporter.create("c_ixvoza_online_e_yz950tha", "b_ixvoza_online_e_cxun6umf_mv")
                              .put("task_id", getPresenter().getTaskId())
                              .b();
            }
        } else {
            // Hiding the tasks also hides the first-award tip, but does not cancel its pending
            // timer.
            firstAwardTip.setVisibility(View.GONE);
        }
    }

    @Override
    public final void showActivity(String title, String activityName, String bgUrl) {
        Object[] objArr = {title, activityName, bgUrl};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "297b2f7358abf1d0695632e23bce7f39", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "297b2f7358abf1d0695632e23bce7f39");
            return;
        }
        // Showing the first-stage banner is what makes the first-stage task views visible. The
        // image loads with a placeholder and centre crop.
        setTaskVisible(true);
        activityLabelTV.setText(title);
        activityNameTV.setText(activityName);
        ImageLoader2.getInstance().with(this).load(bgUrl).placeholder(PaladinResolver.trace(R.drawable.retail_product_task_bg_banner)).centerCrop(true).into(activityIV);
    }

    @Override
    public final void showSecondActivity(String title, String activityName, String bgUrl) {
        Object[] objArr = {title, activityName, bgUrl};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3cf4578d398bc4fb019d1c9b6b12f879", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3cf4578d398bc4fb019d1c9b6b12f879");
            return;
        }
        // Unlike showActivity, this does not change visibility; setSecondActivityVisible handles
        // that.
        secondActivityLabelTV.setText(title);
        secondActivityNameTV.setText(activityName);
        ImageLoader2.getInstance().with(this).load(bgUrl).placeholder(PaladinResolver.trace(R.drawable.retail_product_task_bg_banner)).centerCrop(true).into(secondActivityIV);
    }

    @Override
    public final FragmentManager provideFragmentManager() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "41fa6b916b5b15c7b4459dba1bbfbef6", 4611686018427387904L)) {
            return (FragmentManager) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "41fa6b916b5b15c7b4459dba1bbfbef6");
        }
        // The child manager hosts the award dialog shown from showAwardList.
        return getChildFragmentManager();
    }

    @Override
    public final void stopRefresh() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2559f8a030c90e56f89a12db7e12993a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2559f8a030c90e56f89a12db7e12993a");
            return;
        }
        // Ends the refresh animation that onRefresh started.
        refreshHeader.finishRefresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Object[] objArr = {Byte.valueOf(hidden ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9977c410cfd467afbdc7cda312b64317", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9977c410cfd467afbdc7cda312b64317");
            return;
        }
        super.onHiddenChanged(hidden);
        // Becoming visible in a hide/show transaction reloads data and badges; hiding does nothing
        // extra.
        if (!hidden) {
            loadData();
            refreshBadge();
        }
    }

    @Override
    public void onResume() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c225f07c0f9c7649f7a28ebd280e945c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c225f07c0f9c7649f7a28ebd280e945c");
            return;
        }
        super.onResume();
        // Reloads on resume only when the user-visible hint is set and the fragment is not hidden;
        // onHiddenChanged covers the show path.
        if (getUserVisibleHint() && !isHidden()) {
            loadData();
            refreshBadge();
        }
    }

    private void refreshBadge() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4ce5dc3beea2ea43205c733934f50d69", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4ce5dc3beea2ea43205c733934f50d69");
            return;
        }
        // Asks the presenter for the badge count, then posts a BadgeNumBean on the default
        // EventBus for other subscribers.
        if (getPresenter() != null) {
            getPresenter().loadBadgeCount();
        }
        EventBus.getDefault().post(new BadgeNumBean());
    }

    private void initTipHelper(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3d0c168b7bc904132d8d44e5177fbc8f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3d0c168b7bc904132d8d44e5177fbc8f");
            return;
        }
        tipHelper = new WorkbenchTipHelper(view, this);
        tipHelper.setPageTag(getPageName());
        // The helper starts in its update(false) state, the same call hideTip makes.
        tipHelper.update(false);
    }

    private void hideTip() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ef7b017ee55195e9e577ad88ac1f779e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ef7b017ee55195e9e577ad88ac1f779e");
        } else if (tipHelper != null) {
            tipHelper.update(false);
        }
    }

    private void loadData() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b356fa3f9a93b39e8253a71fc90656dc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b356fa3f9a93b39e8253a71fc90656dc");
            return;
        }
        // Loads the activity info before the task list. hideTip still runs when there is no
        // presenter.
        if (getPresenter() != null) {
            getPresenter().loadActivityInfo();
            getPresenter().loadTaskList(false);
        }
        hideTip();
    }

    @Override
    public final void showTaskFinishDialog(final TaskFinishBean finishBean) {
        Object[] objArr = {finishBean};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e227522bcbd61e091c7bd6420de329b0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e227522bcbd61e091c7bd6420de329b0");
            return;
        }
        String awardName = finishBean.getAwardName();
        // An empty award name means no dialog and no markFinishDialogShown call.
        if (TextUtils.isEmpty(awardName)) {
            return;
        }
        final BaseDialog.Builder builder = new BaseDialog.Builder(getContext());
        builder.setTitle(getString(R.string.retail_task_center_finish_title, finishBean.taskName));
        builder.setMessage(getString(R.string.retail_task_center_finish_msg, awardName));
        // With awardCount > 0 there are two buttons, and the positive one opens the product page.
        // Otherwise a single confirm button is shown. Every button dismisses the dialog and marks
        // it shown.
        if (finishBean.awardCount > 0) {
            builder.setPositiveButton(getString(R.string.retail_task_center_get_gift), new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Object[] objArr = {dialog, Integer.valueOf(which)};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c438ee966ea5d714b5474edc50e8e62b", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c438ee966ea5d714b5474edc50e8e62b");
                        return;
                    }
                    openProductPage();
                    dialog.dismiss();
                    finishBean.markFinishDialogShown();
                }
            });
            builder.setNegativeButton(getString(R.string.retail_common_dialog_confirm), new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Object[] objArr = {dialog, Integer.valueOf(which)};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b72087cc25a8083701233153f320f71f", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b72087cc25a8083701233153f320f71f");
                        return;
                    }
                    dialog.dismiss();
                    finishBean.markFinishDialogShown();
                }
            });
        } else {
            builder.setPositiveButton(getString(R.string.retail_common_dialog_confirm), new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Object[] objArr = {dialog, Integer.valueOf(which)};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b421a9d3b46155c78d2546e73be5e35d", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b421a9d3b46155c78d2546e73be5e35d");
                        return;
                    }
                    dialog.dismiss();
                    finishBean.markFinishDialogShown();
                }
            });
        }
        BaseDialog dialog = builder.build();
        // Not cancelable, so the dialog closes only through a button, and each button marks the
        // finish dialog shown.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public final void showRewardDialog(final TaskFinishBean finishBean) {
        Object[] objArr = {finishBean};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "60fcfe5f233d519735cfda7609e7886f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "60fcfe5f233d519735cfda7609e7886f");
            return;
        }
        // A null gift bag means no dialog; otherwise accepting receives the gift, opens the gift
        // dialog and marks the gift-bag dialog shown.
        if (finishBean.giftBag == null) {
            return;
        }
        final BaseDialog.Builder builder = new BaseDialog.Builder(getContext());
        builder.setIcon(PaladinResolver.trace(R.drawable.retail_task_center_gift_dialog_icon));
        builder.setTitle(getString(R.string.retail_task_center_gift_title));
        builder.setMessage(getString(R.string.retail_task_center_gift_msg));
        builder.setPositiveButton(getString(R.string.retail_task_center_gift_accept), new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(DialogInterface dialog, int which) {
                Object[] objArr = {dialog, Integer.valueOf(which)};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b3da1f55e5065556d531e73f8f75a970", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b3da1f55e5065556d531e73f8f75a970");
                    return;
                }
                if (getPresenter() != null) {
                    getPresenter().receiveGift();
                }
                // The gift dialog is built before this one is dismissed; it has its own early exit
                // for empty content.
                showGiftDialog(finishBean.giftBag);
                dialog.dismiss();
                finishBean.markGiftBagDialogShown();
            }
        });
        BaseDialog dialog = builder.build();
        dialog.setCancelable(false);
        dialog.show();
    }

    private void showGiftDialog(final TaskGiftBean gift) {
        Object[] objArr = {gift};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e39716b665a76993f94203490a432ad2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e39716b665a76993f94203490a432ad2");
            return;
        }
        // Skipped only when both title and message are empty; one non-empty field is enough to
        // show it.
        if (TextUtils.isEmpty(gift.title) && TextUtils.isEmpty(gift.message)) {
            return;
        }
        final BaseDialog.Builder builder = new BaseDialog.Builder(getContext());
        builder.setTitle(gift.title);
        builder.setMessage(gift.message);
        builder.setPositiveButton(getString(R.string.retail_task_center_gift_receive), new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(DialogInterface dialog, int which) {
                Object[] objArr = {dialog, Integer.valueOf(which)};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c2a6eba423548a00d7b0bd0a06937775", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c2a6eba423548a00d7b0bd0a06937775");
                    return;
                }
                openProductPage();
                dialog.dismiss();
            }
        });
        BaseDialog dialog = builder.build();
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public final void showAwardList(List<TaskAward> awardList) {
        Object[] objArr = {awardList};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3a66cc4e2e43ad9faa0b64c5af087e68", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3a66cc4e2e43ad9faa0b64c5af087e68");
            return;
        }
        // Only an ArrayList reaches the award dialog. Other List types skip it, while initAwardTip
        // still runs below.
        if (awardList instanceof ArrayList) {
            TaskAwardDisplayDialog.show(provideFragmentManager(), (ArrayList) awardList, new TaskAwardDisplayDialog.AwardClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onPositiveClick(View view) {
                    Object[] objArr = {view};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "eb18e52ca40adb9f714730dc6d365df2", 4611686018427387906L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "eb18e52ca40adb9f714730dc6d365df2");
                        return;
                    }
                    if (getPresenter() != null) {
                        // Confirming the award dialog reloads the task list with the same flag
                        // loadData uses.
                        getPresenter().loadTaskList(false);
                    }
                }
            });
        }
        initAwardTip();
    }

    private void openProductPage() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c7c8d31de1fc5e64f8542be4b3510b33", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c7c8d31de1fc5e64f8542be4b3510b33");
        } else {
            // Used by the award, gift and not-ready buttons; it routes through
            // RetailRouter.openTaskCenter with this fragment's context.
            RetailRouter.openTaskCenter(getContext());
        }
    }

    @Override
    public void onDestroyView() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5ab1b8c1cb4079f9ffa8d1c2d8506a44", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5ab1b8c1cb4079f9ffa8d1c2d8506a44");
            return;
        }
        super.onDestroyView();
        // Cancels the pending tip runnable and detaches the hover listener, so neither touches the
        // destroyed views afterwards.
        if (delayedTipRunnable != null) {
            firstAwardTip.removeCallbacks(delayedTipRunnable);
        }
        if (hoverListener != null) {
            hoverLayout.hoverListeners.remove(hoverListener);
        }
    }

    @Override
    public final void showError(boolean show, boolean isNetMode) {
        Object[] objArr = {Byte.valueOf(show ? (byte) 1 : 0), Byte.valueOf(isNetMode ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "34e0dcf5708c2100d8f9750732df9214", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "34e0dcf5708c2100d8f9750732df9214");
            return;
        }
        // The error state hides tasks and not-ready, shows errorCL and dismisses the tip helper.
        // Image, title and hint change with isNetMode between the network and system variants.
        if (show) {
            setTaskVisible(false);
            notReadyCL.setVisibility(View.GONE);
            errorCL.setVisibility(View.VISIBLE);
            if (tipHelper != null) {
                tipHelper.dismiss();
            }
            ImageView imageView = errorCL.findViewById(R.id.iv_error);
            imageView.setImageResource(PaladinResolver.trace(isNetMode ? R.drawable.retail_task_center_net_error : R.drawable.retail_task_center_net_failed));
            TextView text = errorCL.findViewById(R.id.tv_error);
            text.setText(isNetMode ? "加载失败" : "系统异常");
            TextView tip = errorCL.findViewById(R.id.tv_error_tip);
            tip.setText(isNetMode ? "请检查你的网络设置" : "请稍后重试");
            errorCL.findViewById(R.id.tv_retry).setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    Object[] objArr = {v};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5c05746e97379ed7d9b76085cf032632", 4611686018427387906L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5c05746e97379ed7d9b76085cf032632");
                        return;
                    }
                    if (getPresenter() != null) {
                        // Retry passes true to loadTaskList, while loadData and the award dialog
                        // pass false.
                        getPresenter().loadTaskList(true);
                    }
                }
            });
        } else {
            // Clearing the error hides errorCL and the tip, but does not bring the task views
            // back; setTaskVisible(true) through showActivity does that.
            errorCL.setVisibility(View.GONE);
            hideTip();
        }
    }

    @Override
    public final void showProgress(boolean show) {
        Object[] objArr = {Byte.valueOf(show ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "cca1abd3c70aecf250ea1c45277e0b05", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "cca1abd3c70aecf250ea1c45277e0b05");
        } else {
            // Toggles only the progress bar; content visibility is left to the other view methods.
            contentProgressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final void setSecondActivityVisible(boolean visible) {
        Object[] objArr = {Byte.valueOf(visible ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "19e8d3a71bac0d41fda3a6a62495a844", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "19e8d3a71bac0d41fda3a6a62495a844");
            return;
        }
        // Visible shows the content and hides the not-ready view, and hidden does the reverse, so
        // exactly one of the two is shown.
        secondActivityCL.setVisibility(visible ? View.VISIBLE : View.GONE);
        secondNotReadyCL.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void hideSecondActivity() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d27ea0532dd5ff13e9c34694717f9b4f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d27ea0532dd5ff13e9c34694717f9b4f");
            return;
        }
        // Hides both second-stage containers, unlike setSecondActivityVisible, which leaves one
        // showing.
        secondActivityCL.setVisibility(View.GONE);
        secondNotReadyCL.setVisibility(View.GONE);
    }

    @Override
    public final void setHoverEnabled(boolean enable) {
        Object[] objArr = {Byte.valueOf(enable ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "519b45b216795a720e130636ab1783c6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "519b45b216795a720e130636ab1783c6");
        } else {
            // Passes the flag to the hover layout, with true as the second argument.
            hoverLayout.setHoverEnable(enable, true);
        }
    }
}
