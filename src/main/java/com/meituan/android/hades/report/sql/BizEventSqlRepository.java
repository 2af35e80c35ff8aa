/*
 * Wraps a BizEventSqlHelper built from the given context and file name and forwards each call to
 * it. It adds empty-input shortcuts and a pair of flags that skip database reads after a query
 * comes back empty. The first query always runs. After that, queries return null without touching
 * the database while queryEmpty is true. Inserting at least one event clears the flag, so the next
 * query reads again. Only queryEvents and insertEvents are synchronized.
 */
package com.meituan.android.hades.report.sql;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.hades.report.HadesBizEvent;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class BizEventSqlRepository implements BizEventDao {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-764606049034166586L);
    }

    public final BizEventDao dao;

    /**
     * 数据库首次查询标志
     */
    public volatile boolean firstQueryPending = true;

    /**
     * 数据库查询空标志
     */
    public volatile boolean queryEmpty = false;

    public BizEventSqlRepository(@NonNull final Context context, final String fileName) {
        this.dao = new BizEventSqlHelper(context, fileName);
    }

    @Nullable
    @Override
    public final synchronized HadesBizEvent[] queryEvents(final int limit) {
        if (allowQuery()) {
            HadesBizEvent[] value = dao.queryEvents(limit);
            // Null counts as empty. For example, a read returning 0 rows sets queryEmpty, and the
            // next queryEvents returns null without reading until an insert clears it.
            this.queryEmpty = value == null || value.length == 0;
            return value;
        }
        return null;
    }

    private boolean allowQuery() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f9906834a57396e1220e6b5e67eed1bb",
                4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "f9906834a57396e1220e6b5e67eed1bb");
        }
        // Consumed on the first call, so the very first query runs even if an earlier removeAll
        // already set queryEmpty.
        if (firstQueryPending) {
            firstQueryPending = false;
            return true;
        }
        return !queryEmpty;
    }

    @Override
    public final synchronized void insertEvents(final List<HadesBizEvent> items) {
        if (items == null || items.size() == 0) {
            return;
        }
        //新数据进入，打开查询开关
        queryEmpty = false;
        dao.insertEvents(items);
    }

    @Override
    public final int deleteEvents(final List<HadesBizEvent> items) {
        if (items == null || items.size() == 0) {
            return 0;
        }
        return dao.deleteEvents(items);
    }

    @Override
    public final int removeAll() {
        int count = dao.removeAll();
        // Deleting zero rows marks the table empty, so queries are skipped. Deleting some rows
        // clears the flag, letting the next query read and discover the table is now empty.
        queryEmpty = (count == 0);
        return count;
    }

    @Override
    public final int deleteByIds(final long... ids) {
        if (PatchProxy.isSupport(new Object[]{ids}, this, changeQuickRedirect, false,
                "b891daef80f96d2b08a20da66b0bd3fc",
                4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{ids}, this, changeQuickRedirect, false,
                    "b891daef80f96d2b08a20da66b0bd3fc");
        }
        return (ids == null || ids.length == 0) ? 0 : dao.deleteByIds(ids);
    }
}
