/*
 * Decides which nodes are left out of the dump: a node is kept only if it has no parent, is itself
 * an MRNModuleNode, or has an MRNModuleNode somewhere above it, so the output shrinks to module
 * subtrees under the root.
 */
package com.dianping.shield.component.shielder.dump.filter;

import android.support.annotation.NonNull;

import com.dianping.shield.component.shielder.dump.node.MRNModuleNode;
import com.dianping.shield.component.shielder.dump.node.ViewGroupNode;
import com.dianping.shield.component.shielder.dump.node.ViewNode;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * MRN模块区域信息收集使用，大部分node信息是没必要的，过滤掉
 */
public class CellInfoFilter implements NodeInfoFilter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1714640856573279824L);
    }

    @Override
    public boolean filter(@NonNull ViewNode node) {
        Object[] args = {node};
        ChangeQuickRedirect redirect = CellInfoFilter.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "f1af56e29bccfd7c77bcde12de23e1f5",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false,
                    "f1af56e29bccfd7c77bcde12de23e1f5");
        }
        ViewGroupNode parent = node.getParentNode();

        if (parent == null) {
            return false;
        }

        //MRNModuleNode本身不过滤
        if (node instanceof MRNModuleNode) {
            return false;
        }

        //逐级向上检查父节点，祖先中有MRNModuleNode则不过滤
        while (parent != null) {
            if (parent instanceof MRNModuleNode) {
                return false;
            }
            parent = parent.getParentNode();
        }

        return true;
    }
}
