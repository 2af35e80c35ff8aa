/*
 * Connects an EditViewHolder's three view fields to the matching views inside a row's root view,
 * and clears them again. The constructor looks each view up by id in source, with ButterKnife
 * throwing if a view is missing or has the wrong type, and keeps the holder as target. unbind
 * nulls the same three fields and then the target, so the binding can be undone only once.
 */
package com.sankuai.wme.decoration.signboard.add.online;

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

public class EditSignboardTitleAdapter$EditViewHolder_ViewBinding<T extends EditSignboardTitleAdapter.EditViewHolder> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;

    @UiThread
    public EditSignboardTitleAdapter$EditViewHolder_ViewBinding(T target, View source) {
        // If PatchProxy reports a replacement for this constructor, the call goes to it and no
        // views are bound here.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "a94b8c24b31849f5b0697289abe95c37", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "a94b8c24b31849f5b0697289abe95c37");
            return;
        }
        this.target = target;

        target.mItemEditTxt = Utils.findRequiredViewAsType(source, R.id.item_edit_txt, "field 'mItemEditTxt'", EditText.class);
        target.mItemEditLimit = Utils.findRequiredViewAsType(source, R.id.item_edit_limit, "field 'mItemEditLimit'", TextView.class);
        target.mItemEditLine = Utils.findRequiredView(source, R.id.item_edit_line, "field 'mItemEditLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "170b6a34eaf86fa7007e14ec07edd868", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "170b6a34eaf86fa7007e14ec07edd868");
            return;
        }
        T target = this.target;
        // Because target is set to null at the end of this method, a second call stops here and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mItemEditTxt = null;
        target.mItemEditLimit = null;
        target.mItemEditLine = null;

        this.target = null;
    }
}
