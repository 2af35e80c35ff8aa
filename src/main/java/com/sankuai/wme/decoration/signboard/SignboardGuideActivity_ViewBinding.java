/*
 * Connects SignboardGuideActivity to four views in its layout. The constructor looks each one up
 * in the given root, stores the two poster views in the activity's fields, and attaches listeners
 * that forward clicks to onViewClicked, gotoGoodCase or onBackClicked. Each view is also kept in
 * this binder so that unbind can detach its listener. Call unbind once per binder; after that the
 * activity's two view fields are null.
 */
package com.sankuai.wme.decoration.signboard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class SignboardGuideActivity_ViewBinding<T extends SignboardGuideActivity> implements Unbinder {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Activity that receives the views and clicks. It is set in the constructor and cleared in
     * unbind, which treats null here as a second call.
     */
    protected T target;
    /**
     * These four views are held so that unbind can remove their listeners after the activity's own
     * fields have been cleared.
     */
    private View posterAdd1View;
    private View posterAdd2View;
    private View goodCaseView;
    private View backView;

    static {
        b.a("5803aae6315af89767b26fe286aa7108");
    }

    @UiThread
    public SignboardGuideActivity_ViewBinding(final T target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        // When isSupport reports a replacement for this constructor, accessDispatch runs it
        // instead. The return then skips every lookup below and leaves all fields unset.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5db09034d43ee86cbca9b5edaafd2e5f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5db09034d43ee86cbca9b5edaafd2e5f");
            return;
        }
        this.target = target;
        // findRequiredView throws if poster_add1 is missing from source. The quoted text only
        // names the field and method in that error message.
        target.mPosterAdd1 = Utils.findRequiredView(source, R.id.poster_add1, "field 'mPosterAdd1' and method 'onViewClicked'");
        this.posterAdd1View = target.mPosterAdd1;
        // Debouncing drops any further click on a debounced view until the main thread re-enables
        // clicks, so a quick double tap calls the handler once.
        this.posterAdd1View.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void doClick(View v) {
                Object[] objArr2 = {v};
                ChangeQuickRedirect changeQuickRedirect2 = quickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "7f6133f14a06c3000431123973ca291e", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "7f6133f14a06c3000431123973ca291e");
                } else {
                    // Both poster buttons share onViewClicked, so the handler has to tell them
                    // apart by v, for example by its id.
                    target.onViewClicked(v);
                }
            }
        });
        // castView also checks that poster_add2 is a Button, so changing its widget type in the
        // layout fails here rather than at a later cast.
        target.mPosterAdd2 = Utils.castView(Utils.findRequiredView(source, R.id.poster_add2, "field 'mPosterAdd2' and method 'onViewClicked'"), R.id.poster_add2, "field 'mPosterAdd2'", Button.class);
        this.posterAdd2View = target.mPosterAdd2;
        this.posterAdd2View.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void doClick(View v) {
                Object[] objArr2 = {v};
                ChangeQuickRedirect changeQuickRedirect2 = quickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "bbeac053eb226596804be086b3eec7d8", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "bbeac053eb226596804be086b3eec7d8");
                } else {
                    target.onViewClicked(v);
                }
            }
        });
        // goodCaseView and backView bind only methods, so the activity gets no field for them.
        // This binder holds the only reference used for cleanup.
        this.goodCaseView = Utils.findRequiredView(source, R.id.signboard_good_case, "method 'gotoGoodCase'");
        this.goodCaseView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void doClick(View v) {
                Object[] objArr2 = {v};
                ChangeQuickRedirect changeQuickRedirect2 = quickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "86e4c19e653a6ff9ecf384ba3a1d5e8c", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "86e4c19e653a6ff9ecf384ba3a1d5e8c");
                } else {
                    target.gotoGoodCase();
                }
            }
        });
        this.backView = Utils.findRequiredView(source, R.id.shop_back, "method 'onBackClicked'");
        this.backView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void doClick(View v) {
                Object[] objArr2 = {v};
                ChangeQuickRedirect changeQuickRedirect2 = quickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "11dedba816ad3bf8da1b0fe9939b23cd", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "11dedba816ad3bf8da1b0fe9939b23cd");
                } else {
                    target.onBackClicked();
                }
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3179a26f19cf7ba3c242920f10f7da76", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3179a26f19cf7ba3c242920f10f7da76");
            return;
        }
        // A second unbind finds target null and throws, so the clearing below runs at most once
        // per binder.
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mPosterAdd1 = null;
        t.mPosterAdd2 = null;
        // Each listener is removed before its reference is dropped, so the view no longer holds an
        // anonymous listener that captures target.
        this.posterAdd1View.setOnClickListener(null);
        this.posterAdd1View = null;
        this.posterAdd2View.setOnClickListener(null);
        this.posterAdd2View = null;
        this.goodCaseView.setOnClickListener(null);
        this.goodCaseView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.target = null;
    }
}
