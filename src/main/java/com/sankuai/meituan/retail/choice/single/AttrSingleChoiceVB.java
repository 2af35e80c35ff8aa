/*
 * Turns AttrChoiceItem entries into RecyclerView rows for a single-choice list. onCreateViewHolder
 * wraps a row view in a ViewHolder, and onBindViewHolder casts holder and item and passes them to
 * bindItem. bindItem hides null rows, shows the hint as the title and marks a checked item with a
 * tick and bold dark text. Row clicks and long clicks go to the base adapter's listeners, which
 * are read only when each event fires.
 */
package com.sankuai.meituan.retail.choice.single;

import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.choice.AttrChoiceItem;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.common.widget.recyclerview.BaseViewHolder2;
import com.sankuai.meituan.retail.util.ContextUtil;

public final class AttrSingleChoiceVB extends BaseViewHolderAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6280339447405679421L);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, Object item, int pos) {
        // These casts are unchecked: the holder must come from onCreateViewHolder here and the
        // item must be an AttrChoiceItem or null, or a ClassCastException is thrown.
        bindItem((ViewHolder) holder, (AttrChoiceItem) item, pos);
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(View view) {
        return newViewHolder(view);
    }

    @NonNull
    private ViewHolder newViewHolder(View itemView) {
        // Each PatchProxy check lets a registered patch replace the method body and return its
        // result instead.
        if (PatchProxy.isSupport(new Object[]{itemView}, this, changeQuickRedirect, false, "a9b0067fe3aaed5a1c8772e456f09ab0", 4611686018427387904L)) {
            return (ViewHolder) PatchProxy.accessDispatch(new Object[]{itemView}, this, changeQuickRedirect, false, "a9b0067fe3aaed5a1c8772e456f09ab0");
        }
        return new ViewHolder(itemView);
    }

    private void bindItem(@NonNull final ViewHolder viewHolder, AttrChoiceItem item, int pos) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, item, new Integer(pos)}, this, changeQuickRedirect, false, "1e0368f4f46a9145b3766075e83f0dd5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, item, new Integer(pos)}, this, changeQuickRedirect, false, "1e0368f4f46a9145b3766075e83f0dd5");
            return;
        }

        // A null item collapses the row to GONE so it takes no space; since holders are recycled,
        // a real item must set VISIBLE again below.
        if (item == null) {
            viewHolder.itemView.setVisibility(View.GONE);
            return;
        }

        viewHolder.itemView.setVisibility(View.VISIBLE);

        viewHolder.titleTV.setText(item.hint);
        // The description is shown only when getLabel() is true; its text is never set here, so it
        // keeps what the layout gives it.
        viewHolder.titleDesc.setVisibility(item.getLabel() ? View.VISIBLE : View.GONE);

        // Both branches set tick visibility, typeface and colour, so a recycled row that was
        // checked is fully reset when bound to an unchecked item.
        if (item.checked) {
            viewHolder.tickImage.setVisibility(View.VISIBLE);
            viewHolder.titleTV.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            viewHolder.titleTV.setTextColor(ContextUtil.getColor(R.color.retail_im_base_color_151515));
        } else {
            viewHolder.tickImage.setVisibility(View.GONE);
            viewHolder.titleTV.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            viewHolder.titleTV.setTextColor(ContextUtil.getColor(R.color.retail_im_base_color_333333));
        }

        // New listeners are set on every bind; getClickListener() is read inside onClick, so a
        // listener changed after binding is still used and a null one makes the click do nothing.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (getClickListener() != null) {
                    getClickListener().onClick(view);
                }
            }
        });
        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public final boolean onLongClick(View view) {
                if (getLongClickListener() != null) {
                    getLongClickListener().onLongClick(view);
                }
                // Returning true consumes the long press even when no listener is set, so no click
                // follows it.
                return true;
            }
        });
    }

    @Override
    public final int getLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cdb8836dc476d9301b447ded0b542afd", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cdb8836dc476d9301b447ded0b542afd")).intValue();
        }
        return Paladin.trace(R.layout.retail_product_dynamic_single_choice_item);
    }

    /**
     * Its three view fields are filled by AttrSingleChoiceVB$ViewHolder_ViewBinding and set back
     * to null by its unbind.
     */
    static class ViewHolder extends BaseViewHolder2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(2131496602)
        public TextView titleTV;
        @BindView(2131496601)
        public TextView titleDesc;
        @BindView(2131496603)
        public ImageView tickImage;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
