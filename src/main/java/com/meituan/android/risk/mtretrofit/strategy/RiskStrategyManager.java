/*
 * Keeps the risk configuration string from MTGuard parsed into a RiskConfigInfo and answers two
 * questions from it: whether risk handling is on for a network type, and whether a URL falls under
 * it. isRiskEnabled refreshes the configuration before each read, while isRiskDomainUrl uses
 * whatever was parsed last. updateRiskConfig and isRiskDomainUrl synchronise on the singleton,
 * while creating the singleton synchronises on LOCK. When the context or configuration is missing,
 * the enabled check defaults to true.
 */
package com.meituan.android.risk.mtretrofit.strategy;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.common.mtguard.MTGuard;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.risk.mtretrofit.MTRisk;
import com.meituan.android.risk.mtretrofit.bean.RiskConfigInfo;
import com.meituan.android.risk.mtretrofit.monitor.log.RiskLogger;
import com.meituan.android.risk.mtretrofit.utils.ReflectUtils;

@SuppressWarnings({"AlibabaUndefineMagicConstant", "ConstantConditions"})
public final class RiskStrategyManager {

    static {
        Paladin.record(-2182980738920612543L);
    }

    public static final String TAG = "RiskStrategyManager";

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

    // null means no configuration has been read yet. An empty string means the last read found
    // none, so repeated empty reads cause no reparse.
    public String lastRiskConfig = null;
    public RiskConfigInfo riskConfigInfo = null;

    // Reparses only when MTGuard's string differs from the last one (ignoring case), or becomes
    // empty after being non-empty. Returns true only when riskConfigInfo was replaced or cleared.
    // An unchanged string, a parse failure or a null context returns false.
    public final synchronized boolean updateRiskConfig(Context context) {
        if (context == null) {
            return false;
        }
        String config = MTGuard.getRiskConfig();
        if (TextUtils.isEmpty(config)) {
            if (!TextUtils.isEmpty(lastRiskConfig)) {
                return parseRiskConfig(config);
            }
        } else {
            if (TextUtils.isEmpty(lastRiskConfig)) {
                return parseRiskConfig(config);
            }
            if (!lastRiskConfig.equalsIgnoreCase(config)) {
                return parseRiskConfig(config);
            }
        }
        return false;
    }

    private boolean parseRiskConfig(String config) {
        if (TextUtils.isEmpty(config)) {
            riskConfigInfo = null;
            lastRiskConfig = "";
        } else {
            RiskConfigInfo parseConfigInfo;
            try {
                Gson gson = new Gson();
                parseConfigInfo = gson.fromJson(config, RiskConfigInfo.class);
            } catch (Exception ignored) {
                return false;
            }
            riskConfigInfo = parseConfigInfo;
            lastRiskConfig = config;
        }
        return true;
    }

    public final synchronized boolean isRiskDomainUrl(String url, String host) {
        if (riskConfigInfo == null || TextUtils.isEmpty(url)) {
            return false;
        }

        Uri uri = null;
        try {
            uri = Uri.parse(url);
        } catch (Exception e) {
            RiskLogger.logMessage(TAG, "parse url error " + e.getMessage(), true);
        }

        if (uri == null) {
            return false;
        }

        // A non-empty host argument overrides the URL's own host for all three checks. If neither
        // supplies a host and the whitelist is non-empty, domain is null, endsWith throws, and the
        // catch turns that into false.
        String domain = uri.getHost();
        if (!TextUtils.isEmpty(host)) {
            domain = host;
        }
        try {
            // check white host.
            boolean whiteDomain = false;
            // The host must end with some white_host entry, so an absent or empty list rejects
            // every URL. Example: the entry example.com admits api.example.com.
            if (riskConfigInfo.white_host != null && riskConfigInfo.white_host.size() > 0) {
                for (int i = 0; i < riskConfigInfo.white_host.size(); i++) {
                    if (domain.endsWith(riskConfigInfo.white_host.get(i))) {
                        whiteDomain = true;
                        break;
                    }
                }
            }
            if (!whiteDomain) {
                return false;
            }

            // check black host.
            boolean blackDomain = false;
            // black_host needs an exact match. For example, a listed api.example.com does not
            // block v1.api.example.com.
            if (riskConfigInfo.black_host != null && riskConfigInfo.black_host.size() > 0) {
                for (int i = 0; i < riskConfigInfo.black_host.size(); i++) {
                    if (domain.equals(riskConfigInfo.black_host.get(i))) {
                        blackDomain = true;
                        break;
                    }
                }
            }
            if (blackDomain) {
                return false;
            }

            // check black url
            String urlPath = domain + uri.getPath();
            if (TextUtils.isEmpty(urlPath)) {
                return false;
            }
            boolean blackUrl = false;
            if (riskConfigInfo.black_url != null && riskConfigInfo.black_url.size() > 0) {
                for (int i = 0; i < riskConfigInfo.black_url.size(); i++) {
                    if (urlPath.startsWith(riskConfigInfo.black_url.get(i))) {
                        blackUrl = true;
                        break;
                    }
                }
            }
            if (blackUrl) {
                return false;
            }
        } catch (Exception e) {
            RiskLogger.logMessage(TAG, "parse isRiskDomainUrl error " + e.getMessage(), true);
            return false;
        }
        return true;
    }

    public final boolean isRiskEnabled(android.content.Context context, MTRisk.NETWORK type) {
        if (type == null) {
            return true;
        }
        if (context == null) {
            context = ReflectUtils.getSystemContext();
            if (context == null) {
                return true;
            }
        }

        updateRiskConfig(context);
        // Reads the field once into a local, so the checks below all see one configuration.
        RiskConfigInfo config = riskConfigInfo;

        if (config == null || config.available == null) {
            return true;
        }

        // Every type other than MT uses the mapi switch.
        if (type == MTRisk.NETWORK.MT) {
            return config.available.mt;
        }

        return config.available.mapi;
    }

    // Uses the same defaults as isRiskEnabled, but past the null-type shortcut it reads the dpMrn
    // switch whatever the type.
    @SuppressWarnings("unused")
    private boolean isDpMrnEnabled(android.content.Context context, MTRisk.NETWORK type) {
        if (type == null) {
            return true;
        }
        if (context == null) {
            context = ReflectUtils.getSystemContext();
            if (context == null) {
                return true;
            }
        }

        updateRiskConfig(context);
        RiskConfigInfo config = riskConfigInfo;

        if (config == null || config.available == null) {
            return true;
        }

        return riskConfigInfo.available.dpMrn;
    }
}
