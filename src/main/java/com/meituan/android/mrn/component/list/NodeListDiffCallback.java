/*
 * Supplies DiffUtil with the sizes and item comparisons for two lists of ListNode objects, so a
 * change from the old node list to the new one can be expressed as item moves and updates. Both
 * list sizes come from sumNodeSizes, which reads a list under the shared lock. Identity compares
 * runtime classes and content compares with equals. Every public method first asks PatchProxy
 * whether a patch handles the call and, if so, returns the patch's result instead of running the
 * body.
 */
package com.meituan.android.mrn.component.list;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.util.DiffUtil;

import com.meituan.android.mrn.component.list.node.ListNode;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Reports to DiffUtil one item per node, and the item checks index the node lists directly by
 * position.
 */
public final class NodeListDiffCallback extends DiffUtil.Callback {
    // Robust hotfix entry point; when a patch is installed, calls are dispatched to it
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4065323981571874025L);
    }

    //老旧数据
    public volatile ArrayList<ListNode> oldNodes;
    //新数据
    public volatile ArrayList<ListNode> newNodes;
    /**
     * Monitor held by sumNodeSizes while it reads a list's size; the comparison methods read the
     * lists without it.
     */
    public Object lock;

    /**
     * Takes the two lists as given and keeps references to them rather than copies, so later
     * changes to either list show up in the sizes and comparisons.
     */
    private NodeListDiffCallback(ArrayList<ListNode> o, ArrayList<ListNode> n) {
        Object[] os = {o, n};
        ChangeQuickRedirect changeQuickRedirect = NodeListDiffCallback.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "8aa01026a36aa6cb2c60cfe8b600c916",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "8aa01026a36aa6cb2c60cfe8b600c916");
            return;
        }
        oldNodes = new ArrayList<>();
        newNodes = new ArrayList<>();
        lock = new Object();
        oldNodes = o;
        newNodes = n;
    }

    /**
     * Counts one DiffUtil item per old node, so an old item position is a plain index into
     * oldNodes.
     */
    @Override
    public final int getOldListSize() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = NodeListDiffCallback.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "8308c6edfaf5df4cfc167bd8e563800d",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "8308c6edfaf5df4cfc167bd8e563800d");
        }
        return sumNodeSizes(oldNodes);
    }

    @Override
    public final int getNewListSize() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = NodeListDiffCallback.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "ddaf8ef5c164e11baad723d3099d1104",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "ddaf8ef5c164e11baad723d3099d1104");
        }
        // Same counting as getOldListSize, applied to newNodes.
        return sumNodeSizes(newNodes);
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Arguments are boxed into an array because the patch dispatch passes parameters as Object
        // values.
        Object[] os = {new Integer(oldItemPosition), new Integer(newItemPosition)};
        ChangeQuickRedirect changeQuickRedirect = NodeListDiffCallback.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "1f8c77d0dafb74d908747e082e142570",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "1f8c77d0dafb74d908747e082e142570");
        }
        try {
            // Two nodes are the same item when they have the same runtime class, whatever their
            // fields hold; DiffUtil then calls areContentsTheSame to decide whether the item
            // changed.
            return oldNodes.get(oldItemPosition).getClass().equals(newNodes.get(newItemPosition).getClass());
        } catch (Exception e) {
            com.facebook.common.logging.b.b("[MDiffCallBack@areItemsTheSame]", "", e);
            // A null list, or a position past the end such as index 5 in a three-node list, throws
            // here and is reported as a different item rather than stopping the diff.
            return false;
        }
    }

    /**
     * java.util.Objects exists only from KitKat on, hence the API level.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Object[] os = {new Integer(oldItemPosition), new Integer(newItemPosition)};
        ChangeQuickRedirect changeQuickRedirect = NodeListDiffCallback.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "71fa9f15dd8cef5f90860a45c28955a7",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "71fa9f15dd8cef5f90860a45c28955a7");
        }
        try {
            // Defers to ListNode.equals; two null entries count as equal, and a null entry against
            // a non-null one counts as unequal.
            return Objects.equals(oldNodes.get(oldItemPosition), newNodes.get(newItemPosition));
        } catch (Throwable e) {
            com.facebook.common.logging.b.b("[MDiffCallBack@areItemsTheSame]", "", e);
            // Any failure, errors included since Throwable is caught, is logged and treated as
            // changed content.
            return false;
        }
    }

    private int sumNodeSizes(ArrayList<ListNode> nodes) {
        Object[] os = {nodes};
        ChangeQuickRedirect changeQuickRedirect = NodeListDiffCallback.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "12c14b905422c81112379977d7be7482",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "12c14b905422c81112379977d7be7482");
        }
        // A null list counts as empty. For three nodes the size is 3, whatever their item counts.
        synchronized (lock) {
            // Checked inside the lock so the null test and the size read use the same reference.
            if (nodes == null) {
                return 0;
            }
            return nodes.size();
        }
    }
}
