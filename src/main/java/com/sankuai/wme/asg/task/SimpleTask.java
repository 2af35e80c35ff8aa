package com.sankuai.wme.asg.task;

/**
 * A unit of background work run by {@link TinyTaskExecutor}, carrying its queue priority.
 */
public abstract class SimpleTask implements Runnable, Comparable<SimpleTask> {
    private final Priority priority;

    public SimpleTask() {
        this(Priority.NORMAL);
    }

    public SimpleTask(Priority priority) {
        this.priority = priority == null ? Priority.NORMAL : priority;
    }

    public Priority getPriority() {
        return priority;
    }

    @Override
    public int compareTo(SimpleTask other) {
        return priority.ordinal() - other.priority.ordinal();
    }
}
