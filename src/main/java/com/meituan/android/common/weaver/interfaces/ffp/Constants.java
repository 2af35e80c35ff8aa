/*
 * Collects shared keys and values for FFP reporting: view tag ids paired with marker strings,
 * argument names from MSC and MRN, tech-stack codes and log types. The two annotation types limit
 * String and int parameters to their listed values at compile time and are not kept after
 * compilation. LOG_FFP, LOG_FEEDBACK_BLOCK and LOG_CUSTOM_LINK are 1, 2 and 4, distinct bits.
 * FFPLogType lacks flag=true, so lint accepts only one of them at a time, not an OR such as 3.
 */
package com.meituan.android.common.weaver.interfaces.ffp;

import android.support.annotation.IntDef;
import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface Constants {
    String MRN_PREFIX = "rn";

    /**
     * FFP traceId 的 key
     */
    String FFP_TRACE_ID = "ffp_trace_id";

    String TAG_IGNORE_VIEW = "ffp_ignore_view_tag";
    String TAG_INVALID_VIEW = "_invalidView";
    /**
     * Int keys are ids from the app's generated R class, so they are unique within the app and fit
     * as keys for View.setTag(int, Object).
     */
    int PLACEHOLDER_VIEW_KEY = com.sankuai.meituan.meituanwaimaibusiness.R.id.ffp_placeholder_view;
    /**
     * placeholder View value
     */
    String PLACEHOLDER_VIEW_VALUE = "ffp_placeholder_view";
    /**
     * 容器监控的View
     */
    int INSPECT_VIEW_KEY = com.sankuai.meituan.meituanwaimaibusiness.R.id.ffp_inspect_view;
    String INSPECT_VIEW_VALUE = "ffp_inspect_view";

    /**
     * 容器监控的View的gravity
     */
    int INSPECT_VIEW_GRAVITY_KEY =
            com.sankuai.meituan.meituanwaimaibusiness.R.id.ffp_inspect_view_gravity;

    /**
     * mark view，用以在任意view位置插入故障监测
     */
    int MARK_VIEW_KEY = com.sankuai.meituan.meituanwaimaibusiness.R.id.ffp_mark_view;

    /**
     * native不需要特殊处理的View标志
     */
    int LITHO_VIEW_KEY = com.sankuai.meituan.meituanwaimaibusiness.R.id.ffp_litho_view;
    String LITHO_VIEW_VALUE = "ffp_litho_view";

    /** msc传入的开始时间
     */
    String START_TIME = "ffpStartTS";

    /** msc传入的widgetID
     */
    String MSC_WIDGET_ID = "ffpWidgetId";

    /*
    * 技术栈
    * */
    @StringDef({TECH_STACK_MRN, TECH_STACK_MSC, TECH_STACK_KNB, TECH_STACK_MMP, TECH_STACK_NATIVE})
    @Retention(RetentionPolicy.SOURCE)
    @interface TECH_STACK {
    }

    String TECH_STACK_KEY = "tType";
    String TECH_STACK_MRN = "mrn";
    String TECH_STACK_MSC = "msc";
    String TECH_STACK_KNB = "knb";//Web
    String TECH_STACK_MMP = "mmp";
    String TECH_STACK_NATIVE = "native";//原生

    /**
     * RENDER_TYPE_NATIVE and TECH_STACK_NATIVE are both the string native, so they compare equal
     * with equals.
     */
    String RENDER_TYPE_WEB = "web";
    String RENDER_TYPE_NATIVE = "native";


    //FFP logType unify
    @IntDef({LOG_NONE, LOG_FFP, LOG_FEEDBACK_BLOCK, LOG_CUSTOM_LINK})
    @Retention(RetentionPolicy.SOURCE)
    @interface FFPLogType {
    }

    // 清空打点
    int LOG_NONE = 0;
    // ffp打点
    int LOG_FFP = 1;
    // 反馈功能块打点
    int LOG_FEEDBACK_BLOCK = 2;
    // 上报上下游链路
    int LOG_CUSTOM_LINK = 4;

    /** mrn bundleName*/
    String MRN_BIZ = "mrn_biz";
    /** mrn moduleName*/
    String MRN_ENTRY = "mrn_entry";
    /** mrn componentName*/
    String MRN_COMPONENT = "mrn_component";
}
