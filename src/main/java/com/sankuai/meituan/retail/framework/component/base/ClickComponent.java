/*
 * Abstract base that combines the one-shot LiveData flag of LiveFlagComponent with a view click
 * listener; subclasses supply onClick and decide themselves when to call notifyFinished.
 */
package com.sankuai.meituan.retail.framework.component.base;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 事件型组件基类，标示的变化是一次性的，发生可分辨的状态变化，使用.notifyFinished()通知
 */
public abstract class ClickComponent extends LiveFlagComponent implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
}
