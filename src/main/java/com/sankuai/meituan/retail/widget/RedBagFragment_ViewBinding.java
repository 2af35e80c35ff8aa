/*
 * Wires a RedBagFragment to its inflated layout. It looks up the red-bag image, the close image
 * and the two text views by id, and stores them in the fragment's public fields. It then attaches
 * debounced click listeners that forward to clickOpenRedBag and clickClose. The two clickable
 * views are also kept here so unbind can detach their listeners. unbind clears every reference it
 * set and works once; a second call throws because target is already null.
 */
package com.sankuai.meituan.retail.widget;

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

public class RedBagFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4025002650755952514L);
    }

    /**
     * Non-null while the bindings are live; unbind uses it to tell whether they were already
     * cleared.
     */
    public RedBagFragment target;
    public View redBagView;
    public View closeView;

    @UiThread
    public RedBagFragment_ViewBinding(final RedBagFragment redBagFragment, View view) {
        Object[] objArr = {redBagFragment, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports support, accessDispatch takes over and the binding below does
        // not run, so target and the view fields stay unset.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d3b2ba919c9c5e1a073c35947ec96018", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d3b2ba919c9c5e1a073c35947ec96018");
            return;
        }
        this.target = redBagFragment;
        // If the id is missing from the layout, findRequiredView throws, and its message uses this
        // description to name the field and the click method.
        View findRequiredView = Utils.findRequiredView(view, R.id.iv_red_bag, "field 'mImageViewRedBag' and method 'clickOpenRedBag'");
        redBagFragment.mImageViewRedBag = Utils.castView(findRequiredView, R.id.iv_red_bag, "field 'mImageViewRedBag'", ImageView.class);
        this.redBagView = findRequiredView;
        // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so
        // a quick double tap reaches clickOpenRedBag only once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view2) {
                redBagFragment.clickOpenRedBag();
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.iv_close_red_bag, "field 'mImageViewClose' and method 'clickClose'");
        redBagFragment.mImageViewClose = Utils.castView(findRequiredView2, R.id.iv_close_red_bag, "field 'mImageViewClose'", ImageView.class);
        this.closeView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view2) {
                redBagFragment.clickClose();
            }
        });
        // The text views get no listeners, so unbind only has to null them.
        redBagFragment.mTextViewTitle = Utils.findRequiredViewAsType(view, R.id.tv_red_bag_title, "field 'mTextViewTitle'", TextView.class);
        redBagFragment.mTextViewDesc = Utils.findRequiredViewAsType(view, R.id.tv_red_bag_desc, "field 'mTextViewDesc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RedBagFragment redBagFragment = this.target;
        if (redBagFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so a repeated unbind hits the exception above.
        this.target = null;
        redBagFragment.mImageViewRedBag = null;
        redBagFragment.mImageViewClose = null;
        redBagFragment.mTextViewTitle = null;
        redBagFragment.mTextViewDesc = null;
        // Removing the listeners drops the anonymous classes' references to the fragment.
        this.redBagView.setOnClickListener(null);
        this.redBagView = null;
        this.closeView.setOnClickListener(null);
        this.closeView = null;
    }
}
