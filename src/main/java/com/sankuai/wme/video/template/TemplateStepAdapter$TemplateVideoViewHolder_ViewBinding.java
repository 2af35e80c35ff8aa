/*
 * Connects the views of one template step row to the holder's public fields, and disconnects them
 * again. The constructor looks up each view by resource ID in the inflated row and stores it on
 * the target holder. It keeps that holder so that unbind can null the same fields later. Each
 * binding can be undone only once: the cleared target field marks it as spent, and a second unbind
 * throws.
 */
package com.sankuai.wme.video.template;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.video.view.VerticalDottedLineView;

public class TemplateStepAdapter$TemplateVideoViewHolder_ViewBinding implements Unbinder {
    /**
     * Static and shared by every instance; the constructor passes it to PatchProxy to decide
     * whether to redirect construction.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Cleared by unbind, and that cleared state is how a repeated unbind is detected.
     */
    public TemplateStepAdapter.TemplateVideoViewHolder target;

    @UiThread
    public TemplateStepAdapter$TemplateVideoViewHolder_ViewBinding(TemplateStepAdapter.TemplateVideoViewHolder target, View source) {
        Object[] args = new Object[]{target, source};
        ChangeQuickRedirect changeQuickRedirect = TemplateStepAdapter$TemplateVideoViewHolder_ViewBinding.changeQuickRedirect;
        // When PatchProxy.isSupport reports a redirect, the arguments go to accessDispatch instead
        // and the constructor returns early, so none of the holder's fields are assigned.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "5cad863721795171adf1b6e1830400b6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "5cad863721795171adf1b6e1830400b6");
            return;
        }
        this.target = target;
        // Each lookup requires a view with that ID in source, of the given class; otherwise it
        // throws, and the quoted field name goes into the message so the failing field can be
        // identified.
        target.mTemplateListOrder = Utils.findRequiredViewAsType(source, R.id.template_list_order, "field 'mTemplateListOrder'", TextView.class);
        target.mTemplateListTitle = Utils.findRequiredViewAsType(source, R.id.template_list_title, "field 'mTemplateListTitle'", TextView.class);
        target.mTemplateListEdit = Utils.findRequiredViewAsType(source, R.id.template_list_edit, "field 'mTemplateListEdit'", TextView.class);
        target.mTemplateListShootBtn = Utils.findRequiredViewAsType(source, R.id.template_list_shoot_btn, "field 'mTemplateListShootBtn'", Button.class);
        target.mVerticalDashDivider = Utils.findRequiredViewAsType(source, R.id.vertical_dash_divider, "field 'mVerticalDashDivider'", VerticalDottedLineView.class);
        target.mTemplateListImage = Utils.findRequiredViewAsType(source, R.id.template_list_image, "field 'mTemplateListImage'", ImageView.class);
        target.mTemplateListSuggestTitle = Utils.findRequiredViewAsType(source, R.id.template_list_suggest_title, "field 'mTemplateListSuggestTitle'", TextView.class);
        target.mTemplateListSuggestLength = Utils.findRequiredViewAsType(source, R.id.template_list_suggest_length, "field 'mTemplateListSuggestLength'", TextView.class);
        target.mTemplateListLength = Utils.findRequiredViewAsType(source, R.id.template_list_length, "field 'mTemplateListLength'", TextView.class);
    }

    /**
     * Subclasses that override unbind must call this version so the holder's view fields are still
     * released.
     */
    @Override
    @CallSuper
    public void unbind() {
        TemplateStepAdapter.TemplateVideoViewHolder target = this.target;
        // A null target means this binding was already undone, so a second call fails loudly
        // instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, then each view reference, so neither this binding nor the
        // holder keeps the row's views reachable.
        this.target = null;
        target.mTemplateListOrder = null;
        target.mTemplateListTitle = null;
        target.mTemplateListEdit = null;
        target.mTemplateListShootBtn = null;
        target.mVerticalDashDivider = null;
        target.mTemplateListImage = null;
        target.mTemplateListSuggestTitle = null;
        target.mTemplateListSuggestLength = null;
        target.mTemplateListLength = null;
    }
}
