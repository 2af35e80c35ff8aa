/*
 * Keeps the dialog's selected-term list in step with the hot-word labels. Each selection change
 * maps the position to its word. A selection appends a new term built from that word, and a
 * deselection removes the stored term with that name. This list is what the completion listener
 * later passes to the dialog's callback.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.wmproductapi.data.WmProductSearchTermVo;

/**
 * Adds or removes the term of a hot word when its selection changes.
 */
public final class FoodLabelInputDialogHotWords$2 implements MultiSelectLabelAdapter.SelectListener {

    public static ChangeQuickRedirect quickRedirect;
    public final FoodLabelInputDialogHotWords dialog;

    public FoodLabelInputDialogHotWords$2(FoodLabelInputDialogHotWords foodLabelInputDialogHotWords) {
        this.dialog = foodLabelInputDialogHotWords;
    }

    @Override
    public final void onItemSelected(View view, int position, boolean selected) {
        // When PatchProxy reports a patch, the whole call goes to it and the list is left
        // untouched here.
        if (PatchProxy.isSupport(new Object[]{view, new Integer(position), new Byte(selected ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "cbb8dd7332ed8665055c6972e0ef60fa", 4611686018427387904L, new Class[]{View.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(position), new Byte(selected ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "cbb8dd7332ed8665055c6972e0ef60fa", new Class[]{View.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Null when the position falls outside the hot-word list.
        String word = FoodLabelInputDialogHotWords.hotWordOf(this.dialog, position);
        if (selected) {
            // A new term is appended on each selection. There is no check for an existing term
            // with the same name.
            WmProductSearchTermVo term = WmProductSearchTermVo.from(word);
            FoodLabelInputDialogHotWords.selectedTermsOf(this.dialog).add(term);
        } else {
            // Removal uses the stored term found by name, so ArrayList.remove matches an actual
            // element. If no name matches, null is passed, and nothing is removed unless the list
            // holds a null entry.
            WmProductSearchTermVo term = FoodLabelInputDialogHotWords.selectedTermOf(this.dialog, word);
            FoodLabelInputDialogHotWords.selectedTermsOf(this.dialog).remove(term);
        }
    }
}
