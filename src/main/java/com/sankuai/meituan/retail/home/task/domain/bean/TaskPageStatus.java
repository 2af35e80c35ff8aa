/*
 * Int constants that name the task page's states: tasks shown normally, a network error, or a
 * store with no tasks.
 */
package com.sankuai.meituan.retail.home.task.domain.bean;

import android.support.annotation.Keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@Keep
public @interface TaskPageStatus {
    int STATUS_NORMAL = 0; // 正常状态，正常展示任务
    int STATUS_NET_ERROR = 1; // 网络错误
    int STATUS_NO_TASK = 2; // 当前门店没任务
}
