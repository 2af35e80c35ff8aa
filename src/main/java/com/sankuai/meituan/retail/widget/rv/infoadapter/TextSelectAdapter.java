/*
 * Single-choice list of strings shown as text rows, with the selected row drawn in orange and the
 * others in black. The constructor fills the inherited items list and may preselect the first
 * entry. onBindViewHolder colors each row by comparing its string with the current selection and
 * wires the row's click to selectItem. selectItem moves the selection, asks RecyclerView to rebind
 * the old and new rows, and reports the choice to the listener. Several methods first ask
 * PatchProxy whether a redirect exists; if one does, they return its dispatched result instead of
 * running their body.
 */
package com.sankuai.meituan.retail.widget.rv.infoadapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.product.adapter.SelectableAdapter;
import com.sankuai.meituan.retail.product.adapter.fold.FoldListener;
import com.sankuai.wme.utils.text.TextResources;

import java.util.List;

public final class TextSelectAdapter extends SelectableAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holder for one text row; it looks up the statusText view once at creation so that binding
     * does not search the view tree again.
     */
    static final class TextViewHolder extends SelectableHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TextView textView;

        public TextViewHolder(@NonNull View view) {
            super(view);
            this.textView = (TextView) view.findViewById(R.id.statusText);
        }

        @Override
        public final void setSelectedState(boolean z) {
            if (z) {
                this.textView.setTextColor(TextResources.getColor4(R.color.retail_text_orange));
            } else {
                this.textView.setTextColor(TextResources.getColor4(R.color.retail_text_color_popupwindow_black));
            }
        }
    }

    static {
        Paladin.record(-351394142016847232L);
    }

    // Moves the selection to the clicked item and reports it to the listener.
    public static void selectItem(TextSelectAdapter adapter, SelectableAdapter.SelectableHolder holder, Object item) {
        // The redirect check reads SelectableAdapter.changeQuickRedirect, not this class's own
        // field.
        Object[] objArr = {holder, item};
        ChangeQuickRedirect changeQuickRedirect = SelectableAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, adapter, changeQuickRedirect, false, "6d81455b00d616f15353bb1f9b6d1d93", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, adapter, changeQuickRedirect, false, "6d81455b00d616f15353bb1f9b6d1d93");
        } else if (!item.equals(adapter.selected) || adapter.reselectable) {
            // The old row is notified before the selection moves and the new row after it, so both
            // rebind with the right color. Example: with items [A, B, C] and A selected, tapping C
            // notifies row 0, sets selected to C, notifies row 2, then calls onSelected(C).
            adapter.notifyItemChanged(adapter.items.indexOf(adapter.selected));
            adapter.selected = item;
            adapter.notifyItemChanged(adapter.items.indexOf(adapter.selected));
            // Without a listener the selection still changes and the rows still redraw.
            if (adapter.listener != null) {
                adapter.listener.onSelected(item);
            }
        }
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Every view type gets the same text row layout; the int argument is not read outside the
        // redirect.
        Object[] objArr = {viewGroup, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect = TextSelectAdapter.changeQuickRedirect;
        TextViewHolder textViewHolder;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "501fbf0454485fb01bc3fb0a239e1efb", 4611686018427387904L)) {
            textViewHolder = (TextViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "501fbf0454485fb01bc3fb0a239e1efb");
        } else {
            // attachToRoot is false because RecyclerView adds the row to the parent itself.
            textViewHolder = new TextViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(Paladin.trace(R.layout.retail_triangle_popupwindow_item_rv), viewGroup, false));
        }
        return textViewHolder;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The cast relies on holders coming from onCreateViewHolder, which builds only
        // TextViewHolder on both of its paths.
        final TextViewHolder textViewHolder = (TextViewHolder) viewHolder;
        Object[] objArr = {textViewHolder, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect = TextSelectAdapter.changeQuickRedirect;
        boolean z = true;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ec939a55d347ea5b663d12df75826233", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ec939a55d347ea5b663d12df75826233");
            return;
        }
        // Items are read as String, matching the List<String> the constructor copies in.
        final String str = (String) this.items.get(i);
        Object[] objArr2 = {str};
        ChangeQuickRedirect changeQuickRedirect2 = SelectableAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "235952b59f83f33227c51904e058899c", 4611686018427387904L)) {
            z = ((Boolean) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "235952b59f83f33227c51904e058899c")).booleanValue();
        } else if (this.selected == null || !str.equals(this.selected)) {
            z = false;
        }
        if (z) {
            textViewHolder.textView.setTextColor(TextResources.getColor4(R.color.retail_text_orange));
        } else {
            textViewHolder.textView.setTextColor(TextResources.getColor4(R.color.retail_text_color_popupwindow_black));
        }
        textViewHolder.textView.setText(str);
        // The click handler is set only when a listener exists at bind time, and it captures this
        // row's string rather than its position.
        if (this.listener != null) {
            textViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    selectItem(TextSelectAdapter.this, textViewHolder, str);
                }
            });
        }
    }

    public TextSelectAdapter(List<String> list, FoldListener<String> foldListener) {
        super(foldListener);
        Object[] objArr = {list, foldListener};
        ChangeQuickRedirect changeQuickRedirect = TextSelectAdapter.changeQuickRedirect;
        // This redirect check comes after super(foldListener), because Java requires the
        // superclass constructor to run first.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3ae4f77d74fdefce39622ba8ad0d219f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3ae4f77d74fdefce39622ba8ad0d219f");
            return;
        }
        Object[] objArr2 = {list};
        ChangeQuickRedirect changeQuickRedirect2 = SelectableAdapter.changeQuickRedirect;
        // A second redirect check, under SelectableAdapter's redirect field, wraps the
        // item-loading step.
        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "4401d8e46d83256c379465d00b0438dc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "4401d8e46d83256c379465d00b0438dc");
        } else {
            // Items are cleared before copying, so the adapter holds exactly the entries of the
            // given list.
            this.items.clear();
            if (!CollectionUtils2.isEmpty(list)) {
                this.items.addAll(list);
                // With selectFirstByDefault set, an input of [A, B] starts with A selected; an
                // empty list leaves the selection as it was.
                if (this.selectFirstByDefault) {
                    this.selected = list.get(0);
                }
            }
            // A full refresh is used because every row may have changed.
            notifyDataSetChanged();
        }
    }

    @NonNull
    private TextViewHolder createTextViewHolder(@NonNull ViewGroup viewGroup, int i) {
        Object[] objArr = {viewGroup, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect = TextSelectAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "501fbf0454485fb01bc3fb0a239e1efb", 4611686018427387904L)) {
            return (TextViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "501fbf0454485fb01bc3fb0a239e1efb");
        }
        return new TextViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(Paladin.trace(R.layout.retail_triangle_popupwindow_item_rv), viewGroup, false));
    }

    /**
     * Same steps as onBindViewHolder, but taking an already typed TextViewHolder and sharing its
     * redirect id strings.
     */
    private void bindViewHolder(@NonNull final TextViewHolder textViewHolder, int i) {
        Object[] objArr = {textViewHolder, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect = TextSelectAdapter.changeQuickRedirect;
        boolean z = true;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ec939a55d347ea5b663d12df75826233", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ec939a55d347ea5b663d12df75826233");
            return;
        }
        final String str = (String) this.items.get(i);
        Object[] objArr2 = {str};
        ChangeQuickRedirect changeQuickRedirect2 = SelectableAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "235952b59f83f33227c51904e058899c", 4611686018427387904L)) {
            z = ((Boolean) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "235952b59f83f33227c51904e058899c")).booleanValue();
        } else if (this.selected == null || !str.equals(this.selected)) {
            z = false;
        }
        if (z) {
            textViewHolder.textView.setTextColor(TextResources.getColor4(R.color.retail_text_orange));
        } else {
            textViewHolder.textView.setTextColor(TextResources.getColor4(R.color.retail_text_color_popupwindow_black));
        }
        textViewHolder.textView.setText(str);
        if (this.listener != null) {
            textViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    selectItem(TextSelectAdapter.this, textViewHolder, str);
                }
            });
        }
    }
}
