/*
 * Picks one tunnel service implementation when it is built and forwards every interface call to it
 * unchanged. Inside the QQ process it always uses PikeTunnelService. Otherwise, when the
 * experiment flag is on, it first initialises PikeLabLBServiceDelegate and then uses
 * PikeLabTunnelService; when the flag is off it uses PikeTunnelService. A second constructor
 * accepts an already built service instead.
 */
package com.dianping.sdk.pike.service;

import android.content.Context;

import com.dianping.sdk.pike.PikeCoreConfig;
import com.dianping.sdk.pike.PikeLogger;
import com.dianping.sdk.pike.TunnelStateListener;
import com.dianping.sdk.pike.packet.Packet;
import com.dianping.sdk.pike.util.PikeUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PikeTunnelServiceController implements IPikeTunnelService {

    static {
        Paladin.record(7237878756710166953L);
    }

    public static final String TAG = "PikeTunnelServiceController";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The single delegate behind every method. If it is null, for example when null is passed to
     * the second constructor, each forwarded call throws NullPointerException.
     */
    public IPikeTunnelService mTunnelService;

    public PikeTunnelServiceController(Context context) {
        PikeLogger.netLog(TAG, "PikeTunnelServiceController: isLabTunnelEnable - " + PikeCoreConfig.isExpEnable() + "; isQQProcess - " + PikeUtils.isQQProcess());
        // The process check comes before the experiment flag, so the QQ process never gets the lab
        // tunnel even when the flag is on.
        if (PikeUtils.isQQProcess()) {
            mTunnelService = new PikeTunnelService(context);
        } else if (PikeCoreConfig.isExpEnable()) {
            // Runs only on the lab branch, and before PikeLabTunnelService is constructed.
            PikeLabLBServiceDelegate.init();
            mTunnelService = new PikeLabTunnelService(context);
        } else {
            mTunnelService = new PikeTunnelService(context);
        }
    }

    public PikeTunnelServiceController(IPikeTunnelService pikeTunnelService) {
        // Hot-patch dispatch hook
        Object[] args = {pikeTunnelService};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When a patch handles this constructor, the dispatch replaces the body and mTunnelService
        // stays unassigned.
        if (PatchProxy.isSupport(args, this, redirect, false, "ef4af6333cc41a0f16ce5fac0dfe4c13", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "ef4af6333cc41a0f16ce5fac0dfe4c13");
            return;
        }
        mTunnelService = pikeTunnelService;
    }

    @Override
    public void start() {
        mTunnelService.start();
    }

    @Override
    public void stop() {
        mTunnelService.stop();
    }

    @Override
    public void setCallback(PikeTunnel.Callback callback) {
        mTunnelService.setCallback(callback);
    }

    @Override
    public void send(Packet packet) {
        mTunnelService.send(packet);
    }

    @Override
    public boolean isEnable() {
        return mTunnelService.isEnable();
    }

    @Override
    public boolean isTunnelReady() {
        return mTunnelService.isTunnelReady();
    }

    @Override
    public boolean enableReconnectInBg() {
        // Background reconnect policy and its counter live in the delegate; this class keeps no
        // state of its own.
        return mTunnelService.enableReconnectInBg();
    }

    @Override
    public boolean isMaxReconnectCountInBg() {
        return mTunnelService.isMaxReconnectCountInBg();
    }

    @Override
    public void addReconnectCountInBg() {
        mTunnelService.addReconnectCountInBg();
    }

    @Override
    public void resetReconnectCountInBg() {
        mTunnelService.resetReconnectCountInBg();
    }

    @Override
    public int getReconnectCountInBg() {
        return mTunnelService.getReconnectCountInBg();
    }

    @Override
    public void addTunnelStateListener(TunnelStateListener l) {
        mTunnelService.addTunnelStateListener(l);
    }

    @Override
    public void removeTunnelStateListener(TunnelStateListener l) {
        mTunnelService.removeTunnelStateListener(l);
    }

    @Override
    public void closeTunnel() {
        mTunnelService.closeTunnel();
    }

    @Override
    public void destroy() {
        // The delegate reference is kept after destroy, so later calls still reach the destroyed
        // service.
        mTunnelService.destroy();
    }
}
