/*
 * Supplies a RecyclerView row type that shows one line of footer text, using the
 * retail_order_pass_order_no_more_data layout. onCreateViewHolder wraps the inflated row in a
 * NoMoreDataVH, and onBindViewHolder copies FooterItem.text into its mTipTV. mTipTV is filled by
 * NoMoreDataVH_ViewBinding, which looks up retail_tv_no_more_data in the same row view. That
 * binding must run before onBindViewHolder, or setText is called on a null field. Most of the
 * adapter's methods first ask PatchProxy whether a replacement is registered and, if so, return
 * through accessDispatch instead of running their own body.
 */
package com.sankuai.meituan.retail.order.modules.pass.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.common.widget.recyclerview.BaseViewHolder2;
import com.sankuai.meituan.retail.order.R;
import com.sankuai.meituan.retail.common.widget.recyclerview.FooterItem;

import pnf.this_.object.does.not.Exist;

/**
 * Binds a single "no more data" row whose only content is the text from FooterItem.
 */
public final class PassNoMoreDataVB extends BaseViewHolderAdapter {
    /**
     * Passed to every PatchProxy.isSupport check in the adapter to decide whether a method body is
     * replaced.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Adds only the mTipTV field to BaseViewHolder2. That field is usable only between the
     * NoMoreDataVH_ViewBinding constructor and its unbind, which sets it back to null.
     */
    public static class NoMoreDataVH extends BaseViewHolder2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(com.sankuai.meituan.shell.R.id.ll_dessert)
        public TextView mTipTV;

        public NoMoreDataVH(View view) {
            super(view);
        }
    }

    /**
     * Sets up no state, so the adapter behaves the same whether or not a replacement runs here.
     */
    public PassNoMoreDataVB() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1f62366eafd3dd30d169c8962a691842", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1f62366eafd3dd30d169c8962a691842", new Class[0], Void.TYPE);
        }
    }

    /**
     * Builds a holder the same way onCreateViewHolder does and uses the same PatchProxy key, so a
     * registered replacement answers both methods.
     */
    @NonNull
    private NoMoreDataVH createViewHolder(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        NoMoreDataVH noMoreDataVH;
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "2d6587ae2370879710c5e598f54bec31", 4611686018427387904L, new Class[]{View.class}, NoMoreDataVH.class)) {
            noMoreDataVH = (NoMoreDataVH) PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "2d6587ae2370879710c5e598f54bec31", new Class[]{View.class}, NoMoreDataVH.class);
        } else {
            noMoreDataVH = new NoMoreDataVH(view);
        }
        return noMoreDataVH;
    }

    /**
     * Returns a new holder on each call. The view should be a row inflated from getLayout, because
     * the binding looks up retail_tv_no_more_data inside it.
     */
    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "2d6587ae2370879710c5e598f54bec31", 4611686018427387904L, new Class[]{View.class}, NoMoreDataVH.class)) {
            return (NoMoreDataVH) PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "2d6587ae2370879710c5e598f54bec31", new Class[]{View.class}, NoMoreDataVH.class);
        }
        return new NoMoreDataVH(view);
    }

    /**
     * Does the same work as onBindViewHolder, but takes typed arguments; the position is passed to
     * PatchProxy and is not used by the body.
     */
    private void bindNoMoreData(@NonNull NoMoreDataVH noMoreDataVH, FooterItem noMoreDataItem, int i) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{noMoreDataVH, noMoreDataItem, new Integer(i)}, this, changeQuickRedirect, false, "ec9d049215f8d2d6353d607460a6ca97", 4611686018427387904L, new Class[]{NoMoreDataVH.class, FooterItem.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{noMoreDataVH, noMoreDataItem, new Integer(i)}, this, changeQuickRedirect, false, "ec9d049215f8d2d6353d607460a6ca97", new Class[]{NoMoreDataVH.class, FooterItem.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        noMoreDataVH.mTipTV.setText(noMoreDataItem.text);
    }

    /**
     * The caller must pass a NoMoreDataVH and a FooterItem. Anything else fails with a
     * ClassCastException at the casts below.
     */
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, Object obj, int i) {
        Exist.b(Exist.a() ? 1 : 0);
        NoMoreDataVH noMoreDataVH = (NoMoreDataVH) viewHolder;
        FooterItem noMoreDataItem = (FooterItem) obj;
        // The casts run before the PatchProxy check, so a replacement receives the already-typed
        // holder and item.
        if (PatchProxy.isSupport(new Object[]{noMoreDataVH, noMoreDataItem, new Integer(i)}, this, changeQuickRedirect, false, "ec9d049215f8d2d6353d607460a6ca97", 4611686018427387904L, new Class[]{NoMoreDataVH.class, FooterItem.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{noMoreDataVH, noMoreDataItem, new Integer(i)}, this, changeQuickRedirect, false, "ec9d049215f8d2d6353d607460a6ca97", new Class[]{NoMoreDataVH.class, FooterItem.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // A null FooterItem throws NullPointerException here; a null text makes the TextView show
        // empty text.
        noMoreDataVH.mTipTV.setText(noMoreDataItem.text);
    }

    /**
     * Has no PatchProxy check, so it always returns this layout id for the row type.
     */
    @Override
    public final int getLayout() {
        Exist.b(Exist.a() ? 1 : 0);
        return R.layout.retail_order_pass_order_no_more_data;
    }
}
