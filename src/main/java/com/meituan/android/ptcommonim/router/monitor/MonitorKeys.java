/*
 * Holds the metric keys for app-id checks and in-package URL jumps, plus result strings.
 */
package com.meituan.android.ptcommonim.router.monitor;

public interface MonitorKeys {

    String KEY_CHAT_CHECK_APP_ID = "ptim_chat_check_appId";
    String KEY_PACKAGE_JUMP_URL = "ptim_package_jump_url";

    String RESULT_SUCCESS = "success";
    String RESULT_FAIL = "fail";

}
