/*
 * ButterKnife binding with a single view: it stores the row's level value text on its view holder,
 * and unbind clears it along with target. Calling unbind twice throws IllegalStateException,
 * because the first call leaves target null.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class CommentStatisticsFragment$LevelValueAdapter$LevelValueViewHolder_ViewBinding<T extends CommentStatisticsFragment.LevelValueAdapter.LevelValueViewHolder> implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    protected T target;

    @UiThread
    public CommentStatisticsFragment$LevelValueAdapter$LevelValueViewHolder_ViewBinding(T t, View view) {
        Object[] objArr = new Object[]{t, view};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        // A registered patch replaces this constructor body, and tvLevelValue is then not looked
        // up here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "78da25afdd16786414bfc12e9305e250", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "78da25afdd16786414bfc12e9305e250");
            return;
        }
        this.target = t;
        // The layout id and the field name differ. The quoted string names the field, and it
        // appears in the error if the id is missing or the view is not a TextView.
        t.tvLevelValue = Utils.findRequiredViewAsType(view, R.id.tv_comment_level_value, "field 'tvLevelValue'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5c9d5b819a8fea000116691411fe7a50", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5c9d5b819a8fea000116691411fe7a50");
            return;
        }
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.tvLevelValue = null;
        // Nulling target last is what lets the check above detect a second call.
        this.target = null;
    }
}
