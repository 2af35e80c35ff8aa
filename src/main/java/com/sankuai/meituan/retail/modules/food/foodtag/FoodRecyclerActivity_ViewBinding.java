/*
 * Fills the activity's three view fields by id from a given root view and sets them back to null
 * on unbind. The private constructor uses the window's decor view as that root.
 */
package com.sankuai.meituan.retail.modules.food.foodtag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodRecyclerActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FoodRecyclerActivity activity;

    static {
        Paladin.record(-8446099762680811345L);
    }

    @UiThread
    private FoodRecyclerActivity_ViewBinding(FoodRecyclerActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public FoodRecyclerActivity_ViewBinding(FoodRecyclerActivity activity, View source) {
        if (PatchProxy.isSupport(new Object[]{activity, source}, this, changeQuickRedirect, false, "f41c216b79ec1f5ff8069c63baf988f4", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{activity, source}, this, changeQuickRedirect, false, "f41c216b79ec1f5ff8069c63baf988f4");
            return;
        }
        this.activity = activity;
        // findRequiredViewAsType throws if the id is absent or the view has the wrong type, and
        // the field description names the field in that error.
        activity.mListRecycleFood = Utils.findRequiredViewAsType(source, R.id.rv_recycle_food, "field 'mListRecycleFood'", RecyclerView.class);
        activity.mIvCheckAll = Utils.findRequiredViewAsType(source, R.id.iv_check_all, "field 'mIvCheckAll'", ImageView.class);
        activity.mTvRestoreFood = Utils.findRequiredViewAsType(source, R.id.tv_restore_food, "field 'mTvRestoreFood'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FoodRecyclerActivity activity = this.activity;
        // activity is already null after a first unbind, so a second call throws instead of
        // clearing the fields twice.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The reference is dropped before the fields are cleared, which marks the bindings as
            // cleared.
            this.activity = null;
            activity.mListRecycleFood = null;
            activity.mIvCheckAll = null;
            activity.mTvRestoreFood = null;
        }
    }
}
