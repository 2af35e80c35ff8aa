// Stand-in for com.meituan.network.request.RequestParam of the Meituan network MSI API (not the original): only the nested _mt parameter type that callers name; its fields are not in the sources.
package com.meituan.network.request;

public class RequestParam {
    /** The "_mt" block of a request parameter. */
    public static class RequestMtparam {
    }
}
