/*
 * Feeds a list widget with rows of Favorable entries, each showing the entry's type and info text.
 * getCount and getView read the shared favorables list. getView either reuses the ViewHolder
 * stored in a recycled row's tag or inflates the row layout, binds a new holder through
 * ButterKnife and tags the row with it. setFavorables swaps the list and requests a refresh only
 * when a different list object is passed. Every method with a PatchProxy check defers wholly to
 * accessDispatch when a redirect is reported.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.commonadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.orderapi.bean.Favorable;

import java.util.ArrayList;
import java.util.List;

public final class AdapterFavorables extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<Favorable> favorables;
    private LayoutInflater inflater;

    static {
        PaladinResolver.record("df42cc2c34e628a6f3f3286789cb4c8e");
    }

    private AdapterFavorables(List<Favorable> list, Context context) {
        Object[] objArr = {list, context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "c8596eb861f376dd9ece4b45df32e61e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "c8596eb861f376dd9ece4b45df32e61e");
            return;
        }
        // A null list becomes an empty ArrayList, so a new adapter starts with zero rows rather
        // than a null list.
        this.favorables = list == null ? new ArrayList<>() : list;
        this.inflater = LayoutInflater.from(context);
    }

    private void setFavorables(List<Favorable> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "6bb4a58b985053d0714dd8ee08fb4528", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "6bb4a58b985053d0714dd8ee08fb4528");
            return;
        }
        // The comparison is by reference: passing the same list object after changing its contents
        // skips notifyDataSetChanged, so the caller must then call notifyDataSetChanged itself.
        if (this.favorables != list) {
            this.favorables = list;
            notifyDataSetChanged();
        }
    }

    @Override
    public final int getCount() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "d0ec26ce66195b9d74027c1aac36c4ad", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, redirect, false, "d0ec26ce66195b9d74027c1aac36c4ad")).intValue();
        }
        // The null guard yields zero rows for a null list.
        return this.favorables != null ? this.favorables.size() : 0;
    }

    @Override
    public final Object getItem(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "5f93c1643b438b838f93cd7b36615ae8", 4611686018427387904L)) {
            return (Favorable) PatchProxy.accessDispatch(objArr, this, redirect, false, "5f93c1643b438b838f93cd7b36615ae8");
        }
        // i comes from the list widget and is expected in 0..getCount()-1; List.get throws
        // IndexOutOfBoundsException outside that range.
        return this.favorables.get(i);
    }

    private Favorable getFavorable(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "5f93c1643b438b838f93cd7b36615ae8", 4611686018427387904L)) {
            return (Favorable) PatchProxy.accessDispatch(objArr, this, redirect, false, "5f93c1643b438b838f93cd7b36615ae8");
        }
        return this.favorables.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // The id is just the position, so an entry's id changes whenever entries before it are
        // added or removed.
        return (long) i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        Object[] objArr = {new Integer(i), view, viewGroup};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "031274c942ceddfb94c2ba65f485316f", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, redirect, false, "031274c942ceddfb94c2ba65f485316f");
        }
        ViewHolder viewHolder;
        if (view != null) {
            // The holder was stored in the tag when this row was first inflated below, so a
            // recycled view must come from this adapter.
            viewHolder = (ViewHolder) view.getTag();
        } else {
            // attachToRoot is false: the parent only supplies layout parameters and the list
            // widget attaches the row itself.
            view = this.inflater.inflate(PaladinResolver.resolve(R.layout.order_common_adapter_favorables), viewGroup, false);
            viewHolder = new ViewHolder(view);
            if (view != null) {
                view.setTag(viewHolder);
            }
        }
        // Both texts are set on every call, so a recycled row never keeps the text of the entry it
        // showed before.
        viewHolder.type.setText(this.favorables.get(i).type);
        viewHolder.info.setText(this.favorables.get(i).info);
        return view;
    }

    /**
     * Cached in each row's tag; ButterKnife.bind fills info and type through
     * AdapterFavorables$ViewHolder_ViewBinding, which looks them up by their resource ids.
     */
    static class ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(2131495117)
        public TextView info;
        @BindView(2131495118)
        public TextView type;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
