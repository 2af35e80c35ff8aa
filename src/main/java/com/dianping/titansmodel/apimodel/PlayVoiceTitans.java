/*
 * Holds the arguments of a play-voice bridge call, read from a JSON object. apiReturn is a slot
 * for the call's result, and nothing here fills it.
 */
package com.dianping.titansmodel.apimodel;

import com.dianping.titansmodel.TTResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public final class PlayVoiceTitans implements InitAPIModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TTResult apiReturn;
    public String localId;

    @Override
    public final void initParamWithJSON(JSONObject json) {
        Object[] params = {json};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "3ef7dd4103fc9148b55c552a4e5a0fb3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "3ef7dd4103fc9148b55c552a4e5a0fb3");
        } else if (json != null) {
            // optString does not return null for a missing key, so localId stays null only when
            // json itself is null.
            this.localId = json.optString("localId");
        }
    }

    public PlayVoiceTitans() {
    }

    /**
     * Parsing goes through initParamWithJSON, so both construction paths read the same field. The
     * no-arg constructor leaves localId null until that method is called.
     */
    public PlayVoiceTitans(JSONObject json) {
        Object[] params = {json};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "a45423e8c8c447acfcd644c8427f749e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "a45423e8c8c447acfcd644c8427f749e");
            return;
        }
        initParamWithJSON(json);
    }
}
