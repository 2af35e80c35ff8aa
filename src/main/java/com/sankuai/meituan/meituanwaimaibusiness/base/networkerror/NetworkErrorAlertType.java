package com.sankuai.meituan.meituanwaimaibusiness.base.networkerror;

/**
 * How a failed request is shown to the user: DEFAULT leaves it to the handler, NONE shows nothing,
 * TOAST shows a toast, ALERT shows a dialog.
 */
public enum NetworkErrorAlertType {
    DEFAULT,
    NONE,
    TOAST,
    ALERT
}
