package com.meituan.android.recce.yoga;

import com.facebook.yoga.YogaConfig;
import com.facebook.yoga.YogaNode;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.views.IYogaFactory;
import com.meituan.android.recce.views.base.uimanager.YogaNodePool;

/**
 * Skips null nodes; every other node is reset before it goes back to the shared YogaNodePool.
 * (The obfuscated Yoga guard j() of the original has no public counterpart and is left out.)
 */
public final class YogaNodeFactory implements IYogaFactory {
    static {
        Paladin.record(-810769998276379830L);
    }

    @Override
    public final YogaNode createYogaNode(YogaConfig config) {
        return com.facebook.yoga.YogaNodeFactory.create(config);
    }

    @Override
    public final void yogaNodeDispose(YogaNode node) {
        if (node != null) {
            node.reset();
            YogaNodePool.get().release(node);
        }
    }
}
