/*
 * Holds one public supplier field per host-provided API and, in registerApis, passes each supplier
 * to MMPEnvHelper under a fixed API name. Extension APIs are loaded first, then the registrations
 * run in the order written. A patch check at the top can send the whole call to a patched body, in
 * which case no loading or registration happens here. Fields are read only while registerApis
 * runs, so a supplier assigned after that call is not passed on by it.
 */
package com.meituan.mmp.lib.api;

import com.meituan.android.paladin.Paladin;
import com.meituan.mmp.lib.api.address.AbsAddressModule;
import com.meituan.mmp.lib.api.device.AbsScanCodeModule;
import com.meituan.mmp.lib.api.extension.ExtensionApiLoader;
import com.meituan.mmp.lib.api.invoice.AbsInvoiceApi;
import com.meituan.mmp.lib.api.location.AbsLbsModule;
import com.meituan.mmp.lib.api.location.AbsMapLocationModule;
import com.meituan.mmp.lib.api.pay.AbsMTPayApi;
import com.meituan.mmp.lib.api.pay.AbsPaymentCommissionContractApi;
import com.meituan.mmp.lib.api.risk.AbsRiskManagementApi;
import com.meituan.mmp.lib.api.share.AbsShareApi;
import com.meituan.mmp.lib.api.ui.AbsCategoryEntryModule;
import com.meituan.mmp.lib.api.user.AbsUserModule;
import com.meituan.mmp.lib.api.utm.AbsUtmModule;
import com.meituan.mmp.main.MMPEnvHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ApiRegistry {
    /**
     * Static patch hook; registerApis copies it to a local and gives it to PatchProxy, which
     * decides whether a patched body runs instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once when the class loads, recording it with Paladin under a fixed identifier.
        Paladin.record(8026128480961324164L);
    }

    /**
     * Each field is passed, unchanged, to one registration call below under its matching name, for
     * example mtLoginImpl as "mtLogin".
     */
    public ApiImplSupplier<AbsUserModule.AbsMtLogin> mtLoginImpl;
    public ApiImplSupplier<AbsUserModule.AbsLogin> loginImpl;
    public ApiImplSupplier<AbsUserModule.AbsMtLogout> mtLogoutImpl;
    public ApiImplSupplier<AbsUserModule.AbsMtCheckSession> mtCheckSessionImpl;
    public ApiImplSupplier<AbsUserModule.AbsCheckSession> checkSessionImpl;
    public ApiImplSupplier<AbsUserModule.AbsGetUserInfo> getUserInfoImpl;
    public ApiImplSupplier<AbsUserModule.AbsGetMTUserInfo> getMTUserInfoImpl;
    public ApiImplSupplier<AbsUserModule.AbsGetPhoneNumber> getPhoneNumberImpl;
    public ApiImplSupplier<AbsUserModule.AbsAuthorizeFail> authorizeFailImpl;
    public ApiImplSupplier<AbsMapLocationModule.AbsOpenLocation> openLocationImpl;
    public ApiImplSupplier<AbsMapLocationModule.AbsOpenPOILocation> openPOILocationImpl;
    public ApiImplSupplier<AbsMapLocationModule.AbsChooseLocation> chooseLocationImpl;
    public ApiImplSupplier<AbsShareApi.AbsMtShare> mtShareImpl;
    public ApiImplSupplier<AbsShareApi.AbsShare> shareImpl;
    public ApiImplSupplier<AbsScanCodeModule.AbsScanCode> scanCodeImpl;
    public ApiImplSupplier<AbsMTPayApi.AbsMtRequestPayment> mtRequestPaymentImpl;
    public ApiImplSupplier<AbsPaymentCommissionContractApi.AbsOpenPaymentCommissionContract> openPaymentCommissionContractImpl;
    public ApiImplSupplier<AbsInvoiceApi.AbsChooseInvoiceTitle> chooseInvoiceTitleImpl;
    public ApiImplSupplier<AbsAddressModule.AbsChooseAddress> chooseAddressImpl;
    public ApiImplSupplier<AbsLbsModule.AbsGetSelectedCityInfo> getSelectedCityInfoImpl;
    public ApiImplSupplier<AbsRiskManagementApi.AbsGetRiskControlFingerprint> getRiskControlFingerprintImpl;
    public ApiImplSupplier<AbsUtmModule.AbsGetUTMFromKNB> getUTMFromKNBImpl;
    public ApiImplSupplier<AbsCategoryEntryModule.AbsShowCategoryEntry> showCategoryEntryImpl;

    private void registerApis() {
        // registerApis takes no parameters, so the argument array handed to PatchProxy is empty.
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // hot-patch hook: a patched implementation replaces this method body
        if (PatchProxy.isSupport(args, this, redirect, false, "d29f16ebe10660223ffdc7a5ade0affd",
                4611686018427387904L)) {
            // When a patch is supported, the patched body runs and the early return skips
            // extension loading and every registration.
            PatchProxy.accessDispatch(args, this, redirect, false, "d29f16ebe10660223ffdc7a5ade0affd");
            return;
        }
        // Extension APIs are loaded before any built-in name below is registered.
        ExtensionApiLoader.load();

        // The second argument is a string array; it is null here and on every line except
        // scanCode.
        MMPEnvHelper.registerWXApi("mtLogin", null, mtLoginImpl);
        MMPEnvHelper.registerWXApi("login", null, loginImpl);
        MMPEnvHelper.registerWXApi("mtLogout", null, mtLogoutImpl);
        MMPEnvHelper.registerWXApi("mtCheckSession", null, mtCheckSessionImpl);
        MMPEnvHelper.registerWXApi("checkSession", null, checkSessionImpl);
        MMPEnvHelper.registerWXApi("getUserInfo", null, getUserInfoImpl);
        MMPEnvHelper.registerWXApi("getMTUserInfo", null, getMTUserInfoImpl);
        MMPEnvHelper.registerWXApi("getPhoneNumber", null, getPhoneNumberImpl);
        MMPEnvHelper.registerWXApi("authorizeFail", null, authorizeFailImpl);

        MMPEnvHelper.registerWXApi("openLocation", null, openLocationImpl);
        MMPEnvHelper.registerWXApi("openPOILocation", null, openPOILocationImpl);
        MMPEnvHelper.registerWXApi("chooseLocation", null, chooseLocationImpl);

        MMPEnvHelper.registerWXApi("mtShare", null, mtShareImpl);
        MMPEnvHelper.registerWXApi("share", null, shareImpl);

        // scanCode alone passes a non-null array, with the single entry Camera.
        MMPEnvHelper.registerWXApi("scanCode", new String[]{"Camera"}, scanCodeImpl);

        MMPEnvHelper.registerWXApi("mtRequestPayment", null, mtRequestPaymentImpl);
        MMPEnvHelper.registerWXApi("openPaymentCommissionContract", null, openPaymentCommissionContractImpl);
        MMPEnvHelper.registerWXApi("chooseInvoiceTitle", null, chooseInvoiceTitleImpl);
        MMPEnvHelper.registerWXApi("chooseAddress", null, chooseAddressImpl);

        MMPEnvHelper.registerWXApi("getSelectedCityInfo", null, getSelectedCityInfoImpl);
        MMPEnvHelper.registerWXApi("getRiskControlFingerprint", null, getRiskControlFingerprintImpl);
        MMPEnvHelper.registerWXApi("getUTMFromKNB", null, getUTMFromKNBImpl);
        // showCategoryEntry is the one API registered through registerPrivateApi instead of
        // registerWXApi.
        MMPEnvHelper.registerPrivateApi("showCategoryEntry", null, showCategoryEntryImpl);
    }
}
