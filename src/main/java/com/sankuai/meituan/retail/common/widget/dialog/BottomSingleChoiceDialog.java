/*
 * Shows a bottom sheet list of ChoiceItem rows in which at most one row is checked, and reports
 * the chosen value when the finish action is pressed. bindContent builds the adapter; its row
 * click handler moves both the check mark and the selectedItem field. setChoiceData fills the
 * header from a DialogConfig and records the pre-checked item as both selectedItem and
 * confirmedItem. The finish listener from setOnSelectListener calls onSelect only when
 * selectedItem is no longer that initial item. Dismissing clears both fields, so the initial
 * selection is restored only by a later setChoiceData call.
 */
package com.sankuai.meituan.retail.common.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.TagClickListener;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;

import java.util.List;

/**
 * T is the type of the value carried by each ChoiceItem, and the same type is handed to
 * OnSelectListener.onSelect.
 */
public final class BottomSingleChoiceDialog<T> extends BottomDialog2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null until bindContent runs; setChoiceData skips pushing items while it is null.
     */
    public DefaultMultiTypeAdapter adapter;
    /**
     * The item that was checked when the data was set; the finish handler compares it by reference
     * with selectedItem to decide whether anything changed.
     */
    @Nullable
    public ChoiceItem<T> confirmedItem;
    /**
     * The row currently shown as checked, whether it was checked initially or by a tap; it is null
     * when nothing is checked or after a dismiss.
     */
    @Nullable
    public ChoiceItem<T> selectedItem;

    /**
     * Receives the chosen item's value field, not the ChoiceItem itself.
     */
    public interface OnSelectListener<T> {
        void onSelect(T t);
    }

    static {
        Paladin.record(1545113867771884375L);
    }

    public BottomSingleChoiceDialog(Context context) {
        super(context);
        Object[] objArr = new Object[]{context};
        ChangeQuickRedirect changeQuickRedirect = BottomSingleChoiceDialog.changeQuickRedirect;
        // When PatchProxy.isSupport reports a redirect for this call, accessDispatch runs instead,
        // and the dismiss listener below is not installed.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "17041cb53f614fb7e099c11c46df95e2", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "17041cb53f614fb7e099c11c46df95e2");
        } else if (this.dialog != null) {
            // Both selections are reset whenever the dialog is dismissed
            this.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onDismiss(DialogInterface dialogInterface) {
                    BottomSingleChoiceDialog.this.selectedItem = null;
                    BottomSingleChoiceDialog.this.confirmedItem = null;
                }
            });
        }
    }

    @Override
    public final int getLayoutId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BottomSingleChoiceDialog.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6c3b80236e85640c7d095e4ff8455883", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6c3b80236e85640c7d095e4ff8455883")).intValue();
        }
        // The layout must contain retail_common_choice_list, because bindContent looks up the
        // RecyclerView by that id.
        return Paladin.trace(R.layout.retail_common_bottom_choice);
    }

    @Override
    public final void bindContent(View view) {
        Object[] objArr = new Object[]{view};
        ChangeQuickRedirect changeQuickRedirect = BottomSingleChoiceDialog.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "60e8cddfef68ae3cc1f5008c078329dd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "60e8cddfef68ae3cc1f5008c078329dd");
            return;
        }
        // The adapter is kept in a field so that setChoiceData, called later, can hand it the
        // items.
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.retail_common_choice_list);
        this.adapter = buildDialog();
        recyclerView.setAdapter(this.adapter);
    }

    @NonNull
    private DefaultMultiTypeAdapter buildDialog() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BottomSingleChoiceDialog.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "fc48774d809ddb08c5758b8623ae16b2", 4611686018427387904L)) {
            return (DefaultMultiTypeAdapter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "fc48774d809ddb08c5758b8623ae16b2");
        }
        // Declared final so that the click listener below can refresh rows on this same adapter.
        final DefaultMultiTypeAdapter defaultMultiTypeAdapter = new DefaultMultiTypeAdapter();
        BottomSingleChoiceVB bottomSingleChoiceVB = new BottomSingleChoiceVB();
        bottomSingleChoiceVB.setClickListener(new TagClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onTagClick(View view, @Nullable Object obj) {
                // The tag object is assumed to be a ChoiceItem or null; any other type would throw
                // ClassCastException at this cast.
                ChoiceItem choiceItem = (ChoiceItem) obj;
                Object[] objArr = new Object[]{view, choiceItem};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, redirect, false, "57f943432fe9be23d50c6388ce7190f8", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, redirect, false, "57f943432fe9be23d50c6388ce7190f8");
                    return;
                }
                selectItem(view, choiceItem);
            }

            private void selectItem(View view, @Nullable ChoiceItem choiceItem) {
                Object[] objArr = new Object[]{view, choiceItem};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                // i holds the row index of the previous selection, and -1 means there was none. A
                // null item, or a tap on an item equal to the current selection, leaves everything
                // unchanged.
                int i = -1;
                if (PatchProxy.isSupport(objArr, this, redirect, false, "57f943432fe9be23d50c6388ce7190f8", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, redirect, false, "57f943432fe9be23d50c6388ce7190f8");
                } else if (choiceItem != null && !choiceItem.equals(BottomSingleChoiceDialog.this.selectedItem)) {
                    // Uncheck the previous item and refresh both rows
                    if (BottomSingleChoiceDialog.this.selectedItem != null) {
                        // Example: selectedItem has index 2 and the user taps the item with index
                        // 5. Row 2 is unchecked and refreshed, then row 5 is checked and
                        // refreshed. The ChoiceItem's own index field must match its adapter
                        // position, or the wrong rows redraw.
                        i = BottomSingleChoiceDialog.this.selectedItem.index;
                        BottomSingleChoiceDialog.this.selectedItem.checked = false;
                    }
                    BottomSingleChoiceDialog.this.selectedItem = choiceItem;
                    choiceItem.checked = true;
                    if (i != -1) {
                        defaultMultiTypeAdapter.notifyItemChanged(i);
                    }
                    defaultMultiTypeAdapter.notifyItemChanged(choiceItem.index);
                }
            }
        });
        defaultMultiTypeAdapter.registerViewType(ChoiceItem.class, bottomSingleChoiceVB);
        return defaultMultiTypeAdapter;
    }

    @Override
    public final boolean hasHeader() {
        // The header area always exists. applyChoiceData hides it when no DialogConfig is given.
        return true;
    }

    /**
     * Order matters: the header is set first, then the initial selection, then the adapter items.
     * If several items are checked, each one overwrites the previous, so the last checked item in
     * list order becomes selectedItem and confirmedItem. If none is checked, both fields keep
     * their current values.
     */
    public final void setChoiceData(DialogConfig dialogConfig, List<ChoiceItem<T>> list) {
        Object[] objArr = new Object[]{dialogConfig, list};
        ChangeQuickRedirect changeQuickRedirect = BottomSingleChoiceDialog.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "02f9c06b129b5ef8b357bc9c3721b817", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "02f9c06b129b5ef8b357bc9c3721b817");
            return;
        }
        applyChoiceData(dialogConfig);
        // A null list records no selection, yet it is still passed on to the adapter below.
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                ChoiceItem<T> choiceItem = list.get(i);
                if (choiceItem.checked) {
                    setInitialSelection(choiceItem);
                }
            }
        }
        // If bindContent has not run yet, the list is not stored anywhere here, and only the
        // header and selection take effect.
        if (this.adapter != null) {
            this.adapter.setItems(list);
        }
    }

    private void setChoiceItems(List<ChoiceItem<T>> list) {
        Object[] objArr = new Object[]{list};
        ChangeQuickRedirect changeQuickRedirect = BottomSingleChoiceDialog.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7824fa726aaccd16fcd4588de7530156", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7824fa726aaccd16fcd4588de7530156");
            return;
        }
        // Passes a null config, which hides the header.
        setChoiceData(null, list);
    }

    private void applyChoiceData(DialogConfig dialogConfig) {
        Object[] objArr = new Object[]{dialogConfig};
        ChangeQuickRedirect changeQuickRedirect = BottomSingleChoiceDialog.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6ceafb95e365f1ad9e75b67802d45c47", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6ceafb95e365f1ad9e75b67802d45c47");
        } else if (dialogConfig == null) {
            // With no config there is neither a title nor a subtitle to show, so the header is
            // removed.
            hideHeader();
        } else {
            // An empty title leaves the subtitle unchanged rather than clearing it.
            if (!TextUtils.isEmpty(dialogConfig.title)) {
                setSubtitle(dialogConfig.title);
            }
            // config.content is shown as the dialog title.
            setTitle(dialogConfig.content);
        }
    }

    /**
     * Setting both fields to the same object makes the finish check see no change until the user
     * taps a different row.
     */
    private void setInitialSelection(ChoiceItem<T> choiceItem) {
        this.selectedItem = choiceItem;
        this.confirmedItem = choiceItem;
    }

    public final void setOnSelectListener(final OnSelectListener<T> onSelectListener) {
        Object[] objArr = new Object[]{onSelectListener};
        ChangeQuickRedirect changeQuickRedirect = BottomSingleChoiceDialog.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b1443941e4d0d2923efbe5e08323b9a8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b1443941e4d0d2923efbe5e08323b9a8");
        } else if (onSelectListener != null) {
            // A null listener installs nothing, so any finish listener set earlier stays in place.
            setFinishListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    BottomSingleChoiceDialog.this.dismiss();
                    // Only report a selection that differs from the initially checked item
                    if (BottomSingleChoiceDialog.this.selectedItem != null && BottomSingleChoiceDialog.this.confirmedItem != BottomSingleChoiceDialog.this.selectedItem) {
                        // The comparison is by reference. Example: initial item A, the user taps B
                        // and then A again, so selectedItem is A again, equal to confirmedItem,
                        // and nothing is reported.
                        onSelectListener.onSelect(BottomSingleChoiceDialog.this.selectedItem.value);
                    }
                }
            });
        }
    }
}
