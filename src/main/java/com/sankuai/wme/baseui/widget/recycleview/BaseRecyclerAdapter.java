/*
 * Holds an optional list of items for a RecyclerView and binds each row by handing the item at its
 * position to the row's BaseViewHolder. The list is replaced as a whole by setData or replaceData,
 * or extended by addData after nulls are stripped from the incoming list. It is read through
 * getItem, getItemCount and isEmpty, which all treat a null list as empty. Every method except
 * onBindViewHolder and getData first asks PatchProxy whether it supports the call; when it does,
 * the call is dispatched there and the body below is skipped.
 */
package com.sankuai.wme.baseui.widget.recycleview;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class BaseRecyclerAdapter<D> extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String TAG = "BaseRecyclerAdapter";
    public static final boolean DEBUG = false;

    /**
     * Null means no items, and every reader below treats it as an empty list. setData and
     * replaceData store the caller's list object itself, so a later addData appends into that same
     * list.
     */
    @Nullable
    public List<D> data;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast requires every holder this adapter creates to be a BaseViewHolder; any other
        // holder type makes this line throw ClassCastException.
        bindItem((BaseViewHolder) holder, position);
    }

    public void bindItem(BaseViewHolder<D> holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, position}, this, changeQuickRedirect, false, "3f6f6042124d5b8b0c1b8f0cb15b20fb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, position}, this, changeQuickRedirect, false, "3f6f6042124d5b8b0c1b8f0cb15b20fb");
        } else {
            // getItem returns null for an out-of-range position, so bindData may receive a null
            // item.
            holder.bindData(getItem(position), position);
        }
    }

    public void setData(List<D> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "916d3df94b0902b0688b8d681494d27e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "916d3df94b0902b0688b8d681494d27e");
        } else {
            replaceData(data, true);
        }
    }

    /**
     * With notify false the list is swapped silently, and the caller must send a notify call
     * itself so the rows are refreshed.
     */
    public final void replaceData(List<D> data, boolean notify) {
        if (PatchProxy.isSupport(new Object[]{data, notify ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "ee54529d4c89120e2f423f76eafe374f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data, notify ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "ee54529d4c89120e2f423f76eafe374f");
            return;
        }
        this.data = data;
        if (notify) {
            notifyDataSetChanged();
        }
    }

    public void addData(List<D> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "dc3ddb70104450fb85a0a080bd8862bf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "dc3ddb70104450fb85a0a080bd8862bf");
            return;
        }
        // Nulls are stripped from the caller's list in place, so the caller sees it shrink. For
        // example, [a, null, b] becomes [a, b], and both items are appended with a single full
        // refresh.
        removeNulls(data);
        // A null list, or one left empty after stripping, changes nothing and sends no
        // notification.
        if (data != null && !data.isEmpty()) {
            if (this.data == null) {
                this.data = new ArrayList<>();
            }
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    private void clearData() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "d22ab774e73395252a1c204386141bfe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "d22ab774e73395252a1c204386141bfe");
        } else {
            // Dropping the reference instead of clearing the list leaves any list a caller passed
            // to setData unchanged.
            this.data = null;
            notifyDataSetChanged();
        }
    }

    @Nullable
    public final D getItem(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, "22fa298cab51dd7438453ad1dd032d25", 4611686018427387904L)) {
            return (D) PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, "22fa298cab51dd7438453ad1dd032d25");
        }
        // A negative position, or one at or past the end, is logged with the list size and the
        // concrete class, and null is returned. Holders must accept a null item.
        if (this.data == null || position < 0 || this.data.size() <= position) {
            // When the list is null, the message reports the size as null instead of 0.
            AppLogger.logThrowableWithTag(new Exception("getItem position:" + position + " mData size:" + (this.data == null ? null : this.data.size()) + " class:" + this.getClass().getName()));
            return null;
        }
        return this.data.get(position);
    }

    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3661c646f6ebdffcf503da0fa40c2eee", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3661c646f6ebdffcf503da0fa40c2eee")).intValue();
        }
        return (this.data != null) ? this.data.size() : 0;
    }

    public List<D> getData() {
        return data;
    }

    public boolean isEmpty() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "68e7544b09808bb0dd6fdd7bea00d8a8", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "68e7544b09808bb0dd6fdd7bea00d8a8")).booleanValue();
        }
        return this.data == null || this.data.isEmpty();
    }

    public final void removeNulls(final List<D> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "23de6700d5051938fec5f2f82b7c5b2b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "23de6700d5051938fec5f2f82b7c5b2b");
            return;
        }
        // Removing through the iterator avoids ConcurrentModificationException. The list must
        // support remove, and a null list is ignored.
        if (list != null) {
            Iterator<D> i = list.iterator();
            while (i.hasNext()) {
                if (i.next() == null) {
                    i.remove();
                }
            }
        }
    }
}
