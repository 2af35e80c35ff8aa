/*
 * Connects a FoodLabelSearchItemSelectedView to its layout. The constructor finds tv_content and
 * ic_remove and assigns them to the target's tvContent and icRemove fields. Only the remove icon
 * gets a debouncing click listener, which calls the target's onViewClicked. unbind nulls both
 * fields, detaches that listener and clears its own references, and it throws if it is called
 * again. Each method first gives PatchProxy the chance to run an installed replacement in its
 * place.
 */
package com.sankuai.wme.label.input.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodLabelSearchItemSelectedView_ViewBinding<T extends FoodLabelSearchItemSelectedView> implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The bound row. It is non-null from construction until unbind, and unbind relies on that null
     * to reject repeat calls.
     */
    protected T target;
    /**
     * The remove icon is held separately so that unbind can clear its listener after the target's
     * icRemove field has already been nulled.
     */
    private View removeView;

    static {
        PaladinResolver.record("1f33c94ec345d884b8fb080834df2ca0");
    }

    @UiThread
    public FoodLabelSearchItemSelectedView_ViewBinding(final T t, View view) {
        Object[] objArr = {t, view};
        if (PatchProxy.isSupport(objArr, this, patchRedirect, false, "e4e18b66b1415b011e8023a9cd0cc455", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, patchRedirect, false, "e4e18b66b1415b011e8023a9cd0cc455");
            return;
        }
        this.target = t;
        // The text view takes no click listener, so it is found and type-checked in one step. The
        // call throws if the id is missing or the view is not a TextView.
        t.tvContent = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'tvContent'", TextView.class);
        // findRequiredView is used here instead of the typed lookup because the raw view is also
        // needed to attach the listener below.
        View removeView = Utils.findRequiredView(view, R.id.ic_remove, "field 'icRemove' and method 'onViewClicked'");
        t.icRemove = Utils.castView(removeView, R.id.ic_remove, "field 'icRemove'", ImageView.class);
        this.removeView = removeView;
        // Debouncing makes a burst of taps on the icon produce a single remove request.
        removeView.setOnClickListener(new DebouncingOnClickListener() { // from class: com.sankuai.wme.label.input.search.FoodLabelSearchItemSelectedView_ViewBinding.1
            public static ChangeQuickRedirect patchRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Object[] objArr2 = {view2};
                if (PatchProxy.isSupport(objArr2, this, patchRedirect, false, "35655ff4d5d692bc6840354ff68bbcd3", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, patchRedirect, false, "35655ff4d5d692bc6840354ff68bbcd3");
                } else {
                    // t is the final constructor parameter that the listener captures, so clicks
                    // reach the row this binding was made for.
                    t.onViewClicked();
                }
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, patchRedirect, false, "dc6d1a46b94f232eb698a37664f37d1a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, patchRedirect, false, "dc6d1a46b94f232eb698a37664f37d1a");
            return;
        }
        T t = this.target;
        // Binding state is single-use: once cleared, the only result of another call is this
        // exception.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.tvContent = null;
        t.icRemove = null;
        // The listener is cleared before the reference is dropped. Doing it in the other order
        // would lose the only handle to the view.
        this.removeView.setOnClickListener(null);
        this.removeView = null;
        this.target = null;
    }
}
