/*
 * Lets the button handlers close the hosting dialog without holding the dialog itself.
 */
package com.sankuai.meituan.retail.common.notice.view.dialog;

public interface NoticeDialogCallback {
    void dismiss();
}
