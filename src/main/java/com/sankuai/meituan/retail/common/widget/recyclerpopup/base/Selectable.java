/*
 * Contract for a component holding one selected item of type T that callers can set and read back.
 */
package com.sankuai.meituan.retail.common.widget.recyclerpopup.base;

/**
 * 可选择组件的接口
 */

public interface Selectable<T> {
    void setSelectItem(T selectedItem);

    T getSelectItem();
}
