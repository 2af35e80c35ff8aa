/*
 * Serves the getAccountInfo script method by building a MachMap of POI id, web host, city id, bsid
 * and a retail flag from UserCenter2, EPassportPersistUtil and PoiManager. The map is built only
 * when a POI id is known; otherwise the method returns null.
 */
package com.sankuai.wme.machpro.module;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.datastore.EPassportPersistUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.passport.login.bean.Poi;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.waimai.machpro.base.JSMethod;
import com.sankuai.waimai.machpro.base.MachMap;
import com.sankuai.waimai.machpro.instance.MPContext;
import com.sankuai.waimai.machpro.module.MPModule;

public class WMBAccountInfo extends MPModule {
    public static final String PARAMS_ID = "wmPoiId";
    public static final String PARAMS_WEB_HOST = "webHost";
    public static final String PARAMS_CITY_ID = "cityId";
    public static final String PARAMS_BSID = "bsid";
    public static final String PARAMS_IS_RETAIL = "isRetail";
    public static ChangeQuickRedirect changeQuickRedirect;


    static {
        Paladin.record(-8613305105156161076L);
    }

    public WMBAccountInfo(MPContext machContext) {
        super(machContext);
    }

    @JSMethod(methodName = "getAccountInfo")
    public MachMap getAccountInfo() {
        // When PatchProxy reports support, its dispatched value replaces the body below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "06e2831cde97c9a3713b0f505f8bbec4", 4611686018427387904L)) {
            return (MachMap) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "06e2831cde97c9a3713b0f505f8bbec4");
        }
        MachMap result = null;

        String wmPoiId = UserCenter2.getPoiId();
        // The city id is turned into a string before the check below and plays no part in deciding
        // whether a map is built.
        String cityId = String.valueOf(UserCenter2.getCityId());
        String webHost = UserCenter2.getWebHost();

        if (wmPoiId != null) {

            result = new MachMap();
            result.put(PARAMS_ID, String.valueOf(wmPoiId));
            // Web host and bsid go through String.valueOf, so a null arrives as the text "null"
            // rather than an empty string.
            result.put(PARAMS_WEB_HOST, String.valueOf(webHost));
            result.put(PARAMS_CITY_ID, String.valueOf(cityId));
            result.put(PARAMS_BSID, String.valueOf(EPassportPersistUtil.getToken()));
            // 是否为零售POI
            Poi poi = PoiManager.getInstance().getPoi();
            // This value is stored as a boolean, not a string. It is false when PoiManager has no
            // current Poi.
            result.put(PARAMS_IS_RETAIL, poi != null && poi.isRetail());
        }
        return result;
    }
}
