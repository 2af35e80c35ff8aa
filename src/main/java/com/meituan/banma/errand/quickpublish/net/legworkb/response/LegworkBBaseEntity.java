package com.meituan.banma.errand.quickpublish.net.legworkb.response;

/**
 * Response envelope of the legwork-B APIs as decoded by Gson; callers read the payload from data.
 */
public class LegworkBBaseEntity<T> {
    public T data;
}
