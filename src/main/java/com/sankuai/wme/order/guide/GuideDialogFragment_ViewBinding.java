/*
 * Connects a GuideDialogFragment to its inflated view. The constructor finds the required
 * img_guide view, stores it in the fragment's mImgGuide, and sets a click listener that calls
 * showGuide. unbind undoes all three steps. target and guideView are kept so that unbind can clear
 * them. A second unbind finds target null and throws IllegalStateException.
 */
package com.sankuai.wme.order.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class GuideDialogFragment_ViewBinding<T extends GuideDialogFragment> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        PaladinResolver.register("0d87c2d999e60b5306cc7a9c4601f3b0");
    }
    
    /**
     * Non-null from construction until the first unbind. unbind uses it to tell whether bindings
     * have already been cleared.
     */
    protected T target;
    /**
     * Kept only so that unbind can remove the click listener it set.
     */
    private View guideView;

    @UiThread
    public GuideDialogFragment_ViewBinding(T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "51a885b48caa58edabbf83bbec50e3a7", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "51a885b48caa58edabbf83bbec50e3a7");
            return;
        }
        this.target = t;
        // Throws with this description if the inflated layout has no img_guide view. One lookup
        // serves both the field and the click handler.
        View findRequiredView = Utils.findRequiredView(view, R.id.img_guide, "field 'mImgGuide' and method 'showGuide'");
        // Fails with the field description if the view is not an ImageView.
        t.mImgGuide = Utils.castView(findRequiredView, R.id.img_guide, "field 'mImgGuide'", ImageView.class);
        this.guideView = findRequiredView;
        // The debouncing listener drops clicks that arrive in quick succession, so a fast double
        // tap advances the guide by one step, not two.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view2) {
                Object[] objArr2 = {view2};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "19119f24101b060ab08f0d437c826ab7", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "19119f24101b060ab08f0d437c826ab7");
                } else {
                    // Calls the fragment captured by the constructor, so each tap runs one
                    // showGuideStep.
                    t.showGuide();
                }
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6bcb4c0f846fa4d905309d8223816614", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6bcb4c0f846fa4d905309d8223816614");
            return;
        }
        T t = this.target;
        if (t != null) {
            // Clears the fragment's view reference first, so code in the fragment sees null after
            // unbind.
            t.mImgGuide = null;
            // Removing the listener drops the view's hold on the fragment through the anonymous
            // listener.
            this.guideView.setOnClickListener(null);
            this.guideView = null;
            this.target = null;
            return;
        }
        // Reached only when target is already null, that is, on a second unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
