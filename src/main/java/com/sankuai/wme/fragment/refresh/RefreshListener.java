/*
 * Single-method callback with no arguments, called when a refresh is triggered.
 */
package com.sankuai.wme.fragment.refresh;

public interface RefreshListener {

    void onRefresh();
}
