/*
 * Binds one attribute row for a RecyclerView: the constructor inflates the item layout and finds
 * the name and value text views, and bind copies the attribute's name and the second element of
 * its pair into them.
 */
package com.meituan.android.uitool.biz.attr.dialog.viewholder;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.uitool.biz.attr.dialog.mode.PxeBaseAttr;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public final class AttrItemViewHolder extends ViewHolderBase<String, String> {

    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(2201469299568292990L);
    }

    @Nullable
    public TextView attrNameView;

    @Nullable
    public TextView attrValueView;

    public AttrItemViewHolder(ViewGroup parent) {
        // Inflating with a null root attaches nothing and drops the layout root's params;
        // RecyclerView attaches the row itself later.
        super(View.inflate(parent.getContext(), Paladin.trace(R.layout.pxe_attr_dialog_item), null));
        this.attrNameView = itemView.findViewById(R.id.attrName);
        this.attrValueView = itemView.findViewById(R.id.attrValue);
    }

    @Override
    public final void bind(PxeBaseAttr<String, String> attr) {

        if (null == attr) {
            return;
        }
        if (null != attrNameView) {
            attrNameView.setText(attr.getName());
        }
        if (null != attrValueView) {
            // A null pair sets null text, which TextView shows as empty.
            attrValueView.setText(attr.pair == null ? null : attr.pair.second);
        }
    }
}
