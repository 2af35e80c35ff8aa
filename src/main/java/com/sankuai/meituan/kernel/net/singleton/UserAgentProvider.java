package com.sankuai.meituan.kernel.net.singleton;

/**
 * User-Agent of the kernel network requests: the one the host sets, else the system's
 * default agent ("http.agent"); empty when neither is known.
 */
public final class UserAgentProvider {
    /** Set by the host to override the User-Agent. */
    public static volatile String userAgent;
    /** utm_content (the device id) the host sets; "" until set. */
    public static volatile String utmContent;

    private UserAgentProvider() {
    }

    public static String getUserAgent() {
        if (userAgent != null && !userAgent.isEmpty()) {
            return userAgent;
        }
        String agent = System.getProperty("http.agent");
        return agent == null ? "" : agent;
    }

    public static String getUtmContent() {
        return utmContent == null ? "" : utmContent;
    }
}
