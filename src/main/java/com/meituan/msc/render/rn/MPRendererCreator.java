/*
 * Describes a NATIVE-type page renderer and wires its render work into a LaunchTaskManager.
 * renderTasks registers one CreateMSCRenderTask if the manager has none. renderTaskList adds a new
 * RenderLaunchTask, passing the AppMetaInfoTask found in the manager and the caller's handle. It
 * then reads the create task back with getTask, so calling renderTasks first puts that task in
 * place. canRender checks whether the create task still has to finish. Every method but
 * getRendererType first lets PatchProxy dispatch to an installed replacement and returns its
 * result instead.
 */
package com.meituan.msc.render.rn;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.aov_task.ExecuteStatus;
import com.meituan.msc.common.aov_task.task.TaskHandle;
import com.meituan.msc.modules.apploader.LaunchTaskManager;
import com.meituan.msc.modules.apploader.launchtasks.AppMetaInfoTask;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.launchtasks.CreateMSCRenderTask;
import com.meituan.msc.modules.launchtasks.RenderLaunchTask;
import com.meituan.msc.modules.page.render.IRendererCreator;
import com.meituan.msc.modules.page.render.PageRenderer;
import com.meituan.msc.modules.page.render.RendererType;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class MPRendererCreator extends IRendererCreator {
    static {
        Paladin.record(-7514085928951021583L);
    }

    public static final String TAG = "MPRendererCreator";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Builds a new RenewalCallback on each call; only a patched replacement can return something
     * else, which is cast to PageRenderer.
     */
    @Override
    public final PageRenderer createRenderer() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9ed6fc428e2804193bc86328f64bda6e", 4611686018427387904L)) {
            return (PageRenderer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9ed6fc428e2804193bc86328f64bda6e");
        }
        return new RenewalCallback();
    }

    /**
     * Always NATIVE and skips the patch check, so this value stays fixed even when the other
     * methods are patched.
     */
    @Override
    public final RendererType getRendererType() {
        return RendererType.NATIVE;
    }

    @Override
    public final void renderTaskList(LaunchTaskManager taskManager, EngineContext engineContext, TaskHandle<?> taskHandle, List<TaskHandle<?>> list) {
        Object[] objArr = {taskManager, engineContext, taskHandle, list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3cdac9d20f0385f0dd2a739ed2707df4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3cdac9d20f0385f0dd2a739ed2707df4");
            return;
        }
        // The new RenderLaunchTask is added together with the AppMetaInfoTask found in the manager
        // and the caller's handle, which addTask takes as its further arguments.
        RenderLaunchTask renderTask = new RenderLaunchTask(engineContext);
        taskManager.addTask(renderTask, taskManager.findTask(AppMetaInfoTask.class), taskHandle);
        // The caller's list grows by two entries, always in this order: the existing create task
        // first, then the render task just added.
        list.add(taskManager.getTask(CreateMSCRenderTask.class));
        list.add(renderTask);
    }

    @Override
    public final void renderTasks(LaunchTaskManager taskManager, EngineContext engineContext, TaskHandle<?>... taskHandleArr) {
        Object[] objArr = {taskManager, engineContext, taskHandleArr};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "159884380d1ad7b526c56a2b6166cade", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "159884380d1ad7b526c56a2b6166cade");
            return;
        }
        // Keeps a single create task. If one is already registered, nothing is logged or added.
        // Otherwise a new one is added with the given handles, and the varargs array may be empty.
        if (taskManager.findTask(CreateMSCRenderTask.class) == null) {
            ReporterLogger.d(TAG, "addCreateMSCRenderTaskIfNotExist createMSCRenderTask is null");
            taskManager.addTask(new CreateMSCRenderTask(engineContext), taskHandleArr);
        }
    }

    @Override
    public final boolean canRender(LaunchTaskManager taskManager) {
        Object[] objArr = {taskManager};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4aa6c6d1a0d3be9d8ebc32696c818d66", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4aa6c6d1a0d3be9d8ebc32696c818d66")).booleanValue();
        }
        // True only while the render task exists and has not yet succeeded.
        CreateMSCRenderTask createRenderTask = (CreateMSCRenderTask) taskManager.findTask(CreateMSCRenderTask.class);
        // Any status other than SUCCEED gives true, while a missing task or one that has succeeded
        // gives false.
        if (createRenderTask == null || taskManager.getExecuteStatus(createRenderTask) == ExecuteStatus.SUCCEED) {
            return false;
        }
        return true;
    }
}
