package com.sankuai.meituan.retrofit2.raw;

/**
 * Holds {@link AbstractRequest}.
 */
public final class RawHttp {

    private RawHttp() {
    }

    /**
     * A raw call for one plain HTTP request, as a network factory makes it.
     */
    public abstract static class AbstractRequest implements RawRequest {
    }
}
