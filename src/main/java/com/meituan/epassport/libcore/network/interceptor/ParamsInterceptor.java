/*
 * Adds common parameters and a signature to every request before it goes out. intercept fetches a
 * login token unless isLoginTokenBlackList matches the URL. It rewrites form bodies to drop the
 * waimai marker and append a fingerprint, then merges the fixed params, the token and the URL's
 * own query into one map. sortMapByKey orders that map by key, and the SHA1 of appSecret plus the
 * ordered non-empty pairs becomes sign via byte2hex. Every entry, sign included, is then written
 * back as a query parameter.
 */
package com.meituan.epassport.libcore.network.interceptor;

import android.text.TextUtils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.epassport.EPassportSDK;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.constants.BizInitParams;
import com.meituan.epassport.libcore.network.NetworkConstant;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.FormBody;
import com.sankuai.meituan.retrofit2.HttpUrl;
import com.sankuai.meituan.retrofit2.Interceptor;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.raw.RawResponse;

import java.io.IOException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * 网络实时请求公共参数拦截器
 */
public class ParamsInterceptor implements Interceptor {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Path fragments; a request whose URL contains any of them is sent without bizlogintoken.
     */
    private static final List<String> sLoginTokenBlackList = new ArrayList<>();

    @Deprecated
    private static final List<String> sVerifyBgSourceWriteList = new ArrayList<>();

    static {
        PaladinResolver.register("1b8233895e9d33926b55d7f7407a95dc");
        sLoginTokenBlackList.add("/bizapi/loginv3");
        sLoginTokenBlackList.add("/bizapi/loginv4");
        sLoginTokenBlackList.add("/bizapi/loginv5");
        sLoginTokenBlackList.add("/bizapi/mobilelogin");
        sLoginTokenBlackList.add("/bizapi/mobileloginv2");
        sLoginTokenBlackList.add("/bizapi/mobileloginv3");
        sLoginTokenBlackList.add("/bizapi/signup");
        sLoginTokenBlackList.add("/bizapi/signupv2");
        sLoginTokenBlackList.add("/bizapi/signupv3");
        sLoginTokenBlackList.add("/bizapi/signupv4");
        sLoginTokenBlackList.add("/bizapi/captcha");
        sLoginTokenBlackList.add("/bizapi/sendsmssignup");
        sLoginTokenBlackList.add("/bizapi/refreshtoken");
        sLoginTokenBlackList.add("/bizapi/mobilesignup");
        sLoginTokenBlackList.add("/bizapi/mobileLoginViaVoice");
        sLoginTokenBlackList.add("/bizapi/mobileLoginViaVoiceV2");

        sVerifyBgSourceWriteList.add("/bizapi/loginv3");
        sVerifyBgSourceWriteList.add("/bizapi/mobileloginv2");
        sVerifyBgSourceWriteList.add("/bizverify/sendMobileLoginSms");
    }

