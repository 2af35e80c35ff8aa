/*
 * Hands out page steps for a layer: each create call returns a new PageStepImpl, so steps share no
 * per-step state, only that class's static rate limiter.
 */
package com.meituan.android.common.weaver.impl;

import com.meituan.android.common.weaver.interfaces.diagnose.PageStep;
import com.meituan.android.common.weaver.interfaces.diagnose.PageStepFactory;
import com.meituan.android.common.weaver.interfaces.diagnose.PageStepLayer;
import com.meituan.android.paladin.Paladin;

public class PageStepFactoryImpl implements PageStepFactory {
    static {
        Paladin.record(27540878303250715L);
    }

    @Override
    public PageStep create(PageStepLayer layer) {
        return new PageStepImpl(layer);
    }
}
