/*
 * Names three integer group-status values and the string key "group_status" for code that reads
 * them.
 */
package com.sankuai.meituan.retail.common.im.message;

public interface MessageConstants {

    int GROUP_STATUS_CODE = 4;
    int GROUP_STATUS_TYPE = 7;
    int GROUP_STATUS_NONE = 0;
    String GROUP_STATUS_KEY = "group_status";
}
