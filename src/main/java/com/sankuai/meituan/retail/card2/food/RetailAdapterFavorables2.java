/*
 * A ListView adapter that shows each Favorable as a row of its type and info text. Each row is
 * inflated once, and its ViewHolder is stored in the view's tag. On reuse, getView reads that
 * holder back instead of searching the view tree, and ButterKnife binds the holder's two fields.
 */
package com.sankuai.meituan.retail.card2.food;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.orderapi.bean.Favorable;

import java.util.Collections;
import java.util.List;

public final class RetailAdapterFavorables2 extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The constructor turns a null list into an empty immutable list.
     */
    public List<Favorable> favorables;
    public LayoutInflater inflater;

    static {
        Paladin.record(2148412094656363833L);
    }

    static class ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.id.txt_order_common_adapter_favorable_info)
        public TextView info;
        @BindView(R.id.txt_order_common_adapter_favorable_type)
        public TextView type;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public RetailAdapterFavorables2(List<Favorable> list, @NonNull Context context) {
        if (list == null) {
            list = Collections.emptyList();
        }
        this.favorables = list;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Refreshes only when a different list object arrives. Passing the same list after changing
     * its contents sends no change notification.
     */
    private void setFavorables(List<Favorable> list) {
        if (this.favorables != list) {
            this.favorables = list;
            notifyDataSetChanged();
        }
    }

    @Override
    public final int getCount() {
        // Guards against a null list, which setFavorables can assign; the constructor alone never
        // stores null.
        if (this.favorables == null) {
            return 0;
        }
        return this.favorables.size();
    }

    @Override
    public final Object getItem(int i) {
        return getFavorable(i);
    }

    @Override
    public final long getItemId(int i) {
        // The id is simply the position, so ids are not stable across data changes.
        return (long) i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A recycled row already carries the holder that the inflate branch below attached as its
        // tag.
        if (view != null) {
            viewHolder = (ViewHolder) view.getTag();
        } else {
            // attachToRoot is false because the AdapterView adds the returned row itself.
            view = this.inflater.inflate(Paladin.trace(R.layout.retail_order_common_adapter_favorables_new), viewGroup, false);
            ViewHolder viewHolder2 = new ViewHolder(view);
            if (view != null) {
                view.setTag(viewHolder2);
            }
            viewHolder = viewHolder2;
        }
        viewHolder.type.setText(this.favorables.get(i).type);
        viewHolder.info.setText(this.favorables.get(i).info);
        return view;
    }

    private Favorable getFavorable(int i) {
        return this.favorables.get(i);
    }
}
