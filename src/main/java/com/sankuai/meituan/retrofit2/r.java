package com.sankuai.meituan.retrofit2;

import java.util.Collections;
import java.util.List;

/**
 * A {@link HeaderFilter} whose headers are read from {@code a}; {@code a(name)} gives a value,
 * {@code a()} a builder whose {@code b(name)} removes and {@code a()} builds.
 */
public final class r extends HeaderFilter {
    public final List<q> a;

    r(List<Header2> headers) {
        super(headers);
        this.a = Collections.<q>unmodifiableList(headers);
    }

    public static r a(List<? extends q> headers) {
        return new r(copy(headers));
    }

    public String a(String name) {
        return get(name);
    }

    public Builder a() {
        Builder builder = new Builder();
        builder.headers.addAll(normalize().headers);
        return builder;
    }

    public static final class Builder extends HeaderFilter.Builder {

        public Builder b(String name) {
            remove(name);
            return this;
        }

        public r a() {
            return new r(new java.util.ArrayList<>(headers));
        }
    }
}
