/*
 * Answers the bridge's network-type query: onExecute builds a NetworkResponse whose data holds the
 * connection name from NetworkUtil, marks the incoming request with status 10, and returns the
 * response object.
 */
package com.meituan.android.mtnb.network;

import com.meituan.android.interfaces.JsBridge;
import com.meituan.android.interfaces.JsCommandResult;
import com.meituan.android.mtnb.JsAbstractWebviewCodeCommand;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GetNetworkTypeCommand extends JsAbstractWebviewCodeCommand {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("9d7afe579d8080c2d9bad103eac7df94");
    }

    @Override
    public Object onExecute(JsCommandResult request) {
        Object[] objArr = {request};
        // A replacement registered through changeQuickRedirect takes over, and its return value is
        // returned instead.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "07c5c50fbe62f7927ceff8c37b4ce625", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "07c5c50fbe62f7927ceff8c37b4ce625");
        }
        JsBridge jsBridge = getJsBridge();
        NetworkResponse networkResponse = new NetworkResponse();
        // Without a bridge there is no activity to read connectivity from, so data stays null
        // while message and status are still filled in.
        if (jsBridge != null) {
            networkResponse.data = new NetworkData();
            networkResponse.data.networkType = NetworkUtil.getNetworkTypeName(jsBridge.getActivity());
        }
        networkResponse.message = "ok";
        // The request's status and the payload's status are separate fields: 10 goes on the
        // request, 0 on the response.
        request.status = 10;
        networkResponse.status = 0;
        return networkResponse;
    }

    class NetworkData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String networkType;

        public NetworkData() {
        }
    }

    class NetworkResponse {
        public static ChangeQuickRedirect changeQuickRedirect;
        public NetworkData data;
        public String message;
        public int status;

        public NetworkResponse() {
        }
    }
}
