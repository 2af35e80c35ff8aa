/*
 * Names the events around resource package sets as compile-time strings: update requests, update
 * and query results, dialog callbacks at several points, and a signature check.
 */
package com.sankuai.wme.constant;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class ModuleSetConstants {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8528139464292636357L);
    }

    // 资源包更新请求
    public static final String moduleSetRequest = "module_set_request";

    // 资源包更新结果
    public static final String moduleSetUpdate = "module_set_update";

    // 资源包查询结果
    public static final String moduleSetQuery = "module_set_query";

    // dialog 展示后的回调 - 拦截后
    public static final String modulesDialogShowAfterFinish = "modules_dialog_show_after_finish";
    public static final String modulesDialogShowBeforeCreate = "modules_dialog_show_before_create";
    public static final String modulesDialogDelayShowAfterFinish = "modules_dialog_delay_show_after_finish";
    /**
     * defaultChannel holds the same text as ModuleConstants.defaultChannel, so a comparison of the
     * value cannot tell which class it came from.
     */
    public static final String defaultChannel = "default";

    // check
    public static final String checkSignature = "check_signature";
}
