/*
 * Adapter base that builds each row through createViewHolder and fills it through bindViewHolder.
 * A recycled row is reused only when it is an ItemView and its stored view type matches the type
 * for the position. The view type is kept as a tag on the row's root view under CARD_TYPE_TAG_KEY.
 * Subclasses with several layouts override getItemViewType.
 */
package com.sankuai.wme.baseui.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * 按 view type 复用 {@link ItemView} 的 Adapter 基类
 */

public abstract class ViewHolderAdapter<M, V extends ItemView> extends ItemListAdapter<M> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int DEFAULT_VIEW_TYPE = 0;
    public static final int CARD_TYPE_TAG_KEY = R.id.card_type;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object[] os = new Object[]{new Integer(position), convertView, parent};
        ChangeQuickRedirect changeQuickRedirect = ViewHolderAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "8cb340d610e437bb61348001528394f7", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "8cb340d610e437bb61348001528394f7");
        }
        int type = getItemViewType(position);
        // 复用 convertView 前比对其记录的 view type
        int prevType = convertView == null ? 0 : (int) convertView.getTag(CARD_TYPE_TAG_KEY);
        V viewHolder;
        View view;
        if (convertView instanceof ItemView && type == prevType) {
            viewHolder = (V) convertView;
            view = viewHolder.getView();
        } else {
            viewHolder = createViewHolder(parent, type);
            view = viewHolder.getView();
            // Only fresh rows are tagged, because a reused row already carries the same type.
            view.setTag(CARD_TYPE_TAG_KEY, type);
        }
        bindViewHolder(viewHolder, position, getItem(position));

        return view;
    }

    @Override
    public int getItemViewType(int position) {
        return DEFAULT_VIEW_TYPE;
    }

    public abstract void bindViewHolder(V viewHolder, int position, M item);

    public abstract V createViewHolder(ViewGroup parent, int viewType);
}
