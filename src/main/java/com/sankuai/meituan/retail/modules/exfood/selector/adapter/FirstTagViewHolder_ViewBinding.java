/*
 * Wires a FirstTagViewHolder to its inflated layout. The constructor looks up the tag list, mask
 * and arrow views by id and stores them in the holder's fields. It also attaches a debounced click
 * handler to the left menu layout, which forwards to the holder's onTagMoreClick. unbind reverses
 * this by nulling the holder fields and detaching that click handler, so it is meant to run once
 * after the constructor; a second call throws IllegalStateException because target is already
 * null.
 */
package com.sankuai.meituan.retail.modules.exfood.selector.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FirstTagViewHolder_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    public FirstTagViewHolder target;
    /**
     * Kept so unbind can remove the click listener that the constructor attached to this view.
     */
    public View leftMenuView;

    static {
        Paladin.record(2804997455163836637L);
    }

    @UiThread
    public FirstTagViewHolder_ViewBinding(final FirstTagViewHolder target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a runtime patch is registered for this constructor, the patched version runs
        // instead and none of the lookups below happen.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e963f55e9dce0803a2b8e8534224c40d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e963f55e9dce0803a2b8e8534224c40d");
            return;
        }
        this.target = target;
        // Each findRequired call fails with its description string when the id is absent from
        // source, so a layout missing any of these views breaks here rather than later.
        target.mTagListView = Utils.findRequiredViewAsType(source, R.id.list_first_tag, "field 'mTagListView'", RecyclerView.class);
        target.mTagListMaskView = Utils.findRequiredView(source, R.id.mask_view, "field 'mTagListMaskView'");
        target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.layoutLeftMenu, "method 'onTagMoreClick'");
        this.leftMenuView = view;
        // The debouncing listener filters rapid repeated clicks before calling doClick, so the
        // holder's handler is not fired twice by one quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public final void doClick(View v) {
                target.onTagMoreClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FirstTagViewHolder target2 = this.target;
        // target doubles as the bound flag: non-null means the fields are still set and this is
        // the first unbind.
        if (target2 != null) {
            this.target = null;
            target2.mTagListView = null;
            target2.mTagListMaskView = null;
            target2.imgArrow = null;
            this.leftMenuView.setOnClickListener(null);
            this.leftMenuView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
