/*
 * ButterKnife binding for InputRecommendView. The constructor looks up input_edit in the inflated
 * source view and stores it in the target's mInputEdit, and unbind clears that field and drops the
 * target.
 */
package com.sankuai.wme.label.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class InputRecommendView_ViewBinding<T extends InputRecommendView> implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    protected T target;

    static {
        PaladinResolver.resolve("9e722feae6fca41734d2f4889585843e");
    }

    @UiThread
    public InputRecommendView_ViewBinding(T target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, patchRedirect, false, "ab8c7fb852b78faf8726d31234587aa8", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, patchRedirect, false, "ab8c7fb852b78faf8726d31234587aa8");
            return;
        }
        this.target = target;
        // Throws if input_edit is missing or is not an EditText; the quoted field name is used in
        // that error message.
        target.mInputEdit = Utils.findRequiredViewAsType(source, R.id.input_edit, "field 'mInputEdit'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "1ce415d02ddab22f51db0624cc6b0319", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "1ce415d02ddab22f51db0624cc6b0319");
            return;
        }
        T target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.mInputEdit = null;
            this.target = null;
        }
    }
}
