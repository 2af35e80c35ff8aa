package com.dianping.nvnetwork;

import android.text.TextUtils;

import com.dianping.nvnetwork.util.NetWorkLog;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The library's remote configuration: which requests go over the tunnel, QUIC or plain HTTP, the
 * request queue limits, the push tunnel switches and the QUIC transport settings. The values come
 * as one JSON object through Horn (the app's remote-config client) under {@link #HORN_TYPE},
 * read with {@link JSONObjectAB} so that an expired A/B config falls back to its old values.
 * Every getter has a default for a key the config lacks; without any config, every request goes
 * over plain HTTP (default tunnel 3).
 */
public class NVGlobalConfig {

    public static final String HORN_TYPE = "nvnetwork_config";

    /**
     * Told when the config switches the shark push tunnel on or off.
     */
    public interface TunnelSwitchChangeListener {
        void tunnelSwitchChange(boolean enable);
    }

    private static volatile NVGlobalConfig instance;

    private volatile JSONObject config = new JSONObject();
    private volatile boolean registered;
    private TunnelSwitchChangeListener sharkPushTunnelSwitchChangeListener;

    /**
     * Whether NVLifeCycleMonitor may switch background mode when the app's activities start and
     * stop. Read from the config key of the same name.
     */
    public volatile boolean changeBackModeByCycle = true;

    /**
     * With the RTT threshold off, QUIC is taken only while the network status is BAD.
     */
    public volatile boolean quicEnableQuicWithBadNet;

    public static NVGlobalConfig instance() {
        if (instance == null) {
            synchronized (NVGlobalConfig.class) {
                if (instance == null) {
                    instance = new NVGlobalConfig();
                }
            }
        }
        instance.register();
        return instance;
    }

    private NVGlobalConfig() {
    }

    /**
     * Reads the cached config and asks Horn for changes, once Horn has a context (after
     * NVGlobal.init).
     */
    private void register() {
        if (registered || !NVGlobal.isInit()) {
            return;
        }
        synchronized (this) {
            if (registered) {
                return;
            }
            registered = true;
        }
        update(Horn.accessCache(HORN_TYPE));
        Horn.register(HORN_TYPE, new HornCallback() {
            @Override
            public void onChanged(boolean enable, String result) {
                if (enable) {
                    update(result);
                }
            }
        });
    }

    /**
     * Fetches the config again; a changed config is applied through the Horn callback.
     */
    void refresh() {
        register();
        Horn.preload(HORN_TYPE);
    }

    private void update(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        JSONObject parsed;
        try {
            parsed = new JSONObjectAB(json);
        } catch (JSONException e) {
            NetWorkLog.w("bad nvnetwork config: " + e.getMessage());
            return;
        }
        boolean pushTunnelWasClosed = isCloseSharkPushTunnel();
        config = parsed;
        changeBackModeByCycle = parsed.optBoolean("changeBackModeByCycle", true);
        quicEnableQuicWithBadNet = parsed.optBoolean("quicEnableQuicWithBadNet", false);
        TunnelSwitchChangeListener listener = sharkPushTunnelSwitchChangeListener;
        if (listener != null && pushTunnelWasClosed != isCloseSharkPushTunnel()) {
            listener.tunnelSwitchChange(!isCloseSharkPushTunnel());
        }
    }

    public void setSharkPushTunnelSwitchChangeListener(TunnelSwitchChangeListener listener) {
        this.sharkPushTunnelSwitchChangeListener = listener;
    }

    private boolean bool(String key, boolean fallback) {
        return config.optBoolean(key, fallback);
    }

    private int integer(String key, int fallback) {
        return config.optInt(key, fallback);
    }

    private long longValue(String key, long fallback) {
        return config.optLong(key, fallback);
    }

    private String string(String key, String fallback) {
        return config.optString(key, fallback);
    }

    private List<String> list(String key) {
        JSONArray array = config.optJSONArray(key);
        if (array == null) {
            return Collections.emptyList();
        }
        List<String> values = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            String value = array.optString(i, null);
            if (value != null) {
                values.add(value);
            }
        }
        return values;
    }

    private Set<String> set(String key) {
        return new HashSet<>(list(key));
    }

    // ---- routing ----

    /**
     * 2 the tunnel (cip), 3 plain HTTP, 4 wns, 5 QUIC.
     */
    public int getDefaultTunnel() {
        return integer("defaultTunnel", 3);
    }

    /**
     * The tunnel type that debug builds use for every request, -1 for none.
     */
    public int getForceTunnel() {
        return integer("forceTunnel", -1);
    }

    public boolean isCloseTcpTunnel() {
        return bool("closeTcpTunnel", false);
    }

    public boolean isUseNioTunnel() {
        return bool("useNioTunnel", false);
    }

    public boolean enableTcpTunnelInSubProcess() {
        return bool("enableTcpTunnelInSubProcess", false);
    }

    public boolean isEncriptVersion() {
        return bool("encriptVersion", true);
    }

    public boolean isCloseEncrypt() {
        return bool("closeEncrypt", false);
    }

    public List<String> getHttpsGreenNameList() {
        return list("httpsGreenNameList");
    }

    public Set<String> getUrlWhiteListInSubProcess() {
        return set("urlWhiteListInSubProcess");
    }

    public Set<String> getHostWhiteListInSubProcess() {
        return set("hostWhiteListInSubProcess");
    }

    public Set<String> getMonitorForceHttpList() {
        return set("monitorForceHttpList");
    }

    public Set<String> getRefuseUrlList() {
        return set("refuseUrlList");
    }

    /**
     * Path suffixes (".jpg", ...) whose requests always go over plain HTTP.
     */
    public List<String> getContentType() {
        return list("contentType");
    }

    public Set<String> getTcpOnlyList() {
        return set("tcpOnlyList");
    }

    public Set<String> getForceFailoverList() {
        return set("forceFailoverList");
    }

    public Set<String> getForceNotFailoverList() {
        return set("forceNotFailoverList");
    }

    public Set<String> getHttpSpecialList() {
        return set("httpSpecialList");
    }

    public Set<String> getCipSpecialList() {
        return set("cipSpecialList");
    }

    /**
     * Bodies larger than this many bytes go over plain HTTP.
     */
    public int getMaxpostdata() {
        return integer("maxpostdata", 100 * 1024);
    }

    public Set<String> getIgnoreBodySizeWhiteList() {
        return set("ignoreBodySizeWhiteList");
    }

    public int getIgnoreBodySizeWhiteListMaxSize() {
        return integer("ignoreBodySizeWhiteListMaxSize", 1024 * 1024);
    }

    public String getAbTestFlag() {
        return string("abTestFlag", "");
    }

    public int getCipTimeout() {
        return integer("cipTimeout", 15000);
    }

    public boolean getUseReceiptFailover() {
        return bool("useReceiptFailover", false);
    }

    public boolean isSignB2key() {
        return bool("signB2key", false);
    }

    public boolean isTunnelReportEnable() {
        return bool("tunnelReportEnable", false);
    }

    public boolean getConnectStatusReport() {
        return bool("connectStatusReport", false);
    }

    public boolean isEnableUdpProbe() {
        return bool("enableUdpProbe", false);
    }

    public int getNetMonitorRequestMaxSize() {
        return integer("netMonitorRequestMaxSize", 10 * 1024);
    }

    /**
     * Sent requests whose url host (and path) is listed here are rewritten from http to https.
     */
    public String getHttpsUrl(String url) {
        if (url == null || !url.startsWith("http://")) {
            return url;
        }
        List<String> hosts = list("httpsUrlList");
        if (hosts.isEmpty()) {
            return url;
        }
        String rest = url.substring("http://".length());
        int slash = rest.indexOf('/');
        String host = slash < 0 ? rest : rest.substring(0, slash);
        return hosts.contains(host) || hosts.contains("*") ? "https://" + rest : url;
    }

    /**
     * Whether tunnel bodies are compressed when the request does not say.
     */
    public boolean getZip() {
        return bool("zip", false);
    }

    // ---- request queue ----

    public int getRequestWaitingScheduleInterval() {
        return integer("requestWaitingScheduleInterval", 100);
    }

    public int getRequestScheduleMaxCount() {
        return integer("requestScheduleMaxCount", 50);
    }

    public int getRequestWaitMaxTimeoutMs() {
        return integer("requestWaitMaxTimeoutMs", 3000);
    }

    // ---- monitoring ----

    public boolean isMonitorForceHttp() {
        return bool("monitorForceHttp", false);
    }

    /**
     * Out of 10000.
     */
    public int sharkDegradeUploadRate() {
        return integer("sharkDegradeUploadRate", 0);
    }

    // ---- shark push ----

    public boolean isCloseSharkPushTunnel() {
        return bool("closeSharkPushTunnel", false);
    }

    public boolean isCloseSharkPushTunnelInBackground() {
        return bool("closeSharkPushTunnelInBackground", false);
    }

    public boolean isDegradeSharkpush() {
        return bool("degradeSharkpush", false);
    }

    /**
     * How much lower (ms) another push route's average RTT must be before the push tunnel
     * switches to it.
     */
    public int getRttSPThreshold() {
        return integer("rttSPThreshold", 50);
    }

    // ---- QUIC ----

    public boolean isQuicGlobalEnable() {
        return bool("quicGlobalEnable", false);
    }

    public boolean enableQuicTunnelInSubProcess() {
        return bool("enableQuicTunnelInSubProcess", false);
    }

    public int getQuicRequiredVersion() {
        return integer("quicRequiredVersion", 26);
    }

    public boolean isQuicTcpRttThresholdEnable() {
        return bool("quicTcpRttThresholdEnable", false);
    }

    /**
     * Transport round trip (ms) from which QUIC is preferred, when the RTT threshold is on.
     */
    public int getQuicTcpRttThreshold() {
        return integer("quicTcpRttThreshold", 300);
    }

    public Set<String> getQuicOnlyUrlList() {
        return set("quicOnlyUrlList");
    }

    public Set<String> getQuicPrefixMatchUrlList() {
        return set("quicPrefixMatchUrlList");
    }

    public Set<String> getQuicBlackUrlList() {
        return set("quicBlackUrlList");
    }

    public Set<String> getQuicBlackPrefixMatchUrlList() {
        return set("quicBlackPrefixMatchUrlList");
    }

    public boolean isQuicEnableLogTunnelSelect() {
        return bool("quicEnableLogTunnelSelect", false);
    }

    public int getQuicMaxPostData() {
        return integer("quicMaxPostData", 100 * 1024);
    }

    public boolean isQuicPreStartQUICTunnel() {
        return bool("quicPreStartQUICTunnel", false);
    }

    public boolean isQuicEnable0RTT() {
        return bool("quicEnable0RTT", false);
    }

    public long getQuicMaxRetransmitDuration() {
        return longValue("quicMaxRetransmitDuration", 0);
    }

    public long getQuicActiveConnectionIDLimit() {
        return longValue("quicActiveConnectionIDLimit", 0);
    }

    public boolean getQuicDisableActiveMigration() {
        return bool("quicDisableActiveMigration", true);
    }

    public long getQuicInitialMaxData() {
        return longValue("quicInitialMaxData", 0);
    }

    public long getQuicMaxAckDelay() {
        return longValue("quicMaxAckDelay", 0);
    }

    public long getQuicMaxIdleTimeout() {
        return longValue("quicMaxIdleTimeout", 0);
    }

    public long getQuicMaxStreamDataBidiLocal() {
        return longValue("quicMaxStreamDataBidiLocal", 0);
    }

    public long getQuicMaxStreamsBidi() {
        return longValue("quicMaxStreamsBidi", 0);
    }

    public long getQuicAckThresh() {
        return longValue("quicAckThresh", 0);
    }

    public int getQuicCcAlgo() {
        return integer("quicCcAlgo", 0);
    }

    public long getQuicInitCWnd() {
        return longValue("quicInitCWnd", 0);
    }

    public long getQuicInitialRTT() {
        return longValue("quicInitialRTT", 0);
    }

    public long getQuicMaxUDPPayloadSize() {
        return longValue("quicMaxUDPPayloadSize", 0);
    }

    public int getQuicUseAdaptiveReorderThreshold() {
        return integer("quicUseAdaptiveReorderThreshold", 0);
    }

    public int getQuicUseAppLimit() {
        return integer("quicUseAppLimit", 0);
    }

    public int getQuicUseDynamicSwitchCcAlgo() {
        return integer("quicUseDynamicSwitchCcAlgo", 0);
    }

    public int getQuicUseMinRttExpire() {
        return integer("quicUseMinRttExpire", 0);
    }

    public int getQuicMaxWritePktCount() {
        return integer("quicMaxWritePktCount", 0);
    }

    public boolean getQuicEnableJNIOpt() {
        return bool("quicEnableJNIOpt", false);
    }

    public boolean getQuicEnableReportConnectErrno() {
        return bool("quicEnableReportConnectErrno", false);
    }

    public int getQuicConnectRetryCount() {
        return integer("quicConnectRetryCount", 0);
    }

    public int getQuicConnectRetryInterval() {
        return integer("quicConnectRetryInterval", 0);
    }

    public boolean isQuicEnableLogSendErrno() {
        return bool("quicEnableLogSendErrno", false);
    }

    public boolean isQuicEnableReportConnectTrace() {
        return bool("quicEnableReportConnectTrace", false);
    }

    public boolean isQuicEnableWriteLog() {
        return bool("quicEnableWriteLog", false);
    }

    public int getQuicCwndInitOpen() {
        return integer("quicCwndInitOpen", 0);
    }

    public int getQuicPtoRatio() {
        return integer("quicPtoRatio", 0);
    }

    public int getQuicDisableClearCid() {
        return integer("quicDisableClearCid", 0);
    }

    public int getQuicServerAbtest() {
        return integer("quicServerAbtest", 0);
    }

    public boolean isQuicEnableFreeECC() {
        return bool("quicEnableFreeECC", false);
    }

    public int getQuicPskInterval() {
        return integer("quicPskInterval", 0);
    }

    public int getQuicKeepAliveInterval() {
        return integer("quicKeepAliveInterval", 0);
    }

    public int getQuicSocketRetryCount() {
        return integer("quicSocketRetryCount", 0);
    }

    public String getQuicSocketRetryErrno() {
        return string("quicSocketRetryErrno", "");
    }

    public boolean isQuicSwitchSocketCb() {
        return bool("quicSwitchSocketCb", false);
    }

    public int getQuicMultiLoop() {
        return integer("quicMultiLoop", 1);
    }

    public boolean isQuicImplV2Enable() {
        return bool("quicImplV2Enable", false);
    }

    public boolean isQuicClientV2Enable() {
        return bool("quicClientV2Enable", false);
    }

    public int getQuicConnectionCount() {
        return integer("quicConnectionCount", 1);
    }

    public int getQuicDetailWaterfall() {
        return integer("quicDetailWaterfall", 0);
    }

    public int getQuicDisableMutex() {
        return integer("quicDisableMutex", 0);
    }

    public int getQuic0rttWriteMerge() {
        return integer("quic0rttWriteMerge", 0);
    }

    public int getQuicCopyCid() {
        return integer("quicCopyCid", 0);
    }

    public int getQuicEnable0RTTCombination() {
        return integer("quicEnable0RTTCombination", 0);
    }

    public int getQuicDisable0RttFree() {
        return integer("quicDisable0RttFree", 0);
    }

    public int getQuicEnableDeleteWeak() {
        return integer("quicEnableDeleteWeak", 0);
    }

    public int getQuicDisablePacing() {
        return integer("quicDisablePacing", 0);
    }

    public int getQuicDisableTransport() {
        return integer("quicDisableTransport", 0);
    }
}
