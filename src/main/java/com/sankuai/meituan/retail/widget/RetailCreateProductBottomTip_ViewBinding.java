/*
 * Connects a RetailCreateProductBottomTip to the views inside its inflated layout and routes their
 * clicks back to it, under ButterKnife's Unbinder contract. The public constructor finds the
 * create button, the cancel button and the message text by id, stores them in the target's fields,
 * and keeps its own references to the two clickable views so unbind can detach their listeners.
 * unbind clears every reference it set and may be called once; a second call throws.
 */
package com.sankuai.meituan.retail.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailCreateProductBottomTip_ViewBinding implements Unbinder {
    static{
        Paladin.record(-3558799246093582989L);
    }

    /**
     * Cleared by unbind, so a null value here marks the binding as already released.
     */
    public RetailCreateProductBottomTip target;

    public View createButtonView;
    public View createCancelView;



    @UiThread
    private RetailCreateProductBottomTip_ViewBinding(RetailCreateProductBottomTip target){
        // The target itself is the search root, which works because the target inflates its layout
        // into itself.
        this(target, target);
        if(PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "7bb7b59be2ee78e53af87220d82d7d4d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "7bb7b59be2ee78e53af87220d82d7d4d" );
            return;
        }
    }

    @UiThread
    public RetailCreateProductBottomTip_ViewBinding(final RetailCreateProductBottomTip target, View source) {
        if(PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "556f5a0d4c906d401401d373f71a8969", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "556f5a0d4c906d401401d373f71a8969" );
            return;
        }
        this.target = target;
        View view;
        // findRequiredView throws with this description if the id is not in the layout, so every
        // id looked up here must exist there.
        view = Utils.findRequiredView(source, R.id.retail_create_product_botttom_tips_create_btn, "field 'createButton' and method 'clickCreate'");
        target.createButton = view;
        createButtonView = view;
        // DebouncingOnClickListener drops repeated clicks that arrive before it re-enables itself
        // on the main thread, so a quick double tap calls clickCreate once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View p0) {
                target.clickCreate();
            }
        });
        view = Utils.findRequiredView(source, R.id.retail_create_product_botttom_tips_cancel_btn, "field 'createCancel' and method 'clickCacnel'");
        target.createCancel = view;
        createCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View p0) {
                target.clickCacnel();
            }
        });
        // The message view is cast to TextView, so a layout that gives this id to another view
        // type fails here.
        target.msgTextView = Utils.findRequiredViewAsType(source, R.id.retail_create_product_botttom_tips_msg_tv, "field 'msgTextView'", TextView.class);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    @CallSuper
    @Override
    public void unbind() {
        RetailCreateProductBottomTip target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a repeat call hits the exception above instead of touching views that
        // are already null.
        this.target = null;
        target.createButton = null;
        target.createCancel = null;
        target.msgTextView = null;
        // Listeners are detached through the held references because the target's fields were just
        // nulled.
        createButtonView.setOnClickListener(null);
        createButtonView = null;
        createCancelView.setOnClickListener(null);
        createCancelView = null;
    }
}
