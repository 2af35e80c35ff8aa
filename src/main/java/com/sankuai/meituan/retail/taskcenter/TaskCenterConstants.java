/*
 * Shared string keys; TASK_ID also names the status query's form field.
 */
package com.sankuai.meituan.retail.taskcenter;

public interface TaskCenterConstants {
  String FROM_TASK_CENTER = "fromTaskCenter";

  String TASK_ID = "taskId";

  String PRODUCT_CATEGORY_LIST_KEY = "key_product_category_list_string";
}
