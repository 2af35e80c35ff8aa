/*
 * Adds common parameters and a SHA1 signature to the query string of each request. intercept first
 * looks up the stored login token, but only for URLs that match none of the login and signup
 * paths. appendPublicParams then rebuilds a form body, merges fixed values and the URL's own query
 * parameters, and sorts them by key. It builds the signing string from the secret and the sorted
 * pairs, hashes it and writes every pair plus sign back into the URL. Exceptions thrown while
 * building or proceeding reach OkHttp as IOException.
 */
package com.meituan.epassport.network.interceptor;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.epassport.EPassportSDK;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.constants.BizInitParams;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 功能描述:EPassportInterceptor
 * 将请求参数经过签名并追加到请求中.
 */
public class EPassportInterceptor implements Interceptor {

    private Context mContext;
    /**
     * Matching is by substring on the full URL, so "/bizapi/mobilelogin" also matches
     * "/bizapi/mobileloginv2".
     */
    private List<String> mBizLoginTokenFilterList;

    public EPassportInterceptor(Context context) {
        this.mContext = context;
        mBizLoginTokenFilterList = new ArrayList<>();
        mBizLoginTokenFilterList.add("/bizapi/loginv3");
        mBizLoginTokenFilterList.add("/bizapi/loginv4");
        mBizLoginTokenFilterList.add("/bizapi/loginv5");
        mBizLoginTokenFilterList.add("/bizapi/mobilelogin");
        mBizLoginTokenFilterList.add("/bizapi/mobileloginv2");
        mBizLoginTokenFilterList.add("/bizapi/mobileloginv3");
        mBizLoginTokenFilterList.add("/bizapi/signup");
        mBizLoginTokenFilterList.add("/bizapi/signupv2");
        mBizLoginTokenFilterList.add("/bizapi/signupv3");
        mBizLoginTokenFilterList.add("/bizapi/signupv4");
        mBizLoginTokenFilterList.add("/bizapi/captcha");
        mBizLoginTokenFilterList.add("/bizapi/sendsmssignup");
        mBizLoginTokenFilterList.add("/bizapi/refreshtoken");
        mBizLoginTokenFilterList.add("/bizapi/mobilesignup");
        mBizLoginTokenFilterList.add("/bizapi/mobileLoginViaVoice");
        mBizLoginTokenFilterList.add("/bizapi/mobileLoginViaVoiceV2");
        initVerifyBgSourceWriteList();
    }

    /**
     * Read only by isInVerifyBgSourceList, which uses the same substring rule as the token list.
     */
    private List<String> mBizVerifyBgSourceWriteList;
    private boolean inBizVerifyBgSourceWriteList;

    private void initVerifyBgSourceWriteList() {
        mBizVerifyBgSourceWriteList = new ArrayList<>();
        mBizVerifyBgSourceWriteList.add("/bizapi/loginv3");
        mBizVerifyBgSourceWriteList.add("/bizapi/mobileloginv2");
        mBizVerifyBgSourceWriteList.add("/bizverify/sendMobileLoginSms");
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        String bizToken = null;
        // An empty stored token is treated as no token, so bizlogintoken is left out.
        if (!isInLoginTokenWriteList(chain.request())) {
            String token = EPassportSDK.getInstance().getToken(mContext);
            if (!TextUtils.isEmpty(token)) {
                bizToken = token;
            }
        }

        // 已经登录后的接口，需要添加token字段
        Request request ;
        // Unchecked exceptions from parameter building are wrapped so that callers receive them
        // through the IOException path of the interceptor chain.
        try {
            request = appendPublicParams(chain, bizToken);
        } catch (Exception e) {
            throw new IOException(e);
        }
        Response response;
        try {
            response = chain.proceed(request);
        } catch (SecurityException e) {
            throw new IOException(e);
        }
        return response;
    }

