/*
 * Lets the IM module reach its host activity, request refreshes, and check readiness.
 */
package com.sankuai.wme.im;

import android.app.Activity;

/**
 * 对IM依赖的外层环境的抽象
 */
public interface IMHost {

    Activity getActivity();

    void refresh();

    boolean isReady();
}
