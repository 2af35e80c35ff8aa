/*
 * Copies app cookies into the Android WebView cookie store, keeping only cookies whose name and
 * domains pass two static whitelists, and clears that store on request. syncCookiesToWebView walks
 * the list and has filterDomains narrow each cookie's domains in place. It then asks
 * shouldSyncCookie whether the name is allowed and writes the CookieUtils header once per
 * remaining domain through CookieManager. The whitelists start as copies of DEFAULT_DOMAINS and
 * DEFAULT_KEYS, and addCookieConfig can extend them once, guarded by configApplied. Every method
 * first asks PatchProxy about changeQuickRedirect and, when it reports support, returns the
 * dispatched result instead of running its own body.
 */
package com.meituan.android.cookiemanager;

import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;

import com.meituan.android.cookiemanager.protocol.CookieData;
import com.meituan.android.cookiemanager.protocol.CookieFilter;
import com.meituan.android.cookiemanager.utils.CookieUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CookieHelper {

    static {
        Paladin.record(2457027996490527279L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String TAG = "MtCookieManager";
    /**
     * Entries are compared by exact string equality, so a cookie domain must match one of these,
     * leading dot included.
     */
    public static final List<String> DEFAULT_DOMAINS = Arrays.asList(
            ".portal.example",
            ".delivery.example",
            ".internal.example"
    );

    public static final List<String> DEFAULT_KEYS = Arrays.asList(
            "latlng",
            "cityid",
            "token",
            "mt_c_token",
            "uuid",
            "network"
    );

    /**
     * A mutable copy of DEFAULT_DOMAINS, so addCookieConfig can grow it without changing the
     * constant list. filterDomains hands a further copy of it to cookies that carry no domains.
     */
    public static List<String> domainWhitelist = new ArrayList<>(DEFAULT_DOMAINS);

    /**
     * A mutable copy of DEFAULT_KEYS, which isKeyAllowed reads to decide which cookie names are
     * synced.
     */
    public static List<String> keyWhitelist = new ArrayList<>(DEFAULT_KEYS);

    /**
     * Set to true by the first addCookieConfig call with a non-null config; later calls see true
     * and leave the whitelists unchanged.
     */
    public static AtomicBoolean configApplied = new AtomicBoolean(false);

    /**
     * Looked up on every use rather than cached in a field.
     */
    private static CookieManager getCookieManager() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "805777246b76a6c28805c576121ef457", 4611686018427387904L)) {
            return (CookieManager) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "805777246b76a6c28805c576121ef457");
        }
        return CookieManager.getInstance();
    }

    /**
     * Adds extra allowed domains and cookie names to the whitelists.
     * It will only take effect once, if called multiple times,
     * only the first time will take effect, and the subsequent
     * times will not take effect.
     */
    private static void addCookieConfig(CookieFilter config) {
        Object[] objArr = {config};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "daced8f1199e073e9e63935dbb108023", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "daced8f1199e073e9e63935dbb108023");
            return;
        }
        // A null config returns before configApplied is touched, so a later non-null config can
        // still be applied.
        if (config == null) {
            Log.e(TAG, "addCookieConfig: config is null");
            return;
        }

        // compareAndSet makes the check and the flag update one atomic step, so of two concurrent
        // calls only one goes on to extend the lists.
        if (!configApplied.compareAndSet(false, true)) {
            Log.d(TAG, "addCookieConfig: Already add config");
            return;
        }

        // addAll appends without removing duplicates; a repeated entry changes nothing, because
        // lookups only use contains.
        if (config.getDomains() != null && !config.getDomains().isEmpty()) {
            domainWhitelist.addAll(config.getDomains());
        }

        if (config.getNames() != null && !config.getNames().isEmpty()) {
            keyWhitelist.addAll(config.getNames());
        }
    }

    /**
     * We prune the data based on the whitelist, if there
     * is no cookie configuration, we will keep the configuration
     * in DEFAULT_KEYS
     */
    public static void syncCookiesToWebView(final List<CookieData> cookieDataList, final String source) {
        Object[] objArr = {cookieDataList, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f4558446cd49d4a38c8f3f5ca3dd6bc2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f4558446cd49d4a38c8f3f5ca3dd6bc2");
            return;
        }
        Log.d(TAG, "setWebViewCookieSync source from: " + source);
        // Null or empty input only logs and returns, and nothing is written to the WebView.
        if (cookieDataList == null || cookieDataList.isEmpty()) {
            Log.d(TAG, "setWebViewCookieSync: No cookies to set.");
            return;
        }

        Log.d(TAG, "setWebViewCookieSync: Cookie size = " + cookieDataList.size());
        for (CookieData cookieData : cookieDataList) {
            // filterDomains replaces the domain list on the caller's object, even for cookies that
            // are then skipped. Example: domains [".portal.example", "x.test"] become
            // [".portal.example"].
            cookieData = filterDomains(cookieData);
            // Skipped when no whitelisted domain remains or the name is not in keyWhitelist; a
            // cookie named "foo" is skipped even on an allowed domain.
            if (!shouldSyncCookie(cookieData)) {
                Log.d(TAG, "setWebViewCookieSync: Skipped CookieData = " + cookieData.getName());
                continue;
            }

            // The header string is built once per cookie and reused for every domain.
            String cookieString = CookieUtils.toCookieHeader(cookieData);
            Log.d(TAG, "setWebViewCookieSync: Setting cookie = " + cookieData.getName());

            // One setCookie call per allowed domain. A cookie that came in with no domains is
            // written to every whitelisted domain, which is three calls with the defaults.
            for (String domain : cookieData.getDomains()) {
                Log.d(TAG, "setWebViewCookieSync: Setting cookie for domain = " + domain);
                getCookieManager().setCookie(domain, cookieString);
            }
        }
        Log.d(TAG, "Finished setWebViewCookieSync: ");
    }

    private static void clearCookies() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "8bec886f235c917913cb12fbb51edfa7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "8bec886f235c917913cb12fbb51edfa7");
        } else {
            // A null callback removes all cookies without reporting the outcome.
            getCookieManager().removeAllCookies(null);
        }
    }

    public static void clearAllCookiesAsync(final ValueCallback<Boolean> callback, final String source) {
        Object[] objArr = {callback, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "4ccaf9aeb3dba4e29876f5ce20103c44", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "4ccaf9aeb3dba4e29876f5ce20103c44");
            return;
        }
        Log.d(TAG, "clearAllCookiesAsync source from: " + source);
        // Removes every cookie in the store, not only whitelisted ones. The result arrives later
        // through the lambda, so this method returns before the clearing finishes.
        getCookieManager().removeAllCookies(result -> onCookiesCleared(callback, result));
    }

    private static void onCookiesCleared(final ValueCallback callback, final Boolean aBoolean) {
        Object[] objArr = {callback, aBoolean};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "82fa285e1a3c5569c7ce81e774de674c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "82fa285e1a3c5569c7ce81e774de674c");
            return;
        }
        // The boolean from removeAllCookies picks between a success log line and a failure log
        // line.
        if (aBoolean) {
            Log.d(TAG, "所有 Cookie 已成功清理！");
        } else {
            Log.e(TAG, "清理 Cookie 失败！");
        }
        // The callback is optional; when given, it receives the same boolean that removeAllCookies
        // reported.
        if (callback != null) {
            callback.onReceiveValue(aBoolean);
        }
    }

    private static boolean shouldSyncCookie(CookieData cookieData) {
        Object[] objArr = {cookieData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9348802017d2bd29655ae3aa7bc26b3a", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9348802017d2bd29655ae3aa7bc26b3a");
        }
        List<String> domains = cookieData.getDomains();
        // Relies on filterDomains having run first, so an empty list here means either no
        // requested domain was whitelisted or the whitelist itself is empty.
        if (domains != null && !domains.isEmpty()) {
            String inputKey = cookieData.getName();
            return isKeyAllowed(inputKey);
        }
        return false;
    }

    /**
     * Returns the same object it was given, after setting its domains to a new list.
     */
    private static CookieData filterDomains(CookieData cookieData) {
        Object[] objArr = {cookieData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ad5b6a2ecbaaf93ae1f740afcb9d50a2", 4611686018427387904L)) {
            return (CookieData) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ad5b6a2ecbaaf93ae1f740afcb9d50a2");
        }
        List<String> domains = cookieData.getDomains();
        List<String> allowDomains = new ArrayList<>();
        // No domains means the cookie goes to all whitelisted domains. A copy is used so that
        // later changes to the cookie's list cannot alter domainWhitelist.
        if (domains == null || domains.isEmpty()) {
            allowDomains = new ArrayList<>(domainWhitelist);
        } else {
            // Keeps only exact matches, in their original order; duplicates in the input stay
            // duplicated.
            for (String domain : domains) {
                if (isDomainAllowed(domain)) {
                    allowDomains.add(domain);
                }
            }
        }
        cookieData.setDomains(allowDomains);
        return cookieData;
    }

    /**
     * Exact, case-sensitive match, so "portal.example" without the leading dot is rejected.
     */
    private static boolean isDomainAllowed(String domain) {
        Object[] objArr = {domain};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "0868583fb9f7be13c4b5fb2fffb67b5c", 4611686018427387904L) ? (Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "0868583fb9f7be13c4b5fb2fffb67b5c") : domainWhitelist.contains(domain);
    }

    /**
     * Exact, case-sensitive match against keyWhitelist, so "Token" is rejected although "token" is
     * allowed.
     */
    private static boolean isKeyAllowed(String key) {
        Object[] objArr = {key};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "20ce9d2565f888ea2489c19b95428a23", 4611686018427387904L) ? (Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "20ce9d2565f888ea2489c19b95428a23") : keyWhitelist.contains(key);
    }
}
