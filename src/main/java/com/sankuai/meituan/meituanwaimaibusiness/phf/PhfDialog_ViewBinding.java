/*
 * Binds PhfDialog's view fields and click handlers from a root view, in the form ButterKnife
 * generates. The public constructor finds each required view by id, keeps the two button views,
 * and gives each a debouncing click listener that calls the dialog's click method. unbind clears
 * the dialog's fields and both listeners. It works once; a second call throws
 * IllegalStateException.
 */
package com.sankuai.meituan.meituanwaimaibusiness.phf;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class PhfDialog_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PhfDialog target;

    public View lButtonView;

    public View rButtonView;

    static {
        Paladin.record(-2599960311923970179L);
    }

    @UiThread
    private PhfDialog_ViewBinding(PhfDialog target) {
        // The one-argument form binds against the dialog window's decor view, so the window must
        // already exist.
        this(target, target.getWindow().getDecorView());
        Object[] args = {target};
        ChangeQuickRedirect redirect = PhfDialog_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "a4eaa0fde1f3d2e559c43c24421ae384",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "a4eaa0fde1f3d2e559c43c24421ae384");
            return;
        }
    }

    @UiThread
    public PhfDialog_ViewBinding(final PhfDialog target, View source) {
        Object[] args = {target, source};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "d8141b2eb14894eb52e8d08c7674f9ac",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "d8141b2eb14894eb52e8d08c7674f9ac");
            return;
        }
        this.target = target;

        // The Utils lookups fail with the quoted field description when an id is missing or the
        // view has the wrong type.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.negative_btn, "field 'mLButton' and method 'clickLButton'");
        target.mLButton = Utils.castView(view, R.id.negative_btn, "field 'mLButton'", TextView.class);
        // The raw button views are kept so unbind can remove their listeners.
        lButtonView = view;
        // DebouncingOnClickListener filters out rapid repeated clicks before forwarding to
        // clickLButton.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.clickLButton();
            }

        });

        view = Utils.findRequiredView(source, R.id.positive_btn, "field 'mRButton' and method 'clickRButton'");
        target.mRButton = Utils.castView(view, R.id.positive_btn, "field 'mRButton'", TextView.class);
        rButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.clickRButton();
            }

        });
        target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_tip, "field 'mCheckBox'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhfDialog target = this.target;
        // target is nulled right after this check, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mContent = null;
        target.mLButton = null;
        target.mRButton = null;
        target.mCheckBox = null;

        // Removing the listeners drops the references their anonymous classes hold to the dialog.
        lButtonView.setOnClickListener(null);
        lButtonView = null;
        rButtonView.setOnClickListener(null);
        rButtonView = null;
    }
}
