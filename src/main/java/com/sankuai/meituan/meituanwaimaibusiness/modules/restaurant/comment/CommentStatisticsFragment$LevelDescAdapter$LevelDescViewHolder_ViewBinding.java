/*
 * ButterKnife binding that stores a row's level description text and level color view on its view
 * holder, and nulls both in unbind. target links the two steps: the constructor sets it, unbind
 * clears it, and a second unbind finds it null and throws IllegalStateException.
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

public class CommentStatisticsFragment$LevelDescAdapter$LevelDescViewHolder_ViewBinding<T extends CommentStatisticsFragment.LevelDescAdapter.LevelDescViewHolder> implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    protected T target;

    @UiThread
    public CommentStatisticsFragment$LevelDescAdapter$LevelDescViewHolder_ViewBinding(T t, View view) {
        Object[] objArr = new Object[]{t, view};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        // When a patch is registered, accessDispatch runs instead and this body leaves target
        // unset.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "63e58f0dd5f09de033d16b2800177294", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "63e58f0dd5f09de033d16b2800177294");
            return;
        }
        this.target = t;
        t.tvLevelDesc = Utils.findRequiredViewAsType(view, R.id.tv_level_desc, "field 'tvLevelDesc'", TextView.class);
        // findRequiredView does no class check, so levelColor is bound as whatever view sits at
        // that id; a missing id still throws.
        t.levelColor = Utils.findRequiredView(view, R.id.level_color, "field 'levelColor'");
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "65de0a5cdbeaa420b7e09b205e052af1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "65de0a5cdbeaa420b7e09b205e052af1");
            return;
        }
        T t = this.target;
        // Catches a repeat unbind, because the last step below sets target to null.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.tvLevelDesc = null;
        t.levelColor = null;
        this.target = null;
    }
}
