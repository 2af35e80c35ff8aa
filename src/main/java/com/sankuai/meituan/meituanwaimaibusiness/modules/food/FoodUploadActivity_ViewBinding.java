/*
 * Assigns FoodUploadActivity's mImgPic from the view with id img_pic under a given root view, and
 * clears that reference again on unbind. The private constructor uses the activity's decor view as
 * the root and delegates to the public one. unbind can run once; a second call finds target null
 * and throws.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodUploadActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null only between binding and unbind; unbind uses it to detect a repeated call.
     */
    private FoodUploadActivity target;

    @UiThread
    private FoodUploadActivity_ViewBinding(FoodUploadActivity foodUploadActivity) {
        // this(...) must come first, so the redirect check below runs only after the public
        // constructor has already bound the view.
        this(foodUploadActivity, foodUploadActivity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{foodUploadActivity}, this, changeQuickRedirect, false, "a285962db5f0ced4b41b1e282e8cf84b", 6917529027641081856L, new Class[]{FoodUploadActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{foodUploadActivity}, this, changeQuickRedirect, false, "a285962db5f0ced4b41b1e282e8cf84b", new Class[]{FoodUploadActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public FoodUploadActivity_ViewBinding(FoodUploadActivity foodUploadActivity, View view) {
        if (PatchProxy.isSupport(new Object[]{foodUploadActivity, view}, this, changeQuickRedirect, false, "c6099492381c6941a3a5833731d36b66", 6917529027641081856L, new Class[]{FoodUploadActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{foodUploadActivity, view}, this, changeQuickRedirect, false, "c6099492381c6941a3a5833731d36b66", new Class[]{FoodUploadActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.target = foodUploadActivity;
        // findRequiredViewAsType requires the id to exist under the given root and to be an
        // ImageView, and fails otherwise.
        foodUploadActivity.mImgPic = Utils.findRequiredViewAsType(view, R.id.img_pic, "field 'mImgPic'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "32e8b65d16a120c22f233b9f7e51c6c9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "32e8b65d16a120c22f233b9f7e51c6c9", new Class[0], Void.TYPE);
            return;
        }
        FoodUploadActivity foodUploadActivity = this.target;
        if (foodUploadActivity == null) {
            // Reached on any second unbind, because the first call cleared target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Clearing the field stops the activity from holding the view after unbinding.
        foodUploadActivity.mImgPic = null;
    }
}
