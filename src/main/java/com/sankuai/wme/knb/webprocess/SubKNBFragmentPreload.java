/*
 * Preloads a KNB page fragment in the web process with less work than SubKNBFragmentCommon. URLs
 * get only IPCBridge's common parameters, with no process parameter, no sniffer reports and no
 * link check. Fragment arguments come from AccountIpcBridge with android_process set to 1. JS
 * handlers, login and the data helper are set up the same way as in the common fragment.
 */
package com.sankuai.wme.knb.webprocess;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.knb.KNBFragmentPreload;
import com.sankuai.wme.knb.utils.JsHandlerRegistry;
import com.sankuai.wme.knb.webprocess.ipc.AccountIpcBridge;
import com.sankuai.wme.knb.webprocess.ipc.ChainReporter;
import com.sankuai.wme.knb.webprocess.ipc.IPCBridge;

import java.util.HashMap;

public class SubKNBFragmentPreload extends KNBFragmentPreload {

    /**
     * Most methods below first offer the call to PatchProxy through this field and return its
     * result when supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(9086807925294600651L);
    }

    @Override
    public final void initKnbUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4959916bb85608bb5f07f2940af7a6a3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4959916bb85608bb5f07f2940af7a6a3");
            return;
        }
        JsHandlerRegistry.registerWebProcessJsHandlers();
    }

    @Override
    public final String analyzeParams(String originUrl) {
        if (PatchProxy.isSupport(new Object[]{originUrl}, this, changeQuickRedirect, false, "f323419d4a54f108ffae010714cf883c", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{originUrl}, this, changeQuickRedirect, false, "f323419d4a54f108ffae010714cf883c");
        }
        // The origin URL goes straight to IPCBridge, with nothing added before it.
        return IPCBridge.addCommonParamsInUrl(originUrl);
    }

    @Override
    public final void showLoginPage() {
        IPCBridge.logout(getActivity(), 3);
    }

    @Override
    public final HashMap<String, String> getFragmentArguments() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d701f2d2b3201311d0bbd446af1e3bd8", 4611686018427387904L)) {
            return (HashMap<String, String>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d701f2d2b3201311d0bbd446af1e3bd8");
        }
        // A null map is returned as null; otherwise the flag is written into the very map
        // getTotalCommonParams returned.
        HashMap<String, String> ret = AccountIpcBridge.getTotalCommonParams();
        if (ret != null) {
            ret.put("android_process", "1");
        }
        return ret;
    }

    @Override
    public final void initWebDataHelper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a85e590ba081661a031cc1f6c6dcae0a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a85e590ba081661a031cc1f6c6dcae0a");
            return;
        }
        // Same data helper as the common fragment, so preloaded and normal pages report through
        // one ChainReporter type.
        webDataHelper = new ChainReporter();

    }
}
