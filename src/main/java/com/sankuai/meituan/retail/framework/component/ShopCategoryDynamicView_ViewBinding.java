/*
 * Connects the five @BindView fields of ShopCategoryDynamicView to the views of an inflated
 * layout, and clears them again. The constructor looks up each view by id under source, casting
 * wherever a type is given. unbind nulls the same fields and the target reference, so a second
 * unbind throws. Both methods first ask PatchProxy whether a redirect is installed for them; if
 * one is, they dispatch to it and return without running their own body.
 */
package com.sankuai.meituan.retail.framework.component;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.widget.ItemLeftTitleView;

public class ShopCategoryDynamicView_ViewBinding implements Unbinder
{
    static
    {
        Paladin.record(-694150259662395762L);
    }

    /** 门店分类*/
    public ShopCategoryDynamicView target;


    @UiThread
    public ShopCategoryDynamicView_ViewBinding(final ShopCategoryDynamicView target, View source)
    {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "28fe02c0d349d9b46798ef3e70c36ea1", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "28fe02c0d349d9b46798ef3e70c36ea1");
            return;
        }
        this.target = target;
        // ButterKnife's findRequiredView throws when the id is absent under source and puts the
        // quoted field description in the message, so a layout missing any of these ids fails at
        // bind time.
        target.mRoot = Utils.findRequiredView(source, R.id.rl_start_page_root, "field 'mRoot'");
        target.labelLayout = Utils.findRequiredViewAsType(source, R.id.labelLayout, "field 'labelLayout'", ItemLeftTitleView.class);
        target.valueTextView = Utils.findRequiredViewAsType(source, R.id.valueTextView, "field 'valueTextView'", TextView.class);
        target.rightIcon = Utils.findRequiredViewAsType(source, R.id.rightIcon, "field 'rightIcon'", ImageView.class);
        target.mErrorHint = Utils.findRequiredViewAsType(source, R.id.errorHint, "field 'mErrorHint'", TextView.class);

    }

    @CallSuper
    @Override
    public void unbind()
    {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0c692eb68e27c4709f259aeb992d136a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0c692eb68e27c4709f259aeb992d136a");
            return;
        }
        ShopCategoryDynamicView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared before the fields, so a second unbind hits the null check above.
            this.target = null;
            target.mRoot = null;
            target.labelLayout = null;
            target.valueTextView = null;
            target.rightIcon = null;
            target.mErrorHint = null;
        }
    }

    /**
     * Static and never assigned in this class; the PatchProxy checks above pass it along.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

}
