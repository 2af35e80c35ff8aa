/*
 * Matches leaf nodes that are neither text shells nor round image shells, as judged by
 * PerfViewFinder. Among the rules here that override isTerminal, this is the one that returns
 * false.
 */
package com.meituan.msc.dev.performance.rule;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.performance.PerfViewFinder;
import com.meituan.msc.dev.performance.TreeNode;
import com.meituan.msc.dev.performance.ViewInfo2;

public final class NoChildNodeRule extends PerformanceRule {
    static {
        Paladin.record(7788351130982310896L);
    }

    @Override
    public boolean matches(TreeNode<ViewInfo2> node) {
        return !node.hasChildren()
                && !PerfViewFinder.isTextShell(node.value)
                && !PerfViewFinder.isRoundImageShell(node.value);
    }

    @Override
    public String getName() {
        return "无子节点";
    }

    @Override
    public String getDescription() {
        return "非文本、图片节点的容器节点没有子节点";
    }

    @Override
    public boolean isTerminal() {
        return false;
    }
}
