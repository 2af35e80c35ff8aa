package com.sankuai.meituan.retrofit2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * An immutable list of headers; {@link #newBuilder()} makes a changed copy.
 */
public final class Headers {
    private final List<Header> headers;

    private Headers(List<Header> headers) {
        this.headers = Collections.unmodifiableList(headers);
    }

    public static Headers of(List<? extends q> headers) {
        List<Header> list = new ArrayList<>();
        if (headers != null) {
            for (q header : headers) {
                list.add(header instanceof Header ? (Header) header : new Header(header.a, header.b));
            }
        }
        return new Headers(list);
    }

    public List<Header> get() {
        return headers;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.headers.addAll(headers);
        return builder;
    }

    public static final class Builder {
        final List<Header> headers = new ArrayList<>();

        public Builder add(String name, String value) {
            headers.add(new Header(name, value));
            return this;
        }

        /**
         * Removes every header with that name, compared ignoring case.
         */
        public Builder removeAll(String name) {
            Iterator<Header> it = headers.iterator();
            while (it.hasNext()) {
                String headerName = it.next().name;
                if (headerName != null && headerName.equalsIgnoreCase(name)) {
                    it.remove();
                }
            }
            return this;
        }

        public Headers build() {
            return new Headers(new ArrayList<>(headers));
        }
    }
}
