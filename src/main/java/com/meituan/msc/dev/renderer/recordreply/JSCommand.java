/*
 * Plain data holder for one recorded JS call: the target module, the method name and its argument
 * array. The empty constructor serves JSON parsing, which fills the public fields directly, while
 * the three-argument one sets all of them at once unless PatchProxy redirects the call.
 */
package com.meituan.msc.dev.renderer.recordreply;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONArray;

public class JSCommand {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3451429442400070202L);
    }

    public String method;
    public String module;
    /**
     * Saved to disk as a JSON string, not as a nested array.
     */
    public JSONArray params;

    public JSCommand() {
    }

    public JSCommand(String module, String method, JSONArray params) {
        Object[] objArr = {module, method, params};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dc186364543f8887c2aaf6ab02a03999", 6917529027641081856L)) {
            this.module = module;
            this.method = method;
            this.params = params;
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dc186364543f8887c2aaf6ab02a03999");
    }
}
