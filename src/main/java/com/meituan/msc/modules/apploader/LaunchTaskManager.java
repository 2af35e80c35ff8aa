package com.meituan.msc.modules.apploader;

import com.meituan.msc.common.aov_task.ExecuteStatus;
import com.meituan.msc.common.aov_task.TaskExceptionHandler;
import com.meituan.msc.common.aov_task.TaskManager;
import com.meituan.msc.common.aov_task.task.TaskHandle;
import com.meituan.msc.common.support.java.util.concurrent.CompletableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The launch tasks of one app load (meta info, packages, render tasks...), run as a task graph; it
 * keeps when each task was started, to tell which ones hang.
 */
public class LaunchTaskManager extends TaskManager implements AppLoader {
    private final Map<TaskHandle<?>, Long> startTimes = new ConcurrentHashMap<>();

    public LaunchTaskManager(TaskExceptionHandler exceptionHandler) {
        super(exceptionHandler);
    }

    @Override
    public synchronized <T> CompletableFuture<T> executeTask(TaskHandle<T> task) {
        if (!startTimes.containsKey(task)) {
            startTimes.put(task, System.currentTimeMillis());
        }
        return super.executeTask(task);
    }

    @Override
    public List<String> getTimeoutTasks(long timeout) {
        List<String> names = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Map.Entry<TaskHandle<?>, Long> entry : startTimes.entrySet()) {
            ExecuteStatus status = getExecuteStatus(entry.getKey());
            if (status != ExecuteStatus.SUCCEED && status != ExecuteStatus.FAILED && now - entry.getValue() > timeout) {
                names.add(entry.getKey().getName());
            }
        }
        return names;
    }
}
