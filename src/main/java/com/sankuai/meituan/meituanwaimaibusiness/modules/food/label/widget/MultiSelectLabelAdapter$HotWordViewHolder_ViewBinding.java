/*
 * Binds the label TextView of a MultiSelectLabelAdapter.HotWordViewHolder for ButterKnife. It
 * takes the view from the holder's item view by id tv_label and clears it again on unbind. Only
 * the target-and-source constructor is offered, and both methods first offer the call to
 * PatchProxy through patchRedirect.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class MultiSelectLabelAdapter$HotWordViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The holder whose field was bound; null after unbind.
     */
    private MultiSelectLabelAdapter.HotWordViewHolder target;


    @UiThread
    public MultiSelectLabelAdapter$HotWordViewHolder_ViewBinding(MultiSelectLabelAdapter.HotWordViewHolder target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, patchRedirect, false, "ea5eb35a47ef1ba4015b09b1dcf4bbe8", 6917529027641081856L, new Class[]{MultiSelectLabelAdapter.HotWordViewHolder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, patchRedirect, false, "ea5eb35a47ef1ba4015b09b1dcf4bbe8", new Class[]{MultiSelectLabelAdapter.HotWordViewHolder.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // Fails if the item view has no view with id tv_label or it is not a TextView.
        target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "38f611219ec2181b9ef854fd17dbc1b3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "38f611219ec2181b9ef854fd17dbc1b3", new Class[0], Void.TYPE);
            return;
        }
        MultiSelectLabelAdapter.HotWordViewHolder hotWordViewHolder = this.target;
        // A repeated unbind throws, because target was already set to null by the first call.
        if (hotWordViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        hotWordViewHolder.tvLabel = null;
    }
}
