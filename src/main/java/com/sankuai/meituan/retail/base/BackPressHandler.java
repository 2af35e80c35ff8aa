package com.sankuai.meituan.retail.base;

/**
 * Host of a selected-products bottom fragment; the fragment asks it to close the open bottom
 * fragment. Returns true when one was open and has been dismissed.
 */
public interface BackPressHandler {
    boolean onDismissFragment();
}
