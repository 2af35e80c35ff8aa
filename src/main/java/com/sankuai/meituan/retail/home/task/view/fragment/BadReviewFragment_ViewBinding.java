/*
 * Connects BadReviewFragment's four annotated view fields to views in an inflated layout, the way
 * ButterKnife generated bindings do. The constructor looks up each view by id in the source view
 * and assigns it to the fragment. unbind nulls the same fields and clears the stored target, so it
 * can run only once per binding.
 */
package com.sankuai.meituan.retail.home.task.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class BadReviewFragment_ViewBinding implements Unbinder
{
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set in the constructor and cleared by unbind; while it is null, a further unbind call fails.
     */
    public BadReviewFragment target;

    static {
        Paladin.record(-7118691132524164883L);
    }

    @UiThread
    public BadReviewFragment_ViewBinding(BadReviewFragment target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "");
        } else {
            this.target = target;

            // findRequiredViewAsType fails when the id is missing or the view has another type,
            // and the quoted field name appears in that error.
            target.llContent = Utils.findRequiredViewAsType(source, R.id.retail_ll_content, "field \'llContent\'", LinearLayout.class);
            target.tvNumber = Utils.findRequiredViewAsType(source, R.id.retail_tv_number, "field \'tvNumber\'", TextView.class);
            target.tvAll = Utils.findRequiredViewAsType(source, R.id.retail_tv_all, "field \'tvAll\'", TextView.class);
            target.viewPager = Utils.findRequiredViewAsType(source, R.id.retail_bad_viewpager, "field \'viewPager\'", ViewPager.class);
        }
    }

    @CallSuper
    @Override
    public void unbind() {
        BadReviewFragment target = this.target;
        // A second unbind throws here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the fragment holds no view references, and code in BadReviewFragment that
        // touches these fields would hit null.
        target.llContent = null;
        target.tvNumber = null;
        target.tvAll = null;
        target.viewPager = null;
    }
}
