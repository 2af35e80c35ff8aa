package com.meituan.android.recce.yoga;

import com.facebook.yoga.b;
import com.facebook.yoga.f;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.views.IYogaFactory;
import com.meituan.android.recce.views.base.uimanager.YogaNodePool;

/**
 * Skips null nodes and nodes where j() is true; every other node gets b() before it goes back to
 * the shared YogaNodePool.
 */
public final class YogaNodeFactory implements IYogaFactory {
    static {
        Paladin.record(-810769998276379830L);
    }

    @Override
    public final f createYogaNode(b config) {
        return f.a(config);
    }

    @Override
    public final void yogaNodeDispose(f node) {
        if (node != null && !node.j()) {
            node.b();
            YogaNodePool.get().release(node);
        }
    }
}
