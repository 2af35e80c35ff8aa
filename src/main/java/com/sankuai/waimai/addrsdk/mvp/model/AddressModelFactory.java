/*
 * Holds one shared factory built when the class loads. Its createCityDataSource returns a new
 * CityModelImpl on each call, unless PatchProxy redirects the call, in which case the dispatched
 * result is cast to CityDataSource.
 */
package com.sankuai.waimai.addrsdk.mvp.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.addrsdk.mvp.model.impl.CityModelImpl;

public final class AddressModelFactory {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static AddressModelFactory instance;

    static {
        Paladin.record(-6930799819572994106L);
        // Built eagerly here, so getInstance returns this object unless the public, non-final
        // field is reassigned.
        instance = new AddressModelFactory();
    }

    public static AddressModelFactory getInstance() {
        return instance;
    }

    // 创建城市列表数据源
    public final CityDataSource createCityDataSource() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = AddressModelFactory.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3b337c24999583587083eeb58debb51b", 4611686018427387904L)) {
            return (CityDataSource) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3b337c24999583587083eeb58debb51b");
        }
        // Each call gets its own object, so callers share no state through it.
        return new CityModelImpl();
    }
}
