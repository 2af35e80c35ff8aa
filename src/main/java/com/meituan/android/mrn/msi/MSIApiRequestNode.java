/*
 * Describes one MSI API request by name, scope and arguments, built through create, with a
 * separate Gson object for inner arguments that setInnerArgs can replace.
 */
package com.meituan.android.mrn.msi;

import android.support.annotation.Keep;

import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class MSIApiRequestNode {

    public static ChangeQuickRedirect changeQuickRedirect;

    public String name;
    public String scope;
    public Object args;

    /**
     * create sets this to the fixed string "1000" for every node, so nodes built that way cannot
     * be told apart by it.
     */
    public String callbackId;

    /**
     * Starts as an empty object rather than null, so readers get an empty JsonObject until
     * setInnerArgs replaces it; setInnerArgs stores even a null as given.
     */
    public JsonObject innerArgs = new JsonObject();

    static {
        Paladin.record(-3228146517299520076L);
    }


    public static MSIApiRequestNode create(String name, String scope, Object args){
        Object[] objArr = {name, scope, args};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "5a0289ed0f5398c918a7eeaff8e4bd7c", 4611686018427387904L)) {
            return (MSIApiRequestNode) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "5a0289ed0f5398c918a7eeaff8e4bd7c");
        }
        MSIApiRequestNode node = new MSIApiRequestNode();
        node.name = name;
        node.scope = scope;
        // args is kept exactly as passed, with no conversion, and innerArgs keeps its empty
        // default.
        node.args = args;

        node.callbackId = "1000";

        return node;
    }

    public void setInnerArgs(JsonObject innerArgs) {
        this.innerArgs = innerArgs;
    }
}
