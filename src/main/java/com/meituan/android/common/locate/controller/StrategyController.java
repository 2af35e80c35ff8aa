/*
 * Keeps a process-wide, reference-counted registry of active location strategies. Each
 * registration raises counts for its business id and privacy token, and the name and token sets
 * hold an entry from the moment its count goes from zero to one until it falls back to zero.
 * registerStrategy and unregisterStrategy are meant to be called in matched pairs with the same
 * strategy, so that the counts, the set membership and the similarity-config keys stay in step.
 * The query methods read these shared collections under the instance lock. Some of them also
 * combine the results with config checks from BizNameReporter and WifiReportChecker.
 */
package com.meituan.android.common.locate.controller;

import android.text.TextUtils;

import com.meituan.android.common.locate.api.GpsMonitorStateManager;
import com.meituan.android.common.locate.loader.LocationStrategy;
import com.meituan.android.common.locate.loader.strategy.Instant;
import com.meituan.android.common.locate.loader.strategy.Normal;
import com.meituan.android.common.locate.provider.AppContextHolder;
import com.meituan.android.common.locate.reporter.BizNameReporter;
import com.meituan.android.common.locate.reporter.DbSimilarityConfig;
import com.meituan.android.common.locate.reporter.WifiReportChecker;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class StrategyController {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * volatile so that a thread reading a non-null value in getInstance sees a fully constructed
     * controller.
     */
    public static volatile StrategyController instance;

    /**
     * Type codes used by getStrategyType and getLocateStrategyType; these three are the only
     * values stored in strategyTypes.
     */
    public final int instantType = 1;
    public final int normalType = 0;
    public final int unknownType = -1;


    static {
        Paladin.record(3272109300314761518L);
    }

    /**
     * Each collection is a synchronized wrapper, which makes single get, put or remove calls
     * atomic; multi-step updates rely on the public methods being synchronized on this instance.
     */
    public StrategyController() {
        bizNames = Collections.synchronizedSet(new HashSet<String>());
        instantBizNames = Collections.synchronizedMap(new HashMap<String, Boolean>());
        bizNameCounts = Collections.synchronizedMap(new HashMap<String, Integer>());
        strategyTypes = Collections.synchronizedMap(new HashMap<LocationStrategy, Integer>());
        privacyTokens = Collections.synchronizedSet(new HashSet<String>());
        privacyTokenCounts = Collections.synchronizedMap(new HashMap<String, Integer>());
    }

    public static StrategyController getInstance() {
        // When PatchProxy reports support, its dispatched result is returned and the rest of the
        // method is skipped; the same pattern recurs below.
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "2dd96cb49f4f43e470923b146658740c", 4611686018427387904L)) {
            return (StrategyController) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "2dd96cb49f4f43e470923b146658740c");
        }
        // Double-checked locking: the outer test avoids locking once the instance exists, and the
        // inner test stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (StrategyController.class) {
                if (instance == null) {
                    instance = new StrategyController();
                }
            }
        }
        return instance;
    }

    /**
     * Business ids whose count in bizNameCounts is currently positive.
     */
    public Set<String> bizNames;
    /**
     * Business ids registered by at least one Instant strategy; any entry makes hasInstantStrategy
     * true.
     */
    public Map<String, Boolean> instantBizNames;
    public Map<String, Integer> bizNameCounts;
    /**
     * Keyed by the strategy object itself, so removal depends on the same instance (or an equal
     * one) being passed to unregisterStrategy.
     */
    public Map<LocationStrategy, Integer> strategyTypes;
    public Set<String> privacyTokens;
    public Map<String, Integer> privacyTokenCounts;

    /**
     * Returns true only for a first holder. Example: absent becomes 1 and returns true, 1 becomes
     * 2 and returns false. A stored 0 or a negative count is reset to 1 and treated as first.
     */
    private boolean incrementCount(String name, Map<String, Integer> nameCountMap) {
        if (PatchProxy.isSupport(new Object[]{name, nameCountMap}, this, changeQuickRedirect, false, "69c21dfb7c95b06c34074173fcd1d58e", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{name, nameCountMap}, this, changeQuickRedirect, false, "69c21dfb7c95b06c34074173fcd1d58e");
        }
        Integer count = nameCountMap.get(name);
        if (count == null || count <= 0) {
            nameCountMap.put(name, 1);
            return true;
        } else {
            nameCountMap.put(name, count + 1);
            return false;
        }
    }

    /**
     * Returns true when no holders remain. Example: 2 becomes 1 and returns false, 1 becomes 0 and
     * returns true. A name never counted returns true without being added. A zero entry stays in
     * the map, and incrementCount later treats it as fresh.
     */
    private boolean decrementCount(String name, Map<String, Integer> nameCountMap) {
        if (PatchProxy.isSupport(new Object[]{name, nameCountMap}, this, changeQuickRedirect, false, "89e427e26ed05eedc3b5c90ede9bf9e0", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{name, nameCountMap}, this, changeQuickRedirect, false, "89e427e26ed05eedc3b5c90ede9bf9e0");
        }
        Integer count = nameCountMap.get(name);
        if (count != null) {
            nameCountMap.put(name, --count);
            return count <= 0 ? true : false;
        } else {
            return true;
        }
    }

    private void addBizName(String name) {
        bizNames.add(name);
    }

    private void removeBizName(String name) {
        bizNames.remove(name);
    }

    /**
     * Maps a strategy to its type code: instant, normal or unknown.
     */
    private int getStrategyType(LocationStrategy strategy) {
        if (PatchProxy.isSupport(new Object[]{strategy}, this, changeQuickRedirect, false, "67100dc46b85237974ca0a26d8992414", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{strategy}, this, changeQuickRedirect, false, "67100dc46b85237974ca0a26d8992414");
        }
        if (strategy instanceof Instant) {
            return instantType;
        } else if (strategy instanceof Normal) {
            return normalType;
        } else {
            return unknownType;
        }
    }

    public synchronized void registerStrategy(LocationStrategy strategy) {
        if (PatchProxy.isSupport(new Object[]{strategy}, this, changeQuickRedirect, false, "8c2665d82634c53de6a247e4aa41b31e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{strategy}, this, changeQuickRedirect, false, "8c2665d82634c53de6a247e4aa41b31e");
            return;
        }
        // A null strategy is ignored so that it cannot touch any counts.
        if (strategy == null) {
            return;
        }
        boolean isInstantStrategy = strategy instanceof Instant;
        String privacyToken = strategy.getPrivacyToken();
        String businessId = strategy.getBusinessId();
        // Only the first registration of a business id adds it to bizNames; later ones just raise
        // the count.
        if (incrementCount(businessId, bizNameCounts)) {
            addBizName(businessId);
        }
        // The instant flag is recorded whenever an instant strategy registers a business id.
        if (isInstantStrategy) {
            instantBizNames.put(businessId, isInstantStrategy);
        }
        // Every token is counted, including null or empty ones, but only non-empty tokens are
        // added to privacyTokens.
        if (incrementCount(privacyToken, privacyTokenCounts)) {
            if (!TextUtils.isEmpty(privacyToken)) {
                privacyTokens.add(privacyToken);
            }
        }
        // The similarity-config key is the privacy token when present, otherwise the business id.
        // addKey runs on every registration, not just the first.
        String key = TextUtils.isEmpty(privacyToken) ? businessId : privacyToken;
        DbSimilarityConfig.getInstance(AppContextHolder.getAppContext()).addKey(key);
        strategyTypes.put(strategy, getStrategyType(strategy));
    }

    /**
     * Empty or null names are rejected before the reporter is asked about a one-element set.
     */
    public synchronized boolean isBizNameSupported(String bizName) {
        if (TextUtils.isEmpty(bizName)) {
            return false;
        }

        return BizNameReporter.getInstance(AppContextHolder.getAppContext()).isBizNameEnabled(Collections.singleton(bizName));
    }

    public synchronized void unregisterStrategy(LocationStrategy strategy) {
        if (PatchProxy.isSupport(new Object[]{strategy}, this, changeQuickRedirect, false, "c45bef66c3c90c45714153b6b83dfad2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{strategy}, this, changeQuickRedirect, false, "c45bef66c3c90c45714153b6b83dfad2");
            return;
        }
        if (strategy == null) {
            return;
        }
        String privacyToken = strategy.getPrivacyToken();
        String businessId = strategy.getBusinessId();
        if (decrementCount(businessId, bizNameCounts)) {
            removeBizName(businessId);
            // The instant flag is cleared only when the business id's count reaches zero. It
            // therefore survives while any strategy with that id is still registered.
            instantBizNames.remove(businessId);
        }
        if (decrementCount(privacyToken, privacyTokenCounts)) {
            if (!TextUtils.isEmpty(privacyToken)) {
                privacyTokens.remove(privacyToken);
            }
        }
        // Must derive the key exactly as registerStrategy did, so that removeKey undoes the
        // matching addKey.
        String key = TextUtils.isEmpty(privacyToken) ? businessId : privacyToken;
        DbSimilarityConfig.getInstance(AppContextHolder.getAppContext()).removeKey(key);
        strategyTypes.remove(strategy);
    }

    public synchronized boolean hasInstantStrategy() {
        return instantBizNames.size() > 0;
    }

    public synchronized String joinBizNames() {
        // An empty set yields null, not an empty string.
        if (bizNames.size() == 0) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        // Order follows HashSet iteration, not registration order; {a, b} can join as "a;b" or
        // "b;a".
        for (String bizName : bizNames) {
            sb.append(bizName + ";");
        }
        // Drops the trailing ";". If the only entry is an empty string, the builder holds just ";"
        // (length 1) and null is returned.
        if (sb.length() > 1) {
            return sb.substring(0, sb.length() - 1);
        }
        return null;
    }

    public synchronized String joinPrivacyTokens() {
        if (privacyTokens.size() == 0) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (String token : privacyTokens) {
            sb.append(token + ";");
        }
        if (sb.length() > 1) {
            return sb.substring(0, sb.length() - 1);
        }
        return null;
    }

    public synchronized int getLocateStrategyType() {
        // Instant takes precedence: one instant strategy makes the result 1 even alongside normal
        // ones. -1 is returned only when neither type is registered, including when nothing is.
        if (strategyTypes.containsValue(instantType)) {
            return instantType;
        } else if (strategyTypes.containsValue(normalType)) {
            return normalType;
        } else {
            return unknownType;
        }
    }

    public synchronized boolean canLocate() {
        // No registered names means no locating. A match against the GPS monitor's names
        // short-circuits to true. Otherwise the wifi checker's locate switch must be on and the
        // names allowed.
        if (bizNames == null || bizNames.size() == 0) {
            return false;
        }

        if (hasBizNameMatch()) {
            return true;
        }

        if (!WifiReportChecker.getInstance(AppContextHolder.getAppContext()).isLocateEnabled()) {
            return false;
        }

        return canReportBizNames2();
    }

    public synchronized boolean hasBizNameMatch() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "b154e7cfaa9f0d1acedb287f39f31a0b", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "b154e7cfaa9f0d1acedb287f39f31a0b");
        }
        Set<String> bizNameSet = GpsMonitorStateManager.getInstance().getBizNames();
        if (bizNames.size() == 0 || bizNameSet.size() == 0) {
            return false;
        }

        // Copies bizNames so that retainAll does not shrink the live set. Example: registered {a,
        // b} and monitor {b, c} leave {b} to be checked.
        Set<String> mixed = new HashSet<>(bizNames);
        mixed.retainAll(bizNameSet);

        return BizNameReporter.getInstance(AppContextHolder.getAppContext()).isBizNameEnabled(mixed);
    }

    public synchronized boolean canReportBizNames() {
        // Passes the live set directly, so the answer reflects whatever is registered at call
        // time.
        return BizNameReporter.getInstance(AppContextHolder.getAppContext()).isBizNameEnabled(bizNames);
    }

    /**
     * Same gate as canLocate, but without the GPS-match shortcut and with the wifi report switch
     * in place of the locate switch.
     */
    public synchronized boolean canReportWifi() {
        if (bizNames == null || bizNames.size() == 0) {
            return false;
        }

        if (!WifiReportChecker.getInstance(AppContextHolder.getAppContext()).isWifiReportEnabled()) {
            return false;
        }

        return canReportBizNames2();
    }

    /**
     * Whether the registered biz names are allowed by the wifi report config.
     */
    private boolean canReportBizNames2() {
        return WifiReportChecker.getInstance(AppContextHolder.getAppContext()).isBizNameAllowed(bizNames);
    }
}
