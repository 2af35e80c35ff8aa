/*
 * Routes each Request to one of three lazily built SharkTunnelService instances: a QUIC tunnel, a
 * dedicated TCP tunnel for VeryHigh-priority requests, and a default TCP_OLD tunnel.
 * selectAndGetService makes every routing decision. exec, prepareTunnel and getTNTunnel pass the
 * real request through it, while the status, RTT and callback methods pass null and so always land
 * on the TCP_OLD service. The three service fields are volatile and are created with
 * double-checked locking on the class object, so concurrent callers share one instance of each.
 * Before the QUIC service is first built, setQuicConfig pushes the global QUIC settings into
 * MQuicManager.
 */
package com.dianping.nvnetwork.shark;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.dianping.nvnetwork.NVGlobal;
import com.dianping.nvnetwork.NVGlobalConfig;
import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.http.RxHttpService;
import com.dianping.nvnetwork.util.NetWorkLog;
import com.dianping.nvnetwork.util.UtilTool;
import com.dianping.nvtunnelkit.kit.BaseTunnelExt;
import com.dianping.nvtunnelkit.kit.NvTunnelCoreBaseAdapter;
import com.dianping.nvtunnelkit.logger.Logger;
import com.dianping.nvtunnelkit.utils.ProcessUtil;
import com.dianping.nvtunnelkit.utils.StringUtils;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.common.net.request.RequestPriority;
import com.sankuai.meituan.mquic.MQuicConfig;
import com.sankuai.meituan.mquic.MQuicManager;

import rx.Observable;

public class SharkTunnelWrapperService implements RxHttpService {
    static {
        Paladin.record(-8117512156953190846L);
    }

    public final Context context;

    public final NVGlobalConfig nvGlobalConfig;

    /**
     * Default tunnel, created on the first request that is neither QUIC-only nor matched to the
     * VIP tunnel, then reused for the life of the wrapper.
     */
    public volatile SharkTunnelService sharkTcpOldServiceOpt;

    /**
     * Stays null until addTcpTunnel runs and returns to null after drainTcpTunnel, so VeryHigh
     * requests use the default tunnel whenever it is absent.
     */
    public volatile SharkTunnelService sharkTcpVipService;

    /**
     * Never reset in this class once assigned, so setQuicConfig runs at most once per wrapper
     * instance.
     */
    public volatile SharkTunnelService sharkQuicService;

    public SharkTunnelWrapperService(Context context) {
        this.context = context;
        // The config singleton is captured once here, though setQuicConfig also reads a few values
        // through NVGlobalConfig.instance() directly.
        nvGlobalConfig = NVGlobalConfig.instance();
    }

    @Override
    public Observable<Response> exec(Request request) {
        /**
         * 仅QUIC请求使用quicService；
         * 如果请求是very high优先级且已有tcpVipService，使用tcpVipService；
         * 其他请求使用tcpOldService；
         */
        RxHttpService goodService = selectAndGetService(request);
        // This check only logs; routing is already decided by the time it runs.
        if (goodService == sharkTcpVipService) {
            NetWorkLog.w("VeryHigh request, use sharkTcpVipService: " + request.url());
        }
        // The selected service is never null, because every branch of selectAndGetService either
        // returns an existing service or builds one first.
        return goodService.exec(request);
    }

