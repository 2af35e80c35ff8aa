/*
 * Base class for Aurora launch tasks. It skips doExecute once any instance of the same subclass
 * has completed it in this process. runTask checks a static set of executed class names, locks on
 * the subclass's Class object, rechecks, then calls doExecute and records the name. isAsync and
 * isDelayed are reported to the scheduler as the background and idle-time flags.
 */
package com.sankuai.meituan.shell.launcher;

import android.app.Application;

import com.meituan.android.aurora.BaseLaunchTask;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.AppLogger;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Aurora 启动任务基类，同一个子类只会执行一次
 */
public class WMTask extends BaseLaunchTask {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3070486251141706912L);
    }

    /**
     * 是否是异步任务
     */
    public boolean isAsync;
    /**
     * 是否是延迟任务
     */
    public boolean isDelayed;
    /**
     * 已执行过的任务子类类名
     */
    public static final Set<String> executedTaskNames;

    static {
        // Shared by all subclasses and keyed by class name. CopyOnWriteArraySet lets runTask's
        // first check read the set without holding a lock.
        executedTaskNames = new CopyOnWriteArraySet<>();
    }

    /**
     * task子类的class
     */
    public final Class<? extends WMTask> taskClass = getClass();

    public WMTask(String name, int priority, boolean isAsync, boolean isDelayedTask) {
        super(name, priority);
        this.isAsync = isAsync;
        this.isDelayed = isDelayedTask;
    }

    public WMTask(String name, boolean isAsync, boolean isDelayed) {
        super(name);
        this.isAsync = isAsync;
        this.isDelayed = isDelayed;
    }

    @Override
    public final boolean runsWhenIdle() {
        return isDelayed;
    }

    @Override
    public final boolean runsInBackground() {
        return isAsync;
    }

    @Override
    public List<String> dependencyNames() {
        return null;
    }

    /**
     * 子类在此实现具体任务
     */
    public void doExecute(Application context) {
    }

    @Override
    public final void runTask(Application context) {
        // The unlocked check skips the lock once the class has run. The locked recheck stops a
        // thread that waited on the same Class from running doExecute a second time.
        if (isPendingExecution()) {
            // Locking on the Class object lets different subclasses run at the same time, while
            // instances of the same subclass run one after another.
            synchronized (taskClass) {
                if (isPendingExecution()) {
                    AppLogger.d("AuroraWMTask", "executeWMTask: " + getClass());
                    doExecute(context);
                    // The name is recorded only after doExecute returns normally. If it throws,
                    // the name is not added, and a later runTask for the same subclass will try
                    // again.
                    markExecuted();
                }
            }
        }
    }

    private void markExecuted() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f05f3ae5ea9f470879fd5f7c7c8a47fa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f05f3ae5ea9f470879fd5f7c7c8a47fa");
        } else {
            executedTaskNames.add(taskClass.getName());
        }
    }

    /**
     * 判断子类是否已经执行过，避免重复执行
     */
    private boolean isPendingExecution() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f6586c5c82cb8eaa8d49c9856aa638ca", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f6586c5c82cb8eaa8d49c9856aa638ca");
        }
        // Compares by fully qualified class name, so two WMTask instances of the same subclass
        // share one executed state.
        return !(executedTaskNames.contains(taskClass.getName()));
    }
}
