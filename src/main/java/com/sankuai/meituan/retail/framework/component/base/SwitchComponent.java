/*
 * Base for switch-driven components: every change of the checked state, to on or to off, marks the
 * LiveData flag finished.
 */
package com.sankuai.meituan.retail.framework.component.base;

import android.support.annotation.CallSuper;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.widget.SwitchButton;

/**
 * Switch型组件基类，标示状态为True or False
 */
public abstract class SwitchComponent extends LiveFlagComponent implements SwitchButton.OnCheckedChangeListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Subclasses that override this must call super, or notifyFinished never runs and the flag is
     * never set.
     */
    @CallSuper
    @Override
    public void onCheckedChanged(SwitchButton buttonView, boolean isChecked) {
        this.notifyFinished();
    }
}
