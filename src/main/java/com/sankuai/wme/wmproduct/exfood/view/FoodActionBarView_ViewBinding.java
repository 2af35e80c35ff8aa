/*
 * Connects the four view fields of FoodActionBarView to children of a source view by id, and
 * clears them on unbind. The constructor stores the target and assigns each field. A later unbind
 * nulls them and releases the target, and throws if repeated. PatchProxy is consulted first in
 * both methods and can replace either body.
 */
package com.sankuai.wme.wmproduct.exfood.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodActionBarView_ViewBinding<T extends FoodActionBarView> implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        b.a("dbd9bd0d5ac158b8e792b59484ad4926");
    }

    /**
     * Non-null between construction and the first unbind; unbind relies on that to reject a second
     * call.
     */
    protected T target;

    @UiThread
    public FoodActionBarView_ViewBinding(T target, View source) {
        Object[] objects = {target,source};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirect, false, "d80c7f216ea9f1fee4dc4ebc2bddc802", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objects, this, redirect, false, "d80c7f216ea9f1fee4dc4ebc2bddc802");
            return;
        }

        this.target = target;

        // Throws IllegalStateException naming the field when the id is missing from source or has
        // another view class. imgMore must be an ImageView, because the action bar calls
        // setVisibility on it and shows the popup against it.
        target.txtActionbarTitle = Utils.findRequiredViewAsType(source, R.id.txt_actionbar_title, "field 'txtActionbarTitle'", TextView.class);
        target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
        target.imgSearch = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'imgSearch'", ImageView.class);
        target.flMyFeedback = Utils.findRequiredViewAsType(source, R.id.fl_my_feedback, "field 'flMyFeedback'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objects = {};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirect, false, "dcd923f31386903f9baa62585ac66f52", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, redirect, false, "dcd923f31386903f9baa62585ac66f52");
            return;
        }

        T target = this.target;
        // A second unbind throws here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After this the action bar's fields read null, so its setup and click code must not run
        // after unbind.
        target.txtActionbarTitle = null;
        target.imgMore = null;
        target.imgSearch = null;
        target.flMyFeedback = null;

        // Cleared last, so the guard above catches any repeated call.
        this.target = null;
    }
}
