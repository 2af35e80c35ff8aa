/*
 * Static helpers that inspect and rewrite URL strings and Uri objects. They detect content URIs
 * served by other apps, copy query pairs into a Bundle, strip query and fragment, match hosts
 * against domain sets, flag javascript schemes, and remove or detect a token query parameter. Most
 * public methods first ask PatchProxy, using the shared changeQuickRedirect field, whether a
 * redirect applies; if one does, its dispatched result replaces the method body. Many helpers
 * swallow parse errors and return false, an empty string or their input instead of throwing.
 */
package com.sankuai.titans.protocol.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

public class UrlUtils {

    /**
     * Written by fillQueryParameterInBundle before any query pair, and existing keys are never
     * overwritten, so a query parameter with this name cannot replace the stored URI.
     */
    public static final String KEY_ORIGINAL_URI = "_k_k_o_u_";

    /**
     * Query parameter name removed by removeTokenInUrl and looked up by containTokenInUrlQuery.
     */
    public static final String TOKEN_KEY = "token";

    /**
     * Shared by every PatchProxy guard in the class and passed unchanged to isSupport and
     * accessDispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(9014834451878175234L);
    }

    /**
     * Matches names of two or more dot-separated labels, each a letter or digit followed by up to
     * 62 letters, digits or hyphens, with an optional leading dot: "a.com" and ".a.com" match,
     * "localhost" and "*.a.com" do not.
     */
    public static final Pattern DOMAIN_PATTERN = Pattern.compile(
                    "^(\\.)?[a-zA-Z0-9][-a-zA-Z0-9]{0,62}(\\.[a-zA-Z0-9][-a-zA-Z0-9]{0,62})+$");

    /**
     * Returns true only for a URI whose scheme contains "content" in any case and whose authority
     * is not declared by a provider of this app's own package; any exception, including a package
     * lookup failure, yields false.
     */
    public static boolean isOtherAppContent(Context context, String url) {
        if (PatchProxy.isSupport(new Object[]{context, url}, null, changeQuickRedirect, true, "4223d32f8f21efd0933bef3383dfca79", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{context, url}, null, changeQuickRedirect, true, "4223d32f8f21efd0933bef3383dfca79");
        }

        try {
            final Uri uri = Uri.parse(url);
            final String scheme = uri.getScheme();
            if (scheme == null) {
                return false;
            }
            // This is a substring test, not equality, so "CONTENT" also passes.
            if (!scheme.toLowerCase().contains("content")) {
                return false;
            }

            final String selfPkg = context.getPackageName();
            final ProviderInfo[] providers = context.getPackageManager()
                            .getPackageInfo(selfPkg, PackageManager.GET_PROVIDERS).providers;

            if (providers == null) {
                return false;
            }

            // Null provider entries are skipped; each authority string is compared whole against
            // the URI's authority.
            final List<String> authorities = new ArrayList<>();
            for (final ProviderInfo p : providers) {
                if (p != null) {
                    authorities.add(p.authority);
                }
            }
            return !authorities.contains(uri.getAuthority());
        } catch (final Exception e) {
            return false;
        }
    }

    /**
     * 将 Query String 的 key-value 以及原始的的 url 放到传入的 Bundle 中
     *
     * @param uri
     *            URI
     * @param bundle
     *            将存储的 Bundle，如果 bundle 中已经存在的同名的 key，则忽略 query 中的该 key 值
     */
    public static void fillQueryParameterInBundle(@Nullable Uri uri, @Nullable Bundle bundle) {
        // Opaque URIs such as "mailto:x@y" write nothing, not even the original URI.
        if (uri == null || uri.isOpaque()) {
            return;
        }

        if (bundle == null) {
            return;
        }

        // The original URI is stored before the query is examined, so it is present even when the
        // query is empty.
        bundle.putString(KEY_ORIGINAL_URI, uri.toString());

        String query = uri.getEncodedQuery();
        if (TextUtils.isEmpty(query)) {
            return;
        }

        // Walks the raw encoded query one '&'-separated pair at a time and decodes key and value
        // only after splitting, so an encoded "%26" or "%3D" stays inside its part; "a=1&b&=x&a=2"
        // stores a="1" and b="", skips "=x" for its empty key, and ignores the second a.
        int length = query.length();
        int start = 0;
        do {
            int nextAmpersand = query.indexOf('&', start);
            int end = nextAmpersand != -1 ? nextAmpersand : length;

            int separator = query.indexOf('=', start);
            // An '=' beyond this pair's end belongs to a later pair, so this pair is treated as
            // having no value.
            if (separator > end || separator == -1) {
                separator = end;
            }

            if (separator > start) {
                String key = query.substring(start, separator);
                String val = separator == end ? "" : query.substring(separator + 1, end);

                String decodedKey = Uri.decode(key);
                // The first put makes containsKey true, so a key repeated in the query keeps its
                // first value.
                if (!bundle.containsKey(decodedKey)) {
                    bundle.putString(decodedKey, Uri.decode(val));
                }
            }

            // Move start past the ampersand.
            if (nextAmpersand != -1) {
                // Resuming one past the '&' means a trailing '&' leaves an empty final segment,
                // which adds nothing because separator equals start.
                start = nextAmpersand + 1;
            } else {
                break;
            }
        } while (true);
    }

