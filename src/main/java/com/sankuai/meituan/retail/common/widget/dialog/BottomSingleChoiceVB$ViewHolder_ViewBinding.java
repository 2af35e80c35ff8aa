/*
 * Connects the four child views of a single-choice row, including its radio button and content
 * ConstraintLayout, to the fields of BottomSingleChoiceVB.ViewHolder, and clears them on unbind.
 * Binding happens once, in the constructor. unbind may run only once, because the null target it
 * leaves behind makes a second call throw.
 */
package com.sankuai.meituan.retail.common.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class BottomSingleChoiceVB$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public BottomSingleChoiceVB.ViewHolder target;

    @UiThread
    public BottomSingleChoiceVB$ViewHolder_ViewBinding(BottomSingleChoiceVB.ViewHolder viewHolder, View view) {
        Object[] objArr = {viewHolder, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A redirect reported by PatchProxy takes over the constructor and leaves target null, so
        // a later unbind would throw.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c0e1427cb6539b2e57162efca2467f9b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c0e1427cb6539b2e57162efca2467f9b");
            return;
        }
        this.target = viewHolder;
        // Each lookup throws, naming the quoted field, when the id is absent or the view is not of
        // the given class.
        viewHolder.titleTV = Utils.findRequiredViewAsType(view, R.id.retail_common_title, "field 'titleTV'", TextView.class);
        viewHolder.subtitleTV = Utils.findRequiredViewAsType(view, R.id.retail_common_subtitle, "field 'subtitleTV'", TextView.class);
        viewHolder.choiceBtn = Utils.findRequiredViewAsType(view, R.id.retail_common_choice, "field 'choiceBtn'", RadioButton.class);
        viewHolder.contentCL = Utils.findRequiredViewAsType(view, R.id.retail_common_content, "field 'contentCL'", ConstraintLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        BottomSingleChoiceVB.ViewHolder viewHolder = this.target;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling the holder's fields drops its references to the row views.
        viewHolder.titleTV = null;
        viewHolder.subtitleTV = null;
        viewHolder.choiceBtn = null;
        viewHolder.contentCL = null;
    }
}
