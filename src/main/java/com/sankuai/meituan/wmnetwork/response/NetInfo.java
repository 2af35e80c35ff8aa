/*
 * Groups a request's URL, its body and the response text as plain strings, mainly so they can be
 * printed together through toString.
 */
package com.sankuai.meituan.wmnetwork.response;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class NetInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-9171947905556319072L);
    }

    public String requestUrl;
    public String requestBody;
    public String response;

    public NetInfo(String requestUrl, String requestBody, String response) {
        this.requestUrl = requestUrl;
        this.requestBody = requestBody;
        this.response = response;
    }

    @Override
    public String toString() {
        // Plain concatenation prints null fields as text, so a NetInfo with every field null
        // renders as NetInfo{requestUrl='null', requestBody='null', response='null'}.
        return "NetInfo{" +
                "requestUrl='" + requestUrl + '\'' +
                ", requestBody='" + requestBody + '\'' +
                ", response='" + response + '\'' +
                '}';
    }
}
