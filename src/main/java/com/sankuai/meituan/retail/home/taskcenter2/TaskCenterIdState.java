package com.sankuai.meituan.retail.home.taskcenter2;

/**
 * Task ids recorded by the task center for the product page it opens: the primary and the
 * secondary task id. Both must be non-zero to count as set.
 */
public final class TaskCenterIdState {

    public static long primaryId = 0L;

    public static long secondaryId = 0L;

    private TaskCenterIdState() {
    }

    public static boolean hasIds() {
        return primaryId != 0 && secondaryId != 0;
    }
}
