/*
 * Describes one API call by name, scope and arguments, plus a JSON object of inner arguments;
 * @Keep stops the shrinker from removing or renaming the class.
 */
package com.meituan.msc.modules.engine.dataprefetch.msi;

import android.support.annotation.Keep;

import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class MSIApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String name;
    public String scope;
    public Object args;
    public String callbackId;
    public JsonObject innerArgs;

    static {
        Paladin.record(-8165503049817306087L);
    }

    public static MSIApiRequest create(String name, String scope, Object args) {
        Object[] objArr = {name, scope, args};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "046d532e9e2928b0e6294a5ad29e8dff", 4611686018427387904L)) {
            return (MSIApiRequest) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "046d532e9e2928b0e6294a5ad29e8dff");
        }
        MSIApiRequest request = new MSIApiRequest();
        request.name = name;
        request.scope = scope;
        request.args = args;
        // Every request from this factory carries the fixed callback id 1000, and innerArgs keeps
        // the empty object set by the constructor.
        request.callbackId = "1000";
        return request;
    }

    public void setInnerArgs(JsonObject jsonObject) {
        this.innerArgs = jsonObject;
    }

    public MSIApiRequest() {
        // innerArgs starts as an empty JSON object rather than null; setInnerArgs may replace it.
        this.innerArgs = new JsonObject();
    }
}
