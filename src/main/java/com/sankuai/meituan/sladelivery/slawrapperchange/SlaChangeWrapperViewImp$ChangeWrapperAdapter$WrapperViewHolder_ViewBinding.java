/*
 * Connects a WrapperViewHolder to the row views inside its item layout and later disconnects them.
 * The constructor looks up the select icon, title and fee views by id in the source view and
 * stores each one into the matching field of the holder. unbind sets those fields back to null and
 * drops the holder reference. One binding serves one holder, and unbind works only once per
 * binding.
 */
package com.sankuai.meituan.sladelivery.slawrapperchange;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class SlaChangeWrapperViewImp$ChangeWrapperAdapter$WrapperViewHolder_ViewBinding<T extends SlaChangeWrapperViewImp.ChangeWrapperAdapter.WrapperViewHolder>
        implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holder whose fields are filled here; it is set to null by unbind, which is how a repeated
     * unbind is detected.
     */
    protected T target;

    @UiThread
    public SlaChangeWrapperViewImp$ChangeWrapperAdapter$WrapperViewHolder_ViewBinding(T target,
                                                                                      View source) {
        // When PatchProxy.isSupport reports a redirect, accessDispatch handles the call and none
        // of the binding below runs.
        if (PatchProxy
                .isSupport(new Object[]{target, source}, this, changeQuickRedirect, false,
                        "d16d791409a19d62a4d7545cd007b9dc", 6917529027641081856L)) {
            PatchProxy
                    .accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false,
                            "d16d791409a19d62a4d7545cd007b9dc");
            return;
        }
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or the view is of another type, and the
        // quoted field name goes into that error message.
        target.mSelectIcon = Utils
                .findRequiredViewAsType(source, R.id.wrapper_select_icon, "field 'mSelectIcon'",
                        ImageView.class);
        target.mWrapperTitle = Utils
                .findRequiredViewAsType(source, R.id.wrapper_title, "field 'mWrapperTitle'",
                        TextView.class);
        target.mWrapperFee = Utils
                .findRequiredViewAsType(source, R.id.wrapper_fee, "field 'mWrapperFee'",
                        TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy
                .isSupport(new Object[0], this, changeQuickRedirect, false,
                        "6cbb1560ce47ad029ba27fc46fb20469", 4611686018427387904L)) {
            PatchProxy
                    .accessDispatch(new Object[0], this, changeQuickRedirect, false,
                            "6cbb1560ce47ad029ba27fc46fb20469");
            return;
        }
        T target = this.target;
        // A second unbind finds target already null and fails here instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mSelectIcon = null;
        target.mWrapperTitle = null;
        target.mWrapperFee = null;

        this.target = null;
    }
}
