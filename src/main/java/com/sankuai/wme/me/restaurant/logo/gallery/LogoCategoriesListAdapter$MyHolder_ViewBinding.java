/*
 * Fills the four view fields of a LogoCategoriesListAdapter.MyHolder from its row layout and
 * clears them again. The constructor stores the holder as target and looks up each view by id
 * under the row's root view. unbind nulls the same four fields and the target, so a second unbind
 * throws.
 */
package com.sankuai.wme.me.restaurant.logo.gallery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class LogoCategoriesListAdapter$MyHolder_ViewBinding<T extends LogoCategoriesListAdapter.MyHolder> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;

    @UiThread
    public LogoCategoriesListAdapter$MyHolder_ViewBinding(T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // On a redirect the body is skipped and none of the holder's fields is set.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "45a26059b3ac0ba8fd1eef3c305835c3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "45a26059b3ac0ba8fd1eef3c305835c3");
            return;
        }
        this.target = t;
        // Only the category text is type-checked, as a TextView; the other three views stay plain
        // Views. Each lookup throws if its id is missing from the row layout.
        t.mLogoCategoryText = Utils.findRequiredViewAsType(view, R.id.logo_category_text, "field 'mLogoCategoryText'", TextView.class);
        t.mViewSelectFlag = Utils.findRequiredView(view, R.id.view_select_flag, "field 'mViewSelectFlag'");
        t.mCategoryLine = Utils.findRequiredView(view, R.id.category_line, "field 'mCategoryLine'");
        t.mCategoryItem = Utils.findRequiredView(view, R.id.category_item, "field 'mCategoryItem'");
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "21db2e5869754c20593bbca62ff1cf4c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "21db2e5869754c20593bbca62ff1cf4c");
            return;
        }
        // target is null after a first unbind, which sends a second call to the exception.
        T t = this.target;
        if (t != null) {
            t.mLogoCategoryText = null;
            t.mViewSelectFlag = null;
            t.mCategoryLine = null;
            t.mCategoryItem = null;
            this.target = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
