/*
 * Binds ten views from an AddSignboardContentActivity layout into that activity's fields, and
 * later clears them. The public constructor finds each view by resource id under a given root
 * view, stores it in the activity and records the activity as target. unbind sets target and the
 * same ten fields back to null. unbind must follow a completed binding and can run only once,
 * because a second call finds target null and throws. The private constructor binds against the
 * window's decor view.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.signboard.add.online;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class AddSignboardContentActivity_ViewBinding implements Unbinder {
    /**
     * Each method here passes this to PatchProxy.isSupport; when that returns true,
     * PatchProxy.accessDispatch receives the arguments and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only once binding succeeds and reset by unbind, so a null value marks bindings that are
     * absent or already cleared.
     */
    private AddSignboardContentActivity target;

    @UiThread
    private AddSignboardContentActivity_ViewBinding(AddSignboardContentActivity addSignboardContentActivity) {
        // Uses the decor view as the root, so every id is searched across the whole window
        // content.
        this(addSignboardContentActivity, addSignboardContentActivity.getWindow().getDecorView());
        // This check runs only after this(...) has finished binding, because a delegating
        // constructor call must come first in Java. A dispatch here therefore adds to the binding
        // and does not replace it.
        if (PatchProxy.isSupport(new Object[]{addSignboardContentActivity}, this, changeQuickRedirect, false, "dd33dc7bd6d62a9360eb2603c1fe12aa", 6917529027641081856L, new Class[]{AddSignboardContentActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{addSignboardContentActivity}, this, changeQuickRedirect, false, "dd33dc7bd6d62a9360eb2603c1fe12aa", new Class[]{AddSignboardContentActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public AddSignboardContentActivity_ViewBinding(AddSignboardContentActivity addSignboardContentActivity, View view) {
        // If a dispatch happens, the method returns before any field or target is set, and a later
        // unbind would throw.
        if (PatchProxy.isSupport(new Object[]{addSignboardContentActivity, view}, this, changeQuickRedirect, false, "c762f3f8c3d8c7e6d5bdb8306deb38d3", 6917529027641081856L, new Class[]{AddSignboardContentActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{addSignboardContentActivity, view}, this, changeQuickRedirect, false, "c762f3f8c3d8c7e6d5bdb8306deb38d3", new Class[]{AddSignboardContentActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.target = addSignboardContentActivity;
        // findRequiredViewAsType fails when the id is missing or the view has another class. The
        // quoted string names the field in that failure message.
        addSignboardContentActivity.mSignboardFrame = Utils.findRequiredViewAsType(view, R.id.signboard_frame, "field 'mSignboardFrame'", FrameLayout.class);
        addSignboardContentActivity.mSignboardThemeImage = Utils.findRequiredViewAsType(view, R.id.signboard_theme_image, "field 'mSignboardThemeImage'", ImageView.class);
        addSignboardContentActivity.mSignboardTxtTitle = Utils.findRequiredViewAsType(view, R.id.signboard_txt_title, "field 'mSignboardTxtTitle'", TextView.class);
        addSignboardContentActivity.mSignboardTxtRecycle = Utils.findRequiredViewAsType(view, R.id.signboard_txt_recycle, "field 'mSignboardTxtRecycle'", RecyclerView.class);
        addSignboardContentActivity.mSignboardImageTitle = Utils.findRequiredViewAsType(view, R.id.signboard_image_title, "field 'mSignboardImageTitle'", TextView.class);
        addSignboardContentActivity.mSignboardImageContainer = Utils.findRequiredViewAsType(view, R.id.signboard_image_container, "field 'mSignboardImageContainer'", FrameLayout.class);
        addSignboardContentActivity.mSignboardComplate = Utils.findRequiredViewAsType(view, R.id.signboard_complate, "field 'mSignboardComplate'", TextView.class);
        addSignboardContentActivity.mSignboardCompletePrice = Utils.findRequiredViewAsType(view, R.id.signboard_price, "field 'mSignboardCompletePrice'", TextView.class);
        // Stored as a plain View because no class is required for this field, so findRequiredView
        // is enough.
        addSignboardContentActivity.mBottomCompleteButton = Utils.findRequiredView(view, R.id.bottom_complete, "field 'mBottomCompleteButton'");
        addSignboardContentActivity.mSignboardScroll = Utils.findRequiredViewAsType(view, R.id.signboard_scroll, "field 'mSignboardScroll'", NestedScrollView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aff8a63e50c48cc4ae74454bd852d56f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aff8a63e50c48cc4ae74454bd852d56f", new Class[0], Void.TYPE);
            return;
        }
        AddSignboardContentActivity addSignboardContentActivity = this.target;
        // Reached when unbind was already called, or when binding never set target.
        if (addSignboardContentActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so the activity holds no view references once this
        // returns.
        this.target = null;
        addSignboardContentActivity.mSignboardFrame = null;
        addSignboardContentActivity.mSignboardThemeImage = null;
        addSignboardContentActivity.mSignboardTxtTitle = null;
        addSignboardContentActivity.mSignboardTxtRecycle = null;
        addSignboardContentActivity.mSignboardImageTitle = null;
        addSignboardContentActivity.mSignboardImageContainer = null;
        addSignboardContentActivity.mSignboardComplate = null;
        addSignboardContentActivity.mSignboardCompletePrice = null;
        addSignboardContentActivity.mBottomCompleteButton = null;
        addSignboardContentActivity.mSignboardScroll = null;
    }
}
