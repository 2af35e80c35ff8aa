/*
 * Builds an authenticated request whose parameters are a JSON object holding a sticker's package
 * id and sticker id, both set once at construction.
 */
package com.sankuai.xm.integration.emotion;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.xm.base.ElephantAuthRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class StickerRequest extends ElephantAuthRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String mPackageId;
    public String mStickerId;

    static {
        Paladin.record(7023178384978048165L);
    }

    public StickerRequest(String pageContext, String packageId, String stickerId) {
        super(pageContext, null);
        mPackageId = packageId;
        mStickerId = stickerId;
    }

    @Override
    public JSONObject parseParams() throws JSONException {
        JSONObject params = new JSONObject();
        JSONObject object = new JSONObject();
        // org.json's put with a null value drops the key, so a null id is left out of the
        // parameters.
        object.put("packageId", mPackageId);
        object.put("stickerId", mStickerId);
        return object;
    }
}