    @NonNull
    private Request appendPublicParams(Chain chain, String token) {
        Request originRequest = chain.request();
        Request.Builder request = originRequest.newBuilder();
        BizInitParams bizInitParams = AccountGlobal.INSTANCE.getAccountParams();
        boolean isWaiMaiLogin = false;
        // Only a FormBody is rebuilt; a null body or any other body type is sent as it was.
        RequestBody formBody = chain.request().body();
        if (formBody instanceof FormBody) {
            FormBody.Builder newFormBody = new FormBody.Builder();
            FormBody oldFormBody = ((FormBody) formBody);
            for (int i = 0; i < oldFormBody.size(); i++) {
                // The isWaiMaiLogin field is dropped from the body and only switches the appkey
                // and secret; every other field is copied in its encoded form.
                if (!TextUtils.isEmpty(oldFormBody.encodedName(i))
                        && TextUtils.equals("isWaiMaiLogin", oldFormBody.encodedName(i))) {
                    isWaiMaiLogin = true;
                } else {
                    newFormBody.addEncoded(oldFormBody.encodedName(i), oldFormBody.encodedValue(i));
                }
            }
            newFormBody.addEncoded("fingerprint", TextUtils.isEmpty(bizInitParams.getFingerPrint()) ? "" : bizInitParams.getFingerPrint());
            // Reusing the original method keeps the request method when the body is replaced.
            request.method(originRequest.method(), newFormBody.build());
            originRequest = request.build();
        }

        // Body fields are not signed; only these values and the URL query parameters go into the
        // signature.
        Map<String, String> params = new HashMap<>();
        params.put("utm_medium", "android");
        params.put("uuid", TextUtils.isEmpty(bizInitParams.getUuid()) ? "" : bizInitParams.getUuid());
        params.put("utm_campaign", "uisdk1.0");
        if (isWaiMaiLogin && !TextUtils.isEmpty(bizInitParams.getSubBrandWaimaiAppKey())) {
            params.put("appkey", bizInitParams.getSubBrandWaimaiAppKey());
        } else {
            params.put("appkey", bizInitParams.getAppKey());
        }
        params.put("utm_term", bizInitParams.getUtmTerm());
        // Seconds, not milliseconds: 1234567 ms becomes "1234".
        params.put("reqtime", String.valueOf(System.currentTimeMillis() / 1000));
        params.put("bg_source", String.valueOf(bizInitParams.getBgSource()));
        if (!TextUtils.isEmpty(token)) {
            params.put("bizlogintoken", token);
        }
        HttpUrl httpUrl = originRequest.url();
        // A query parameter with the same name replaces the default, so a URL that already carries
        // appkey keeps its own value. Only the first value of a repeated name is kept.
        for (String parameterName : httpUrl.queryParameterNames()) {
            params.put(parameterName, httpUrl.queryParameter(parameterName));
        }
        // params always holds several entries here, so sortMapByKey does not return null.
        Map<String, String> sortPamars = sortMapByKey(params);
        String secretKey = bizInitParams.getAppSecret();
        if (isWaiMaiLogin && !TextUtils.isEmpty(bizInitParams.getSubBrandWaimaiAppSecret())){
            secretKey = bizInitParams.getSubBrandWaimaiAppSecret();
        }
        // The secret is followed by key plus value in ascending key order, skipping null, empty
        // and "0" values. For example, with secret "s" and {a=1, b=0, c=x} the string is "sa1cx".
        for (Map.Entry<String, String> entry : sortPamars.entrySet()) {
            if (entry.getValue() != null && entry.getValue().length() != 0 && !entry.getValue().equals("0")) {
                secretKey += entry.getKey() + entry.getValue();
            }
        }

        String result = secretKey;
        try {
            // Hashes the bytes of the string in the platform default charset.
            MessageDigest instance = MessageDigest.getInstance("SHA1");
            instance.update(result.getBytes());
            result = byte2hex(instance.digest());
        } catch (NoSuchAlgorithmException e) {
        }
        // sign is added after hashing, so it is not part of its own input.
        sortPamars.put("sign", result);
        HttpUrl.Builder builder = originRequest.url().newBuilder();
        // Removing before adding leaves exactly one value per name, including the "0" values that
        // were left out of the signature.
        for (Map.Entry<String, String> set : sortPamars.entrySet()) {
            builder.removeAllQueryParameters(set.getKey());
            builder.addQueryParameter(set.getKey(), set.getValue());
        }

        Request requestWithNewParams = originRequest.newBuilder().url(builder.build()).build();
        return requestWithNewParams;
    }

    /**
     * 将byte数组转为十六进制字符串
     *
     * @param hash 原始的byte数组
     * @return 十六进制字符串
     */
    private String byte2hex(byte[] hash) {
        StringBuilder sb = new StringBuilder();
        for (byte b : hash) {
            // Writes the high nibble first, then the low one; temp limits the loop to two passes.
            // For example, byte 0x3f gives "3f" and byte -1 gives "ff".
            int i = (b >>> 4) & 0xf;
            int temp = 0;
            do {
                if (i >= 0 && i <= 9) {
                    sb.append((char) (48 + i));
                } else {
                    sb.append((char) (97 + (i - 10)));
                }
                i = b & 0xf;
            } while (temp++ < 1);
        }
        return sb.toString().toLowerCase(Locale.getDefault());
    }

    /**
     * 判断是否属于不需要在网络请求中添加bizlogintoken的接口
     *
     * @param request 网络请求
     * @return 判断是否属于不需要添加bizlogintoken的接口
     */
    private boolean isInLoginTokenWriteList(Request request) {
        // The whole URL is searched, including host and query, so a listed path inside a query
        // value also counts as a match.
        String url = request.url().toString();
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        for (String ele : mBizLoginTokenFilterList) {
            if (url.contains(ele)) {
                return true;
            }
        }
        return false;
    }

    private boolean isInVerifyBgSourceList(Request request) {
        String url = request.url().toString();
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        for (String ele : mBizVerifyBgSourceWriteList) {
            if (url.contains(ele)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Use to sort map by key, in order to add public param to request
     *
     * @param map original param map
     * @return sorted param map
     */
    private Map<String, String> sortMapByKey(Map<String, String> map) {
        // Returns null for null or empty input instead of an empty map.
        if (map == null || map.isEmpty()) {
            return null;
        }
        // Plain String.compareTo is case-sensitive, so "Z" sorts before "a" and changes the order
        // of the signing string.
        Map<String, String> sortMap = new TreeMap<>(new MapKeyComparator());
        sortMap.putAll(map);
        return sortMap;
    }

    /**
     * Compare map keys to sort
     */
    private class MapKeyComparator implements Comparator<String> {
        @Override
        public int compare(String str1, String str2) {
            return str1.compareTo(str2);
        }
    }
}
