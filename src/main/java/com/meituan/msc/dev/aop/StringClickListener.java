/*
 * Click listener holding one string value. Each click passes that value and the clicked view to
 * ContainerControllerAop.lockBizPackage.
 */
package com.meituan.msc.dev.aop;

import android.view.View;

public final class StringClickListener implements View.OnClickListener {
    public final String value;

    private StringClickListener(String value) {
        this.value = value;
    }

    public static View.OnClickListener create(String value) {
        return new StringClickListener(value);
    }

    @Override
    public final void onClick(View v) {
        ContainerControllerAop.lockBizPackage(value, v);
    }
}
