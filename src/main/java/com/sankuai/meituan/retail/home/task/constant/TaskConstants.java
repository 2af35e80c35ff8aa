/*
 * Holds the shared integer constants used by the task screens as a final class with public static
 * fields only.
 */
package com.sankuai.meituan.retail.home.task.constant;

import com.meituan.android.paladin.Paladin;

public final class TaskConstants {
    static {
        Paladin.record(1932351941836199701L);
    }

    public static final int REQUEST_CODE = 104;
    public static final int TYPE_COUNT = 3;
    public static final int DEFAULT_STATUS = 0;
    public static final int DEFAULT_TYPE = 0;
}
