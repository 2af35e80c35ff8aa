/*
 * Collects the shared string keys and values used by this package; interface fields are implicitly
 * public static final, so implementers and importers read them as constants.
 */
package com.meituan.android.common.weaver.impl;

public interface InternalConstants {
    String FFP_JIT_FIELD_1 = "ffp_jit_field_1";
    String FFP_BIZ_STEP = "ffp_biz_step";
    String FFP_CONTAINER_STEP = "ffp_container_step";
    String FFP_SDK_STEP = "ffp_sdk_step";
    // 全链路traceId
    String FFP_START_TRACE_ID = "ffp_start_trace_id";

    String ACTIVITY_CREATE_TIME = "ffp_activity_create_time";
    String LATEST_START_TIME = "ffp_latest_start_time";
    String START_GAP_FROM_REPORT_TO_LATEST = "ffp_start_gap_from_report_to_latest";

    String FFP_NON_FULL_END_POINT_INDEX = "ffp_non_full_end_point_index";
    String FFP_FILL_VIEW = "ffp_fill_view";
    String FFP_INSPECT_VIEW_FULL = "ffp_inspect_view_full";
    String FFP_INSPECT_VIEW_FULL_PAGE = "ffp_inspect_view_full_page";
    String FFP_INSPECT_VIEW_NON_FULL = "ffp_inspect_view_non_full";
    /**
     * A prefix rather than a full key; a suffix is appended to it to form each key.
     */
    String FFP_LS_VIEW_TOP_PREFIX = "ffp_ls_view_top_";

    String FFP_ROUTER_STEP = "ffp_router_step";
    /**
     * Key whose value is one of the two route type values below.
     */
    String ROUTE_TYPE_KEY = "lType";
    String ROUTE_TYPE_VALUE_NATIVE_START = "nStart";
    String ROUTE_TYPE_VALUE_NATIVE_CREATE = "nOnCreate";

    String THROWABLE_TAG = "!!!";
    String FFP_END_TS = "ffpEndTS";

    String PARENT_LAYER = "parent_layer";
    String PARENT_TAG = "parent_tag";

    /**
     * Unlike the ffp_-prefixed keys above, these four carry no prefix.
     */
    String LS_VIEW = "ls_view";
    String GRIDS = "grids";
    String LS_COORDINATE = "ls_coordinate";
    String LS_COUNT = "ls_count";
}
