/*
 * Loads the signed-in account's type into static fields that other code reads, and for master
 * accounts also its brand and customer ids. loadAccountInfo cancels any request still tagged with
 * ACCT_INFO_TAG, then posts the first query. Its success callback maps the returned type to a
 * level and, only for MASTER_ACCOUNT, chains a second query that can overwrite the fields. Both
 * requests carry the same tag, so a repeated call cancels whichever of them is still pending. The
 * fields are written only inside the success callbacks, so until those run each one keeps
 * "unknown" or its last value.
 */
package com.sankuai.wme.im.utils.account;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.im.chat.goods.model.WmBaseResponse;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public final class AccountInfoFetcher {

    /**
     * Tag attached to both requests and used to cancel them.
     */
    public static final String ACCT_INFO_TAG = "im_get_acct_info_tag";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Maps the server's account type names to numeric levels; GROUP_ROOT and GROUP_ACCOUNT share
     * 600, and "unknown" maps to -1.
     */
    public static final Map<String, Integer> accountTypeLevels;
    /**
     * Holds either a level as a decimal string or, after the master-account follow-up, a raw type
     * name from the server.
     */
    public static String accountType = "unknown";
    public static String brandId = "unknown";
    public static String customerId = "unknown";

    /**
     * Returns the shared mutable map itself with a raw type, so get yields Object.
     */
    public static Map getAccountTypeLevels() {
        return accountTypeLevels;
    }

    static {
        Paladin.record(8749303547892624403L);
        accountTypeLevels = new HashMap<>();
        accountTypeLevels.put("POI_ACCOUNT", 200);
        accountTypeLevels.put("MASTER_ACCOUNT", 300);
        accountTypeLevels.put("GROUP_ROOT", 600);
        accountTypeLevels.put("GROUP_ACCOUNT", 600);
        accountTypeLevels.put("unknown", -1);
    }

    public static void loadAccountInfo() {
        // Cancels requests left over from an earlier call before sending a new one.
        WMNetwork.cancelRequestsByTag(ACCT_INFO_TAG);
        WMNetwork.sendRequest(WMNetwork.getService(IAccountService.class).getAccOrgByAccId4App(),
                new ResponseSubscriber() {
                    @Override
                    public void onSuccess(@NonNull BaseResponse resp) {
                        WmBaseResponse response = (WmBaseResponse) resp;
                        if (response.isSuccess() && response.data != null) {
                            // A missing acctType falls back to "unknown", which is in the map, so
                            // accountType becomes "-1"; a name absent from the map leaves
                            // accountType unchanged.
                            String acctType = ((JSONObject) response.data).optString("acctType", "unknown");
                            if (getAccountTypeLevels().containsKey(acctType)) {
                                // Stores the level, not the name: "POI_ACCOUNT" gives "200".
                                accountType = String.valueOf(getAccountTypeLevels().get(acctType));
                            }
                            AppLogger.logInfo("queryAccountInfoForIm:: " + acctType);
                            // Only master accounts fetch the follow-up; for them accountType first
                            // becomes "300", and the second response may then replace it.
                            if (acctType.equals("MASTER_ACCOUNT")) {
                                WMNetwork.sendRequest(WMNetwork.getService(IAccountService.class).queryByAcctId4App(),
                                        new ResponseSubscriber() {
                                            @Override
                                            public void onSuccess(@NonNull BaseResponse resp) {
                                                WmBaseResponse response = (WmBaseResponse) resp;
                                                if (response.isSuccess() && response.data != null) {
                                                    JSONObject data = (JSONObject)response.data;
                                                    String acctType = data.optString("acctType", "unknown");
                                                    // Here the raw type name is stored, e.g.
                                                    // "MASTER_ACCOUNT" rather than "300", while
                                                    // "unknown" keeps the level from the first step.
                                                    if (!acctType.equals("unknown")) {
                                                        accountType = acctType;
                                                    }
                                                    // brandId and customerId arrive as objects whose
                                                    // "value" string is kept; when the object is absent
                                                    // the field keeps its old value, and a missing
                                                    // "value" resets it to "unknown".
                                                    JSONObject brandIdJson = data.optJSONObject("brandId");
                                                    if (brandIdJson != null) {
                                                        brandId = brandIdJson.optString("value", "unknown");
                                                    }
                                                    JSONObject customerJson = data.optJSONObject("customerId");
                                                    if (customerJson != null) {
                                                        customerId = customerJson.optString("value", "unknown");
                                                    }
                                                }
                                            }
                                        },
                                        ACCT_INFO_TAG);
                            }
                        }
                    }
                },
                ACCT_INFO_TAG);
    }
}
