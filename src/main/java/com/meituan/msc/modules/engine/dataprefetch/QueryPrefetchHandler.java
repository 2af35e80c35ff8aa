/*
 * Answers prefetch keys from the query string of one page path. isPrefetchable accepts keys that
 * start with query. or equal query. getPrefetchedData parses the path's query into queryParams on
 * its first call and reuses that map afterward. It returns a single parameter for prefixed keys
 * and the whole query string for the bare key. Its prefix-stripping step repeats stripQueryPrefix
 * under the same PatchProxy id.
 */
package com.meituan.msc.modules.engine.dataprefetch;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.utils.PathUtils;
import com.meituan.msc.lib.interfaces.prefetch.BasePrefetcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

/**
 * 路由参数query的预取 <br />
 * key为"query."加参数名时取该参数的值，key为"query"时取完整queryString <br />
 */
public final class QueryPrefetchHandler extends BasePrefetcher {

    public static final String QUERY_PREFIX = "query.";
    public static final String QUERY_KEY = "query";

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 路由路径中的query字典，首次取值时解析
     */
    public Map<String, String> queryParams;
    /**
     * 当前路由路径
     */
    public String pagePath;

    static {
        Paladin.record(6417293337318387885L);
    }

	public QueryPrefetchHandler(String pagePath) {
		this.pagePath = pagePath;
	}

    @Override
    public final boolean isPrefetchable(String key) {
        Object[] objArr = {key};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c9648ae851f63c29489350733bed3429", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c9648ae851f63c29489350733bed3429");
        }
        // A key such as queryString matches neither test, since it lacks the dot and is not
        // exactly query.
        return (key != null && key.startsWith(QUERY_PREFIX)) || TextUtils.equals(key, QUERY_KEY);
    }

    @Override
    public final Object getPrefetchedData(String key) {
        Object[] objArr = {key};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bf0717ff2d443a290421cd8a78b7a582", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bf0717ff2d443a290421cd8a78b7a582");
        }
        String queryKey;

		if (queryParams == null) {
			queryParams = PathUtils.parseQuery(pagePath);
		}

        Object[] objArr2 = {key};
        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "2d7fb41c7aecbb21b2b23206e32ca721", 4611686018427387904L)) {
            queryKey = (String) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "2d7fb41c7aecbb21b2b23206e32ca721");
        } else if (key != null && key.startsWith(QUERY_PREFIX)) {
            queryKey = key.substring(QUERY_PREFIX.length());
        } else {
            queryKey = null;
        }

        // Example: key query.id gives queryKey id, so the result is whatever parseQuery stored
        // under id, or null when absent. Key query gives a null queryKey and reaches the
        // full-query branch below.
        if (queryKey != null && queryParams != null) {
            return queryParams.get(queryKey);
        }
        if (TextUtils.equals(key, QUERY_KEY)) {
            return PathUtils.getQuery(pagePath);
        }
        return null;
    }

    private String stripQueryPrefix(@NonNull String key) {
        Object[] objArr = {key};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2d7fb41c7aecbb21b2b23206e32ca721", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2d7fb41c7aecbb21b2b23206e32ca721");
        }
        // Returns null for keys without the prefix, including the bare query key.
        if (key != null && key.startsWith(QUERY_PREFIX)) {
            return key.substring(QUERY_PREFIX.length());
        }
        return null;
    }


}
