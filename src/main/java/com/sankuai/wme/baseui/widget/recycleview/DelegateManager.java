/*
 * Keeps an ordered list of child delegates and maps between a delegate's place in that list and a
 * view-type number. Each delegate owns a block of 1,000,000 numbers. bindData gives the start of
 * the block for a delegate index, and getDelegateIndex and getLocalPosition split a number back
 * into the index and the offset within the block. getDelegateForPosition uses that index to pick
 * the delegate, and falls back to this manager when there are none. The order in which delegates
 * are added therefore fixes their view types.
 */
package com.sankuai.wme.baseui.widget.recycleview;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.AppEnv;

import java.util.ArrayList;
import java.util.List;

public class DelegateManager<D> extends ItemDelegate<D> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4622953458566004879L);
    }

    /**
     * A delegate's index in this list decides its view-type block.
     */
    public List<ItemDelegate<D>> delegates;

    public DelegateManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "02c1b5906eecc02a0545b9c37b8bee53", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "02c1b5906eecc02a0545b9c37b8bee53");
            return;
        }
        delegates = new ArrayList<>();
    }

    public final void addDelegate(ItemDelegate<D> delegate) {
        if (PatchProxy.isSupport(new Object[]{delegate}, this, changeQuickRedirect, false, "e40f917307cac9480d34d88a6df60fa7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{delegate}, this, changeQuickRedirect, false, "e40f917307cac9480d34d88a6df60fa7");
            return;
        }
        delegates.add(delegate);
    }

    /**
     * Accepts an index from 0 through size. Every later delegate moves up one place, so its
     * view-type block shifts by 1,000,000.
     */
    private void insertDelegate(int index, ItemDelegate<D> delegate) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index), delegate}, this, changeQuickRedirect, false, "7ad97a3d4ed73e8a60ffb18651470ba3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(index), delegate}, this, changeQuickRedirect, false, "7ad97a3d4ed73e8a60ffb18651470ba3");
            return;
        }
        delegates.add(index, delegate);
    }

    public int getCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "90658bd876390732531b920e25f22466", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "90658bd876390732531b920e25f22466")).intValue();
        }
        if (delegates.isEmpty()) return 0;
        return delegates.size();
    }

    private List<ItemDelegate<D>> getDelegates() {
        return delegates;
    }

    @Override
    public BaseViewHolder<D> createViewHolder(@NonNull ViewGroup parent, GroupedAdapter.GroupInfo groupInfo, int innerItemViewType) {
        // A manager supplies no holder of its own; CompositeDelegateManager overrides this and
        // skips null holders from its children.
        return null;
    }

    /**
     * Returns the first view type of the block for delegate index position: 0 gives 1,000,000 and
     * 2 gives 3,000,000. The product overflows int from position 2147 on, because 2148 × 1,000,000
     * exceeds 2,147,483,647. When delegates is not empty, position must also be a valid index, or
     * delegates.get throws.
     */
    public int bindData(D data, int position) {
        if (PatchProxy.isSupport(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, "903774129c606b6e2b23b1c0cf654b07", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, "903774129c606b6e2b23b1c0cf654b07");
        }
        if (!delegates.isEmpty()) {
            ItemDelegate<D> delegate = delegates.get(position);
        }
        // In debug builds a block size of zero or less is rejected, since the division and
        // remainder in the decode methods would then fail.
        if (AppEnv.isDebugMode() && getViewTypeRange() <= 0) {
            throw new IllegalArgumentException("innerItemCustomViewType:" + 0 + " can't bigger than BaseViewType:" + getViewTypeRange());
        }
        // each delegate owns a block of getViewTypeRange() view types
        return 0 + getViewTypeRange() * (position + 1);
    }

    public final int getLocalPosition(int fragmentPosition) {
        if (PatchProxy.isSupport(new Object[]{fragmentPosition}, this, changeQuickRedirect, false, "5644ba3185bb86f7ed93aad55ae44c29", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{fragmentPosition}, this, changeQuickRedirect, false, "5644ba3185bb86f7ed93aad55ae44c29");
        }
        // Offset inside the block: 3,000,005 gives 5.
        return fragmentPosition % getViewTypeRange();
    }

    public final int getDelegateIndex(int fragmentPosition) {
        if (PatchProxy.isSupport(new Object[]{fragmentPosition}, this, changeQuickRedirect, false, "23463775b5c221b76bf508d5d512e3c8", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{fragmentPosition}, this, changeQuickRedirect, false, "23463775b5c221b76bf508d5d512e3c8");
        }
        // Block number minus one: 3,000,005 / 1,000,000 = 3, giving delegate index 2. Any value
        // under 1,000,000 gives -1.
        return fragmentPosition / getViewTypeRange() - 1;
    }

    public ItemDelegate getDelegateForPosition(int fragmentPosition) {
        if (PatchProxy.isSupport(new Object[]{fragmentPosition}, this, changeQuickRedirect, false, "ba9a55e4562cb8b98da5bc8cfe58ab3c", 4611686018427387904L)) {
            return (ItemDelegate) PatchProxy.accessDispatch(new Object[]{fragmentPosition}, this, changeQuickRedirect, false, "ba9a55e4562cb8b98da5bc8cfe58ab3c");
        }
        // With no delegates, or in a CompositeDelegateManager whose count is always 0, this
        // manager stands in for its children.
        if (getCount() == 0) {
            return this;
        } else {
            // fragmentPosition must lie from 1,000,000 up to (count + 1) × 1,000,000 − 1;
            // otherwise the decoded index falls outside the list and get throws
            // IndexOutOfBoundsException.
            return delegates.get(getDelegateIndex(fragmentPosition));
        }
    }

    private int getViewTypeRange() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e07478883d812b9e3cb1e4e90494fd1b", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e07478883d812b9e3cb1e4e90494fd1b")).intValue();
        }
        // Size of each delegate's view-type block, shared by the encoding and decoding methods.
        return 1000000;
    }
}
