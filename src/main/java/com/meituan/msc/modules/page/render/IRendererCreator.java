/*
 * Contract that pairs one renderer type with creating renderers and scheduling render work on
 * launch task handles. Callers can use canRender to pick a creator before asking it for a
 * renderer.
 */
package com.meituan.msc.modules.page.render;

import com.meituan.msc.common.aov_task.task.TaskHandle;
import com.meituan.msc.modules.apploader.LaunchTaskManager;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * Factory for one RendererType. canRender tells whether this creator applies to the given
 * app load (its launch tasks).
 */
public abstract class IRendererCreator {
    public static ChangeQuickRedirect changeQuickRedirect;

    public abstract RendererType getRendererType();

    public abstract boolean canRender(LaunchTaskManager appInfo);

    private void prepare() {
    }

    public abstract PageRenderer createRenderer();

    /**
     * renderTaskList takes the init-render handle and the entry-page data handles separately,
     * while renderTasks accepts any number of handles as varargs.
     */
    public abstract void renderTaskList(LaunchTaskManager appInfo, EngineContext engineContext, TaskHandle<?> initRenderHandle, List<TaskHandle<?>> entryPageDataTaskList);

    public abstract void renderTasks(LaunchTaskManager appInfo, EngineContext engineContext, TaskHandle<?>... taskHandles);
}