    @Override
    public RawResponse intercept(Chain chain) throws IOException {
        Object[] args = {chain};
        ChangeQuickRedirect redirect = ParamsInterceptor.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "5c0178cdff755d23e1565b39dfffd2ad",
                4611686018427387904L)) {
            return (RawResponse) PatchProxy.accessDispatch(args, this, redirect, false,
                    "5c0178cdff755d23e1565b39dfffd2ad");
        }

        String token = null;
        Request original = chain.request();
        // The token lookup runs only for URLs not on the list; for listed ones token stays null
        // and the bizlogintoken param is left out below.
        if (!isLoginTokenBlackList(original.url())) {
            token = EPassportSDK.getInstance().getToken(EPassportSDK.getInstance().getContext());
        }
        Request.Builder builder = original.newBuilder();

        BizInitParams accountParams = AccountGlobal
                .INSTANCE.getAccountParams();

        RequestBody body = original.body();
        boolean isWaiMaiLogin = false;
        // Only form bodies are rewritten; other bodies are kept as they are, get no fingerprint,
        // and isWaiMaiLogin stays false.
        if (body instanceof FormBody) {
            FormBody.Builder newFormBodyBuilder = new FormBody.Builder();
            FormBody oldFormBody = (FormBody) body;
            for (int i = 0; i < oldFormBody.size(); i++) {
                // the marker field is consumed here and not forwarded
                if (TextUtils.equals(oldFormBody.encodedName(i), NetworkConstant.KEY_IS_WAIMAI_LOGIN)) {
                    isWaiMaiLogin = true;
                    continue;
                }
                newFormBodyBuilder.addEncoded(oldFormBody.encodedName(i), oldFormBody.encodedValue(i));
            }
            // fingerprint is appended after the copied fields, even if the form already had one,
            // and a null value becomes an empty string. It goes in the body, so it is not part of
            // the signed query map.
            newFormBodyBuilder.addEncoded("fingerprint", TextUtils.isEmpty(accountParams.getFingerPrint()) ? "" : accountParams.getFingerPrint());
            builder.body(newFormBodyBuilder.build());
            // Reassigned so the later URL work starts from the request carrying the new body.
            original = builder.build();
        }

        Map<String, String> params = new HashMap<>();

        params.put("utm_medium", "android");
        params.put("uuid", TextUtils.isEmpty(accountParams.getUuid()) ? "" : accountParams.getUuid());
        params.put("utm_campaign", "uisdk1.0");
        // The sub-brand key is used only when the marker field was present and that key is
        // non-empty; otherwise appKey applies. The secret below follows the same rule, so key and
        // secret stay paired.
        if (isWaiMaiLogin && !TextUtils.isEmpty(accountParams.getSubBrandWaimaiAppKey())) {
            params.put("appkey", accountParams.getSubBrandWaimaiAppKey()); // 接入方的 key
        } else {
            params.put("appkey", accountParams.getAppKey()); // 接入方的 key
        }
        params.put("utm_term", accountParams.getUtmTerm());
        // Seconds since the epoch: 1700000000123 ms becomes "1700000000".
        params.put("reqtime", String.valueOf(System.currentTimeMillis() / 1000));
        params.put("bg_source", String.valueOf(accountParams.getBgSource()));

        if (!TextUtils.isEmpty(token)) {
            params.put("bizlogintoken", token);
        }

        // 添加 queryString
        HttpUrl httpUrl = HttpUrl.get(new URL(original.url()));
        // Query params of the original URL are put after the defaults, so a URL key such as appkey
        // overrides the value set above, and that value is what gets signed.
        for (String key : httpUrl.queryParameterNames()) {
            params.put(key, httpUrl.queryParameter(key));
        }

        // sign = SHA1(appSecret + sorted key/value pairs)
        Map<String, String> sortMap = sortMapByKey(params);
        // sortMapByKey returns null only for an empty map, and params always holds the fixed
        // entries, so sortMap is non-null here.
        String appSecret;
        if (isWaiMaiLogin && !TextUtils.isEmpty(accountParams.getSubBrandWaimaiAppSecret())) {
            appSecret = accountParams.getSubBrandWaimaiAppSecret();
        } else {
            appSecret = accountParams.getAppSecret();
        }

        for (Map.Entry<String, String> entry : sortMap.entrySet()) {

            // Null, empty and "0" values are left out of the sign string but are still sent.
            // Example: with secret S and a map holding only appkey=k, bg_source=0 and uuid="", the
            // hashed text would be "Sappkeyk".
            if (entry.getValue() != null && entry.getValue().length() != 0 && !entry.getValue().equals("0")) {
                appSecret += entry.getKey() + entry.getValue();
            }
        }

        try {
            MessageDigest digest = MessageDigest.getInstance("SHA1");
            // getBytes uses the platform default charset, so non-ASCII values are hashed as that
            // charset encodes them.
            digest.update((appSecret).getBytes());
            appSecret = byte2hex(digest.digest());
        } catch (NoSuchAlgorithmException e) {
        }

        // sign goes into the same map so the loop below writes it as a query param along with the
        // rest.
        sortMap.put("sign", appSecret);

        // 原始 url
        HttpUrl.Builder httpUrlBuilder = HttpUrl.get(new URL(original.url())).newBuilder();
        for (Map.Entry<String, String> entry: sortMap.entrySet()) {
            // Removing first leaves exactly one value per key, replacing any value the URL already
            // had with the map's value.
            httpUrlBuilder.removeAllQueryParameters(entry.getKey());
            httpUrlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        // 添加 Query Params，同名 key 会覆盖
        Request request = original.newBuilder()
                .url(httpUrlBuilder.build().url().toString())
                .build();

        return chain.proceed(request);
    }

    /**
     * whether the url is in black list. The list items can be found in
     * sLoginTokenBlackList. If the url is in the black list, the request
     * will not carry the bizlogintoken parameter.
     *
     * @param url the request url to check
     * @return whether the url is in blacklist.
     */
    private boolean isLoginTokenBlackList(String url) {
        Object[] args = {url};
        ChangeQuickRedirect redirect = ParamsInterceptor.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "9e59a64cb39df753563bd181b9a19fa3",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false,
                    "9e59a64cb39df753563bd181b9a19fa3");
        }
        // A null or empty URL counts as not listed, so a token is looked up.
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        for (String blackListPath : sLoginTokenBlackList) {
            // The match is by substring and case-sensitive: ".../bizapi/signupv4?a=1" already hits
            // "/bizapi/signup", and longer entries are reached only if earlier ones miss.
            if (url.contains(blackListPath)) {
                return true;
            }
        }

        return false;
    }

    private static String byte2hex(byte[] bytes) {
        Object[] args = {bytes};
        ChangeQuickRedirect redirect = ParamsInterceptor.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "bdd1fdd90397b842b4eb3e6bff209127",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, redirect, true,
                    "bdd1fdd90397b842b4eb3e6bff209127");
        }
        // Produces two lowercase hex chars per byte, high nibble first, so SHA1's 20 bytes give 40
        // chars.
        StringBuilder sign = new StringBuilder();
        for (byte aByte : bytes) {
            // >>> on the sign-extended int still yields the right high nibble after & 0xF: byte -1
            // gives 0x0FFFFFFF & 0xF = 15, written as 'f'.
            int digit = (aByte >>> 4) & 0xF;
            for (int cnt = 0; cnt < 2; cnt++) {
                if (digit >= 0 && digit <= 9) {
                    // 48 is '0' and 97 is 'a', so nibble 3 gives '3' and nibble 10 gives 'a'.
                    sign.append((char) (digit + 48));
                } else {
                    sign.append((char) ((digit - 10) + 97));
                }
                // The second pass uses the low nibble; for 0x3A the output is "3a".
                digit = aByte & 0xf;
            }
        }
        return sign.toString().toLowerCase(Locale.getDefault());
    }

    /**
     * 使用 Map按key进行排序
     *
     * @param map the map to sort.
     * @return sorted map, or null if the map is null or empty.
     */
    private static Map<String, String> sortMapByKey(Map<String, String> map) {
        Object[] args = {map};
        ChangeQuickRedirect redirect = ParamsInterceptor.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "bca5b95da009b391d6956231b507d7fd",
                4611686018427387904L)) {
            return (Map<String, String>) PatchProxy.accessDispatch(args, null, redirect, true,
                    "bca5b95da009b391d6956231b507d7fd");
        }
        // Null or empty input returns null rather than an empty map.
        if (map == null || map.isEmpty()) {
            return null;
        }

        // The TreeMap keeps keys in the comparator's order, which the sign loop relies on.
        Map<String, String> sortMap = new TreeMap<>(new MapKeyComparator());

        sortMap.putAll(map);

        return sortMap;
    }

    private static class MapKeyComparator implements Comparator<String> {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public int compare(String str1, String str2) {
            Object[] args = {str1, str2};
            ChangeQuickRedirect redirect = MapKeyComparator.changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "4bac497890a8aec45922e0bbc7470eb8",
                    4611686018427387904L)) {
                return (Integer) PatchProxy.accessDispatch(args, this, redirect, false,
                        "4bac497890a8aec45922e0bbc7470eb8");
            }

            // Natural String order by UTF-16 code unit, so uppercase sorts before lowercase: "Z"
            // comes before "a".
            return str1.compareTo(str2);
        }
    }
}
