/*
 * Connects a NormalTextViewHolder to its text view and later releases it. The constructor finds
 * the required TextView by id in the row's view and stores it in the holder's mTextView. unbind
 * clears that field and the stored target, and a second unbind call throws.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class NormalRecyclerViewAdapter$NormalTextViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Holder being bound; it becomes null in unbind, which is how a repeated unbind is detected.
     */
    private NormalRecyclerViewAdapter.NormalTextViewHolder target;

    @UiThread
    public NormalRecyclerViewAdapter$NormalTextViewHolder_ViewBinding(NormalRecyclerViewAdapter.NormalTextViewHolder target, View source) {
        // If a Robust patch handles this constructor, nothing is bound and target stays null, so a
        // later unbind would throw.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, patchRedirect, false, "bb5dfa393633a823298b6b1fbeda933c", 6917529027641081856L, new Class[]{NormalRecyclerViewAdapter.NormalTextViewHolder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, patchRedirect, false, "bb5dfa393633a823298b6b1fbeda933c", new Class[]{NormalRecyclerViewAdapter.NormalTextViewHolder.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // ButterKnife's findRequiredViewAsType throws if source has no view with this id, and the
        // message names the field, so a layout without the view fails here instead of leaving
        // mTextView null.
        target.mTextView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'mTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "ad09c2860af5d81cf0f9a257097aee0b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "ad09c2860af5d81cf0f9a257097aee0b", new Class[0], Void.TYPE);
            return;
        }
        NormalRecyclerViewAdapter.NormalTextViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the field is released, so any later unbind reaches the exception above.
        this.target = null;

        target.mTextView = null;
    }
}
