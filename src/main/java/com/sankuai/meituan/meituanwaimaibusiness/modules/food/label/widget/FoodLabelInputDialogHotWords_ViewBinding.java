/*
 * Binds FoodLabelInputDialogHotWords to its views. Construction lets the base binding run first,
 * then finds the required multi_select view under the given root and stores it in recyclerWords.
 * unbind clears that field and then calls the base unbind. Each method first asks PatchProxy
 * whether a patch takes its place.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodLabelInputDialogHotWords_ViewBinding extends FoodLabelBaseDialog_ViewBinding {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * The bound dialog. It becomes null after unbind, which is how a second unbind is detected.
     */
    private FoodLabelInputDialogHotWords target;

    @UiThread
    private FoodLabelInputDialogHotWords_ViewBinding(FoodLabelInputDialogHotWords target) {
        // Uses the dialog window's decor view as the root, so the window must already exist when
        // this runs.
        this(target, target.getWindow().getDecorView());
        // The check comes after the delegated constructor has finished binding. A dispatched patch
        // therefore runs in addition to that binding, not in place of it.
        if (PatchProxy.isSupport(new Object[]{target}, this, patchRedirect, false, "721c7d168340e9ef5915a6508386a629", 6917529027641081856L, new Class[]{FoodLabelInputDialogHotWords.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, patchRedirect, false, "721c7d168340e9ef5915a6508386a629", new Class[]{FoodLabelInputDialogHotWords.class}, Void.TYPE);
        }
    }

    @UiThread
    public FoodLabelInputDialogHotWords_ViewBinding(FoodLabelInputDialogHotWords target, View source) {
        // The base bindings are set up before the patch check, so they happen even when a patch
        // takes over the rest.
        super(target, source);
        if (PatchProxy.isSupport(new Object[]{target, source}, this, patchRedirect, false, "1a695ffd7581f86088261bb708fba73e", 6917529027641081856L, new Class[]{FoodLabelInputDialogHotWords.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, patchRedirect, false, "1a695ffd7581f86088261bb708fba73e", new Class[]{FoodLabelInputDialogHotWords.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // Throws if the root has no view with this id or the view is not a MultiLabelSelectWidget.
        // The quoted field name is used in that error message.
        target.recyclerWords = Utils.findRequiredViewAsType(source, R.id.multi_select, "field 'recyclerWords'", MultiLabelSelectWidget.class);
    }

    @Override // com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget.FoodLabelBaseDialog_ViewBinding
    public void unbind() {
        if (!PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "7412ba4394158dcb352a16157d5cc275", 4611686018427387904L, new Class[0], Void.TYPE)) {
            FoodLabelInputDialogHotWords target = this.target;
            if (target == null) {
                // Unbinding twice is treated as an error, not ignored.
                throw new IllegalStateException("Bindings already cleared.");
            }
            // This class clears its own reference and field first, and only then lets the base
            // class clear its bindings.
            this.target = null;
            target.recyclerWords = null;
            super.unbind();
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "7412ba4394158dcb352a16157d5cc275", new Class[0], Void.TYPE);
    }
}
