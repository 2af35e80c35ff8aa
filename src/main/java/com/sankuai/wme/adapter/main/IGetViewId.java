/*
 * Declares one method that returns an int view id.
 */
package com.sankuai.wme.adapter.main;

import com.sankuai.wme.adapter.AdapterModule;

public interface IGetViewId extends AdapterModule {
    int getViewId();
}
