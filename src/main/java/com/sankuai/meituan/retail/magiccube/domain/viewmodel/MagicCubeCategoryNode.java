/*
 * Wraps a MagicCubeCategoryBean as a node in a foldable list, so a category tree can be opened one
 * level at a time. createChildren builds one child node of this same class for each bean that
 * getCategoryItems returns, so deeper levels are built only when asked for. isExpandable,
 * isParent, getStartId and getEndId read their answers straight off the wrapped bean. Each method
 * first asks PatchProxy whether a redirect is supported and, if so, returns the dispatched result
 * in place of its own body.
 */
package com.sankuai.meituan.retail.magiccube.domain.viewmodel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.magiccube.domain.bean.MagicCubeCategoryBean;
import com.sankuai.meituan.retail.product.adapter.fold.FoldItem;

import java.util.ArrayList;
import java.util.List;

public final class MagicCubeCategoryNode extends FoldItem<MagicCubeCategoryBean> {
    public static ChangeQuickRedirect changeQuickRedirect;


    static {
        Paladin.record(-6695846605213974428L);
    }

    /**
     * The bean goes to FoldItem, which keeps it as data; every override below reads from that
     * data, so a null bean would make those calls throw.
     */
    public MagicCubeCategoryNode(MagicCubeCategoryBean magicCubeCategoryBean) {
        super(magicCubeCategoryBean);
        Object[] params = {magicCubeCategoryBean};
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "ec4136301fa1fc79cbf7a2b56843098c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "ec4136301fa1fc79cbf7a2b56843098c");
            return;
        }

    }

    @Override // com.sankuai.meituan.retail.product.adapter.fold.FoldItem
    public final List<? extends FoldItem<MagicCubeCategoryBean>> createChildren() {
        // When a redirect is supported, its dispatched list is returned and no child nodes are
        // built.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8842e186f61f58f3c0027f38fb250602", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8842e186f61f58f3c0027f38fb250602");
        }
        // A new list is built on every call, so repeated calls give new node objects; for example,
        // a bean with three category items yields three nodes, each wrapping one item.
        ArrayList children = new ArrayList();
        // getCategoryItems must not return null, because the for-each loop would throw
        // NullPointerException.
        for (MagicCubeCategoryBean magicCubeCategoryBean : this.data.getCategoryItems()) {
            children.add(new MagicCubeCategoryNode(magicCubeCategoryBean));
        }
        return children;
    }

    @Override // com.sankuai.meituan.retail.product.adapter.fold.FoldItem
    public final boolean isExpandable() {
        // Whether the node can expand comes from the bean's isChildNode flag, not from whether
        // createChildren would return anything.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3b3c4ba80e85838373dd4445b1952d28", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3b3c4ba80e85838373dd4445b1952d28")).booleanValue() : this.data.isChildNode();
    }

    @Override // com.sankuai.meituan.retail.product.adapter.fold.FoldItem
    public final boolean isParent() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e126b08313d6a82360b71e082df741ce", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e126b08313d6a82360b71e082df741ce")).booleanValue() : this.data.hasSubNode();
    }

    @Override // com.sankuai.meituan.retail.product.adapter.fold.FoldItem
    public final long getStartId() {
        // The start id is the bean's parent id and the end id is its own id, which ties each node
        // to its parent by id.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "15e24e6479af9ce999e77929d91bfd90", 4611686018427387904L) ? ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "15e24e6479af9ce999e77929d91bfd90")).longValue() : this.data.getParentId();
    }

    @Override // com.sankuai.meituan.retail.product.adapter.fold.FoldItem
    public final long getEndId() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3026ba76b87ff5fbf367ff75e28c9d66", 4611686018427387904L) ? ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3026ba76b87ff5fbf367ff75e28c9d66")).longValue() : this.data.getId();
    }
}
