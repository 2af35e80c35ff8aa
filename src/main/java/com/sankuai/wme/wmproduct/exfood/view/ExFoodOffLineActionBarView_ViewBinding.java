/*
 * Connects the three view fields of ExFoodOffLineActionBarView to children of a source view by id,
 * and clears them again later. The constructor stores the target and fills its fields. unbind may
 * complete only once, after which the target is released. Both entry points defer to PatchProxy
 * first when a redirect claims them.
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

public class ExFoodOffLineActionBarView_ViewBinding<T extends ExFoodOffLineActionBarView> implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        b.a("0a980d67dd37ebbf6db6dedd6e1e12a9");
    }

    /**
     * Non-null from construction until unbind; unbind uses null to detect a second call.
     */
    protected T target;

    @UiThread
    public ExFoodOffLineActionBarView_ViewBinding(T target, View source) {
        Object[] objects = {target,source};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirect, false, "d65eff21f4a0bd7994a3269a092d8bfb", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objects, this, redirect, false, "d65eff21f4a0bd7994a3269a092d8bfb");
            return;
        }

        this.target = target;

        // Each lookup throws IllegalStateException naming the field when the id is absent from
        // source or the view is not of the requested class, so a layout missing any of the three
        // ids fails here rather than at a later click.
        target.txtActionbarTitle = Utils.findRequiredViewAsType(source, R.id.txt_actionbar_title, "field 'txtActionbarTitle'", TextView.class);
        target.imgSearch = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'imgSearch'", ImageView.class);
        target.flMyFeedback = Utils.findRequiredViewAsType(source, R.id.fl_my_feedback, "field 'flMyFeedback'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objects = {};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirect, false, "a36a9dead7a9ef07d279a1aaf5ccc5b8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, redirect, false, "a36a9dead7a9ef07d279a1aaf5ccc5b8");
            return;
        }

        T target = this.target;
        // Thrown on any second call, because the first successful unbind leaves target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After these assignments the action bar's fields read null, so its click code must not
        // run after unbind.
        target.txtActionbarTitle = null;
        target.imgSearch = null;
        target.flMyFeedback = null;

        // Cleared last, after the fields, so a repeated unbind throws above instead of reaching
        // the fields.
        this.target = null;
    }
}
