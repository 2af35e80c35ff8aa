/*
 * Builds the values of two authorization header styles, "AWS id:signature" and "MWS id:signature",
 * where each signature is the Base64 text of SignUtils.hmacSha1 over a canonical string and a key.
 * For the AWS style, buildAuthorization passes the request's method, Content-MD5, content type and
 * URL to computeSignature. computeSignature then has buildStringToSign join them with the x-amz-
 * headers from canonicalizeAmzHeaders and with the path and listed query names from
 * canonicalizeResource. The MWS style signs only the two-line text from buildRequestLine. An
 * exception while hashing or encoding is caught and gives an empty signature instead of
 * propagating.
 */
package com.meituan.android.mss.net;

import android.net.Uri;
import android.util.Base64;

import com.meituan.android.mss.utils.MssLog;
import com.meituan.android.mss.utils.SignUtils;
import com.meituan.android.mss.utils.UrlUtils2;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.CollectionUtils2;
import com.sankuai.meituan.retrofit2.Header2;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

public final class SignatureGenerator {

    /**
     * Compared against lower-cased header names in canonicalizeAmzHeaders, so X-Amz-Meta-A and
     * x-amz-meta-a both match.
     */
    public static final String amzHeaderPrefix = "x-amz-";

    public static final String logTag = "SignatureGenerator";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Query parameter names that canonicalizeResource keeps in the signed resource; matching goes
     * through List.contains, so it is exact and case-sensitive, and any other parameter is left
     * out of the signature.
     */
    public static List<String> subResources;

    static {
        Paladin.record(4062787533685523604L);
        subResources = new ArrayList();
        subResources.add("acl");
        subResources.add("uploads");
        subResources.add("location");
        subResources.add("cors");
        subResources.add("logging");
        subResources.add("website");
        subResources.add("lifecycle");
        subResources.add("delete");
        subResources.add("uploadId");
        subResources.add("partNumber");
        subResources.add("response-content-type");
        subResources.add("response-content-language");
        subResources.add("response-expires");
        subResources.add("response-cache-control");
        subResources.add("response-content-disposition");
        subResources.add("response-content-encoding");
        subResources.add("domain");
        subResources.add("notification");
        subResources.add("policy");
        subResources.add("requestPayment");
        subResources.add("torrent");
        subResources.add("versionId");
        subResources.add("versioning");
        subResources.add("versions");
        subResources.add("security-token");
    }

    /**
     * Returns "AWS " + str2 + ":" + signature, with str3 as the HMAC key and str as the fourth
     * line of the string to sign. A missing Content-MD5 header becomes an empty line, not "null".
     * If hashing fails, the result ends at the colon, e.g. "AWS id:".
     */
    public static String buildAuthorization(RequestWrapper2 request2, String str, List<Header2> list, String str2, String str3) {
        Object[] objArr = {request2, str, list, str2, str3};
        ChangeQuickRedirect changeQuickRedirect = SignatureGenerator.changeQuickRedirect;
        // When PatchProxy reports a patch for this method, its dispatched value is returned and
        // the body below is skipped; the same guard opens each method here that has one.
        if (PatchProxy.isSupport(objArr, null,changeQuickRedirect,true,"6b6cf1efd38044a5b035627537ab928c", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect,true,"6b6cf1efd38044a5b035627537ab928c");
        }
        return new StringBuilder().append("AWS ").append(str2).append(":").append(computeSignature(request2.request.method(), request2.getHeader("Content-MD5") == null ? "" : request2.getHeader("Content-MD5"), request2.getContentType(), str, request2.request.url(), list, str3)).toString();
    }

