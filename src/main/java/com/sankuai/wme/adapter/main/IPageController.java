/*
 * Declares binding and unbinding an activity as the page, and switching to another PoiInfo while
 * noting whether the switch was manual.
 */
package com.sankuai.wme.adapter.main;

import android.app.Activity;

import com.sankuai.wme.adapter.account.bean.PoiInfo;
import com.sankuai.wme.adapter.AdapterModule;

public interface IPageController extends AdapterModule {

    /**
     * bind page
     */
    void bindPage(Activity activity);

    void switchPoi(PoiInfo poiInfo, Activity activity, boolean isManual);

    void unbindPage(Activity activity);

}
