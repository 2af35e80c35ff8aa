/*
 * Supplies city data to CityProvider callers by reading MCEnviroment on every call, and nothing is
 * cached here. The location city id and the selected city id come from separate MCEnviroment
 * getters, and getCity returns MCEnviroment's city info. Each method first offers the call to
 * PatchProxy and returns the accessDispatch result when isSupport accepts. The class is abstract,
 * so only a concrete subclass can be used.
 */
package com.meituan.doraemon.sdk.mrn;

import com.meituan.doraemon.sdk.MCEnviroment;
import com.meituan.hotel.android.compat.bean.City;
import com.meituan.hotel.android.compat.geo.CityProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class BaseInitCity implements CityProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public long getLocationCityID() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BaseInitCity.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "f9b7beed60257619c9520c8dcf0d5938",
                4611686018427387904L)) {
            // The dispatched object is unboxed to long, so a null dispatch result would throw a
            // NullPointerException.
            return (Long) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "f9b7beed60257619c9520c8dcf0d5938");
        }
        return MCEnviroment.getLocationCityId();
    }

    @Override
    public long getSelectedCityID() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BaseInitCity.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "7c291a0f3865b0b0b48392f9956e0ff7",
                4611686018427387904L)) {
            return (Long) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "7c291a0f3865b0b0b48392f9956e0ff7");
        }
        // The selected city is read from its own MCEnviroment getter, so it can differ from the
        // location city above.
        return MCEnviroment.getSelectCityId();
    }

    @Override
    public City getCity(long cityId) {
        Object[] args = {new Long(cityId)};
        ChangeQuickRedirect changeQuickRedirect = BaseInitCity.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "b051d658cf63f377b350440cc8ca4879",
                4611686018427387904L)) {
            // The dispatched object is cast to City, and a result of another type would throw a
            // ClassCastException.
            return (City) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "b051d658cf63f377b350440cc8ca4879");
        }
        return MCEnviroment.getCityInfo();
    }
}
