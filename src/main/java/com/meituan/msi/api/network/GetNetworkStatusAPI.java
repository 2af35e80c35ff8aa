/*
 * Builds a network status snapshot for two calls: getNetworkStatus passes it to the callback, and
 * getNetworkStatusSync returns it directly. Both go through buildNetworkStatus, which combines
 * connection type and VPN state from EnvUtils with quality and round-trip figures from the shared
 * NetStatusProvider instance.
 */
package com.meituan.msi.api.network;

import android.content.Context;
import android.util.Pair;

import com.dianping.nvnetwork.shark.monitor.NetStatusProvider;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.MsiEnvironment;
import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.annotations.MsiApiPermission;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.msi.util.EnvUtils;

public class GetNetworkStatusAPI implements IMsiApi {


    static {
        Paladin.record(-1246409630368365767L);
    }

    @MsiApiPermission(apiPermissions = {"Locate.once"})
    @MsiApiMethod(name = "getNetworkStatus", request = GetNetworkStatusParam.class, response = GetNetworkStatusResponse.class)
    public void getNetworkStatus(GetNetworkStatusParam param, MsiCallback callback) {
        String sceneToken = "";
        // An absent param or _mt leaves the scene token empty rather than failing.
        if (param != null && param._mt != null) {
            sceneToken = param._mt.sceneToken;
        }
        callback.success(buildNetworkStatus(MsiEnvironment.getContext(), sceneToken, true));
    }

    @MsiApiMethod(name = "getNetworkStatusSync", request = GetNetworkStatusParam.class, response = BaseNetworkStatusResponse.class)
    public BaseNetworkStatusResponse getNetworkStatusSync(GetNetworkStatusParam param, MsiCallback callback) {
        // Ignores param and callback, passes a null scene token and skips the network name, so the
        // plain base response comes back.
        return buildNetworkStatus(MsiEnvironment.getContext(), null, false);
    }


    private BaseNetworkStatusResponse buildNetworkStatus(Context context, String sceneToken, boolean getStatusName) {
        BaseNetworkStatusResponse statusResponse;

        if (getStatusName) {
            statusResponse = new GetNetworkStatusResponse();
        } else {
            statusResponse = new BaseNetworkStatusResponse();
        }
        final Pair<Integer, String> connStatusV2 = EnvUtils.getNetworkStatus(context, sceneToken, getStatusName);
        // Status codes -1 and -2 are treated as disconnected; any other code counts as connected,
        // and the same code is mapped to a type name.
        statusResponse.isConnected = connStatusV2.first != -1 && connStatusV2.first != -2;
        statusResponse.networkType = EnvUtils.getNetworkTypeName(connStatusV2.first);
        // networkName is only filled for the asynchronous call, where the subclass was created
        // above.
        if (getStatusName && statusResponse instanceof GetNetworkStatusResponse) {
            GetNetworkStatusResponse statusResponseV2 = (GetNetworkStatusResponse) statusResponse;
            statusResponseV2.networkName = connStatusV2.second;
        }
        // Only a VPN status of exactly 1 counts as connected.
        statusResponse.isVPNConnected = (EnvUtils.getVpnStatus(context) == 1);

        NetStatusProvider netStatusProvider = NetStatusProvider.getInstance();
        statusResponse.networkQuality = netStatusProvider.getCurrentStatusV2().getType();
        statusResponse.tcpRTT = netStatusProvider.getTcpRtt();
        statusResponse.httpRTT = netStatusProvider.getHttpRtt();
        statusResponse.throughRTT = netStatusProvider.getThroughPut();
        return statusResponse;

    }


}
