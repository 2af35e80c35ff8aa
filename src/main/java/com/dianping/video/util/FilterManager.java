package com.dianping.video.util;

import java.util.HashMap;
import java.util.Map;

/**
 * The video SDK's filters by id. A filter model is the lookup filter of
 * {@link com.sankuai.meituan.video.filter.FilterManager.FilterModel} with the id it is asked for
 * and its default intensity. This build registers no downloadable filters, so an unknown id
 * finds none and the photo stays unfiltered.
 */
public final class FilterManager {

    private static final FilterManager INSTANCE = new FilterManager();

    public final Map<String, FilterModel> filters = new HashMap<>();

    public static FilterManager getInstance() {
        return INSTANCE;
    }

    /** The filter registered under the id, or null. */
    public FilterModel getFilterById(String filterId) {
        synchronized (filters) {
            return filterId == null ? null : filters.get(filterId);
        }
    }

    public static class FilterModel extends com.sankuai.meituan.video.filter.FilterManager.FilterModel {
        public String filterId;
        /** The filter's default intensity, used when the caller asks for none. */
        public float intensity;
    }
}
