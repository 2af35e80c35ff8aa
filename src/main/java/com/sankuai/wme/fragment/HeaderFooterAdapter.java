/*
 * Wraps a BaseAdapter in a HeaderViewListAdapter so a ListView can show at most one header view
 * and one footer view around the data rows. The static factory returns the plain adapter when
 * neither view is given. Otherwise it builds one-element FixedViewInfo lists and passes them to
 * the private constructor, which keeps the data adapter and a name. isEnabled turns any exception
 * from the base lookup into a logged false, and removeHeader makes the data adapter notify its
 * observers afterwards. The factory and constructor first let PatchProxy run a registered patch
 * instead of their bodies.
 */
package com.sankuai.wme.fragment;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;

public final class HeaderFooterAdapter extends HeaderViewListAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public BaseAdapter dataAdapter;
    public String name;

    static {
        Paladin.record(1038418871836852683L);
    }

    /**
     * The return type is ListAdapter because the result is either the given adapter itself or a
     * new wrapper around it.
     */
    private static ListAdapter wrapWithHeaderFooter(String name, ListView listView, View header, View footer, BaseAdapter adapter) {
        Object[] objArr = {name, listView, header, footer, adapter};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy has a patch for this static method, the patch's result is returned and
        // none of the wrapping below runs.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "68973e173e0a5cd8c84f0eefa3720fa0", 4611686018427387904L)) {
            return (ListAdapter) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "68973e173e0a5cd8c84f0eefa3720fa0");
        }
        if (header == null && footer == null) {
            // With nothing to add, no wrapper is built, so callers cannot assume the result is a
            // HeaderFooterAdapter.
            return adapter;
        }
        ArrayList<ListView.FixedViewInfo> headerViewInfos = null;
        if (header != null) {
            headerViewInfos = new ArrayList<ListView.FixedViewInfo>();
            // FixedViewInfo is an inner class of ListView, so listView must be non-null whenever a
            // header or footer is passed; a null listView throws NullPointerException here.
            ListView.FixedViewInfo info = listView.new FixedViewInfo();
            info.view = header;
            info.data = null;
            // The row can be clicked and selected, and because data is null, getItem for this
            // position yields null.
            info.isSelectable = true;
            headerViewInfos.add(info);
        }
        ArrayList<ListView.FixedViewInfo> footerViewInfos = null;
        if (footer != null) {
            footerViewInfos = new ArrayList<ListView.FixedViewInfo>();
            ListView.FixedViewInfo info = listView.new FixedViewInfo();
            info.view = footer;
            info.data = null;
            info.isSelectable = true;
            footerViewInfos.add(info);
        }

        return new HeaderFooterAdapter(name, headerViewInfos, footerViewInfos, adapter);
    }

    private HeaderFooterAdapter(String name, ArrayList<ListView.FixedViewInfo> headerViewInfos,
                                ArrayList<ListView.FixedViewInfo> footerViewInfos, BaseAdapter dataAdapter) {
        super(headerViewInfos, footerViewInfos, dataAdapter);
        Object[] objArr = {name, headerViewInfos, footerViewInfos, dataAdapter};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Java requires the super call first, so the base adapter already exists even when a patch
        // takes over; only the field assignments below are replaced, leaving dataAdapter and name
        // null unless the patch sets them.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "925d0e33051afffdcb4b07ac81fc639c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "925d0e33051afffdcb4b07ac81fc639c");
            return;
        }
        this.dataAdapter = dataAdapter;
        this.name = name;
    }

    @Override
    public final boolean isEnabled(int position) {
        // Any exception from the base lookup is logged, and the row is reported as disabled
        // instead of the exception reaching the ListView.
        try {
            return super.isEnabled(position);
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
            return false;
        }
    }

    @Override
    public final boolean removeHeader(View v) {
        boolean removeResult = super.removeHeader(v);
        // The data adapter is notified even when removal returned false, so observers refresh
        // either way; with a null dataAdapter the result is returned without a refresh.
        if (dataAdapter != null) {
            dataAdapter.notifyDataSetChanged();
        }
        return removeResult;
    }

}
