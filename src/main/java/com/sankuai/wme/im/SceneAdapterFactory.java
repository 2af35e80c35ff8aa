/*
 * Picks the IM scene adapter for the current store category by asking AdapterManager for the list
 * registered under that category's key. Categories 1, 2 and 3 are checked in order, and a later
 * match replaces an earlier list. An adapter is returned only when exactly one is registered;
 * none, several, or no matching category give null.
 */
package com.sankuai.wme.im;

import com.sankuai.meituan.waimaib.account.PoiCategoryChecker;
import com.sankuai.wme.adapter.AdapterManager;

import java.util.List;

public final class SceneAdapterFactory {

    public static IMSceneAdapter getSceneAdapter() {
        List<IMSceneAdapter> adapterList = null;
        if (PoiCategoryChecker.isPoiCategory(1)) {
            adapterList = AdapterManager.getInstance().getAdapters(IMSceneAdapter.class, "im_sceneadaptor_waimai");
        }
        if (PoiCategoryChecker.isPoiCategory(2)) {
            adapterList = AdapterManager.getInstance().getAdapters(IMSceneAdapter.class, "im_sceneadaptor_retail");
        }
        if (PoiCategoryChecker.isPoiCategory(3)) {
            adapterList = AdapterManager.getInstance().getAdapters(IMSceneAdapter.class, "im_sceneadaptor_yiyao");
        }
        //找到了并且只找到一个
        IMSceneAdapter adapter = null;
        if(adapterList != null && adapterList.size() == 1){
            adapter = adapterList.get(0);
        }
        return adapter;
    }
}
