/*
 * Callbacks fired as a task's status request starts, while the task is still processing, on
 * success with a count, and on failure.
 */
package com.sankuai.meituan.retail.shop_category;

import android.support.annotation.NonNull;

public interface TaskListener {
    void onStartRequest(@NonNull TaskInfo task);
    void onProcessing(@NonNull TaskInfo task, String message);
    void onSuccess(@NonNull TaskInfo task, String message, int noTagSpu);
    void onFailed(@NonNull TaskInfo task, String message);
}
