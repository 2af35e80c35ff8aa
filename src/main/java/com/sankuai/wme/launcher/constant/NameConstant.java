/*
 * Names the app's initialization tasks as string constants, and its @StringDef limits annotated
 * String parameters and fields to these seventeen values for lint checks. A new task needs both a
 * constant here and an entry in the @StringDef list, or lint flags it where the annotation is
 * used.
 */
package com.sankuai.wme.launcher.constant;

import android.support.annotation.StringDef;

/**
 * 表示项目中的初始化任务
 */
@StringDef({NameConstant.NET_WORK,
        NameConstant.APP_INFO,
        NameConstant.CRASH_REPORTER,
        NameConstant.UPDATE_DD,
        NameConstant.PRIVACY,
        NameConstant.BABEL,
        NameConstant.MT_GUARD,
        NameConstant.MOCK,
        NameConstant.UUID,
        NameConstant.MT_LOCATION,
        NameConstant.CIP_STORAGE,
        NameConstant.METRICS,
        NameConstant.LOGAN,
        NameConstant.PUSH,
        NameConstant.KNB,
        NameConstant.TOP_APP,
        NameConstant.HORN})
public @interface NameConstant {
    // Each value must stay distinct, since two tasks sharing one string could not be told apart
    // wherever names are compared.
    String NET_WORK = "NetWork";
    String APP_INFO = "AppInfo";
    String CRASH_REPORTER = "CrashReporter";
    String BABEL = "Babel";
    String LOGAN = "Logan";
    String UPDATE_DD = "UpdateDD";
    String PRIVACY = "Privacy";
    String MT_GUARD = "MTGuard";
    String MOCK = "Mock";
    String UUID="UUID";
    String CIP_STORAGE="CipStorage";
    String METRICS="Metrics";
    String PUSH = "Push";
    String MT_LOCATION = "MTLocation";
    String TOP_APP = "TopApp";
    String KNB="Knb";
    String HORN = "Horn";
}
