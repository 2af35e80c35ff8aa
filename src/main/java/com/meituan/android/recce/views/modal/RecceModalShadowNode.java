package com.meituan.android.recce.views.modal;

import android.util.DisplayMetrics;

import com.facebook.react.uimanager.DisplayMetricsHolder;
import com.meituan.android.recce.views.base.shadow.RecceShadowNodeImpl;

/** Shadow node of RECModal: its content fills the screen, whatever the host's own size. */
public class RecceModalShadowNode extends RecceShadowNodeImpl {

    @Override
    public void addChildAt(RecceShadowNodeImpl child, int i) {
        super.addChildAt(child, i);
        DisplayMetrics metrics = DisplayMetricsHolder.getScreenDisplayMetrics();
        child.setStyleWidth(metrics.widthPixels);
        child.setStyleHeight(metrics.heightPixels);
    }
}
