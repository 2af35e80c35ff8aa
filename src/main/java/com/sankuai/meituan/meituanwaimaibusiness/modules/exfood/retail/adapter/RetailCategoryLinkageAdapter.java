/*
 * A RecyclerView adapter that lists SpCategory names and marks one row as selected. setCategories
 * supplies the list, setSelectedPosition moves the mark, and onBindViewHolder paints each row from
 * both values. A click is forwarded to an OnItemClickListener with the row's layout position. The
 * adapter never changes the selection on a click, so the mark moves only when the listener or
 * other code calls setSelectedPosition. Each method first asks PatchProxy whether the call should
 * be dispatched elsewhere.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.data.SpCategory;

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

public final class RetailCategoryLinkageAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    /**
     * Stored by reference, so it is the caller's own list; null until the first non-null
     * setCategories, and getItemCount then reports 0 rows.
     */
    private ArrayList<SpCategory> categories;
    /**
     * Index of the marked row; -1 matches no row because row indices start at 0.
     */
    private int selectedPosition;

    /**
     * May be null, in which case clicks are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public RetailCategoryLinkageAdapter(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "924fdbf582403f68128b1652c5c99f83", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "924fdbf582403f68128b1652c5c99f83", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Starts with no row marked until setSelectedPosition is called.
        this.selectedPosition = -1;
        this.context = context;
    }

    public void setCategories(ArrayList<SpCategory> categories) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{categories}, this, changeQuickRedirect, false, "392e30a64195592e325b48569aaa660d", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{categories}, this, changeQuickRedirect, false, "392e30a64195592e325b48569aaa660d", new Class[]{ArrayList.class}, Void.TYPE);
            return;
        }
        // A null argument is ignored, so the previous list and rows stay as they were.
        if (categories != null) {
            this.categories = categories;
            notifyDataSetChanged();
        }
    }

    public void setSelectedPosition(int position) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "1b396b0ba03b7156081a1c849e865e27", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "1b396b0ba03b7156081a1c849e865e27", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Needs a list, and position must be below its size. With 5 categories, 5 is ignored and 4
        // is accepted. Negative values pass the check, so -1 clears the mark.
        if (categories != null && position < categories.size()) {
            this.selectedPosition = position;
            // A full refresh repaints both the row that lost the mark and the row that gained it.
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        Exist.b(Exist.a() ? 1 : 0);
        // Without a patch, the count is the list size, or 0 while no list has been set.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f10bb22c1d66a80ccc209fb97b652c40", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f10bb22c1d66a80ccc209fb97b652c40", new Class[0], Integer.TYPE)).intValue() : categories != null ? categories.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Exist.b(Exist.a() ? 1 : 0);
        // Inflates with the parent so the row gets its layout params, but attachToRoot is false
        // because RecyclerView attaches the row itself.
        return PatchProxy.isSupport(new Object[]{parent, new Integer(i)}, this, changeQuickRedirect, false, "7eecf1f421838539120db087bc071c2f", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class) ? (ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(i)}, this, changeQuickRedirect, false, "7eecf1f421838539120db087bc071c2f", new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class) : new ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_commodity_category_linkage_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        Exist.b(Exist.a() ? 1 : 0);
        final ViewHolder vHolder = (ViewHolder) viewHolder;
        if (PatchProxy.isSupport(new Object[]{vHolder, new Integer(position)}, this, changeQuickRedirect, false, "a68aa8dee009a53c6cbf6335331f33e3", 4611686018427387904L, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{vHolder, new Integer(position)}, this, changeQuickRedirect, false, "a68aa8dee009a53c6cbf6335331f33e3", new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Safe to index here only because getItemCount returns 0 while categories is null, so no
        // bind happens then.
        SpCategory category = categories.get(position);

        vHolder.mTvLinkage.setText(category.name);
        // Both branches set the flag visibility and the text colour, so a recycled row never keeps
        // the look of the row it showed before.
        if (selectedPosition == position) {
            vHolder.mViewSelectFlag.setVisibility(View.VISIBLE);
            vHolder.mTvLinkage.setTextColor(context.getResources().getColor(R.color.theme_color));
        } else {
            // INVISIBLE keeps the flag's space, so the text does not shift when the mark moves.
            vHolder.mViewSelectFlag.setVisibility(View.INVISIBLE);
            vHolder.mTvLinkage.setTextColor(context.getResources().getColor(R.color.xmui_chat_plugin_item_name_color));
        }

        vHolder.itemView.setTag(position);
        // A new listener is set on every bind and replaces the one from the row's previous
        // binding.
        vHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "04fed1a8ccaf3058c30deaa21a768659", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "04fed1a8ccaf3058c30deaa21a768659", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                if (onItemClickListener != null) {
                    // Read when the click happens instead of using the bound position, so the
                    // index reflects where the row is laid out at that moment.
                    int position = vHolder.getLayoutPosition();
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    /**
     * Its fields are filled by ButterKnife.inject in the constructor, through the injector class,
     * right after the item view is inflated.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_linkage)
        public TextView mTvLinkage;
        @InjectView(R.id.view_select_flag)
        public View mViewSelectFlag;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
