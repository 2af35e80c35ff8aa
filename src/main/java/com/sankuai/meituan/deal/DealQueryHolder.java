/*
 * Keeps one Query for whoever reads it through QueryProvider: a(Query) replaces the stored query
 * and a() returns the latest one, or null before any has been set.
 */
package com.sankuai.meituan.deal;

import com.meituan.android.base.QueryProvider;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.model.datarequest.Query;

public final class DealQueryHolder implements QueryProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Query query;

    static {
        Paladin.record(1661645009324415029L);
    }

    @Override // com.meituan.android.base.QueryProvider
    public final Query a() {
        return this.query;
    }

    @Override // com.meituan.android.base.QueryProvider
    public final void a(Query query2) {
        this.query = query2;
    }
}
