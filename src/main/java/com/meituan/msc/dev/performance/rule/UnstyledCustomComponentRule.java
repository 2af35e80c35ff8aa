/*
 * Flags nodes whose display name starts with "/" and that have no property texts, which the
 * description calls custom component shells without style. Unlike EmptyCustomComponentRule, it
 * ignores children. isTerminal returns true.
 */
package com.meituan.msc.dev.performance.rule;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.performance.TreeNode;
import com.meituan.msc.dev.performance.ViewInfo2;

public final class UnstyledCustomComponentRule extends PerformanceRule {
    static {
        Paladin.record(8847166322715226379L);
    }

    @Override
    public boolean matches(TreeNode<ViewInfo2> node) {
        ViewInfo2 viewInfo = node.value;
        return viewInfo.getDisplayName().startsWith("/") && !viewInfo.hasPropertyTexts();
    }

    @Override
    public String getName() {
        return "无样式自定义组件外壳节点";
    }

    @Override
    public String getDescription() {
        return "自定义组件外壳节点没有样式，建议使用虚拟节点优化";
    }

    @Override
    public boolean isTerminal() {
        return true;
    }
}