    /**
     * Signs buildRequestLine(str, str2) with key str3 and returns "MWS " + str4 + ":" + signature,
     * trimmed. On any exception from hashing or encoding, it prints the stack trace and returns an
     * empty string rather than a header without a signature.
     */
    public static String buildMwsAuthorization(String str, String str2, String str3, String str4) {
        Object[] objArr = {str, str2, str3, str4};
        ChangeQuickRedirect changeQuickRedirect = SignatureGenerator.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null,changeQuickRedirect,true,"7af8699d1a0e7047a2bf78d9a4b2fb61", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect,true,"7af8699d1a0e7047a2bf78d9a4b2fb61");
        }
        String buildRequestLine = buildRequestLine(str, str2);
        MssLog.debug(logTag, "venus sign = " + buildRequestLine);
        try {
            // Base64 flag 2 is NO_WRAP, so no line break ends up inside the header value.
            String encodeToString = Base64.encodeToString(SignUtils.hmacSha1(buildRequestLine, str3), 2);
            MssLog.debug(logTag, "Signature = " + encodeToString);
            return ("MWS " + str4 + ":" + encodeToString).trim();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Produces the Base64 signature of the string from buildStringToSign, keyed by str6, and
     * returns "" when hashing or encoding throws. Exceptions raised while building the string
     * itself are outside the try and propagate to the caller.
     */
    private static String computeSignature(String str, String str2, String str3, String str4, String str5, List<Header2> list, String str6) {
        Object[] objArr = {str, str2, str3, str4, str5, list, str6};
        ChangeQuickRedirect changeQuickRedirect = SignatureGenerator.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null,changeQuickRedirect,true,"7b4cf3fcba985f2d2601fa90688b8399", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect,true,"7b4cf3fcba985f2d2601fa90688b8399");
        }
        String str7 = buildStringToSign(str, str2, str3, str4, str5, list);
        MssLog.logLegacy(logTag, "stringTosign : " + str7);
        try {
            String encodeToString = Base64.encodeToString(SignUtils.hmacSha1(str7, str6), 2);
            MssLog.debug(logTag, "Signature = " + encodeToString);
            return encodeToString;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String buildStringToSign(String str, String str2, String str3, String str4, String str5, List<Header2> list) {
        Object[] objArr = {str, str2, str3, str4, str5, list};
        ChangeQuickRedirect changeQuickRedirect = SignatureGenerator.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null,changeQuickRedirect,true,"49a0239cd4d06c8094fb1e79682d97cd", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect,true,"49a0239cd4d06c8094fb1e79682d97cd");
        }
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append("\n");
        sb.append(str2);
        sb.append("\n");
        sb.append(str3);
        sb.append("\n");
        sb.append(str4);
        sb.append("\n");
        sb.append(canonicalizeAmzHeaders(list));
        sb.append(canonicalizeResource(str5));
        return sb.toString();
    }

    /**
     * Example: ("a", "/b") gives "POST /b\na"; the verb is always the fixed text POST.
     */
    public static String buildRequestLine(String str, String str2) {
        Object[] objArr = {str, str2};
        ChangeQuickRedirect changeQuickRedirect = SignatureGenerator.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null,changeQuickRedirect,true,"145600f0aa52cc0354ffe79d3f92a17d", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect,true,"145600f0aa52cc0354ffe79d3f92a17d");
        }
        StringBuilder sb = new StringBuilder();
        sb.append("POST ");
        sb.append(str2);
        sb.append("\n");
        sb.append(str);
        return sb.toString();
    }

    /**
     * Keeps only headers whose lower-cased name starts with x-amz-, merges repeats and returns
     * sorted "name:value\n" lines. Example: X-Amz-Meta-B: 1, x-amz-meta-a: 2, X-AMZ-META-B: 3
     * yields "x-amz-meta-a:2\nx-amz-meta-b:1,3\n". An empty list, or one with no such header,
     * gives "".
     */
    private static String canonicalizeAmzHeaders(List<Header2> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect = SignatureGenerator.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null,changeQuickRedirect,true,"912be6fcc218d760a36aa321cfab7e80", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect,true,"912be6fcc218d760a36aa321cfab7e80");
        } else if (CollectionUtils2.isCollectionEmpty(list)) {
            return "";
        } else {
            // KeyComparator orders the lower-cased names by String.compareTo, so the output does
            // not depend on the order in which headers appear in the list.
            TreeMap treeMap = new TreeMap(new KeyComparator());
            for (Header2 next : list) {
                String lowerCase = next.name.toLowerCase();
                if (lowerCase.startsWith(amzHeaderPrefix)) {
                    String str = next.value;
                    // A name that repeats, in any letter case, gets its later value appended after
                    // a comma in list order; values are not trimmed.
                    if (treeMap.containsKey(lowerCase)) {
                        treeMap.put(lowerCase, ((String) treeMap.get(lowerCase)) + "," + str);
                    } else {
                        treeMap.put(lowerCase, str);
                    }
                }
            }
            StringBuilder sb = new StringBuilder();
            for (String str2 : (Set<String>) treeMap.keySet()) {
                String str3 = (String) treeMap.get(str2);
                sb.append(str2);
                sb.append(":");
                sb.append(str3);
                sb.append("\n");
            }
            String sb2 = sb.toString();
            if (UrlUtils2.isEmpty(sb2)) {
                return "";
            }
            MssLog.logLegacy(logTag, "CanonicalizedAmzHeaders = " + sb2);
            return sb2;
        }
    }

    /**
     * Returns the path encoded by UrlUtils2.encode, or "/" when the URL has no path. If any listed
     * sub-resource is present, "?" and those names, each with "=value" when it has a value, joined
     * by "&" follow.
     * getQueryParameter gives the decoded first value of a repeated name. A null or empty input
     * returns "".
     */
    private static String canonicalizeResource(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect = SignatureGenerator.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null,changeQuickRedirect,true,"03866c89aa80346660e8ae6269e7aed2", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect,true,"03866c89aa80346660e8ae6269e7aed2");
        }
        if (UrlUtils2.isEmpty(str)) {
            return "";
        }
        Uri parse = Uri.parse(str);
        Set queryParameterNames = parse.getQueryParameterNames();
        StringBuilder sb = new StringBuilder();
        Iterator it = queryParameterNames.iterator();
        while (it.hasNext()) {
            String str2 = (String) it.next();
            // Names are written in the iteration order of getQueryParameterNames, not sorted.
            // Because that is a set, a name that repeats in the URL is written only once.
            if (subResources.contains(str2)) {
                sb.append(str2);
                String queryParameter = parse.getQueryParameter(str2);
                if (!UrlUtils2.isEmpty(queryParameter)) {
                    sb.append("=");
                    sb.append(queryParameter);
                }
                sb.append("&");
            }
        }
        String sb2 = sb.toString();
        // Each listed name is written with a trailing "&", so the last one is dropped here.
        if (sb2.endsWith("&")) {
            sb2 = sb2.substring(0, sb2.length() - 1);
        }
        String path2 = UrlUtils2.isEmpty(parse.getPath()) ? "/" : parse.getPath();
        String encode = UrlUtils2.encode(path2, true);
        StringBuilder sb3 = new StringBuilder();
        sb3.append("encodePath: ");
        sb3.append(encode);
        MssLog.logLegacy(logTag, sb3.toString());
        // The "?" part is added only when at least one listed name was present; "/b/k?x=1", for
        // example, keeps just the path.
        if (!UrlUtils2.isEmpty(sb2)) {
            StringBuilder sb4 = new StringBuilder();
            sb4.append(encode);
            sb4.append("?");
            sb4.append(sb2);
            encode = sb4.toString();
        }
        StringBuilder sb5 = new StringBuilder();
        sb5.append("CanonicalizedResource = ");
        sb5.append(encode);
        MssLog.logLegacy(logTag, sb5.toString());
        return encode;
    }

    /**
     * Orders header names by String.compareTo, so upper-case letters would sort before lower-case
     * ones; canonicalizeAmzHeaders only passes it keys that are already lower-cased.
     */
    static final class KeyComparator implements Comparator {
        public static ChangeQuickRedirect changeQuickRedirect;

        public KeyComparator() {
        }

        @Override
        public final int compare(Object obj, Object obj2) {
            return ((String) obj).compareTo((String) obj2);
        }

        private int compareKeys(String str, String str2) {
            return str.compareTo(str2);
        }
    }
}
