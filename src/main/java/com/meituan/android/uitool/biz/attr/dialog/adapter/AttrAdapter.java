/*
 * Feeds the attribute dialog's list with a flat sequence of attribute entries for one view node.
 * setMode stores the node. reloadAttrs asks every provider named by UiToolManager for that node's
 * entries and appends them in provider order. notifyDataSetChanged then makes the RecyclerView
 * re-read the count and each entry's view type, and bind entries into holders chosen by that type.
 * The list stays empty until setMode receives a non-null node. The constructor and every method
 * first check PatchProxy for a redirect and, if one exists, return its result instead of running
 * the body.
 */
package com.meituan.android.uitool.biz.attr.dialog.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.uitool.UiToolManager;
import com.meituan.android.uitool.biz.attr.dialog.mode.PxeBaseAttr;
import com.meituan.android.uitool.biz.attr.dialog.provider.AttrProvider;
import com.meituan.android.uitool.biz.attr.dialog.viewholder.AttrItemViewHolder;
import com.meituan.android.uitool.biz.attr.dialog.viewholder.BitmapViewHolder;
import com.meituan.android.uitool.biz.attr.dialog.viewholder.TitleViewHolder;
import com.meituan.android.uitool.biz.attr.dialog.viewholder.ViewHolderBase;
import com.meituan.android.uitool.biz.attr.dialog.viewholder.ViewHolderFactory;
import com.meituan.android.uitool.helper.mode.ViewNode2;
import com.meituan.android.uitool.utils.ProviderUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class AttrAdapter extends RecyclerView.Adapter {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8122513709095165501L);
    }

    /**
     * Entries for the current node, in the order the providers returned them; an entry's index
     * here is its row in the list.
     */
    public List<PxeBaseAttr> attrs;
    /**
     * Last non-null node passed to setMode; reloadAttrs reads it when querying providers.
     */
    public ViewNode2 mode;

    private void reloadAttrs() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a8f58d07598a25fd32860aec10fc54fd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a8f58d07598a25fd32860aec10fc54fd");
            return;
        }
        // Clearing first keeps the previous node's entries out of the list. With no provider
        // names, or none that resolve, the list ends up empty and the dialog shows no rows.
        attrs.clear();
        for (String name : UiToolManager.getProviders()) {
            // Names for which registerProvider returns null are skipped, so they drop only that
            // provider's entries and the rest still load.
            AttrProvider provider = ProviderUtils.registerProvider(name);
            if (provider != null) {
                attrs.addAll(provider.getAttrs(mode));
            }
        }
    }

    public AttrAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "df8aa2c26b4fb18f1faf6d5529c51c7b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "df8aa2c26b4fb18f1faf6d5529c51c7b");
        } else {
            // The list starts empty, so getItemCount is 0 until setMode loads a node.
            attrs = new ArrayList<>();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, "4255c9eb7c04bd07ad5c9defee3ca251", 4611686018427387904L)) {
            return (ViewHolderBase) PatchProxy.accessDispatch(new Object[]{parent, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, "4255c9eb7c04bd07ad5c9defee3ca251");
        }
        ViewHolderFactory factory = ViewHolderFactory.getInstance();
        // After the adapter's own redirect check, a second check looks for a redirect registered
        // on ViewHolderFactory and returns its holder the same way.
        if (PatchProxy.isSupport(new Object[]{parent, Integer.valueOf(viewType)}, factory, ViewHolderFactory.changeQuickRedirect, false, "a279ce5a4f513d4b466c71d17176e893", 4611686018427387904L)) {
            return (ViewHolderBase) PatchProxy.accessDispatch(new Object[]{parent, Integer.valueOf(viewType)}, factory, ViewHolderFactory.changeQuickRedirect, false, "a279ce5a4f513d4b466c71d17176e893");
        }
        //按类型创建ViewHolder
        switch (viewType) {
            // Type 1 is a plain attribute row, 2 a title and 3 a bitmap row built on a new
            // LinearLayout instead of the parent. Any other type, including the 0 returned for a
            // null entry, gets an attribute row.
            case 1:
                return new AttrItemViewHolder(parent);
            case 2:
                return new TitleViewHolder(parent);
            case 3:
                return new BitmapViewHolder(new LinearLayout(parent.getContext()));
            default:
                return new AttrItemViewHolder(parent);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolderBase vh = (ViewHolderBase) holder;
        if (PatchProxy.isSupport(new Object[]{vh, Integer.valueOf(position)}, this, changeQuickRedirect, false, "e65f31c9f284dfeab4bb00135d205cc6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{vh, Integer.valueOf(position)}, this, changeQuickRedirect, false, "e65f31c9f284dfeab4bb00135d205cc6");
        } else {
            // The entry at this position is the one whose viewType chose this holder, so each
            // holder receives the kind of entry it was created for.
            vh.bind(attrs.get(position));
        }
    }

    private void bindItem(ViewHolderBase vh, int position) {
        if (PatchProxy.isSupport(new Object[]{vh, Integer.valueOf(position)}, this, changeQuickRedirect, false, "e65f31c9f284dfeab4bb00135d205cc6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{vh, Integer.valueOf(position)}, this, changeQuickRedirect, false, "e65f31c9f284dfeab4bb00135d205cc6");
        } else {
            vh.bind(attrs.get(position));
        }
    }

    private ViewHolderBase createHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, "4255c9eb7c04bd07ad5c9defee3ca251", 4611686018427387904L)) {
            return (ViewHolderBase) PatchProxy.accessDispatch(new Object[]{parent, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, "4255c9eb7c04bd07ad5c9defee3ca251");
        }
        ViewHolderFactory factory = ViewHolderFactory.getInstance();
        if (PatchProxy.isSupport(new Object[]{parent, Integer.valueOf(viewType)}, factory, ViewHolderFactory.changeQuickRedirect, false, "a279ce5a4f513d4b466c71d17176e893", 4611686018427387904L)) {
            return (ViewHolderBase) PatchProxy.accessDispatch(new Object[]{parent, Integer.valueOf(viewType)}, factory, ViewHolderFactory.changeQuickRedirect, false, "a279ce5a4f513d4b466c71d17176e893");
        }
        switch (viewType) {
            case 1:
                return new AttrItemViewHolder(parent);
            case 2:
                return new TitleViewHolder(parent);
            case 3:
                return new BitmapViewHolder(new LinearLayout(parent.getContext()));
            default:
                return new AttrItemViewHolder(parent);
        }
    }

    @Override
    public final int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0e8eb2f10709ece6a7ad8864e4af26bc", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0e8eb2f10709ece6a7ad8864e4af26bc")).intValue();
        }
        return attrs.size();
    }

    @Override
    public final int getItemViewType(int position) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, "8daba20c57d829f97092585a27d35b8d", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, "8daba20c57d829f97092585a27d35b8d")).intValue();
        }
        // Each entry carries its own viewType, which onCreateViewHolder maps to a holder class. A
        // null entry falls back to RecyclerView's default type 0.
        PxeBaseAttr attr = attrs.get(position);
        if (attr != null) {
            return attr.viewType;
        }
        return super.getItemViewType(position);
    }

    /**
     * 设置属性
     */
    public final void setMode(ViewNode2 deNode) {
        if (PatchProxy.isSupport(new Object[]{deNode}, this, changeQuickRedirect, false, "35085db4aa91c14a5a32b2e79fa5e469", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{deNode}, this, changeQuickRedirect, false, "35085db4aa91c14a5a32b2e79fa5e469");
            return;
        }
        // A null node is ignored, leaving the previous node and its entries on screen.
        if (deNode == null) {
            return;
        }
        this.mode = deNode;

        //重新加载属性
        reloadAttrs();
        // Runs after reloadAttrs so the RecyclerView re-reads the count, view types and bindings
        // from the refilled list; without it the RecyclerView would not learn that the list
        // changed.
        notifyDataSetChanged();

    }

}
