package com.meituan.msc.mmpviews.scroll.sticky;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Layout managers whose visible item range the sticky handlers read; also turns sticky header trees
 * into JSON for logs, with only the fields marked @Expose.
 */
public interface HeaderJsonSerializer {

    int findFirstVisibleItemPosition();

    int findLastVisibleItemPosition();

    static String toJson(Object header) {
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        return gson.toJson(header);
    }
}
