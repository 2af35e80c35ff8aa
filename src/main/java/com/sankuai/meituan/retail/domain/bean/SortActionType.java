package com.sankuai.meituan.retail.domain.bean;

/**
 * Kind of change a SortEvent carries; each SortEvent subclass returns one of these.
 */
public enum SortActionType {
    CATEGORY,
    DELETE,
    ONLINE,
    REFRESH_LIST,
    TIME,
    UNDERLINE,
    UPDATE_TAG
}
