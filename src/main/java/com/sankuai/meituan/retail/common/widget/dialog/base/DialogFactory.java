/*
 * Supplies a SimpleViewDialog through its single create method.
 */
package com.sankuai.meituan.retail.common.widget.dialog.base;

public interface DialogFactory {
    SimpleViewDialog create();
}
