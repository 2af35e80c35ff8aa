/*
 * Fills the public view fields of a ThemeDataHolder from a row's root view and clears them again.
 * The constructor looks up the image, the three price labels and the selection marker by id and
 * keeps the holder. unbind then nulls those same fields and drops the holder, so it works once per
 * binding. Both methods first ask the patch proxy whether a patch takes the call; if it does, the
 * call goes there and the body is skipped.
 */
package com.sankuai.wme.decoration.signboard.add.online;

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

public class SignboardThemeAdapter$ThemeDataHolder_ViewBinding<T extends SignboardThemeAdapter.ThemeDataHolder> implements Unbinder {

    /**
     * Shared by every instance; the patch checks in both methods read it.
     */
    public static ChangeQuickRedirect patchRedirect;
    protected T target;

    @UiThread
    public SignboardThemeAdapter$ThemeDataHolder_ViewBinding(T target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, patchRedirect, false, "fbb6074990e3ef3acb04943fab49bddd", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, patchRedirect, false, "fbb6074990e3ef3acb04943fab49bddd");
            return;
        }
        // The holder is kept before the lookups so that unbind can clear the same object.
        // ButterKnife's required lookups throw if an id is absent from source or the view has
        // another class.
        this.target = target;

        target.mItemSignboardImage = Utils.findRequiredViewAsType(source, R.id.item_signboard_image, "field 'mItemSignboardImage'", ImageView.class);
        target.mSignboardCurrentPrice = Utils.findRequiredViewAsType(source, R.id.signboard_current_price, "field 'mSignboardCurrentPrice'", TextView.class);
        target.mSignboardPastPrice = Utils.findRequiredViewAsType(source, R.id.signboard_past_price, "field 'mSignboardPastPrice'", TextView.class);
        target.mSignboardFreePrice = Utils.findRequiredViewAsType(source, R.id.signboard_free_price, "field 'mSignboardFreePrice'", TextView.class);
        target.mSelectedBg = Utils.findRequiredView(source, R.id.selected_view, "field 'mSelectedBg'");
    }

    @Override
    @CallSuper
    public void unbind() {

        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b9860dca76b64e508dbf2bb70f80168f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b9860dca76b64e508dbf2bb70f80168f");
            return;
        }
        T target = this.target;
        // A second unbind, or one after the holder was dropped, throws here and does not pass
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mItemSignboardImage = null;
        target.mSignboardCurrentPrice = null;
        target.mSignboardPastPrice = null;
        target.mSignboardFreePrice = null;
        target.mSelectedBg = null;

        // Dropping the holder last makes the check above reject any later unbind.
        this.target = null;
    }
}
