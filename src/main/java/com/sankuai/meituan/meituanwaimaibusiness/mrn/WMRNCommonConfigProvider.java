/*
 * Supplies the MRN React Native configuration: the business name "banma" and the business-specific
 * React packages, which here is only the map package.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn;

import com.facebook.react.ReactPackage;
import com.meituan.android.mrn.component.map.MapReactPackage;
import com.meituan.android.mrn.config.IMRNConfigProvider;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.mrn.maplocation.WaimaiMrnMapExtraProvider;

import java.util.ArrayList;
import java.util.List;

public class WMRNCommonConfigProvider extends IMRNConfigProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getBizName() {
        // Fixed business name returned to MRN for this provider, whatever the runtime state.
        return "banma";
    }

    static {
        Paladin.record(7489724986378527522L);
    }

    @Override
    public List<ReactPackage> getBusinessReactPackage() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch is registered, the patched list is returned and the default below is
        // skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "8bb8962fbf3d50108d6545ecc74b46b5", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "8bb8962fbf3d50108d6545ecc74b46b5");
        }
        // A new list is built on each call, so callers get their own list. The map package is
        // given a WaimaiMrnMapExtraProvider that supplies its extra map data.
        ArrayList arrayList = new ArrayList();
        arrayList.add(new MapReactPackage(new WaimaiMrnMapExtraProvider()));
        return arrayList;
    }
}
