/*
 * Wires the three views of one title-editing row into the fields of an EditViewHolder, and later
 * clears them. The constructor looks up each view by id inside the row's root view and stores it
 * in the holder, failing at once if a view is missing or has the wrong type. unbind nulls those
 * fields and the stored target, so it can succeed only once per binding. Both methods first let
 * PatchProxy take over the call.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.add.onLine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class EditPosterTitleAdapter$EditViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holder being bound. It becomes null after unbind, which is how a second unbind is detected.
     */
    private EditPosterTitleAdapter.EditViewHolder target;

    @UiThread
    public EditPosterTitleAdapter$EditViewHolder_ViewBinding(EditPosterTitleAdapter.EditViewHolder target, View source) {
        // When PatchProxy reports a replacement through changeQuickRedirect, the call is
        // dispatched there and no view is looked up.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "b7b8cb5fe0f0d06ebe7ce96678ceeda1", 6917529027641081856L, new Class[]{EditPosterTitleAdapter.EditViewHolder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "b7b8cb5fe0f0d06ebe7ce96678ceeda1", new Class[]{EditPosterTitleAdapter.EditViewHolder.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // The description string only labels the error raised when the view is absent or is not an
        // EditText.
        target.mItemEditTxt = Utils.findRequiredViewAsType(source, R.id.item_edit_txt, "field 'mItemEditTxt'", EditText.class);
        target.mItemEditLimit = Utils.findRequiredViewAsType(source, R.id.item_edit_limit, "field 'mItemEditLimit'", TextView.class);
        target.mItemEditLine = Utils.findRequiredView(source, R.id.item_edit_line, "field 'mItemEditLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dbcc10a8accf68bcb64078e1f37680cb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dbcc10a8accf68bcb64078e1f37680cb", new Class[0], Void.TYPE);
            return;
        }
        EditPosterTitleAdapter.EditViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields means any later unbind fails the null check above
        // instead of passing again.
        this.target = null;
        target.mItemEditTxt = null;
        target.mItemEditLimit = null;
        target.mItemEditLine = null;
    }
}
