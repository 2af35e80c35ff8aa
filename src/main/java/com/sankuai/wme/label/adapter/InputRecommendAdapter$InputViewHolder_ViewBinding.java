/*
 * Binds InputRecommendAdapter.InputViewHolder to its item view and releases it again. The
 * constructor looks up a single TextView by id into mRecommendText, and unbind sets it back to
 * null. Either method defers to PatchProxy when a handler is registered in patchRedirect. A second
 * unbind throws because target is already cleared.
 */
package com.sankuai.wme.label.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class InputRecommendAdapter$InputViewHolder_ViewBinding<T extends InputRecommendAdapter.InputViewHolder> implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    protected T target;

    @UiThread
    public InputRecommendAdapter$InputViewHolder_ViewBinding(T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "0972b94a70a124c9ee579826c6bbde00", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0972b94a70a124c9ee579826c6bbde00");
            return;
        }
        // The lookup fails with an exception naming mRecommendText if the item layout has no such
        // view, so a layout change that drops it breaks holder creation.
        this.target = t;
        t.mRecommendText = Utils.findRequiredViewAsType(view, R.id.recommend_text, "field 'mRecommendText'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b7a9e805b40faf25a1bef68a9ed7fdff", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b7a9e805b40faf25a1bef68a9ed7fdff");
            return;
        }
        // Only the first unbind sees a non-null target; later calls throw.
        T t = this.target;
        if (t != null) {
            t.mRecommendText = null;
            this.target = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
