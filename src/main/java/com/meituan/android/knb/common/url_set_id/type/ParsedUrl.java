/*
 * Carries the parts UrlParser extracts: full URL, scheme, host, port (empty when absent) and path.
 */
package com.meituan.android.knb.common.url_set_id.type;

public final class ParsedUrl {

    static {
        com.meituan.android.paladin.Paladin.record(-4510379963679495910L);
    }

    public String url;
    public String scheme;
    public String host;
    public String port;
    public String path;
}
