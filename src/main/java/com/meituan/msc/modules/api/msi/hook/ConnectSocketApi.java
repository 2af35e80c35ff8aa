/*
 * Hooks the "connectSocket" API so that, before the call runs, the socket implementation receives
 * two connect values taken from CompatMRNScene, while the call's result passes back unchanged.
 * beforeInvoke checks the request's implementation against two types in turn. It returns early for
 * any other type, or when that implementation has its hook turned off. Otherwise it hands the
 * values over in the form each type accepts.
 */
package com.meituan.msc.modules.api.msi.hook;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.modules.api.msi.ApiHook;
import com.meituan.msi.api.ApiRequest;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.api.ProductSelectionAdapter;
import com.meituan.network.websocket.ConnectParams;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.kernel.net.msi.WebSocketApi;

public final class ConnectSocketApi extends ApiHook<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7473532550977318143L);
    }

    @Override
    public final void beforeInvoke(ApiRequest apiRequest) {
        IMsiApi api = apiRequest.getApiImpl();

        ProductSelectionAdapter productSelectionAdapter = null;
        WebSocketApi webSocketApi = null;

        // Only implementations that have not disabled the hook receive the connect parameters
        if (api instanceof ProductSelectionAdapter) {
            productSelectionAdapter = (ProductSelectionAdapter) api;
            if (productSelectionAdapter == null || productSelectionAdapter.isHookDisabled()) {
                return;
            }
        } else if (api instanceof WebSocketApi) {
            webSocketApi = (WebSocketApi) api;
            if (webSocketApi == null || webSocketApi.hookDisabled) {
                return;
            }
        } else {
            return;
        }

        // At this point exactly one of the two locals is set, since every other path has already
        // returned. A ProductSelectionAdapter gets both values bundled in a ConnectParams object,
        // while a WebSocketApi takes them as two separate arguments.
        if (productSelectionAdapter != null) {
            ConnectParams message = new ConnectParams();
            message.primaryValue = CompatMRNScene.getPrimaryValue();
            message.secondaryValue = CompatMRNScene.getSecondaryValue(Callback2.socketKey);
            productSelectionAdapter.setConnectParams(message);
        } else {
            webSocketApi.setConnectParams(CompatMRNScene.getPrimaryValue(), CompatMRNScene.getSecondaryValue(Callback2.socketKey));
        }
    }

    @Override
    public final Object afterInvoke(ApiRequest apiRequest, Object result) {
        // Nothing is changed after the call, so the result goes back as given.
        return result;
    }

    @Override
    public final String getApiName() {
        return "connectSocket";
    }
}
