/*
 * Names, as int constants, the points at which initialization is triggered. The @IntDef lists
 * three of them for lint checks, and OPPORTUNITY_CUSTOM is outside that list.
 */
package com.sankuai.wme.launcher.constant;

import android.support.annotation.IntDef;

/**
 * 表示项目中初始化触发时机
 */
@IntDef({
        OpportunityConstant.OPPORTUNITY_APPLICATION_CREATE,
        OpportunityConstant.OPPORTUNITY_APPLICATION_ATTACH,
        OpportunityConstant.OPPORTUNITY_HOME_LOAD_FINISH
})
public @interface OpportunityConstant {
    int OPPORTUNITY_CUSTOM = -10;
    int OPPORTUNITY_APPLICATION_CREATE = -1;
    int OPPORTUNITY_APPLICATION_ATTACH = -2;
    int OPPORTUNITY_HOME_LOAD_FINISH = 2;
}
