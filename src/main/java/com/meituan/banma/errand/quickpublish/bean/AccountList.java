/*
 * Holds one int flag and turns it into an org.json object keyed by the field's own name, so
 * callers can send it as JSON without going through Gson.
 */
package com.meituan.banma.errand.quickpublish.bean;

import com.meituan.banma.errand.common.bean.BaseBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class AccountList extends BaseBean {
    static {
        com.meituan.android.paladin.b.a("228c8ba593bae819704c68b2c9a85943");
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public int meituan;

    /**
     * 获取json对象
     */
    public JSONObject getJsonObject() {
        ChangeQuickRedirect changeQuickRedirect = AccountList.changeQuickRedirect;
        // When PatchProxy reports a patch for this method, the patched result is returned and the
        // body below never runs.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c8bc5e4f27426af6da129d988d488e58", 4611686018427387904L)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c8bc5e4f27426af6da129d988d488e58");
        }
        JSONObject jSONObject = new JSONObject();
        // JSONObject.put declares a checked JSONException, which is swallowed here, so the method
        // still returns a non-null object, just without the key.
        try {
            jSONObject.put("meituan", this.meituan);
        } catch (Exception ignored) {
        }
        return jSONObject;
    }
}
