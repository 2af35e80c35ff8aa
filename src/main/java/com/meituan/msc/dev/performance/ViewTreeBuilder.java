/*
 * Builds a TreeNode tree of ViewInfo2 snapshots from a view hierarchy, recursing through the child
 * views that PerfViewFinder.collectShellViews returns for each ViewGroup.
 */
package com.meituan.msc.dev.performance;

import android.view.View;
import android.view.ViewGroup;

import com.meituan.msc.uimanager.UIImplementation;

import java.util.Set;

public final class ViewTreeBuilder {

    private static TreeNode<ViewInfo2> buildTree(View view, UIImplementation uiImplementation, Set<Integer> validViewIds) {
        if (view == null) {
            return null;
        }
        // A null or empty id set disables filtering, matching the null result of collectIds.
        // Otherwise a view whose id is absent is dropped together with its whole subtree, since
        // its children are never visited.
        if (validViewIds != null && !validViewIds.isEmpty() && !validViewIds.contains(view.getId())) {
            return null;
        }
        ViewInfo2 currentValue = ViewInfo2.generate(view, uiImplementation);

        TreeNode<ViewInfo2> currentNode;
        if (view instanceof ViewGroup) {
            currentNode = new TreeNode<>(currentValue);
            // Children that are filtered out return null and are simply not attached.
            for (View child : PerfViewFinder.collectShellViews(view)) {
                TreeNode<ViewInfo2> childNode = buildTree(child, uiImplementation, validViewIds);
                if (childNode != null) {
                    // 关联父子节点
                    currentNode.addChild(childNode);
                }
            }
        } else {
            currentNode = new TreeNode<>(currentValue);
        }

        return currentNode;
    }

    public static TreeNode<ViewInfo2> createTree(View view, UIImplementation uiImplementation, Set<Integer> validViewIds) {
        return buildTree(view, uiImplementation, validViewIds);
    }
}
