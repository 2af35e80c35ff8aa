package com.meituan.android.base;

import com.sankuai.meituan.model.datarequest.Query;

/**
 * App-wide holder of the current deal Query: a() reads it, a(Query) replaces it.
 */
public interface QueryProvider {
    Query a();

    void a(Query query);
}
