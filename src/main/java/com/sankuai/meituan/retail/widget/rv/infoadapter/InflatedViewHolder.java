/*
 * Holder that inflates its own item view from a layout resource id into the parent list, for rows
 * that need no field lookups.
 */
package com.sankuai.meituan.retail.widget.rv.infoadapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class InflatedViewHolder extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3127894516600175430L);
    }

    private InflatedViewHolder(View view) {
        super(view);
    }

    public InflatedViewHolder(int i, ViewGroup viewGroup) {
        // attachToRoot is false because RecyclerView attaches item views itself; the parent only
        // supplies the layout params.
        this(LayoutInflater.from(viewGroup.getContext()).inflate(i, viewGroup, false));
    }
}
