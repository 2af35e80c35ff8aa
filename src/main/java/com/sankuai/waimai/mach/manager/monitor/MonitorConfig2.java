/*
 * Holds shared constants for monitoring Mach bundle download, load and render work. They include
 * sampling rates, two error codes, numbered stage, type and result codes, string keys for
 * performance trace points and error events, a download path and a timeout. Every member is
 * static, so all callers read the same values. Apart from the changeQuickRedirect hooks, only
 * SAMPLE_RATE and ERROR_RATE are non-final. The nested classes only group the constants by use.
 */
package com.sankuai.waimai.mach.manager.monitor;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class MonitorConfig2 {

    static {
        Paladin.record(3108471043377340083L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Rate kept as a fraction, 0.1f. Because it is non-final, any code can reassign it, and later
     * readers see the new value.
     */
    public static float SAMPLE_RATE = 0.1f;
    /**
     * Fraction 0.01f, which is a tenth of SAMPLE_RATE. Like SAMPLE_RATE, it can be reassigned at
     * runtime.
     */
    public static float ERROR_RATE = 0.01f;

    /**
     * This is a compile-time constant, so its value is copied into the classes that use it when
     * they compile. Changing it means rebuilding those classes too.
     */
    public static final int DOWNLOAD_ERROR_CODE = 17700;

    /**
     * Set 200 above DOWNLOAD_ERROR_CODE (17900 against 17700), so the two codes stay distinct.
     */
    public static final int LOAD_ERROR_CODE = 17900;

    /**
     * Six stage codes, running from 0 to 5 in steps of one.
     */
    public static final class StageCode {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final int STAGE_0 = 0;
        public static final int STAGE_1 = 1;
        public static final int STAGE_2 = 2;
        public static final int STAGE_3 = 3;
        public static final int STAGE_4 = 4;
        public static final int STAGE_5 = 5;
    }

    /**
     * Nine type codes, running from 0 to 8 in steps of one.
     */
    public static final class TypeCode {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final int TYPE_0 = 0;
        public static final int TYPE_1 = 1;
        public static final int TYPE_2 = 2;
        public static final int TYPE_3 = 3;
        public static final int TYPE_4 = 4;
        public static final int TYPE_5 = 5;
        public static final int TYPE_6 = 6;
        public static final int TYPE_7 = 7;
        public static final int TYPE_8 = 8;
    }

    /**
     * Unlike StageCode and TypeCode, these codes start at 1 and run to 6.
     */
    public static final class ResultCode {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final int CODE_1 = 1;
        public static final int CODE_2 = 2;
        public static final int CODE_3 = 3;
        public static final int CODE_4 = 4;
        public static final int CODE_5 = 5;
        public static final int CODE_6 = 6;
    }

    /**
     * Most stages have a matching _start and _end key. Some stages also have a _real_start key,
     * such as the V8 preprocess, the V8 init and JS executor creation, so one stage can be timed
     * from two starting points.
     */
    public static final class PerfTraceKeys {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final String V8JSE_PREPROCESS_DATA_REAL_START = "v8jse_preprocessData_real_start";
        public static final String V8JSE_PREPROCESS_DATA_END = "v8jse_preprocessData_end";
        public static final String LOAD_BUNDLE_START = "load_bundle_start";
        public static final String LOAD_BUNDLE_END = "load_bundle_end";
        public static final String CREATE_RENDER_NODE_START = "create_render_node_start";
        public static final String CREATE_RENDER_NODE_END = "create_render_node_end";
        public static final String MACH_PRERENDER = "mach_prerender";
        public static final String MACH_PRERENDER_START = "mach_prerender_start";
        public static final String MACH_PRERENDER_END = "mach_prerender_end";
        public static final String TEMPLATE_PARSER_START = "templateParser_start";
        public static final String TEMPLATE_PARSER_END = "templateParser_end";
        public static final String DATA_EXPRESSION_START = "dataExpression_start";
        public static final String DATA_EXPRESSION_END = "dataExpression_end";
        public static final String DATA_FILLER_V3_START = "dataFillerV3_start";
        public static final String DATA_FILLER_V3_END = "dataFillerV3_end";
        public static final String CREATE_JS_ENGINE_START = "createJsEngine_start";
        public static final String CREATE_JS_ENGINE_END = "createJsEngine_end";
        public static final String CREATE_RNODE_OPT_START = "createRNode_Opt_start";

        public static final String CREATE_RNODE_START = "createRNode_start";
        public static final String CREATE_RNODE_END = "createRNode_end";
        public static final String YOGA_LAYOUT_START = "yogaLayout_start";
        public static final String YOGA_LAYOUT_END = "yogaLayout_end";
        public static final String CREATE_VIEW_START = "createView_start";
        public static final String CREATE_VIEW_END = "createView_end";
        public static final String PREPROCESS_DATA_START = "preprocessData_start";
        public static final String PREPROCESS_DATA_END = "preprocessData_end";
        /**
         * Both prefixes end in an underscore, so a suffix can be added directly to form a full
         * key.
         */
        public static final String MACH_FIRST_RENDER_PREFIX = "mach_firstRender_";
        public static final String MACH_RE_RENDER_PREFIX = "mach_reRender_";

        public static final String INIT_V8JSE_START = "init_v8jse_start";
        public static final String INIT_V8JSE_REAL_START = "init_v8jse_real_start";
        public static final String INIT_V8JSE_END = "init_v8jse_end";
        public static final String CREATE_JS_EXECUTOR_START = "create_js_executor_start";
        public static final String CREATE_JS_EXECUTOR_REAL_START = "create_js_executor_real_start";
        public static final String CREATE_JS_EXECUTOR_END = "create_js_executor_END";
        public static final String V8JSE_PREPROCESS_DATA_START = "v8jse_preprocessData_start";
    }

    /**
     * Error event names are grouped apart from the trace keys. Most names carry a v2 marker, while
     * a few cover the SDK init, template download and bundle file checks.
     */
    public static final class ErrorEventKeys {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final String ERROR_SDK_INIT = "mach_sdk_init";
        public static final String ERROR_TEMPLATE_DOWNLOAD = "mach_template_download";

        public static final String ERROR_DOWNLOAD_V2_READ_CONFIG = "mach_download_v2_read_config";
        public static final String ERROR_LOAD_V2_SYNC = "mach_load_v2_sync";
        public static final String ERROR_LOAD_V2_ASYNC = "mach_load_v2_asyc";
        public static final String ERROR_LOAD_V2_ASYNC_TIMEOUT = "mach_load_v2_async_timeout";
        public static final String ERROR_LOAD_TASK_FAULT = "mch_v2_load_task_fault";
        public static final String ERROR_TASK_FAULT = "mach_v2_task_fault";
        public static final String ERROR_CONFIG_MISS = "mach_config_v2_miss";
        public static final String ERROR_CONFIG_NO_MATCH = "mach_config_v2_no_match";
        public static final String ERROR_DOWNLOAD_FAULT = "mach_v2_download_fault";
        public static final String ERROR_RETRY_DOWNLOAD_FAULT = "mach_v2_retry_download_fault";
        public static final String ERROR_IO_QUEUE_FULL = "mach_v2_io_queue_full";
        public static final String ERROR_BUNDLE_JS_FILE = "mach_bundle_js_file_error";
        public static final String ERROR_BUNDLE_JS_MD5_INVALIDATE = "mach_bundle_js_file_md5_invalidate_error";
        public static final String ERROR_BUNDLE_TEMPLATE_MD5_INVALIDATE = "mach_bundle_template_file_md5_invalidate_error";

        public static final String ERROR_V8JSE_JS = "mach_v8jse_js_error";
        public static final String ERROR_PRESET_LOAD_FAIL = "mach_v2_preset_load_fail";
        public static final String IMAGE_VIEW = "mach_image_view";

        public static final String ERROR_DELETE_HIGH_BUNDLE = "mach_delete_high_bundle";
    }

    public static final class DownloadPath {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * A relative path with no leading slash.
         */
        public static final String TEMPLATE_DOWNLOAD = "mach/template/download";
    }

    public static final class TimeoutConfig {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * 18 * 1000 = 18000 milliseconds, which is 18 seconds. It is written as a product so the
         * seconds can be read directly, and it is still a compile-time constant.
         */
        public static final int TIMEOUT_MS = 18 * 1000;
    }
}
