/*
 * Lets callers show, dismiss and check a dialog's visibility without holding the dialog itself.
 */
package com.sankuai.waimai.touchmatrix.dialog;

public interface DialogController {
    void dismiss();

    boolean isShowing();

    void show();
}
