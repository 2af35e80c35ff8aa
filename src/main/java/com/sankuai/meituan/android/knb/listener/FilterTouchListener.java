// Stand-in for the KNB container's touch-filter listener (com.sankuai.meituan.android.knb, outside code not in the tree; its real name is not known): only what this app uses, which is passing one to the container (not the original).
package com.sankuai.meituan.android.knb.listener;

/**
 * Listener a page hands to its KNB container for the touches the container's web view filters.
 */
public interface FilterTouchListener {
}
