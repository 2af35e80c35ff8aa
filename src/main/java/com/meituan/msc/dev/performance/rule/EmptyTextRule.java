/*
 * Matches text-shell nodes whose text content is empty. On a match, it walks the node's ancestors
 * with an EmptyTextRulePredicate, which records each ancestor that has exactly one child.
 */
package com.meituan.msc.dev.performance.rule;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.performance.PerfViewFinder;
import com.meituan.msc.dev.performance.TreeNode;
import com.meituan.msc.dev.performance.ViewInfo2;

public final class EmptyTextRule extends PerformanceRule {
    static {
        Paladin.record(-795893828056272446L);
    }

    @Override
    public boolean matches(TreeNode<ViewInfo2> node) {
        ViewInfo2 viewInfo = node.value;
        if (PerfViewFinder.isTextShell(viewInfo) && TextUtils.isEmpty(viewInfo.textContent)) {
            node.visitAncestors(new EmptyTextRulePredicate(this));
            return true;
        }
        return false;
    }

    /**
     * Called once per visited ancestor. An ancestor with a single child is added to the rule's
     * results and false is returned. Any other child count returns true to visitAncestors without
     * recording; for example, a parent with two children is not recorded.
     */
    public static boolean checkEmptyText(final EmptyTextRule rule, final TreeNode<ViewInfo2> node) {
        if (node.children.size() == 1) {
            rule.addNode(node);
            return false;
        }
        return true;
    }

    @Override
    public String getName() {
        return "空文本";
    }

    @Override
    public String getDescription() {
        return "文本内容为空，建议用wx:if隐藏";
    }

    @Override
    public boolean isTerminal() {
        return true;
    }
}
