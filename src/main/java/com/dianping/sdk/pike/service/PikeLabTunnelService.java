/*
 * Tunnel service whose server addresses come from the shared PikeLabLBServiceDelegate.
 * Construction and refreshAddressList both ask the delegate to schedule a fetch; getAddressList
 * converts the delegate's current IP models into socket addresses. Until
 * PikeLabLBServiceDelegate.init() has run, fetches are skipped and the address list is empty.
 */
package com.dianping.sdk.pike.service;

import android.content.Context;

import com.dianping.sdk.pike.PikeLogger;
import com.dianping.sdk.pike.util.PikeUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.net.SocketAddress;
import java.util.List;

public class PikeLabTunnelService extends PikeBaseTunnelService {
    public static final String TAG = "PikeLabTunnelService";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5168631420056768815L);
    }

    public PikeLabTunnelService(Context context) {
        super(context, TAG);
        // Starts loading endpoints early so addresses may be ready before the first getAddressList
        // call.
        PikeLabLBServiceDelegate.getInstance().lbFetch();
    }

    @Override
    public List<SocketAddress> getAddressList() {
        // Returns null, not an empty list, when the tunnel is missing or closed, so callers must
        // handle null.
        if (pikeTunnel == null || pikeTunnel.isClosed()) {
            return null;
        }
        List<SocketAddress> addresses = PikeUtils.transAddress(PikeLabLBServiceDelegate.getInstance().getIpModels());
        PikeLogger.netLog(TAG, "addresses: " + addresses);
        return addresses;
    }

    @Override
    public void refreshAddressList() {
        PikeLabLBServiceDelegate.getInstance().lbFetch();
    }

}
