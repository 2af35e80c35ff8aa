/*
 * Connects the signboard preview dialog to its inflated layout. The constructor finds each
 * required view by id under the given root, stores it in the matching field of the dialog, and
 * attaches debounced click listeners that call the dialog's close() and submit(). The close and
 * submit views are also kept here so that unbind() can later detach their listeners. unbind()
 * undoes the binding in one pass and may run only once per instance; after it runs, the dialog's
 * view fields are null.
 */
package com.sankuai.wme.decoration.signboard.add.online;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class AddSignboardPreviewDialog_ViewBinding<T extends AddSignboardPreviewDialog> implements Unbinder {
    /**
     * PatchProxy checks this at the start of each method here. When a redirect supports the call,
     * the method hands its arguments over and skips its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    protected T target;
    /**
     * Kept only so unbind() can remove the close listener; the dialog's own mClose field is nulled
     * separately.
     */
    private View closeView;
    private View submitView;

    static {
        com.meituan.android.paladin.b.a("b85ac12f1b8c5be9beaeb3e4e0896bc8");
    }

    @UiThread
    public AddSignboardPreviewDialog_ViewBinding(final T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        // When the redirect takes the constructor, nothing is bound and target stays null, so a
        // later unbind() that runs its own body throws.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4ba9efaac67767292eca76bfcfc8b707", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4ba9efaac67767292eca76bfcfc8b707");
            return;
        }
        this.target = t;
        // findRequiredViewAsType throws, naming the field, when the id is missing from the layout
        // or the view has another type, so a layout mismatch fails here rather than as a null
        // later.
        t.mSignboardPreview = Utils.findRequiredViewAsType(view, R.id.signboard_container, "field 'mSignboardPreview'", ImageView.class);
        t.mPosterPreview = Utils.findRequiredViewAsType(view, R.id.poster_container, "field 'mPosterPreview'", ImageView.class);
        // One lookup serves both the mClose field and the click listener; the description text
        // covers both uses for the error message.
        View findRequiredView = Utils.findRequiredView(view, R.id.signboard_preview_close, "field 'mClose' and method 'close'");
        t.mClose = Utils.castView(findRequiredView, R.id.signboard_preview_close, "field 'mClose'", TextView.class);
        this.closeView = findRequiredView;
        // The debouncing listener ignores further taps until it re-enables after the current one,
        // so a quick double tap calls close() once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void doClick(View view2) {
                Object[] objArr2 = {view2};
                ChangeQuickRedirect changeQuickRedirect2 = patchRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "4b408798a6222f77dc1500618c47281e", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "4b408798a6222f77dc1500618c47281e");
                } else {
                    // Uses the dialog captured when binding; this listener stays attached until
                    // unbind() clears it.
                    t.close();
                }
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.submit, "field 'mSubmit' and method 'submit'");
        t.mSubmit = Utils.castView(findRequiredView2, R.id.submit, "field 'mSubmit'", TextView.class);
        this.submitView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void doClick(View view2) {
                Object[] objArr2 = {view2};
                ChangeQuickRedirect changeQuickRedirect2 = patchRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "cba6da26b671a092466da012beeff9a0", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "cba6da26b671a092466da012beeff9a0");
                } else {
                    t.submit();
                }
            }
        });
        t.mPoiName = Utils.findRequiredViewAsType(view, R.id.poi_name, "field 'mPoiName'", TextView.class);
        t.mPoiIcon = Utils.findRequiredViewAsType(view, R.id.poi_icon, "field 'mPoiIcon'", ImageView.class);
        t.mPreviewContainer = Utils.findRequiredViewAsType(view, R.id.preview_container, "field 'mPreviewContainer'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c7eeab1d23ca8e48e24ea33e4d68766d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c7eeab1d23ca8e48e24ea33e4d68766d");
            return;
        }
        T t = this.target;
        // A second unbind() arrives here with a null target and fails fast instead of silently
        // doing nothing.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mSignboardPreview = null;
        t.mPosterPreview = null;
        t.mClose = null;
        t.mSubmit = null;
        t.mPoiName = null;
        t.mPoiIcon = null;
        t.mPreviewContainer = null;
        // Each listener holds the dialog, so it is removed before the view is dropped; otherwise
        // the view would keep the dialog reachable.
        this.closeView.setOnClickListener(null);
        this.closeView = null;
        this.submitView.setOnClickListener(null);
        this.submitView = null;
        this.target = null;
    }
}
