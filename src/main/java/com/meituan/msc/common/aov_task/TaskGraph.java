package com.meituan.msc.common.aov_task;

import com.meituan.msc.common.aov_task.task.TaskHandle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The launch tasks and what each depends on, in the order they were added.
 */
public class TaskGraph {
    private final Map<TaskHandle<?>, List<TaskHandle<?>>> dependencies = new LinkedHashMap<>();

    /** Adds task (once) with the tasks it waits for. */
    public synchronized void addTask(TaskHandle<?> task, TaskHandle<?>... dependsOn) {
        List<TaskHandle<?>> list = dependencies.get(task);
        if (list == null) {
            list = new ArrayList<>();
            dependencies.put(task, list);
        }
        if (dependsOn != null) {
            for (TaskHandle<?> dependency : dependsOn) {
                if (dependency != null && !list.contains(dependency)) {
                    list.add(dependency);
                }
            }
        }
    }

    public synchronized List<TaskHandle<?>> getDependencies(TaskHandle<?> task) {
        List<TaskHandle<?>> list = dependencies.get(task);
        return list == null ? Collections.<TaskHandle<?>>emptyList() : new ArrayList<>(list);
    }

    /** The task of class cls, or null. */
    public synchronized TaskHandle<?> findTask(Class<? extends TaskHandle> cls) {
        for (TaskHandle<?> task : dependencies.keySet()) {
            if (cls.isInstance(task)) {
                return task;
            }
        }
        return null;
    }

    /** One line per task, "name <- dependency, dependency", for logs. */
    public synchronized String getDependencyGraph() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<TaskHandle<?>, List<TaskHandle<?>>> entry : dependencies.entrySet()) {
            sb.append(entry.getKey().getName()).append(" <- ");
            List<TaskHandle<?>> deps = entry.getValue();
            for (int i = 0; i < deps.size(); i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                sb.append(deps.get(i).getName());
            }
            sb.append('\n');
        }
        return sb.toString();
    }
}
