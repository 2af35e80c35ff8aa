/*
 * Routes each FunctionTask to a thread chosen by its module's getScheduleMode(): the UI thread
 * through MCThreadUtil, this scheduler's own MCExecutor pool, or inline on the calling thread.
 * Each scheduler owns one MCExecutor, created in the constructor. destory() shuts that pool down
 * and reset() purges it, and both touch only this instance's pool.
 */
package com.meituan.doraemon.api.task;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.doraemon.api.thread.MCExecutor;
import com.meituan.doraemon.api.thread.MCThreadUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 运行时调度器
 */
public class MCRuntimeScheduler {

    //直接在原线程执行
    public static final int RUN_ON_ORIGINAL = 0;
    //在UI线程执行
    public static final int RUN_ON_UI = 1;
    //在子线程执行
    public static final int RUN_ON_SUB = 2;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Private pool used only for RUN_ON_SUB tasks; it is created once per scheduler and never
     * replaced, so after destory() it stays shut down.
     */
    private MCExecutor methodExecutor;

    static {
        Paladin.record("a684daedee273659f10b86275d67e3f2");
    }

    /**
     * Source-only marker for the mode constants, with no elements; it does no checking at run
     * time, so any int can reach the switch in scheduleTask.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ScheduleMode {

    }

    public MCRuntimeScheduler() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9dfd293fe7f4be79a434c08608e5b885", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9dfd293fe7f4be79a434c08608e5b885");
            return;
        }
        methodExecutor = new MCExecutor();
    }

    public static MCRuntimeScheduler instance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "62ab50aafc88d5d225358bf03f7c9bbe", 4611686018427387904L)) {
            return (MCRuntimeScheduler) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "62ab50aafc88d5d225358bf03f7c9bbe");
        }
        // Builds a new scheduler, and with it a new pool, on every call; callers that later call
        // destory() or reset() must keep the returned object.
        return new MCRuntimeScheduler();
    }

    public void scheduleTask(@NonNull FunctionTask runnable) {
        if (PatchProxy.isSupport(new Object[]{runnable}, this, changeQuickRedirect, false, "ab1e048c64863e93a2ebdefa2566bc06", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{runnable}, this, changeQuickRedirect, false, "ab1e048c64863e93a2ebdefa2566bc06");
            return;
        }
        // The mode is read from the module each time a task is scheduled; for example, 2 sends the
        // task to the pool, while any value other than 1 or 2, such as 5, falls to default and
        // runs inline.
        switch (runnable.baseModule.getScheduleMode()) {
            case RUN_ON_UI:
                runOnUIThread(runnable);
                break;
            case RUN_ON_SUB:
                runOnExecutorThread(runnable);
                break;
            case RUN_ON_ORIGINAL:
            default:
                runOnOriginalThread(runnable);
        }
    }

    public void destory() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5a029c9db1038338547d5eaefbb46029", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5a029c9db1038338547d5eaefbb46029");
            return;
        }
        // Stops this scheduler's pool; after this, RUN_ON_SUB tasks are silently dropped by the
        // pool's DiscardPolicy, while UI and inline tasks still run.
        methodExecutor.destory();
    }

    public void reset() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "198dcf33800c8b5e43aaec7c0043e6e4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "198dcf33800c8b5e43aaec7c0043e6e4");
            return;
        }
        // Asks the pool to purge cancelled Future entries from its queue; it neither stops threads
        // nor removes other queued tasks.
        methodExecutor.reset();
    }

    private void runOnUIThread(@NonNull Runnable runnable) {
        if (PatchProxy.isSupport(new Object[]{runnable}, this, changeQuickRedirect, false, "c8d1971b65e3c02eba969982609eeb89", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{runnable}, this, changeQuickRedirect, false, "c8d1971b65e3c02eba969982609eeb89");
            return;
        }
        MCThreadUtil.executeOnUiThread(runnable);
    }

    private void runOnOriginalThread(@NonNull Runnable runnable) {
        if (PatchProxy.isSupport(new Object[]{runnable}, this, changeQuickRedirect, false, "b0f93e667a9c688a32f09d1d1b4be498", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{runnable}, this, changeQuickRedirect, false, "b0f93e667a9c688a32f09d1d1b4be498");
            return;
        }
        // Runs synchronously, so scheduleTask returns only after invoke returns, and any exception
        // from it reaches the caller.
        runnable.run();
    }

    private void runOnExecutorThread(@NonNull Runnable runnable) {
        if (PatchProxy.isSupport(new Object[]{runnable}, this, changeQuickRedirect, false, "6af71bc6941fb895908ab2b5c39d07ae", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{runnable}, this, changeQuickRedirect, false, "6af71bc6941fb895908ab2b5c39d07ae");
            return;
        }
        methodExecutor.execute(runnable);
    }


}
