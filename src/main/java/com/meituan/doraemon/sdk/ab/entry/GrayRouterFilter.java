/*
 * Rewrites a routed intent's data Uri so it opens the default mini-app page when the
 * IMiniAppEntryGray instance reports a gray entry for its base URL. The registered handler calls
 * filterMiniAppEntryGrayRouter, which runs translateUriToMiniAppUri and replaces the intent's data
 * when the result is non-null. Uris that start with the app H5 container URL go to
 * h5UriFilterProcess, which decodes the target that follows that prefix; all other Uris go to
 * nativeUriFilterProcess. Both paths build '<default page>?miniappid=...[&mc_component=...]'
 * followed by the source parameters. In debug builds, checkProcessIntent replays each configured
 * entry through createIntent and the same filter.
 */
package com.meituan.doraemon.sdk.ab.entry;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.text.TextUtils;

import com.meituan.android.paladin.b;
import com.meituan.doraemon.api.log.MCLog;
import com.meituan.doraemon.sdk.MCEnviroment;
import com.meituan.doraemon.sdk.ab.IMCTranslateUriToMiniAppUri;
import com.meituan.doraemon.sdk.ab.MiniAppEntryGrayHornV2;
import com.meituan.doraemon.sdk.debug.MCDebug;
import com.meituan.doraemon.sdk.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.router.Router;
import com.sankuai.meituan.router.RouterRegistry;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class GrayRouterFilter implements IMCTranslateUriToMiniAppUri {
    static {
        b.a("346fab1f23d7b3173883837b574b8a29");
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Source of the gray decisions; while it is null, both filter paths return null and no Uri is
     * rewritten.
     */
    private IMiniAppEntryGray miniAppEntryGrayInstance;

    public GrayRouterFilter(@NonNull IMiniAppEntryGray iMiniAppEntryGray) {
        Object[] objArr = {iMiniAppEntryGray};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "af2c232ad318ee7aca1644781be38e7d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "af2c232ad318ee7aca1644781be38e7d");
            return;
        }
        this.miniAppEntryGrayInstance = iMiniAppEntryGray;
    }

    /**
     * Registers one router handler whose patterns are the given entry URLs without their query; a
     * null or empty set yields an empty pattern list.
     */
    public void registerRouteHandler(final Set<String> set) {
        Object[] objArr = {set};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e173b632d980b1739aec50c71486757d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e173b632d980b1739aec50c71486757d");
        } else {
            RouterRegistry.register(new Router.Handler(-5) {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Builds the pattern list each time it is called, logging each pattern.
                @Override
                public String[] uriWithoutQueryFilter() {
                    Object[] objArr = new Object[0];
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2aadecb2fedd1ad98d7381e2dbe7d052", 4611686018427387904L)) {
                        return (String[]) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2aadecb2fedd1ad98d7381e2dbe7d052");
                    }
                    // Read first so that the handler's patterns never include the page that
                    // intents are rewritten to.
                    String defaultMiniAppPageUrl = CommonUtils.getDefaultMiniAppPageUrl();
                    ArrayList<String> arrayList = new ArrayList<>(2);
                    if (set != null && set.size() > 0) {
                        // all http(s) entries are routed through the single H5 container url
                        boolean addedH5Url = false;
                        for (String url : set) {
                            if (!TextUtils.isEmpty(url)) {
                                if (!url.startsWith("http") && !url.startsWith("https")) {
                                    if (!TextUtils.equals(defaultMiniAppPageUrl, url)) {
                                        arrayList.add(url);
                                    }
                                } else if (!addedH5Url) {
                                    String appH5Url = MCEnviroment.getAppH5Url();
                                    if (!TextUtils.isEmpty(appH5Url)) {
                                        // The container URL's own query is cut off because
                                        // patterns are matched without a query.
                                        arrayList.add(appH5Url.split("\\?")[0]);
                                        addedH5Url = true;
                                    }
                                }
                            }
                        }
                    }
                    for (String scheme : arrayList) {
                        MCLog.logan("GrayRouterFilter", "Gray scheme = " + scheme);
                    }
                    return arrayList.toArray(new String[0]);
                }

                // Rewrites the intent in place when it is a gray entry, then hands the intent to
                // the parent handling.
                @Override
                public boolean processIntent(Context context, Intent intent, int requestCode, Bundle bundle) {
                    Object[] objArr = {context, intent, new Integer(requestCode), bundle};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ea1e367ff1f3dbe6ef29bbb8605f54fc", 4611686018427387904L)) {
                        return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ea1e367ff1f3dbe6ef29bbb8605f54fc")).booleanValue();
                    }
                    // A failure during rewriting is logged and swallowed, so routing continues
                    // with the intent as it stands.
                    try {
                        long nanoTime = System.nanoTime();
                        // fromRouter is true here, while the debug check in checkProcessIntent
                        // passes false.
                        boolean filterMiniAppEntryGrayRouter = GrayRouterFilter.this.filterMiniAppEntryGrayRouter(intent, true);
                        if (filterMiniAppEntryGrayRouter) {
                            CommonUtils.verifyIntent(context, requestCode, intent);
                        }
                        MCLog.logan("GrayRouterFilter", "end nanoTime: " + (System.nanoTime() - nanoTime) + " result:" + filterMiniAppEntryGrayRouter);
                    } catch (Exception e) {
                        MCLog.codeLog("GrayRouterFilter", e);
                    }
                    // The parent's result is returned in every case, whether or not the data was
                    // rewritten.
                    return super.processIntent(context, intent, requestCode, bundle);
                }
            });
        }
    }

    /**
     * Returns the mini-app Uri for a gray entry, or null to leave the input unchanged; the choice
     * between the H5 and native paths depends only on whether the full string starts with the H5
     * container URL.
     */
    @Override
    @UiThread
    public Uri translateUriToMiniAppUri(Uri uri, boolean fromRouter) {
        Object[] objArr = {uri, new Byte(fromRouter ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e2d1d994ba26278daa7af27438b2aff9", 4611686018427387904L)) {
            return (Uri) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e2d1d994ba26278daa7af27438b2aff9");
        } else if (uri == null) {
            return null;
        } else {
            if (uri.toString().startsWith(MCEnviroment.getAppH5Url())) {
                return h5UriFilterProcess(uri, fromRouter);
            }
            return nativeUriFilterProcess(uri, fromRouter);
        }
    }

    /**
     * On success, replaces the intent's data Uri and returns true; a missing data Uri or no gray
     * match returns false and leaves the intent untouched.
     */
    private boolean filterMiniAppEntryGrayRouter(Intent intent, boolean fromRouter) {
        Object[] objArr = {intent, new Byte(fromRouter ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "18614e0de78cdf9550272b60116e5a3e", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "18614e0de78cdf9550272b60116e5a3e")).booleanValue();
        }
        Uri data = intent.getData();
        if (data == null) {
            return false;
        }
        Uri translateUriToMiniAppUri = translateUriToMiniAppUri(data, fromRouter);
        if (translateUriToMiniAppUri == null) {
            return false;
        }
        intent.setData(translateUriToMiniAppUri);
        return true;
    }

    /**
     * Example: with container prefix P, the Uri P + encode('T?x=1'), where T is an http URL,
     * decodes to 'T?x=1'. T is checked as the base, and with id M and no entry the result is
     * '<default page>?miniappid=M&x=1'.
     */
    private Uri h5UriFilterProcess(@NonNull Uri uri, boolean fromRouter) {
        Map<String, String> map;
        Object[] objArr = {uri, new Byte(fromRouter ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ddc0fe2de5cf115bd2c04462bcf72496", 4611686018427387904L)) {
            return (Uri) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ddc0fe2de5cf115bd2c04462bcf72496");
        }
        // Everything after the H5 container prefix is the target; an empty remainder means there
        // is no target and no rewrite.
        String substring = uri.toString().substring(MCEnviroment.getAppH5Url().length());
        if (TextUtils.isEmpty(substring)) {
            return null;
        }
        // Decoding turns the encoded target back into a plain URL, so its own '?' separates the
        // base from the parameters.
        String decode = URLDecoder.decode(substring);
        String[] split = decode.split("\\?");
        // Length zero occurs when the decoded text is only '?' characters, since String.split
        // drops trailing empty strings.
        if (split.length == 0) {
            return null;
        }
        if (this.miniAppEntryGrayInstance == null || !this.miniAppEntryGrayInstance.checkExistGrayEntryByUrl(split[0])) {
            return null;
        }
        Uri parse = Uri.parse(decode);
        Set<String> set = null;
        if (parse == null) {
            map = null;
        } else {
            set = parse.getQueryParameterNames();
            if (set == null || set.isEmpty()) {
                map = null;
            } else {
                map = new HashMap<>();
                for (String name : set) {
                    map.put(name, parse.getQueryParameter(name));
                }
            }
        }
        // The biz is read from the original container Uri, while the base and parameters come from
        // the decoded target.
        GrayMiniAppConfig entryGrayUrl = this.miniAppEntryGrayInstance.getEntryGrayUrl(CommonUtils.getBizByUri(uri), split[0], map, fromRouter);
        if (entryGrayUrl == null || TextUtils.isEmpty(entryGrayUrl.miniAppId)) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(CommonUtils.getDefaultMiniAppPageUrl());
        sb.append("?");
        sb.append("miniappid");
        sb.append("=");
        // The id and the entry are appended without encoding; only source parameter values are
        // re-encoded below.
        sb.append(entryGrayUrl.miniAppId);
        if (!TextUtils.isEmpty(entryGrayUrl.entry)) {
            sb.append("&");
            sb.append("mc_component");
            sb.append("=");
            sb.append(entryGrayUrl.entry);
        }
        // getQueryParameter returned decoded values, so they are encoded again here; parameter
        // names are copied as they are.
        if (!(set == null || set.isEmpty())) {
            for (String name : set) {
                String queryParameter = parse.getQueryParameter(name);
                sb.append("&");
                sb.append(name);
                sb.append("=");
                sb.append(Uri.encode(queryParameter));
            }
        }
        return Uri.parse(sb.toString());
    }

    /**
     * Follows the same flow as the H5 path but works on the Uri itself, with no prefix stripping
     * or decoding.
     */
    private Uri nativeUriFilterProcess(@NonNull Uri uri, boolean fromRouter) {
        Map<String, String> map;
        Object[] objArr = {uri, new Byte(fromRouter ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f1328994287c273c71c5dd87a8e4608c", 4611686018427387904L)) {
            return (Uri) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f1328994287c273c71c5dd87a8e4608c");
        }
        String[] split = uri.toString().split("\\?");
        if (split.length == 0) {
            return null;
        }
        String bizByUri = CommonUtils.getBizByUri(uri);
        if (this.miniAppEntryGrayInstance == null || !this.miniAppEntryGrayInstance.checkExistGrayEntryByUrl(split[0])) {
            return null;
        }
        Set<String> queryParameterNames = uri.getQueryParameterNames();
        if (queryParameterNames == null || queryParameterNames.isEmpty()) {
            map = null;
        } else {
            map = new HashMap<>();
            for (String name : queryParameterNames) {
                map.put(name, uri.getQueryParameter(name));
            }
        }
        // The map passed here still holds any mrn_* parameters; they are removed only from the
        // output Uri.
        GrayMiniAppConfig entryGrayUrl = this.miniAppEntryGrayInstance.getEntryGrayUrl(bizByUri, split[0], map, fromRouter);
        if (entryGrayUrl == null || TextUtils.isEmpty(entryGrayUrl.miniAppId)) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(CommonUtils.getDefaultMiniAppPageUrl());
        sb.append("?");
        sb.append("miniappid");
        sb.append("=");
        sb.append(entryGrayUrl.miniAppId);
        if (!TextUtils.isEmpty(entryGrayUrl.entry)) {
            sb.append("&");
            sb.append("mc_component");
            sb.append("=");
            sb.append(entryGrayUrl.entry);
        }
        if (!(queryParameterNames == null || queryParameterNames.isEmpty())) {
            // A copy is needed because the set returned by getQueryParameterNames cannot be
            // modified, and the removals must not affect the lookups on the Uri.
            HashSet<String> hashSet = new HashSet<>();
            hashSet.addAll(queryParameterNames);
            // the MRN routing parameters are dropped only when all three are present
            if (hashSet.contains("mrn_biz") && hashSet.contains("mrn_entry") && hashSet.contains("mrn_component")) {
                hashSet.remove("mrn_biz");
                hashSet.remove("mrn_entry");
                hashSet.remove("mrn_component");
            }
            // Example: with mrn_biz and mrn_entry present but no mrn_component, neither is removed
            // and both are appended below.
            if (!hashSet.isEmpty()) {
                for (String name : hashSet) {
                    String queryParameter = uri.getQueryParameter(name);
                    sb.append("&");
                    sb.append(name);
                    sb.append("=");
                    sb.append(Uri.encode(queryParameter));
                }
            }
        }
        return Uri.parse(sb.toString());
    }

    /**
     * Runs only in debug builds. For each configured URL and each of its configs, it builds a test
     * intent and runs the same filter with fromRouter false. It reports three cases: the URL was
     * not rewritten, the result lacks miniappid, the mini-app prefix or '/doraemon?', or its
     * mc_component differs from a non-global config's entry.
     */
    public void checkProcessIntent() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1ad577d67d872b48fb48ed4a35cc89c0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1ad577d67d872b48fb48ed4a35cc89c0");
        } else if (MCDebug.isDebug()) {
            // The map is raw: its keys are cast to URL strings and each value to a set of configs.
            Map grayConfigMap = MiniAppEntryGrayHornV2.getInstance().getGrayConfigMap();
            if (grayConfigMap != null && !grayConfigMap.isEmpty()) {
                for (String url : (Set<String>) grayConfigMap.keySet()) {
                    for (MiniAppEntryGrayHornV2.MiniAppGrayEntryConfig config : (Set<MiniAppEntryGrayHornV2.MiniAppGrayEntryConfig>) grayConfigMap.get(url)) {
                        Intent createIntent = createIntent(url, config.paramKeysValues);
                        String tag = "入口灰度";
                        if (!filterMiniAppEntryGrayRouter(createIntent, false)) {
                            String message = "URL 拦截失败";
                            MCLog.report(tag, message, url + "  : " + grayConfigMap.get(url));
                        } else {
                            // data is non-null here, because the filter returns true only after
                            // setting it.
                            Uri data = createIntent.getData();
                            if (!data.getQueryParameterNames().contains("miniappid") || !data.toString().startsWith(MCEnviroment.getMiniPrefix()) || !data.toString().contains("/doraemon?")) {
                                String message = "生成小程序的Uri存在问题";
                                MCLog.report(tag, message, url + "  : " + data.toString());
                            } else {
                                // The entry is checked only for non-global configs that name one;
                                // global configs and empty entries skip this check.
                                if (!config.global && !TextUtils.isEmpty(config.entry) && !config.entry.equals(data.getQueryParameter("mc_component"))) {
                                    String message = "URL entry 配置有问题";
                                    MCLog.report(tag, message, url + "  : " + grayConfigMap.get(url));
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private Intent createIntent(@NonNull String url, Map<String, String> map) {
        Object[] objArr = {url, map};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2452f88af2e47d383ed7b35125bd1b71", 4611686018427387904L)) {
            return (Intent) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2452f88af2e47d383ed7b35125bd1b71");
        }
        StringBuilder sb = new StringBuilder();
        if (url.startsWith("http") || url.startsWith("https")) {
            sb.append(MCEnviroment.getAppH5Url());
            sb.append(URLEncoder.encode(url));
        } else {
            sb.append(url);
        }
        if (map != null && map.size() > 0) {
            // For an http URL, the parameters follow the encoded target outside the encoding;
            // h5UriFilterProcess decodes the whole remainder, so they become the target's query.
            sb.append("?");
            for (String key : map.keySet()) {
                String value = map.get(key);
                if (!TextUtils.isEmpty(value)) {
                    // A value that is itself an http URL with a query is encoded, so its '?' and
                    // '&' do not split the outer query.
                    String[] split = value.split("\\?");
                    if (split != null && split.length > 1 && (split[0].startsWith("http") || split[0].startsWith("https"))) {
                        value = URLEncoder.encode(value);
                    }
                }
                sb.append(key);
                sb.append("=");
                sb.append(value);
                sb.append("&");
            }
            // Each pair appends a trailing '&', so with a non-empty map the last character is
            // always removed here.
            if (sb.toString().endsWith("&") || sb.toString().endsWith("?")) {
                sb.setLength(sb.length() - 1);
            }
        }
        Intent intent = new Intent();
        intent.setData(Uri.parse(sb.toString()));
        return intent;
    }
}
