/*
 * Connects the guide screen's views to its fields and click handlers, and disconnects them again.
 * The public constructor looks up the two add views, the good-case view and the back view under a
 * root view. It stores the two add views in the activity's fields and gives each of the four a
 * debouncing click listener that calls the matching activity method. The views are also kept in
 * this object so unbind can remove their listeners; unbind then nulls everything and throws if
 * called a second time. Each method may first be diverted to a patch through PatchProxy.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.signboard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class SignboardGuideActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept only so unbind can detach the listeners; the good-case and back views have no field on
     * the activity.
     */
    private View posterAdd1View;
    private View posterAdd2View;
    private SignboardGuideActivity target;
    private View backView;
    private View goodCaseView;

    @UiThread
    private SignboardGuideActivity_ViewBinding(SignboardGuideActivity signboardGuideActivity) {
        // this(...) runs first, so all lookups and listeners are in place before the patch check
        // here.
        this(signboardGuideActivity, signboardGuideActivity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{signboardGuideActivity}, this, changeQuickRedirect, false, "e98e71c293121cd631ab7870c4471cd6", 6917529027641081856L, new Class[]{SignboardGuideActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{signboardGuideActivity}, this, changeQuickRedirect, false, "e98e71c293121cd631ab7870c4471cd6", new Class[]{SignboardGuideActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public SignboardGuideActivity_ViewBinding(final SignboardGuideActivity signboardGuideActivity, View view) {
        if (PatchProxy.isSupport(new Object[]{signboardGuideActivity, view}, this, changeQuickRedirect, false, "d4f47c6fc4414b77153c82c785c25f8e", 6917529027641081856L, new Class[]{SignboardGuideActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{signboardGuideActivity, view}, this, changeQuickRedirect, false, "d4f47c6fc4414b77153c82c785c25f8e", new Class[]{SignboardGuideActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.target = signboardGuideActivity;
        // findRequiredView fails if the id is missing; the quoted text names both the field and
        // the method for that error.
        View findRequiredView = Utils.findRequiredView(view, R.id.poster_add1, "field 'mPosterAdd1' and method 'onViewClicked'");
        signboardGuideActivity.mPosterAdd1 = findRequiredView;
        this.posterAdd1View = findRequiredView;
        // Butter Knife's DebouncingOnClickListener ignores a repeated click in the same frame, so
        // a double tap does not open two dialogs.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "f39f0492436c7389f6cce01471a53a69", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "f39f0492436c7389f6cce01471a53a69", new Class[]{View.class}, Void.TYPE);
                } else {
                    // Both add views call the same onViewClicked, which behaves the same whichever
                    // view was tapped.
                    signboardGuideActivity.onViewClicked(view2);
                }
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.poster_add2, "field 'mPosterAdd2' and method 'onViewClicked'");
        // mPosterAdd2 is typed Button, so castView fails if the layout's view under this id is not
        // a Button; mPosterAdd1 is a plain View and needs no cast.
        signboardGuideActivity.mPosterAdd2 = Utils.castView(findRequiredView2, R.id.poster_add2, "field 'mPosterAdd2'", Button.class);
        this.posterAdd2View = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "ed731a140745609284e2c250f9467c5a", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "ed731a140745609284e2c250f9467c5a", new Class[]{View.class}, Void.TYPE);
                } else {
                    signboardGuideActivity.onViewClicked(view2);
                }
            }
        });
        // Only the click handler is bound here, so the view is held in this object alone.
        this.goodCaseView = Utils.findRequiredView(view, R.id.signboard_good_case, "method 'gotoGoodCase'");
        this.goodCaseView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "058e25934c14364859e34fc677b1a364", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "058e25934c14364859e34fc677b1a364", new Class[]{View.class}, Void.TYPE);
                } else {
                    signboardGuideActivity.gotoGoodCase();
                }
            }
        });
        this.backView = Utils.findRequiredView(view, R.id.shop_back, "method 'onBackClicked'");
        this.backView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "c0e0b04058dbeafb0fe8bb406be6ca6d", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "c0e0b04058dbeafb0fe8bb406be6ca6d", new Class[]{View.class}, Void.TYPE);
                } else {
                    signboardGuideActivity.onBackClicked();
                }
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "48c9567c59ad663660633a4589e3d3fa", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "48c9567c59ad663660633a4589e3d3fa", new Class[0], Void.TYPE);
            return;
        }
        SignboardGuideActivity signboardGuideActivity = this.target;
        if (signboardGuideActivity == null) {
            // Thrown when unbind already ran, or when a patch took over the constructor so nothing
            // was bound.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        signboardGuideActivity.mPosterAdd1 = null;
        signboardGuideActivity.mPosterAdd2 = null;
        // Listeners are removed before the references are nulled, since they cannot be reached
        // afterwards; each listener captures the activity, and the view would otherwise keep it
        // reachable.
        this.posterAdd1View.setOnClickListener(null);
        this.posterAdd1View = null;
        this.posterAdd2View.setOnClickListener(null);
        this.posterAdd2View = null;
        this.goodCaseView.setOnClickListener(null);
        this.goodCaseView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
    }
}
