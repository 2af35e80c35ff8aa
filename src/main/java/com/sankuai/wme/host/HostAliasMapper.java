/*
 * Swaps a few known hosts for alias hosts and hands the result to SwitchTestEnv.rewriteUrl, but
 * only when the saved test environment id is positive and outside 1000 to 1004. Null input, other
 * ids, unknown hosts and any exception all give the input back unchanged.
 */
package com.sankuai.wme.host;

import android.net.Uri;

import com.sankuai.meituan.switchtestenv.SwitchTestEnv;
import com.sankuai.wme.common.AppEnv;

import java.util.HashMap;
import java.util.Map;

public final class HostAliasMapper {


    public static Map<String, String> hostAliases = new HashMap<>();

    static {
        hostAliases.put("proxy.test.internal.example", "app.public.example");
        hostAliases.put("brand.test.internal.example", "brand.public.example");

    }

    /**
     * Replaces a known test host with its alias and rewrites the url for the saved test environment.
     */
    public static String mapHost(String url) {
        if (url == null) {
            return null;
        }
        int oldEnv = SwitchTestEnv.getSavedEnvId();

        if (oldEnv <= 0) {
            return url;
        }
        // 这些环境不使用host替换
        if(oldEnv  >= 1000 && oldEnv <= 1004){
            return url;
        }

        try {
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            // A url without a host gives null here, which the map never contains, so such a url is
            // returned as is.
            if (hostAliases.containsKey(host)) {
                String newHost = hostAliases.get(host);
                String newUrl = url.replaceFirst(host, newHost);
                return SwitchTestEnv.rewriteUrl(AppEnv.getAppContext(), newUrl);
            } else {
                return url;
            }
        } catch (Exception e) {
            return url;
        }

    }


}
