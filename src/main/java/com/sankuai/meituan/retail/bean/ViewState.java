/*
 * Integer constants for a view's none, loading and error states.
 */
package com.sankuai.meituan.retail.bean;

public interface ViewState {
    int STATE_NONE = 0;
    int STATE_LOADING = 1;
    int STATE_ERROR = 2;
}
