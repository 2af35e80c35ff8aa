/*
 * Exposes, through IFFPTopPage, a page path held in one static field that other code assigns
 * directly.
 */
package com.meituan.android.common.weaver.impl.utils;

import android.support.annotation.Nullable;

import com.meituan.android.common.weaver.interfaces.ffp.IFFPTopPage;
import com.meituan.android.paladin.Paladin;

public class FFPTopPageImpl implements IFFPTopPage {

    /**
     * Shared by every instance; it is null until some caller assigns it.
     */
    public static String pagePath;

    static {
        Paladin.record(-2646913664272912029L);
    }

    @Nullable
    @Override
    public String pagePath() {
        return pagePath;
    }
}
