/*
 * Binds a PosterRelateActivity's view fields to views found under the given root view and sends
 * debounced clicks on the relate_set view to the activity's confirmBindTheme. The constructor sets
 * the fields and the listener, and unbind clears them again. A binding can be cleared only once,
 * because a second unbind finds target already null and throws.
 */
package com.sankuai.wme.decoration.theme;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class PosterRelateActivity_ViewBinding<T extends PosterRelateActivity> implements Unbinder {
    /**
     * When PatchProxy.isSupport accepts this redirect, each method hands its arguments to
     * PatchProxy.accessDispatch and returns without running its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    protected T target;
    /**
     * Kept apart from mRelateSet so that unbind can still remove the click listener after it has
     * nulled the activity's field.
     */
    private View relateSetView;

    static {
        b.a("bb44a0918d654128bed5ea37fa55afe1");
    }

    @UiThread
    public PosterRelateActivity_ViewBinding(final T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ca6171919a49ff2918b5632362926f36", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ca6171919a49ff2918b5632362926f36");
            return;
        }
        this.target = t;
        t.mRelateVp = Utils.findRequiredViewAsType(view, R.id.relate_vp, "field 'mRelateVp'", ViewPager.class);
        t.mRelateTabGroup = Utils.findRequiredViewAsType(view, R.id.relate_tab_group, "field 'mRelateTabGroup'", RadioGroup.class);
        t.mRelateHint = Utils.findRequiredViewAsType(view, R.id.relate_hint, "field 'mRelateHint'", TextView.class);
        // The description string names both the field and the method, so the error raised when
        // relate_set is missing from the layout points at both bindings.
        View findRequiredView = Utils.findRequiredView(view, R.id.relate_set, "field 'mRelateSet' and method 'confirmBindTheme'");
        t.mRelateSet = Utils.castView(findRequiredView, R.id.relate_set, "field 'mRelateSet'", TextView.class);
        this.relateSetView = findRequiredView;
        // Butter Knife's debouncing listener filters rapid repeat clicks before it calls doClick.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Object[] objArr2 = {view2};
                ChangeQuickRedirect changeQuickRedirect2 = patchRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "960a73e3a31aaa69e5f0e8b9bd22fd37", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "960a73e3a31aaa69e5f0e8b9bd22fd37");
                    return;
                }
                // Uses the constructor's final t rather than this.target, so the click reaches the
                // activity through the captured reference until unbind removes this listener.
                t.confirmBindTheme();
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e5f8cee4d27183d2e4dfc2106ff29ec5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e5f8cee4d27183d2e4dfc2106ff29ec5");
            return;
        }
        // A null target means unbind has already run, which ends in the IllegalStateException
        // below.
        T t = this.target;
        if (t != null) {
            t.mRelateVp = null;
            t.mRelateTabGroup = null;
            t.mRelateHint = null;
            t.mRelateSet = null;
            // Removing the listener drops the anonymous listener's hold on the activity through
            // the captured t.
            this.relateSetView.setOnClickListener(null);
            this.relateSetView = null;
            this.target = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
