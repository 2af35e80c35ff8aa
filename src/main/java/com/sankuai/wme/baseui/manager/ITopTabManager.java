/*
 * Factory contract, also an Adapter, that builds the BaseTopTabManager subclass binding a PageTab
 * header to a fragment container in the given activity.
 */
package com.sankuai.wme.baseui.manager;

import android.support.v4.app.FragmentActivity;

import com.sankuai.wme.adapter.Adapter;
import com.sankuai.wme.tab.PageTab;

public interface ITopTabManager extends Adapter {

    BaseTopTabManager createTabManager(FragmentActivity activity,
                                       PageTab pageTab,
                                       int containerId);

}
