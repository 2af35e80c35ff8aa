package com.sankuai.wme.fragment;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Prepares a list page's adapter: the header and footer views are attached to the list before the
 * caller sets the returned adapter on it. The name is the calling page's class name; nothing here
 * is keyed by it.
 */
public final class FragmentAdapterFactory {

    private FragmentAdapterFactory() {
    }

    /**
     * A null header or footer is not attached.
     */
    public static ListAdapter create(String name, ListView listView, View headerView, View footerView, ListAdapter adapter) {
        if (headerView != null) {
            listView.addHeaderView(headerView);
        }
        if (footerView != null) {
            listView.addFooterView(footerView);
        }
        return adapter;
    }
}
