/*
 * Flags nodes whose view is hidden. On a match, it traverses the node's subtree with
 * InvisibleNodePredicate, so each visited node is added to this rule's results.
 */
package com.meituan.msc.dev.performance.rule;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.performance.TreeNode;
import com.meituan.msc.dev.performance.ViewInfo2;

public final class InvisibleNodeRule extends PerformanceRule {
    static {
        Paladin.record(5422261596097377883L);
    }

    /**
     * A null view never counts as hidden. Otherwise GONE, INVISIBLE, zero width or zero height
     * each count on their own, so a VISIBLE view sized 0x40 still matches.
     */
    private boolean isHidden(View view) {
        return view != null && (view.getVisibility() == View.GONE
                || view.getVisibility() == View.INVISIBLE
                || view.getWidth() == 0
                || view.getHeight() == 0);
    }

    @Override
    public boolean matches(TreeNode<ViewInfo2> node) {
        View view = node.value.getView();
        if (isHidden(view)) {
            node.traverse(new InvisibleNodePredicate(this));
            return true;
        }
        return false;
    }

    /**
     * Records every node it is given and always returns false to the traversal.
     */
    public static boolean checkInvisible(final InvisibleNodeRule rule, final TreeNode<ViewInfo2> node) {
        rule.addNode(node);
        return false;
    }

    @Override
    public String getName() {
        return "不可见节点";
    }

    @Override
    public String getDescription() {
        return "不可见节点（INVISIBLE、GONE、0宽、0高），建议使用wx:if隐藏";
    }

    @Override
    public boolean isTerminal() {
        return true;
    }
}
