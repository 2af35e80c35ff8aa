package com.sankuai.meituan.retrofit2;

/**
 * A request or response header.
 */
public class Header extends q {
    public final String name;
    public final String value;

    public Header(String name, String value) {
        super(name, value);
        this.name = name;
        this.value = value;
    }
}
