/*
 * Holds the relative paths that the red point report and fetch requests post to.
 */
package com.sankuai.meituan.retail.common.mark.service;

public interface MarkPaths {

    /**
     * 标记相关接口
     */
    String REPORT_RED_POINT_PATH = "api/retail/poi/redpoint/report";
    String GET_RED_POINTS_PATH = "api/retail/poi/redpoint/get";

}
