package com.sankuai.wme.data;

/**
 * Kinds of order lists that OrderDataManager serves; each maps to one OrderFilters filter.
 */
public enum DataType {
    TODAY_ALL,
    TODAY_CANCELED,
    NEED_REFUND,
    ABNORMAL_LOGISTICS
}
