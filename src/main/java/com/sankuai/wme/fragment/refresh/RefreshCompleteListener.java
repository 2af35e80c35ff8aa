/*
 * Single-method callback with no arguments, called when a refresh has completed.
 */
package com.sankuai.wme.fragment.refresh;

public interface RefreshCompleteListener {

    void onRefreshComplete();
}