    /**
     * Checks run in a fixed order: QUIC-only requests, then the eager QUIC build, then VeryHigh
     * priority, then the default. A null request skips the first and third checks and therefore
     * always ends at the TCP_OLD service.
     */
    private SharkTunnelService selectAndGetService(Request request) {
        /**
         * 如果请求是仅QUIC请求, 则走sharkQuicService
         */
        if (request != null && request.isOnlyQuic()) {
            // The volatile read avoids taking the class lock once the service exists, and the
            // second check inside the lock stops two threads from each building a QUIC tunnel.
            if (null == sharkQuicService) {
                synchronized (SharkTunnelWrapperService.class) {
                    if (null == sharkQuicService) {
                        // setQuicConfig runs inside the lock and before construction, so only the
                        // call that actually creates the service installs the configuration.
                        setQuicConfig();
                        sharkQuicService = new SharkTunnelService(context, SharkTunnelService.UseType.QUIC);
                        if (NVGlobal.debug())
                            Log.d("tunnelInit", "quic tunnel normal init");
                    }
                }
            }
            return sharkQuicService;
        }

        /**
         * 创建QUIC TUNNEL
         */
        boolean globalEnable = ProcessUtil.isMainProcess(context) ? NVGlobalConfig.instance().isQuicGlobalEnable() : NVGlobalConfig.instance().enableQuicTunnelInSubProcess();
        // Requires a 64-bit runtime and an SDK level at least getQuicRequiredVersion. For example,
        // SDK 28 against a required version of 29 gives false.
        boolean deviceEnable = !UtilTool.is64Bit() || Build.VERSION.SDK_INT < NVGlobalConfig.instance().getQuicRequiredVersion() ? false : true;
        // This branch builds the QUIC service ahead of any QUIC-only request but does not return
        // it, so the request continues to the TCP checks below. Unlike the QUIC-only path, it also
        // requires the QUIC library to have loaded successfully.
        if (null == sharkQuicService && globalEnable && deviceEnable && MQuicManager.isQuicLoadedOk()) {
            synchronized (SharkTunnelWrapperService.class) {
                if (null == sharkQuicService) {
                    setQuicConfig();
                    sharkQuicService = new SharkTunnelService(context, SharkTunnelService.UseType.QUIC);
                    // When this switch is on, the tunnel is opened now instead of waiting for
                    // first use.
                    if (NVGlobalConfig.instance().isQuicPreStartQUICTunnel()) {
                        sharkQuicService.prepareTunnel();
                    }
                    if (NVGlobal.debug())
                        Log.d("tunnelInit", "quic tunnel advanced init");
                }
            }
        }

        // 针对very high优先级的请求使用单独的sharkTunnel
        RequestPriority vipRequestPriority = RequestPriority.VeryHigh;
        // Reading the volatile field once into a local means a concurrent drainTcpTunnel cannot
        // null it between the check and the return.
        SharkTunnelService vipService = sharkTcpVipService;
        // Compares the request's int priority with the value of RequestPriority.VeryHigh. Any
        // other priority goes to the default tunnel, even when the VIP tunnel exists.
        if (vipService != null
                && request != null
                && request.getPriority() == vipRequestPriority.getValue()) {
            return vipService;
        }

        // 默认服务为老的Shark
        if (sharkTcpOldServiceOpt == null) {
            synchronized (SharkTunnelWrapperService.class) {
                if (sharkTcpOldServiceOpt == null) {
                    sharkTcpOldServiceOpt = new SharkTunnelService(context, SharkTunnelService.UseType.TCP_OLD);
                }
            }
        }
        return sharkTcpOldServiceOpt;
    }

