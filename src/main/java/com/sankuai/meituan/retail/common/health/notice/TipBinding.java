/*
 * Supplies a tip kind and an optional view; the manager adopts the view only for kind 2.
 */
package com.sankuai.meituan.retail.common.health.notice;

import android.support.annotation.Nullable;

import com.sankuai.meituan.retail.common.health.notice.tip.HealthNoticeTipContainer;

public interface TipBinding {
    int getType();

    @Nullable
    HealthNoticeTipContainer getTipView();
}