    /**
     * Same result as clearQueryAndFragment(String) unless a redirect applies.
     */
    public static String getPage(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, true, "46ab01741e026efa63e8271d1ad8e4d3", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, true, "46ab01741e026efa63e8271d1ad8e4d3");
        }
        return clearQueryAndFragment(url);
    }

    /**
     * Null or unparsable input gives an empty string rather than null.
     */
    public static String clearQueryAndFragment(String url) {
        if (url == null) {
            return "";
        }
        try {
            return clearQueryAndFragment(Uri.parse(url));
        } catch (Exception e) {
            return "";
        }
    }

    public static String clearQueryAndFragment(Uri uri) {
        if (uri == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();

        String scheme = uri.getScheme();
        if (scheme != null) {
            sb.append(scheme).append(":");
        }

        // For an opaque URI the whole scheme-specific part is kept, so "mailto:a@b?s=1#f" keeps
        // "?s=1" and drops only the fragment.
        if (uri.isOpaque()) {
            sb.append(uri.getEncodedSchemeSpecificPart());
        } else {
            String authority = uri.getEncodedAuthority();
            if (authority != null) {
                sb.append("//").append(authority);
            }

            String path = uri.getEncodedPath();
            if (path != null) {
                sb.append(path);
            }
        }
        return sb.toString();
    }

    /**
     * Returns the decoded query, or null when the URI has none; a null url makes Uri.parse throw,
     * which yields "".
     */
    @Nullable
    public static String getQuery(String url) {
        try {
            return Uri.parse(url).getQuery();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 域名匹配
     *
     * @param url 当前URL
     * @param domains 要匹配的域名列表
     * @return 是否有匹配成功
     */
    public static boolean hostEndWith(String url, Set<String> domains) {
        if (PatchProxy.isSupport(new Object[]{url, domains}, null, changeQuickRedirect, true, "e327363c5ac60431ac64a2a799a4c800", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{url, domains}, null, changeQuickRedirect, true, "e327363c5ac60431ac64a2a799a4c800");
        }
        // Null or empty url and an empty or null domain set both yield false before any parsing.
        if (TextUtils.isEmpty(url) || domains == null || domains.size() == 0) {
            return false;
        }
        //极其特殊情况会遇见，js://_ 这种url 因此拦截，不去逐次判断，
        //危险地址前缀拦截，交给用户代码判断
        if (url.startsWith("js://_")) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (TextUtils.isEmpty(scheme)) {
            return false;
        }
        // A scheme containing "javascript" in any case is rejected before any host is compared.
        if (scheme.toLowerCase().contains("javascript")) {
            return false;
        }
        String host = uri.getHost();
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        // Cuts the host at its first '/' or, failing that, its first '\\', so "a.com\\x" becomes
        // "a.com"; a separator at index 0 is left in place.
        int index = host.indexOf('/');
        if (index < 0) {
            index = host.indexOf('\\');
        }
        if (index > 0) {
            host = host.substring(0, index);
        }
        host = host.toLowerCase(Locale.getDefault());
        // Returns on the first domain that matches, so set order does not change the result.
        for (String domain : domains) {
            if (isHostBelongToDomain(host, domain)) {
                return true;
            }
        }
        return false;
    }

    /**
     * scheme判断
     *
     * @param url 当前URL
     * @return 是否非安全scheme
     */
    public static boolean schemeUnsafe(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, true, "62de7cec0928afdfefe30dba7009de23", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, true, "62de7cec0928afdfefe30dba7009de23");
        }
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            if (TextUtils.isEmpty(scheme)) {
                return false;
            }
            if (scheme.toLowerCase().contains("javascript")) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Both sides are lowercased; a domain failing DOMAIN_PATTERN, e.g. "localhost", needs an exact
     * match; ".a.com" is a plain suffix test, so "x.a.com" matches but "a.com" does not; "a.com"
     * matches itself or any subdomain such as "x.a.com", but not "xa.com".
     */
    public static boolean isHostBelongToDomain(@NonNull String host, @NonNull String domain) {
        host = host.toLowerCase(Locale.getDefault());
        domain = domain.toLowerCase(Locale.getDefault());
        return !DOMAIN_PATTERN.matcher(domain).find() ? host.equals(domain)
                        : domain.startsWith(".") ? host.endsWith(domain)
                                        : host.equals(domain)
                                                        || host.endsWith("." + domain);
    }

    public static boolean equalsWithHostAndPath(String url, Set<String> hostAndPaths) {
        if (PatchProxy.isSupport(new Object[]{url, hostAndPaths}, null, changeQuickRedirect, true, "3c7b1abc89ac65feccdf1d577d2b65d2", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{url, hostAndPaths}, null, changeQuickRedirect, true, "3c7b1abc89ac65feccdf1d577d2b65d2");
        }
        try {
            if (TextUtils.isEmpty(url) || hostAndPaths == null || hostAndPaths.size() == 0) {
                return false;
            }

            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            if (TextUtils.isEmpty(host)) {
                return false;
            }
            StringBuilder sb = new StringBuilder(host);
            String path = uri.getPath();
            if (!TextUtils.isEmpty(path)) {
                sb.append(path);
            }
            return hostAndPaths.contains(sb.toString());
        } catch (Throwable e) {
        }
        return false;
    }

    /**
     * Compares the uri's scheme with the second argument, ignoring case; a null uri, argument or
     * scheme gives false.
     */
    public static boolean isScheme(Uri uri, String host) {
        if (PatchProxy.isSupport(new Object[]{uri, host}, null, changeQuickRedirect, true, "8e6136be440f599355c1fd5631346b5b", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{uri, host}, null, changeQuickRedirect, true, "8e6136be440f599355c1fd5631346b5b");
        }
        if (uri == null) {
            return false;
        }
        String scheme = uri.getScheme();
        if (host == null || scheme == null) {
            return false;
        }
        return host.toLowerCase().equals(scheme.toLowerCase());
    }

    public static boolean isSchemeHTTPOrHTTPS(Uri uri) {
        if (PatchProxy.isSupport(new Object[]{uri}, null, changeQuickRedirect, true, "75b6423c946403124c9d413077180e61", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{uri}, null, changeQuickRedirect, true, "75b6423c946403124c9d413077180e61");
        }
        // True for "http" or "https" in any case.
        return isScheme(uri, "http") || isScheme(uri, "https");
    }

    /**
     * When key is absent the same Uri is returned; otherwise the query is rebuilt from the other
     * names in their original order, each re-appended once with its first decoded value, so
     * "a=1&a=2&token=x" becomes "a=1".
     */
    private static Uri removeUriParameter(Uri uri, @NonNull String key) {
        if (PatchProxy.isSupport(new Object[]{uri, key}, null, changeQuickRedirect, true, "1a6218cbf978a1c9e47d8d331df11dcc", 4611686018427387904L)) {
            return (Uri) PatchProxy.accessDispatch(new Object[]{uri, key}, null, changeQuickRedirect, true, "1a6218cbf978a1c9e47d8d331df11dcc");
        }
        Set<String> paremeterNames = uri.getQueryParameterNames();
        if (paremeterNames == null || paremeterNames.isEmpty()) {
            return uri;
        }

        if (!paremeterNames.contains(key)) {
            return uri;
        } else {
            Uri.Builder uriBuilder = uri.buildUpon().clearQuery();
            for (String name : paremeterNames) {
                if (!key.equals(name)) {
                    uriBuilder.appendQueryParameter(name, uri.getQueryParameter(name));
                }
            }
            return uriBuilder.build();
        }
    }

    public static String removeTokenInUrl(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, true, "06e276f156ec83889be5ba37a0064201", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, true, "06e276f156ec83889be5ba37a0064201");
        }
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        try {
            return removeUriParameter(Uri.parse(url), TOKEN_KEY).toString();
        } catch (Exception e) {
            return url;
        }
    }

    public static boolean containTokenInUrlQuery(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, true, "7ccb61d9d460cd4b81437ba5dca68db2", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, true, "7ccb61d9d460cd4b81437ba5dca68db2");
        }
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            Uri uri = Uri.parse(url);
            // A token present with an empty value, as in "?token=", gives false; opaque URIs throw
            // here, and the exception is swallowed to give false.
            String tokenStr = uri.getQueryParameter(TOKEN_KEY);
            if (!TextUtils.isEmpty(tokenStr)) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }
}
