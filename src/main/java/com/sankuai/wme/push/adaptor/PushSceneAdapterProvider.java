/*
 * Looks up PushSceneAdapter implementations in AdapterManager. getAdapter picks one for the
 * category reported by PoiCategoryChecker, while getAdapters returns all adapters registered for
 * the interface without any scene key.
 */
package com.sankuai.wme.push.adaptor;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.PoiCategoryChecker;
import com.sankuai.wme.adapter.AdapterManager;

import java.util.List;

public final class PushSceneAdapterProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-7747178206153184770L);
    }

    public static PushSceneAdapter getAdapter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "0aedfbb6d7b3e8fdddcd300c101c6908", 4611686018427387904L)) {
            return (PushSceneAdapter) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "0aedfbb6d7b3e8fdddcd300c101c6908");
        }
        // Categories are tested in the order 1, 2, 3, and each match replaces the earlier list, so
        // when several match the last one wins. For example, if both 1 and 3 match, YIYAO_SCENE is
        // used. If none match, adapters stays null.
        List adapters = PoiCategoryChecker.isPoiCategory(1) ? AdapterManager.getInstance().getAdapters(PushSceneAdapter.class, PushSceneAdapter.WAIMAI_SCENE) : null;
        if (PoiCategoryChecker.isPoiCategory(2)) {
            adapters = AdapterManager.getInstance().getAdapters(PushSceneAdapter.class, PushSceneAdapter.RETAIL_SCENE);
        }
        if (PoiCategoryChecker.isPoiCategory(3)) {
            adapters = AdapterManager.getInstance().getAdapters(PushSceneAdapter.class, PushSceneAdapter.YIYAO_SCENE);
        }
        // An adapter is returned only when exactly one is registered for the chosen key. Zero, two
        // or more give null, so callers must handle a null result.
        if (adapters == null || adapters.size() != 1) {
            return null;
        }
        return (PushSceneAdapter) adapters.get(0);
    }

    public static List<PushSceneAdapter> getAdapters() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9bc503a1f85c1dad5c2310d05b2aad5a", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9bc503a1f85c1dad5c2310d05b2aad5a");
        }
        // No scene key is passed here, unlike in getAdapter, so the list is not narrowed by
        // category.
        return AdapterManager.getInstance().getAdapters(PushSceneAdapter.class);
    }
}
