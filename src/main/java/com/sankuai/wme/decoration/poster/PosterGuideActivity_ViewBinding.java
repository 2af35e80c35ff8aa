/*
 * Binds PosterGuideActivity's views and click handlers in ButterKnife style. The constructor finds
 * three views in the given root and stores the two add buttons on the activity. It then attaches
 * debouncing click listeners that call onViewClicked or onBackClicked. The binding keeps its own
 * reference to each clicked view so that unbind can detach the listeners and clear the activity's
 * fields. unbind works once, because a second call finds target null and throws.
 */
package com.sankuai.wme.decoration.poster;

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

public class PosterGuideActivity_ViewBinding<T extends PosterGuideActivity> implements Unbinder {
    /**
     * Passed to every PatchProxy.isSupport check in this class; when that check succeeds,
     * PatchProxy.accessDispatch runs in place of the method body that follows it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;
    /**
     * Views that hold the listeners set in the constructor, kept so unbind can remove them;
     * shop_back has no matching field on the activity, so this is its only reference.
     */
    private View viewShopBack;
    private View viewPosterAdd1;
    private View viewPosterAdd2;

    static {
        com.meituan.android.paladin.b.a("b85d0fc3afabee4e4949dfabb7fbfb17");
    }

    @UiThread
    public PosterGuideActivity_ViewBinding(final T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch takes over the constructor, nothing is bound and target stays null, so a
        // later unbind throws.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bb432eb474c74c4b86f2c589a8d2f2b9", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bb432eb474c74c4b86f2c589a8d2f2b9");
            return;
        }
        this.target = t;
        // findRequiredView throws if poster_add1 is absent from the layout; the description string
        // only feeds that error message.
        View findRequiredView = Utils.findRequiredView(view, R.id.poster_add1, "field 'mPosterAdd1' and method 'onViewClicked'");
        t.mPosterAdd1 = findRequiredView;
        this.viewPosterAdd1 = findRequiredView;
        // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before the previous
        // click has been handled, so a quick double tap reaches onViewClicked once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Object[] objArr2 = {view2};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "8a781dd7f7bd2404eae004027bcc6b66", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "8a781dd7f7bd2404eae004027bcc6b66");
                } else {
                    t.onViewClicked(view2);
                }
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.poster_add2, "field 'mPosterAdd2' and method 'onViewClicked'");
        // Unlike poster_add1, which is stored as a plain View, this view must be a Button;
        // castView throws otherwise.
        t.mPosterAdd2 = Utils.castView(findRequiredView2, R.id.poster_add2, "field 'mPosterAdd2'", Button.class);
        this.viewPosterAdd2 = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Object[] objArr2 = {view2};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "6454b0e2d352373979eb525598345c3b", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "6454b0e2d352373979eb525598345c3b");
                } else {
                    // Both add buttons go to the same onViewClicked, which receives the clicked
                    // view as its argument.
                    t.onViewClicked(view2);
                }
            }
        });
        // shop_back is bound only for its click; the activity gets no field for it.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.shop_back, "method 'onBackClicked'");
        this.viewShopBack = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Object[] objArr2 = {view2};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "3a394b49ef6122a6db66a3fc811a1225", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "3a394b49ef6122a6db66a3fc811a1225");
                } else {
                    // onBackClicked takes no argument, so the clicked view is not passed on.
                    t.onBackClicked();
                }
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "726bf2c9083c891d072f92f42116df02", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "726bf2c9083c891d072f92f42116df02");
            return;
        }
        T t = this.target;
        // A null target means unbind already ran or the constructor was patched, so the call fails
        // with a clear message rather than a null dereference on the view fields.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mPosterAdd1 = null;
        t.mPosterAdd2 = null;
        // Listeners are removed before the references are dropped because each anonymous listener
        // captures the activity t, and the views would otherwise keep it reachable.
        this.viewPosterAdd1.setOnClickListener(null);
        this.viewPosterAdd1 = null;
        this.viewPosterAdd2.setOnClickListener(null);
        this.viewPosterAdd2 = null;
        this.viewShopBack.setOnClickListener(null);
        this.viewShopBack = null;
        this.target = null;
    }
}
