/*
 * Builds the packet for a distribution request. It tags the packet with the distribution-request
 * type, then fills it with a JSON payload taken from a SecureInfo and the device. If PatchProxy
 * reports support for the call, the dispatched result is returned in place of this body.
 */
package com.dianping.nvnetwork.tnold.secure;

import android.os.Build;

import com.dianping.nvnetwork.tunnel.Encrypt.SecureProtocolData;
import com.dianping.nvnetwork.tunnel.protocol.SecureProtocol;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

public class SecureHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(9114400370261818860L);
    }

    public static SecureProtocolData generateSecureProtocolDataForDistributionRequest(SecureInfo secureInfo) throws JSONException {
        Object[] args = {secureInfo};
        ChangeQuickRedirect changeQuickRedirect = SecureHelper.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "79b9b63b56ad5364b5141cef3d181a9e",
                6917529027641081856L)) {
            return (SecureProtocolData) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "79b9b63b56ad5364b5141cef3d181a9e");
        }
        SecureProtocolData securePackage = new SecureProtocolData();
        // The flag is set before the null check, so a null secureInfo still yields a typed packet,
        // only without a payload.
        securePackage.flag = SecureProtocol.DataPacketType.DISTRIBUTION_REQUEST.getType();
        JSONObject securepayload = new JSONObject();
        if (secureInfo == null) {
            //secureInfo 为空，发送空报文
            return securePackage;
        }

        // The single-letter keys are the payload's field names on the wire, so renaming any of
        // them changes the message format.
        securepayload.put("i", secureInfo.appId);
        securepayload.put("v", secureInfo.appVersion);
        securepayload.put("p", SecureInfo.PLATFORM);
        securepayload.put("u", secureInfo.unionid);

        // This is the device's CPU ABI and model name joined by one space.
        String mobile = Build.CPU_ABI + " " + Build.MODEL;
        securepayload.put("c",
                mobile);

        byte[] payload = securepayload.toString().getBytes();
        securePackage.securePayload = new String(payload);
        return securePackage;
    }
}
