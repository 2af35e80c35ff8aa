package com.meituan.mtwebkit.internal.task;

/**
 * Failure of a task, carrying the exception its work ended with; getResult() of a failed task throws it.
 */
public class TaskException extends Exception {

    public TaskException(String message) {
        super(message);
    }

    public TaskException(Throwable cause) {
        super(cause);
    }
}
