package com.meituan.msc.lib.interfaces.requestprefetch;

/**
 * The request a prefetch task was made for, as handed to a RequestPrefetcher.
 */
public class PrefetchRequest {
}
