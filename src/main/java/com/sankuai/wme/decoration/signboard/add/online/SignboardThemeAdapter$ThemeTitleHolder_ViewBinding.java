/*
 * Fills a ThemeTitleHolder's title image and title text fields from a row's root view, and clears
 * them again on unbind. Both the constructor and unbind first let the patch proxy take the call;
 * when it does, the body is skipped. Once the holder is dropped, unbind refuses to run again.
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

public class SignboardThemeAdapter$ThemeTitleHolder_ViewBinding<T extends SignboardThemeAdapter.ThemeTitleHolder> implements Unbinder {

    public static ChangeQuickRedirect patchRedirect;
    protected T target;

    @UiThread
    public SignboardThemeAdapter$ThemeTitleHolder_ViewBinding(T target, View source) {
        // When this dispatch happens, neither the holder nor its fields are set.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, patchRedirect, false, "0e0ced1d6c60284cb89f1607cdb2061d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, patchRedirect, false, "0e0ced1d6c60284cb89f1607cdb2061d");
            return;
        }
        this.target = target;

        // Required lookups: a missing id or a view of another class makes ButterKnife throw.
        target.mItemTitleImg = Utils.findRequiredViewAsType(source, R.id.item_title_img, "field 'mItemTitleImg'", ImageView.class);
        target.mItemTitleTxt = Utils.findRequiredViewAsType(source, R.id.item_title_txt, "field 'mItemTitleTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {

        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "0899dc900ab932cc2be704190f7593d5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "0899dc900ab932cc2be704190f7593d5");
            return;
        }
        T target = this.target;
        // Guards against a repeated unbind on the same binding object.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mItemTitleImg = null;
        target.mItemTitleTxt = null;

        // Cleared after the fields so the null check above catches any later call.
        this.target = null;
    }
}
