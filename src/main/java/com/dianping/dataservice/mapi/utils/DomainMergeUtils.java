package com.dianping.dataservice.mapi.utils;

/**
 * Merges the domain of a mapi URL into the shared mapi domain when the domain-merge config says
 * so. Written from its callers (not the original): no domain-merge config is loaded here, so every
 * URL keeps its own domain.
 */
public class DomainMergeUtils {

    public static String mergeDomain(String url) {
        return url;
    }
}
