/*
 * Polls the server-side status of a tag task on the UI thread and broadcasts each stage to
 * registered listeners. When useDispatcher is set, submit and cancel hand the task to
 * CategoryStatusPoller. Otherwise submit posts a TaskRunnable that notifies listeners and attaches
 * a TemplateTagStatusUseCase through PresenterManager. Its RequestCallback reports progress,
 * success or failure, and calls executeTask to request again after sleepTime for status 0, for
 * missing data and on every completion.
 */
package com.sankuai.meituan.retail.shop_category;

import android.support.annotation.MainThread;
import android.support.annotation.NonNull;

import com.sankuai.meituan.retail.category.domain.usecase.TemplateTagStatusUseCase;
import com.sankuai.meituan.retail.category.domain.usecase.TemplateTagStatusUseCase.TemplateTagStatusParams;
import com.sankuai.meituan.retail.category.domain.usecase.TemplateTagStatusUseCase.TemplateTagStatusResult;
import com.sankuai.meituan.retail.common.arch.mvp.ConditionCallback;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.util.sharepreference.LocalSP;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.thread.ThreadManager;

import java.util.ArrayList;
import java.util.List;

public final class TaskManager {
    /**
     * Read by every notify method; addListener keeps nulls and duplicates out, and the access
     * methods are marked for the main thread.
     */
    public final List<TaskListener> listeners = new ArrayList<>();
    /**
     * When true, scheduling is delegated to CategoryStatusPoller; when false, this class posts and
     * reposts requests itself.
     */
    public boolean useDispatcher = true;

    /**
     * The holder class is initialized on the first getInstance call, so the single instance is
     * created lazily and exactly once by JVM class initialization.
     */
    private static final class SingletonHolder {
        public static final TaskManager INSTANCE = new TaskManager();

        public static TaskManager getInstance() {
            return INSTANCE;
        }
    }

    private TaskManager() {
    }

    public static TaskManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Hands the task to the poller, or schedules the status request directly when the dispatcher is off.
     */
    public final void submit(@NonNull TaskInfo task) {
        if (useDispatcher) {
            CategoryStatusPoller.getInstance().restartPolling(task);
        } else {
            // The tag keys the cancel, the WMNetwork.a call and the new post alike, so later
            // cancels and resubmits address this task's work by the same tag.
            ThreadManager.getInstance().cancel(task.tag);
            WMNetwork.a(task.tag);
            // The first request runs without a delay, unlike the repeats from executeTask, which
            // wait sleepTime.
            ThreadManager.getInstance().post(ThreadManager.ThreadType.UI, new TaskRunnable(task), task.tag);
        }
    }

    public final void cancel(@NonNull TaskInfo task) {
        if (useDispatcher) {
            CategoryStatusPoller.getInstance().stopPolling(task);
        } else {
            ThreadManager.getInstance().cancel(task.tag);
            WMNetwork.a(task.tag);
        }
    }

    /**
     * Repeats the cancel-then-post steps of submit but delays the next request by the task's
     * sleepTime.
     */
    private void executeTask(@NonNull TaskInfo task) {
        ThreadManager.getInstance().cancel(task.tag);
        WMNetwork.a(task.tag);
        ThreadManager.getInstance().postDelayed(ThreadManager.ThreadType.UI, new TaskRunnable(task), task.sleepTime, task.tag);
    }

    private final class TaskRunnable implements Runnable {
        public TaskInfo task;

        public TaskRunnable(@NonNull TaskInfo task) {
            this.task = task;
        }

        @Override
        public final void run() {
            // Listeners get onStartRequest before every request, including each repeat scheduled
            // by executeTask.
            notifyStarted(task);
            // The use case is built with the tag and the params with the taskId, and results
            // arrive in RequestCallback.
            PresenterManager.getInstance().attach(
                    new TemplateTagStatusUseCase(task.tag),
                    new TemplateTagStatusParams(task.taskId),
                    new RequestCallback(task));
        }
    }

    @MainThread
    public final void addListener(TaskListener listener) {
        // Duplicates are judged by contains, and so by equals, so each distinct listener is
        // notified once per event.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @MainThread
    public final void removeListener(TaskListener listener) {
        listeners.remove(listener);
    }

    @MainThread
    public final void notifyStarted(@NonNull TaskInfo task) {
        for (TaskListener listener : listeners) {
            if (listener != null) {
                listener.onStartRequest(task);
            }
        }
    }

    @MainThread
    public final void notifyProcessing(@NonNull TaskInfo task, String message) {
        for (TaskListener listener : listeners) {
            if (listener != null) {
                listener.onProcessing(task, message);
            }
        }
    }

    @MainThread
    public final void notifySuccess(@NonNull TaskInfo task, String message, int noTagSpu) {
        for (TaskListener listener : listeners) {
            if (listener != null) {
                listener.onSuccess(task, message, noTagSpu);
            }
        }
    }

    @MainThread
    public final void notifyFailed(@NonNull TaskInfo task, String message) {
        for (TaskListener listener : listeners) {
            if (listener != null) {
                listener.onFailed(task, message);
            }
        }
    }

    private final class RequestCallback extends ConditionCallback<TemplateTagStatusResult> {
        public TaskInfo task;

        public RequestCallback(@NonNull TaskInfo task) {
            this.task = task;
        }

        @Override
        public final boolean isActive() {
            return true;
        }

        @Override
        public final void handleResult(@NonNull TemplateTagStatusResult result) {
            handleResponse(result);
        }

        @Override
        public final void handleComplete() {
            // This reschedules the next request on every completion, whatever status
            // handleResponse saw.
            executeTask(task);
        }

        private void handleResponse(@NonNull TemplateTagStatusResult result) {
            // Missing data is treated like an unfinished task: the request is repeated without
            // notifying listeners.
            if (result.data == null) {
                executeTask(task);
                return;
            }
            switch (result.data.status) {
                // Status 0 means still processing, so the message goes out as progress and another
                // request is scheduled.
                case 0:
                    notifyProcessing(task, result.data.message);
                    executeTask(task);
                    break;
                case 1:
                    // On status 1 the stored task id is reset to 0 in the per-POI preferences
                    // before listeners receive the success message and the noTagSpu count.
                    LocalSP localSP = RetailInfoHelper.getLocalSPForPoi();
                    localSP.setTaskId(0);
                    localSP.apply();
                    notifySuccess(task, result.data.message, result.data.noTagSpu);
                    break;
                // Status 2 reports failure and schedules nothing from this method.
                case 2:
                    notifyFailed(task, result.data.message);
                    break;
                // Any other status neither notifies listeners nor reschedules here.
                default:
                    break;
            }
        }
    }
}
