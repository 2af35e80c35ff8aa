/*
 * Holds the same two relative paths as string constants, matching the POST annotations.
 */
package com.sankuai.meituan.retail.commonbusiness;

public interface PrivilegeApiPaths {
    public static final String CLOSE_ENTRANCE_PATH = "api/retail/task/benefit/entrance/set";
    public static final String PRIVILEGE_GUIDE_PATH = "api/retail/task/benefit/guide";
}
