/*
 * Binds FoodUploadActivity's single preview ImageView to the view with id img_pic and clears that
 * reference again on unbind. The two-argument constructor does the lookup; the one-argument form
 * uses the activity window's decor view as the root.
 */
package com.sankuai.meituan.retail.modules.food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodUploadActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FoodUploadActivity activity;

    @UiThread
    private FoodUploadActivity_ViewBinding(FoodUploadActivity btnDetail) {
        // Searching from the decor view lets the lookup reach any view in the activity's content.
        this(btnDetail, btnDetail.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{btnDetail}, this, changeQuickRedirect, false, "4d40536d03ca5d9177990d4db330461b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{btnDetail}, this, changeQuickRedirect, false, "4d40536d03ca5d9177990d4db330461b");
        }
    }

    @UiThread
    public FoodUploadActivity_ViewBinding(FoodUploadActivity activity, View view) {
        if (PatchProxy.isSupport(new Object[]{activity, view}, this, changeQuickRedirect, false, "a9343d40706011a4f058a769c26fc1c3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{activity, view}, this, changeQuickRedirect, false, "a9343d40706011a4f058a769c26fc1c3");
            return;
        }
        this.activity = activity;

        // Utils.findRequiredViewAsType throws when img_pic is missing from the layout or is not an
        // ImageView.
        activity.mImgPic = Utils.findRequiredViewAsType(view, R.id.img_pic, "field 'mImgPic'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FoodUploadActivity activity = this.activity;
        // Unbinding can happen only once; a second call finds activity already null and throws.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            activity.mImgPic = null;
        }
    }

    static {
        Paladin.record(-4468316056883798547L);
    }
}
