/*
 * Connects a RetailSignboardGuideActivity to its views. The two-argument constructor looks up four
 * views under source and stores the two poster views in the activity's fields with their expected
 * types. It installs debounced listeners that forward clicks to onViewClicked, gotoGoodCase and
 * onBackClicked. Each view with a listener is also kept here so unbind can detach it and clear the
 * activity's fields. The one-argument constructor binds against the window's decor view, and
 * unbind may run only once.
 */
package com.sankuai.meituan.retail.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class RetailSignboardGuideActivity_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from a full bind until unbind, which uses null to detect a repeated call.
     */
    private RetailSignboardGuideActivity target;
    private View posterAdd1View;
    private View posterAdd2View;
    private View goodCaseView;
    private View backView;

    @UiThread
    private RetailSignboardGuideActivity_ViewBinding(RetailSignboardGuideActivity target) {
        // Delegates to the full constructor with the window's decor view as the lookup root, so
        // binding finishes before the dispatch check below and that check cannot skip it.
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "a2029ac85e89b826a7c5434691969df0", 6917529027641081856L, new Class[]{RetailSignboardGuideActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "a2029ac85e89b826a7c5434691969df0", new Class[]{RetailSignboardGuideActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public RetailSignboardGuideActivity_ViewBinding(final RetailSignboardGuideActivity target, View source) {
        // When PatchProxy reports a dispatch for this constructor, accessDispatch handles it and
        // the method returns with nothing bound and target null, so a later unbind would throw.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "ecfc7dd99380ee0c95eda935a314ea91", 6917529027641081856L, new Class[]{RetailSignboardGuideActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "ecfc7dd99380ee0c95eda935a314ea91", new Class[]{RetailSignboardGuideActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // findRequiredView throws if poster_add1 is absent, and castView then requires it to be a
        // FrameLayout to match the field type.
        View view = Utils.findRequiredView(source, R.id.poster_add1, "field 'mPosterAdd1' and method 'onViewClicked'");
        target.mPosterAdd1 = Utils.castView(view, R.id.poster_add1, "field 'mPosterAdd1'", FrameLayout.class);
        this.posterAdd1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "28978c0a0a4936a8f26c0b5a06da6cf8", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "28978c0a0a4936a8f26c0b5a06da6cf8", new Class[]{View.class}, Void.TYPE);
                } else {
                    // Passes the clicked view through, so either poster reaches the activity
                    // through the same handler.
                    target.onViewClicked(v);
                }
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.poster_add2, "field 'mPosterAdd2' and method 'onViewClicked'");
        // The second poster must be a Button, and it shares the onViewClicked handler with the
        // first.
        target.mPosterAdd2 = Utils.castView(view2, R.id.poster_add2, "field 'mPosterAdd2'", Button.class);
        this.posterAdd2View = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "a75f8511151746d21cc7c302f9de72f6", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "a75f8511151746d21cc7c302f9de72f6", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(v);
                }
            }
        });
        // Looked up only for its click, so the activity gets no field for it; the view must still
        // exist or binding throws.
        View goodCaseView2 = Utils.findRequiredView(source, R.id.signboard_good_case, "method 'gotoGoodCase'");
        this.goodCaseView = goodCaseView2;
        goodCaseView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "a6124e12904d5f849f35650469f9d9ed", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "a6124e12904d5f849f35650469f9d9ed", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.gotoGoodCase();
                }
            }
        });
        // The back view is bound the same way, with clicks ending in the activity's onBackClicked.
        View backView2 = Utils.findRequiredView(source, R.id.shop_back, "method 'onBackClicked'");
        this.backView = backView2;
        backView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "1d6aff6ee8c402a87c0f1ac8aea4ead3", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "1d6aff6ee8c402a87c0f1ac8aea4ead3", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onBackClicked();
                }
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4a317ca3a0d669f7792e579c5333b97b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4a317ca3a0d669f7792e579c5333b97b", new Class[0], Void.TYPE);
            return;
        }
        RetailSignboardGuideActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled first so that a repeated unbind fails at the check above rather than
        // clearing views twice.
        this.target = null;
        target.mPosterAdd1 = null;
        target.mPosterAdd2 = null;
        // Each listener captures the final activity parameter, and clearing it stops the views
        // from holding the activity after unbind.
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
