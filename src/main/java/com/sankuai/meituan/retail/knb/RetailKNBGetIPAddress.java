/*
 * Answers a JS bridge call with the device's IPv4 address. exec reads the address from
 * NetworkUtils2 and passes it straight to handleCallBack. handleCallBack wraps it in a JSON object
 * under the key ipAddress and returns it to the page through jsCallback. A JSON failure is logged,
 * and the page receives the fixed error message jsonerror instead.
 */
package com.sankuai.meituan.retail.knb;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.NetworkUtils2;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class RetailKNBGetIPAddress extends BaseJsHandler {
    public static final String TAG = "RetailKNBGetIPAddress";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7408192141205854130L);
    }

    @Override
    public void exec() {
        handleCallBack(NetworkUtils2.getIpv4Address());
    }


    /**
     * 回调
     */
    private void handleCallBack(String ipAddress) {
        Object[] args = {ipAddress};
        ChangeQuickRedirect changeQuickRedirect = RetailKNBGetIPAddress.changeQuickRedirect;
        // When PatchProxy reports support for this call, the call is dispatched through it and the
        // local body below is skipped.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "fb20b03d425b8c04ad6972d8a616f285",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "fb20b03d425b8c04ad6972d8a616f285");
            return;
        }
        try {
            JSONObject message = new JSONObject();
            message.put("ipAddress", ipAddress);
            jsCallback(message);
        } catch (JSONException e) {
            // The page sees only this fixed string, while the exception itself goes to the log
            // under TAG.
            jsCallbackErrorMsg("jsonerror");
            AppLogger.logExceptionWithTag(TAG, e);
        }
    }

    @Override
    public String getSignature() {
        return "eE3fjKDqdoCfG1jyONrzkx/NxdxpWLYrywXXFyjUsHvCfHqPflH1A7tRpQzQL3R+484FvLwD3fO7iEyMdytp2w==";
    }
}
