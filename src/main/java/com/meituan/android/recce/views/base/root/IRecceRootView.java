/*
 * Contract for a view that is the root of a Recce view tree: it supplies measure specs, the root
 * tag, the backing ViewGroup and business context, handles exceptions, and starts the application
 * from a context factory.
 */
package com.meituan.android.recce.views.base.root;

import android.view.ViewGroup;

import com.meituan.android.recce.context.RecceContext3;
import com.meituan.android.recce.context.RecceContextFactory;

public interface IRecceRootView {

    int getHeightMeasureSpec();
    int getWidthMeasureSpec();
    void handleException(Throwable e);
    RecceContext3 getRecceBusinessContext();
    ViewGroup getRootViewGroup();
    void setRootViewTag(int rootTag);
    int getRootViewTag();
    void startRecceApplication(RecceContextFactory factory);

}
