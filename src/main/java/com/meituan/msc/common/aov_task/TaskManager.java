package com.meituan.msc.common.aov_task;

import com.meituan.msc.common.aov_task.context.TaskContext;
import com.meituan.msc.common.aov_task.task.AsyncTask2;
import com.meituan.msc.common.aov_task.task.SyncTask;
import com.meituan.msc.common.aov_task.task.TaskHandle;

import com.meituan.msc.common.support.java.util.concurrent.CompletableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Runs the tasks of its graph: a task starts once every task it depends on has succeeded, and each
 * task runs at most once. Running tasks see the manager as their TaskContext.
 */
public class TaskManager extends TaskGraph implements TaskContext {
    private final Map<TaskHandle<?>, ExecuteStatus> statuses = new ConcurrentHashMap<>();
    private final Map<TaskHandle<?>, CompletableFuture<?>> futures = new ConcurrentHashMap<>();
    private final Map<TaskHandle<?>, Object> results = new ConcurrentHashMap<>();
    private final TaskExceptionHandler exceptionHandler;

    public TaskManager(TaskExceptionHandler exceptionHandler) {
        this.exceptionHandler = exceptionHandler;
    }

    /** The task of class cls in the graph, or null. */
    public TaskHandle<?> getTask(Class<? extends TaskHandle> cls) {
        return findTask(cls);
    }

    public ExecuteStatus getExecuteStatus(TaskHandle<?> task) {
        ExecuteStatus status = statuses.get(task);
        return status != null ? status : ExecuteStatus.NOT_STARTED;
    }

    /**
     * Runs the task after its dependencies (running those not started yet) and returns the future
     * of its result; a task already started gives its first future. A failure fails the future
     * and is passed to the exception handler.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> CompletableFuture<T> executeTask(final TaskHandle<T> task) {
        CompletableFuture<T> started = (CompletableFuture<T>) futures.get(task);
        if (started != null) {
            return started;
        }
        addTask(task);
        final CompletableFuture<T> future = new CompletableFuture<>();
        futures.put(task, future);
        List<java.util.concurrent.CompletableFuture<?>> dependencies = new ArrayList<>();
        for (TaskHandle<?> dependency : getDependencies(task)) {
            dependencies.add(executeTask(dependency));
        }
        java.util.concurrent.CompletableFuture.allOf(dependencies.toArray(new java.util.concurrent.CompletableFuture[0])).whenComplete((ignored, error) -> {
            if (error != null) {
                fail(task, future, error);
                return;
            }
            run(task, future);
        });
        return future;
    }

    private <T> void run(final TaskHandle<T> task, final CompletableFuture<T> future) {
        statuses.put(task, ExecuteStatus.RUNNING);
        try {
            if (task instanceof SyncTask) {
                succeed(task, future, ((SyncTask<T>) task).getValue(this));
            } else if (task instanceof AsyncTask2) {
                ((AsyncTask2<T>) task).execute(this).whenComplete((result, error) -> {
                    if (error != null) {
                        fail(task, future, error);
                    } else {
                        succeed(task, future, result);
                    }
                });
            } else {
                throw new IllegalStateException("task " + task.getName() + " is neither sync nor async");
            }
        } catch (Throwable e) {
            fail(task, future, e);
        }
    }

    private <T> void succeed(TaskHandle<T> task, CompletableFuture<T> future, T result) {
        if (result != null) {
            results.put(task, result);
        }
        statuses.put(task, ExecuteStatus.SUCCEED);
        future.complete(result);
    }

    private <T> void fail(TaskHandle<T> task, CompletableFuture<T> future, Throwable error) {
        statuses.put(task, ExecuteStatus.FAILED);
        if (exceptionHandler != null) {
            exceptionHandler.onTaskException(error, task, this);
        }
        future.completeExceptionally(error);
    }

    @Override
    public TaskHandle<?> getHandle(Class<? extends TaskHandle> cls) {
        return findTask(cls);
    }

    @Override
    public TaskHandle<?> getHandle(Class<? extends TaskHandle> cls, boolean required) {
        TaskHandle<?> task = findTask(cls);
        if (task == null && required) {
            throw new IllegalStateException("no task of " + cls.getName());
        }
        return task;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getResult(TaskHandle<T> task) {
        return task == null ? null : (T) results.get(task);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getResult(Class<? extends TaskHandle> cls) {
        return (T) getResult(findTask(cls));
    }

    @Override
    public <T> T getTaskResult(TaskHandle<T> task) {
        return getResult(task);
    }

    @Override
    public <T> T getTaskResult(Class<? extends TaskHandle> cls) {
        return getResult(cls);
    }
}
