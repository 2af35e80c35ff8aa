/*
 * Exposes the current merchant account to MachPro script as getPoiDetail. Each call first logs a
 * usage event tagged with the current page name. It then reads UserParams, PoiManager, UserCenter2
 * and EPassportPersistUtil and packs their values into a MachMap keyed by the PARAMS_ constants.
 * The result is null when UserParams.getInstance() returns null.
 */
package com.sankuai.wme.machpro.module;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.datastore.EPassportPersistUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.UserParams;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.waimai.machpro.base.JSMethod;
import com.sankuai.waimai.machpro.base.MachMap;
import com.sankuai.waimai.machpro.instance.MPContext;
import com.sankuai.waimai.machpro.module.MPModule;
import com.sankuai.wme.flutter.utils.ActivityPages;

import java.util.HashMap;
import java.util.Map;

/**
 * Mach 账户信息
 */
public class WMBAccount extends MPModule {

    /**
     * These keys name the entries of the returned map. PARAMS_TOKEN, PARAMS_ACCTID and
     * PARAMS_WMPOIID are also the lookup keys into UserParams, so renaming one changes both the
     * script-facing key and the value that is read.
     */
    public static final String PARAMS_POI_COUNT = "poiCount";
    public static final String PARAMS_TOKEN = "token";
    public static final String PARAMS_ACCTID = "acctId";
    public static final String PARAMS_WMPOIID = "wmPoiId";
    public static final String PARAMS_PRIMARYTAGID = "primaryTagId";
    public static final String PARAMS_POI_NAME = "poiName";
    public static final String PARAMS_POI_LOGO = "poiLogoUrl";
    public static final String PARAMS_BSID = "bsid";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7664079865171415629L);
    }

    public WMBAccount(MPContext machContext) {
        super(machContext);
    }

    @JSMethod(methodName = "getPoiDetail")
    public MachMap getPoiDetail() {
        // When PatchProxy reports support, the call goes to accessDispatch and that value is
        // returned in place of the body below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "89a1aca3bc988b0b0f1fd2da7089fca7", 4611686018427387904L)) {
            return (MachMap) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "89a1aca3bc988b0b0f1fd2da7089fca7");
        }

        Map<String, Object> optionMap = new HashMap<>();
        // The log is sent before any account data is read, so it is recorded even when the result
        // ends up null.
        optionMap.put("pageUrl", ActivityPages.getPageName(ActivityStackTracker.getCurrentActivityIfIncluded()));
        // 调用打点
        Babel.log(new Log.Builder("")
                .tag("getPoiDetail.mach")
                .value(1L)
                .optional(optionMap)
                .generalChannelStatus(true)
                .build());

        // The map stays null unless UserParams is available; no partial map is returned.
        MachMap result = null;
        UserParams userParams = UserParams.getInstance();
        if (userParams != null) {

            result = new MachMap();
            result.put(PARAMS_POI_COUNT, String.valueOf(PoiManager.getInstance().getPoiCount()));
            // A missing token, account id or POI id becomes an empty string. Any stored value is
            // cast to String.
            result.put(PARAMS_TOKEN, userParams.get(PARAMS_TOKEN) == null ? "" : (String) userParams.get(PARAMS_TOKEN));
            result.put(PARAMS_ACCTID, userParams.get(PARAMS_ACCTID) == null ? "" : (String) userParams.get(PARAMS_ACCTID));
            result.put(PARAMS_WMPOIID, userParams.get(PARAMS_WMPOIID) == null ? "" : (String) userParams.get(PARAMS_WMPOIID));
            // Primary tag id and bsid are put exactly as returned, without the null-to-empty
            // substitution used for the neighbouring fields.
            result.put(PARAMS_PRIMARYTAGID, UserCenter2.getPrimaryTagId());
            result.put(PARAMS_POI_NAME, UserCenter2.getPoiName() == null ? "" : UserCenter2.getPoiName());
            result.put(PARAMS_POI_LOGO, UserCenter2.getPoiLogo() == null ? "" : UserCenter2.getPoiLogo());
            result.put(PARAMS_BSID, EPassportPersistUtil.getToken());
        }
        return result;
    }
}
