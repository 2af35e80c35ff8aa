/*
 * Holds network-monitor settings taken from a JSON object, with a fallback for each value.
 * instance() lazily creates one shared object. setConfig(JSONObject) stores the object and copies
 * most keys into volatile fields, while many getters read the stored JSON on every call and so see
 * a newly stored object at once. Several keys hold two pipe-separated integers read by position;
 * the getters that parse them return a constant when the key is missing, has fewer than two parts,
 * or does not parse.
 */
package com.dianping.nvnetwork.shark.monitor;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NetMonitorConfig {

    /**
     * Volatile so the double-checked locking in instance() never hands out a reference to a partly
     * constructed object.
     */
    public static volatile NetMonitorConfig mInstance = null;

    public static final String defaultPingHost = "shark.dianping.com";

    public static final String defaultHttpPingHost = "p0.meituan.net";

    /**
     * 60 * 1000 = 60000; returned by getPingInterval when "NetMonitor.PingInterval" is absent.
     */
    public static final double defaultPingInterval = 60 * 1000;

    /**
     * 10 * 1000 = 10000; returned by getPingIntervalForWeak when its key is absent.
     */
    public static final double defaultPingIntervalForWeak = 10 * 1000;

    /**
     * getTcpRttWeakLine divides by 1000, so this default comes out as 0.35.
     */
    public static final double defaultTcpRttWeakLine = 350;        // 350ms

    /**
     * getHttpRttWeakLine divides by 1000, so this default comes out as 0.65.
     */
    public static final double defaultHttpRttWeakLine = 650;        // 650ms

    /**
     * 5 * 1024 = 5120; returned unchanged by getThroughPutWeakLine.
     */
    public static final double defaultThroughPutWeakLine = 5 * 1024;

    public static final int defaultPingTimeOut = 750;

    public static final int defaultGoodMaxTime = 180;

    public static final int defaultModerateMaxTime = 750;

    public static final int defaultHttpPingTimeOut = 750;

    public static final int defaultHttpMinModerateTime = 180;

    /**
     * Fallback for the second part of the PingTP, ThresholdTime and TTFBThresholdTime keys and
     * their V2 forms.
     */
    public static final int defaultMinModerateTime = 180;

    public static final int defaultThreshold = 480;

    public static final int defaultThroughPutRate = 1024;

    /**
     * Used by setConfig when "NetMonitor.shortlinkOfflineCount" is absent.
     */
    public static final int defaultRequestResultOfflineCount = 8;

    public static final int defaultRequestResultValidTime = 5 * 1000;

    public static final boolean defaultNetMonitorAndroidEnable = false;

    public static final int DEFAULT_PING_PORT = 443;

    /**
     * A fixed-size list shared by every caller of getPorts when no ports are configured; add or
     * remove on it throws UnsupportedOperationException.
     */
    public static final List<Integer> defaultPingPorts = Arrays.asList(new Integer[] { 80, 443 });

    /**
     * The last stored settings object; setConfig(String) replaces only this, without refreshing
     * the cached fields.
     */
    public JSONObject config;

    /**
     * The first check skips locking once the instance exists; the second, inside the lock, stops
     * two threads that both saw null from each creating one.
     */
    public static NetMonitorConfig instance() {
        if (mInstance == null) {
            synchronized (NetMonitorConfig.class) {
                if (mInstance == null) {
                    mInstance = new NetMonitorConfig();
                }
            }
        }
        return mInstance;
    }

    /**
     * Public, so separate instances can exist beside the shared one; each starts with an empty
     * JSON object.
     */
    public NetMonitorConfig() {
        config = new JSONObject();
        // Default media RTT points, replaced by parseMediaInfo only when a configured list has at
        // least four values.
        mMediaTcpRttTpList = Arrays.asList(new Integer[]{40, 70, 100, 140});
    }

    /**
     * False until setConfig(JSONObject) runs; when false, parseMediaInfo leaves every other media
     * field unchanged.
     */
    public volatile boolean mediaEnable;

    public volatile String pingHost = defaultPingHost;

    public volatile String pingHost4Http = defaultHttpPingHost;

    public volatile int pingCount = 2;

    public volatile int shortlinkRequestResultOfflineCount = defaultRequestResultOfflineCount;

    public volatile int requestResultValidTime = defaultRequestResultValidTime;

    /**
     * setConfig(JSONObject) swaps each of these sets for a freshly built one; an absent key gives
     * an empty set, not null.
     */
    public volatile Set<String> confHostList = new HashSet<>();

    public volatile Set<String> imgHostList = new HashSet<>();

    public volatile Set<String> fileHostList = new HashSet<>();

    public volatile Set<String> apiHostBlackList = new HashSet<>();

    /**
     * Changed only when the first part of "NetMonitor.tcpRttQuicThreshold" parses; otherwise the
     * earlier value stays, even across later setConfig calls.
     */
    public volatile int tcpRttApiThreshold = defaultThreshold;

    public volatile int tcpRttConfThreshold = defaultThreshold;

    public volatile int ttfbImgThreshold = defaultThreshold;

    public volatile int ttfbFileThreshold = defaultThreshold;

    /**
     * This field and the next four are zero until setConfig(JSONObject) assigns them; their
     * defaults live only in that method.
     */
    public volatile int netDataCacheTimeout;

    public volatile int netDataComputeInterval;

    public volatile int netDataReComputeCount;

    public volatile int netDataReComputeTtfbCount;

    public volatile int percentileForV2;

    /**
     * Null until setConfig(JSONObject) runs; after that it is a set, possibly empty.
     */
    public volatile Set<String> shortLinkHostWhiteList;

    public volatile boolean netMonitorEnable;

    public volatile int minCalculateThroughputRequestSizeForWindow = 2;

    public volatile int minCalculateThroughputReceiveBytesForWindow = 8000;

    public volatile boolean enableDolphin2;

    public volatile boolean shortLinkGetRequestOnly;

    public volatile boolean shortLinkHttpRttEnable;

    public volatile int netMonitorReportSimpleRate;

    public volatile List<Integer> mMediaTcpRttTpList;

    public volatile double mMediaCrnRttWeight = 50;

    public volatile double mMediaCrnThroughputWeight = 50;

    public volatile double mMediaCrnTcpRttTp = 20;

    public volatile double mMediaCrnHttpRttTp = 100;

    public volatile double mMediaCrnThroughputTp = 202940;

    /**
     * Replaced only by a configured list of at least four parsed integers.
     */
    public volatile List<Integer> mMediaCrnScoreThresholdList = Arrays.asList(new Integer[] {20, 40, 80, 100});


    /**
     * Throws JSONException on malformed text and then leaves the old object in place; on success
     * none of the cached fields are updated.
     */
    public void setConfig(String s) throws JSONException {
        this.config = new JSONObject(s);
    }

    /**
     * Ignores null. Assigns config first because parseMediaInfo reads this.config rather than its
     * argument. Each cached field is reset from the new object, so a key left out reverts to its
     * default: for {"NetMonitor.PingCount":3} pingCount becomes 3 and, for example, pingHost goes
     * back to defaultPingHost.
     */
    public void setConfig(JSONObject jsonObject) {
        if (jsonObject == null) return;
        this.config = jsonObject;
        this.netMonitorEnable = config.optBoolean("NetMonitor.Enable", defaultNetMonitorAndroidEnable);
        this.netMonitorReportSimpleRate = config.optInt("NetMonitor.ReportSimpleRate", 0);
        this.pingHost = config.optString("NetMonitor.DefaultPingHost", defaultPingHost);
        this.pingHost4Http = config.optString("NetMonitor.DefaultHttpPingHost", defaultHttpPingHost);
        this.pingCount = config.optInt("NetMonitor.PingCount", 2);
        this.minCalculateThroughputRequestSizeForWindow = config.optInt("NetMonitor.minCalTPWinReqSize", 2);
        this.minCalculateThroughputReceiveBytesForWindow = config.optInt("NetMonitor.minCalTPWinRevSize", 8000);
        // An absent array gives an empty set, so getShortLinkHostWhiteList no longer returns null
        // after this point.
        this.shortLinkHostWhiteList = jsonArrayToHashSet(config.optJSONArray("NetMonitor.ttfbDomainsOnly"));
        this.shortLinkGetRequestOnly = config.optBoolean("NetMonitor.idempotentOnly", true);
        this.shortLinkHttpRttEnable = config.optBoolean("NetMonitor.httpRttEnable", true);
        this.netDataCacheTimeout = config.optInt("NetMonitor.cacheTimeout", 10 * 1000);
        this.enableDolphin2 = config.optBoolean("NetMonitor.EnableV2", false);
        this.netDataComputeInterval = config.optInt("NetMonitor.recomputeInterval", 10 * 1000);
        this.netDataReComputeCount = config.optInt("NetMonitor.recomputeCountMin", 5);
        this.netDataReComputeTtfbCount = config.optInt("NetMonitor.recomputeTTFBCountMin", 5);
        this.percentileForV2 = config.optInt("NetMonitor.percentile", 0);
        this.requestResultValidTime = config.optInt("NetMonitor.requestResultValidTime", defaultRequestResultValidTime);
        this.shortlinkRequestResultOfflineCount = config.optInt("NetMonitor.shortlinkOfflineCount", defaultRequestResultOfflineCount);
        confHostList = jsonArrayToHashSet(config.optJSONArray("NetMonitor.confHostList"));
        imgHostList = jsonArrayToHashSet(config.optJSONArray("NetMonitor.imgHostList"));
        fileHostList = jsonArrayToHashSet(config.optJSONArray("NetMonitor.fileHostList"));
        apiHostBlackList = jsonArrayToHashSet(config.optJSONArray("NetMonitor.apiHostBlackList"));
        // optString returns an empty string for an absent key, which both threshold helpers skip,
        // so the four thresholds keep their current values.
        setTcpRttThreshold(config.optString("NetMonitor.tcpRttQuicThreshold"));
        setTtfbThreshold(config.optString("NetMonitor.ttfbQuicThreshold"));
        parseMediaInfo(config);
    }

    /**
     * Reads this.config, which setConfig has already set to the same object passed in.
     */
    private void parseMediaInfo(JSONObject jsonObject) {
        mediaEnable = config.optBoolean("NetMonitor.MediaEnable", false);
        if (!mediaEnable) return;
        List<Integer> list = stringToList(config.optString("NetMonitor.MediaTcpRttTpList", null));
        // Fewer than four values keeps the current list: "10|20|x|40" parses to [10, 20, 40] and
        // is rejected.
        if (list != null && list.size() >= 4) {
            mMediaTcpRttTpList = list;
        }
        mMediaCrnRttWeight = config.optDouble("NetMonitor.MediaCrnRttWeight", 50);
        mMediaCrnThroughputWeight = config.optDouble("NetMonitor.MediaCrnThroughputWeight", 50);
        mMediaCrnTcpRttTp = config.optDouble("NetMonitor.MediaCrnTcpRttTp", 20);
        mMediaCrnHttpRttTp = config.optDouble("NetMonitor.MediaCrnHttpRttTp", 100);
        mMediaCrnThroughputTp = config.optDouble("NetMonitor.MediaCrnThroughputTp", 202940);
        List<Integer> list1 = stringToList(config.optString("NetMonitor.MediaCrnScoreThresholdList", null));
        if (list1 != null && list1.size() >= 4) {
            mMediaCrnScoreThresholdList = list1;
        }
    }

    /**
     * Splits on a literal '|' and parses each part, printing and dropping any part that is not an
     * integer, so "40|70|100|140" becomes [40, 70, 100, 140]. Returns null for null or empty
     * input.
     */
    private List<Integer> stringToList(String string) {
        if (TextUtils.isEmpty(string)) return null;
        List<Integer> res = new ArrayList<>();
        String[] strings = string.split("\\|");
        // Input made only of separators, such as "|||", splits to an empty array because trailing
        // empty strings are removed.
        if (strings == null || strings.length == 0) return null;
        for (String s : strings) {
            try {
                res.add(Integer.parseInt(s));
            } catch (Throwable tr) {
                tr.printStackTrace();
            }
        }
        return res;
    }

    /**
     * Reads the second part of "NetMonitor.longlinkRequestResult"; for "8|3" this returns 3. Two
     * parts are required even though only the second is used, and anything else falls back to 3.
     */
    public int getLongLinkRequestResultBadCount() {
        String longLinkRequestResultStr = config.optString("NetMonitor.longlinkRequestResult", null);
        if (null != longLinkRequestResultStr) {
            String[] params = longLinkRequestResultStr.split("\\|");
            if (null != params && params.length >= 2 && !TextUtils.isEmpty(params[1])) {
                try {
                    return Integer.parseInt(params[1]);
                } catch (Exception e) {
                    //do nothing
                }
            }
        }
        return 3;
    }

    /**
     * Reads the first part of the same key, so "8|3" gives 8; a missing, single-part or
     * unparseable value gives 8.
     */
    public int getLongLinkRequestResultOfflineCount() {
        String longLinkRequestResultStr = config.optString("NetMonitor.longlinkRequestResult", null);
        if (null != longLinkRequestResultStr) {
            String[] params = longLinkRequestResultStr.split("\\|");
            if (null != params && params.length >= 2 && !TextUtils.isEmpty(params[0])) {
                try {
                    return Integer.parseInt(params[0]);
                } catch (Exception e) {
                    //do nothing
                }
            }
        }
        return		8;
    }

    /**
     * First part of "NetMonitor.PingTP"; "750|180" gives 750. A single value such as "600" has too
     * few parts and falls back to defaultPingTimeOut.
     */
    public int getPingTimeOut() {
        String pingTpStr = config.optString("NetMonitor.PingTP", null);
        if (null != pingTpStr) {
            String[] params = pingTpStr.split("\\|");
            if (null != params && params.length >= 2 && !TextUtils.isEmpty(params[0])) {
                try {
                    return Integer.parseInt(params[0]);

                } catch (Exception e) {
                    //do nothing
                }
            }

        }
        return defaultPingTimeOut;
    }

    /**
     * Second part of "NetMonitor.PingTP"; "750|180" gives 180, otherwise defaultMinModerateTime.
     */
    public int getModerateTime() {
        String goodTimeStr = config.optString("NetMonitor.PingTP", null);
        if (null != goodTimeStr) {
            String[] params = goodTimeStr.split("\\|");
            if (null != params && params.length >= 2 && !TextUtils.isEmpty(params[1])) {
                try {
                    return Integer.parseInt(params[1]);
                } catch (Exception e) {
                    //do nothing
                }
            }

        }
        return defaultMinModerateTime;
    }

    /**
     * Same layout as getPingTimeOut, but reads "NetMonitor.HttpPingTP" and falls back to
     * defaultHttpPingTimeOut.
     */
    public int getHttpPingTimeOut() {
        String pingTpStr = config.optString("NetMonitor.HttpPingTP", null);
        if (null != pingTpStr) {
            String[] params = pingTpStr.split("\\|");
            if (null != params && params.length >= 2 && !TextUtils.isEmpty(params[0])) {
                try {
                    return Integer.parseInt(params[0]);

                } catch (Exception e) {
                    //do nothing
                }
            }

        }
        return defaultHttpPingTimeOut;
    }

    /**
     * Second part of "NetMonitor.HttpPingTP", falling back to defaultHttpMinModerateTime.
     */
    public int getHttpModerateTime() {
        String goodTimeStr = config.optString("NetMonitor.HttpPingTP", null);
        if (null != goodTimeStr) {
            String[] params = goodTimeStr.split("\\|");
            if (null != params && params.length >= 2 && !TextUtils.isEmpty(params[1])) {
                try {
                    return Integer.parseInt(params[1]);
                } catch (Exception e) {
                    //do nothing
                }
            }

        }
        return defaultHttpMinModerateTime;
    }

    /**
     * First part of "NetMonitor.ThresholdTime"; the second part, read by
     * getTcpRTTGoodThresholdTime, uses a different fallback (180 rather than 750).
     */
    public int getTcpRTTModerateThresholdTime() {
        String thresholdTimeStr = config.optString("NetMonitor.ThresholdTime", null);
        if (null != thresholdTimeStr) {
            String[] params = thresholdTimeStr.split("\\|");
            if (null != params && params.length >= 2 && !TextUtils.isEmpty(params[0])) {
                try {
                    return Integer.parseInt(params[0]);
                } catch (Exception e) {
                    //do nothing
                }
            }

        }

        return defaultModerateMaxTime;
    }

    /**
     * Reads its own key, "NetMonitor.ThresholdTimeV2"; a value under the non-V2 key has no effect
     * here.
     */
    public int getTcpRTTModerateThresholdTimeV2() {
        String thresholdTimeStr = config.optString("NetMonitor.ThresholdTimeV2", null);
        if (null != thresholdTimeStr) {
            String[] params = thresholdTimeStr.split("\\|");
            if (null != params && params.length >= 2 && !TextUtils.isEmpty(params[0])) {
                try {
                    return Integer.parseInt(params[0]);
                } catch (Exception e) {
                    //do nothing
                }
            }
        }
        return defaultModerateMaxTime;
    }

    /**
     * Second part of "NetMonitor.ThresholdTime"; "600|200" gives 200.
     */
    public int getTcpRTTGoodThresholdTime() {
        String thresholdTimeStr = config.optString("NetMonitor.ThresholdTime", null);
        if (null != thresholdTimeStr) {
            String[] params = thresholdTimeStr.split("\\|");
            if (null != params && params.length >= 2 && !TextUtils.isEmpty(params[1])) {
                try {
                    return Integer.parseInt(params[1]);
                } catch (Exception e) {
                    //do nothing
                }
            }

        }

        return defaultMinModerateTime;
    }

    /**
     * Second part of "NetMonitor.ThresholdTimeV2", falling back to defaultMinModerateTime.
     */
    public int getTcpRTTGoodThresholdTimeV2() {
        String thresholdTimeStr = config.optString("NetMonitor.ThresholdTimeV2", null);
        if (null != thresholdTimeStr) {
            String[] params = thresholdTimeStr.split("\\|");
            if (null != params && params.length >= 2 && !TextUtils.isEmpty(params[1])) {
                try {
                    return Integer.parseInt(params[1]);
                } catch (Exception e) {
                    //do nothing
                }
            }

        }
        return defaultMinModerateTime;
    }


    /**
     * First part of "NetMonitor.TTFBThresholdTime", with the same fallbacks as the TCP RTT pair.
     */
    public int getTTFBModerateThresholdTime() {
        String thresholdTimeStr = config.optString("NetMonitor.TTFBThresholdTime", null);
        if (null != thresholdTimeStr) {
            String[] params = thresholdTimeStr.split("\\|");
            if (null != params && params.length >= 2 && !TextUtils.isEmpty(params[0])) {
                try {
                    return Integer.parseInt(params[0]);
                } catch (Exception e) {
                    //do nothing
                }
            }
        }
        return defaultModerateMaxTime;
    }

    /**
     * First part of "NetMonitor.TTFBThresholdTimeV2", falling back to defaultModerateMaxTime.
     */
    public int getTTFBModerateThresholdTimeV2() {
        String thresholdTimeStr = config.optString("NetMonitor.TTFBThresholdTimeV2", null);
        if (null != thresholdTimeStr) {
            String[] params = thresholdTimeStr.split("\\|");
            if (null != params && params.length >= 2 && !TextUtils.isEmpty(params[0])) {
                try {
                    return Integer.parseInt(params[0]);
                } catch (Exception e) {
                    //do nothing
                }
            }

        }

        return defaultModerateMaxTime;
    }

    /**
     * Second part of "NetMonitor.TTFBThresholdTime", falling back to defaultMinModerateTime.
     */
    public int getTTFBGoodThresholdTime() {
        String thresholdTimeStr = config.optString("NetMonitor.TTFBThresholdTime", null);
        if (null != thresholdTimeStr) {
            String[] params = thresholdTimeStr.split("\\|");
            if (null != params && params.length >= 2 && !TextUtils.isEmpty(params[1])) {
                try {
                    return Integer.parseInt(params[1]);
                } catch (Exception e) {
                    //do nothing
                }
            }

        }

        return defaultMinModerateTime;
    }

    /**
     * Second part of "NetMonitor.TTFBThresholdTimeV2", falling back to defaultMinModerateTime.
     */
    public int getTTFBGoodThresholdTimeV2() {
        String thresholdTimeStr = config.optString("NetMonitor.TTFBThresholdTimeV2", null);
        if (null != thresholdTimeStr) {
            String[] params = thresholdTimeStr.split("\\|");
            if (null != params && params.length >= 2 && !TextUtils.isEmpty(params[1])) {
                try {
                    return Integer.parseInt(params[1]);
                } catch (Exception e) {
                    //do nothing
                }
            }

        }

        return defaultMinModerateTime;
    }

    /**
     * Read from the stored JSON on each call, so setConfig(String) affects this getter too.
     */
    public double getPingInterval() {
        return config.optDouble("NetMonitor.PingInterval", defaultPingInterval);
    }


    public double getPingIntervalForWeak() {
        return config.optDouble("NetMonitor.PingIntervalForWeak", defaultPingIntervalForWeak);
    }

    /**
     * A configured value is divided the same way as the default, so 500 in the config returns 0.5.
     */
    public double getTcpRttWeakLine() {
        return config.optDouble("NetMonitor.TcpRttWeakLine", defaultTcpRttWeakLine) / 1000;
    }

    public double getHttpRttWeakLine() {
        return config.optDouble("NetMonitor.HttpRttWeakLine", defaultHttpRttWeakLine) / 1000;
    }

    public double getThroughPutWeakLine() {
        return config.optDouble("NetMonitor.ThroughPutWeakLine", defaultThroughPutWeakLine);
    }

    /**
     * optInt also accepts a numeric string and falls back when the value cannot be read as a
     * number.
     */
    public int getThroughPutRate() {
        return config.optInt("NetMonitor.ThroughPutRate", defaultThroughPutRate);
    }

    public String getPingHost() {
        return pingHost;
    }

    public String getPingHost4Http() {
        return pingHost4Http;
    }

    public int getPingCount() {
        return pingCount;
    }

    /**
     * Read directly from the stored JSON; false when absent.
     */
    public boolean getPingReportFlag() {
        return config.optBoolean("NetMonitor.PingReport", false);
    }

    public boolean getNetMonitorAndroidEnable() {
        return netMonitorEnable;
    }

    public boolean getMediaEnable() {
        return mediaEnable;
    }

    public int getNetMonitorReportSimpleRate() {
        return netMonitorReportSimpleRate;
    }

    /**
     * An absent or empty array gives the shared default list of 80 and 443.
     */
    public List<Integer> getPorts() {
        List<Integer> ports = jsonArrayToList(config.optJSONArray("NetMonitor.DefaultPingPorts"));
        return ports.size() > 0 ? ports : defaultPingPorts;
    }

    private List<Integer> jsonArrayToList(JSONArray array) {
        List<Integer> list = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // optInt puts 0 in place of any entry that is not a number, so such entries still
                // count towards the size check in getPorts.
                list.add(array.optInt(i));
            }
        }
        return list;
    }

    /**
     * Drops empty strings; repeated hosts collapse into one entry because the result is a set.
     */
    private Set<String> jsonArrayToHashSet(JSONArray array) {
        Set<String> list = new HashSet<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                String str = array.optString(i);
                if (!TextUtils.isEmpty(str)) {
                    list.add(str);
                }
            }
        }
        return list;
    }

    /**
     * Each part is parsed on its own, so one bad part leaves the other usable. "300|" splits to
     * just ["300"] and changes nothing; "|400" updates only tcpRttConfThreshold.
     */
    private void setTcpRttThreshold(String tcpRttThreshold) {
        if (!TextUtils.isEmpty(tcpRttThreshold)) {
            String[] params = tcpRttThreshold.split("\\|");
            if (null != params && params.length >= 2) {
                try {
                    if (!TextUtils.isEmpty(params[0])) {
                        tcpRttApiThreshold = Integer.parseInt(params[0]);
                    }
                } catch (Exception e) {
                }
                try {
                    if (!TextUtils.isEmpty(params[1])) {
                        tcpRttConfThreshold = Integer.parseInt(params[1]);
                    }
                } catch (Exception e) {
                }
            }

        }
    }

    /**
     * Same rules as setTcpRttThreshold: the first part sets the image threshold, the second the
     * file threshold, and an empty or bad part keeps the current value.
     */
    private void setTtfbThreshold(String ttfbThreshold) {

        if (!TextUtils.isEmpty(ttfbThreshold)) {
            String[] params = ttfbThreshold.split("\\|");
            if (null != params && params.length >= 2) {
                try {
                    if (!TextUtils.isEmpty(params[0])) {
                        ttfbImgThreshold = Integer.parseInt(params[0]);
                    }
                } catch (Exception e) {
                }
                try {
                    if (!TextUtils.isEmpty(params[1])) {
                        ttfbFileThreshold = Integer.parseInt(params[1]);
                    }
                } catch (Exception e) {
                }
            }

        }
    }

    public int getMinCalculateThroughputRequestSize() {
        return minCalculateThroughputRequestSizeForWindow;
    }

    public int getMinCalculateThroughputReceiveBytesForWindow() {
        return minCalculateThroughputReceiveBytesForWindow;
    }

    public Set<String> getConfHostList() {
        return confHostList;
    }

    public Set<String> getImgHostList() {
        return imgHostList;
    }

    public Set<String> getFileHostList() {
        return fileHostList;
    }

    public Set<String> getApiHostBlackList() {
        return apiHostBlackList;
    }

    public int getTcpRttApiThreshold() {
        return tcpRttApiThreshold;
    }

    public int getTcpRttConfThreshold() {
        return tcpRttConfThreshold;
    }

    public int getTtfbImgThreshold() {
        return ttfbImgThreshold;
    }

    public int getTtfbFileThreshold() {
        return ttfbFileThreshold;
    }

    /**
     * Null if setConfig(JSONObject) has never run.
     */
    public Set<String> getShortLinkHostWhiteList() {
        return shortLinkHostWhiteList;
    }

    public boolean isShortLinkGetRequestOnly() {
        return shortLinkGetRequestOnly;
    }

    public boolean shortLinkHttpRttEnable() {
        return shortLinkHttpRttEnable;
    }

    /**
     * Zero until setConfig(JSONObject) runs; then 10000 unless configured.
     */
    public int getNetDataCacheTimeout() {
        return netDataCacheTimeout;
    }

    /**
     * False until configured through "NetMonitor.EnableV2".
     */
    public boolean enableDolphin2() {
        return enableDolphin2;
    }

    public int getNetDataComputeInterval() {
        return netDataComputeInterval;
    }

    public int getNetDataReComputeCount() {
        return netDataReComputeCount;
    }

    public int getNetDataReComputeTtfbCount() {
        return netDataReComputeTtfbCount;
    }

    /**
     * Zero both before setConfig(JSONObject) and when "NetMonitor.percentile" is absent.
     */
    public int getPercentileForV2() {
        return percentileForV2;
    }

    public int getRequestResultValidTime() {
        return requestResultValidTime;
    }

    /**
     * Starts at defaultRequestResultOfflineCount and is reset to it by any setConfig(JSONObject)
     * call without "NetMonitor.shortlinkOfflineCount".
     */
    public int getShortlinkRequestResultOfflineCount() {
        return shortlinkRequestResultOfflineCount;
    }
}
