/*
 * Callback with a single no-argument method, invoked for a positive-button click.
 */
package com.sankuai.meituan.retail.util;

public interface OnPositiveClickListener {
    void onPositiveButtonClick();
}
