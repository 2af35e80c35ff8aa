package com.meituan.msc.dev.networkmock;

/** How a request is matched to a mock entry: by its full url, or by its url without the query. */
public enum RequestMatchMode {
    URL,
    URL_WITHOUT_QUERY
}
