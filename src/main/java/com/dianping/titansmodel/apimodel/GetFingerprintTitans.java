/*
 * Holds the business input for a fingerprint request, read from a JSON parameter object, plus an
 * apiReturn slot for a TTFingerprint result that this class never fills.
 */
package com.dianping.titansmodel.apimodel;

import com.dianping.titansmodel.TTFingerprint;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import org.json.JSONObject;

public final class GetFingerprintTitans implements InitAPIModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    //Input param
    public String business;

    //Output param
    public TTFingerprint apiReturn;

    static {
        Paladin.record(-8700431478862160023L);
    }

    public GetFingerprintTitans() {
    }

    public GetFingerprintTitans(JSONObject param) {
        initParamWithJSON(param);
    }

    @Override
    public final void initParamWithJSON(JSONObject paramJSON) {
        // A null JSON leaves business null, while an absent key gives optString's empty default.
        if (paramJSON == null) {
            return;
        }
        //Input param
        business = paramJSON.optString("business");
    }
}
