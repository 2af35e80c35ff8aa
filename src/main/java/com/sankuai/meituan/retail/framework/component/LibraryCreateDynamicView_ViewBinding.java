/*
 * Binds LibraryCreateDynamicView's two TextView fields from an inflated layout and clears them on
 * unbind. Construction assigns the target and both fields, and unbind nulls them and throws if
 * called again, so each binding supports a single unbind.
 */
package com.sankuai.meituan.retail.framework.component;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class LibraryCreateDynamicView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public LibraryCreateDynamicView target;

    static {
        Paladin.record(-590390060904738285L);
    }

    @UiThread
    public LibraryCreateDynamicView_ViewBinding(LibraryCreateDynamicView libraryCreateDynamicView, View view) {
        Object[] objArr = {libraryCreateDynamicView, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch is registered, it replaces the constructor body, and the target and both
        // fields stay unassigned.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "05e63daf3368bf6aeb88ba709e2847cc", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "05e63daf3368bf6aeb88ba709e2847cc");
            return;
        }
        this.target = libraryCreateDynamicView;
        libraryCreateDynamicView.libraryStatement = Utils.findRequiredViewAsType(view, R.id.libraryStatement, "field 'libraryStatement'", TextView.class);
        // The view with id retail_create_from_library becomes librarySkip; a missing id or a
        // non-TextView there makes the lookup throw.
        libraryCreateDynamicView.librarySkip = Utils.findRequiredViewAsType(view, R.id.retail_create_from_library, "field 'librarySkip'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        LibraryCreateDynamicView libraryCreateDynamicView = this.target;
        // Clearing target first marks this binding as spent, which is how a repeated unbind is
        // detected.
        if (libraryCreateDynamicView != null) {
            this.target = null;
            libraryCreateDynamicView.libraryStatement = null;
            libraryCreateDynamicView.librarySkip = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
