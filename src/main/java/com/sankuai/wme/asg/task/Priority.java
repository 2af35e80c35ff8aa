package com.sankuai.wme.asg.task;

/**
 * Scheduling priority of a {@link SimpleTask}; higher priorities leave the executor queue first.
 */
public enum Priority {
    HIGH, NORMAL, LOW
}
