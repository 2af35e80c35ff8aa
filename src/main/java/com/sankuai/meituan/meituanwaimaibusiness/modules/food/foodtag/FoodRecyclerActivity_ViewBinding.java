/*
 * Binds three views of FoodRecyclerActivity's layout to its fields and clears them again on
 * unbind. Before running its own body, each method asks PatchProxy.isSupport whether a replacement
 * is registered under patchRedirect. If one is, PatchProxy.accessDispatch runs it and the normal
 * body is skipped. The two-argument constructor finds each view by id inside the given source
 * view.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodtag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class FoodRecyclerActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    private FoodRecyclerActivity target;

    @UiThread
    private FoodRecyclerActivity_ViewBinding(FoodRecyclerActivity target) {
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, patchRedirect, false, "ea8bff29970522cf777d5e561be59c7b", 6917529027641081856L, new Class[]{FoodRecyclerActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, patchRedirect, false, "ea8bff29970522cf777d5e561be59c7b", new Class[]{FoodRecyclerActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public FoodRecyclerActivity_ViewBinding(FoodRecyclerActivity target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, patchRedirect, false, "6446de6d5f2d18ae2d19d8b47f08effe", 6917529027641081856L, new Class[]{FoodRecyclerActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, patchRedirect, false, "6446de6d5f2d18ae2d19d8b47f08effe", new Class[]{FoodRecyclerActivity.class, View.class}, Void.TYPE);
        } else {
            this.target = target;
            // findRequiredViewAsType throws if the id is missing or the view has another type, and
            // the message names the field.
            target.mListRecycleFood = Utils.findRequiredViewAsType(source, R.id.rv_recycle_food, "field 'mListRecycleFood'", RecyclerView.class);
            target.mIvCheckAll = Utils.findRequiredViewAsType(source, R.id.iv_check_all, "field 'mIvCheckAll'", ImageView.class);
            target.mTvRestoreFood = Utils.findRequiredViewAsType(source, R.id.tv_restore_food, "field 'mTvRestoreFood'", TextView.class);
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "05007c46c7bddb9f113e83e6a5b8e777", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "05007c46c7bddb9f113e83e6a5b8e777", new Class[0], Void.TYPE);
            return;
        }
        FoodRecyclerActivity target = this.target;
        if (target == null) {
            // A second unbind throws because the first one already cleared target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target and the three fields releases the activity's references to these views.
        this.target = null;
        target.mListRecycleFood = null;
        target.mIvCheckAll = null;
        target.mTvRestoreFood = null;
    }
}
