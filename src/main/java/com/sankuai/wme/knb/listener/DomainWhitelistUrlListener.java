/*
 * Decides whether a URL should be wrapped by matching its host, without the query, against a fixed
 * domain whitelist regex; any empty, unparsable or host-less input returns false.
 */
package com.sankuai.wme.knb.listener;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.android.knb.listener.NeedWrapUrlListener;

import java.net.URI;
import java.util.regex.Pattern;

/**
 * 判断URL是否需要包裹：仅白名单域名返回 true
 */
public final class DomainWhitelistUrlListener implements NeedWrapUrlListener {
    static {
        Paladin.record(-1021377418594462511L);
    }

    /**
     * Compiled lazily on first use, so a pattern assigned here beforehand replaces the built-in
     * whitelist.
     */
    public Pattern urlPattern;

    @Override
    public final boolean needWrapUrl(String inputUrl) {
        if (TextUtils.isEmpty(inputUrl)) {
            return false;
        }
        // 只过滤url中"?"之前的部分
        int qIndex = inputUrl.indexOf("?");
        String url = qIndex > 0 ? inputUrl.substring(0, qIndex) : inputUrl;

        URI urlObj = null;
        try {
            urlObj = new URI(url);
        } catch (Throwable e) {
            return false;
        }
        String host = urlObj.getHost();
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        Pattern pattern = getUrlPattern();
        if (pattern == null) {
            return false;
        }
        // matches() must cover the whole host: "a.shopco.example" passes through the optional
        // subdomain prefix, while "shopco.example.com" fails.
        return pattern.matcher(host).matches();
    }

    /**
     * 白名单匹配规则：字符串就需要精准匹配，注意下匹配开始结尾。
     *
     * @return pattern
     */
    private Pattern getUrlPattern() {
        if (urlPattern == null) {
            urlPattern = Pattern
                    .compile(
                            "^(.*\\.)?((shopco|groupco|reviewco|filmco|reviewalt|filecdn|alpha|staffco|travelco|paysite|loan-st\\.financeco|loan\\.financealt|m\\.parcelco)\\.(example))|(travelco\\.example)(\\.)?$");
        }
        return urlPattern;
    }
}
