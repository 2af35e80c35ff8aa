/*
 * Loads the account's type, brand id and customer id through two chained POST calls and keeps them
 * in public static fields that callers read after the replies arrive. loadAccountInfo first
 * cancels requests under imAccountInfoTag. It then asks getAccOrgByAccId4App for the account type
 * and maps it through accountTypeCodes into accountType. Only a MASTER_ACCOUNT reply triggers
 * queryByAcctId4App, which may overwrite accountType and fills brandId and customerId. The fields
 * start as "unknown", and a failed or skipped call leaves them as the last load set them.
 */
package com.sankuai.meituan.retail.utils.account;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import rx.Observable;

public final class AccountInfoLoader {

    public static final String imAccountInfoTag = "im_get_acct_info_tag";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds a mapped code as text, e.g. "200" for POI_ACCOUNT, or possibly the server's raw string
     * after a master detail reply.
     */
    public static String accountType = "unknown";
    public static String brandId = "unknown";
    public static String customerId = "unknown";
    /**
     * GROUP_ROOT and GROUP_ACCOUNT share 600, and "unknown" maps to -1, so a reply without
     * acctType sets accountType to "-1".
     */
    public static final Map<String, Integer> accountTypeCodes = new HashMap<>();

    static {
        Paladin.record(4844616620653918944L);
        accountTypeCodes.put("POI_ACCOUNT", 200);
        accountTypeCodes.put("MASTER_ACCOUNT", 300);
        accountTypeCodes.put("GROUP_ROOT", 600);
        accountTypeCodes.put("GROUP_ACCOUNT", 600);
        accountTypeCodes.put("unknown", -1);
    }

    /**
     * Hands out the shared map itself, typed raw, so lookups return Object and any change a caller
     * makes affects loadAccountInfo.
     */
    public static Map getAccountTypeCodes() {
        return accountTypeCodes;
    }

    public static void loadAccountInfo() {
        // When a patch is registered for this method, the call is dispatched to it and the body is
        // skipped.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "949a3c9015b76c32e4e0bb411b45b8a4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "949a3c9015b76c32e4e0bb411b45b8a4");
            return;
        }
        // Both requests below use this tag, so this also cancels a detail request still pending
        // from an earlier load.
        WMNetwork.cancelRequests(imAccountInfoTag);
        Observable<BaseResponse<JSONObject>> queryAccountInfoObservable = WMNetwork.getService(IAccountService.class).getAccOrgByAccId4App();
        WMNetwork.sendRequest(queryAccountInfoObservable, new ResponseSubscriber<BaseResponse<JSONObject>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(@NonNull BaseResponse<JSONObject> response) {
                if (response.code == 0 && response.data != null) {
                    JSONObject data = response.data;
                    String acctType = data.optString("acctType", "unknown");
                    // An unmapped type is only logged and leaves accountType as it was;
                    // "GROUP_ROOT" becomes "600".
                    if (getAccountTypeCodes().containsKey(acctType)) {
                        accountType = String.valueOf(getAccountTypeCodes().get(acctType));
                    }
                    LogUtil.log(("queryAccountInfoForIm:: " + acctType));
                    // By this point accountType is "300"; for any other type brandId and
                    // customerId are not touched.
                    if (acctType.equals("MASTER_ACCOUNT")) {
                        Observable<BaseResponse<JSONObject>> queryAccountDetailInfoObservable = WMNetwork.getService(IAccountService.class).queryByAcctId4App();
                        WMNetwork.sendRequest(queryAccountDetailInfoObservable, new ResponseSubscriber<BaseResponse<JSONObject>>() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void onSuccess(@NonNull BaseResponse<JSONObject> response) {
                                if (response.code == 0 && response.data != null) {
                                    JSONObject data = response.data;
                                    String acctType = data.optString("acctType", "-1");
                                    // A missing acctType or "-1" from the detail call is ignored,
                                    // keeping the "300" set above. Any other value is stored as
                                    // the raw server string, not a mapped code.
                                    if (!acctType.equals("-1")) {
                                        accountType = acctType;
                                    }
                                    // Each id comes as an object whose "value" member holds it; an
                                    // object lacking "value" resets the field to "unknown", while
                                    // an absent or non-object entry leaves it unchanged.
                                    JSONObject brandData = data.optJSONObject("brandId");
                                    if (brandData != null) {
                                        brandId = brandData.optString("value", "unknown");
                                    }

                                    JSONObject customerData = data.optJSONObject("customerId");
                                    if (customerData != null) {
                                        customerId = customerData.optString("value", "unknown");
                                    }
                                }

                            }
                        }, imAccountInfoTag);
                    }
                }

            }
        }, imAccountInfoTag);
    }
}
