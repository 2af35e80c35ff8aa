/*
 * Shadow node whose child bookkeeping is switched off when the runtime enables the custom list. In
 * that case add, remove and detach do nothing, and child tag and child node queries return fresh
 * empty lists, so this tree does not track the list's children. Both flags are read once in the
 * constructor, so a node keeps its behaviour if the settings change later.
 */
package com.meituan.msc.mmpviews.scroll.custom;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.config.MSCRenderPageConfig;
import com.meituan.msc.jse.bridge.ReactContext;
import com.meituan.msc.mmpviews.shell.MPLayoutShadowNode;
import com.meituan.msc.uimanager.ShadowNode;
import com.meituan.msc.uimanager.ShadowNodeRegistry;

import java.util.ArrayList;
import java.util.List;

public class MSCVirtualShadowNode extends MPLayoutShadowNode {

    static {
        Paladin.record(3701609093189450388L);
    }

    public final boolean customListEnabled;
    /**
     * Per-page setting looked up by the current page id, which is used only by updateChildAt.
     */
    public final boolean pageCustomListEnabled;

    public MSCVirtualShadowNode(ReactContext reactContext) {
        customListEnabled = reactContext.getRuntimeDelegate().enableCustomList();
        pageCustomListEnabled = MSCRenderPageConfig.getEnableCustomYogaFix(reactContext.getRuntimeDelegate().getPageId());
    }

    @Override
    public final void addChildAt(ShadowNode child, int i) {
        // With the flag on, the child is dropped without any check on index i, so it never shows
        // up in getChildTags or getChildNodes.
        if (!customListEnabled) {
            super.addChildAt(child, i);
        }
        //如果虚拟列表开关打开，则不负责维护子节点
    }

    @Override
    public final void removeChildAt(int i) {
        if (!customListEnabled) {
            super.removeChildAt(i);
        }
        //如果虚拟列表开关打开，则不负责维护子节点
    }

    @Override
    public final void detachChildAt(int i) {
        if (!customListEnabled) {
            super.detachChildAt(i);
        }
        //如果虚拟列表开关打开，则不负责维护子节点
    }

    @Override
    public final List<Integer> getChildTags() {
        //如果虚拟列表开关打开，则返回一个空的列表，不维护tag树
        return customListEnabled ? new ArrayList<Integer>() : super.getChildTags();
    }

    @Override
    public final List<ShadowNode> getChildNodes(ShadowNodeRegistry nativeViewHierarchyManager) {
        // A new list is made on each call when the flag is on, so changing the result does not
        // affect later calls.
        return customListEnabled ? new ArrayList<>() : super.getChildNodes(nativeViewHierarchyManager);
    }

    @Override
    public final void updateChildAt(int i) {
        // The parent update is skipped only when both flags are on. For example, with the runtime
        // flag on and the page flag off, the parent logic still runs.
        if (!pageCustomListEnabled || !customListEnabled) {
            super.updateChildAt(i);
        }
        // 虚拟列表开关或当前页面配置未开启时，走父类逻辑
    }
}