    /**
     * Copies QUIC tuning values from NVGlobalConfig into a fresh MQuicConfig, grouped as
     * transport, congestion and client-custom settings. It then installs that config and a set of
     * numbered switches through MQuicManager. It is called only from selectAndGetService, while
     * holding the class lock and while sharkQuicService is still null.
     */
    private void setQuicConfig() {
        MQuicConfig quicConfig = new MQuicConfig();
        MQuicConfig.TransportConfig transportConfig = quicConfig.getTransportConfig();
        transportConfig.setActive_connection_id_limit_(nvGlobalConfig.getQuicActiveConnectionIDLimit());
        transportConfig.setDisable_active_migration_(nvGlobalConfig.getQuicDisableActiveMigration());
        transportConfig.setInitial_max_data_(nvGlobalConfig.getQuicInitialMaxData());
        transportConfig.setMax_ack_delay_(nvGlobalConfig.getQuicMaxAckDelay());
        transportConfig.setMax_idle_timeout_(nvGlobalConfig.getQuicMaxIdleTimeout());
        transportConfig.setInitial_max_stream_data_bidi_local_(nvGlobalConfig.getQuicMaxStreamDataBidiLocal());
        transportConfig.setInitial_max_streams_bidi_(nvGlobalConfig.getQuicMaxStreamsBidi());
        transportConfig.setEnable_0_rtt_(NVGlobalConfig.instance().isQuicEnable0RTT());
        transportConfig.setMax_retransmit_duration_(NVGlobalConfig.instance().getQuicMaxRetransmitDuration());

        MQuicConfig.CongestionConfig congestionConfig = quicConfig.getCongestionConfig();
        congestionConfig.setAck_thresh_(nvGlobalConfig.getQuicAckThresh());
        congestionConfig.setCc_algo_(nvGlobalConfig.getQuicCcAlgo());
        congestionConfig.setInit_cwnd_(nvGlobalConfig.getQuicInitCWnd());
        congestionConfig.setInitial_rtt_(nvGlobalConfig.getQuicInitialRTT());
        congestionConfig.setMax_udp_payload_size_(nvGlobalConfig.getQuicMaxUDPPayloadSize());
        congestionConfig.setUse_adaptive_reorder_threshold_(nvGlobalConfig.getQuicUseAdaptiveReorderThreshold());
        congestionConfig.setUse_app_limit_(nvGlobalConfig.getQuicUseAppLimit());
        congestionConfig.setUse_dynamic_switch_cc_algo_(nvGlobalConfig.getQuicUseDynamicSwitchCcAlgo());
        congestionConfig.setUse_min_rtt_expire(nvGlobalConfig.getQuicUseMinRttExpire());

        MQuicConfig.ClientCustomConfig clientCustomConfig = quicConfig.getClientCustomConfig();
        clientCustomConfig.setMax_write_pkt_cnt_(nvGlobalConfig.getQuicMaxWritePktCount());
        clientCustomConfig.setEnable_jni_opt_(nvGlobalConfig.getQuicEnableJNIOpt());
        clientCustomConfig.setEnable_report_connect_errno_(nvGlobalConfig.getQuicEnableReportConnectErrno());
        clientCustomConfig.setConnect_retry_count_(nvGlobalConfig.getQuicConnectRetryCount());
        clientCustomConfig.setConnect_retry_interval_(nvGlobalConfig.getQuicConnectRetryInterval());
        clientCustomConfig.setEnable_log_send_errno_(nvGlobalConfig.isQuicEnableLogSendErrno());
        clientCustomConfig.setEnable_report_connect_trace_(nvGlobalConfig.isQuicEnableReportConnectTrace());
        clientCustomConfig.setEnable_write_log_(nvGlobalConfig.isQuicEnableWriteLog());
        clientCustomConfig.setCwnd_init_open_(nvGlobalConfig.getQuicCwndInitOpen());
        clientCustomConfig.setPto_ratio_(nvGlobalConfig.getQuicPtoRatio());
        clientCustomConfig.setDisable_clear_cid_(nvGlobalConfig.getQuicDisableClearCid());
        clientCustomConfig.setServer_abtest_(nvGlobalConfig.getQuicServerAbtest());
        clientCustomConfig.setEnable_free_ECC_(nvGlobalConfig.isQuicEnableFreeECC());
        clientCustomConfig.setPsk_interval_(nvGlobalConfig.getQuicPskInterval());
        clientCustomConfig.setKeep_alive_interval_(nvGlobalConfig.getQuicKeepAliveInterval());
        clientCustomConfig.setSocket_retry_count_(nvGlobalConfig.getQuicSocketRetryCount());
        clientCustomConfig.setSocket_retry_errno_(nvGlobalConfig.getQuicSocketRetryErrno());

        try {
            // An empty flag gives index 0. A non-numeric flag makes parseInt throw, the stack
            // trace is printed and this setter is skipped, so the remaining configuration still
            // goes through.
            clientCustomConfig.setAbtest_index_(StringUtils.isEmpty(nvGlobalConfig.getAbTestFlag()) ? 0 : Integer.parseInt(nvGlobalConfig.getAbTestFlag()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        quicConfig.switchSocketCb = nvGlobalConfig.isQuicSwitchSocketCb();
        quicConfig.loopNum = nvGlobalConfig.getQuicMultiLoop();
        quicConfig.quicImplV2Enable = nvGlobalConfig.isQuicImplV2Enable();
        quicConfig.quicClientV2Enable = nvGlobalConfig.isQuicClientV2Enable();

        // The thread pool is initialized only when the V2 implementation is enabled, sized by the
        // configured connection count, and before the config is handed to MQuicManager.
        if (nvGlobalConfig.isQuicImplV2Enable()) {
            MQuicManager.initQuicThreadPool(nvGlobalConfig.getQuicConnectionCount(), false);
        }

        // set QUIC config
        MQuicManager.setQuicConfig(quicConfig);

        //set Quic SDK server switch
        MQuicManager.setQuicSwitch(2002, nvGlobalConfig.getQuicDetailWaterfall());
        MQuicManager.setQuicSwitch(2003, nvGlobalConfig.getQuicDisableMutex());
        MQuicManager.setQuicSwitch(2005, nvGlobalConfig.getQuic0rttWriteMerge());
        MQuicManager.setQuicSwitch(2006, nvGlobalConfig.getQuicCopyCid());
        MQuicManager.setQuicSwitch(2007, nvGlobalConfig.getQuicEnable0RTTCombination());
        MQuicManager.setQuicSwitch(2008, nvGlobalConfig.getQuicDisable0RttFree());
        MQuicManager.setQuicSwitch(2009, nvGlobalConfig.getQuicEnableDeleteWeak());
        MQuicManager.setQuicSwitch(2120, nvGlobalConfig.getQuicDisablePacing());
        MQuicManager.setQuicSwitch(2300, nvGlobalConfig.getQuicDisableTransport());
    }

    private boolean useSharkOld() {
        return true;
    }


    /**
     * 建立隧道
     */
    public void prepareTunnel(Request request) {
        // Opens the tunnel of whichever service this request would be routed to, creating that
        // service first if needed.
        selectAndGetService(request).prepareTunnel();
    }

    /**
     * 获取请求对应的隧道
     */
    public NvTunnelCoreBaseAdapter getTNTunnel(Request request) {
        // Uses the same routing as exec, so a QUIC-only request gets the QUIC tunnel and a
        // VeryHigh request gets the VIP tunnel when one exists.
        return selectAndGetService(request).getTNTunnel();
    }

    /**
     * 隧道状态
     */
    public int tunnelStatus() {
        // Passing null means this reports the TCP_OLD tunnel and never the QUIC or VIP one.
        return selectAndGetService(null).tunnelStatus();
    }

    public int tunnelBestConnRtt() {
        try {
            return selectAndGetService(null).tunnelBestConnRtt();
        } catch (Exception e) {
            // Any failure is reported as Integer.MAX_VALUE, which reads as the worst possible RTT,
            // instead of propagating the exception.
            return Integer.MAX_VALUE;
        }
    }

    /**
     * 添加特化链路，适用于特殊的请求，例如vip请求，通过vip工厂创建的专属tcp链路
     */
    public void addTcpTunnel(RequestPriority requestPriority, int number) {
        // Only the first call creates the VIP service. Later calls with any priority or number
        // change nothing until drainTcpTunnel clears the field.
        if (sharkTcpVipService == null) {
            synchronized (SharkTunnelWrapperService.class) {
                if (sharkTcpVipService == null) {
                    sharkTcpVipService = new SharkTunnelService(context, SharkTunnelService.UseType.TCP_VIP, number);
                    // The VIP tunnel is opened right away instead of on its first request.
                    sharkTcpVipService.prepareTunnel();
                }
            }
        }
    }

    /**
     * 干掉特化链路
     */
    public synchronized void drainTcpTunnel(RequestPriority requestPriority) {
        // Only a VeryHigh drain removes the tunnel; calls with other priorities do nothing.
        if (sharkTcpVipService != null && requestPriority == RequestPriority.VeryHigh) {
            BaseTunnelExt baseTunnelExt = sharkTcpVipService.getTNTunnel().getTunnelExt();
            if (null != baseTunnelExt) {
                // Detaches the heartbeat listener from the tunnel extension, when one exists,
                // before the service is cleared.
                baseTunnelExt.setNvHeartBeatListener(null);
            }
            sharkTcpVipService.clear();
            // After this, VeryHigh requests route to the default tunnel until addTcpTunnel runs
            // again.
            sharkTcpVipService = null;
        }
    }

    /**
     * 为链路添加连接状态回调
     */
    public void addNvConnectionCallback(NvConnectionCallback nvConnectionCallback) {
        try {
            // Registers the callback on the TCP_OLD service only. A failure is logged at debug
            // level and otherwise ignored.
            selectAndGetService(null).addNvConnectionCallback(nvConnectionCallback);
        } catch (Exception e) {
            Logger.d("SharkTunnelWrapperService", "addNvConnectionCallback error, " + e.getMessage());
        }
    }

    public void removeNvConnectionCallback(NvConnectionCallback nvConnectionCallback) {
        try {
            // Resolves to the same TCP_OLD service as addNvConnectionCallback, so the callback is
            // removed from the place it was added.
            selectAndGetService(null).removeNvConnectionCallback(nvConnectionCallback);
        } catch (Exception e) {
            Logger.d("SharkTunnelWrapperService", "removeNvConnectionCallback error, " + e.getMessage());
        }
    }
}
