/*
 * Base for RecyclerView view holders that bind one data item of type D through the abstract
 * bindData. It also carries public layout slots (span, column, row, size, sort order) and a
 * position for outside code to use. The constructor sets position to -1 and caches the item view's
 * Context. hide and show switch the whole item view between GONE and VISIBLE. The margin helpers
 * act only on MarginLayoutParams. Most methods first offer the call to a PatchProxy patch and skip
 * their own body when a patch handles it.
 */
package com.sankuai.wme.baseui.widget.recycleview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public abstract class BaseViewHolder<D> extends RecyclerView.ViewHolder {
    /**
     * Source retention means this marker is dropped at compile time. It has no members and only
     * tags fields, parameters or methods for readers and tools.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD})
    public @interface InteractionType {

    }

    /**
     * Static redirect object passed to every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final int TYPE_NONE = -1;
    /**
     * 表示item类型
     */
    public static final int TYPE_ITEM = 1;
    /**
     * 表示group类型
     */
    public static final int TYPE_GROUP = 2;

    /**
     * This class never reads or writes these layout slots; they are plain public fields for
     * adapters and layout code.
     */
    public int spanSize;

    public int columnIndex;

    public int rowIndex;

    public int itemWidth;

    public int itemHeight;

    public int sortOrder;

    /**
     * Starts at -1 from the constructor; it is public, so other code may overwrite it directly.
     */
    public int position;
    /**
     * Taken from the item view once, at construction.
     */
    public Context context;

    /**
     * 隐藏 Item
     */
    public final void hide() {
        // When a patch is installed for this method, PatchProxy runs it instead and the visibility
        // change below is skipped.
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "5f1a4de77000acb559e8542298f0c567", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "5f1a4de77000acb559e8542298f0c567");
            return;
        }
        // GONE rather than INVISIBLE, so the hidden item takes no space in layout; show restores
        // VISIBLE.
        itemView.setVisibility(View.GONE);
    }

    public final void show() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "9cf4548da49be193caf410b7bfb0c849", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "9cf4548da49be193caf410b7bfb0c849");
            return;
        }
        itemView.setVisibility(View.VISIBLE);
    }

    private void setPosition(int position) {
        this.position = position;
    }

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
        // super(itemView) has already run at this point. An early return after a patch skips the
        // two assignments below, so position and context keep their Java defaults.
        if (PatchProxy.isSupport(new Object[]{itemView}, this, changeQuickRedirect, false, "697fdd9b4e21d55955f32a0d3619c494", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{itemView}, this, changeQuickRedirect, false, "697fdd9b4e21d55955f32a0d3619c494");
            return;
        }
        position = -1;
        context = itemView.getContext();
    }

    /**
     * Subclasses fill their views from data here; adapterPosition is the index the adapter passes
     * in.
     */
    public abstract void bindData(D data, int adapterPosition);

    private int getTopMargin(ViewGroup.LayoutParams layoutParams) {
        if (PatchProxy.isSupport(new Object[]{layoutParams}, this, changeQuickRedirect, false, "977785d55b7aba94bd1e7ccc9ac88627", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{layoutParams}, this, changeQuickRedirect, false, "977785d55b7aba94bd1e7ccc9ac88627");
        }
        // Only MarginLayoutParams carry margins, and instanceof is false for null. A
        // LinearLayout.LayoutParams with topMargin 8 returns 8, while plain ViewGroup.LayoutParams
        // or null return 0. The other three getters follow the same rule.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            return ((ViewGroup.MarginLayoutParams) layoutParams).topMargin;
        }
        return 0;
    }

    private int getRightMargin(ViewGroup.LayoutParams layoutParams) {
        if (PatchProxy.isSupport(new Object[]{layoutParams}, this, changeQuickRedirect, false, "d3cc1b87ae0703ef75edcf14825ab274", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{layoutParams}, this, changeQuickRedirect, false, "d3cc1b87ae0703ef75edcf14825ab274");
        }
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            return ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin;
        }
        return 0;
    }

    private int getLeftMargin(ViewGroup.LayoutParams layoutParams) {
        if (PatchProxy.isSupport(new Object[]{layoutParams}, this, changeQuickRedirect, false, "43f1dd150f775ecb8d309313a6224bb6", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{layoutParams}, this, changeQuickRedirect, false, "43f1dd150f775ecb8d309313a6224bb6");
        }
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            return ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin;
        }
        return 0;
    }

    private int getBottomMargin(ViewGroup.LayoutParams layoutParams) {
        if (PatchProxy.isSupport(new Object[]{layoutParams}, this, changeQuickRedirect, false, "f68c1ba77284c4e34aae01b52b199798", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{layoutParams}, this, changeQuickRedirect, false, "f68c1ba77284c4e34aae01b52b199798");
        }
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            return ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;
        }
        return 0;
    }

    /**
     * 设置margin
     */
    private void setMargins(ViewGroup.LayoutParams layoutParams, int left, int top, int right, int bottom) {
        if (PatchProxy.isSupport(new Object[]{layoutParams, left, top, right, bottom}, this, changeQuickRedirect, false, "c2d0b774c3cb0923edfe5d538dee2a74", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{layoutParams, left, top, right, bottom}, this, changeQuickRedirect, false, "c2d0b774c3cb0923edfe5d538dee2a74");
            return;
        }
        // Params without margins are ignored silently; otherwise all four sides are replaced in
        // one call.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) layoutParams;
            p.setMargins(left, top, right, bottom);
        }
    }
}
