/*
 * Butter Knife binding that wires three child views of a CIMChatEntryView into its fields and
 * later clears them. Construction looks up each view by id under the given root and fails if a
 * required view is missing or has the wrong type. The target reference is the only state and marks
 * whether the binding is still live. unbind may succeed only once, after which the three fields
 * are null.
 */
package com.sankuai.wme.imapi.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.imapi.R;

public class CIMChatEntryView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CIMChatEntryView target;

    @UiThread
    private CIMChatEntryView_ViewBinding(CIMChatEntryView cIMChatEntryView) {
        // The single-argument form uses the target view itself as the root to search for its
        // children.
        this(cIMChatEntryView, cIMChatEntryView);
        if (PatchProxy.isSupport(new Object[]{cIMChatEntryView}, this, changeQuickRedirect, false, "2dc3ac060de069112a86de61a836e187", 6917529027641081856L, new Class[]{CIMChatEntryView.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{cIMChatEntryView}, this, changeQuickRedirect, false, "2dc3ac060de069112a86de61a836e187", new Class[]{CIMChatEntryView.class}, void.class);
        }
    }

    @UiThread
    public CIMChatEntryView_ViewBinding(CIMChatEntryView cIMChatEntryView, View view) {
        // If PatchProxy reports a redirect, the dispatched code runs instead and none of the
        // fields are bound here.
        if (PatchProxy.isSupport(new Object[]{cIMChatEntryView, view}, this, changeQuickRedirect, false, "1dce1fb8a6303df83e4162f3e9f9df05", 6917529027641081856L, new Class[]{CIMChatEntryView.class, View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{cIMChatEntryView, view}, this, changeQuickRedirect, false, "1dce1fb8a6303df83e4162f3e9f9df05", new Class[]{CIMChatEntryView.class, View.class}, void.class);
            return;
        }
        this.target = cIMChatEntryView;
        // findRequiredViewAsType throws when the id is absent or the view is not a TextView; the
        // quoted field name is used in that error message.
        cIMChatEntryView.tvImChatEntry = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_im_chat_entry, "field 'tvImChatEntry'", TextView.class);
        // newImMsg is kept as a plain View, so only its presence is required, not its type.
        cIMChatEntryView.newImMsg = Utils.findRequiredView(view, R.id.new_im_msg, "field 'newImMsg'");
        cIMChatEntryView.tvUnreadCount = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_unread_count, "field 'tvUnreadCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c58d9666667c8089105ce19a6916d2bd", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c58d9666667c8089105ce19a6916d2bd", new Class[0], void.class);
            return;
        }
        CIMChatEntryView cIMChatEntryView = this.target;
        // A null target means unbind already ran, so a second call throws instead of passing
        // silently.
        if (cIMChatEntryView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind hit the check above; resetting the fields
        // then drops the target's references to the bound views.
        this.target = null;
        cIMChatEntryView.tvImChatEntry = null;
        cIMChatEntryView.newImMsg = null;
        cIMChatEntryView.tvUnreadCount = null;
    }
}
