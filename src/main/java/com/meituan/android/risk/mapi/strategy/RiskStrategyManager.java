/*
 * Holds the risk-control configuration read from MTGuard and uses it to decide whether a URL goes
 * through risk handling and whether a network channel is enabled. refreshConfig re-reads the
 * config string and reparses it only when it differs from the last one seen. parseConfig stores
 * both the parsed RiskConfigInfo and the raw JSON. isRiskDomainUrl works from the cached config,
 * so callers must refresh first, while isAvailable refreshes on its own before reading the flags.
 * refreshConfig and isRiskDomainUrl synchronise on the singleton.
 */
package com.meituan.android.risk.mapi.strategy;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.common.mtguard.MTGuard;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.risk.mapi.MTRisk;
import com.meituan.android.risk.mapi.bean.RiskConfigInfo;
import com.meituan.android.risk.mapi.monitor.log.MapiLog;
import com.meituan.android.risk.mapi.utils.ReflectionUtil;

@SuppressWarnings("unused")
public final class RiskStrategyManager {
    static {
        Paladin.record(-4354728345200366908L);
    }

    public static final String TAG = "RiskStrategyManager";
    public String lastConfigJson = null;
    public RiskConfigInfo configInfo = null;
    public static Object LOCK = new Object();
    public static RiskStrategyManager instance = null;

    public static RiskStrategyManager getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new RiskStrategyManager();
                }
            }
        }
        return instance;
    }

    public final synchronized boolean refreshConfig(Context context) {
        if (context == null) {
            return false;
        }
        String configStr = MTGuard.getRiskConfig();
        // Returns true only when the config changed. An empty read with a non-empty previous
        // config clears it. An empty read with nothing stored, or a read equal to the stored
        // string, returns false without parsing.
        if (TextUtils.isEmpty(configStr)) {
            if (!TextUtils.isEmpty(lastConfigJson)) {
                return parseConfig(configStr);
            }
        } else {
            if (TextUtils.isEmpty(lastConfigJson)) {
                return parseConfig(configStr);
            } else {
                // The comparison ignores case, so a new string that differs only in letter case
                // counts as unchanged and is not reparsed.
                if (!lastConfigJson.equalsIgnoreCase(configStr)) {
                    return parseConfig(configStr);
                }
            }
        }

        return false;
    }


    /**
     * An empty string clears the config and stores "" as the last JSON, so later empty reads are
     * skipped. Invalid JSON leaves both fields as they were and returns false, so the same bad
     * string is parsed again on every refresh.
     */
    private boolean parseConfig(String business) {
        if (TextUtils.isEmpty(business)) {
            configInfo = null;
            lastConfigJson = "";
            return true;
        } else {
            try {
                RiskConfigInfo riskConfigInfo = new Gson().fromJson(business, RiskConfigInfo.class);
                configInfo = riskConfigInfo;
                lastConfigJson = business;
                return true;
            } catch (Exception ignored) {
            }
        }
        return false;
    }


    /**
     * 判断是否需要进行风控, 需要调用refreshConfig 方法更新配置
     */
    public final synchronized boolean isRiskDomainUrl(String url, String urlWithParams) {
        if (configInfo == null) {
            return false;
        }
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = null;

        try {
            uri = Uri.parse(url);
        } catch (Exception e) {
            MapiLog.logMessage(TAG, "parse url error " + e.getMessage(), true);
        }

        if (uri == null) {
            return false;
        }

        String host = uri.getHost();

        // A non-empty urlWithParams replaces the parsed host entirely, so every check below runs
        // against that string. For example, urlWithParams "a.b.com" gives urlStr "a.b.com" plus
        // the path of url.
        if (!TextUtils.isEmpty(urlWithParams)) {
            host = urlWithParams;
        }

        try {
            boolean hostIncluded = false;
            // The whitelist is a suffix match, so host "api.x.com" matches entry "x.com". If the
            // whitelist is missing or empty, no host is included and the method returns false. A
            // URL without a host leaves host null; endsWith then throws and the catch below
            // returns false.
            if (configInfo.white_host != null && configInfo.white_host.size() > 0) {
                for (int j = 0; j < configInfo.white_host.size(); j++) {
                    boolean isEndWithHostStr = host.endsWith(configInfo.white_host.get(j));
                    if (isEndWithHostStr) {
                        hostIncluded = true;
                        break;
                    }
                }
            }

            if (!hostIncluded) {
                return false;
            }

            boolean hostExcluded = false;
            // The host blacklist needs exact, case-sensitive equality, not a suffix match.
            if (configInfo.black_host != null && configInfo.black_host.size() > 0) {
                for (int j = 0; j < configInfo.black_host.size(); j++) {
                    boolean isEqualHostStr = host.equals(configInfo.black_host.get(j));
                    if (isEqualHostStr) {
                        hostExcluded = true;
                        break;
                    }
                }
            }

            if (hostExcluded) {
                return false;
            }

            String urlStr = host + uri.getPath();

            if (TextUtils.isEmpty(urlStr)) {
                return false;
            }

            boolean urlExcluded = false;
            // The URL blacklist is a prefix match on host plus path, without scheme or query. For
            // example, entry "x.com/api" excludes "x.com/api/v1".
            if (configInfo.black_url != null && configInfo.black_url.size() > 0) {
                for (int k = 0; k < configInfo.black_url.size(); k++) {
                    boolean isStartWithStr = urlStr.startsWith(configInfo.black_url.get(k));
                    if (isStartWithStr) {
                        urlExcluded = true;
                        break;
                    }
                }
            }

            if (urlExcluded) {
                return false;
            }

            // True only when the host passes the whitelist, is not in the host blacklist, and its
            // host-plus-path is not in the URL blacklist, checked in that order.
            return true;
        } catch (Exception e) {
            MapiLog.logMessage(TAG, "parse isRiskDomainUrl error " + e.getMessage(), true);
            return false;
        }
    }

    /**
     * 判断network
     *
     * @return 默认true
     */
    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    public final boolean isAvailable(Context context, MTRisk.NETWORK network) {
        // A null network, or no context from either the caller or the app, falls back to treating
        // the channel as available.
        if (network == null) return true;
        if (context == null) {
            context = ReflectionUtil.getAppContext();
            if (context == null) {
                return true;
            }
        }
        // The return value is ignored; the config is read whether or not it changed. Copying it to
        // a local keeps the null check and the flag read on one snapshot, since this method is not
        // synchronised.
        refreshConfig(context);
        RiskConfigInfo config = configInfo;
        if (config != null && config.available != null) {
            // Any network other than MT uses the mapi flag.
            if (network == MTRisk.NETWORK.MT) {
                return config.available.mt;
            } else {
                return config.available.mapi;
            }
        }
        return true;
    }

}
