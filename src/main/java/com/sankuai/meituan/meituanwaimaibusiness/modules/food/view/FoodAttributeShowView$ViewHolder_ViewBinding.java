/*
 * Connects a FoodAttributeShowView.ViewHolder to the four TextViews of one attribute row and later
 * clears those links. The constructor looks up each view by id in the source view and writes it
 * into the matching holder field. unbind nulls those fields and may be called only once per
 * binding.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class FoodAttributeShowView$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect quickRedirect;

    private FoodAttributeShowView.ViewHolder holder;

    /**
     * Utils.findRequiredViewAsType fails with an exception if an id is missing or the view is not
     * a TextView, and the quoted field name goes into that error's message. A row layout missing
     * any of these ids therefore cannot be bound.
     */
    @UiThread
    public FoodAttributeShowView$ViewHolder_ViewBinding(FoodAttributeShowView.ViewHolder holder, View source) {
        if (PatchProxy.isSupport(new Object[]{holder, source}, this, quickRedirect, false, "07709b1623cf54b68ffcfac001df9b79", 6917529027641081856L, new Class[]{FoodAttributeShowView.ViewHolder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, source}, this, quickRedirect, false, "07709b1623cf54b68ffcfac001df9b79", new Class[]{FoodAttributeShowView.ViewHolder.class, View.class}, Void.TYPE);
            return;
        }
        this.holder = holder;

        holder.mTvAttrNum = Utils.findRequiredViewAsType(source, R.id.tv_attr_num, "field 'mTvAttrNum'", TextView.class);
        holder.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
        holder.mTvFormatName = Utils.findRequiredViewAsType(source, R.id.tv_format_name, "field 'mTvFormatName'", TextView.class);
        holder.mTvFormatTag = Utils.findRequiredViewAsType(source, R.id.tv_format_tag, "field 'mTvFormatTag'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "51396f35004b6887ce3fcfd7f5507f1b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "51396f35004b6887ce3fcfd7f5507f1b", new Class[0], Void.TYPE);
            return;
        }
        // The field is copied to a local and cleared before the holder's views are nulled. A
        // second unbind then finds null and throws IllegalStateException.
        FoodAttributeShowView.ViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.mTvAttrNum = null;
        holder.mTvDelete = null;
        holder.mTvFormatName = null;
        holder.mTvFormatTag = null;
    }
}
