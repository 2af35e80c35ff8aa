/*
 * Contract for any object that accepts an OnFinishHandler through a setter.
 */
package com.meituan.android.mrn.component.pageview;

import com.sankuai.meituan.android.knb.listener.OnFinishHandler;

public interface PageFinishListener {
    void setOnFinishHandler(OnFinishHandler onFinishHandler);
}
