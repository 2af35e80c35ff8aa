/*
 * ButterKnife binding that assigns a BottomMenuVB.ViewHolder's title and subtitle TextViews from
 * its item view, and nulls them again on unbind.
 */
package com.sankuai.meituan.retail.common.widget.popupwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class BottomMenuVB$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public BottomMenuVB.ViewHolder target;

    /**
     * Both views are looked up by id in view. findRequiredViewAsType throws if either is missing
     * or is not a TextView, and the quoted field name appears in its message.
     */
    @UiThread
    public BottomMenuVB$ViewHolder_ViewBinding(BottomMenuVB.ViewHolder viewHolder, View view) {
        Object[] objArr = {viewHolder, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6526b9f3d52e4f8266a51dedeb4cb55d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6526b9f3d52e4f8266a51dedeb4cb55d");
            return;
        }
        // The holder is stored so that unbind can clear the same instance later.
        this.target = viewHolder;
        viewHolder.titleTV = Utils.findRequiredViewAsType(view, R.id.retail_common_title, "field 'titleTV'", TextView.class);
        viewHolder.subtitleTV = Utils.findRequiredViewAsType(view, R.id.retail_common_subtitle, "field 'subtitleTV'", TextView.class);
    }

    /**
     * Only one unbind is allowed per binding; a second call finds target null and throws
     * IllegalStateException.
     */
    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        BottomMenuVB.ViewHolder viewHolder = this.target;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        viewHolder.titleTV = null;
        viewHolder.subtitleTV = null;
    }
}
