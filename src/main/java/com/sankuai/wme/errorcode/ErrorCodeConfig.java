/*
 * Holds numeric error-code ids, page path and keyword groups, remote switch keys, and checks that
 * decide whether screenshots and error codes are enabled. The switches combine store-type checks
 * from PoiLicenseHelper with remote flags read by key through HornCommonConfigUtil.isOtherEnabled.
 * The retail check defers to an IRetailErrorCode adapter obtained from AdapterManager.
 */
package com.sankuai.wme.errorcode;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.data.horn.HornCommonConfigUtil;

public final class ErrorCodeConfig {

    /**
     * Fixed numeric ids. CODE_FIRST is the one ErrorCodeBuilder.buildWarningCode encodes as its
     * middle number.
     */
    public interface ErrorCodeIds {
        int CODE_FIRST = 5217;
        int CODE_SECOND = 10519;
        int CODE_THIRD = 10520;
        int CODE_FOURTH = 10521;
        int CODE_FIFTH = 10522;
    }

    public interface PagePathGroups {
        String[] orderPaths = {"/order", "/print", "/delivery", "/logistics"};
        String[] systemPaths = {"/system", "/poi", "/account", "/shop", "/kangaroo", "/theme", "/comment"};
        String[] imPaths = {"/im", "/message"};
        String[] foodPaths = {"/food", "/product", "/video"};
    }

    public interface PagePathKeywords {
        String[] orderKeywords = {"order", "print", "delivery", "sla"};
        String[] platformKeywords = {"operat", ".me", "knb", "poi", "decoration", "wmern"};
        String[] imKeywords = {".im"};
        String[] foodKeywords = {"food", "product", ".video"};
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-9148815143823695381L);
    }

    /**
     * Switch names passed to HornCommonConfigUtil.isOtherEnabled.
     */
    public static final String SCREEN_SHOT_SWITCH_KEY = "screenShotSwitch";
    public static final String ERROR_CODE_SWITCH_KEY = "errorCodeSwitch";
    public static final String WM_PAGE_ERROR_KEY = "wm_page_error";
    public static final String RETAIL_PAGE_ERROR_KEY = "retail_page_error";
    public static final String PROCESS_LOAD_SWITCH_KEY = "flutterProcessLoadSwitch";

    public static boolean isScreenShotEnabled() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "d13af3110f4dd604eea04c4906eba7b3", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "d13af3110f4dd604eea04c4906eba7b3")).booleanValue();
        }
        // Both parts must hold: the store is a dessert store or no store info is available, and
        // the remote screenshot switch is on. For example, a dessert store with the switch off
        // gives false.
        return (PoiLicenseHelper.isDessertPoi() || PoiLicenseHelper.hasNoPoiInfo()) && HornCommonConfigUtil.isOtherEnabled(SCREEN_SHOT_SWITCH_KEY);
    }

    public static boolean isErrorCodeEnabled() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "06758365e640eb9f712efc97692d1374", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "06758365e640eb9f712efc97692d1374")).booleanValue();
        }
        // Unlike the screenshot check, having no store info is not enough; only dessert stores
        // pass, and only when the remote switch is on.
        return PoiLicenseHelper.isDessertPoi() && HornCommonConfigUtil.isOtherEnabled(ERROR_CODE_SWITCH_KEY);
    }

    /**
     * Remote switch for the Flutter network data processing (NetworkManager.processLoadEnabled).
     */
    public static boolean isProcessLoadEnabled() {
        // Depends only on the remote flag, with no store-type check.
        return HornCommonConfigUtil.isOtherEnabled(PROCESS_LOAD_SWITCH_KEY);
    }

    public static boolean isRetailErrorCodeEnabled() {
        // Returns false for non-retail stores and when no adapter is registered; otherwise the
        // adapter's isEnabled decides.
        if (PoiLicenseHelper.isRetailPoi()) {
            IRetailErrorCode iRetailErrorCode = AdapterManager.getInstance().getAdapter(IRetailErrorCode.class);
            if (iRetailErrorCode != null) {
                return iRetailErrorCode.isEnabled();
            }
        }
        return false;
    }
}
