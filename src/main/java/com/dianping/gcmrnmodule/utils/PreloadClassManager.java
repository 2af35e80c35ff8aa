/*
 * Warms up the dynamic-module and Shield UI classes once per process on a background thread, gated
 * by a remote switch. A caller passes a Context to preloadInLaunchTask, which registers a one-shot
 * callback on HornFallbackSwitch. When the switch config updates and preloadClassInLaunch is on,
 * that callback queues preloadClass on the single-thread executor. Two static volatile flags are
 * shared between these steps: one stops repeat registration, and the other stops repeat scheduling
 * and is what hasPreloadedClass reports.
 */
package com.dianping.gcmrnmodule.utils;

import android.content.Context;

import com.dianping.agentsdk.sectionrecycler.layoutmanager.LinearLayoutManagerWithSmoothOffset;
import com.dianping.gcmrnmodule.agent.MRNTabAgent;
import com.dianping.gcmrnmodule.fragments.MRNModuleFragment;
import com.dianping.shield.component.entity.LayoutMode;
import com.dianping.shield.component.extensions.grid.GridRowItem;
import com.dianping.shield.component.extensions.gridsection.GridSectionItem;
import com.dianping.shield.component.extensions.normal.NormalRowItem;
import com.dianping.shield.component.extensions.tabs.TabRowItem;
import com.dianping.shield.component.widgets.PageContainerRecyclerView;
import com.dianping.shield.component.widgets.ScTitleBar;
import com.dianping.shield.component.widgets.container.CommonPageContainer;
import com.dianping.shield.component.widgets.container.delegate.FuncDelegate;
import com.dianping.shield.config.HornFallbackSwitch;
import com.dianping.shield.debug.DebugSettings;
import com.dianping.shield.dynamic.diff.cell.TabCellInfoDiff;
import com.dianping.shield.dynamic.diff.view.DragRefreshViewInfoDiff;
import com.dianping.shield.dynamic.items.paintingcallback.DynamicOverScreenWrapperView;
import com.dianping.shield.dynamic.items.vc.ModulesVCItem;
import com.dianping.shield.dynamic.protocols.DynamicHostInterface;
import com.dianping.shield.dynamic.protocols.HostDestroyCallback;
import com.dianping.shield.dynamic.utils.DMConstant;
import com.dianping.shield.env.ShieldEnvironment;
import com.dianping.shield.extensions.staggeredgrid.StaggeredGridSectionItem;
import com.dianping.shield.layoutcontrol.ZFrameLayout;
import com.dianping.shield.manager.ShieldNodeCellManager;
import com.dianping.shield.mapping.AgentProvider;
import com.dianping.shield.node.adapter.ShieldDisplayNodeAdapter;
import com.dianping.shield.node.useritem.RowItem;
import com.dianping.shield.node.useritem.SectionItem;
import com.dianping.shield.node.useritem.ShieldSectionCellItem;
import com.dianping.shield.node.useritem.ViewItem;
import com.dianping.voyager.widgets.container.GCPullToRefreshRecyclerView;
import com.meituan.android.paladin.Paladin;
import com.sankuai.android.jarvis.Jarvis;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public class PreloadClassManager {
    static {
        Paladin.record(-2018133876526430255L);
    }
    /**
     * Set when the preload task is queued, before it runs, so true means the preload was
     * scheduled, not that it finished.
     */
    public static volatile boolean hasPreloadedClass = false;
    /**
     * Set on the first call with a non-null context, so later calls return early even if the
     * switch was off and nothing was preloaded.
     */
    public volatile static boolean hasRegisterHornFallbackCallback = false;
    /**
     * The arguments ask for zero core threads, at most one thread, a 60-second idle keep-alive and
     * an unbounded queue, so queued work runs one task at a time and the thread can end when idle.
     */
    public final ThreadPoolExecutor executorService = Jarvis.newThreadPoolExecutor("PreloadClassManager", 0, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue());

    private PreloadClassManager() {
    }

    /**
     * Holder idiom: INSTANCE is built on the first getInstance call, and JVM class initialization
     * keeps that to a single instance.
     */
    private static class PreloadClassManagerHolder {
        public static final PreloadClassManager INSTANCE = new PreloadClassManager();
    }

    public static PreloadClassManager getInstance() {
        return PreloadClassManagerHolder.INSTANCE;
    }

    public void preloadInLaunchTask(Context context) {
        if (hasRegisterHornFallbackCallback || context == null) {
            return;
        }
        hasRegisterHornFallbackCallback = true;
        // The callback and the queued task keep only the application context, so the caller's
        // context is not held by them.
        final Context appContext = context.getApplicationContext();
        HornFallbackSwitch.getInstance().registerHornFallbackCallback(new HornFallbackSwitch.HornFallbackCallback() {
            @Override
            public void onHornUpdate() {
                // Once a preload is scheduled, later updates do nothing, but in that case the
                // callback stays registered.
                if (!hasPreloadedClass) {
                    // Unregistering before the switch check makes the decision one-shot: if
                    // preloadClassInLaunch is off on this update, no later update retries.
                    HornFallbackSwitch.getInstance().unregisterHornFallbackCallback(this);
                    if (!HornFallbackSwitch.getInstance().isSwitchOn("preloadClassInLaunch")) {
                        return;
                    }
                    hasPreloadedClass = true;
                    executorService.execute(new Runnable() {
                        @Override
                        public void run() {
                            preloadClass(appContext);
                        }
                    });
                }
            }
        });
    }

    public boolean hasPreloadedClass() {
        return hasPreloadedClass;
    }

    /**
     * Forces class loading and static initialization of the listed classes by reading static
     * fields, calling static methods and building throwaway instances, so that cost is paid on the
     * executor thread.
     */
    private void preloadClass(Context context) {
        // TAG, isShow and style are filled in as steps succeed, so the error log shows roughly how
        // far the run got. For example, a throw from the ScTitleBar constructor logs style Normal,
        // while a throw before MRNModuleFragment loads logs an empty tag and a null style.
        String TAG = "";
        DMConstant.TitleBarStyle style = null;
        boolean isShow = false;
        try {
            TAG = MRNModuleFragment.TAG;//加载MRNModuleFragment，并触发静态构造函数
            isShow = DebugSettings.IS_DEBUGPANEL_SHOW;
            new ShieldNodeCellManager(context);
            new HostDestroyCallback() {
                @Override
                public void onDestroy(@NotNull DynamicHostInterface dhi) {
                }
            };
            new DynamicOverScreenWrapperView(context);
            new LinearLayoutManagerWithSmoothOffset(context);
            MRNTabAgent.getTAG();//加载MRNTabAgent，并触发静态构造函数

            DragRefreshViewInfoDiff.getTAG();//加载DragRefreshViewInfoDiff，并触发静态构造函数
            TabCellInfoDiff.getTAG();//加载TabCellInfoDiff，并触发静态构造函数
            new ZFrameLayout(context);
            style = DMConstant.TitleBarStyle.Normal;
            AgentProvider.prelaodMRNClass();
            new GCPullToRefreshRecyclerView(context);
            new PageContainerRecyclerView(context).setAdapter(new ShieldDisplayNodeAdapter(context));
            CommonPageContainer commonPageContainer = new CommonPageContainer(context);
            // Switching the mode to linear and then to staggered touches both layout-manager paths
            // of the container.
            commonPageContainer.setLayoutManagerMode(LayoutMode.LINEAR_LAYOUT_MANAGER);
            commonPageContainer.setLayoutManagerMode(LayoutMode.STAGGERED_GRID_LAYOUT_MANAGER);
            new FuncDelegate(context);

            new ScTitleBar(context);
            new ShieldSectionCellItem();
            new ModulesVCItem();
            new TabRowItem();
            new ViewItem();
            new GridRowItem();
            new GridSectionItem();
            new RowItem();
            new NormalRowItem();
            new SectionItem();
            new StaggeredGridSectionItem();
        } catch (Throwable e) {
            ShieldEnvironment.INSTANCE.getShieldLogger().codeLogError(PreloadClassManager.class, "tag: " + TAG + ", show: " + isShow + ", style: " + style + " " + e.getMessage(), "PreloadClassManager");
        }
    }
}
