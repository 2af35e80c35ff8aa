/*
 * Wires a float view's child views and click handlers from a view tree, and later undoes that
 * wiring. The public constructor looks up each required id under the source view, stores each view
 * in a field of the target, and puts debouncing click listeners on two of them that forward to the
 * target's handler methods. The binding keeps its own references to those two clickable views so
 * that unbind can detach their listeners. After construction, unbind may run once; a second call
 * throws.
 */
package com.sankuai.meituan.meituanwaimaibusiness.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class CommonScsEntryFloatView_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4892841826156623944L);
    }
    /**
     * Holds the bound view until unbind; null marks the bindings as cleared, which unbind checks
     * first.
     */
    public CommonScsEntryFloatView target;

    /**
     * Kept here so unbind can remove the listeners from the exact view instances they were set on.
     */
    public View scsLyView;
    public View closeIconView;

    @UiThread
    private CommonScsEntryFloatView_ViewBinding(CommonScsEntryFloatView target) {
        // Uses the target itself as the lookup root, so every id is resolved inside the float
        // view's own hierarchy.
        this(target, target);

        Object[] objArr = {target};
        ChangeQuickRedirect changeQuickRedirect = CommonScsEntryFloatView_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "301c984bf7b20f673773fd4a64ebf867", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "301c984bf7b20f673773fd4a64ebf867");
        }
    }

    @UiThread
    public CommonScsEntryFloatView_ViewBinding(CommonScsEntryFloatView target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect = CommonScsEntryFloatView_ViewBinding.changeQuickRedirect;
        // If a registered patch supports this call, the patched code runs instead and the early
        // return skips all the lookups below.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3e7f5f90f958d1c8eb1a86a4b9e8dbd8", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3e7f5f90f958d1c8eb1a86a4b9e8dbd8");
            return;
        }

        this.target = target;

        View view;
        // Throws if the id is not found; the description text names the field and method only for
        // that error message.
        view = Utils.findRequiredView(source, R.id.scs_ly, "field \'mScsLy\' and method \'onClick\'");
        target.mScsLy = view;
        scsLyView = view;
        // Debouncing drops a repeated click that arrives while an earlier one is still being
        // dispatched, so rapid taps invoke onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.mTextScript = Utils.findRequiredViewAsType(source, R.id.text_script, "field \'mTextScript\'", TextView.class);
        target.mNumScript = Utils.findRequiredViewAsType(source, R.id.num_script, "field \'mNumScript\'", TextView.class);
        target.mFloatIcon = Utils.findRequiredViewAsType(source, R.id.float_icon, "field \'mFloatIcon\'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.close_icon, "field \'mFloatCloseView\' and method \'closeOnClick\'");
        // The view is looked up untyped first because the same instance is also needed as a plain
        // View for the listener; castView throws if it is not an ImageView.
        target.mFloatCloseView = Utils.castView(view, R.id.close_icon, "field \'mFloatCloseView\'", ImageView.class);
        closeIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.closeOnClick(p0);
            }
        });

    }

    @CallSuper
    @Override
    public void unbind() {
        CommonScsEntryFloatView target = this.target;
        // Reading and then clearing target first makes a repeated unbind fail loudly instead of
        // nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mScsLy = null;
        target.mTextScript = null;
        target.mNumScript = null;
        target.mFloatIcon = null;
        target.mFloatCloseView = null;

        // Listeners are removed so the views no longer hold the anonymous listeners, which
        // reference the target.
        scsLyView.setOnClickListener(null);
        scsLyView = null;
        closeIconView.setOnClickListener(null);
        closeIconView = null;

    }
}
