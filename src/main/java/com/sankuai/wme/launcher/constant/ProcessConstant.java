/*
 * Defines the process types as int constants. Its @IntDef with SOURCE retention lets lint check
 * annotated ints against these values without keeping the annotation in compiled classes.
 */
package com.sankuai.wme.launcher.constant;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 表示项目中的进程类型
 */

@IntDef({ProcessConstant.PROCESS_CONSTANT_MAIN,
        ProcessConstant.PROCESS_CONSTANT_PUSH,
        ProcessConstant.PROCESS_CONSTANT_ALL})
@Retention(RetentionPolicy.SOURCE)
public @interface ProcessConstant {
    int PROCESS_CONSTANT_MAIN = -1;
    int PROCESS_CONSTANT_PUSH = 1;
    int PROCESS_CONSTANT_ALL = -2;
}
