/*
 * Shared values for the image-analysis flow: request codes, keys for extras and URL parameters, a
 * help article link, source and type codes, and limits for polling cloud event tracking. Every
 * field is a compile-time constant, so callers get a copy of the value when they compile.
 */
package com.sankuai.meituan.retail.constant;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class ImageAnalyseConstants {
    public static final String GET_TASK_STATUS_TAG_DYNAMIC_PRODUCT = "GetTaskStatusTagDynamicProduct";
    public static final String DAXUE_ARTICLE_URL = "https://academy.example/m/shangoushang/article/9166?mtdxSource=wmsj_l360gx";
    /**
     * Patch redirect slot that nothing assigns here, so it is null at class load.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int REQUEST_CODE_1002 = 1002;
    public static final String TASK_ID_KEY = "taskId";
    public static final int REQUEST_CODE_1011 = 1011;
    public static final int REQUEST_CODE_1012 = 1012;
    public static final int REQUEST_CODE_1013 = 1013;
    public static final int REQUEST_CODE_1015 = 1015;
    public static final int REQUEST_CODE_1016 = 1016;
    public static final int REQUEST_CODE_1017 = 1017;
    public static final int REQUEST_CODE_1018 = 1018;
    public static final int REQUEST_CODE_1019 = 1019;
    /**
     * Keys used to hand an analysed image back to the caller, namely whether it came from
     * analysis, its type, its URI, its items and when it was recognized.
     */
    public static final String IMAGE_FROM_ANALYSE = "image_from_analyse";
    public static final String IMAGE_TYPE_FROM_ANALYSE = "image_type_from_analyse";
    public static final String IMAGE_URI_FROM_ANALYSE = "image_uri_from_analyse";
    public static final String IMAGE_ITEMS_FROM_ANALYSE = "image_items_from_analyse";
    public static final String IMAGE_RECOGNIZE_TIME = "image_recognize_time";

    public static final String PRODUCT_CREATE_DONE = "retail_product_create_done";

    public static final String FROM_FLUTTER = "from_flutter";
    public static final int REQUEST_CODE_500 = 500;
    /**
     * With 5 retries spaced POLL_INTERVAL_MS (300 ms) apart, a full retry run spans about 1500 ms,
     * well below the 5000 ms POLL_TIMEOUT_MS.
     */
    public static final int POLL_RETRY_COUNT = 5;
    // 云端打点轮训时间间隔
    public static final int POLL_INTERVAL_MS = 300;

    // 云端打点轮训超时时间
    public static final int POLL_TIMEOUT_MS = 5000;

    /**
     * A separate attempt limit, independent of POLL_RETRY_COUNT; changing one does not change the
     * other.
     */
    public static final int MAX_ATTEMPTS = 3;

    /**
     * 图片解析Url参数：
     * 具体参数描述：
     * 0: 智能建品入口 1：编辑图片入口
     */
    public static final String PAGE_SOURCE = "page_source";
    public static final String PRODUCT_PROBLEM_DESC = "product_problem_des";
    public static final String FROM_TYPE = "from_type";

    /**
     * fromType取值说明：
     * 0:编辑
     * 1:建品
     * 2:英文翻译
     */
    public static final int TYPE_UNSET = -1;
    /**
     * Codes for FROM_TYPE. TYPE_UNSET (-1) lies outside the 0 to 3 range, so code can test whether
     * a type has been set.
     */
    public static final int TYPE_ZERO = 0;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;

    static {
        // Runs once, on class initialization, and passes a fixed identifier to Paladin.record.
        Paladin.record(1905936128619391806L);
    }

}
