package com.sankuai.meituan.retrofit2;

/**
 * The header type that requests and {@link com.sankuai.meituan.retrofit2.raw.Response2} carry.
 * It is a {@link Header} and a {@link q} too, so its lists can be read under any of these names.
 */
public class Header2 extends Header {

    public Header2(String name, String value) {
        super(name, value);
    }

    /**
     * The same header as a Header2, copied only when it is not one already.
     */
    static Header2 of(q header) {
        return header instanceof Header2 ? (Header2) header : new Header2(header.a, header.b);
    }
}
