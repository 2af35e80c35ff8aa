/*
 * Binds AddPictureHelpActivity to its layout: it finds the required tv_add_food_ready view, stores
 * it in the activity's mAddFoodReady field, and attaches a debouncing click listener that calls
 * takePictureByMenu. The binding keeps the target and the view so that unbind can null the field
 * and detach the listener. Calling unbind a second time throws. Each method first defers to
 * PatchProxy when it reports a patch.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.picture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class AddPictureHelpActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until unbind; null marks the bindings as already cleared.
     */
    private AddPictureHelpActivity target;
    /**
     * Kept only so that unbind can remove the click listener.
     */
    private View addFoodReadyView;

    @UiThread
    private AddPictureHelpActivity_ViewBinding(AddPictureHelpActivity addPictureHelpActivity) {
        // Uses the window's decor view as the search root, so the lookup covers the whole window.
        // Java requires this(...) to come first, so the binding is already done before the patch
        // check runs.
        this(addPictureHelpActivity, addPictureHelpActivity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{addPictureHelpActivity}, this, changeQuickRedirect, false, "8bba5c3d122bf902261d44a12bdc4085", 6917529027641081856L, new Class[]{AddPictureHelpActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{addPictureHelpActivity}, this, changeQuickRedirect, false, "8bba5c3d122bf902261d44a12bdc4085", new Class[]{AddPictureHelpActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public AddPictureHelpActivity_ViewBinding(final AddPictureHelpActivity addPictureHelpActivity, View view) {
        if (PatchProxy.isSupport(new Object[]{addPictureHelpActivity, view}, this, changeQuickRedirect, false, "d0a9366f52928dae88ce31da95ecd799", 6917529027641081856L, new Class[]{AddPictureHelpActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{addPictureHelpActivity, view}, this, changeQuickRedirect, false, "d0a9366f52928dae88ce31da95ecd799", new Class[]{AddPictureHelpActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.target = addPictureHelpActivity;
        // Throws when the id is absent. The description string names the field and the method in
        // that error.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_add_food_ready, "field 'mAddFoodReady' and method 'takePictureByMenu'");
        addPictureHelpActivity.mAddFoodReady = Utils.castView(findRequiredView, R.id.tv_add_food_ready, "field 'mAddFoodReady'", TextView.class);
        this.addFoodReadyView = findRequiredView;
        // The debouncing listener ignores a repeated click delivered before it re-enables itself,
        // so a double tap does not open the popup twice.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view2) {
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "93124f4c066e8f1c7dcefbf9d0729a46", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "93124f4c066e8f1c7dcefbf9d0729a46", new Class[]{View.class}, Void.TYPE);
                } else {
                    addPictureHelpActivity.takePictureByMenu();
                }
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8ba904cdedb94975a35ef5c9a19c115e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8ba904cdedb94975a35ef5c9a19c115e", new Class[0], Void.TYPE);
            return;
        }
        AddPictureHelpActivity addPictureHelpActivity = this.target;
        // Guards against a second unbind, which would otherwise dereference the already-cleared
        // addFoodReadyView.
        if (addPictureHelpActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        addPictureHelpActivity.mAddFoodReady = null;
        // Detaching the listener drops the anonymous class's reference to the activity, so the
        // view no longer keeps the activity reachable.
        this.addFoodReadyView.setOnClickListener(null);
        this.addFoodReadyView = null;
    }
}
