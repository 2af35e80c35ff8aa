/*
 * Abstract base that binds one item type T to a RecyclerView.ViewHolder of type VH. Subclasses
 * supply a layout id through getLayout and a holder factory through the one-argument
 * onCreateViewHolder. The two-argument onCreateViewHolder inflates that layout and passes the view
 * to the factory. It also stores an optional click listener and long-click listener, and
 * onViewAttachedToWindow is an empty hook.
 */
package com.sankuai.meituan.retail.common.widget;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class BaseViewHolderAdapter<T, VH extends RecyclerView.ViewHolder> {

    public void onViewAttachedToWindow(@NonNull VH vh, @Nullable T t) {
    }

    public TagClickListener<T> mClickListener;
    public TagLongClickListener<T> mLongClickListener;
    public static ChangeQuickRedirect changeQuickRedirect;

    public abstract void onBindViewHolder(@NonNull VH vh, T t, int i);

    @NonNull
    public VH onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // If PatchProxy reports a registered replacement for this method, the call and its result
        // go to that replacement instead of the body below.
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup}, this, changeQuickRedirect, false, "afbdcfdc9b7656543fb47a471f1ffa63", 4611686018427387904L)) {
            return (VH) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup}, this, changeQuickRedirect, false, "afbdcfdc9b7656543fb47a471f1ffa63");
        }
        // Inflates with attachToRoot false, so the parent's layout params are applied but the
        // RecyclerView adds the view itself later.
        return onCreateViewHolder(layoutInflater.inflate(getLayout(), viewGroup, false));
    }

    @NonNull
    public abstract VH onCreateViewHolder(View view);

    @LayoutRes
    public abstract int getLayout();

    public void setClickListener(TagClickListener<T> tagClickListener) {
        this.mClickListener = tagClickListener;
    }

    public void setLongClickListener(TagLongClickListener<T> tagLongClickListener) {
        this.mLongClickListener = tagLongClickListener;
    }

    @Nullable
    public TagClickListener<T> getClickListener() {
        return this.mClickListener;
    }

    @Nullable
    public TagLongClickListener<T> getLongClickListener() {
        return this.mLongClickListener;
    }
}
