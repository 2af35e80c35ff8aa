/*
 * Declares how a cell builds its subtree: inflating a child from a layout id, attaching an
 * existing view group, setting the root, and taking outside data. Because it extends
 * LifecycleCallback, a Cell can be passed to LifecycleManager.register.
 */
package com.sankuai.wme.cell.view;

import android.view.ViewGroup;

import com.sankuai.wme.cell.lifecycle.LifecycleCallback;
import com.sankuai.wme.cell.view.layoutparams.LayoutParamsFactory;

public interface Cell extends LifecycleCallback {

    boolean addChild(int layoutId, LayoutParamsFactory layoutParamsFactory, ViewGroup parentView);

    boolean addChildView(ViewGroup subViewRoot, ViewGroup.MarginLayoutParams params, ViewGroup self);

    void setRootCell(ViewGroup rootCell);
    /**
     * 外部数据传递
     */
    <D> void setData(D data);
}
