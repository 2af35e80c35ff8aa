package com.meituan.mtwebkit.internal.task;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * One step of the MTWebView update flow. A task overrides either execute() (synchronous) or
 * executeAsync() (reports through its TaskCallback). It runs at most once: the first getResult()
 * fills its @Depend fields, runs it and keeps the outcome; later calls return the same result or
 * throw the same TaskException.
 */
public abstract class BaseTask<T> {

    private Map<Class<?>, BaseTask<?>> graph;
    private boolean finished;
    private T result;
    private TaskException failure;

    /**
     * Synchronous form; by default runs executeAsync and waits for its outcome.
     */
    public Object execute() throws Throwable {
        TaskCallback<T> callback = new TaskCallback<>();
        executeAsync(callback);
        return callback.await();
    }

    /**
     * Asynchronous form; by default reports the value of execute().
     */
    @SuppressWarnings("unchecked")
    public void executeAsync(TaskCallback<T> callback) throws Throwable {
        callback.onSuccess((T) execute());
    }

    /**
     * Runs the task on first use and returns its result; a failure is thrown as TaskException.
     */
    @SuppressWarnings("unchecked")
    public final synchronized T getResult() throws TaskException {
        if (!finished) {
            try {
                injectDepends();
                result = (T) execute();
            } catch (TaskException e) {
                failure = e;
            } catch (Throwable e) {
                failure = new TaskException(e);
            }
            finished = true;
        }
        if (failure != null) {
            throw failure;
        }
        return result;
    }

    private void injectDepends() throws ReflectiveOperationException {
        if (graph == null) {
            graph = new HashMap<>();
            graph.put(getClass(), this);
        }
        for (Class<?> c = getClass(); c != null && c != BaseTask.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getAnnotation(Depend.class) == null || !BaseTask.class.isAssignableFrom(field.getType())) {
                    continue;
                }
                field.setAccessible(true);
                BaseTask<?> dep = (BaseTask<?>) field.get(this);
                if (dep == null) {
                    dep = graph.get(field.getType());
                    if (dep == null) {
                        dep = (BaseTask<?>) field.getType().newInstance();
                        graph.put(field.getType(), dep);
                    }
                    field.set(this, dep);
                }
                if (dep.graph == null) {
                    dep.graph = graph;
                }
            }
        }
    }
}
