/*
 * Connects the three child views of a multiple-choice row to the fields of
 * BottomMultipleChoiceVB.ViewHolder in the ButterKnife style, and clears them again. The
 * constructor looks each view up by id and type. unbind may be called only once afterward, since a
 * second call finds target null and throws.
 */
package com.sankuai.meituan.retail.common.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class BottomMultipleChoiceVB$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public BottomMultipleChoiceVB.ViewHolder target;

    @UiThread
    public BottomMultipleChoiceVB$ViewHolder_ViewBinding(BottomMultipleChoiceVB.ViewHolder viewHolder, View view) {
        Object[] objArr = {viewHolder, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a redirect for this constructor, the call is dispatched there
        // and none of the fields below are bound.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "db8f8e9fee434becd197a663055f1883", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "db8f8e9fee434becd197a663055f1883");
            return;
        }
        this.target = viewHolder;
        // Each lookup throws an exception naming the quoted field if the id is missing or the view
        // has another type, so a layout change breaks binding as soon as the row is created.
        viewHolder.titleTV = Utils.findRequiredViewAsType(view, R.id.retail_common_title, "field 'titleTV'", TextView.class);
        viewHolder.subtitleTV = Utils.findRequiredViewAsType(view, R.id.retail_common_subtitle, "field 'subtitleTV'", TextView.class);
        viewHolder.choiceBtn = Utils.findRequiredViewAsType(view, R.id.retail_common_choice, "field 'choiceBtn'", CheckBox.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        BottomMultipleChoiceVB.ViewHolder viewHolder = this.target;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        viewHolder.titleTV = null;
        viewHolder.subtitleTV = null;
        viewHolder.choiceBtn = null;
    }
}
