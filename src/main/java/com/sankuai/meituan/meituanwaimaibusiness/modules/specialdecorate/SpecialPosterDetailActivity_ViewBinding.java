/*
 * Binds the views of the special poster detail screen to fields on its activity, and later
 * releases them. The two-argument constructor looks up each required view by id under a root view,
 * casts it, and stores it on the activity. It also routes clicks on the edit-product view to the
 * activity's editLinkFood. unbind nulls those fields and detaches that listener; it expects to run
 * once, after construction. Each entry point first asks the hot-patch proxy whether a patch
 * replaces it, and if so dispatches there instead of running its own body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.specialdecorate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.SimpleListView;

import pnf.this_.object.does.not.Exist;

public class SpecialPosterDetailActivity_ViewBinding implements Unbinder {
    // Set by the hot-patch runtime to redirect method calls to a patch.
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Activity whose fields were filled; nulled by unbind, and that null is how a second unbind
     * call is detected.
     */
    private SpecialPosterDetailActivity target;
    /**
     * Kept only so unbind can remove the click listener it was given.
     */
    private View editProductView;

    /**
     * Binds against the window's decor view. Java requires the this(...) call first, so here the
     * patch check runs only after the full binding has already been done.
     */
    @UiThread
    private SpecialPosterDetailActivity_ViewBinding(SpecialPosterDetailActivity specialPosterDetailActivity) {
        this(specialPosterDetailActivity, specialPosterDetailActivity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{specialPosterDetailActivity}, this, changeQuickRedirect, false, "8de5ffb54498d60b1f60cb7bec802ce0", 6917529027641081856L, new Class[]{SpecialPosterDetailActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{specialPosterDetailActivity}, this, changeQuickRedirect, false, "8de5ffb54498d60b1f60cb7bec802ce0", new Class[]{SpecialPosterDetailActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public SpecialPosterDetailActivity_ViewBinding(final SpecialPosterDetailActivity specialPosterDetailActivity, View view) {
        // When a patch handles this constructor it returns early, leaving target and every
        // activity field unset.
        if (PatchProxy.isSupport(new Object[]{specialPosterDetailActivity, view}, this, changeQuickRedirect, false, "00ae42a70901abc9500babd6e707de1c", 6917529027641081856L, new Class[]{SpecialPosterDetailActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{specialPosterDetailActivity, view}, this, changeQuickRedirect, false, "00ae42a70901abc9500babd6e707de1c", new Class[]{SpecialPosterDetailActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.target = specialPosterDetailActivity;
        // The required lookup throws IllegalStateException naming the field if the id is absent or
        // the view has another type, so a layout mismatch fails at bind time.
        specialPosterDetailActivity.mPosterPic = Utils.findRequiredViewAsType(view, R.id.poster_img, "field 'mPosterPic'", ImageView.class);
        specialPosterDetailActivity.mShowPosterSwitch = Utils.findRequiredViewAsType(view, R.id.show_hide_poster_switch, "field 'mShowPosterSwitch'", Switch.class);
        // Fetched untyped first because the same view serves both as a field and as the click
        // target; the message names both uses.
        View findRequiredView = Utils.findRequiredView(view, R.id.edit_product, "field 'mEditLinkFood' and method 'editLinkFood'");
        specialPosterDetailActivity.mEditLinkFood = Utils.castView(findRequiredView, R.id.edit_product, "field 'mEditLinkFood'", TextView.class);
        this.editProductView = findRequiredView;
        // The debouncing base class drops repeated clicks that arrive before the previous one has
        // been handled.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "b477935bce56990a9836f2099bf4dda4", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "b477935bce56990a9836f2099bf4dda4", new Class[]{View.class}, Void.TYPE);
                } else {
                    // Calls the activity captured by the final constructor parameter, not the
                    // target field, so this still runs after unbind has cleared target.
                    specialPosterDetailActivity.editLinkFood();
                }
            }
        });
        specialPosterDetailActivity.mLinkFoodNum = Utils.findRequiredViewAsType(view, R.id.link_product_num, "field 'mLinkFoodNum'", TextView.class);
        specialPosterDetailActivity.mFoodList = Utils.findRequiredViewAsType(view, R.id.poster_product_list, "field 'mFoodList'", SimpleListView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "973ce80850a4da37fc5cc281cd13ed40", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "973ce80850a4da37fc5cc281cd13ed40", new Class[0], Void.TYPE);
            return;
        }
        SpecialPosterDetailActivity specialPosterDetailActivity = this.target;
        // A second unbind, or one after a patched constructor left target unset, throws instead of
        // silently passing.
        if (specialPosterDetailActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        specialPosterDetailActivity.mPosterPic = null;
        specialPosterDetailActivity.mShowPosterSwitch = null;
        specialPosterDetailActivity.mEditLinkFood = null;
        specialPosterDetailActivity.mLinkFoodNum = null;
        specialPosterDetailActivity.mFoodList = null;
        // Removing the listener drops the anonymous class's reference to the activity, so the
        // bound view no longer keeps it reachable.
        this.editProductView.setOnClickListener(null);
        this.editProductView = null;
    }
}
