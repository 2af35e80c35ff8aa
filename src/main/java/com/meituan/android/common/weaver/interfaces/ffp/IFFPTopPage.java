package com.meituan.android.common.weaver.interfaces.ffp;

import android.support.annotation.Nullable;

/**
 * Gives the path of the page currently on top.
 */
public interface IFFPTopPage {

    @Nullable
    String pagePath();
}
