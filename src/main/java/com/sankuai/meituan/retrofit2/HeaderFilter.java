package com.sankuai.meituan.retrofit2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * An ordered list of headers that can be filtered: names are compared ignoring case, and several
 * headers may share a name. {@link #headers} and {@link #pairs} are the same list.
 */
public class HeaderFilter {
    public final List<Header2> headers;
    public final List<Header2> pairs;

    HeaderFilter(List<Header2> headers) {
        this.headers = headers;
        this.pairs = headers;
    }

    public static HeaderFilter of(List<? extends q> headers) {
        return new HeaderFilter(copy(headers));
    }

    public static HeaderFilter fromHeaders(List<? extends q> headers) {
        return of(headers);
    }

    /**
     * One header per map entry, in the map's order.
     */
    public static HeaderFilter from(Map<String, String> headers) {
        List<Header2> list = new ArrayList<>();
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                list.add(new Header2(entry.getKey(), entry.getValue()));
            }
        }
        return new HeaderFilter(list);
    }

    static List<Header2> copy(List<? extends q> headers) {
        List<Header2> list = new ArrayList<>();
        if (headers != null) {
            for (q header : headers) {
                list.add(Header2.of(header));
            }
        }
        return list;
    }

    /**
     * The value of the last header with that name, or null.
     */
    public String get(String name) {
        String value = null;
        for (Header2 header : headers) {
            if (header.name != null && header.name.equalsIgnoreCase(name)) {
                value = header.value;
            }
        }
        return value;
    }

    /**
     * A builder holding these headers, with names and values trimmed and headers without a name
     * dropped.
     */
    public Builder normalize() {
        Builder builder = new Builder();
        for (Header2 header : headers) {
            if (header.name != null && header.name.trim().length() > 0) {
                builder.add(header.name.trim(), header.value == null ? "" : header.value.trim());
            }
        }
        return builder;
    }

    public static class Builder {
        final List<Header2> headers = new ArrayList<>();

        public Builder() {
        }

        /**
         * Adds a header line such as "Accept: text/html". A line without a colon is a header with
         * an empty name, as HTTP/1 allows for continuation lines.
         */
        public Builder add(String line) {
            int index = line.indexOf(':', 1);
            if (index != -1) {
                return add(line.substring(0, index).trim(), line.substring(index + 1).trim());
            }
            if (line.startsWith(":")) {
                return add("", line.substring(1));
            }
            return add("", line);
        }

        public Builder add(String name, String value) {
            headers.add(new Header2(name, value));
            return this;
        }

        /**
         * Removes every header with that name.
         */
        public Builder remove(String name) {
            Iterator<Header2> it = headers.iterator();
            while (it.hasNext()) {
                String headerName = it.next().name;
                if (headerName != null && headerName.equalsIgnoreCase(name)) {
                    it.remove();
                }
            }
            return this;
        }

        public HeaderFilter build() {
            return new HeaderFilter(new ArrayList<>(headers));
        }
    }
}
