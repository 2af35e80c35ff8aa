/*
 * Wraps one RubikCategoryItem as a node in a foldable tree, so category levels can be opened and
 * closed. Children are not built up front: createChildren wraps each sub-category item in a new
 * RubikCategoryNode when asked, and each of those builds its own children only when its own
 * createChildren is called. The fold flags come from the item's isChildNode and hasSubNode. The id
 * range the tree uses comes from the item's parent id and its own id.
 */
package com.sankuai.meituan.retail.rubikCube.domain.viewModel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.product.adapter.fold.FoldItem;
import com.sankuai.meituan.retail.rubikCube.domain.bean.RubikCategoryItem;

import java.util.ArrayList;
import java.util.List;

public final class RubikCategoryNode extends FoldItem<RubikCategoryItem> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7837566843393766781L);
    }

    public RubikCategoryNode(RubikCategoryItem data) {
        // The item goes to FoldItem first, since Java requires the super call before the patch
        // check.
        super(data);
        Object[] os = {data};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect1, false, "e543c9c79bff382bd0db269f46c05425",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect1, false, "e543c9c79bff382bd0db269f46c05425");
            return;
        }
    }

    @Override
    public final List<? extends FoldItem<RubikCategoryItem>> createChildren() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect1, false, "de9c2d5998a055eab4130c6fb8e293a3",
                4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(os, this, changeQuickRedirect1, false,
                    "de9c2d5998a055eab4130c6fb8e293a3");
        }
        // A fresh list on every call, so callers get new child node objects each time; an item
        // with no sub-categories gives an empty list, and a null from getSubTagVos makes the loop
        // throw NullPointerException.
        List nodes = new ArrayList<>();
        for (RubikCategoryItem subCate : data.getSubTagVos()) {
            RubikCategoryNode subNode = new RubikCategoryNode(subCate);
            nodes.add(subNode);
        }
        return nodes;
    }

    @Override
    public final boolean isExpandable() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect1, false, "365736c945fb85f64e36f3f05ef64b1b",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(os, this, changeQuickRedirect1, false,
                    "365736c945fb85f64e36f3f05ef64b1b");
        }
        // Whether the node can fold open is taken as it stands from the item's isChildNode flag.
        return data.isChildNode();
    }

    @Override
    public final boolean isParent() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect1, false, "936247c209f626a8ec6133e6b5e11e73",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(os, this, changeQuickRedirect1, false,
                    "936247c209f626a8ec6133e6b5e11e73");
        }
        return data.hasSubNode();
    }

    @Override
    public final long getStartId() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect1, false, "a43492d87149eb7e1380e0748e1ccc2d",
                4611686018427387904L)) {
            return (Long) PatchProxy.accessDispatch(os, this, changeQuickRedirect1, false,
                    "a43492d87149eb7e1380e0748e1ccc2d");
        }
        // getStartId and getEndId pair the parent's id with this item's id; for example, an item
        // with id 7 under parent 3 gives start 3 and end 7.
        return data.getParentId();
    }

    @Override
    public final long getEndId() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect1, false, "c50d4f5416903013bbc883f3feb1daba",
                4611686018427387904L)) {
            return (Long) PatchProxy.accessDispatch(os, this, changeQuickRedirect1, false,
                    "c50d4f5416903013bbc883f3feb1daba");
        }
        return data.getId();
    }
}
