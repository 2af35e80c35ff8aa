package com.sankuai.meituan.mtnetwork;

/**
 * Rewrites a response body before it is parsed as JSON.
 */
public interface ResponsePreParser {
    String preParse(String json);
}
