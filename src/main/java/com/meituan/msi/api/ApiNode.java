/*
 * A named tree node whose children are looked up by exact name, one level at a time.
 */
package com.meituan.msi.api;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * api树节点
 */
@SuppressWarnings("unused")
public class ApiNode {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4820107690899842129L);
    }

    public final String name;
    public final List<ApiNode> children;

    public ApiNode(String name, ArrayList<ApiNode> children) {
        this.name = name;
        // The caller's list is kept by reference, so later changes to it show through children.
        // null is accepted, and findChild treats it as empty.
        this.children = (List<ApiNode>) children;
    }

    /**
     * Scans the children in list order, and the first child whose name equals the argument wins
     * when names repeat. A null name, null or empty children, or no match all return null.
     */
    public final ApiNode findChild(String name) {
        Object[] args = {name};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "003218cc0ca6cb2804927daa64cb6131",
                4611686018427387904L)) {
            return (ApiNode) PatchProxy.accessDispatch(args, this, redirect, false,
                    "003218cc0ca6cb2804927daa64cb6131");
        }
        if (name == null || this.children == null || this.children.isEmpty()) {
            return null;
        }
        for (int i = 0; i < this.children.size(); i++) {
            if (name.equals(this.children.get(i).name)) {
                return this.children.get(i);
            }
        }
        return null;
    }
}
