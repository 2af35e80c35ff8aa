/*
 * Flags leaf nodes whose display name starts with "/", which the description calls custom
 * component shells with no children. isTerminal returns true for this rule.
 */
package com.meituan.msc.dev.performance.rule;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.performance.TreeNode;
import com.meituan.msc.dev.performance.ViewInfo2;

public final class EmptyCustomComponentRule extends PerformanceRule {
    static {
        Paladin.record(4199769095175550156L);
    }

    @Override
    public boolean matches(TreeNode<ViewInfo2> node) {
        ViewInfo2 viewInfo = node.value;
        return viewInfo.getDisplayName().startsWith("/") && !node.hasChildren();
    }

    @Override
    public String getName() {
        return "空自定义组件";
    }

    @Override
    public String getDescription() {
        return "自定义组件外壳节点没有子节点";
    }

    @Override
    public boolean isTerminal() {
        return true;
    }
}
